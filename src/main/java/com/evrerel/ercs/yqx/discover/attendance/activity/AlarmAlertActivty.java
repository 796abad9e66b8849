/*
 * Shows a check-in reminder dialog whose message depends on whether the launching intent asks for
 * the on-duty or the off-duty tip. The static startActivity helper puts the status into the
 * WORK_STATUS extra and adds FLAG_ACTIVITY_NEW_TASK, so it can be called from any Context, and
 * onCreate reads the status back and builds the dialog. The positive button opens MainTabActivity,
 * and both buttons then finish this activity.
 */
package com.evrerel.ercs.yqx.discover.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.DebugLog;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

@DebugLog
public class AlarmAlertActivty extends AppCompatActivity {
	public static final int WORK_OFF = 10002;
	public static final int WORK_ON = 10001;
	public static final String WORK_STATUS = "work_status";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra defaults to WORK_ON, and any value other than WORK_ON, not only
		// WORK_OFF, selects the off-duty tip.
		int workStatus = getIntent().getIntExtra(WORK_STATUS, WORK_ON);
		String content;
		if(workStatus == WORK_ON) content = getString(R.string.work_on_tip);
		else content = getString(R.string.work_off_tip);
		SimpleDialog.Builder warmingBuilder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
			@Override
			public void onPositiveActionClicked(DialogFragment fragment) {
				super.onPositiveActionClicked(fragment);
				// Built on the application context with NEW_TASK, MAIN and LAUNCHER, and carries
				// the extra notification_type set to 9.
				Intent intent = new Intent(RCSApp.getInstance(), MainTabActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.putExtra("notification_type", 9);
				AlarmAlertActivty.this.startActivity(intent);
				// Finishing right after the start keeps this dialog host off the back stack.
				AlarmAlertActivty.this.finish();
			}

			@Override
			public void onNegativeActionClicked(DialogFragment fragment) {
				super.onNegativeActionClicked(fragment);
				AlarmAlertActivty.this.finish();
			}
		};
		warmingBuilder.message(content).title("签到提醒").line(true, true)
				.cancel(false,false)
				.negativeAction("知道了")
				.positiveAction("马上去签到");
		DialogFragment warmingFragment = DialogFragment.newInstance(warmingBuilder);
		warmingFragment.show(getSupportFragmentManager(),"sign_f");
	}

	public static void startActivity(Context context, int workStatus) {
		Intent intent = new Intent(context, AlarmAlertActivty.class);
		intent.putExtra(WORK_STATUS,workStatus);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
