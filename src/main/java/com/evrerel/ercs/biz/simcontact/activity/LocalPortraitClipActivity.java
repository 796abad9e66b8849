/*
 * Shows a picture from a file path in a crop view and lets the user confirm a portrait crop. The
 * launcher passes the path as the "pic_file" extra, which onCreate reads before the crop view
 * loads it. Confirming clips the current crop into a Bitmap, posts it as a LocalAvatarEvent on the
 * default EventBus and closes the screen. Back closes without posting anything. Main-thread events
 * are also checked for a CreateResponseEvent: success is forwarded as a portrait
 * AccountUpdateEvent before closing, while any other result only shows a toast.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.event.CreateResponseEvent;
import com.evrerel.ercs.biz.simcontact.event.LocalAvatarEvent;
import com.evrerel.ercs.biz.dialpad.rcsdailer.event.AccountUpdateEvent;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.clipview.ClipImageLayout;

import de.greenrobot.event.EventBus;

public class LocalPortraitClipActivity extends BaseEventActivity implements View.OnClickListener {

    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;

    private ClipImageLayout mClipImageLayout;
    private String pic_file;

    public static void startLocalPortraitClipActivity(Context context, String pic_file) {
        Intent intent = new Intent(context, LocalPortraitClipActivity.class);
        intent.putExtra("pic_file", pic_file);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_clip_portrait);
        findViews();
        // Order matters here: views are found and the path is read before initViews, which sets
        // text on those views and hands pic_file to the crop view. A view not yet found would be
        // null there and throw.
        initDatas();
        initViews();
        setLinsteners();


    }

    public void findViews() {
        rl_title_bar_back = (RelativeLayout) findViewById(R.id.rl_title_bar_back);
        tv_title_bar_title = (TextView) findViewById(R.id.tv_title_bar_title);
        tv_title_bar_next = (TextView) findViewById(R.id.tv_title_bar_next);
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.cil_account_portrait);
    }

    private void initDatas() {
        pic_file = getIntent().getStringExtra("pic_file");
    }

    public void initViews() {
        // The right-hand title text is made fully opaque and visible because it acts as the
        // confirm button that onClick handles.
        tv_title_bar_next.setAlpha(1);
        tv_title_bar_next.setVisibility(View.VISIBLE);
        tv_title_bar_next.setText("确定");
        tv_title_bar_title.setText("设置头像");
        mClipImageLayout.setImageResource(pic_file);
    }

    private void setLinsteners() {
        tv_title_bar_next.setOnClickListener(this);
        rl_title_bar_back.setOnClickListener(this);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof CreateResponseEvent) {
            CreateResponseEvent createResponseEvent = (CreateResponseEvent) iEventType;
            // Any response type other than success, including unknown values, counts as a failed
            // upload and leaves the screen open.
            if (createResponseEvent.getResponse_type() == CreateResponseEvent.CREATE_REPONSE_SUCCESS) {
                EventBus.getDefault().post(new AccountUpdateEvent(AccountUpdateEvent.TYPE_UPDATE_PORTRAIT, AccountUpdateEvent.ACCOUNT_UPDATE_REPONSE_SUCCESS));
                finish();
            } else {
                Toast.makeText(LocalPortraitClipActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_title_bar_back) {
            finish();
        } else if (id == R.id.tv_title_bar_next) {
            // The bitmap is taken from the crop view at click time. Because finish() follows the
            // post right away, the event's receiver, not this screen, must handle the bitmap.
            Bitmap bitmap = mClipImageLayout.clip();
            EventBus.getDefault().post(new LocalAvatarEvent(bitmap));
            finish();
        }
    }
}
