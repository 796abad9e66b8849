/*
 * Runs the HTTP calls behind the sign-in feature and reports each outcome as a SigninEvent posted
 * on the default EventBus. Those calls fetch the rules, sign in, read sign-in points, spend points
 * and list past exchanges. Each public method builds a URL on HttpEqClient's app-server base and
 * usually adds the current user's id and phone, read from the IMain module through MediatorHelper.
 * It then fires an asynchronous GET or POST with its own TextHttpResponseHandler. Nothing is
 * returned to the caller: results arrive only as events, each carrying its type, a status code and
 * a payload. Every HTTP failure callback posts status 1 with the text extracted by getErrorStr.
 */
package com.evrerel.ercs.biz.sign.manager;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.sign.bean.ErrorBean;
import com.evrerel.ercs.biz.sign.bean.ExchangeRecordBean;
import com.evrerel.ercs.biz.sign.event.SigninEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One shared object serves all callers; it keeps no per-request state, so overlapping calls do not
 * interfere.
 */
public class ActivityManager {

    private static final String TAG = "ActivityManager";
    private static ActivityManager instance;

    private ActivityManager() {
    }


    /**
     * Creates the object on the first call and hands back that same object on every later call.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                instance = new ActivityManager();
            }
        }

        return instance;
    }

    String responseString =
            "{\"invites\":[{\"confirm\":0,\"invite_time\":1461049673000,\"invitee\":[\"1590078677945346\"],\"name\":\"张三\",\"user_id\":\"1557178917668864\"},{\"confirm\":0,\"invite_time\":1461049371000,\"invitee\":[\"1590078677945346\"],\"name\":\"张三\",\"user_id\":\"1557178917668864\"},{\"confirm\":0,\"invite_time\":1461049673000,\"invitee\":[\"1590078677945348\"],\"name\":\"张三\",\"user_id\":\"1557178917668864\"}]}";

    /**
     * Extracts the error text from a failure body by mapping it onto ErrorBean with fastjson. If
     * parsing throws, for instance on a non-JSON error page, or yields null, the result stays "",
     * so callers can post it without a null check. Otherwise it is whatever the bean's description
     * getter returns.
     */
    private String getErrorStr(String responseString) {
        String errorStr = "";
        try {

            ErrorBean error = JSON.parseObject(responseString, ErrorBean.class);
            if (error != null) {
                errorStr = error.getError_description();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStr;
    }


    /**
     * 获取签到规则
     */
    public void getSignin() {

        StringBuilder sb = new StringBuilder(HttpEqClient.getHttpAppServer());
        sb.append("/neas2/v1/signin/signin_integral_desc");

        RequestParams params = new RequestParams();

        // Both values are read from the IMain module when the request is built, so they belong to
        // whichever user is logged in at that moment; the uid is sent as its string form.
        params.put("userId", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getUid()));
        params.put("phone", MediatorHelper.getModuleApi(IMain.class).getPhone());


        HttpEqClient.get(sb.toString(), params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:failure [" +
                        statusCode + "]" + responseString);
                // Failure events carry status 1 and the error text, which is "" when the body
                // holds no readable error.
                String errorStr = getErrorStr(responseString);
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_SIGNIN, 1, errorStr));
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:succeed [" +
                        statusCode + "]" + responseString);
                try {

                    // The raw JSON body is forwarded unparsed; subscribers to GET_SIGNIN decode it
                    // themselves.
                    EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_SIGNIN, 0, responseString));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 签到
     */
    public void makeSigned() {

        StringBuilder sb = new StringBuilder(HttpEqClient.getHttpAppServer());
        sb.append("/neas2/v1/signin");

        RequestParams params = new RequestParams();

        params.put("userId", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getUid()));
        params.put("phone", MediatorHelper.getModuleApi(IMain.class).getPhone());
        // RequestParams stores the integer 0 as the string "0" in the POST form.
        params.put("type", 0);


        HttpEqClient.post(sb.toString(), params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:failure [" +
                        statusCode + "]" + responseString);
                String errorStr = getErrorStr(responseString);
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.MAKE_SIGNED, 1, errorStr));
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:succeed [" +
                        statusCode + "]" + responseString);
                // Any reply that reaches onSuccess counts as signed in: the body is only logged,
                // never inspected, and the event has no payload.
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.MAKE_SIGNED, 0, null));
            }
        });
    }

    /**
     * 获取签到信息
     */
    public void getSignInfo() {

        StringBuilder sb = new StringBuilder(HttpEqClient.getHttpAppServer());
        sb.append("/neas2/v1/signin/getSigninIntegral");

        RequestParams params = new RequestParams();

        params.put("userId", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getUid()));
        params.put("phone", MediatorHelper.getModuleApi(IMain.class).getPhone());


        HttpEqClient.get(sb.toString(), params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("ActivityManager:getSignInfo:failure [" +
                        statusCode + "]" + responseString);
                String errorStr = getErrorStr(responseString);
                // Same failure pattern as the other calls: status 1 plus the extracted error text
                // under GET_SIGN_INFO.
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_SIGN_INFO, 1, errorStr));
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                MyLogger.getLogger(TAG).d("ActivityManager:getSignInfo:succeed [" +
                        statusCode + "]" + responseString);
                try {
                    // As with the rules call, the raw body is the payload and parsing is left to
                    // the subscriber.
                    EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_SIGN_INFO, 0, responseString));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 兑换
     */
    public void exchange(final int scores) {
        // Spends points to top up the logged-in user's own phone number, read at call time.
        exchange(scores, MediatorHelper.getModuleApi(IMain.class).getPhone());
    }

    /**
     * 兑换, topping up the given phone
     */
    public void exchange(final int scores, final String phone) {

        StringBuilder sb = new StringBuilder(HttpEqClient.getHttpAppServer());
        sb.append("/neas2/v1/signin/doIntegralExchange");

        RequestParams params = new RequestParams();
        // creditCost is the number of points to spend; the phone may differ from the account's
        // own, while userId always names the logged-in user.
        params.put("creditCost", scores);
        params.put("userId", String.valueOf(MediatorHelper.getModuleApi(IMain.class).getUid()));
        params.put("phone", phone);


        HttpEqClient.post(sb.toString(), params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("ActivityManager:exchange:failure [" +
                        statusCode + "]" + responseString);
                String errorStr = getErrorStr(responseString);
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.SCORES_EXCHANGE, 1, errorStr));
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                MyLogger.getLogger(TAG).d("ActivityManager:exchange:succeed [" +
                        statusCode + "]" + responseString);
                try {
                    // A body that is not a JSON object throws here and lands in the catch below,
                    // so no SCORES_EXCHANGE event is posted for it.
                    JSONObject obj = new JSONObject(responseString);
                    // optString gives "" for a missing key, so only an explicit "0" takes the
                    // first branch. For example, {"state":"0"} posts status 1, while {"state":"1"}
                    // or {} posts status 0. Neither event carries a payload.
                    if (obj.optString("state").equals("0")) {
                        EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.SCORES_EXCHANGE, 1, null));
                    } else {
                        EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.SCORES_EXCHANGE, 0, null));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 获取兑换记录
     */
    public void getExchangeRecord() {

        StringBuilder sb = new StringBuilder(HttpEqClient.getHttpAppServer());
        // The path is the API root, the uid, then "/signin/exchange". No query parameters are sent.
        sb.append(HttpEqClient.HTTPRES).append(String.valueOf(MediatorHelper.getModuleApi(IMain.class).getUid()))
                .append("/signin")
                .append("/exchange");


        HttpEqClient.get(sb.toString(), null, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:failure [" +
                        statusCode + "]" + responseString);
                // The failure path still parses the body for an error description, even though
                // this request had no parameters.
                String errorStr = getErrorStr(responseString);
                EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_EXCHANGE_HISTORY_LIST, 1, errorStr));
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                MyLogger.getLogger(TAG).d("ActivityManager:queryInviteRecord:succeed [" +
                        statusCode + "]" + responseString);
                try {
                    // fastjson maps the whole body onto ExchangeRecordBean. A null result or a
                    // parse error posts nothing, so subscribers then see neither success nor
                    // failure.
                    ExchangeRecordBean datas = JSON.parseObject(responseString, ExchangeRecordBean.class);
                    if (datas != null) {
                        // Unlike the other success paths, the payload here is the parsed bean
                        // rather than the raw string.
                        EventBus.getDefault().post(new SigninEvent(SigninEvent.EventType.GET_EXCHANGE_HISTORY_LIST, 0, datas));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

}
