/*
 * Runs a mail search screen. A search box placed in the toolbar passes each text change to
 * SearchMgr, and results come back as SearchMailEvent on the main thread. Those results replace
 * the contents of a list that SearchMailAdapter also holds, so filling or clearing that list and
 * then calling notifyDataSetChanged is how the screen updates. An empty box clears the results
 * locally without searching, and the clear button empties the box, which re-enters the same path.
 */
package com.evrerel.ercs.yqx.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.search.SearchMailEvent;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.search.adapter.SearchMailAdapter;
import com.evrerel.ercs.yqx.search.manager.SearchMgr;
import com.evrerel.ercs.tech.view.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchMailActivity extends BaseEventActivity implements View.OnClickListener, View.OnTouchListener {

    private EditText mSearchEt;
    private ImageButton mClearButton;
    private RecyclerView mSearchRv;
    /**
     * Shared by reference with the adapter. It must be changed in place with clear and addAll,
     * never reassigned, or the adapter would keep drawing the old list.
     */
    private List<MailMessages> list = new ArrayList<>();
    private SearchMailAdapter mSearchAdapter;
    private View mEmptyLayout;


    public static void  showActivity(final Context context) {
        Intent intent = new Intent(context, SearchMailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_search_main);
        findViewById(R.id.main_layout).setBackgroundResource(R.color.bgcor1);
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mEmptyLayout = findViewById(R.id.fl_search_empty);
        // The search view is inflated from its own layout and only attached to the toolbar further
        // down, so its child views must be looked up on searchView rather than through the
        // activity's findViewById.
        View searchView = View.inflate(this, R.layout.toolbar_search_view, null);
        mSearchEt = ((EditText) searchView.findViewById(R.id.search_et));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText("") from the clear button, so the
                // button hides itself and wantToSearch receives the empty string.
                if (s.length() > 0) {
                    mClearButton.setVisibility(View.VISIBLE);
                } else {
                    mClearButton.setVisibility(View.GONE);
                }
                wantToSearch(s.toString());
            }
        });
        mClearButton = (ImageButton) searchView.findViewById(R.id.clear_btn);
        mClearButton.setOnClickListener(this);

        getToolbar().addView(searchView);
        mSearchRv = (RecyclerView) findViewById(R.id.search_rv);
        // 设置RecyclerView 是定长的，提高性能
        mSearchRv.setHasFixedSize(true);
        // 设置RecyclerView 的 布局排列方式， 这里采用 线性 布局
        mSearchRv.setItemAnimator(new DefaultItemAnimator());
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        // 设置 RecyclerView 的分割线
        mSearchRv.addItemDecoration(new DividerItemDecoration(this, 1));
        mSearchAdapter = new SearchMailAdapter(list, this);
        mSearchRv.setAdapter(mSearchAdapter);

    }

    private void wantToSearch(String searchContent) {
        // An empty query never reaches SearchMgr: the results are dropped at once and the list is
        // redrawn. The empty-result layout keeps its current visibility here; only a search result
        // changes it.
        if (TextUtils.isEmpty(searchContent)) {
            list.clear();
            mSearchAdapter.notifyDataSetChanged();
            return;
        }
        // Nothing is returned here. Results arrive later in onEventMainThread and may come after
        // the box has already changed.
        SearchMgr.getInstance().searchMail(searchContent);

    }


    @Override
    public void onEventMainThread(IEventType event) {
        if(event instanceof SearchMailEvent) {
            // A result for a query that is no longer in the box (cleared or edited since) is not
            // shown.
            if (!mSearchEt.getText().toString().equals(((SearchMailEvent) event).getSearchContent())) {
                return;
            }
            list.clear();
            list.addAll(((SearchMailEvent) event).getSearchList());
            // An empty result shows the placeholder layout, and any hits hide it again.
            if(list.size() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }else{
                mEmptyLayout.setVisibility(View.GONE);
            }

            mSearchAdapter.notifyDataSetChanged();
        }
    }


    private void finishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_btn) {
            // Setting the text to empty fires afterTextChanged, which hides this button and clears
            // the result list.
            mSearchEt.setText("");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
