/*
 * Runs a search limited to one category, chosen by an int extra when the screen opens, and shows
 * the matches in a list under a header row. Each edit to the search box stores the text and posts
 * a delayed message; the handler counts pending messages so that only the newest one calls
 * SearchMgr. Matches come back as a SearchTypeEvent on the main thread. The activity drops an
 * event whose query no longer matches the box, and otherwise rebuilds the shared list and toggles
 * the empty-state view. A query passed in the intent is put into the box after layout, which
 * starts the same debounced search.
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
import android.widget.EditText;
import android.widget.ImageButton;

import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.KeyBoardUtil;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.search.SearchTypeEvent;
import com.evrerel.ercs.yqx.search.adapter.SearchTypeAdapter;
import com.evrerel.ercs.yqx.search.bean.SearchChildInfo;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeActivity extends BaseEventActivity implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "SearchTypeActivity";

    private EditText mSearchEt;
    private ImageButton mClearBtn;
    private RecyclerView mSearchRv;
    private SearchTypeAdapter mSearchAdapter;
    private View mEmptyLayout;

    /**
     * Handed to the adapter in onCreate; this class clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private List<SearchChildInfo> list = new ArrayList<>();
    public static final String INTENT_SEARCH_TYPE = "search_type";
    public static final String INTENT_SEARCH_MSG = "search_msg";
    private String text;
    /**
     * The what code that marks the delayed search messages.
     */
    private int goToSearch = 999;
    /**
     * How many delayed search messages are still pending; it goes up on every edit and down on
     * every delivery.
     */
    private int msgCount = 0;
    /**
     * The header row placed first in every result list; resultId holds the search type as a string
     * and is parsed back for each query.
     */
    private SearchChildInfo headChildInfo;

    /**
     * 激活Activity
     *
     * @param searchType 1：聊天消息 2：待办 3：待办评论 4：电子邮件 5：名片 6：部门 其他：联系人
     */
    public static void showActivity(Context context, int searchType, String searchMsg) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra(INTENT_SEARCH_TYPE, searchType);
        intent.putExtra(INTENT_SEARCH_MSG, searchMsg);
        context.startActivity(intent);
    }

    // 只有最后一次输入对应的延迟消息才触发搜索
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == goToSearch) {
                // Example: typing "a" then "b" quickly leaves msgCount at 2. The first delivery
                // lowers it to 1, and the second searches "ab" once and resets it to 0.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        int type = getIntent().getIntExtra(INTENT_SEARCH_TYPE, -1);
        // A missing type extra closes the screen before any view is built. Any type other than 1–6
        // falls to the contacts branch below.
        if (type == -1) {
            finishActivity();
            return;
        }
        setContentView(R.layout.activity_search_main);
        findViewById(R.id.main_layout).setBackgroundResource(R.color.bgcor1);
        // The scroll distance that hides the keyboard is twice the system touch slop.
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mEmptyLayout = findViewById(R.id.fl_search_empty);
        View searchview = View.inflate(this, R.layout.toolbar_search_view, null);
        mSearchEt = (EditText) searchview.findViewById(R.id.search_et);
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
                    // mClearBtn is assigned further down, but this watcher first runs on the
                    // posted setText, after onCreate has finished.
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }
                MyLogger.getLogger(SearchTypeActivity.class.getName()).d(s.toString());
                text = s.toString();
                msgCount++;
                Message msg = new Message();
                msg.what = goToSearch;
                // Each edit sends a separate message with a 500 ms delay; earlier messages are not
                // removed and are absorbed by the count instead.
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
        mSearchAdapter = new SearchTypeAdapter(list, SearchTypeActivity.this, type);
        mSearchRv.setAdapter(mSearchAdapter);
        headChildInfo = new SearchChildInfo();
        headChildInfo.resultId = String.valueOf(type);
        if (type == 4) {
            headChildInfo.resultTitle = "邮件";
            mSearchEt.setHint("搜索邮件");
        } else if (type == 1) {
            headChildInfo.resultTitle = "聊天记录";
            mSearchEt.setHint("搜索聊天记录");
        } else if (type == 2) {
            headChildInfo.resultTitle = "待办";
            mSearchEt.setHint("搜索待办");
        } else if (type == 3) {
            headChildInfo.resultTitle = "待办评论";
            mSearchEt.setHint("搜索待办评论");
        } else if (type == 5) {
            headChildInfo.resultTitle = "名片";
            mSearchEt.setHint("搜索名片");
        } else if (type == 6) {
            headChildInfo.resultTitle = "部门";
            mSearchEt.setHint("搜索部门");
        } else {
            headChildInfo.resultTitle = "联系人";
            mSearchEt.setHint("搜索联系人");
        }
        // Posting runs this after the view is attached. The setText call fires the watcher, so a
        // preset query is searched like typed text.
        mSearchEt.post(new Runnable() {
            @Override
            public void run() {
                String searchMsg = getIntent().getStringExtra(INTENT_SEARCH_MSG);
                if(!TextUtils.isEmpty(searchMsg)) {
                    mEmptyLayout.setVisibility(View.GONE);
                }
                mSearchEt.setText(searchMsg);
                if (searchMsg != null) {
                    // Puts the cursor after the preset text.
                    mSearchEt.setSelection(searchMsg.length());
                }
            }
        });
    }

    private void wantToSearch(String searchContent) {
        // An empty query clears the list, header included, with no request.
        if (TextUtils.isEmpty(searchContent)) {
            list.clear();
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // The list is refilled only when a SearchTypeEvent arrives in onEventMainThread.
            SearchMgr.getInstance().searchByType(searchContent, Integer.parseInt(headChildInfo.resultId));
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEventMainThread(Object eventType) {
        if (eventType instanceof SearchTypeEvent) {
            SearchTypeEvent searchTypeEvent = (SearchTypeEvent) eventType;
            // A result for a query that is no longer in the box (cleared or edited since) is not
            // shown.
            if (!mSearchEt.getText().toString().equals(searchTypeEvent.getSearchContent())) {
                return;
            }
            list.clear();
            // The header always comes first, so the adapter sees at least one item even when there
            // are no matches.
            list.add(headChildInfo);
            list.addAll(searchTypeEvent.getSearchList());
            // The empty view depends on the raw result count, not on the list size, which includes
            // the header.
            if(searchTypeEvent.getSearchList().size()==0){
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            else{
                mEmptyLayout.setVisibility(View.GONE);
            }
            // Passes the query that produced these rows to the adapter.
            mSearchAdapter.setCurrentSearchStr(mSearchEt.getText().toString());
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_btn) {
            // Clearing goes through the text watcher, so it schedules an empty search that clears
            // the list.
            mSearchEt.setText("");
        }
    }

    /**
     * Raw Y of the last touch-down; 0 means no start point is recorded.
     */
    float downY = 0;
    private int mTouchSlop = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.search_rv) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getRawY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // After the keyboard has closed, or if the down event was missed, the current
                // position becomes the new start point.
                if (downY == 0) {
                    downY = event.getRawY();
                }
                // Example: with a threshold of 16 and a start of 300, a move to 317 closes the
                // keyboard and resets the start point.
                if (Math.abs(downY - event.getRawY()) > mTouchSlop) {
                    downY=0;
                    KeyBoardUtil.closeKeybord(mSearchEt, SearchTypeActivity.this);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls normally.
        return false;
    }

}
