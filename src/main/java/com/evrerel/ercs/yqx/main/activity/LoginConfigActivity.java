/*
 * Lets the user replace the app server address that HttpEqClient uses. The field is prefilled from
 * the saved preference "HttpEqClient_url", or from the current address when nothing is saved. The
 * menu action writes the entry both to the static HttpEqClient.HTTP_APP_SERVER and to that
 * preference before closing.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;

public class LoginConfigActivity extends BaseActivity implements View.OnClickListener {

    private EditText server_url_et;

    public static void showActivity(Context context){
        Intent intent = new Intent(context,LoginConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_config);
        initView();
        initdata();
    }

    protected void initView() {
        setTitle("系统配置");
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        server_url_et = (EditText) findViewById(R.id.server_url_et);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editdes_task, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_edit){
            SharedPreferences.Editor editor = RCSApp.getInstance().getPreferences().edit();
            String server_url = server_url_et.getText().toString();

            // An empty field keeps the current address; otherwise every space is removed, not just
            // those at the ends.
            if(TextUtils.isEmpty(server_url)){
                server_url = HttpEqClient.HTTP_APP_SERVER;
            }else{
                server_url = server_url.replace(" ", "").trim();
            }
            // Changing the static value affects later requests in this process at once, while the
            // preference keeps the address stored.
            HttpEqClient.HTTP_APP_SERVER = server_url;

            editor.putString("HttpEqClient_url", server_url);
            // commit writes synchronously, so the value is stored before the screen closes.
            editor.commit();

            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initdata() {
        // The hint shows the address in effect now, even when the saved value differs.
        server_url_et.setHint(HttpEqClient.HTTP_APP_SERVER);
        String url = RCSApp.getInstance().getPreferences().
                getString("HttpEqClient_url", HttpEqClient.HTTP_APP_SERVER);
        server_url_et.setText(url);
    }

    private void finishActivity() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                break;
            default:
                break;
        }
    }

}
