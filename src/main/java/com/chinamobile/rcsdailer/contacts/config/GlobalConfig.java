/*
 * Static switches and constants shared across the app. BASE_PIM_URL is built from path when the
 * class loads, so assigning path later leaves BASE_PIM_URL unchanged.
 */
package com.chinamobile.rcsdailer.contacts.config;

public class GlobalConfig {
	public static boolean NOT_AGREEMENT = true;// 是否同意协议
	public static boolean DEBUG = true;// 是否开启调试信息
	public static boolean IsNokia = false;// 是否为诺基亚
	public static boolean IsSamsung = false;// 是否为三星
	public static boolean CallShowState = true;
	public static String path = "http://api.contacts.example/";
	public static String BASE_PIM_URL = path + "pim/jsonrpc_api.php";
	public static final String NOTIFY_USER = "notify_user";
	public static final int SLIDING_BLOCK_WIDTH = 60;
	public static final String OPEN_ONSERVER_BROADCAST_ACTION = "open_onserver_broadcast_action";
	public static final String CLOSE_ONSERVER_BROADCAST_ACTION = "close_onserver_broadcast_action";
}
