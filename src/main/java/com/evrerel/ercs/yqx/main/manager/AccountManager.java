/*
 * Holds the signed-in account as a lazily created singleton, along with the state around it. That
 * state is the encrypted phone and token values in shared preferences and the per-corporation
 * feature switches read from the login corporation's JSON config. It also makes the server calls
 * that change the profile, the password or corporation membership. Remote calls return nothing to
 * the caller; each outcome is posted on the EventBus as an event that carries 0 for success or 1
 * for failure. While the access token is being refreshed a flag is set, and requests parked
 * through saveHttp in that window are replayed or failed together when the refresh answers.
 */
package com.evrerel.ercs.yqx.main.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.chat.event.AdminApproveEvent;
import com.evrerel.ercs.biz.chat.event.AdminApproveOperateEvent;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.setting.manager.SettingManager;
import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.HttpUtils;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.tech.net.temphttp.http.client.HttpRequest;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.main.CorpJoinEvent;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.app.event.main.FullScreenEvent;
import com.evrerel.ercs.yqx.app.event.main.GetCorpEvent;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.bean.Corporation;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONArray;

public class AccountManager {
    private final static String TAG = "AccountManager";
    /**
     * Cached current account; getAccount reloads it from preferences whenever it is null, so
     * clearing it forces the next read to go back to storage.
     */
    private Account account = null;
    /**
     * Preference keys under which already stored values are read, so they must stay as they are
     * for existing data to be found.
     */
    private static final String SP_ACCESS_TOKEN = "yiqi1";
    private static final String SP_REFRESH_TOKEN = "yiqi2";
    private static final String SP_PHONE = "phone";

    private static AccountManager instance = null;

    private AccountManager() {

    }

    /**
     * Double-checked under the same class lock as getInstance, so two threads arriving together
     * load the account from preferences only once.
     */
    public Account getAccount() {
        if (account == null) {
            synchronized (AccountManager.class) {
                if (account == null) {
                    MyLogger.getLogger(TAG).e("AccountManager default account is null ,so get from sharedPreference");
                    // Whatever getAccountFromSp returns is cached; if that is null, the next call
                    // goes through this check and tries the load again.
                    account = Account.getAccountFromSp();
                }
            }
        }
        return account;
    }

    /**
     * Replaces only the in-memory copy and persists nothing; passing null makes the next
     * getAccount reload from preferences.
     */
    public void setAccount(Account loginAccount) {
        this.account = loginAccount;
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reloads unconditionally, dropping in-memory changes such as the name set by
     * updateAccountName or the phone set by updateAccountTel.
     */
    public void initAccount() {
        account = Account.getAccountFromSp();
    }

    public void removeDefaultAccout() {
        // Going through getAccount means an account that is stored but not yet loaded is still
        // loaded and deleted, not skipped.
        Account account = AccountManager.getInstance().getAccount();
        if (account != null) {
            account.delete();
        }
        AccountManager.getInstance().setAccount(null);
    }

    /**
     * Returns the stored phone number, decrypted; falls back to the per-user account preferences.
     */
    public String getPhone() {
        // The global preferences hold the encrypted copy written by setPhone; when it is absent,
        // the per-uid "username_new" value is returned as stored, without decryption.
        String phone = RCSApp.getInstance().getPreferences().getString(SP_PHONE, "");
        if (TextUtils.isEmpty(phone)) {
            phone = SharedAccountPrefUtil.getString("" + Initor.getUid(), "username_new", "");
        } else {
            try {
                // On a decryption failure the stored string is returned unchanged, which matches
                // setPhone storing plain text when encryption fails.
                phone = DESEncrypt_iv.decrypt(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return phone;
    }

    /**
     * Stores the phone number encrypted; stores it as is if encryption fails.
     *
     * @param phone
     */
    public void setPhone(String phone) {
        String desEncryptPhone;
        try {
            desEncryptPhone = DESEncrypt_iv.encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            desEncryptPhone = phone;
        }
        // commit writes synchronously, so a getPhone that follows on any thread sees the new
        // value.
        RCSApp.getInstance().getPreferences().edit().putString(SP_PHONE, desEncryptPhone).commit();
    }


    public String getAccess_token() {
        // The UserInfoSP token wins; the old encrypted preference key is read only when that token
        // is empty.
        String token = UserInfoSP.getToken();
        if (TextUtils.isEmpty(token)) {
            token = getOldAccess_token();
        }
        return token;
    }

    /**
     * Reads the encrypted access token from the old preference key.
     */
    private String getOldAccess_token() {
        String token = RCSApp.getInstance().getPreferences().getString(SP_ACCESS_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            try {
                // If decryption throws, the raw stored string is returned as the token.
                token = DESEncrypt_iv.decrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    public void setAccess_token(String access_token) {
    }

    public String getRefresh_token() {
        // Read as stored with no decryption, unlike the access token; autoRefreshAccessToken sends
        // this value.
        String token = RCSApp.getInstance().getPreferences().getString(SP_REFRESH_TOKEN, "");
        return token;
    }

    public void setRefresh_token(String refresh_token) {
    }

    public String getHelpAndFeedBackUrl() {
        String feedBack = "https://service.example:9109/nems_website/help/QA/index.html";
        // Any failure leaves the default in place, including a NullPointerException from a missing
        // account or corporation, malformed JSON, or a missing or empty "feedback" key.
        try {
            String configInfo = getAccount().getLoginCorporation().getConfigInfo();
            if (!TextUtils.isEmpty(configInfo)) {
                JSONObject configInfoJson = JSON.parseObject(configInfo);
                if (!TextUtils.isEmpty(configInfoJson.getString("feedback"))) {
                    feedBack = configInfoJson.getString("feedback");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feedBack;
    }

    public String[] getConfTels() {
        try {
            String telephones = getAccount().getLoginCorporation().getZqTelePhone();
            if (!TextUtils.isEmpty(telephones)) {
                // A comma-separated value such as "a,b" yields two entries; when the value is
                // unset or the lookup throws, null is returned rather than an empty array, so
                // callers must check for null.
                return telephones.split(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPafsUrl() {
        String pafs = "https://service.example:9109/pafs/";
        try {
            // Unlike the feedback lookup, the account and corporation are checked explicitly here,
            // and the default is kept when either is missing.
            if (getAccount() != null && getAccount().getLoginCorporation() != null) {
                String configInfo = getAccount().getLoginCorporation().getConfigInfo();
                if (!TextUtils.isEmpty(configInfo)) {
                    JSONObject configInfoJson = JSON.parseObject(configInfo);
                    if (!TextUtils.isEmpty(configInfoJson.getString("pafs"))) {
                        pafs = configInfoJson.getString("pafs");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pafs;
    }

    /**
     * Reads the digit at the 1-based position {@code index} of the corporation's "switches" config.
     *
     * @return the switch value; 1 when it can't be read
     */
    private int getSwitches(int index) {
        // Defaults to 1, so any switch that can't be read counts as enabled by the flag methods
        // below.
        int toggle = 1;
        try {
            String configInfo = getAccount().getLoginCorporation().getConfigInfo();
            if (!TextUtils.isEmpty(configInfo)) {
                String switches = JSON.parseObject(configInfo).getString("switches");
                // Example: switches "1011" with index 2 gives substring(1, 2) = "0", which parses
                // to 0. An index past the end, a missing "switches" key (null) or a non-digit
                // character throws, and the result stays 1.
                toggle = Integer.parseInt(switches.substring(index - 1, index));
            }
        } catch (Exception e) {
        }
        return toggle;
    }

    public boolean isShowTeleConf() {
        return false;
    }

    public boolean isPCshowManagerEntrance() {
        // Each flag reads one 1-based position of the switches string and is on only for the digit
        // 1; positions 1, 3 to 10 and 14 are read here.
        return getSwitches(10) == 1;
    }

    public boolean isUploadLog() {
        return getSwitches(9) == 1;
    }

    public boolean isModifyPassword() {
        return getSwitches(8) == 1;
    }

    public boolean isEditAccountTel() {
        return getSwitches(7) == 1;
    }

    public boolean isEditTeamName() {
        return getSwitches(6) == 1;
    }

    public boolean isEditTeamMember() {
        return getSwitches(5) == 1;
    }

    public boolean isShowAccountBuy() {
        return getSwitches(4) == 1;
    }

    public boolean isShowTelBuy() {
        return getSwitches(3) == 1;
    }

    public boolean isEditTeamDelete() {
        return false;
    }

    public boolean isAddTeamMember() {
        return getSwitches(1) == 1;
    }

    public boolean isTeamCanCreate() {
        return false;
    }

    public boolean isTeamCanQuit() {
        return false;
    }

    public boolean isShareVisible() {
        return getSwitches(14) == 1;
    }

    public boolean isTeamCantEdit() {
        // Because isEditTeamDelete and isTeamCanQuit always return false, the result depends only
        // on switches 6, 5, 4 and 3, and it is true only when all four are off.
        return !isEditTeamName() && !isEditTeamMember() && !isShowAccountBuy()
                && !isShowTelBuy() && !isEditTeamDelete() && !isTeamCanQuit();
    }

    /**
     * Records the corporation update time and, for admins of an active corporation whose license
     * ends within a week, posts a one-time full screen notice.
     */
    public void setUpdateCorporationTime() {
        // Needs a loaded account with a login corporation; nothing here catches the
        // NullPointerException otherwise. The timestamp key is prefixed with the corporation id,
        // so each corporation keeps its own time.
        RCSApp.getInstance().getPreferences().edit().putLong(getAccount().getLoginCorporation().getCorp_id() + "_UPDATE_CORPORATION_TIME", System.currentTimeMillis()).commit();
        Corporation corporation = AccountManager.getInstance().getAccount().getLoginCorporation();
        if ("ACTIVE".equals(corporation.getStatus()) && corporation.isAdministrator()) {
            String license = corporation.getLicense();
            // "end" is compared against System.currentTimeMillis, so it is epoch milliseconds;
            // fastjson's getLongValue gives 0 for a missing key, which makes deday negative, and
            // no notice is shown.
            long endTime = JSONObject.parseObject(license).getLongValue("end");
            long deday = endTime - System.currentTimeMillis();
            // 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. Example: an end three days
            // ahead gives deday of about 259,200,000, so the notice shows if this corporation's
            // shown flag is still false.
            if (deday <= 7 * 24 * 60 * 60 * 1000 && deday > 0 && RCSApp.getInstance().getPreferences().getBoolean(getAccount().getLoginCorporation().getCorp_id() + "_SHOW_GRANT_LASTACTIVE", false) == false) {
                EventBus.getDefault().post(new FullScreenEvent(1));
                // The flag is stored per corporation after posting, so the notice appears at most
                // once for each corporation, even across restarts.
                RCSApp.getInstance().getPreferences().edit().putBoolean(getAccount().getLoginCorporation().getCorp_id() + "_SHOW_GRANT_LASTACTIVE", true).commit();
            }
        }
    }

    /**
     * @param bytes    image data
     * @param fileName file name
     */
    public void uploadAccountPortrait(final byte[] bytes, final String fileName) {
        // The upload and the local contact update run on a pool thread, not on the caller's
        // thread, and the outcome arrives only as a CreateResponseEvent.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    User.UploadCorpUserAvatarResponse uploadAvatarResponse = SettingManager.getInstance().updateCorpAvatar(bytes, fileName);
                    MyLogger.getLogger(TAG).d("AccountManager:uploadAccountPortrait:Success,orig url:" + uploadAvatarResponse.getOriginalLink());
                    MyLogger.getLogger(TAG).d("AccountManager:uploadAccountPortrait:Success,thum url:" + uploadAvatarResponse.getThumbnailLink());
                    // Copies the new links into the locally stored contact so the avatar shows
                    // without a refetch; if no contact row exists, only the event is posted.
                    Contact contact = ContactDaoHelper.getInstance().getContactByUid(getAccount().getUserId());
                    if (contact != null) {
                        contact.setThumb(uploadAvatarResponse.getThumbnailLink());
                        contact.setCover(uploadAvatarResponse.getOriginalLink());
                        ContactDaoHelper.getInstance().updateData(contact);
                    }
                    // Only LCException is caught, so other runtime exceptions end the task without
                    // posting any event.
                    EventBus.getDefault().post(new CreateResponseEvent(0, ""));
                } catch (LCException e) {
                    e.printStackTrace();
                    MyLogger.getLogger(TAG).e("AccountManager:uploadAccountPortrait:failure" + e);
                    EventBus.getDefault().post(new CreateResponseEvent(1, ""));
                }
            }
        });
    }

    /**
     * @param file image file, deleted after a successful upload
     */
    @Deprecated
    public void uploadAccountPortrait(File file) {
        try {
            // Runs on the caller's thread; the file is deleted only after the upload returns, so
            // it is kept when the upload throws.
            SettingManager.getInstance().updateCorpAvatar(CommonUtils.getBytes(file.getAbsolutePath()), file.getName());
            file.delete();
            MyLogger.getLogger(TAG).e("AccountManager:uploadAccountPortrait:Success");
            EventBus.getDefault().post(new CreateResponseEvent(0, ""));
        } catch (LCException e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).d("AccountManager:uploadAccountPortrait:failure" + e);
            EventBus.getDefault().post(new CreateResponseEvent(1, ""));
        }
    }

    public void updateAccountName(String name) {
        try {
            // The server change comes first; the in-memory account and local contact are touched
            // only if it doesn't throw. Both outcomes post AccountUpdateEvent with first argument
            // 1, and a second argument of 0 or 1 for success or failure.
            SettingManager.getInstance().changeCorpUserName(name, null);
            AccountManager.getInstance().getAccount().setName(name);
            Contact contact = ContactDaoHelper.getInstance().getDataById(AccountManager.getInstance().getAccount().getUserId());
            if (contact != null) {
                contact.setName(name);
                ContactDaoHelper.getInstance().updateData(contact);
            }
            EventBus.getDefault().post(new AccountUpdateEvent(1, 0));
            MyLogger.getLogger(TAG).d("AccountManager:updateAccountName:Success");
        } catch (LCException e) {
            MyLogger.getLogger(TAG).d("AccountManager:updateAccountName:failure [" + e.getErrorCode() + "]" + e.getDescription());
            EventBus.getDefault().post(new AccountUpdateEvent(1, 1));
            e.printStackTrace();
        }
    }

    public void updateAccountTel(String tel, String code) {
        try {
            // On success both the account object and the encrypted preference copy are updated, so
            // getPhone returns the new number. A failure event carries the server's description.
            SettingManager.getInstance().changePhone(tel, code);
            AccountManager.getInstance().getAccount().setPhone(tel);
            AccountManager.getInstance().setPhone(tel);
            EventBus.getDefault().post(new CreateResponseEvent(0, ""));
            MyLogger.getLogger(TAG).e("AccountManager:updateAccountTel:Success ");
        } catch (LCException e) {
            MyLogger.getLogger(TAG).d("AccountManager:updateAccountTel:failure [" + e.getErrorCode() + "]" + e.getDescription());
            EventBus.getDefault().post(new CreateResponseEvent(1, e.getDescription()));
        }
    }


    /**
     * Changes the password using the old password if given, otherwise the SMS verification code.
     */
    public void updateAccountPsw(String psw, String oldPass, String viriCode) {
        try {
            // The old password takes precedence when both the old password and the SMS code are
            // given.
            if (!TextUtils.isEmpty(oldPass)) {
                SettingManager.getInstance().changePasswd(psw, oldPass);
            } else if (!TextUtils.isEmpty(viriCode)) {
                SettingManager.getInstance().changePasswdViaSMS(psw, viriCode);
            }
            EventBus.getDefault().post(new CreateResponseEvent(0, ""));
            MyLogger.getLogger(TAG).e("AccountManager:updateAccountPsw:Success");
        } catch (LCException e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).d("AccountManager:updateAccountPsw:failure [" + e.getErrorCode() + "]" + e.getDescription());
            EventBus.getDefault().post(new CreateResponseEvent(1, e.getDescription()));
        }
    }

    public void verifyCodeCheck(String tel, String verify_code) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("to", tel);
        try {
            // The code is sent encrypted; if encryption throws, both code and code_type are left
            // out because they are added in the same try, and only "to" is sent.
            params.addQueryStringParameter("code", DESEncrypt_iv.encrypt(verify_code));
            params.addQueryStringParameter("code_type", "6");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils http = HttpUtils.getInstance();
        http.send(HttpRequest.HttpMethod.GET,
                HttpEqClient.getHttpAppServer() + "/neas2/v1/msgs/verify_code",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        // Any response that reaches onSuccess counts as verified; the body isn't
                        // inspected.
                        EventBus.getDefault().post(new CreateResponseEvent(0, ""));
                        MyLogger.getLogger(TAG).e("AccountManager:verifyCodeCheck:Success");

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        MyLogger.getLogger(TAG).d("AccountManager:verifyCodeCheck:failure [" + error.getExceptionCode() + "]" + msg);
                        EventBus.getDefault().post(new CreateResponseEvent(1, ""));
                    }
                });
    }

    public void getCorplistByContacts(String json, String tel) {
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        // The phones value is a JSON array string such as getPhoneContacts builds; the raw
        // response body goes into GetCorpEvent for both outcomes.
        requestParams.add("phones", json);
        requestParams.add("my_phone", tel);
        HttpEqClient.post("/neas2/v1/users/grouping", requestParams,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        MyLogger.getLogger(TAG).e("AccountManager:getCorlistByContacts:Success\uff1a" + responseString);
                        EventBus.getDefault().post(new GetCorpEvent(0, responseString));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        EventBus.getDefault().post(new GetCorpEvent(1, responseString));
                        MyLogger.getLogger(TAG).d("AccountManager:getCorlistByContacts:failure [" + statusCode + "]" + responseString);
                    }

                });
    }

    public void  approveJoinCorp(String user_id, final int position) {
        try {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            // The users field is a JSON array with one object, e.g. [{"user_id":"42"}].
            JSONArray jsonArray = new JSONArray();
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("user_id", user_id);
            jsonArray.put(jsonObject);
            requestParams.put("action", "approve");
            requestParams.put("users", jsonArray.toString());
            // Corporation id comes from the login corporation; if building the request throws,
            // including on a missing account, the exception is swallowed and no event is posted.
            HttpEqClient.post("/neas2/v1/corps/" + getInstance().getAccount().getLoginCorporation().getCorp_id() + "/users", requestParams,
                    new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            MyLogger.getLogger(TAG).e("AccountManager:approveJoinCorp:Success\uff1a" + responseString);
                            // AdminApproveOperateEvent arguments: action 0 for approve (1 in
                            // denyJoinCorp), then 0 or 1 for success or failure, the raw body, and
                            // the caller's list position echoed back.
                            EventBus.getDefault().post(new AdminApproveOperateEvent(0, 0, responseString, position));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            EventBus.getDefault().post(new AdminApproveOperateEvent(0, 1, responseString, position));
                            MyLogger.getLogger(TAG).d("AccountManager:approveJoinCorp:failure [" + statusCode + "]" + responseString);
                        }

                    });
        } catch (Exception e) {
        }
    }

    public void denyJoinCorp(String user_id, final int position) {
        try {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            JSONArray jsonArray = new JSONArray();
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("user_id", user_id);
            jsonArray.put(jsonObject);
            // Same request shape as approveJoinCorp; only the action string and the event's first
            // argument differ.
            requestParams.put("action", "deny");
            requestParams.put("users", jsonArray.toString());
            HttpEqClient.post("/neas2/v1/corps/" + getInstance().getAccount().getLoginCorporation().getCorp_id() + "/users", requestParams,
                    new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            MyLogger.getLogger(TAG).e("AccountManager:denyJoinCorp:Success\uff1a" + responseString);
                            EventBus.getDefault().post(new AdminApproveOperateEvent(1, 0, responseString, position));
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            EventBus.getDefault().post(new AdminApproveOperateEvent(1, 1, responseString, position));
                            MyLogger.getLogger(TAG).d("AccountManager:denyJoinCorp:failure [" + statusCode + "]" + responseString);
                        }

                    });
        } catch (Exception e) {
        }
    }

    public void applyJoinCorp(final String corp_id) {
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        // Posts empty params; corp_id is carried in CorpJoinEvent so the listener knows which
        // corporation the answer belongs to.
        HttpEqClient.post("/neas2/v1/user/corps/" + corp_id, requestParams,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        MyLogger.getLogger(TAG).e("AccountManager:applyJoinCorp:Success\uff1a" + responseString);
                        EventBus.getDefault().post(new CorpJoinEvent(0, corp_id));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        EventBus.getDefault().post(new CorpJoinEvent(1, corp_id));
                        MyLogger.getLogger(TAG).d("AccountManager:applyJoinCorp:failure [" + statusCode + "]" + responseString);
                    }

                });
    }

    public void getAdminCheck(String corp_id) {
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        // Lists the corporation's users filtered by the user_state query value; the raw body is
        // handed to listeners in AdminApproveEvent.
        HttpEqClient.get("/neas2/v1/corps/" + corp_id + "/users?user_state=76", requestParams,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        MyLogger.getLogger(TAG).e("AccountManager:getAdminCheck:Success\uff1a" + responseString);
                        EventBus.getDefault().post(new AdminApproveEvent(0, responseString));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        EventBus.getDefault().post(new AdminApproveEvent(1, responseString));
                        MyLogger.getLogger(TAG).d("AccountManager:getAdminCheck:failure [" + statusCode + "]" + responseString);
                    }

                });
    }

    /**
     * Collects the device contacts' phone numbers as a JSON array string.
     *
     * @return
     */
    public String getPhoneContacts() {
        JSONArray jsonArray = new JSONArray();
        ContentResolver resolver = RCSApp.getInstance().getContentResolver();
        // Queries only the NUMBER column of every phone row; Android requires the contacts read
        // permission for this query. Duplicate numbers are kept, and numbers that are empty after
        // formatting are skipped.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(0);
                phoneNumber = formatPhonenum(phoneNumber);
                if (!TextUtils.isEmpty(phoneNumber)) {
                    jsonArray.put(phoneNumber);
                }
            }
            phoneCursor.close();
            return jsonArray.toString();
        }
        // A null cursor yields an empty JSON array instead of null.
        return "[]";
    }

    private String formatPhonenum(String phone) {
        String s = phone;
        // Only the "+86" prefix is removed; other country codes stay. Example: "+86 (010)
        // 1234-5678" becomes "01012345678".
        if (phone.startsWith("+86")) {
            s = phone.substring(3);
        }
        // strip dashes, parentheses and whitespace
        Pattern p = Pattern.compile("-|\\(|\\)|\\s*|\t|\r|\n");
        return p.matcher(s).replaceAll("");
    }
    // Requests that yqx.common's HttpEqClient parks while the access token is being refreshed,
    // replayed once the refresh succeeds and failed with its error otherwise.
    private final java.util.concurrent.atomic.AtomicBoolean refreshToken = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * Each entry is {httpType, url, params, ifModifiedSince, handler, isCompress} in that order;
     * saveHttp and both refresh callbacks index into it by position, so the order must not change.
     */
    private final java.util.List<Object[]> savedHttp = new java.util.ArrayList<Object[]>();

    public boolean isRefreshToken() {
        // Reads true from the start of autoRefreshAccessToken until either of its callbacks runs;
        // the flag tells callers to park a request with saveHttp instead of sending it.
        return refreshToken.get();
    }

    public synchronized void saveHttp(com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.HttpType httpType, String url,
                                      com.loopj.android.http.RequestParams params, long ifModifiedSince,
                                      TextHttpResponseHandler responseHandler, boolean isCompress) {
        // Synchronized with takeSavedHttp and cancelSaveHttp, so adding and draining entries never
        // interleave.
        savedHttp.add(new Object[]{httpType, url, params, ifModifiedSince, responseHandler, isCompress});
    }

    public synchronized void cancelSaveHttp() {
        // Drops parked requests without calling their handlers, so their callers never hear back.
        savedHttp.clear();
    }

    private synchronized java.util.List<Object[]> takeSavedHttp() {
        // Copies the list and clears it under the lock, so handlers run outside the lock; requests
        // parked after the copy stay for a later drain.
        java.util.List<Object[]> list = new java.util.ArrayList<Object[]>(savedHttp);
        savedHttp.clear();
        return list;
    }

    public void autoRefreshAccessToken() {
        MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken");
        // Set before the request goes out, so requests made in the meantime see the refresh as
        // running and can park.
        refreshToken.set(true);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.add("grant_type", "refresh_token");
        params.add("refresh_token", getRefresh_token());
        params.add("client_id", com.evrerel.ercs.yqx.app.RCSConfig.ANDROID_CLIENT_ID);
        com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.post(com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.Account.OAUTH_TOKEN,
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String errorString, Throwable throwable) {
                        // Cleared before draining, so isRefreshToken already reads false while the
                        // failure handlers run.
                        refreshToken.set(false);
                        MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken failed," + errorString);
                        for (Object[] h : takeSavedHttp()) {
                            // Entries without a handler are dropped silently; each handler that is
                            // present gets the refresh's own status, headers and error.
                            if (h[4] != null) {
                                ((TextHttpResponseHandler) h[4]).onFailure(statusCode, headers, errorString, throwable);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Cleared before replaying, so isRefreshToken already reads false while
                        // the parked requests are resent.
                        refreshToken.set(false);
                        MyLogger.getLogger(TAG).e("AccountManager autoRefreshAccessToken success");
                        for (Object[] h : takeSavedHttp()) {
                            // The argument order differs from the stored array: ifModifiedSince
                            // (h[3]) comes before params (h[2]).
                            com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.httpWithVerifToken(
                                    (com.evrerel.ercs.yqx.common.utils.app.HttpEqClient.HttpType) h[0], (String) h[1], (Long) h[3],
                                    (com.loopj.android.http.RequestParams) h[2], (TextHttpResponseHandler) h[4], (Boolean) h[5]);
                        }
                    }
                });
    }
}
