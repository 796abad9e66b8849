/*
 * Implements the search screen. Each edit in the toolbar text field posts a delayed message, and a
 * counter lets only the last pending message call wantToSearch, which asks SearchMgr to search.
 * onEventMainThread takes SearchMainEvent results, fills the list shared with SearchAdapter and
 * toggles the empty view. Dragging the list far enough hides the keyboard.
 */
package com.evrerel.ercs.yqx.search.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.contact.sync.ContactSyncHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.search.SearchMainEvent;
import com.evrerel.ercs.yqx.search.adapter.SearchAdapter;
import com.evrerel.ercs.yqx.search.bean.SearchInfo;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseEventActivity implements View.OnClickListener, View.OnTouchListener {

    private RecyclerView mSearchRv;
    private EditText mSearchEt;
    private View mEmptyLayout;

    private SearchAdapter mSearchAdapter;

    private List<SearchInfo> list = new ArrayList<>();

    private ImageButton mClearBtn;

    private static final String TAG = "SearchActivity";
    /**
     * Latest field text. The handler reads it when the delay ends, so a search uses the newest
     * text, not the text current when the message was posted.
     */
    private String text;
    /**
     * Number of GO_TO_SEARCH messages still pending. Example: typing "a", "b", "c" within 500 ms
     * posts three messages. The first two take the count 3→2 and 2→1 without searching, and the
     * third finds 1, searches "abc" and resets to 0.
     */
    private int msgCount = 0;

    private static final int GO_TO_SEARCH = 999;
    // 只有最后一次输入对应的消息才触发搜索
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GO_TO_SEARCH) {
                if (msgCount == 1) {
                    MyLogger.getLogger(TAG).e("search times");
                    wantToSearch(text);
                    msgCount = 0;
                } else {
                    msgCount--;
                }
            }
        }
    };

    /**
     * While ContactSyncHelper.firstSync is true nothing is started, and the caller is not told.
     */
    public static void showActivity(Context context) {
        if (!ContactSyncHelper.firstSync) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_search_main);
        mEmptyLayout = findViewById(R.id.fl_search_empty);
        // Twice the system touch slop; onTouch compares vertical drag distance against it.
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        View searchview = View.inflate(this, R.layout.toolbar_search_view, null);
        mSearchEt = (EditText) searchview.findViewById(R.id.search_et);
        mSearchEt.setHint(getResources().getString(R.string.search_hint));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }

                text = s.toString();
                // Every edit, including clearing through the clear button, adds one pending
                // message. The count must rise before the message is posted so the handler sees
                // it.
                msgCount++;
                Message msg = new Message();
                msg.what = GO_TO_SEARCH;
                // 500 ms is the quiet period; any edit inside it defers the search to its own
                // message.
                mHandler.sendMessageDelayed(msg, 500);
            }
        });
        mClearBtn = (ImageButton) searchview.findViewById(R.id.clear_btn);
        mClearBtn.setOnClickListener(this);
        getToolbar().addView(searchview);

        mSearchRv = (RecyclerView) findViewById(R.id.search_rv);
        mSearchRv.setHasFixedSize(true);
        mSearchRv.setItemAnimator(new DefaultItemAnimator());
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setOnTouchListener(this);
        // The adapter is given this same list instance, so clear/addAll followed by
        // notifyDataSetChanged updates what it shows.
        mSearchAdapter = new SearchAdapter(list, SearchActivity.this);
        mSearchRv.setAdapter(mSearchAdapter);

        // Focus is requested after the first layout pass. The listener then removes itself so
        // later layouts do not pull focus back.
        mSearchEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSearchEt.requestFocus();
                mSearchEt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 搜索
     */
    private void wantToSearch(String searchContent) {
        // An empty query clears the results locally and never reaches SearchMgr.
        if (TextUtils.isEmpty(searchContent)) {
            list.clear();
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // Nothing is returned here; the list is refilled only when onEventMainThread handles a
            // SearchMainEvent.
            SearchMgr.getInstance().searchAll(searchContent);
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof SearchMainEvent) {
            SearchMainEvent searchMainEvent = (SearchMainEvent) eventType;
            // A result for a query that is no longer in the box (cleared or edited since) is not
            // shown.
            if (!mSearchEt.getText().toString().equals(searchMainEvent.getSearchContent())) {
                return;
            }
            list.clear();
            list.addAll(searchMainEvent.getSearchList());
            // Zero results show mEmptyLayout over the list; any result hides it again.
            if (searchMainEvent.getSearchList().size() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
            }
            // The adapter gets the field's current text, the query that produced these results.
            mSearchAdapter.setCurrentSearchStr(mSearchEt.getText().toString());
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_btn:
                // Setting empty text fires afterTextChanged, which hides this button and schedules
                // a search with an empty string that clears the list.
                mSearchEt.setText("");
                break;
        }
    }

    /**
     * Zero means no drag start is recorded yet; it is reset after the keyboard closes so the next
     * move starts a new measurement.
     */
    float downY = 0;
    private int mTouchSlop = 0;

    /**
     * 列表滑动距离超过阈值时收起键盘，不消耗事件
     * @param v     the view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *        the event.
     * @return 始终为 false
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.search_rv:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // If no ACTION_DOWN was seen, the first move becomes the start point. Example:
                    // slop 8 px gives a threshold of 16; start 300, move to 317 gives a distance
                    // of 17 > 16, so the keyboard closes.
                    if(downY == 0){
                        downY = event.getRawY();
                    }
                    if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                        downY = 0;
                        KeyBoardUtil.closeKeybord(mSearchEt, this);
                    }
                }
                break;
        }
        // Returning false leaves the event to the RecyclerView, so it still scrolls.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An analytics event is recorded on every resume, including when returning from another
        // screen.
        MobStatAgent.onEvent(Events.EEventType.SEARCH);
    }
}
