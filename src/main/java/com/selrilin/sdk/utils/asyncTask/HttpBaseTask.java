/*
 * Sends one prepared HTTP request for an AsyncTask subclass and records the outcome in
 * mResponseCode, either an HTTP status or a small local code for a failure. A subclass must set
 * mHttpRequest before it calls execute(boolean). execute checks connectivity, sets the client's
 * proxy parameters and sends the request. A 200 entity goes to onHandleResponse; a 401 challenge
 * is answered once by handle401Unauthorized, which resends the same request with a computed
 * Authorization header. Any other status drains the body and yields null, as do the caught
 * exceptions.
 */
package com.selrilin.sdk.utils.asyncTask;

import android.net.ParseException;
import android.os.AsyncTask;

import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.utils.CommonUtils;
import com.selrilin.sdk.utils.HotPotHttpClient;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.NetworkUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public abstract class HttpBaseTask extends AsyncTask<String, Integer[], String> {
	
	protected static final String TAG = "HttpBaseTask";
	private static final MyLogger sLogger = MyLogger.getLogger(TAG);
	
	protected HttpUriRequest mHttpRequest;
	protected HttpClient mHttpClient;
	protected HttpResponse mHttpResponse;
	/**
	 * Stays -1 until execute runs; values 1 to 7 are local failure codes, never HTTP statuses.
	 */
	protected int mResponseCode = -1;
	/**
	 * Set only when the authenticated retry in handle401Unauthorized returns 200 with a Set-Cookie
	 * header.
	 */
	protected String mSessionCookie;
	protected String mTaskName;
	
	/**
	 * Used only to label the status log line in execute.
	 */
	private String LOG_HTTP_METHOD = null;
	
	public HttpBaseTask() {
		super();
	}
	
	public void setTaskName(String name) {
		mTaskName = name;
	}
	
	public int getResponseCode() {
		return mResponseCode;
	}

	/**
	 * Obtains the shared client and sets the CMWAP proxy when the device is on a CMWAP network.
	 */
	protected void initHttpClient() {
		mHttpClient = HotPotHttpClient.getHttpClient();
		if (NetworkUtil.isCmwap(CMIMHelper.getCmAccountManager().getApplicationContext())) {
			HttpParams params = mHttpClient.getParams();
			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			// Disabling Expect: 100-continue makes a request send its body at once instead of
			// waiting for an interim response.
			params.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		} else {
			// The proxy is cleared explicitly so a proxy written to these params by an earlier
			// CMWAP call does not carry over if the client is reused.
			HttpParams params = mHttpClient.getParams();
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
			params.setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		}
	}
	
	protected String execute(boolean isGetMethod) {
		if (!NetworkUtil.isNetworkConnected(CMIMHelper.getCmAccountManager().getApplicationContext())) {
			// Code 7 is returned before the client is touched, so an offline call sends nothing.
			mResponseCode = 7;
			return null;
		}
		initHttpClient();
		
		LOG_HTTP_METHOD = isGetMethod ? "<GET>" : "<POST>";
		
		try {
			mHttpResponse = mHttpClient.execute(mHttpRequest);
			mResponseCode = mHttpResponse.getStatusLine().getStatusCode();
			sLogger.d("HttpTask" + LOG_HTTP_METHOD + ": " + mTaskName + " get respond code: " + mResponseCode);
			
			if (mResponseCode == 200) {
				HttpEntity rspe = mHttpResponse.getEntity();
				return onHandleResponse(rspe);
			} else if (mResponseCode == 401){
				return handle401Unauthorized();
			}
			HttpEntity entity = mHttpResponse.getEntity();
			if (entity != null) {
				// Draining the body lets the underlying connection be released for later requests.
				entity.consumeContent();
			}
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			mResponseCode = 1;
		}
		catch(ParseException e){
			e.printStackTrace();
			mResponseCode = 3;
		} catch(ConnectTimeoutException e){
			e.printStackTrace();
			mResponseCode = 4;
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			mResponseCode = 5;
		} catch (IOException e) {
			e.printStackTrace();
			mResponseCode = 2;
		} catch (NullPointerException e) {
			// if httpclient version is low than 4.1, it will get a npe
			e.printStackTrace();
			mResponseCode = 2;
			sLogger.d("If you see this log, means your httpclient version is below than 4.1");
		} 
		catch(Exception e){
			mResponseCode = 1;
			e.printStackTrace();
		}
		
		return null;
	}
	

	 
	protected String handle401Unauthorized() throws ClientProtocolException, IOException {
		String ret = null;
		Header header = mHttpResponse.getLastHeader("WWW-Authenticate");
		HttpEntity entity401 = mHttpResponse.getEntity();
		if (entity401 != null) {
			// The challenge body is consumed before the retry so the same connection can carry the
			// second request.
			entity401.consumeContent();
		}
		if (header != null) {
			String nonce = header.getValue();
			
			sLogger.d("Verify Task get 401, nonce is :" + nonce);
			
			String userName = CMChatGlobalStorage.getInstance().getLoginUserName();
			String passWord = CMChatGlobalStorage.getInstance().getLoginPassWord();
			// The response is base64(md5(nonce + user + base64(md5(password)))), with newlines
			// removed before the outer digest and after the final encoding.
			String md5of32 = CommonUtils.md5Digest32(passWord);
        	String base64PS = CommonUtils.base64Encode(md5of32.getBytes());
			String toMd5 = nonce + userName + base64PS;
			toMd5 = toMd5.replace("\n", "");
			toMd5 = CommonUtils.md5Digest32(toMd5);
			toMd5 = CommonUtils.base64Encode(toMd5.getBytes());
			
			String response = toMd5.replace("\n", "");
			
			String value = "user=\"" + userName + "\",response=\"" + response + "\"";
			
			mHttpRequest.addHeader("Authorization", value);
			// Only one retry is made; a second 401 leaves ret null and mResponseCode at 401.
			HttpResponse response_401 = mHttpClient.execute(mHttpRequest);
			
			mResponseCode = response_401.getStatusLine().getStatusCode();
			
			if (mResponseCode == 200) {
				HttpEntity rspe = response_401.getEntity();
				Header cookie = response_401.getLastHeader("Set-Cookie");
				if (cookie != null) {
					mSessionCookie = cookie.getValue();
				}
				ret = EntityUtils.toString(rspe, HTTP.UTF_8);
			} else if (mResponseCode == 401){
				// maybe user password error
			}
			if (mResponseCode != 200 && response_401.getEntity() != null) {
				response_401.getEntity().consumeContent();
			}
		} else {
			sLogger.d("Recv 401, but without WWW-Anthenticate header");
		}
		
		return ret;
	}
	
	/**
	 * Called only for a 200 response; its return value becomes the result of execute.
	 */
	abstract protected String onHandleResponse(final HttpEntity entity);
}
