/*
 * Unpacks a zip stream of JSON entries and feeds them to ContactSyncTool. Up to two decoder
 * threads parse an entry's text into a JSONArray, and a single-thread executor then imports each
 * array as users or departments inside a transaction. The _decoders and _tools lists track work in
 * flight. Each finished step calls checkIfStart to pull the next entry while the limits allow.
 * Once the stream is exhausted and both lists are empty, onAllCompleted releases the latch that
 * start blocks on and reports progress 100.
 */
package com.evrerel.ercs.yqx.contact.sync;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.tech.log.MyLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ContactSyncDispatcher
{
	private static final String KEY_VCODES = "vteams";
	/**
	 * A new entry is read only while fewer than MAX_DECODER_COUNT decodes are pending and decodes
	 * plus imports stay under MAX_THREAD_COUNT.
	 */
	public static final int MAX_DECODER_COUNT = 2;//解码线程数
	public static final int MAX_THREAD_COUNT = 3;//解码和解析总线程数
	
	private LinkedList<Decoder> _decoders = new LinkedList<Decoder>();
	private LinkedList<ContactSyncTool> _tools = new LinkedList<ContactSyncTool>();
	ContactSyncTool.Callback callback = null;
	private int progress = 0;
	private boolean completed = false;
	private boolean isInitLoad = true;

	ZipInputStream inputStream;
	public ContactSyncDispatcher(ZipInputStream zip, boolean isInitLoad){ inputStream = zip; this.isInitLoad = isInitLoad;}
	/**
	 * Counted down once, in onAllCompleted.
	 */
	private CountDownLatch latch = new CountDownLatch(1);;
	
	/**
	 * Returns false only for a null stream or an interrupted wait. A three-minute timeout with
	 * work still running also returns true.
	 */
	public boolean start(ContactSyncTool.Callback callback)
	{
		boolean result = false;
		this.callback = callback;
		ContactSyncHelper.print("dispatcher start");
		if(inputStream != null)
		{
			boolean isHasTask = false;
			// Starts at most two decoders and stops at the first entry that cannot be started.
			for(int i=0;i<MAX_DECODER_COUNT;i++)
			{
				if(checkIfStart())
					isHasTask = true;
				else
					break;
			}
			
			if(isHasTask)
			{
				try {
					latch.await(3, TimeUnit.MINUTES);
				}catch (InterruptedException e) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}
	
	private void onOneEntryParsed(Decoder decoder)
	{
		ContactSyncHelper.print("dispatcher one decoder completed  "+(decoder.result == null ? 0 : decoder.result.size()));
		
		if(decoder.result != null && decoder.result.size() > 0)
		{
			final ContactSyncTool tool = new ContactSyncTool(isInitLoad);
			// Locks are taken _decoders then _tools. The tool is added before the decoder is
			// removed, so onOneJsonHandled on another thread never sees both lists empty while
			// this entry is pending.
			synchronized (_decoders)
			{
				synchronized (_tools) 
				{
					_tools.add(tool);
				}
				_decoders.remove(decoder);
			}
			_executor.submit(new Runnable() 
			{
				public void run() 
				{
					ContactSyncTool.beginTx();
					try
					{
						// The array is imported as users or as departments according to the flag
						// readEntry derived from the entry name.
						if(decoder.isUsers) 
							tool.parseUsers(decoder.result,1,null);
						else 
							tool.parseDepts(decoder.result,false,null);
					} finally {
						ContactSyncTool.endTx(true);
					}
					synchronized(_tools) 
					{
						_tools.remove(tool);
					}
					setProgress(progress + 5);
					onOneJsonHandled();
				}
				
			});
		}
		else
		{
			synchronized (_decoders)
			{
				_decoders.remove(decoder);
			}
		}

		// Refills the decoder slot just freed with the next zip entry, if any.
		checkIfStart();
		
		// The decode pool is no longer needed once the stream has ended and no decode is pending.
		if(inputStream == null && _decoders.size() == 0 && _decodeExecutor != null)
		{
			_decodeExecutor.shutdown();
			_decodeExecutor = null;
		}
		// A failed or empty parse queued no import, so it counts as handled here.
		if(decoder.result == null || decoder.result.size() == 0)
			onOneJsonHandled();
	}
	
	private void onOneJsonHandled()
	{
		ContactSyncHelper.print("dispatcher handle one json!");
		synchronized(_decoders)
		{
			// checkIfStart may start another entry, which defers completion. The completed flag
			// keeps onAllCompleted from running twice.
			if(!completed && !checkIfStart() && _tools.size() == 0 && _decoders.size() == 0)
			{
				completed = true;
				onAllCompleted();
			}
		}
	}
	
	ExecutorService _executor = Executors.newFixedThreadPool(1);
	/**
	 * Runs on the import executor after queued imports, then shuts down both pools from inside its
	 * own task.
	 */
	private void onAllCompleted()
	{
		ContactSyncHelper.print("dispatcher all completed");
		ContactSyncHelper.print("dispatcher all size"+bytesize);
		_executor.submit(new Runnable() 
		{	
			public void run() 
			{
				 latch.countDown();
				 _executor.shutdown();
				 _executor = null;
				 if(_decodeExecutor != null)
				 {
					 _decodeExecutor.shutdown();
					 _decodeExecutor = null;
				 }
				 setProgress(100);
			}
		});
	}
	
	private void setProgress(int p)
	{
		try {
			// While decodes are pending, p is capped at 50 divided by their count, e.g. 2 decoders
			// cap it at 25. Otherwise p is ignored: 50/(tools+1)+50 gives 75 with one import left
			// and 100 with none.
			progress = (_decoders.size() > 0)? Math.min((50 / _decoders.size()), p) : ( (50 / (_tools.size() + 1)) + 50 );
			if(callback != null) this.callback.onProgress(progress);
		} catch (Exception e) {
			ContactSyncHelper.print("  progress ex:"+Log.getStackTraceString(e));
		}
		
	}
	 
	byte[] buffer = new byte[1024];
	int bytesize = 0;
	// Reads the next zip entry; the vteams entry and empty entries are skipped
	private synchronized Decoder readEntry()
	{
		Decoder decoder = null;
		ByteArrayOutputStream out = null;
		boolean hasEntry = false;
		try
		{
			ZipEntry entry = null;
			String entryName = null;
			while((entry = inputStream.getNextEntry()) != null)
			{
				hasEntry = true;
				// A directory entry stops the read with a null decoder but keeps the stream open.
				if(entry.isDirectory()) break;
				out = new ByteArrayOutputStream();
				int len = 0;
				// The whole entry is buffered in memory before its name is checked.
				while((len = inputStream.read(buffer)) != -1) 
				{
					out.write(buffer, 0, len);
				}
				entryName = entry.getName();
				if(KEY_VCODES.equals(entryName))
					decoder = readEntry();
          else
				{
					ContactSyncHelper.print("dispatcher read one entry!");
					bytesize += out.size();
					String content =  out.toString();
					if(TextUtils.isEmpty(content) || "[]".equals(content)) 
						decoder = readEntry();
					else
						decoder = new Decoder(content , TextUtils.isEmpty(entryName) || entryName.startsWith("user") );
				}
				break;
			}
			// The stream is marked finished only when getNextEntry returned nothing on this call.
			if(!hasEntry) inputStream = null;
		}
		catch(IOException e) 
		{
			MyLogger.getLogger().d("parse zip  error!");
		}
		finally
		{
			if(out != null)
			{
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return decoder;
	}
	
	/**
	 * Returns true only when an entry with text was read and its decode was scheduled.
	 */
	private boolean checkIfStart()
	{
		boolean b = false;
		if(_decoders.size() < MAX_DECODER_COUNT && _decoders.size() + _tools.size() < MAX_THREAD_COUNT && inputStream != null)
		{
			Decoder temp = readEntry();
			if(temp != null && !TextUtils.isEmpty(temp.entry))
			{
				temp.doDecode();
				b = true;
			}
		}
		return b;
	}
	
	ExecutorService _decodeExecutor = Executors.newFixedThreadPool(MAX_DECODER_COUNT);
	/**
	 * Holds one entry's text until it is parsed, then the resulting array. It registers itself in
	 * _decoders when decoding starts.
	 */
	private class Decoder
	{
		boolean isUsers = true;
		public String entry = null;
		public JSONArray result = null;
		public Decoder(String entry,boolean isUsers) 
		{
			this.entry = entry;
			this.isUsers = isUsers;
		}
		public void doDecode()
		{
			synchronized (_decoders) 
			{
				_decoders.add(this);
			}
			_decodeExecutor.submit(new Runnable() 
			{
				public void run() 
				{
					ContactSyncHelper.print("dispatcher one pase start");
					try 
					{
						// On a parse error result stays null, which onOneEntryParsed treats as an
						// empty entry.
						result =JSON.parseArray(entry);
						// The raw text is released once parsed, keeping only the array in memory.
						entry = null;
						setProgress(progress+5);
					}
					catch(Exception e)
					{
						ContactSyncHelper.print("dispatcher \n"+Log.getStackTraceString(e));
					}
					onOneEntryParsed(Decoder.this);
				}
			});
		}
	}
}
