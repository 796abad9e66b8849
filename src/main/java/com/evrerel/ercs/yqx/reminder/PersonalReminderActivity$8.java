/*
 * Given the title and content; the time comes from access$700 when run starts. The UI-thread step
 * is posted only after addPersonalReminder returns or throws.
 */
package com.evrerel.ercs.yqx.reminder;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.yqx.message.manager.WorkFlowManager;

/**
 * Adds a new reminder on a pool thread and shows the success or failure dialog on the UI thread.
 */
class PersonalReminderActivity$8 implements Runnable {
    private final PersonalReminderActivity activity;
    private final String title;
    private final String content;

    PersonalReminderActivity$8(PersonalReminderActivity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        int result;
        try {
            WorkFlowManager.addPersonalReminder(title, content, PersonalReminderActivity.access$700(activity));
            // 0 is the success code passed to access$1100, and -1 marks an LCException.
            result = 0;
        } catch (LCException e) {
            MyLogger.getLogger("PersonalReminderActivity").e("addPersonalReminder failed: " + e.getMessage());
            result = -1;
        }
        // The anonymous Runnable can only capture an effectively final local. Since result is
        // assigned on two paths, it is copied first.
        final int type = result;
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                PersonalReminderActivity.access$1100(activity, type);
            }
        });
    }
}
