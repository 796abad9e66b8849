/*
 * Shows a list of image paths in a grid, and tapping a cell opens ImageShowActivity at that index.
 * Each entry point (showActivity, onCreate, finishActivity and the two static accessors used from
 * inner classes) builds an AspectJ JoinPoint from a static part made in ajc$preClinit. It packs
 * its arguments and that join point into a closure and hands it to LogAspect.testDebugLog. The
 * real work sits in a matching static body method that the closure's run calls. urlList is filled
 * once in onCreate and then read by both the adapter and its tap handler.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.listadapter.CommonAdapter;
import com.evrerel.ercs.tech.view.listadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ImageGridShowActivity extends BaseActivity {
    /**
     * Intent extra keys: showActivity writes them and onCreate reads them back, so both sides must
     * use these same constants.
     */
    public static final String INTENT_IMAGE_LIST = "image_list";
    public static final String INTENT_IMAGE_POSITION = "image_position";
    /**
     * Each static part describes one intercepted method; all stay null until ajc$preClinit runs in
     * the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private GridView mGirdView;
    private ImageChooserAdapter mAdapter;

    /**
     * onCreate copies the intent's list into this before building the adapter with it; getUrlList
     * later hands the same list to the viewer.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    static {
        // Must run before any intercepted method calls makeJP, since every entry point reads these
        // static parts.
        ajc$preClinit();
    }

    // Join point descriptions handed to LogAspect for each woven method
    private static void ajc$preClinit() {
        // Each makeSJP pairs a method signature (modifiers, name, declaring type, parameter types
        // and names, exceptions, return type) with a source line number from this file.
        Factory factory = new Factory("ImageGridShowActivity.java", ImageGridShowActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "showActivity",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity",
                "android.content.Context:java.util.ArrayList:int", "context:list:position", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 37);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "finishActivity",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity", "", "", "", "void"), 66);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity", "x0", "", "void"), 18);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$200",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity",
                "com.evrerel.ercs.yqx.common.view.photoviewcb.ImageGridShowActivity", "x0", "", "java.util.ArrayList"), 18);
    }

    /**
     * Static entry used by the navigation click listener to close the activity; it builds a join
     * point with no this or target and passes {activity, point} through FinishAccessClosure, whose
     * indices must match this order.
     */
    static void finishOnAccess(ImageGridShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {activity, point};
            aspect.testDebugLog(new FinishAccessClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached from FinishAccessClosure.run; it calls the private finishActivity, which goes
     * through the aspect a second time with its own join point.
     */
    static final void finishActivityBody(ImageGridShowActivity activity, JoinPoint point) {
        activity.finishActivity();
    }

    /**
     * Lets the inner adapter read urlList; it returns whatever the aspect returns for
     * UrlListAccessClosure, cast to ArrayList.
     */
    static ArrayList getUrlList(ImageGridShowActivity activity) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null, activity);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {activity, point};
            return (ArrayList) aspect.testDebugLog(new UrlListAccessClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final ArrayList urlListBody(ImageGridShowActivity activity, JoinPoint point) {
        return activity.urlList;
    }

    /**
     * Public entry that starts this activity. The position is boxed with Conversions.intObject for
     * the join point arguments and the closure state alike, and ShowActivityClosure unboxes
     * state[2].
     */
    public static void showActivity(Context context, ArrayList<String> list, int position) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null,
                    new Object[]{context, list, Conversions.intObject(position)});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {context, list, Conversions.intObject(position), point};
            aspect.testDebugLog(new ShowActivityClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the list as a Serializable extra and the position as an int extra, using the keys
     * onCreate reads.
     */
    static final void showActivity_aroundBody0(Context context, ArrayList<String> list, int position, JoinPoint thisJoinPoint) {
        Intent intent = new Intent(context, ImageGridShowActivity.class);
        intent.putExtra(INTENT_IMAGE_LIST, list);
        intent.putExtra(INTENT_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Real onCreate body: super.onCreate runs first, as Android requires, and an intent with no
     * extras at all finishes the activity without setting a layout.
     */
    static final void onCreate_aroundBody2(final ImageGridShowActivity ajc$this, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        ajc$this.superOnCreate(savedInstanceState);
        if (ajc$this.getIntent().getExtras() == null)
        {
            ajc$this.finishActivity();
        }
        else
        {ajc$this.setContentView(R.layout.activity_image_shows);
        ajc$this.setSwipeBackEnable(false);

        // A missing list leaves urlList and the grid empty; a missing position defaults to 0.
        ArrayList<String> list = (ArrayList<String>) ajc$this.getIntent().getSerializableExtra(INTENT_IMAGE_LIST);
        int position = ajc$this.getIntent().getIntExtra(INTENT_IMAGE_POSITION, 0);
        if (list != null) {
            ajc$this.urlList.addAll(list);
        }

        ajc$this.setTitle("图片");
        // The navigation click closes the activity via finishOnAccess, the static entry that an
        // anonymous inner class can reach.
        ajc$this.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishOnAccess(ajc$this);
            }
        });

        ajc$this.mGirdView = (GridView) ajc$this.findViewById(R.id.gv_msg_image_chooser);
        // The adapter is an inner class, so it is created on the outer instance with ajc$this.new.
        ajc$this.mAdapter = ajc$this.new ImageChooserAdapter(ajc$this, ajc$this.urlList,
                                                                                        R.layout.msg_image_chooser_grid_item);
        ajc$this.mGirdView.setAdapter(ajc$this.mAdapter);
        // Scrolls the grid so the passed index is visible; for example, position 5 brings the
        // sixth image into view.
        ajc$this.mGirdView.setSelection(position);}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // this serves as both this and target, and savedInstanceState is the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.testDebugLog(new OnCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the onCreate body when extras are absent and from finishActivityBody.
     */
    private void finishActivity() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] os = {this, point};
            aspect.testDebugLog(new FinishActivityClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached through FinishActivityClosure; it just calls Activity.finish().
     */
    static final void finishActivity_aroundBody4(ImageGridShowActivity ajc$this, JoinPoint ajc$tjp_3) {
        ajc$this.finish();
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Grid adapter; as an inner class, its tap handler can reach the outer activity through
     * getUrlList.
     */
    public class ImageChooserAdapter extends CommonAdapter<String>
    {
        private Context context;
        public ImageChooserAdapter(Context context, List<String> mDatas, int itemLayoutId)
        {
            super(context, mDatas, itemLayoutId);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder helper, String item,final int position)
        {
            // Hides the selection button, so each cell shows only the image.
            helper.getView(R.id.ibtn_msg_image_chooser_item_select).setVisibility(View.GONE);

            helper.getView(R.id.iv_msg_image_chooser_item_image).setBackgroundResource(R.color.bgcor1);
            ImageView iv = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            helper.setImageResource(R.id.ibtn_msg_image_chooser_item_select, R.drawable.msg_image_chooser_off);

            // Loads the image from the path string held in item.
            helper.setImageByFile(R.id.iv_msg_image_chooser_item_image,item);

            ImageView mIv = (ImageView) helper.getView(R.id.iv_msg_image_chooser_item_image);
            // position is final so the listener can capture it; a tap opens ImageShowActivity with
            // the whole list, starting at the tapped index, so the third cell passes 2.
            mIv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ImageShowActivity.showActivity(context,getUrlList(ImageGridShowActivity.this),position);
                }
            });
        }
    }

    /**
     * Exposes super.onCreate to the static body, which cannot call super on another instance.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
