/*
 * Sells teleconference minutes to the logged-in corporation and pays for them through Alipay.
 * onCreate wires the views, then initData picks a per-minute price from the corporation status and
 * finds the remaining minutes, either from the launch extras or from the server. The minutes field
 * changes only through the plus and minus buttons, and a text watcher redraws the bill on every
 * change. onPay asks the server for an order string and runs the Alipay PayTask on a background
 * thread. The result comes back on mHandler; on success, the bought and total minutes are returned
 * to the caller with setResult before the screen closes.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.github.mzule.activityrouter.annotation.Router;
import com.evrerel.ercs.tech.net.temphttp.EQHttpResponseHandler;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.auth.utils.PayResult;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The three floatParams keys are the same extras that the four-argument
 * showBuyTeleconfTimeActivity writes and that initData reads, so a routed launch and a direct
 * launch fill the same fields.
 */
@Router(value = "app_buyTeleconfTimeActivity", floatParams = {"free", "buy", "used"})
public class BuyTeleconfTimeActivity extends BaseEventActivity implements View.OnClickListener {
    private TextView teamName;
    private ImageView minusImage;
    private EditText minutesEt;
    private TextView summaryTv;
    private TextView totalMoneyTv;
    // df prints the total with exactly two decimals, for example 90 becomes "90.00"; df2 keeps at
    // least two and at most four decimals for the unit price, so 0.09f prints "0.09".
    private DecimalFormat df = new DecimalFormat("0.00");  //格式化小数
    private DecimalFormat df2 = new DecimalFormat("0.00##");  //格式化小数

    private ImageView proIcon; //vip/exp
    private float highPrice = 0.12f; //非vip收费
    private float lowerPrice = 0.09f; //vip收费

    // Set only in initData for the statuses ACTIVE, EXPIRED and FREE; for any other status it
    // stays 0 and every bill shows a zero total.
    private float price;

    Account account;
    private Corporation corporation;

    private Dialog mLoadingDialog;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private ImageView plusImage;

    // Built as the int of free plus paid minus used, which truncates toward zero: 100.5 + 200 -
    // 50.7 = 249.8 gives 249.
    private int leftTime; //剩余分钟数
    private float teleconf_free; //免费分钟
    private float teleconf_used; //使用时间
    private float teleconf_paid; //已付费分钟

    // Created on the main thread, so the pay result that the background thread posts here can
    // safely update widgets and finish the activity.
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both numbers come from the minutes field; with leftTime 249 and 1000 in
                        // the field, the caller gets buy_time 1000 and total_time 1249.
                        setPayResult(Integer.parseInt(minutesEt.getText().toString()), leftTime+Integer.parseInt(minutesEt.getText().toString()));
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(BuyTeleconfTimeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            // A pending confirmation closes the screen without calling setResult,
                            // so the caller gets no buy_time or total_time.
                            finishActivity();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(BuyTeleconfTimeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }


                default:
                    break;
            }
        }
    };

    // Redraws the bill from the current field text once requestConferenceTime has filled leftTime;
    // the message carries no data.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showBill();
        }
    };

    // Sends no extras, so all three counts read as 0 in initData and the counts are fetched from
    // the server.
    public static void showBuyTeleconfTimeActivity(Context context) {
        context.startActivity(new Intent(context, BuyTeleconfTimeActivity.class));
    }

    public static void showBuyTeleconfTimeActivity(Context context, float free, float buy, float used) {
        Intent intent =new Intent(context, BuyTeleconfTimeActivity.class);
        intent.putExtra("free",free);
        intent.putExtra("buy",buy);
        intent.putExtra("used",used);
        context.startActivity(intent);
    }

    /********************生命周期************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teleconf_time_buy);
        findViews();
        initData();
        setUpListeners();
    }

    /********************工程方法************************/
    private void findViews() {
        teamName = (TextView) findViewById(R.id.buy_teleconf_corpname_tv);
        plusImage = (ImageView) findViewById(R.id.buy_teleconf_plus_iv);
        minusImage = (ImageView) findViewById(R.id.buy_teleconf_minus_iv);
        minutesEt = (EditText) findViewById(R.id.buy_teleconf_minutes_et);
        summaryTv = (TextView) findViewById(R.id.buy_teleconf_summarize_tv);
        totalMoneyTv = (TextView) findViewById(R.id.buy_teleconf_money_tv);
        proIcon= (ImageView) findViewById(R.id.buy_teleconf_corp_pro_iv);

        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        if (corporation!=null){
            teamName.setText(corporation.getCorp_name());
        }
    }

    private void initData() {
        account = AccountManager.getInstance().getAccount();
        corporation = account.getLoginCorporation();
        // Requires a logged-in corporation with a non-null status; ACTIVE gets the lower price and
        // the other two listed statuses get the higher one.
        if (corporation.getStatus().equals("ACTIVE")){ //vip
            price = lowerPrice;

        }
        else if (corporation.getStatus().equals("EXPIRED")){
            price = highPrice;
            proIcon.setColorFilter(0xaafefefe);
        }
        else if (corporation.getStatus().equals("FREE")){
            price = highPrice;
            proIcon.setVisibility(View.GONE);
        }

        if (getIntent()!=null){
            teleconf_free=getIntent().getFloatExtra("free",0f);
            teleconf_paid=getIntent().getFloatExtra("buy",0f);;
            teleconf_used=getIntent().getFloatExtra("used",0f);
            // Computed only when an intent exists; otherwise leftTime keeps its default of 0.
            leftTime = (int) (teleconf_free+ teleconf_paid - teleconf_used);
        }
        // All three counts being exactly zero is how the code tells that the extras were missing,
        // so an account that really has zero everywhere also triggers a request.
        if (teleconf_free==0f&& teleconf_paid==0&&teleconf_used==0){ //未获取到时长时向服务器请求
            requestConferenceTime();
        }
        // setText runs before setUpListeners adds the text watcher, so the watcher does not fire
        // here and showBill(1000) draws the first bill directly; turning focus off leaves the plus
        // and minus buttons as the only way to change the value.
        minutesEt.setText("1000");
        minutesEt.setFocusable(false);
        showBill(1000);
        setTitle("购买电话会议");

    }

    private void setUpListeners() {
        plusImage.setOnClickListener(this);
        minusImage.setOnClickListener(this);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        minutesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int number = 0;
                // Empty text skips the redraw, so the last bill stays on screen.
                if (!TextUtils.isEmpty(s)) {
                    try{
                        number = Integer.parseInt(s.toString());
                    }catch (Exception e){
                        minutesEt.setText(Integer.MAX_VALUE+"");
                    }
                    showBill(number);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Shows leftTime plus num as the total minutes after purchase, and num times price as the
    // charge: 1000 minutes at 0.09 gives a total of "90.00".
    private void showBill(int num) {
        highlightSummary(String.format(getString(R.string.buy_conference_time_summary), leftTime+num, ""+df2.format(price) + "元"));
        totalMoneyTv.setText(String.format(getString(R.string.buy_confierence_time_price), "" + df.format(num * price)));
    }

    // Same output as showBill(int), but it reads the count from the field; it is reached through
    // handler after the server reply.
    private void showBill() {
        if (!TextUtils.isEmpty(minutesEt.getText().toString())) {
            int number = Integer.parseInt(minutesEt.getText().toString());
            highlightSummary(String.format(getString(R.string.buy_conference_time_summary), leftTime+number, ""+df2.format(price) + "元"));
            totalMoneyTv.setText(String.format(getString(R.string.buy_confierence_time_price), "" + df.format(number * price)));
        }
    }

    @Override
    public void onEventMainThread(Object eventType) {

    }
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.buy_teleconf_plus_iv:
                changeMinutes(true);
                break;
            case R.id.buy_teleconf_minus_iv:
                changeMinutes(false);
                break;
            case R.id.buy_success_cancel:
                finishActivity();
                break;
        }
    }

    // Steps by 100, and subtracts only while the value is above 100; from the starting 1000 the
    // value stays a multiple of 100 and bottoms out at 100. The setText call fires the text
    // watcher, which redraws the bill.
    private void changeMinutes(boolean isAdd) {
        int current = Integer.parseInt(minutesEt.getText().toString());
        if (isAdd) {
            current += 100;
        } else {
            if (current > 100) {
                current -= 100;
            }
        }
        minutesEt.setText(current + "");
    }

    public void highlightSummary(String target) {
        SpannableStringBuilder spanable = new SpannableStringBuilder(target);
        // Matches a count with no leading zero followed by 分钟, or a decimal price followed by
        // 元/分钟, such as "1249分钟" and "0.09元/分钟"; only text in the summary resource that fits these
        // shapes gets colored.
        Pattern p = Pattern.compile("[1-9][0-9]*分钟|[0-9][.0-9]*元/分钟");
        Matcher m = p.matcher(target);
        while (m.find()) {
            CharacterStyle span = new ForegroundColorSpan(getResources().getColor(R.color.bgcor3));
            spanable.setSpan(span, m.start(), m.end(), 33);
        }
        summaryTv.setText(spanable);
    }

    private void requestConferenceTime() {
        RequestParams params = new RequestParams();
        // Needs a logged-in corporation, because its id builds the statistics URL.
        HttpEqClient.get(HttpEqClient.getConferenceStatistics(AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id()), params, new EQHttpResponseHandler() {
            @Override
            public void onSuccess(int status, HashMap<String, String> data) {
                if (status == HttpEqClient.RequestResultStatus.Success) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.get(EQHttpResponseHandler.DATA));
                        // A parse failure in any of the three values ends the block in the catch,
                        // so no redraw message is sent; fields assigned before the failure keep
                        // their new values.
                        teleconf_free=Float.parseFloat(jsonObject.optString("total"));
                        teleconf_paid=Float.parseFloat(jsonObject.optString("total_pay"));
                        teleconf_used=Float.parseFloat(jsonObject.optString("use"));
                        leftTime = (int) (teleconf_free+teleconf_paid-teleconf_used);
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(BuyTeleconfTimeActivity.this, "小秘出错了。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(BuyTeleconfTimeActivity.this, "服务器出错了。", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 支付宝支付
     */
    public void onPay(View view) {
        // Records the analytics event before the order request starts, so it is counted even if
        // the request fails.
        MobclickAgent.onEvent(this,"ConferenceTimePayByZFB");
        getAlipayParam();
    }


    /**
     * 获取支付宝支付的订单数据
     */
    private void getAlipayParam() {
        // The loading dialog is built once and reused for later payment attempts.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(BuyTeleconfTimeActivity.this, "请求中…");
        }
        mLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.add("license_id", String.valueOf(4));
        // The order asks for as many minutes as the field shows, so it matches the number the
        // success path later returns to the caller.
        params.add("number", minutesEt.getText().toString());
        HttpEqClient.post(HttpEqClient.getGrentCorpUrl(corporation.getCorp_id()), params, new EQHttpResponseHandler() {
            @Override
            public void onSuccess(int status, HashMap<String, String> data) {
                // Dismissed before the status is checked, so a non-success status closes the
                // dialog with no further message.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }

                if (status == HttpEqClient.RequestResultStatus.Success) {
                    // The server's data string is passed unchanged to PayTask as the order
                    // information.
                    final String payInfo = data.get(EQHttpResponseHandler.DATA);

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BuyTeleconfTimeActivity.this);
                            // pay blocks until the Alipay flow ends, which is why it runs on its
                            // own thread rather than inside this callback.
                            String result = alipay.pay(payInfo);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posting to mHandler moves result handling back to the main thread,
                            // where the minutes field is read and the activity is finished.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }
            }


            @Override
            public void onFailure(String error) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                Toast.makeText(BuyTeleconfTimeActivity.this, "与支付平台通信异常", Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void finishActivity() {
        finish();
    }

    // Returns RESULT_OK with buy_time and total_time to an activity that started this one for a
    // result, then closes the screen.
    private void setPayResult(int buyNum, int totalNum) {
        Intent data = new Intent();
        data.putExtra("buy_time", buyNum);
        data.putExtra("total_time", totalNum);
        setResult(Activity.RESULT_OK, data);
        finishActivity();
    }


    /**
     * 异步调用支付宝支付
     */
    private class SendAlipayAsync extends AsyncTask<Void, Void, String> {

        private String payInfo;

        public SendAlipayAsync(String payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        protected String doInBackground(Void... params) {
            PayTask alipay = new PayTask(BuyTeleconfTimeActivity.this);
            String result = alipay.pay(payInfo);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Reads the same status codes as mHandler, but a success here only shows a toast; it
            // neither sets a result nor finishes.
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();//	支付状态码	9000	订单支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(BuyTeleconfTimeActivity.this, "支付成功---", Toast.LENGTH_SHORT).show();

            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(BuyTeleconfTimeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                finishActivity();
            } else {
                Toast.makeText(BuyTeleconfTimeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
