/*
 * Talks to the business-card REST endpoints and reports every result through the default EventBus
 * rather than by return values. Each public method builds RequestParams from the logged-in account
 * held by AccountManager, sends one asynchronous request through HttpEqClient, and posts either a
 * list, upload, or confirm event on success or an ErrorEvent on failure, so callers must subscribe
 * before calling. Outgoing card fields are mostly passed through DESEncrypt_iv first. Incoming
 * JSON is turned into CardContact objects by parseCard, which also completes relative image paths
 * via getUrl and fills in the pinyin of the name.
 */
package com.evrerel.ercs.yqx.businesscard;

import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.util.data.PinYinUtility;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardConfirmEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardUploadEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.GetListEvent;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCardManager {
    private static final String TAG = "BusinessCardManager";

    /**
     * Shared instance, created by the first getInstance call and returned unchanged by every later
     * call; the class keeps no other state.
     */
    static BusinessCardManager instance = null;

    public static BusinessCardManager getInstance() {
        // There is no locking here, so the create-once behaviour only follows from calls made on
        // one thread.
        if (instance == null)
            instance = new BusinessCardManager();
        return instance;
    }

    private BusinessCardManager() {
    }

    /**
     * 获得名片列表
     */
    public void getBizCardList() {
        RequestParams params = new RequestParams();
        String corp_id = null;
        try {
            // If any link in the account chain throws, corp_id stays null and is put into the
            // params as null; the user id in the URL on the next line is read outside any try, so
            // a missing account makes this method throw instead.
            corp_id = "" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("corp_id", corp_id);
        // The path takes the account's user id, so "/neas2/v1/bizCard/42/all" would be requested
        // for user id 42, with corp_id as a query parameter.
        HttpEqClient.get(String.format("/neas2/v1/bizCard/%1$s/all", AccountManager.getInstance().getAccount().getUserId()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:getBizCardList:failure [" + statusCode + "]" + responseString);
                // The returned text is not used; only the generic ErrorEvent below reaches
                // listeners, with an empty message.
                HttpEqClient.getErrorStr(responseString);
                EventBus.getDefault().post(new ErrorEvent(""));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:getBizCardList:success [" + statusCode + "]" + responseString);
                // A null body, or any body parseCardList cannot read (it returns null then), falls
                // through to the ErrorEvent. An empty "bizCard" array still yields an empty list
                // and a GetListEvent.
                if (responseString != null) {
                    List<CardContact> cards = parseCardList(responseString);
                    if (cards != null) {
                        EventBus.getDefault().post(new GetListEvent(cards));
                        return;
                    }
                }
                // 推送错误
                EventBus.getDefault().post(new ErrorEvent(""));
            }
        });
    }

    /**
     * 上传图片并解析所需名片内容
     *
     * @param path 图片路径
     */
    public void uploadPhoto(String path, final int from) {
        // Unlike getBizCardList, this lookup is outside the try, so a missing account or
        // corporation throws to the caller before any request is made.
        String corp_id = "" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
        try {
            // The upload path takes the corporation id first and the user id second, and
            // getAbsoluteUrl turns it into a full URL because uploadFile is given a URL rather
            // than a relative path.
            String url = HttpEqClient.getAbsoluteUrl(String.format("/neas2/v1/bizCard/%1$s/%2$s/upload", corp_id, AccountManager.getInstance().getAccount().getUserId()));
            HttpEqClient.uploadFile(path, url, corp_id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    MyLogger.getLogger(TAG).d("BusinessCardManager:uploadPhoto:failer [" + statusCode + "]" + responseString);
                    HttpEqClient.getErrorStr(responseString);
                    EventBus.getDefault().post(new ErrorEvent(RCSApp.getInstance().getResources().
                            getString(R.string.upload_photo_failed)));
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    // Only logged. For 512 of 2048 bytes it prints 0.25; a totalSize of 0 gives a
                    // float Infinity or NaN, which does no harm here.
                    MyLogger.getLogger(this.getClass().getName()).d("upload progress = " + (float) bytesWritten / totalSize + " total = " + totalSize);
                }


                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    MyLogger.getLogger(TAG).d("BusinessCardManager:uploadPhoto:success [" + statusCode + "]" + responseString);
                    try {
                        // The recognised card must be under "info". A missing key, a non-object
                        // value, or a body that is not JSON throws, and the catch below turns that
                        // into the same upload-failed ErrorEvent used by onFailure.
                        JSONObject object = new JSONObject(responseString);

                        JSONObject cardObj = object.getJSONObject("info");
                        CardContact card = parseCard(cardObj);
                        // from is passed through unchanged so the subscriber can tell which caller
                        // started this upload.
                        EventBus.getDefault().post(new CardUploadEvent(card, from));
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.getDefault().post(new ErrorEvent(RCSApp.getInstance().getResources().
                                getString(R.string.upload_photo_failed)));
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building the URL or starting the upload land here; they
            // are printed and no event is posted, so a listener waiting for a result gets nothing.
            e.printStackTrace();
        }
    }


    /**
     * 上传修改的信息与名片
     *
     * @param newCard 修改的名片
     * @param oldCard 修改前的名片
     */
    public void updateCardContact(CardContact newCard, CardContact oldCard) {
        RequestParams params = new RequestParams();
        // Every field starts as an empty string, so any field whose encryption throws below is
        // still sent, as "", while the other fields go out normally.
        String encrypt_corp_id = "";
        String encrypt_old_phone = "";
        String encrypt_new_phone = "";
        String encrypt_department = "";
        String encrypt_corp_name = "";
        String encrypt_duty = "";
        String encrypt_fix_phone = "";
        String encrypt_corp_address = "";
        String encrypt_fax = "";
        String encrypt_email = "";
        String encrypt_img_small_link = "";
        String encrypt_img_big_link = "";

        try {
            // The old phone comes from oldCard and every other field from newCard; the server gets
            // both phones, and card_id below is also taken from oldCard.
            encrypt_old_phone = DESEncrypt_iv.encrypt(oldCard.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_new_phone = DESEncrypt_iv.encrypt(newCard.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_department = DESEncrypt_iv.encrypt(newCard.getDepartment());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_corp_name = DESEncrypt_iv.encrypt(newCard.getCorpName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_duty = DESEncrypt_iv.encrypt(newCard.getDuty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_fix_phone = DESEncrypt_iv.encrypt(newCard.getFixPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_corp_address = DESEncrypt_iv.encrypt(newCard.getCorpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_fax = DESEncrypt_iv.encrypt(newCard.getFax());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_email = DESEncrypt_iv.encrypt(newCard.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_img_small_link = DESEncrypt_iv.encrypt(newCard.getImg_small_link());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_img_big_link = DESEncrypt_iv.encrypt(newCard.getImg_big_link());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The corporation id is only turned into text here and does not pass through
            // DESEncrypt_iv; if the account chain throws it stays "".
            encrypt_corp_id = AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("card_id", oldCard.getCard_id());
        params.put("corp_id", encrypt_corp_id);
        // name and official_site go out as plain text, unlike the encrypted fields around them.
        params.put("name", newCard.getName());

        params.put("old_phone", encrypt_old_phone);
        params.put("new_phone", encrypt_new_phone);
        params.put("department", encrypt_department);
        params.put("corp_name", encrypt_corp_name);
        params.put("duty", encrypt_duty);
        params.put("fix_phone", encrypt_fix_phone);
        params.put("corp_address", encrypt_corp_address);
        params.put("fax", encrypt_fax);
        params.put("email", encrypt_email);
        params.put("official_site", newCard.getOfficialSite());
        params.put("img_small_link", encrypt_img_small_link);
        params.put("img_big_link", encrypt_img_big_link);
        // add rather than put is used for this flag; it is set to "true" on every update.
        params.add("hide", "true");
        // Sent as a PUT to the update path for the logged-in user id.
        HttpEqClient.put(String.format("/neas2/v1/bizCard/%1$s/update", AccountManager.getInstance().getAccount().getUserId()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:updateCardContact:failure [" + statusCode + "]" + responseString);
                HttpEqClient.getErrorStr(responseString);
                // Both failure paths post a fixed message string rather than the server's response
                // text.
                EventBus.getDefault().post(new ErrorEvent("名片修改失败"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:updateCardContact:success [" + statusCode + "]" + responseString);
                // 返回一个空路径的成功事件
                EventBus.getDefault().post(new CardConfirmEvent(""));
            }
        });
    }


    /**
     * 确认上传名片信息
     *
     * @param cardContact 当前需要上传的名片
     */
    public void uploadCardContact(CardContact cardContact) {
        RequestParams params = new RequestParams();
        // Same scheme as updateCardContact: a failed encryption leaves that field as "" and the
        // request is still sent.
        String encrypt_corp_id = "";
        String encryptedPhone = "";
        String encrypt_department = "";
        String encrypt_corp_name = "";
        String encrypt_duty = "";
        String encrypt_fix_phone = "";
        String encrypt_corp_address = "";
        String encrypt_fax = "";
        String encrypt_email = "";
        String encrypt_img_small_link = "";
        String encrypt_img_big_link = "";

        try {
            // The corporation id is only turned into text, not encrypted, and stays "" if the
            // account chain throws.
            encrypt_corp_id = "" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encryptedPhone = DESEncrypt_iv.encrypt(cardContact.getPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encrypt_department = DESEncrypt_iv.encrypt(cardContact.getDepartment());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            encrypt_corp_name = DESEncrypt_iv.encrypt(cardContact.getCorpName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_duty = DESEncrypt_iv.encrypt(cardContact.getDuty());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_fix_phone = DESEncrypt_iv.encrypt(cardContact.getFixPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_corp_address = DESEncrypt_iv.encrypt(cardContact.getCorpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_fax = DESEncrypt_iv.encrypt(cardContact.getFax());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_email = DESEncrypt_iv.encrypt(cardContact.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_img_small_link = DESEncrypt_iv.encrypt(cardContact.getImg_small_link());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            encrypt_img_big_link = DESEncrypt_iv.encrypt(cardContact.getImg_big_link());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // There is no card_id or old phone here, since this call creates a card rather than
        // changing one. name and official_site go out unencrypted.
        params.put("name", cardContact.getName());
        params.put("corp_id", encrypt_corp_id);
        params.put("phone", encryptedPhone);
        params.put("fix_phone", encrypt_fix_phone);
        params.put("duty", encrypt_duty);
        params.put("department", encrypt_department);
        params.put("corp_name", encrypt_corp_name);
        params.put("corp_address", encrypt_corp_address);
        params.put("fax", encrypt_fax);
        params.put("email", encrypt_email);
        params.put("official_site", cardContact.getOfficialSite());
        params.put("img_small_link", encrypt_img_small_link);
        params.put("img_big_link", encrypt_img_big_link);
        params.add("hide", "true");
        // Sent as a POST to the confirm path of the logged-in user id.
        HttpEqClient.post(String.format("/neas2/v1/bizCard/%1$s/confirm", AccountManager.getInstance().getAccount().getUserId()), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:uploadCardContent:failure [" + statusCode + "]" + responseString);
                HttpEqClient.getErrorStr(responseString);
                EventBus.getDefault().post(new ErrorEvent("名片修改失败"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:uploadCardContent:success [" + statusCode + "]" + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    // A success body without a "card_id" string throws JSONException, which is
                    // reported as an upload failure even though the request itself succeeded.
                    EventBus.getDefault().post(new CardConfirmEvent(object.getString("card_id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ErrorEvent("名片信息上传失败"));
                }
            }
        });
    }

    /**
     * 删除当前名片
     *
     * @param contact 待删除的名片
     */
    public void deleteCard(CardContact contact) {
        // The path uses the card's own user_id, not the logged-in user's id as the other requests
        // do, so a card parsed without "user_id" puts whatever getUser_id returns into the URL.
        String url = String.format("/neas2/v1/bizCard/%1$s/delete", contact.getUser_id());
        RequestParams params = new RequestParams();
        params.put("card_id", contact.getCard_id());
        // Read outside any try, so a missing account or corporation throws before the request is
        // sent.
        String corp_id = "" + AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id();
        params.put("corp_id", corp_id);
        HttpEqClient.delete(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:deleteCard:failure [" + statusCode + "]" + responseString);
                HttpEqClient.getErrorStr(responseString);
                EventBus.getDefault().post(new ErrorEvent("删除失败"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MyLogger.getLogger(TAG).d("BusinessCardManager:deleteCard:success [" + statusCode + "]" + responseString);
                // 删除成功，直接返回一个空路径的事件
                EventBus.getDefault().post(new CardConfirmEvent(""));
            }
        });
    }

    /**
     * 解析名片列表
     */
    private List<CardContact> parseCardList(String responseString) {
        // Returns a list (possibly empty) when the whole body parses, or null when anything fails,
        // which getBizCardList treats as an error.
        List<CardContact> cards = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(responseString);
            // getString followed by new JSONArray accepts "bizCard" either as a real JSON array or
            // as a string holding array JSON. A missing key throws and makes the whole result
            // null.
            JSONArray jArray = new JSONArray(object.getString("bizCard"));
            for (int i = 0; i < jArray.length(); i++) {
                // An element that is not an object fails this cast, and parseCard can throw on a
                // bad field; either one drops the whole list, not just that element.
                JSONObject obj = (JSONObject) jArray.get(i);
                CardContact card = parseCard(obj);
                cards.add(card);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cards = null;
        }
        return cards;
    }


    /**
     * Only keys present in obj are copied, so absent ones keep whatever CardContact starts with.
     * getString turns non-string values into their text, but create_date must be numeric or
     * getLong throws to the caller.
     */
    private CardContact parseCard(JSONObject obj) throws JSONException {
        CardContact card = new CardContact();
        if (obj.has("card_id")) {
            card.setCard_id(obj.getString("card_id"));
        }
        if (obj.has("alternate_phone")) {
            card.setAlterPhone(obj.getString("alternate_phone"));
        }
        if (obj.has("corp_address")) {
            card.setCorpAddress(obj.getString("corp_address"));
        }
        if (obj.has("corp_name")) {
            card.setCorpName(obj.getString("corp_name"));
        }
        if (obj.has("create_date")) {
            card.setCreate_date(obj.getLong("create_date"));
        }
        if (obj.has("duty")) {
            card.setDuty(obj.getString("duty"));
        }
        if (obj.has("email")) {
            card.setEmail(obj.getString("email"));
        }
        if (obj.has("fax")) {
            card.setFax(obj.getString("fax"));
        }
        if (obj.has("fix_phone")) {
            card.setFixPhone(obj.getString("fix_phone"));
        }
        if (obj.has("name")) {
            card.setName(obj.getString("name"));
        }
        if (obj.has("official_site")) {
            card.setOfficialSite(obj.getString("official_site"));
        }
        if (obj.has("phone")) {
            card.setPhone(obj.getString("phone"));
        }
        if (obj.has("user_id")) {
            card.setUser_id(obj.getString("user_id"));
        }
        if (obj.has("department")) {
            card.setDepartment(obj.getString("department"));
        }
        if (obj.has("img_big_link")) {
            // Image links are completed through getUrl so that relative server paths become
            // loadable URLs; other fields are stored exactly as received.
            card.setImg_big_link(getUrl(obj.getString("img_big_link")));
        }
        if (obj.has("img_small_link")) {
            card.setImg_small_link(getUrl(obj.getString("img_small_link")));
        }
        // The pinyin is worked out from the name after all fields are set, so it follows the
        // "name" key, or whatever getName returns when that key is absent.
        String pinyin = PinYinUtility.converterToPinYin(card.getName());
        card.setPinyin(pinyin);
        return card;
    }

    /**
     * 不完整的url需要拼装，否则有些图片会获取不到
     *
     * @param url 需要加载的网络图片url
     * @return 完整的url
     */
    private String getUrl(String url) {
        // "drawable:" values and ones beginning "http:" are kept as they are. An "https:" link
        // fails the first test but matches neither prefix below, so it is also unchanged.
        if (!url.startsWith("http:") && !url.startsWith("drawable:")) {
            if (url.startsWith("/upload/avatar")) {
                // For example, "/upload/avatar/a.png" becomes the configured file address followed
                // by "/upload/avatar/a.png"; any other relative path is returned unchanged.
                url = LCChatConfig.ServerConfig.getFileAddress() + url;
            } else if (url.startsWith("/upload/picture")) {
                url = LCChatConfig.ServerConfig.getFileAddress() + url;
            }
        }
        return url;
    }

    /**
     * 解析本地返回的名片文件结果
     *
     * @param obj 名片的JSON对象
     * @return 解析出的名片
     */
    private CardContact parseCardFromFile(JSONObject obj) throws JSONException {

        // This reads the same card fields as parseCard, but with different keys: "alterPhone"
        // instead of "alternate_phone" and "dept" instead of "department". It reads no create_date
        // and stores image links without passing them through getUrl.
        CardContact card = new CardContact();
        if (obj.has("card_id")) {
            card.setCard_id(obj.getString("card_id"));
        }
        if (obj.has("alterPhone")) {
            card.setAlterPhone(obj.getString("alterPhone"));
        }
        if (obj.has("corp_address")) {
            card.setCorpAddress(obj.getString("corp_address"));
        }

        if (obj.has("corp_name")) {
            card.setCorpName(obj.getString("corp_name"));
        }

        if (obj.has("duty")) {
            card.setDuty(obj.getString("duty"));
        }
        if (obj.has("email")) {
            card.setEmail(obj.getString("email"));
        }
        if (obj.has("fax")) {
            card.setFax(obj.getString("fax"));
        }
        if (obj.has("fix_phone")) {
            card.setFixPhone(obj.getString("fix_phone"));
        }
        if (obj.has("name")) {
            card.setName(obj.getString("name"));
        }
        if (obj.has("official_site")) {
            card.setOfficialSite(obj.getString("official_site"));
        }
        if (obj.has("phone")) {
            card.setPhone(obj.getString("phone"));
        }
        if (obj.has("user_id")) {
            card.setUser_id(obj.getString("user_id"));
        }

        if (obj.has("dept")) {
            card.setDepartment(obj.getString("dept"));
        }
        if (obj.has("img_big_link")) {
            card.setImg_big_link(obj.getString("img_big_link"));
        }
        if (obj.has("img_small_link")) {
            card.setImg_small_link(obj.getString("img_small_link"));
        }
        // As in parseCard, the pinyin is derived last, from the name that was set above.
        String pinyin = PinYinUtility.converterToPinYin(card.getName());
        card.setPinyin(pinyin);
        return card;
    }


}
