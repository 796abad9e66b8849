/*
 * Lets the user pay for a professional-edition license in one of three modes, chosen by the
 * intent's type extra. Opening the edition asks for a seat count and a duration package, renewing
 * asks only for a package and prices it on the licensed seat count, and adding seats prices per
 * day until the current license ends. onCreate reads the mode, initView sets up the layout and
 * seeds the seat field, and that field's text watcher reprices through setValidityTitle or
 * changeValidity. The pay button posts an order for payment parameters and runs the payment SDK on
 * a background task; a success status hands manSize, endTime and the type back to the caller.
 */
package com.evrerel.ercs.yqx.auth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.github.mzule.activityrouter.annotation.Router;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.auth.adapter.PricePackageAdapter;
import com.evrerel.ercs.yqx.auth.utils.PayResult;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 支付授权人数
 */
@Router(value = "app_authoParforActivity", intParams = {AuthoParforActivity.INTENT_TYPE})
public class AuthoParforActivity extends BaseEventActivity implements View.OnClickListener {
    // Extra key used both to launch this screen (showActivity and the router's intParams) and in
    // the result intent built by grantSuccess.
    public static final String INTENT_TYPE = "type";
    // Default mode when the extra is absent: it shows both the seat input and the package list,
    // and sends license_id plus number with the order.
    public static final int TYPE_OPENPROFESSIONAL = 0;
    public static final int TYPE_PAYFORMANSIZE = 1;
    public static final int TYPE_PAYFORPROFESSIONAL = 2;

    private Corporation corporation;
    private int mType;
    private EditText mMansizeCountEt;   //授权人数输入框
    private TextView mValidityContentTv;
    // Lower bound for the seat count: the directory user count for FREE or EXPIRED corporations,
    // otherwise 1. The minus button is disabled at or below it, and only TYPE_OPENPROFESSIONAL
    // enforces it when paying.
    private long leastManSize = 0;
    private RecyclerView mTaskListview = null;
    private PricePackageAdapter mPackageAdapter = null;
    // Filled once by checkWebPricePackage and shared with the adapter; its size also sets the
    // height of the package container.
    private List<PricePackageAdapter.PricePackage> mPricePackageList = new ArrayList<>();
    private TextView money_content_tv;
    private Dialog mLoadingDialog;
    private ImageView mMansizeMinusTv;
    private ImageView mMansizeAddTv;
    // License of the logged-in corporation, parsed in initView; the fields read are number, end
    // (epoch milliseconds), monthly_price and daily_price.
    private JSONObject licenseJson;
    private TextView validity_mansize_time;
    private TextView validity_mansize_day;
    private TextView validity_mansize_price;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // Whole days left on the license, computed on the first setValidityTitle call. Zero means not
    // yet computed, so the info rows are filled only once; if less than a day remains the value
    // stays 0 and the block reruns on every edit.
    private long grantDay = 0;
    // Starts the screen for a result; on success the caller receives RESULT_OK with manSize,
    // endTime and the type extra.
    public static void showActivity(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, AuthoParforActivity.class);
        intent.putExtra(INTENT_TYPE, type);

        context.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autho_payfor);

        // Any type other than 1 or 2 falls into the else branches below and behaves as opening the
        // professional edition.
        mType = getIntent().getIntExtra(INTENT_TYPE, TYPE_OPENPROFESSIONAL);

        initView();
    }

    private void initView() {
        // The logged-in corporation and its status and license are used below without null checks.
        corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        TextView mTeamContentTv = (TextView) findViewById(R.id.team_content_tv);
        // Caps the team name's width at the screen width minus 50dp.
        mTeamContentTv.setMaxWidth(ScreenUtil.getScreenWidth(this) - ThemeUtil.dpToPx(this, 50));
        mTeamContentTv.setText(corporation.getCorp_name());

        ImageView pro_icon = (ImageView) findViewById(R.id.pro_icon);

        TextView mansize_title_tv = (TextView) findViewById(R.id.mansize_title_tv);
        TextView grenttime_title_tv = (TextView) findViewById(R.id.grenttime_title_tv);

        mMansizeMinusTv = (ImageView) findViewById(R.id.mansize_minus_tv);
        mMansizeAddTv = (ImageView) findViewById(R.id.mansize_add_tv);
        mMansizeCountEt = (EditText) findViewById(R.id.mansize_count_et);
        mValidityContentTv = (TextView) findViewById(R.id.validity_content_tv);
        validity_mansize_time = (TextView) findViewById(R.id.validity_mansize_time);
        validity_mansize_day = (TextView) findViewById(R.id.validity_mansize_day);
        validity_mansize_price = (TextView) findViewById(R.id.validity_mansize_price);
        money_content_tv = (TextView) findViewById(R.id.money_content_tv);
        money_content_tv.getPaint().setFakeBoldText(true);
        Button mPayforBtn = (Button) findViewById(R.id.goto_payfor_btn);
        mPayforBtn.setOnClickListener(this);
        mMansizeMinusTv.setOnClickListener(this);
        // Starts disabled; the text watcher enables it once the count exceeds leastManSize.
        mMansizeMinusTv.setEnabled(false);
        mMansizeAddTv.setOnClickListener(this);
        mMansizeCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 7 characters, so the largest count is 9,999,999. The setText call
                // fires the watcher again with the shortened text, which then takes the else
                // branch and reprices.
                if (s.length() > 7) {
                    mMansizeCountEt.setText(s.toString().substring(0, 7));
                    mMansizeCountEt.setSelection(7);
                } else {
                    if (s.length() > 0) {
                        long number = Long.parseLong(s.toString());
                        if (number > leastManSize) {
                            mMansizeMinusTv.setEnabled(true);
                        } else {
                            mMansizeMinusTv.setEnabled(false);
                        }
                    } else {
                        mMansizeMinusTv.setEnabled(false);
                    }
                    // Every edit reprices: add-seats mode uses the daily price, the other modes
                    // use the selected package.
                    if (mType == TYPE_PAYFORMANSIZE) {
                        setValidityTitle();
                    } else {
                        changeValidity();
                    }

                }

            }
        });
        mMansizeCountEt.getPaint().setFakeBoldText(true);
        if (corporation.getStatus().equals("FREE") || corporation.getStatus().equals("EXPIRED")) {
            //试用版、过期专业版用企业通讯录人数作为最小授权人数
            leastManSize = corporation.getUsers_cnt();
        } else {
            leastManSize = 1;
        }
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        String license = corporation.getLicense();
        // Must be parsed before the mode branch below, because seeding the count field with
        // setText fires the watcher, which reads licenseJson.
        licenseJson = JSONObject.parseObject(license);

        if (mType == TYPE_PAYFORMANSIZE) {         //增加授权人数
            setTitle("增加授权人数");
            mPayforBtn.setText("立即支付");
            // Add-seats mode has no duration choice, so the package area and its title are hidden
            // and no package request is made.
            findViewById(R.id.grenttime_content_ll).setVisibility(View.GONE);
            findViewById(R.id.grenttime_title_tv).setVisibility(View.GONE);
            mansize_title_tv.setText("新增授权人数");
            //预设数量为10
            mMansizeCountEt.setText("10");
            pro_icon.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_PAYFORPROFESSIONAL) {   //支付专业版
            setTitle("续期专业版");
            mPayforBtn.setText("立即支付");
            findViewById(R.id.mansize_content_ll).setVisibility(View.GONE);
            findViewById(R.id.mansize_title_tv).setVisibility(View.GONE);
            grenttime_title_tv .setText("选择续期时长：");
            initRecyclerView();
            pro_icon.setVisibility(View.VISIBLE);
        } else {
            setTitle("开通专业版");
            grenttime_title_tv .setText("选择开通专业版时长：");
            mPayforBtn.setText("立即开通");
            initRecyclerView();
            // Seeding fires the watcher; changeValidity does nothing while the adapter has no
            // selection, so the price appears only after the packages load.
            mMansizeCountEt.setText(String .valueOf(leastManSize));
            pro_icon.setVisibility(View.GONE);
            RelativeLayout mian_rl = (RelativeLayout) findViewById(R.id.main_rl);
            RelativeLayout zhifu_rl = (RelativeLayout) findViewById(R.id.zhifu_rl);
            RelativeLayout content_rl = (RelativeLayout) findViewById(R.id.content_rl);
            // zhifu_rl is detached from main_rl and re-added inside content_rl, below
            // payfor_content_tv with a 20dp top margin. The removal must come first, because
            // Android rejects addView for a view that still has a parent.
            mian_rl.removeView(zhifu_rl);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zhifu_rl.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.payfor_content_tv);
            params.setMargins(0, ThemeUtil.dpToPx(this, 20), 0, 0);
            zhifu_rl.setLayoutParams(params);
            content_rl.addView(zhifu_rl);
        }

    }

    private void initRecyclerView() {
        mTaskListview = (RecyclerView) findViewById(R.id.task_rv);
        // 设置RecyclerView性能
        mTaskListview.setHasFixedSize(true);
        // 设置动画
        mTaskListview.setItemAnimator(new DefaultItemAnimator());
        // 设置布局管理器
        mTaskListview.setLayoutManager(new LinearLayoutManager(this));
        mPackageAdapter = new PricePackageAdapter(mPricePackageList, this);
        mTaskListview.setAdapter(mPackageAdapter);
        // Choosing a package updates the selection, redraws the list and reprices.
        mPackageAdapter.setOnItemClickListener(new PricePackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PricePackageAdapter.PricePackage aPackage) {
                mPackageAdapter.setSelect(aPackage.id);
                mPackageAdapter.notifyDataSetChanged();
                changeValidity();
            }
        });
        // Posting runs the fetch from the message queue after onCreate has returned instead of
        // during it.
        mTaskListview.post(new Runnable() {
            @Override
            public void run() {
                checkWebPricePackage();
            }
        });
    }

    private void setLinearLayoutHeight() {
        LinearLayout content_ll = (LinearLayout) findViewById(R.id.grenttime_content_ll);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content_ll.getLayoutParams();
        // Gives each package row 50dp; for example, 3 packages make the container 150dp tall.
        lp.height = ThemeUtil.dpToPx(this, 50) * mPricePackageList.size();
        content_ll.setLayoutParams(lp);
    }

    // Only ACTIVE corporations extend from the license's end; all others start from now. Calendar
    // is lenient by default, so months past December roll into the next year: November plus 3
    // months becomes February of the following year.
    private void changeValidity() {
        PricePackageAdapter.PricePackage aPackage = mPackageAdapter.getSelect();
        if (aPackage != null) {
            Calendar c = Calendar.getInstance();
            if (corporation.getStatus().equals("ACTIVE")) {
                c.setTimeInMillis(licenseJson.getLongValue("end"));
            }
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + aPackage.duration);

            // changeValidity is only called in the other modes, so this branch is never reached.
            if (mType == TYPE_PAYFORMANSIZE) {
                //新增授权人数时不刷新有效期

            } else {
                if (mType == TYPE_PAYFORPROFESSIONAL){
                    //续期后文字
                    String tempText = "将自动为企业所有授权数" + licenseJson.getIntValue("number")+ "人续期，" +
                            "续期后专业版有效期至" + simpleDateFormat.format(c.getTime());
                    SpannableString ss = new SpannableString(tempText);
                    // indexOf finds the first occurrences: the count sits between the first "数"
                    // and the first "人", and the date follows "至", so those two ranges are
                    // coloured.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("数") + 1,tempText.indexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("至") + 1,tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mValidityContentTv.setText(ss);

                    //价格
                    float amount = licenseJson.getIntValue("number") * aPackage.discountPrice;
                    // Renewal price is the licensed seat count times the package sale price; for
                    // example, 20 × 30.5 = 610 shows "￥610.00". BigDecimal rounds the float
                    // HALF_UP to two places for display.
                    BigDecimal bigA = new BigDecimal(amount);
                    money_content_tv.setText("￥" + bigA.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                } else {
                    //开通专业版后有效期文字
                    String tempText = "开通后专业版有效期至" + simpleDateFormat.format(c.getTime());
                    SpannableString ss = new SpannableString(tempText);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("至") + 1, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mValidityContentTv.setText(ss);

                    //价格
                    if (TextUtils.isEmpty(mMansizeCountEt.getText())) {
                        // An empty count shows "0.00" without the currency sign used in the other
                        // branch.
                        money_content_tv.setText("0.00");
                    } else {
                        // Opening price is the entered seat count times the package sale price.
                        float amount = Long.parseLong(mMansizeCountEt.getText().toString()) * aPackage.discountPrice;
                        BigDecimal bigA = new BigDecimal(amount);
                        money_content_tv.setText("￥" + bigA.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }
                }

            }
        }
    }

    private void setValidityTitle() {

        // Total seats after purchase are the licensed count plus the entered count, with an empty
        // field counted as 0; for example, 15 + 10 shows "25人".
        long currentSize = licenseJson.getIntValue("number") + (TextUtils.isEmpty(mMansizeCountEt.getText()) ? 0 : Long.parseLong(mMansizeCountEt.getText().toString()));
        String tempText = "购买后企业总授权人数：" + currentSize + "人";
        SpannableString ss = new SpannableString(tempText);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("：") + 1, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mValidityContentTv.setText(ss);
        if (grantDay == 0) {
            // The extra top padding and three info rows appear only on this first pass, when
            // grantDay is computed.
            mValidityContentTv.setPadding(0, ThemeUtil.dpToPx(this, 10), 0, 0);
            validity_mansize_time.setVisibility(View.VISIBLE);
            validity_mansize_day.setVisibility(View.VISIBLE);
            validity_mansize_price.setVisibility(View.VISIBLE);

            // Integer division by milliseconds per day truncates, so 10.8 days left gives 10, and
            // an end already passed gives a negative value.
            grantDay = (licenseJson.getLongValue("end") - System.currentTimeMillis()) / 86400000L;                //新增授权天数
            tempText = "当前企业专业版有效期至：" + simpleDateFormat.format(new Date(licenseJson.getLongValue("end")));
            ss = new SpannableString(tempText);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("：") + 1, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validity_mansize_time.setText(ss);

            tempText = "新增授权人员实际购买天数：" + grantDay + "天";
            ss = new SpannableString(tempText);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("：") + 1, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validity_mansize_day.setText(ss);

            // monthly_price is shown for information only; the charge below uses daily_price.
            float f = licenseJson.getFloatValue("monthly_price");
            tempText = "单价：" + new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "/人/月";
            ss = new SpannableString(tempText);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bgcor3)), tempText.indexOf("：") + 1, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validity_mansize_price.setText(ss);
        }
        if (TextUtils.isEmpty(mMansizeCountEt.getText())) {
            money_content_tv.setText("0.00");
        } else {
            // Price is count × daily_price × days, with days below 1 replaced by 1. For example,
            // 10 seats × 0.5 × 30 days = 150 shows "￥150.00".
            float amount = Long.parseLong(mMansizeCountEt.getText().toString()) * licenseJson.getFloatValue("daily_price")
                    * (grantDay > 0 ? grantDay : 1);
            BigDecimal bigA = new BigDecimal(amount);
            money_content_tv.setText("￥" + bigA.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_payfor_btn:
                // The seat field is checked in every mode, including renewal, where it is hidden
                // and left empty.
                if (TextUtils.isEmpty(mMansizeCountEt.getText())) {
                    Toast.makeText(AuthoParforActivity.this, "请输入授权人数", Toast.LENGTH_SHORT).show();
                    return;
                }
                long findEditCount = Long.parseLong(mMansizeCountEt.getText().toString());
                if (findEditCount == 0) {
                    Toast.makeText(AuthoParforActivity.this, "请输入授权人数", Toast.LENGTH_SHORT).show();
                } else if ((mType == TYPE_OPENPROFESSIONAL) && findEditCount < leastManSize) {
                    Toast.makeText(AuthoParforActivity.this, "授权人数不得小于当前通讯录人数", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Records an analytics event before requesting the payment parameters.
                    MobclickAgent.onEvent(this, "AuthoPayByZFB");
                    getAlipayParam();
                }
                break;
            case R.id.mansize_minus_tv:
                //减号按钮
                String numberStr = mMansizeCountEt.getText().toString();
                long number;
                if (TextUtils.isEmpty(numberStr)) {
                    // An empty field counts as leastManSize + 1, so one decrement yields
                    // leastManSize.
                    number = leastManSize + 1;
                } else {
                    number = Long.parseLong(numberStr);
                }
                // setText fires the watcher, which reprices and disables minus once the count
                // reaches leastManSize; setSelection then puts the cursor at the end of the new
                // text.
                mMansizeCountEt.setText(String .valueOf(number -1 ));
                mMansizeCountEt.setSelection(String .valueOf(number -1).length());
                break;
            case R.id.mansize_add_tv:
                //加号按钮
                numberStr = mMansizeCountEt.getText().toString();
                if (TextUtils.isEmpty(numberStr)) {
                    // An empty field counts as leastManSize - 1, so one increment yields
                    // leastManSize.
                    number = leastManSize - 1;
                } else {
                    number = Long.parseLong(numberStr);
                }
                mMansizeCountEt.setText(String .valueOf(number +1 ));
                mMansizeCountEt.setSelection(String .valueOf(number +1).length());
                break;
        }
    }

    @Override
    public void onEventMainThread(Object eventType) {

    }

    private void checkWebPricePackage() {
        // The loading dialog is created once and reused by this request and by getAlipayParam.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(this, "请求中…");
        }
        mLoadingDialog.show();
        HttpEqClient.get("/neas2/v1/licenses", null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                Toast.makeText(AuthoParforActivity.this, "请求套餐失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // Without packages there is nothing to price or order, so the pay button's
                // listener is removed and payment cannot start on this screen.
                findViewById(R.id.goto_payfor_btn).setOnClickListener(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Each element becomes a package from license_id, duration, sale_price and
                // old_price. When several are marked is_default the last one stays selected, and
                // best_price marks the highlighted package.
                JSONArray jsonArray = JSONArray.parseArray(responseString);
                int len = jsonArray.size();
                JSONObject jsonObject;
                PricePackageAdapter.PricePackage aPackage;
                boolean hasSelect = false;
                for (int i = 0; i < len; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    aPackage = new PricePackageAdapter.PricePackage();
                    aPackage.id = jsonObject.getIntValue("license_id");
                    aPackage.duration = jsonObject.getIntValue("duration");
                    aPackage.discountPrice = jsonObject.getFloatValue("sale_price");
                    aPackage.oldPrice = jsonObject.getFloatValue("old_price");
                    if (jsonObject.getBooleanValue("is_default")) {
                        mPackageAdapter.setSelect(aPackage.id);
                        hasSelect = true;
                    }
                    if (jsonObject.getBooleanValue("best_price")) {
                        mPackageAdapter.setBestPriceId(aPackage.id);
                    }

                    mPricePackageList.add(aPackage);
                }
                // With no default in the response the first package is selected, so changeValidity
                // always has a selection once the list is non-empty.
                if (!hasSelect && mPricePackageList.size() > 0) {
                    mPackageAdapter.setSelect(mPricePackageList.get(0).id);
                }
                mPackageAdapter.notifyDataSetChanged();
                // Reprices only after the list and selection are in place, then sizes the
                // container to the final package count.
                changeValidity();
                setLinearLayoutHeight();
            }
        });
    }

    /**
     * 请求阿里的支付参数
     */
    private void getAlipayParam() {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(this, "请求中…");
        }
        mLoadingDialog.show();
        RequestParams params = new RequestParams();
        // Add-seats sends only number, renewal only license_id, and opening sends both; the two
        // package modes require a selection from the adapter.
        if (mType == TYPE_PAYFORMANSIZE) {
            params.add("number", mMansizeCountEt.getText().toString());
        }else if (mType == TYPE_PAYFORPROFESSIONAL) {
            params.add("license_id", String.valueOf(mPackageAdapter.getSelect().id));
        }else {
            params.add("license_id", String.valueOf(mPackageAdapter.getSelect().id));
            params.add("number", mMansizeCountEt.getText().toString());
        }
        // Posts the order to the URL built for this corporation's id; a failure only shows a toast
        // and leaves the screen open.
        HttpEqClient.post(HttpEqClient.getGrentCorpUrl(corporation.getCorp_id()), params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                Toast.makeText(AuthoParforActivity.this, "请求失败，请稍后再试" , Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                JSONObject resultObj = JSON.parseObject(responseString);
                // A response that is not a JSON object, or one without alipay_param, stops here
                // and nothing is paid.
                if (resultObj == null || !resultObj.containsKey("alipay_param")) {
                    Toast.makeText(AuthoParforActivity.this, "请求失败，请稍后再试" , Toast.LENGTH_SHORT).show();
                    return;
                }
                // The whole response is kept because number and end are read from it after
                // payment.
                new SendAlipayAsync(resultObj).execute();
            }
        });
    }

    // Inner class, so it holds the activity for the PayTask context and for the callbacks in
    // onPostExecute.
    class SendAlipayAsync extends AsyncTask<Void, Void, String> {
        private JSONObject payInfo;

        public SendAlipayAsync(JSONObject payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        protected String doInBackground(Void... params) {
            // PayTask.pay blocks until the payment flow ends, which is why it runs in
            // doInBackground; the returned string is parsed by PayResult on the main thread.
            PayTask alipay = new PayTask(AuthoParforActivity.this);
            String result = alipay.pay(payInfo.getString("alipay_param"));
            return result;
        }

        @Override
        protected void onPostExecute(String desc) {
            PayResult payResult = new PayResult(desc);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // The seat count and end time come from the order response, not from the input
                // field.
                grantSuccess(payInfo.getString("number"), payInfo.getLongValue("end"));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                grantSuccess(payInfo.getString("number"), payInfo.getLongValue("end"));

            } else {
                Toast.makeText(AuthoParforActivity.this, "支付失败" , Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * 授权成功后的回掉
     */
    private void grantSuccess(final String manSize, final long endTime) {
        // Posted on money_content_tv's handler to wait one second before setting the result and
        // closing the screen.
        money_content_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("manSize", manSize);
                intent.putExtra("endTime", endTime);
                intent.putExtra(INTENT_TYPE, mType);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 1000);
    }
}
