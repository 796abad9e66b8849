/*
 * Shows a check-in reminder dialog whose message depends on an int extra. Other code starts it
 * through startActivity. The dialog cannot be cancelled, so it closes only through its two
 * buttons. One button just finishes the activity. The other opens the main tab screen, whose class
 * and application come from the mediator's IMain module, and then finishes.
 */
package com.evrerel.ercs.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.aop.annotation.DebugLog;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import weex.test.com.moudle_checkin.R;

@DebugLog
public class AlarmAlertActivty extends AppCompatActivity {

    public static final String WORK_STATUS = "work_status";
    /**
     * WORK_ON and WORK_OFF are the values carried under WORK_STATUS. Only WORK_ON selects the
     * on-work tip, and every other value selects the off-work tip.
     */
    public static final int WORK_ON = 10001;
    public static final int WORK_OFF = 10002;

    public AlarmAlertActivty() {
    }

    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, AlarmAlertActivty.class);
        intent.putExtra(WORK_STATUS, id);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, such as
        // an alarm receiver or service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = "";
        // A missing extra defaults to WORK_ON. An extra of 10002, or any other value such as 5,
        // falls to the else branch.
        int workType = getIntent().getIntExtra(WORK_STATUS, WORK_ON);
        if (workType == WORK_ON) {
            message = getString(R.string.work_on_tip);
        } else {
            message = getString(R.string.work_off_tip);
        }
        SimpleDialogFragment dialog = DialogFactory.getTitleConfirmDialog(this, "签到提醒", message, "知道了", "马上去签到",
                new DismissListener(), new CheckInListener());
        dialog.show();
        // Turning off cancel means back presses and outside taps leave the dialog up, so the
        // activity ends only when a button calls finish.
        dialog.setCancelable(false);

    }

    class DismissListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AlarmAlertActivty.this.finish();
        }
    }

    class CheckInListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            IMain main = MediatorHelper.getModuleApi(IMain.class);
            // The intent is built on the application context with launcher action, category and a
            // new-task flag. This opens the main tab class as a launcher entry would.
            Intent intentSign = new Intent(main.getApplication(), main.getMainTabClass());
            intentSign.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentSign.setAction(Intent.ACTION_MAIN);
            intentSign.addCategory(Intent.CATEGORY_LAUNCHER);
            intentSign.putExtra("notification_type", 9);
            AlarmAlertActivty.this.startActivity(intentSign);
            // Finishing after the start keeps the alert from staying behind the main screen.
            AlarmAlertActivty.this.finish();
        }
    }
}
