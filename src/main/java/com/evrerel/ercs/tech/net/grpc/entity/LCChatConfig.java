/*
 * Process-wide static settings of the client. ServerConfig resolves the adapter host from a static
 * field or, once a context exists, from SdkInfoSp. It also lazily loads the connect, file and tab3
 * addresses from stored values and derives file-server URLs from them. LCChatGlobalStorage is a
 * lazily made singleton holding the context and the login state that ServerConfig and other
 * helpers read; destory clears that login state between sessions.
 */
package com.evrerel.ercs.tech.net.grpc.entity;

import android.content.Context;
import android.text.TextUtils;

import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;

/**
 * Client settings: the log level, the server addresses and the logged-in user's state.
 */
public class LCChatConfig {

    public static int logLevel = 1;

    /**
     * Where the servers are. customPortHost ("host" or "host:port") is the adapter server that a
     * run points at; a host picked in the login settings is stored and wins over it. The connector
     * (gRPC) and file addresses come from the adapter's answer, stored by LCLogin.
     */
    public static class ServerConfig {
        public static String customPortHost = "";
        private static String connectAddress;
        private static String fileAddress;
        private static String tab3Address;

        public static String getCustomPortHost() {
            // Without a context the stored value cannot be read, so the static field is used
            // directly.
            if (LCChatGlobalStorage.getInstance().getContext() == null) {
                return customPortHost;
            }
            return SdkInfoSp.getHostSite(customPortHost);
        }

        public static void setCustomPortHost(String host) {
            // Updates the field as well as SdkInfoSp, so reads with and without a context agree.
            customPortHost = host;
            SdkInfoSp.setHostSite(host);
        }

        public static String getAdapterConfigAddress() {
            // The login user name is appended as it stands, with no encoding, as the phone
            // parameter; before a login it is the empty string.
            return "http://" + getCustomPortHost() + "/adapter/config?phone="
                    + LCChatGlobalStorage.getInstance().getLoginUserName();
        }

        public static String getConnectAddress() {
            // Only null triggers a reload. An empty string, once loaded, stays until resetValue is
            // called again.
            if (connectAddress == null) {
                resetValue();
            }
            return connectAddress;
        }

        public static String getFileAddress() {
            if (fileAddress == null) {
                resetValue();
            }
            return fileAddress;
        }

        public static String getTab3Address() {
            if (tab3Address == null) {
                resetValue();
            }
            return tab3Address;
        }

        public static String getMd5Address() {
            // No separator is added, so an empty file address leaves just the path.
            return getFileAddress() + "/file/rest/md5check";
        }

        public static String getSmallFileAddress() {
            return getFileAddress() + "/file/rest/uploadservices/smallfile";
        }

        /**
         * Reloads the addresses from the stored adapter answer.
         */
        public static void resetValue() {
            if (LCChatGlobalStorage.getInstance().getContext() == null) {
                // All three become empty rather than null, so the getters will not reload on their
                // own once a context appears; resetValue has to be called again.
                connectAddress = fileAddress = tab3Address = "";
                return;
            }
            // Missing keys give the empty string.
            connectAddress = SdkInfoSp.getString("connect_domain", "");
            fileAddress = SdkInfoSp.getString("file_system_domain", "");
            tab3Address = SdkInfoSp.getString("tab3", "");
        }
    }

    /**
     * The logged-in user and the application context, for the whole process.
     */
    public static class LCChatGlobalStorage {
        /**
         * Volatile so that the double-checked lazy creation in getInstance publishes a fully built
         * object.
         */
        private static volatile LCChatGlobalStorage instance;
        private Context context;
        private String loginUserName = "";
        private String loginPassWord = "";
        private String loginUserId = "";
        private String name = "";
        private volatile boolean syncMsgFlag;

        public static LCChatGlobalStorage getInstance() {
            if (instance == null) {
                synchronized (LCChatGlobalStorage.class) {
                    if (instance == null) {
                        instance = new LCChatGlobalStorage();
                    }
                }
            }
            return instance;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getLoginUserName() {
            return loginUserName;
        }

        public void setLoginUserName(String loginUserName) {
            this.loginUserName = loginUserName;
        }

        public String getLoginPassWord() {
            return loginPassWord;
        }

        public void setLoginPassWord(String loginPassWord) {
            this.loginPassWord = loginPassWord;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        /**
         * The user id as a number, 0 while nobody is logged in.
         */
        public long getLoginedUserId() {
            // A non-numeric stored id makes Long.parseLong throw NumberFormatException.
            return TextUtils.isEmpty(loginUserId) ? 0 : Long.parseLong(loginUserId);
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSyncMsgFlag() {
            return syncMsgFlag;
        }

        public void setSyncMsgFlag(boolean syncMsgFlag) {
            this.syncMsgFlag = syncMsgFlag;
        }

        /**
         * Forgets the logged-in user; the context stays.
         */
        public void destory() {
            // syncMsgFlag is reset too, while the context is kept for ServerConfig and the
            // preference helpers.
            loginUserName = loginPassWord = loginUserId = name = "";
            syncMsgFlag = false;
        }
    }
}
