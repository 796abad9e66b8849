/*
 * Stacks the header label, the refreshable view and the footer label vertically, with the
 * refreshable view taking all remaining height. onInterceptTouchEvent watches each gesture and
 * takes it over once it moves far enough in an enabled direction while the subclass reports that
 * edge is reached. onTouchEvent then updates the matching label and, on release, either starts a
 * refresh through the listener or hides the label. mDownY and mPulling carry the gesture between
 * the two methods, and mRefreshing blocks new pulls until onRefreshComplete clears it.
 */
package com.evrerel.ercs.biz.dialpad.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that holds a scrollable view (the refreshable view) between a header and a footer label.
 * Dragging down while the view shows its start (or up while it shows its end) past a threshold
 * and letting go asks the listener to refresh; the labels say pull, release or refreshing until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Says which edges accept a pull; start and end let BOTH count for either direction.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    /**
     * Four times the touch slop: a drag of one slop takes over the gesture, and the full threshold
     * arms the refresh. With a slop of 8 px, the gesture is taken after more than 8 px, and a
     * release at 32 px or more refreshes.
     */
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mShowViewWhileRefreshing = true;
    private boolean mShowIndicator;
    private float mDownY;
    /**
     * Set only in onInterceptTouchEvent and reset on every down, up and cancel; a nonzero value
     * means this view owns the current gesture.
     */
    private int mPulling; // 1 from start, -1 from end, 0 none

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mHeader = new LoadingLayout(context);
        mFooter = new LoadingLayout(context);
        // Called from the constructor, so a subclass's createRefreshableView runs before that
        // subclass's own fields are initialized and cannot rely on them.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the refreshable view all the height the two labels leave
        // free.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * Returns a new wrapper on each call that forwards every setting to both labels, so the header
     * and footer always share texts, drawable and typeface.
     */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            public void hideAllViews() {
                mHeader.hideAllViews();
                mFooter.hideAllViews();
            }

            public void setLoadingDrawable(Drawable d) {
                mHeader.setLoadingDrawable(d);
                mFooter.setLoadingDrawable(d);
            }

            public void setLastUpdatedLabel(CharSequence l) {
                mHeader.setLastUpdatedLabel(l);
                mFooter.setLastUpdatedLabel(l);
            }

            public void setPullLabel(CharSequence l) {
                mHeader.setPullLabel(l);
                mFooter.setPullLabel(l);
            }

            public void setReleaseLabel(CharSequence l) {
                mHeader.setReleaseLabel(l);
                mFooter.setReleaseLabel(l);
            }

            public void setRefreshingLabel(CharSequence l) {
                mHeader.setRefreshingLabel(l);
                mFooter.setRefreshingLabel(l);
            }

            public void setTextTypeface(Typeface tf) {
                mHeader.setTextTypeface(tf);
                mFooter.setTextTypeface(tf);
            }
        };
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setShowViewWhileRefreshing(boolean show) {
        mShowViewWhileRefreshing = show;
    }

    public void setShowIndicator(boolean show) {
        mShowIndicator = show;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Only clears the flag and hides the labels; until this is called, onInterceptTouchEvent
     * refuses every new pull.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.show(false, null);
        mFooter.show(false, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, the child gets every touch, so a second refresh cannot
        // start.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mDownY = ev.getY();
            mPulling = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            float dy = ev.getY() - mDownY;
            // A quarter of the threshold is the touch slop, and dy is positive when the finger
            // moves down. Once this method returns true, the framework sends the rest of the
            // gesture to onTouchEvent, so the direction chosen here stays fixed.
            if (dy > mThreshold / 4f && mMode.start() && isReadyForPullStart()) {
                mPulling = 1;
            } else if (dy < -mThreshold / 4f && mMode.end() && isReadyForPullEnd()) {
                mPulling = -1;
            }
            return mPulling != 0;
        default:
            break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pull in progress, LinearLayout handles the event as usual.
        if (mPulling == 0) {
            return super.onTouchEvent(ev);
        }
        LoadingLayout label = mPulling > 0 ? mHeader : mFooter;
        // Measured from the down point of the intercepted gesture. With a 32 px threshold, a 20 px
        // drag shows the pull text and a 40 px drag shows the release text.
        boolean past = Math.abs(ev.getY() - mDownY) >= mThreshold;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE:
            label.show(true, past ? label.release : label.pull);
            return true;
        case MotionEvent.ACTION_UP:
            // Saved before the reset so the listener call below still knows the direction.
            int pulled = mPulling;
            mPulling = 0;
            // Without a listener, a release past the threshold only hides the label and never
            // enters the refreshing state.
            if (past && mListener != null) {
                mRefreshing = true;
                // When mShowViewWhileRefreshing is false, the label is hidden during the refresh,
                // but the listener is still called.
                label.show(mShowViewWhileRefreshing, label.refreshing);
                if (pulled > 0) {
                    mListener.onPullDownToRefresh(this);
                } else {
                    mListener.onPullUpToRefresh(this);
                }
            } else {
                label.show(false, null);
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
            mPulling = 0;
            label.show(false, null);
            return true;
        // Other actions are consumed too, so the child never sees part of a pull.
        default:
            return true;
        }
    }

    /** The text shown above (or below) the list while pulling. */
    static class LoadingLayout extends TextView implements ILoadingLayout {
        /**
         * Empty until set, so a label whose texts were never set shows only its hint or drawable.
         */
        CharSequence pull = "", release = "", refreshing = "";
        /**
         * Nothing here resets this flag once it is set, so after hideAllViews the label stays
         * hidden on every later show.
         */
        private boolean hidden;

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        /**
         * show(false, null) clears the text as well as hiding the label.
         */
        void show(boolean visible, CharSequence text) {
            setText(text);
            setVisibility(visible && !hidden ? VISIBLE : GONE);
        }

        public void hideAllViews() {
            hidden = true;
            setVisibility(GONE);
        }

        public void setLoadingDrawable(Drawable d) {
            setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            // This is the TextView hint, which is visible only while the label's text is empty.
            setHint(label);
        }

        public void setPullLabel(CharSequence label) {
            pull = label;
        }

        public void setReleaseLabel(CharSequence label) {
            release = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            refreshing = label;
        }

        public void setTextTypeface(Typeface tf) {
            setTypeface(tf);
        }
    }
}
