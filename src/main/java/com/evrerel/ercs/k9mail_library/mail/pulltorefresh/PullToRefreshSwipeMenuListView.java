/*
 * Wraps the owner's adapter so every row becomes a SwipeRow whose menu buttons lie just past the
 * right edge. One mode field drives three kinds of touch: pulling the header open, swiping a row's
 * menu into view, and ordinary list handling. A drag is classified once it passes the touch slop:
 * downward with the header in view becomes a pull, and mostly horizontal on a row with buttons
 * becomes a swipe. Refresh and load-more stay blocked by flags until the owner calls stopRefresh
 * or stopLoadMore after each callback. At most one row is open at a time, held in mOpenRow and
 * closed by a touch elsewhere, by batch state or by a menu click.
 */
package com.evrerel.ercs.k9mail_library.mail.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.database.DataSetObserver;

import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenu;
import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenuCreator;
import com.evrerel.ercs.k9mail_library.mail.swipemenu.SwipeMenuItem;

/**
 * The mail list: pulled down at the top it refreshes (the header also holds "mark all read" and
 * "batch edit"), its footer loads more, and a row swiped left shows the buttons of its swipe menu.
 * In the batch state rows don't swipe and pulling doesn't refresh.
 */
public class PullToRefreshSwipeMenuListView extends ListView {

    /** What the list asks of its owner. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();

        void onMarkAllReadClick();

        void onBatchEditClick();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * The touch slop is in pixels. mRefreshHeight is the bar height a pull must pass for its
     * release to refresh.
     */
    private final int mTouchSlop;
    private final int mRefreshHeight;
    private LinearLayout mRefreshBar;
    private TextView mRefreshText;
    private TextView mMarkAllReadTv;
    private TextView mBatchEditTv;
    private TextView mFooter;
    /**
     * mFooterShown gates both the footer's visibility and load-more. It can only become true while
     * mPullLoadEnable is true.
     */
    private boolean mFooterShown;
    private boolean mPullRefreshEnable;
    private boolean mPullLoadEnable;
    /**
     * mRefreshing and mLoading stop a pull or a scroll from firing onRefresh or onLoadMore again
     * until the owner calls stopRefresh or stopLoadMore.
     */
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mBatch;
    private IXListViewListener mListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuListener;
    private float mDownX;
    private float mDownY;
    /**
     * Holds one of the TOUCH_ modes for the gesture in progress. It is reset to TOUCH_NONE on each
     * down and after a pull or swipe ends.
     */
    private int mTouchMode;
    /**
     * mTouchRow is the row under the finger at the last down, or null. mOpenRow is the one row
     * whose menu is shown, or null.
     */
    private SwipeRow mTouchRow;
    private SwipeRow mOpenRow;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_PULL = 1;
    private static final int TOUCH_SWIPE = 2;

    public PullToRefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 56dp converted to pixels, for example 112 px at density 2.
        mRefreshHeight = dp(56);
        buildHeaderAndFooter(context);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void buildHeaderAndFooter(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        mRefreshBar = new LinearLayout(context);
        mRefreshBar.setGravity(Gravity.CENTER);
        mRefreshBar.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(24), dp(24)));
        mRefreshText = new TextView(context);
        mRefreshText.setText("下拉刷新");
        mRefreshBar.addView(mRefreshText);
        // The refresh bar starts at height 0, so only the actions row shows until a pull or
        // setRefreshingState grows it.
        header.addView(mRefreshBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        LinearLayout actions = new LinearLayout(context);
        actions.setPadding(dp(16), dp(8), dp(16), dp(8));
        mMarkAllReadTv = new TextView(context);
        mMarkAllReadTv.setText("全部已读");
        mMarkAllReadTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMarkAllReadClick();
                }
            }
        });
        mBatchEditTv = new TextView(context);
        mBatchEditTv.setText("批量管理");
        mBatchEditTv.setGravity(Gravity.RIGHT);
        mBatchEditTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !mBatch) {
                    mListener.onBatchEditClick();
                }
            }
        });
        actions.addView(mMarkAllReadTv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions.addView(mBatchEditTv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(actions);
        // The header is added as not selectable and is list position 0, so
        // getFirstVisiblePosition() == 0 means the header is in view.
        addHeaderView(header, null, false);

        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, dp(12), 0, dp(12));
        mFooter.setText("加载更多");
        mFooter.setVisibility(GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the footer goes through the same guards as a scroll to the end.
                startLoadMore();
            }
        });
        addFooterView(mFooter, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last position, the footer, is visible and the list holds more
                // than one screen, for example first 5 + visible 10 >= total 15. startLoadMore's
                // mLoading check keeps the repeated scroll callbacks from calling onLoadMore more
                // than once.
                if (mFooterShown && total > visible && first + visible >= total) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so getView hands out SwipeRows and data changes pass through
        // the wrapper.
        super.setAdapter(adapter == null ? null : new SwipeAdapter(adapter));
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable) {
            hideFooter();
        }
    }

    public void showFooter() {
        // The footer appears only if pull-load was enabled before this call; otherwise this call
        // hides it.
        mFooterShown = mPullLoadEnable;
        mFooter.setVisibility(mFooterShown ? VISIBLE : GONE);
    }

    public void hideFooter() {
        mFooterShown = false;
        mFooter.setVisibility(GONE);
    }

    /** Shows the refreshing header and asks the owner to refresh (the list's first sync, a pull). */
    public void setRefreshingState() {
        // Also reached when a pull is released past the threshold. The owner's onRefresh runs
        // inside this call, so calling setRefreshingState from onRefresh would recurse.
        mRefreshing = true;
        mRefreshText.setText("正在刷新...");
        setRefreshBarHeight(mRefreshHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mRefreshText.setText("下拉刷新");
        // mRefreshing is already false here, so the bar folds to 0.
        resetHeaderHeight(false);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("加载更多");
    }

    /** Folds the pull header away (keeps it open while refreshing, unless force). */
    public void resetHeaderHeight(boolean keepRefreshing) {
        setRefreshBarHeight(mRefreshing && keepRefreshing ? mRefreshHeight : 0);
    }

    public void setBatchState() {
        mBatch = true;
        // An open row is closed because rows do not swipe in batch state.
        closeOpenRow();
    }

    public void setNormalState() {
        mBatch = false;
    }

    public void setMarkAllReadTextColor(int color) {
        mMarkAllReadTv.setTextColor(color);
    }

    public void setBatchEditTextColor(int color) {
        mBatchEditTv.setTextColor(color);
    }

    private void startLoadMore() {
        // A call while loading, with the footer hidden or without a listener does nothing.
        if (!mLoading && mFooterShown && mListener != null) {
            mLoading = true;
            mFooter.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    private void setRefreshBarHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshBar.getLayoutParams();
        // Negative heights, from dragging back up during a pull, clamp to 0.
        lp.height = Math.max(0, height);
        mRefreshBar.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mTouchMode = TOUCH_NONE;
            // pointToPosition counts the header, so the child index is taken relative to the first
            // visible position. The header and footer are not SwipeRows and leave mTouchRow null.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            mTouchRow = child instanceof SwipeRow ? (SwipeRow) child : null;
            // A down on another row, or outside any row, closes the open one. A down on the open
            // row keeps it, so it can be dragged shut.
            if (mOpenRow != null && mOpenRow != mTouchRow) {
                closeOpenRow();
            }
        }
        // Interception itself is left to ListView; this method only records the gesture's starting
        // state.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point and the touched row through the intercept code, for downs
                // that reach this method directly.
                onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTouchMode == TOUCH_NONE) {
                    // Pull is checked before swipe. It needs a downward drag past the slop while
                    // the header is in view, pulls enabled, not in batch state and not already
                    // refreshing.
                    if (Math.abs(dy) > mTouchSlop && dy > 0 && getFirstVisiblePosition() == 0 && mPullRefreshEnable
                            && !mBatch && !mRefreshing) {
                        mTouchMode = TOUCH_PULL;
                        // A copy sent as ACTION_CANCEL makes ListView drop its own press and
                        // scroll handling for this gesture, while the original event keeps its
                        // action.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    } else if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && mTouchRow != null && !mBatch
                            && mTouchRow.menuWidth() > 0) {
                        // Swipe needs a mostly horizontal drag past the slop, outside batch state,
                        // on a row whose menu has a laid-out width above 0, so rows without
                        // buttons never swipe.
                        mTouchMode = TOUCH_SWIPE;
                    }
                }
                if (mTouchMode == TOUCH_PULL) {
                    // The bar follows half the drag. With a 112 px threshold, a 300 px drag gives
                    // a 150 px bar and the release hint.
                    setRefreshBarHeight((int) (dy / 2));
                    mRefreshText.setText(dy / 2 > mRefreshHeight ? "松开刷新" : "下拉刷新");
                    return true;
                }
                if (mTouchMode == TOUCH_SWIPE) {
                    // An open row starts from its full menu width, and the scroll is base - dx
                    // clamped to 0..menuWidth. With a 200 px menu, a closed row dragged left 120
                    // px scrolls to 120, and an open row dragged right 50 px scrolls to 150.
                    int base = mTouchRow == mOpenRow ? mTouchRow.menuWidth() : 0;
                    mTouchRow.scrollTo((int) Math.max(0, Math.min(mTouchRow.menuWidth(), base - dx)), 0);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchMode == TOUCH_PULL) {
                    // The same half-distance test decides the outcome on release, and a cancelled
                    // pull is judged the same way.
                    if ((ev.getY() - mDownY) / 2 > mRefreshHeight) {
                        setRefreshingState();
                    } else {
                        resetHeaderHeight(false);
                    }
                    mTouchMode = TOUCH_NONE;
                    return true;
                }
                if (mTouchMode == TOUCH_SWIPE) {
                    // The row snaps open past half the menu width (120 of 200 opens, 90 closes),
                    // and the open row is recorded or cleared to match.
                    boolean open = mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2;
                    mTouchRow.scrollTo(open ? mTouchRow.menuWidth() : 0, 0);
                    mOpenRow = open ? mTouchRow : null;
                    mTouchMode = TOUCH_NONE;
                    // The release is turned into a cancel before ListView sees it, so the swipe
                    // does not also count as a click on the row.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void closeOpenRow() {
        if (mOpenRow != null) {
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
        }
    }

    /** A row: the adapter's view at the list's width, the menu buttons to its right. */
    private class SwipeRow extends LinearLayout {
        /**
         * content is the owner's view and menuView holds the buttons. position and menu are
         * reassigned by bind each time the row is reused.
         */
        final View content;
        final LinearLayout menuView;
        int position;
        SwipeMenu menu;

        SwipeRow(Context context, View content) {
            super(context);
            this.content = content;
            menuView = new LinearLayout(context);
            addView(content);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        int menuWidth() {
            // Width from the last layout, so it is 0 before the row was laid out or when the menu
            // has no buttons.
            return menuView.getWidth();
        }

        void bind(int position, SwipeMenu menu) {
            this.position = position;
            this.menu = menu;
            // Old buttons are removed on every bind, and a null menu leaves the row without
            // buttons.
            menuView.removeAllViews();
            if (menu == null) {
                return;
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(item.getTitleSize());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any open row is closed before the listener gets the wrapped adapter's
                        // position, which does not count the header.
                        closeOpenRow();
                        if (mMenuListener != null) {
                            mMenuListener.onMenuItemClick(SwipeRow.this.position, SwipeRow.this.menu, index);
                        }
                    }
                });
                menuView.addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content gets exactly the list width and sets the row's height. The menu is
            // measured at its natural width and that height, but the row reports only the list
            // width, so the menu sits past the right edge until scrolled in.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, content.getMeasuredHeight());
            // The menu starts at x = width, which scrollTo brings into view.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    /** Hands out the owner's rows inside SwipeRows, each with a fresh menu from the creator. */
    private class SwipeAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        SwipeAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Changes in the owner's adapter are passed on so the list redraws.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            // The owner gets the previous content view to reuse. If it returns a different view, a
            // new SwipeRow wraps it.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new SwipeRow(parent.getContext(), content);
            }
            SwipeMenu menu = null;
            if (mMenuCreator != null) {
                // A new menu is built for every row on every getView, so the creator gives all
                // rows the same kind of buttons.
                menu = new SwipeMenu(getContext());
                mMenuCreator.create(menu);
            }
            // A recycled open row that now shows another position is no longer the open row and is
            // shown closed. Only the open row at its own position keeps its scroll.
            if (row == mOpenRow && row.position != position) {
                mOpenRow = null;
            }
            row.bind(position, menu);
            row.scrollTo(row == mOpenRow ? row.getScrollX() : 0, 0);
            return row;
        }
    }
}
