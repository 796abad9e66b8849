/*
 * Fetches chat history and read receipts from an HTTP history server and hands the parsed results
 * to caller callbacks. getChatMessages and getGroupChatMessages validate input and share
 * getHistoryMessage, which builds a JSON POST body and starts a RequestHistoryMsg task;
 * getAckMessages starts a RequestAckMessage task in the same way. Each task's onPostExecute checks
 * the HTTP status, parses a JSON array whose elements are XML message stanzas, and reports through
 * the callback. Both request builders read the shared SdkUtils.myJid and
 * CMChatConfig.ServerConfig, so these must be set before any call.
 */
package com.selrilin.sdk.manager;

import android.text.TextUtils;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.MessageHistory;
import com.selrilin.sdk.utils.MessageParserUtils;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.SdkUtils;
import com.selrilin.sdk.utils.asyncTask.HttpPostTask;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import com.selrilin.sdk.extentions.MessageDeliveryReceipt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class HistoryMessageManager {
    /**
     * Lazily created singleton; getInstance checks it for null once without locking and again
     * inside the class lock, so only one instance is built.
     */
    private static HistoryMessageManager hisMsgManger = null;
    private static final int MAXNUMBERS = 10;
    private static final int DEFAULTNUMBERS = 100;
    /**
     * errorType values given to callbacks: ERROR_RESPONSE for a non-200 ack reply,
     * ERROR_DATA_RESOLVE when either task cannot parse a reply.
     */
    public static int ERROR_RESPONSE = 0;
    public static int ERROR_DATA_RESOLVE = 1;

    private MyLogger logger = MyLogger.getLogger(HistoryMessageManager.class
            .getSimpleName());

    private HistoryMessageManager() {

    }

    protected static HistoryMessageManager getInstance() {
        if (hisMsgManger == null) {
            synchronized (HistoryMessageManager.class) {
                if (hisMsgManger == null) {
                    hisMsgManger = new HistoryMessageManager();
                }
            }
        }
        return hisMsgManger;
    }

    /**
     * 获取个人对话历史
     *
     * @param mHistory
     * @param historyCallback
     * @throws NullPointerException
     * @throws IllegalArgumentException
     */
    public void getChatMessages(MessageHistory mHistory,
                                HistoryMessageCallback historyCallback) {
        // A null history, target name or callback is rejected before any request is built, so
        // later steps can use them without null checks.
        if (mHistory == null || mHistory.getTargetUserName() == null
                || historyCallback == null) {
            throw new NullPointerException();
        }
        // Single chat requires the name to pass SdkUtils.checkUserName, while group chat only
        // requires a non-blank name.
        if (!SdkUtils.checkUserName(mHistory.getTargetUserName())) {
            throw new IllegalArgumentException("targetUserName illegal");
        }

        getHistoryMessage(0, mHistory, historyCallback);
    }

    /**
     * 获取群组对话历史
     *
     * @param mHistory
     * @param historyCallback
     * @throws NullPointerException
     * @throws IllegalArgumentException
     */
    public void getGroupChatMessages(MessageHistory mHistory,
                                     HistoryMessageCallback historyCallback) {
        if (mHistory == null || mHistory.getTargetUserName() == null
                || historyCallback == null) {
            throw new NullPointerException();
        }
        if (TextUtils.isEmpty(mHistory.getTargetUserName().trim())) {
            throw new IllegalArgumentException("targetUserName illegal");
        }
        getHistoryMessage(1, mHistory, historyCallback);
    }

    // type = 0 ,single chat
    // type = 1,group chat
    private void getHistoryMessage(int type, MessageHistory mHistory,
                                   HistoryMessageCallback historyCallback) {
        // The target name is sent with the app key applied by SdkUtils.getStringWithAppkey, not as
        // the caller passed it.
        String jid = SdkUtils.getStringWithAppkey(mHistory.getTargetUserName());
        // A count of zero or less is reported as Error(3000, -1) and no request is sent.
        if (mHistory.getCount() <= 0) {
            //消息数量不正确
            historyCallback.Error(3000, -1);
        } else {
            // Takes the text before "@" plus the service name; for example, with myJid "u1@host/x"
            // and service name "host", split gives ["u1", "/x"] and from is "u1".
            String from = SdkUtils.myJid.split("@"
                    + CMChatConfig.ServerConfig.xmppServiceName)[0];

            RequestHistoryMsg rhm = new RequestHistoryMsg(historyCallback);
            String url = CMChatConfig.ServerConfig.getHistoryServerAddress(type);
            JSONObject js = new JSONObject();
            try {
                // type selects the key: "to" for a single chat, "group" for a group chat; the
                // value of type also picks the server URL.
                if (type == 0) {
                    js.put("to", jid);

                } else if (type == 1) {
                    js.put("group", jid);
                }
                js.put("from", from);
                // begin and end are sent only when positive, so a guid of zero or less leaves that
                // bound out of the request.
                if (mHistory.getBeginGuid() > 0) {
                    js.put("begin", mHistory.getBeginGuid());
                }
                if (mHistory.getEndGuid() > 0) {
                    js.put("end", mHistory.getEndGuid());
                }
                js.put("limit", mHistory.getCount());
                // direction is sent as the string "1" when inverse and "0" otherwise; includebegin
                // is added only when isInclude is true.
                js.put("direction", mHistory.isInverse() ? "1" : "0");
                if (mHistory.isInclude()) {
                    js.put("includebegin", "1");
                }
                rhm.addJsonEntity(js.toString());
                rhm.addHeadValuePair("Content-Type", "application/json");
                logger.i("url:" + url + "," + js.toString());
                // With an empty URL the task is never executed, so no callback method is called.
                if (!TextUtils.isEmpty(url)) {
                    rhm.execute(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Posts the read-receipt query and turns the reply into a map from sender address to the
     * highest read guid seen.
     */
    class RequestAckMessage extends HttpPostTask {
        private AckMessageCallback mCallback;

        public RequestAckMessage(AckMessageCallback callback) {
            this.mCallback = callback;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            logger.i("返回结果：" + result + ",响应码：" + getResponseCode());

            // Any status other than 200 is reported as Error(ERROR_RESPONSE, status) without
            // reading the body.
            if (getResponseCode() != 200) {
                mCallback.Error(ERROR_RESPONSE, getResponseCode());

            } else {
                // LinkedHashMap keeps senders in the order they first appear in the reply.
                HashMap<String, Long> items = new LinkedHashMap<String, Long>();
                JSONArray json;
                try {
                    json = new JSONArray(result);
                    if (json.length() > 0) {
                        String from = "";
                        try {

                            for (int i = 0; i < json.length(); i++) {
                                // Each array element is a separate XML string, so a new
                                // namespace-aware parser is made for every element.
                                XmlPullParserFactory factory = XmlPullParserFactory
                                        .newInstance();
                                XmlPullParser pullParser = factory
                                        .newPullParser();
                                pullParser.setFeature(
                                        XmlPullParser.FEATURE_PROCESS_NAMESPACES,
                                        true);
                                pullParser.setInput(new StringReader(json
                                        .get(i).toString()));
                                int event = pullParser.getEventType();

                                // Walks every event of the element; only <message> start tags are
                                // handed to PacketParserUtils.parseMessage.
                                while (event != XmlPullParser.END_DOCUMENT) {
                                    if (event == XmlPullParser.START_TAG) {
                                        if (pullParser.getName().equals(
                                                "message")) {

                                            Message msg = PacketParserUtils
                                                    .parseMessage(pullParser);

                                            from = SdkUtils
                                                    .getAddressFromString(
                                                            msg.getFrom(), false);
                                            // A stanza without a "received" extension in
                                            // "urn:xmpp:receipts" leaves dr null, and the
                                            // resulting exception is turned into
                                            // Error(ERROR_DATA_RESOLVE, -1) by the catch below.
                                            MessageDeliveryReceipt dr = (MessageDeliveryReceipt) msg
                                                    .getExtension("received",
                                                            "urn:xmpp:receipts");
                                            if (dr
                                                    .getReceiptType()
                                                    .equals("readed")) {
                                                // Keeps the largest guid per sender; for guids 3
                                                // then 5 from one sender, 3 is stored and then
                                                // replaced by 5, while 5 then 3 keeps 5.
                                                if (items.get(from) == null
                                                        || items.get(from) < new Long(
                                                        dr.getGuid())) {// 如果是重复的，替换
                                                    // 消息
                                                    items.put(from, new Long(
                                                            dr.getGuid()));
                                                }
                                            }

                                        }
                                    }
                                    event = pullParser.next();
                                }

                            }
                            // Success is called only after all elements are parsed; any exception
                            // on the way, including one thrown by Success, reaches the catch and
                            // calls Error.
                            mCallback.Success(items);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mCallback.Error(ERROR_DATA_RESOLVE, -1);
                        }
                    } else {
                        // An empty array is a success with an empty map.
                        mCallback.Success(items);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    mCallback.Error(ERROR_DATA_RESOLVE, -1);
                }

            }

        }
    }

    /**
     * 获取单人已读历史消息
     *
     * @param targetUserName
     * @param mCallback
     */
    public void getAckMessages(String targetUserName,
                               AckMessageCallback mCallback) {
        // Only the callback is required; a null targetUserName simply leaves "to" out of the
        // request.
        if (mCallback == null) {
            throw new NullPointerException();
        }
        String from = SdkUtils.myJid.split("@" + CMChatConfig.ServerConfig.xmppServiceName)[0];

        // -1 selects the read-receipt URL, as opposed to 0 and 1 used for chat history.
        String url = CMChatConfig.ServerConfig.getHistoryServerAddress(-1);
        RequestAckMessage rhm = new RequestAckMessage(mCallback);
        JSONObject js = new JSONObject();
        try {
            js.put("from", from);
            if (targetUserName != null) {
                if (!SdkUtils.checkUserName(targetUserName)) {
                    // This exception is not a JSONException, so it passes the catch below and
                    // reaches the caller.
                    throw new IllegalArgumentException(targetUserName + "，输入用户名不合法");
                }
                js.put("to", SdkUtils.getStringWithAppkey(targetUserName));
            }

            rhm.addJsonEntity(js.toString());
            rhm.addHeadValuePair("Content-Type", "application/json");
            logger.i("url:" + url + "," + js.toString());
            if (!TextUtils.isEmpty(url)) {
                rhm.execute(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the history query and converts each XML element of the reply into a CMMessage.
     */
    private class RequestHistoryMsg extends HttpPostTask {
        private HistoryMessageCallback callback;

        public RequestHistoryMsg(HistoryMessageCallback historyCallback) {
            this.callback = historyCallback;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            logger.i("getResponseCode():" + getResponseCode() + ",返回结果：" + result);

            // Any status other than 200 is reported as Error(3001, status), not ERROR_RESPONSE.
            if (getResponseCode() != 200) {
                callback.Error(3001, getResponseCode());
            } else if (getResponseCode() == 200 && result.equals("[]")) {// 已经请求完所有的消息
                callback.RequestedAll();

            } else {
                List<CMMessage> msgList = new ArrayList<CMMessage>();
                JSONArray json;
                try {
                    json = new JSONArray(result);
                    for (int i = 0; i < json.length(); i++) {
                        // Elements for which resovleMessageXML returns null are dropped, so a
                        // reply where every element fails becomes RequestedAll rather than Error.
                        CMMessage tem = MessageParserUtils.resovleMessageXML(json
                                .get(i).toString());

                        if (tem != null) {
                            msgList.add(tem);
                        }

                    }
                    if (msgList.size() > 0) {
                        // 成功获取列表
                        callback.Success(msgList);
                    } else {
                        // 已经请求完所有的消息
                        callback.RequestedAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.Error(ERROR_DATA_RESOLVE,-1);
                }

            }

        }

    }

    /**
     * Results of a history request: errorType is 3000, 3001 or ERROR_DATA_RESOLVE, and response is
     * the HTTP status or -1.
     */
    public interface HistoryMessageCallback {
        /**
         * 发生错误
         *
         * @param errorType
         * @param response
         */
        void Error(int errorType, int response);

        /**
         * 请求端已经没有消息了 ，说明拿到了所有最新的消息
         */
        void RequestedAll();

        /**
         * 成功获取到列表
         *
         * @param mList
         */
        void Success(List<CMMessage> mList);
    }

    /**
     * Results of a read-receipt request; Success receives sender addresses mapped to their highest
     * read guid.
     */
    public interface AckMessageCallback {
        /**
         * 发生错误
         *
         * @param errorType
         * @param response
         */
        void Error(int errorType, int response);

        /**
         * 请求成功回调
         */
        void Success(HashMap<String, Long> list);
    }
}
