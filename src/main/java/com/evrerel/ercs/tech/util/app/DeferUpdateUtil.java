/*
 * Debounces update callbacks. Each doDefer call stamps the item with the current time. A shared
 * Timer ticks every 600 ms, collects items whose stamp is more than 600 ms old, removes them and
 * posts them to a main-looper Handler that calls onUpdate. Calling doDefer again before that
 * resets the stamp, so a burst of calls collapses into one update. doDefer and the tick both lock
 * the singleton. The timer is cancelled when a tick finds the map empty and is restarted by the
 * next doDefer.
 */
package com.evrerel.ercs.tech.util.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class DeferUpdateUtil
{
	private static DeferUpdateUtil _instance = new DeferUpdateUtil();
	private  Timer _timer = new Timer();
	/**
	 * Weak keys let an item that is otherwise unreachable drop out without its onUpdate running.
	 */
	private WeakHashMap<IDeferUpdate, Long> _deferItems = new WeakHashMap<>();
	/**
	 * Delivers each batch on the main thread, with msg.obj carrying the list built in the timer
	 * tick.
	 */
	private Handler _handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.obj != null)
			{
				List<IDeferUpdate> items = (List<IDeferUpdate>)msg.obj ;
				for (IDeferUpdate item : items)
				{
					item.onUpdate();
				}
			}
		}
	};

	public static DeferUpdateUtil getInstance()
	{

		return _instance;
	}

	public synchronized void doDefer(IDeferUpdate item)
	{

		_deferItems.put(item, System.currentTimeMillis());
		tryStart();
	}

	private void tryStart()
	{
		if(!isStart && _deferItems.size() > 0)
		{
			_timer = new Timer();
			_timer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					synchronized (DeferUpdateUtil.this)
					{
					if(_deferItems.size() == 0)
					{
						tryStop();
					}
					else
					{
						long time = System.currentTimeMillis();
						List<IDeferUpdate> willUpdates = new ArrayList<IDeferUpdate>();
						for (Map.Entry<IDeferUpdate, Long> entry : _deferItems.entrySet())
						{
							// Example: an item stamped at t=0, with the timer started at t=0,
							// shows a gap of about 600 on the 600 ms tick, which is not above 600.
							// It usually fires on the 1200 ms tick.
							if(time - entry.getValue() > 600)
							{
								willUpdates.add(entry.getKey());
							}
						}
						if(willUpdates.size() > 0)
						{
							for (IDeferUpdate item : willUpdates)
							{
								_deferItems.remove(item);
							}
							Message msg = _handler.obtainMessage(0, willUpdates);
							msg.sendToTarget();
						}
					}
					}
				}
			} ,600,600);
			isStart = true;
		}
	}


	boolean isStart = false;
	private void tryStop()
	{
		if(isStart)
		{
			_timer.cancel();
		}
		_timer = null;
		isStart = false;
	}

	public interface IDeferUpdate
	{
		void onUpdate();
	}
}
