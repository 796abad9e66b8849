/*
 * Shows one Message passed in the launch intent: its title, a timestamp, its text and, when it has
 * an origin URL, its image scaled to the screen width. startTeamDetailActivity puts the Message
 * under "msg", and onCreate binds the views before initData fills them, so that order must stay.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TeamDetailActivty extends BaseEventActivity {
    private LinearLayout detailLayout;
    private TextView title;
    private TextView creatTime;
    private TextView content;
    private ImageView picture;
    private String picUrl;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
    private Message msg;
    private Context mContext;




    public static void startTeamDetailActivity(Context context, Message msg) {
        Intent intent = new Intent(context, TeamDetailActivty.class);
        // initData reads this back with getSerializableExtra and a cast, so the Message must
        // travel as a Serializable.
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        initView();
        initData();

    }

    private void initView(){
        detailLayout = (LinearLayout) findViewById(R.id.msg_detail_layout);
        title = (TextView) findViewById(R.id.msg_notification_title);
        creatTime = (TextView) findViewById(R.id.msg_creat_time);
        content = (TextView) findViewById(R.id.msg_main_content);
        picture = (ImageView) findViewById(R.id.msg_Tv_picture);

        mBackBtn = findViewById(R.id.rl_imagetext_detail_title_bar_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private View mBackBtn;
    private void initData(){
        Intent intent = getIntent();
        // Without extras there is no message to show, so the screen closes at once.
        if(intent == null||intent.getExtras() == null){
            finish();
            return;
        }
        msg = (Message) intent.getSerializableExtra("msg");
        String Title = msg.getTitle();
        String img = msg.getOrigin_url();
        String contentText = msg.getContent();
        // Milliseconds from msg.getTime(), shown to the second in the default time zone.
        Long time =msg.getTime().getTime();
        title.setText(Title);

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        creatTime.setText(sdf.format(date));
        // The image view is shown only for a non-empty origin URL.
        if(!TextUtils.isEmpty(img)){
            picture.setVisibility(View.VISIBLE);
            showImage(picture,img);
        }else{
            picture.setVisibility(View.GONE);
        }
        content.setText(contentText);
    }

    public void onEventMainThread(IEventType event) {

    }

    public void showImage(ImageView img, String original_link) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        // Width is the screen width minus 16 dp on each side, e.g. 1080 px with 16 dp at 48 px
        // gives 984 px; it is floored at 0.
        windowWidth = windowWidth - ThemeUtil.dpToPx(this, 16) * 2;
        if (windowWidth < 0) {
            windowWidth = 0;
        }

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(windowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(ThemeUtil.dpToPx(this, 16), ThemeUtil.dpToPx(this, 17), ThemeUtil.dpToPx(this, 16), 0);
        p.gravity = Gravity.CENTER;
        int img_width = p.width;
        // Height follows the message's scale string, e.g. "0.75" turns 984 px into 738 px; a
        // non-numeric scale makes parseFloat throw.
        p.height = (int) (img_width * Float.parseFloat(msg.getScale()));
        img.setLayoutParams(p);

        // ImageLoader loads the image into the view after its size is set.
        ImageLoader.getInstance().displayImage(original_link, img);
    }
}
