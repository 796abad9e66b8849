/*
 * A settings screen that shows the current adapter config address and lets the user switch the
 * server environment. A button opens a list dialog with three labelled choices. Picking one sets
 * HttpEqClient.DEBUG to the choice's index (0, 1 or 2), points LCChatConfig.ServerConfig at that
 * environment's fixed host, and then calls HttpEqClient.reInit. The shown address is then read
 * again so the screen reflects the new config. The navigation control closes the screen, and the
 * options menu is inflated from menu_editdes_task.
 */
package com.evrerel.ercs.biz.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrerel.ercs.biz.login.R;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.temphttp.HttpEqClient;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

public class LoginConfigActivity extends BaseActivity {


    /**
     * Starts the screen with a plain intent and no extra flags or data.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, LoginConfigActivity.class);
        context.startActivity(intent);
    }


    private TextView server_url_tv;
    private Button server_config_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_config);
        // initView must run first, because initdata writes into server_url_tv, which initView
        // looks up.
        initView();
        initdata();
        initLister();

    }

    protected void initView() {
        setTitle("系统配置");
        server_url_tv = (TextView) findViewById(R.id.server_url_tv);
        server_config_btn = (Button) findViewById(R.id.server_config);
    }

    private void initdata() {
        server_url_tv.setText(LCChatConfig.ServerConfig.getAdapterConfigAddress());
    }

    private void initLister() {

        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        server_config_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order of these labels gives positions 0 to 2, which the switch below maps to
                // the DEBUG values and hosts.
                String[] data = {"开发环境", "测试环境", "现网环境"};
                SimpleDialogFragment dialogFragment = DialogFactory.getListDialog(LoginConfigActivity.this, data, new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Each case sets DEBUG and the host first and only then calls reInit.
                        switch (position) {
                            case 0:
                                HttpEqClient.DEBUG = 0;
                                LCChatConfig.ServerConfig.setCustomPortHost("203.0.113.10");
                                HttpEqClient.reInit();
                                break;
                            case 1:
                                HttpEqClient.DEBUG = 1;
                                LCChatConfig.ServerConfig.setCustomPortHost("203.0.113.20");
                                HttpEqClient.reInit();
                                break;

                            case 2:
                                HttpEqClient.DEBUG = 2;
                                LCChatConfig.ServerConfig.setCustomPortHost("prod.server.example");
                                HttpEqClient.reInit();
                                break;

                        }

                        // Runs for any position, so the label always shows what LCChatConfig
                        // reports after the choice.
                        server_url_tv.setText(LCChatConfig.ServerConfig.getAdapterConfigAddress());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses on list items unhandled.
                        return false;
                    }
                });

                dialogFragment.show();

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_editdes_task, menu1);
        // Returns whatever the superclass decides about showing the menu.
        return super.onCreateOptionsMenu(menu1);
    }

}
