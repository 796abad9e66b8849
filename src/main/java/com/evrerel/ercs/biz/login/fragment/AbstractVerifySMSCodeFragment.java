/*
 * SMS verification-code screen: it shows the target phone number, accepts a typed or auto-filled
 * code, and counts down before the resend button works again. onCreate reads the number and the
 * origin type from the arguments. The first onCreateView inflates the layout, binds views,
 * registers an SMS content observer and starts the countdown thread. Confirm calls the subclass's
 * onClickLoginBySMS only when from_type is FROM_VERIFY, and resend calls onClickReGetSMS and
 * restarts the countdown. EventBus registration and the countdown are tied to the view's lifetime,
 * while the SMS observer stays registered until onDestroy.
 */
package com.evrerel.ercs.biz.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.biz.login.activity.AbstractLoginActivity;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.util.app.PhoneUtils;
import com.evrerel.ercs.tech.util.view.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class AbstractVerifySMSCodeFragment extends Fragment implements View.OnClickListener {
  public static final String FROM = "from";
  public static final String TEL = "tel";
  /**
   * Phone number from the TEL argument. It is appended to the tip text and passed to both subclass
   * callbacks.
   */
  public String verify_tel;
  public static final int FROM_VERIFY = 0;
  public static final int FROM_REGISTER = 1;
  /**
   * bundle.getInt returns 0 for a missing key, which equals FROM_VERIFY.
   */
  public int from_type = FROM_VERIFY;
  /**
   * Seconds left in the countdown, set to 60 by startRefreshTask. The countdown thread reads it,
   * and the runnable it posts decrements it on the UI thread.
   */
  private int remain_time;

  /**
   * UI Top。
   */
  private View login_verify_code_back;
  private TextView tv_login_verify_code_temp_tip;
  private EditText et_login_verify_code_name; // 验证码输入框
  private TextView tv_login_verify_code_error_tip; // 获取验证码错误信息
  private Button btn_login_verify_code_refresh; // 重新获取验证码按钮
  private Button btn_login_verify_code_confirm; // 确认按钮

  private View view;

  /**
   * Registered with notifyForDescendants true, so changes anywhere under this URI reach
   * SmsObserver.
   */
  private Uri SMS_INBOX = Uri.parse("content://sms/");
  private Dialog confirmDialog;
  private Dialog registerDialog;
  private VerifyCodeTask verifyCodeTask;
  private SmsObserver smsObserver;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_login_verify_code,
              container, false);
      initViews();
      setLinsteners();
      // The countdown starts when the view is first inflated. A later onCreateView that reuses
      // the cached view resumes an unfinished countdown from the remaining time.
      startRefreshTask();
    } else if (verifyCodeTask != null && remain_time >= 0) {
      // Starts a fresh thread that continues from the current remain_time instead of resetting it
      // to 60.
      verifyCodeTask = new VerifyCodeTask();
      verifyCodeTask.start();
    }
    // Registered on each onCreateView and unregistered in onDestroyView, so each view lifetime
    // registers exactly once.
    EventBus.getDefault().register(this);

    return view;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      verify_tel = bundle.getString(TEL);
      from_type = bundle.getInt(FROM);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("VerifyCodeFragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("VerifyCodeFragment");
  }

  @Override
  public void onStop() {
    super.onStop();
    KeyBoardUtil.closeKeybord(et_login_verify_code_name, getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // cancel only sets a flag. The thread stops at its next loop check, which comes at most about
    // one second later, after its sleep.
    if (verifyCodeTask != null) {
      verifyCodeTask.cancel();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The observer outlives the view because setLinsteners registers it only with the first
    // inflation. The activity check avoids touching a detached fragment.
    if (smsObserver != null && getActivity() != null) {
      getActivity().getContentResolver().unregisterContentObserver(smsObserver);
      smsObserver = null;
    }
  }

  public void initViews() {
    login_verify_code_back = view.findViewById(R.id.login_verify_code_back);
    tv_login_verify_code_error_tip = (TextView) view
            .findViewById(R.id.tv_login_verify_code_error_tip);
    tv_login_verify_code_temp_tip = (TextView) view
            .findViewById(R.id.tv_login_verify_code_temp_tip);
    et_login_verify_code_name = (EditText) view
            .findViewById(R.id.et_login_verify_code_name);
    btn_login_verify_code_confirm = (Button) view
            .findViewById(R.id.btn_login_verify_code_confirm);
    btn_login_verify_code_refresh = (Button) view
            .findViewById(R.id.btn_login_verify_code_refresh);
    // Appends the number to the tip text from the layout. This happens once per inflation, since
    // initViews runs only when view was null.
    tv_login_verify_code_temp_tip.setText(tv_login_verify_code_temp_tip
            .getText() + verify_tel);
  }

  public void setLinsteners() {
    // The Handler binds to the calling thread's looper, so onChange is delivered on the UI thread
    // and may touch the views directly.
    smsObserver = new SmsObserver(getActivity(), new Handler());
    getActivity().getContentResolver().registerContentObserver(SMS_INBOX,
            true,
            smsObserver);
    btn_login_verify_code_confirm.setOnClickListener(this);
    login_verify_code_back.setOnClickListener(this);
    btn_login_verify_code_refresh.setOnClickListener(this);

    et_login_verify_code_name
            .setOnFocusChangeListener(new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean isFocus) {
              }
            });

    /**
     * 监听短信验证码输入框
     */
    et_login_verify_code_name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Confirm is enabled only for non-empty input, and typing anything hides the error tip.
        if (!TextUtils.isEmpty(et_login_verify_code_name.getText())) {
          btn_login_verify_code_confirm.setEnabled(true);
          tv_login_verify_code_error_tip.setVisibility(View.GONE);
        } else {
          btn_login_verify_code_confirm.setEnabled(false);
        }
      }
    });
  }

  /**
   * Fills the code field whenever the SMS provider reports a change and PhoneUtils extracts a
   * non-null code.
   */
  class SmsObserver extends ContentObserver {
    public SmsObserver(Context context, Handler handler) {
      super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      Context context = getActivity();
      // getActivity is null once the fragment is detached, and then the change is ignored.
      if (context != null) {
        String verifyCode = PhoneUtils.getVerifyCodeFromSms(context);
        if (verifyCode != null) {
          // setText also fires the text watcher, which enables confirm and hides the tip; the next
          // two lines repeat this explicitly.
          et_login_verify_code_name.setText(verifyCode);
          btn_login_verify_code_confirm.setEnabled(true);
          tv_login_verify_code_error_tip.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Cancels any running countdown thread, then restarts from 60. With 60, the button shows
   * "重新获取(60s)" and counts down each second; at 0 it is enabled and labelled "重新获取", and the value
   * drops to -1, which ends the thread.
   */
  public void startRefreshTask() {
    if (verifyCodeTask != null) {
      verifyCodeTask.cancel();
    }
    remain_time = 60;
    verifyCodeTask = new VerifyCodeTask();
    verifyCodeTask.start();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_login_verify_code_confirm) {
      // Restores the default error text and hides it, keeping its space, before the input is
      // checked.
      tv_login_verify_code_error_tip.setText("验证码错误");
      tv_login_verify_code_error_tip.setVisibility(View.INVISIBLE);
      // With FROM_REGISTER, confirm does nothing beyond hiding the tip.
      if (from_type == FROM_VERIFY) {
        String verify_Code = et_login_verify_code_name.getText().toString();
        if (verify_Code.length() >= 1) {
          onClickLoginBySMS(verify_tel, verify_Code);
        } else {
          tv_login_verify_code_error_tip.setVisibility(View.VISIBLE);
        }
      }

    } else if (id == R.id.login_verify_code_back) {
      getFragmentManager().popBackStack();
    } else if (id == R.id.btn_login_verify_code_refresh) {
      /**点击重新发送验证码，需要一段时间内不能被点击*/
      btn_login_verify_code_refresh.setEnabled(false);
      tv_login_verify_code_error_tip.setVisibility(View.GONE);
      // Clearing the field fires the watcher, which disables confirm until a new code is entered.
      et_login_verify_code_name.setText("");
      onClickReGetSMS(verify_tel);
      // The countdown restarts right after the resend request. It re-enables the button when it
      // reaches 0.
      startRefreshTask();
    }
  }

  /**
   * Lets subclasses show a message such as a server error. The views must already be bound by
   * initViews.
   */
  protected void setErrorTip(String tip) {
    tv_login_verify_code_error_tip.setText(tip);
    tv_login_verify_code_error_tip.setVisibility(View.VISIBLE);
  }

  public abstract void onClickLoginBySMS(String phoneNum, String verifyCode);

  public abstract void onClickReGetSMS(String phoneNum);


  /**
   * Background ticker. Each second it posts a runnable that updates the resend button and
   * decrements remain_time on the UI thread, and it stops once remain_time is negative or cancel
   * is called.
   */
  private class VerifyCodeTask extends Thread {
    private boolean isCancel = false;

    public VerifyCodeTask() {
      isCancel = false;
    }

    @Override
    public void run() {
      while (!isCancel) {
        try {
          // Because the decrement happens in the posted runnable, the thread can read a value one
          // tick old. It stops only after the runnable has taken remain_time below zero.
          if (remain_time < 0) {
            isCancel = true;
          } else {
            btn_login_verify_code_refresh.post(new Runnable() {
              @Override
              public void run() {
                if (remain_time == 0) {
                  btn_login_verify_code_refresh.setEnabled(true);
                  btn_login_verify_code_refresh.setText("重新获取");
                } else {
                  btn_login_verify_code_refresh.setText("重新获取(" + remain_time + "s)");
                }

                remain_time--;
              }
            });
          }
          // The sleep sets the one-second tick, and any exception just moves on to the next loop
          // check.
          Thread.sleep(1000);
        } catch (Exception e) {

        }
      }
    }

    /**
     * Sets the stop flag and always returns true.
     */
    public boolean cancel() {
      isCancel = true;
      return true;
    }
  }

  /**
   * Same keyboard-dismiss logic as the login screen, but hit-tests only the code field.
   */
  private AbstractLoginActivity.MyTouchListener mTouchListener = new AbstractLoginActivity.MyTouchListener() {
    @Override
    public void onTouchEvent(MotionEvent ev) {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        if (getActivity().getCurrentFocus() != null
                && getActivity().getCurrentFocus().getWindowToken() != null) {

          // The field is null until the view has been inflated.
          if (et_login_verify_code_name == null) return;
          int[] location = new int[2];

          float t_x = ev.getRawX();
          float t_y = ev.getRawY();

          et_login_verify_code_name.getLocationOnScreen(location);
          boolean isTouchSMSName = ViewUtil.isTouchInsideView(t_x, t_y, et_login_verify_code_name.getWidth(), et_login_verify_code_name.getHeight(), location);

          // 点击输入框以外区域时收起键盘
          if (!isTouchSMSName) {
            et_login_verify_code_name.clearFocus();
            KeyBoardUtil.closeKeybord(et_login_verify_code_name, getActivity());
          }
        } //end if
      } //end if
    }
  };

}
