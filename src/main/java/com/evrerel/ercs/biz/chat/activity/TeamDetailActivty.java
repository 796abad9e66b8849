/*
 * Shows one chat Message in a detail screen: its title, formatted creation time and content, plus
 * a sized image. Each lifecycle or public method builds a JoinPoint and packs its arguments and
 * that join point into an Object[]. The array order must match what the matching closure's run
 * unpacks. It then passes the linked closure to LogAspect.testDebugLog, and the closure's run
 * calls the matching Body method, which holds the real logic. onCreateBody calls initView before
 * initData, because initDataBody writes into the TextViews that initViewBody looks up.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeamDetailActivty extends BaseEventActivity {
    /**
     * Static descriptions of each wrapped method, built once in the static initializer and shared
     * by every JoinPoint made for that method.
     */
    private static final JoinPoint.StaticPart startTeamDetailJoinPoint;
    private static final JoinPoint.StaticPart onCreateJoinPoint;
    private static final JoinPoint.StaticPart initViewJoinPoint;
    private static final JoinPoint.StaticPart initDataJoinPoint;
    private static final JoinPoint.StaticPart onEventJoinPoint;
    private static final JoinPoint.StaticPart showImageJoinPoint;

    private View mBackBtn;
    private TextView title;
    private TextView content;
    /**
     * Set by initDataBody from the "msg" extra. showImageBody reads its scale, so showImage works
     * only after initData has stored a message.
     */
    private Message msg;
    private TextView creatTime;
    private LinearLayout detailLayout;
    private ImageView picture;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private String picUrl;
    private Context mContext;

    // Join point descriptions handed to the logging aspect
    static {
        Factory factory = new Factory("TeamDetailActivty.java", TeamDetailActivty.class);
        // Each signature gives parameter types and parameter names as colon-separated lists, in
        // the same order the wrapper passes its arguments to makeJP.
        startTeamDetailJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startTeamDetailActivity",
                "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty",
                "android.content.Context:com.evrerel.ercs.tech.db.bean.Message", "context:message", "", "void"), 41);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty",
                "android.os.Bundle", "savedInstanceState", "", "void"), 49);
        initViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initView", "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty", "", "", "",
                "void"), 56);
        initDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initData", "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty", "", "", "",
                "void"), 71);
        onEventJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread", "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty",
                "java.lang.Object", "iEventType", "", "void"), 89);
        showImageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showImage", "com.evrerel.ercs.biz.chat.activity.TeamDetailActivty",
                "android.widget.ImageView:java.lang.String", "imageView:original_link", "", "void"), 93);
    }

    /**
     * Static entry point, so makeJP gets null for both the executing object and the target; the
     * real work happens in startTeamDetailActivityBody.
     */
    public static void startTeamDetailActivity(Context context, Message message) {
        try {
            JoinPoint point = Factory.makeJP(startTeamDetailJoinPoint, null, null, context, message);
            LogAspect aspect = LogAspect.aspectOf();
            // Order must match StartTeamDetailClosure.run: context, message, join point.
            Object[] os = {context, message, point};
            aspect.testDebugLog(new StartTeamDetailClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the message under the "msg" key, which is the key initDataBody reads back, so the two
     * strings must stay equal.
     */
    static void startTeamDetailActivityBody(Context context, Message message, JoinPoint point) {
        Intent intent = new Intent(context, TeamDetailActivty.class);
        intent.putExtra("msg", message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity is passed as both the executing object and the target of this join
            // point.
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * super.onCreate and setContentView must come first so that findViewById in initViewBody can
     * find the inflated views; initData then fills the views found there.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);

        initView();
        initData();
    }

    private void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new InitViewClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void initViewBody(JoinPoint point) {
        detailLayout = (LinearLayout) findViewById(R.id.msg_detail_layout);
        title = (TextView) findViewById(R.id.msg_notification_title);
        creatTime = (TextView) findViewById(R.id.msg_creat_time);
        content = (TextView) findViewById(R.id.msg_main_content);
        mBackBtn = findViewById(R.id.rl_imagetext_detail_title_bar_back);
        // The back button just finishes the activity, returning no result.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        try {
            JoinPoint point = Factory.makeJP(initDataJoinPoint, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new InitDataClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void initDataBody(JoinPoint point) {
        Intent intent = getIntent();
        // With no intent or no extras the screen closes at once, and no view is filled.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        msg = (Message) intent.getSerializableExtra("msg");
        String Title = msg.getTitle();
        String contentText = msg.getContent();
        // The message time is reduced to epoch milliseconds and re-wrapped as a Date for
        // formatting with the pattern yyyy-MM-dd HH:mm in the default locale.
        Long time = msg.getTime().getTime();
        title.setText(Title);
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        creatTime.setText(sdf.format(date));
        content.setText(contentText);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventJoinPoint, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, iEventType, point};
            aspect.testDebugLog(new OnEventClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Accepts any event object and does nothing with it, so only the logging wrapper observes
     * these calls.
     */
    void onEventMainThreadBody(Object iEventType, JoinPoint point) {

    }

    /**
     * Public entry for loading a message picture into a given view; it goes through the same
     * logging wrapper as the other methods.
     */
    public void showImage(ImageView imageView, String original_link) {
        try {
            JoinPoint point = Factory.makeJP(showImageJoinPoint, this, this, imageView, original_link);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, imageView, original_link, point};
            aspect.testDebugLog(new ShowImageClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void showImageBody(ImageView imageView, String original_link, JoinPoint point) {
        DisplayMetrics dm = new DisplayMetrics();

        // Server-relative upload paths get the configured file address in front before
        // CommonUtils.getFullLink resolves the final URL.
        if (original_link.startsWith("/upload/picture")) {
            original_link = LCChatConfig.ServerConfig.getFileAddress() + original_link;
        }
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        // Width is the screen width minus a 16dp margin on each side, floored at zero. For
        // example, with 1080px wide and dpToPx(16) returning 48, the width is 1080 - 96 = 984.
        int width = windowWidth - ThemeUtil.dpToPx(this, 16) * 2;
        if (width < 0) {
            width = 0;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ThemeUtil.dpToPx(this, 16), ThemeUtil.dpToPx(this, 17), ThemeUtil.dpToPx(this, 16), 0);
        layoutParams.gravity = Gravity.CENTER;
        int img_width = layoutParams.width;
        // The message's scale string is taken as a height-to-width ratio: a width of 984 with
        // scale "0.5" gives a height of 492. A scale that does not parse makes Float.parseFloat
        // throw.
        float scale = Float.parseFloat(msg.getScale());
        layoutParams.height = (int) (img_width * scale);
        imageView.setLayoutParams(layoutParams);
        // ImageLoader fetches and shows the image into the view already sized by the layout params
        // above.
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(original_link), imageView);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged whether checked
        // or not; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
