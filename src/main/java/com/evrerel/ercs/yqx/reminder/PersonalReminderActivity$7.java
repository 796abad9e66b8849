/*
 * Built with the title and content to save, and run off the UI thread. It calls
 * WorkFlowManager.editPersonalRemind directly. Both outcomes are handed back through
 * ThreadUtil.runInUIThread before the activity is touched.
 */
package com.evrerel.ercs.yqx.reminder;

import android.app.Activity;
import android.content.Intent;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;

/**
 * Saves an edited reminder on a pool thread. On success the screen returns the new content and
 * time to the detail screen (which reads "content" and "time" on RESULT_OK); on failure it shows
 * the failure dialog.
 */
class PersonalReminderActivity$7 implements Runnable {
    private final PersonalReminderActivity activity;
    private final String title;
    private final String content;

    PersonalReminderActivity$7(PersonalReminderActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        // The time is read once, so the server and the result Intent get the same value even if
        // the pending time changes during the call.
        final long time = PersonalReminderActivity.access$700(activity);
        try {
            // Only LCException is caught below; other exceptions propagate out of run.
            WorkFlowManager.editPersonalRemind(title, content, time, PersonalReminderActivity.access$1000(activity));
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("content", content).putExtra("time", time));
                    activity.finish();
                }
            });
        } catch (LCException e) {
            MyLogger.getLogger("PersonalReminderActivity").e("editPersonalRemind failed: " + e.getMessage());
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // -1 is the failure code given to access$1100, the same code
                    // PersonalReminderActivity$8 uses.
                    PersonalReminderActivity.access$1100(activity, -1);
                }
            });
        }
    }
}
