/*
 * Lets the user type feedback, pick the time a problem happened and send the text with the app's
 * log file. onCreateView inflates the layout once and wires the time row and the text watcher. The
 * time starts at the current moment, and the "type" argument is read. The time row opens a
 * date-time dialog that accepts only past or present times and writes the choice into tvTime. The
 * watcher caps input at MAX_LENGTH and tells a FeedbackActivity host whether submitting is
 * possible. submit shows the host's loading dialog and sends the text and type through
 * CrashHandler on a worker thread.
 */
package com.evrerel.ercs.yqx.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.view.TextViewUtil;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.utils.CrashHandler;
import com.evrerel.ercs.yqx.main.activity.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FeedbackSubmitFragment extends Fragment implements TextWatcher, View.OnClickListener {
    View mView;
    private static final String TAG = "FeedbackSubmitFragment";
    View mTimeView;
    EditText etFeedback;
    TextView tvCount;
    TextView tvTime;
    /**
     * Filled from the "type" argument in initView and passed to sendLogFile. Bundle.getInt gives 0
     * when the key is absent.
     */
    private int type = 0;

    public static final int MAX_LENGTH = 200;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, but initView still runs each time
        // and resets the time to now.
        if (mView == null)
            mView = inflater.inflate(R.layout.fragment_feedback_submit, null);

        initView();

        return mView;
    }

    private void initView() {
        mTimeView = mView.findViewById(R.id.llTime);
        etFeedback = (EditText) mView.findViewById(R.id.etFeedback);
        tvCount = (TextView) mView.findViewById(R.id.tvCount);
        tvTime = (TextView) mView.findViewById(R.id.tvTime);
        mTimeView.setOnClickListener(this);
        etFeedback.addTextChangedListener(this);
        mTempTimeOfDead = System.currentTimeMillis();
        updateCrashTime();
        // getArguments must be non-null here, so arguments have to be set before the view is
        // created.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
    }

    DialogFragment dateTimeFragment;

    /**
     * The picked time in epoch milliseconds, shared by the picker listener, the positive-button
     * check and updateCrashTime.
     */
    private long mTempTimeOfDead = 0;
    /**
     * Used for both tvTime and the dialog title, showing year, month, day, hour and minute with
     * Chinese unit characters.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");

    private void showDateFragment() {
        // The dialog is built on first use and then reused, so its builder title shows the time
        // from when it was first built.
        if (dateTimeFragment == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {

                @Override
                protected void onBuildDone(final Dialog dialog) {
                    DateTimePicker dateTimePicker = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                    dateTimePicker.setDate(mTempTimeOfDead, "time");
                    dateTimePicker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DateTimePicker view, long dateTime) {
                            // The picked value is stored as soon as it changes, before any button
                            // is pressed. tvTime changes only after a confirmed choice.
                            mTempTimeOfDead = dateTime;
                            dialog.setTitle(dateTimeFormat.format(new Date(dateTime)));
                        }
                    });
                }

                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    MobclickAgent.onEvent(getActivity(), "TaskEditDeadline");
                    // A future time shows a toast and skips both super.onPositiveActionClicked and
                    // updateCrashTime, so tvTime keeps its old value.
                    if (mTempTimeOfDead > System.currentTimeMillis()) {
                        Toast.makeText(getActivity(), R.string.submit_time_wrong, Toast.LENGTH_SHORT).show();
                    } else {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.MINUTE, 0);
                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MILLISECOND, 0);
                        super.onPositiveActionClicked(fragment);
                        updateCrashTime();
                    }
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };

            builder.title(dateTimeFormat.format(mTempTimeOfDead)).line(true, true).cancel(false, false).positiveAction(getActivity().getResources().getString(R.string.btn_make_ok)).positiveColor(R.color.bgcor3).negativeAction(getActivity().getResources().getString(R.string.btn_make_cancal)).contentView(R.layout.dialog_select_datetime);
            dateTimeFragment = DialogFragment.newInstance(builder);
        }
        dateTimeFragment.show(getActivity().getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }

    private void updateCrashTime() {
        tvTime.setText(dateTimeFormat.format(mTempTimeOfDead));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is enabled only when the text contains non-whitespace characters. A host other
        // than FeedbackActivity gets no signal.
        if (getActivity() instanceof FeedbackActivity) {
            if (TextUtils.isEmpty(s.toString().trim())) {
                ((FeedbackActivity) getActivity()).setSubmitEnable(false);
            } else {
                ((FeedbackActivity) getActivity()).setSubmitEnable(true);
            }
        }
        tvCount.setText(s.length() + "/" + MAX_LENGTH);
        // Over the limit, the text is cut to its first MAX_LENGTH characters. For a 210-character
        // paste with the cursor at 210, the text becomes 200 characters and the cursor moves to
        // 200. A cursor at 50 stays at 50.
        if (s.length() > MAX_LENGTH) {
            int selEndIndex = Selection.getSelectionEnd(s);
            String newStr = s.toString().substring(0, MAX_LENGTH);

           // Rebuilds emoji spans for the shortened text. setText runs this watcher again on the
           // new text.
           etFeedback.setText(EmojiManager.getInstance(getContext()).getSmileySpan(newStr, etFeedback.getTextSize()));

            selEndIndex = selEndIndex > MAX_LENGTH ? MAX_LENGTH : selEndIndex;
            Selection.setSelection(etFeedback.getText(), selEndIndex);
            tvCount.setText(MAX_LENGTH + "/" + MAX_LENGTH);
            Toast.makeText(getContext(),"消息最多输入200字",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llTime:
                showDateFragment();
                break;
        }
    }

    public void submit() {
        if (getActivity() instanceof FeedbackActivity) {
            ((FeedbackActivity) getActivity()).showLoadingDialog();
        }
        // content is used only in the log line. The text actually sent is read again from
        // etFeedback when the background task runs, and the chosen time is logged but not passed
        // to sendLogFile.
        String content = "";
        if (TextViewUtil.checkTextView(etFeedback)) {
            content = etFeedback.getText().toString();
        }
        MyLogger.getLogger(TAG).d("feedback time = " + tvTime.getText().toString() + " ， content = " + content);

        // Sending runs on the shared thread pool so the UI thread does not wait for it.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                CrashHandler.getInstance().sendLogFile(etFeedback.getText().toString(), type);
            }
        });
    }

    public void closeKeyBord() {
        KeyBoardUtil.closeKeybord(etFeedback, getActivity());
    }
}
