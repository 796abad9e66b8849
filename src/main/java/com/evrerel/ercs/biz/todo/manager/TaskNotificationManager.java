/*
 * Posts one Android notification per task update and remembers each posted id so all of them can
 * be cancelled together. A lazily created singleton holds the application context and the list of
 * posted items. showTaskNotification appends an item, builds the text through explainDynamic and
 * posts it. clearTaskNotification cancels every recorded id and empties the list. Whether anything
 * is posted, and whether it shows details, sound or vibration, is read on each call from the IMain
 * module settings.
 */
package com.evrerel.ercs.biz.todo.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.app.BaseNotificationManager;

import java.util.ArrayList;
import java.util.List;

public class TaskNotificationManager extends BaseNotificationManager {

	private static final String TAG = "TaskNotificationManager";
	/**
	 * Created on the first getInstance call and shared by every later caller.
	 */
	private static TaskNotificationManager mNotificationManager;
    /**
     * Items posted since the last clear, in posting order; the last element's id seeds the next
     * id.
     */
    private List<NotifItem> notifItemList = new ArrayList<>();
	private Context context;

    private TaskNotificationManager(Context context) {
		this.context = context;
    }

    /**
     * The double-checked lock creates the instance once. It keeps the application context rather
     * than the passed context, so the singleton does not hold on to an activity.
     */
    public static TaskNotificationManager getInstance(Context context) {
        if (mNotificationManager == null) {
        	synchronized (TaskNotificationManager.class) {
        		if (mNotificationManager == null) {
        			mNotificationManager = new TaskNotificationManager(context.getApplicationContext());
        		}
        	}
        }
        return mNotificationManager;
    }

    /**
     * Cancels each recorded id and then forgets them, so the next post starts numbering at 1000
     * again.
     */
    public void clearTaskNotification() {
		MyLogger.getLogger(TAG).d("clearTaskNotification");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (NotifItem item : notifItemList) {
            manager.cancel(item.notifId);
        }
		notifItemList.clear();
	}

	public void showTaskNotification(long taskId, String msg, int currentUpdateSize, String ownerId, String content, Integer cType, Integer type) {
		// When the receive setting is off, nothing is recorded or posted.
		if (MediatorHelper.getModuleApi(IMain.class).getNotifyReceive()) {
            NotifItem item = new NotifItem();
            // Ids count up from 1000 after each clear: the first post gets 1000, the next 1001,
            // and so on.
            item.notifId = notifItemList.size() > 0 ? notifItemList.get(notifItemList.size() - 1).notifId + 1 : 1000;
            item.size = currentUpdateSize;
            item.changeId = String.valueOf(taskId);

            notifItemList.add(item);

			// A size of 1 adds no prefix; a size of 3 gives "[3条]" in front of the message.
			String sizeShow = item.size == 1 ? "" : "[" + item.size + "条]";
			// With the detail setting off, the text and the title below fall back to fixed generic
			// strings.
			String message = MediatorHelper.getModuleApi(IMain.class).getNotifyShowDetail() ? explainDynamic(context, ownerId, content, cType, type) : "待办消息";
			String text = sizeShow + message;

			Notification.Builder notice = new Notification.Builder(context)
					.setWhen(System.currentTimeMillis())
					.setLargeIcon(BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_task_notify_big)))
					.setSmallIcon(R.drawable.public_notify_small)
					.setContentTitle(MediatorHelper.getModuleApi(IMain.class).getNotifyShowDetail() ? msg : "待办")
					.setContentText(text)
					.setTicker(text)
					.setOngoing(false)
					.setAutoCancel(true)
					.setPriority(Notification.PRIORITY_HIGH);

			// Lights are always set; sound and vibrate are ORed in. With both settings on, the
			// result is LIGHTS|SOUND|VIBRATE.
			int defaults = Notification.DEFAULT_LIGHTS;
			if (MediatorHelper.getModuleApi(IMain.class).getNotifyVoice()) {
				defaults |= Notification.DEFAULT_SOUND;
			}
			if (MediatorHelper.getModuleApi(IMain.class).getNotifyVibrate()) {
				defaults |= Notification.DEFAULT_VIBRATE;
			}
			notice.setDefaults(defaults);

			// The broadcast carries the task id and notification_type 0 to whichever receiver
			// handles this action.
			Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
            resultIntent.putExtra("task_id", taskId);
            resultIntent.putExtra("notification_type", 0);//普通消息跳转
			// Every post uses the same action, with its notification id as the request code, so
			// each notification keeps its own PendingIntent carrying its own task id.
			PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, item.notifId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notice.setContentIntent(resultPendingIntent);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under the item's id lets clearTaskNotification cancel it by the same id.
            manager.notify(item.notifId, notice.build());
        }
	}


	/**
	 * Returns "" when content, cType or type is null. Otherwise the text starts with the owner's
	 * contact name, if one is found. For type 0, cType 3, 2 or 1 adds a file, image or voice
	 * string resource, and cType 0 adds ": " plus the content. For other types, content is a
	 * one-character action code.
	 */
	private static String explainDynamic(Context mContext, String ownerId, String content, Integer cType, Integer type) {
		if (content == null) {
			return "";
		}
		if (cType == null) {
			return "";
		}
		if (type == null) {
			return "";
		}
		// If ownerId matches no contact, the text simply starts without a name.
		Contact contact = ContactDaoHelper.getInstance().getDataById(ownerId);
		StringBuffer contentBuff = new StringBuffer();
		if (contact != null) {
			contentBuff.append(contact.getName());
		}
		if (type == 0) {
			if (cType == 3) {
				contentBuff.append(mContext.getResources().getString(R.string.task_send_file));
			} else if (cType == 2) {
				contentBuff.append(mContext.getResources().getString(R.string.task_send_image));
			} else if (cType == 1) {
				contentBuff.append(mContext.getResources().getString(R.string.task_send_voice));
			} else if (cType == 0) {
				contentBuff.append(": ");
				contentBuff.append(content);
			} else {
				contentBuff.append("");
			}
		} else {
			// For example, type 1 with content "5" gives the name followed by "修改了截止时间". Any other
			// single character gets the generic "修改了待办", and longer content gets "批量操作了".
			if (content.length() == 1) {
				if (content.equals("0")) {
					contentBuff.append("修改了内容");
				} else if (content.equals("1")) {
					contentBuff.append("增加了描述");
				} else if (content.equals("2")) {
					contentBuff.append("修改了描述");
				} else if (content.equals("3")) {
					contentBuff.append("修改了成员");
				} else if (content.equals("4")) {
					contentBuff.append("退出了待办");
				} else if (content.equals("5")) {
					contentBuff.append("修改了截止时间");
				} else if (content.equals("7")) {
					contentBuff.append("添加了截止时间");
				} else if (content.equals("6")) {
					contentBuff.append("归档了任务");
				} else if (content.equals("8")) {
					contentBuff.append("添加了附件");
				} else {
					contentBuff.append("修改了待办");
				}
			} else {
				contentBuff.append("批量操作了");
			}
		}
		return contentBuff.toString();
	}

    /**
     * Record of one posted notification; notifId is used both to post and to cancel it.
     */
    private class NotifItem {

        public int notifId = 0;
        public int size = 0;
        public String changeId;
    }
	
}
