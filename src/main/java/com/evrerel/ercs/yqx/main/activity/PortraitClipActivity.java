/*
 * Screen that takes an image path from its launching Intent, lets the user clip the image,
 * compresses the clip to JPEG and hands the bytes to AccountManager for upload. Each lifecycle and
 * handler method is split in two. A public or private entry builds a JoinPoint from a static
 * descriptor, packs its arguments into an Object array and passes a matching AjcClosure to
 * LogAspect.testDebugLog. The closure's run method then calls the static *_aroundBody method that
 * holds the real logic. onCreate runs findViews, initDatas, initViews and setLinsteners in that
 * order. The upload outcome arrives as a CreateResponseEvent in onEventMainThread, which closes
 * the loading dialog and either finishes the screen or shows a failure toast.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.app.event.main.AccountUpdateEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.clipview.ClipImageLayout;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.main.CreateResponseEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PortraitClipActivity extends BaseEventActivity implements View.OnClickListener{
    /**
     * Static join point descriptors, one per traced method, filled once by ajc$preClinit; each
     * entry method passes its own descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private RelativeLayout rl_title_bar_back;
    private TextView tv_title_bar_title;
    private TextView tv_title_bar_next;
    private ClipImageLayout mClipImageLayout;
    /**
     * Path read from the "pic_file" Intent extra in initDatas and handed to the clip layout in
     * initViews; null when the extra is absent.
     */
    private String pic_file;
    /**
     * Assigned only when the confirm view is clicked, and dismissed in onEventMainThread when the
     * upload response arrives.
     */
    private Dialog loadingDialog;

    static {
        // The descriptors must exist before any traced method runs, so they are built in the
        // static initializer.
        ajc$preClinit();
    }

    // Join point descriptions used by LogAspect around every traced method
    private static void ajc$preClinit() {
        Factory factory = new Factory("PortraitClipActivity.java", PortraitClipActivity.class);
        // The first makeMethodSig argument holds the modifier bits as a string, using the
        // java.lang.reflect.Modifier values: "9" is public (1) plus static (8), "4" is protected,
        // "1" is public and "2" is private.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startPortraitClipActivity",
                        "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "android.content.Context:java.lang.String", "context:pic_file", "", "void"), 42);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 49);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "findViews", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "", "", "", "void"), 58);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initDatas", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "", "", "", "void"), 67);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initViews", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "", "", "", "void"), 71);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setLinsteners", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "", "", "", "void"), 79);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                        "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "java.lang.Object", "iEventType", "", "void"), 85);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrerel.ercs.yqx.main.activity.PortraitClipActivity",
                        "android.view.View", "view", "", "void"), 100);
    }

    public static void startPortraitClipActivity(Context context, String pic_file) {
        try {
            // The method is static, so the join point gets null for both this and target; the
            // instance wrappers pass this twice instead.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, pic_file);
            Object[] state = {context, pic_file, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable from the advice chain, checked or not, propagates unchanged through
            // rethrow$ instead of being wrapped.
            throw rethrow$(throwable);
        }
    }

    static final void startPortraitClipActivity_aroundBody0(Context context, String pic_file, JoinPoint point) {
        Intent intent = new Intent(context, PortraitClipActivity.class);
        // initDatas reads the same "pic_file" key, so the two key strings must stay identical.
        intent.putExtra("pic_file", pic_file);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The array slots must match the casts in AjcClosure3.run: the activity at 0, the
            // Bundle at 1 and the JoinPoint at 2.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
            Object[] state = {this, savedInstanceState, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onCreate_aroundBody2(PortraitClipActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super.onCreate, so it goes through super$onCreate, and it
        // must run before setContentView.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.fragment_account_clip_portrait);
        // Order matters: findViews needs the content view, and initViews needs both the view
        // fields and pic_file from initDatas.
        activity.findViews();
        activity.initDatas();
        activity.initViews();
        activity.setLinsteners();
    }

    public void findViews() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            Object[] state = {this, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void findViews_aroundBody4(PortraitClipActivity activity, JoinPoint point) {
        // findViewById returns null for an ID that is not in fragment_account_clip_portrait, which
        // would make initViews or setLinsteners throw.
        activity.rl_title_bar_back = (RelativeLayout) activity.findViewById(R.id.rl_title_bar_back);
        activity.tv_title_bar_title = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        activity.tv_title_bar_next = (TextView) activity.findViewById(R.id.tv_title_bar_next);
        activity.mClipImageLayout = (ClipImageLayout) activity.findViewById(R.id.cil_account_portrait);
    }

    private void initDatas() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            Object[] state = {this, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void initDatas_aroundBody6(PortraitClipActivity activity, JoinPoint point) {
        // getStringExtra returns null when the launcher did not supply the extra.
        activity.pic_file = activity.getIntent().getStringExtra("pic_file");
    }

    public void initViews() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            Object[] state = {this, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void initViews_aroundBody8(PortraitClipActivity activity, JoinPoint point) {

        // Alpha 1 and VISIBLE show the confirm view fully, whatever state the layout gives it by
        // default.
        activity.tv_title_bar_next.setAlpha(1);
        activity.tv_title_bar_next.setVisibility(View.VISIBLE);
        activity.tv_title_bar_next.setText("确定");
        activity.tv_title_bar_title.setText("设置头像");
        activity.mClipImageLayout.setImageResource(activity.pic_file);

    }

    private void setLinsteners() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            Object[] state = {this, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void setLinsteners_aroundBody10(PortraitClipActivity activity, JoinPoint point) {
        // The activity is the listener for both views, so onClick tells them apart by view ID.
        activity.tv_title_bar_next.setOnClickListener(activity);
        activity.rl_title_bar_back.setOnClickListener(activity);
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, iEventType);
            Object[] state = {this, iEventType, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure13(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onEventMainThread_aroundBody12(PortraitClipActivity activity, Object iEventType, JoinPoint point) {
        // Any event type other than CreateResponseEvent is ignored here.
        if (iEventType instanceof CreateResponseEvent) {
            CreateResponseEvent event = (CreateResponseEvent) iEventType;
            // A response type of 0 counts as success; any other value dismisses the dialog but
            // keeps the screen open so the user can try again.
            if (event.getResponse_type() == 0) {
                activity.loadingDialog.dismiss();
                // On success, other EventBus subscribers are told about the account change before
                // this screen closes.
                EventBus.getDefault().post(new AccountUpdateEvent(4, 0));
                activity.finish();
            } else {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, view);
            Object[] state = {this, view, point};
            LogAspect.aspectOf().testDebugLog(new PortraitClipActivity$AjcClosure15(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody14(PortraitClipActivity activity, View view, JoinPoint point) {
        // Only the two views registered in setLinsteners reach this switch; any other ID falls
        // through with no action.
        switch (view.getId()) {
            case R.id.rl_title_bar_back:
                activity.finish();
                break;
            case R.id.tv_title_bar_next:
                // The clip is taken from the layout's current crop and compressed entirely in
                // memory before any upload starts.
                Bitmap bitmap = activity.mClipImageLayout.clip();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 is the top of the 0–100 JPEG scale, so the compression favours
                // fidelity over byte size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                // The dialog is stored in the field before the upload call so that
                // onEventMainThread can later dismiss it.
                activity.loadingDialog = DialogFactory.getLoadingDialog(activity, "正在上传头像…");
                activity.loadingDialog.show();
                // No result is returned here; the dialog stays up until a CreateResponseEvent is
                // handled in onEventMainThread.
                AccountManager.getInstance().uploadAccountPortrait(datas, "portrait.jpg");
                break;
        }
    }

    // Rethrows checked exceptions from the aspect without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    // Lets the static around-body reach the superclass onCreate
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
