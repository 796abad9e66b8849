/*
 * Full-screen activity that creates an Html5WebView in code, adds it to a frame in its layout, and
 * loads a fixed address. The web view's resources are cleared when the activity is destroyed, and
 * the back key closes the activity.
 */
package com.evrerel.ercs.tech.view.examples.recyclerview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.webview.Html5WebView;

public class WebViewActivity extends AppCompatActivity{
	private Html5WebView webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_webview_webactivity);
		FrameLayout mLayout = (FrameLayout) findViewById(R.id.webview_content);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		webView=new Html5WebView(this);
		webView.setLayoutParams(params);
		mLayout.addView(webView);
		webView.loadUrl("www.baidu.com");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, while the webView field still refers to the view added in
		// onCreate.
		webView.clearWebViewResource();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key code after passing it to the superclass, so each key press is
		// reported as handled; the back key also finishes the activity.
		super.onKeyDown(keyCode,event);
		if(keyCode== KeyEvent.KEYCODE_BACK){
			finish();
		}
		return true;
	}
}
