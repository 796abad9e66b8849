/*
 * Drives the waiting animation of the auto-login transition. A text view cycles through no dot,
 * one, two and three dots, and a separate routine moves an image up and down. init keeps only the
 * application context. Views are set afterwards and held through soft references, so each use
 * checks them for null. start runs only the dot cycle, which re-posts itself through a Handler
 * until destroy removes the pending message and drops the handler, views and context.
 */
package com.evrerel.ercs.biz.login.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.tech.log.MyLogger;

import java.lang.ref.SoftReference;

/**
 * 自动登录过渡动画效果管理者
 */
public class AutoLoginHintManager {

    private static final String TAG = "AutoLoginHintManager";
    /**
     * Application context from init, read only by dip2px in startManAnim. destroy sets it to null.
     */
    private Context mContext;

    /** 软引用，避免内存泄漏。 */
    private SoftReference<ImageView> moveManIv;
    /**
     * If this text view is collected, setPointText stops updating it but the handler keeps cycling
     * until destroy.
     */
    private SoftReference<TextView> pointTv;
    /** 三个点持续时长 */
    private long textRoundTime = 2000L;
    /** 小人一次移动的时长 */
    private long manRoundTime = 2000;
    /** 小人移动的距离，dp */
    private int moveDistance = 5;

    private AutoLoginHintManager(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public static AutoLoginHintManager init(Context context) {
        // Storing the application context keeps this manager from holding an activity alive.
        return new AutoLoginHintManager(context.getApplicationContext());
    }

    // ******************************************************************动画设置**********************************************************************//

    public void setMoveManIv(ImageView moveManIv) {
        this.moveManIv = new SoftReference<ImageView>(moveManIv);
    }

    public void setPointTv(TextView pointTv) {
        this.pointTv = new SoftReference<TextView>(pointTv);
    }

    // ******************************************************************启动动画**********************************************************************//

    /**
     * 开始动画
     */
    public void start() {
        startPointAnim();
    }

    /**
     * 开始移动小人动画，效果是上下循环往复，改变transitionY
     */
    private void startManAnim() {
        if (moveManIv == null || moveManIv.get() == null) {
            return;
        }
        manSet = new AnimatorSet();
        // Moves the image from 0 down to moveDistance dp in pixels. Each leg takes half of
        // manRoundTime, which is 1000 ms with the default 2000.
        ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(moveManIv.get(), "translationY", 0, dip2px(mContext, moveDistance));
        objectAnimatorA.setDuration(manRoundTime / 2);
        objectAnimatorA.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorA.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorA.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                MyLogger.getLogger(TAG).d("ManAnim start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MyLogger.getLogger(TAG).d("ManAnim end");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                MyLogger.getLogger(TAG).d("ManAnim Cancel" );
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                MyLogger.getLogger(TAG).d("ManAnim Repeat");
            }
        });

        ObjectAnimator objectAnimatorB = ObjectAnimator.ofFloat(moveManIv.get(), "translationY", dip2px(mContext, moveDistance), 0);
        objectAnimatorB.setDuration(manRoundTime / 2);
        objectAnimatorB.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorB.setRepeatMode(ObjectAnimator.RESTART);

        manSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                MyLogger.getLogger(TAG).d("manSet cancel");
                // The infinitely repeating children are cancelled directly as well as through the
                // set.
                objectAnimatorA.cancel();
                objectAnimatorB.cancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        manSet.play(objectAnimatorA).before(objectAnimatorB);
        manSet.start();
    }

    Handler handler;

    private AnimatorSet manSet;

    /**
     * 开始移动三个点动画，效果是形成省略号"..."
     */
    private void startPointAnim() {
        if (pointTv == null || pointTv.get() == null ) {
            return;
        }
        // The Handler binds to the calling thread's looper, so start must run on a looper thread
        // that may touch the view, normally the main thread. Each message shows the dots for arg1
        // and schedules the next state.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setPointText(msg.arg1);
                pointRound(msg.arg1);
            }
        };
        // Starting from 0 schedules state 1 after 500 ms, so the current text stays for the first
        // quarter.
        pointRound(0);
    }

    /**
     * 循环控制点的切换
     */
    private void pointRound(int num) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1;
            // Next state in 1..4: 0→1, 1→2, 3→4, 4→4%4+1=1, so the cycle never ends on its own.
            message.arg1 = num % 4 + 1;
            //每个文字保持1/4的时长消息
            handler.sendMessageDelayed(message, textRoundTime / 4);
        }
    }

    /**
     * 设置省略号
     */
    public void setPointText(int num) {
        // States 1 to 4 show zero to three dots, and any other value clears the text. Each branch
        // checks the soft reference again because the view may be collected between messages.
        if (num == 1) {
            if (pointTv == null || pointTv.get() == null) {
                return;
            }
            pointTv.get().setText("");
        } else if (num == 2) {
            if (pointTv == null || pointTv.get() == null) {
                return;
            }
            pointTv.get().setText(".");
        } else if (num == 3) {
            if (pointTv == null || pointTv.get() == null) {
                return;
            }
            pointTv.get().setText("..");
        } else if (num == 4) {
            if (pointTv == null || pointTv.get() == null) {
                return;
            }
            pointTv.get().setText("...");
        } else {
            if (pointTv == null || pointTv.get() == null) {
                return;
            }
            pointTv.get().setText("");
        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel. 5 dp at density 2.0 gives 10.0+0.5=10.5, truncated to 10;
        // at density 1.5 it gives 7.5+0.5=8.0, which becomes 8.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Removing what=1 stops the dot loop. Because pointTv is cleared, start does nothing until
     * setPointTv is called again.
     */
    public void destroy() {
        if (manSet != null) {
            manSet.cancel();
        }
        manSet = null;
        if (handler != null) {
            handler.removeMessages(1);
        }
        handler = null;
        if (moveManIv != null) {
            moveManIv.clear();
        }
        moveManIv = null;
        if (pointTv != null) {
            pointTv.clear();
        }
        pointTv = null;
        mContext = null;
    }

}
