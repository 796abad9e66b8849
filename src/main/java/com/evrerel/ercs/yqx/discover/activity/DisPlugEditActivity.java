/*
 * Lets the user edit which DisPlug items of one type sit in a top grid (shown) and which sit in a
 * bottom grid (hidden). onCreate reads the type, finds the views, loads both lists and builds
 * their adapters, then wires the item clicks. Tapping a top item's delete icon or a bottom item's
 * add icon moves it to the end of the other list in memory. The menu item toggles a sort mode that
 * makes both grids draggable. Leaving sort mode writes each item's position and visibility through
 * DisPlugManager.sortAppPlugs, the only write made here. A PlugChangeEvent of type 18 reloads both
 * lists.
 */
package com.evrerel.ercs.yqx.discover.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.tech.db.bean.DisPlug;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.event.notice.PlugChangeEvent;
import com.evrerel.ercs.yqx.discover.ItemDragHelperCallback;
import com.evrerel.ercs.yqx.discover.OnItemOnclikListener;
import com.evrerel.ercs.yqx.discover.adapter.DisplugEditAdapter;
import com.evrerel.ercs.yqx.discover.manager.DisPlugManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 编辑  个人应用/公共应用
 */
public class DisPlugEditActivity extends BaseEventActivity {

    private static final String TAG = "DisPlugEditActivity";

    private RecyclerView topRecyclerView;
    private RecyclerView bottomRecleView;
    private ImageView topBreakupIv;
    private ImageView bottomBreakupIv;
    private TextView topPromptTv;

    /**
     * initData hands these two lists to the adapters; refreshData clears and refills these same
     * instances and only notifies the adapters, without calling setData.
     */
    private ArrayList<DisPlug> mTopRecleList = new ArrayList<>();
    private ArrayList<DisPlug> mBottomRecleList = new ArrayList<>();

    private MenuItem mActionPaixuitem;

    //排序标志
    private Boolean flagPaiXu = false;

    private ItemDragHelperCallback callbackTop;
    private ItemTouchHelper touchHelperTop;

    private ItemDragHelperCallback callbackBottom;
    private ItemTouchHelper touchHelperBottom;

    private DisplugEditAdapter topAdapter;
    private DisplugEditAdapter bottomAdapter;
    /**
     * Read from the "code_type" extra; 2 selects the individual-app title and caps the top list at
     * 4 items, any other value caps it at 12.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_displug_edit);
        // Order matters: initToolBar sets type before initData reads it, initView finds the
        // RecyclerViews before initData attaches adapters, and listenView needs the adapters
        // initData creates.
        initToolBar();
        initView();
        initData();
        listenView();
    }

    private void initToolBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_displug_edit);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.sms_input_edge));
        // Falls back to 2 when the intent carries no "code_type" extra.
        type = getIntent().getIntExtra("code_type", 2);
        mToolbar.setTitle(type == 2 ? getString(R.string.discover_title_indivadual_app) : getString(R.string.discover_title_corporation_app));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.nav_icon_back_5);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_displug_edit, menu);
        mActionPaixuitem = menu.findItem(R.id.action_displug_edit_sort);
        mActionPaixuitem.setVisible(true);

        //排序控件初始化
        callbackTop = new ItemDragHelperCallback(topAdapter);
        // The drag callbacks are built from topAdapter and bottomAdapter, so initData must have
        // created them first; the helpers stay detached until sort mode is entered.
        touchHelperTop = new ItemTouchHelper(callbackTop);
        callbackBottom = new ItemDragHelperCallback(bottomAdapter);
        touchHelperBottom = new ItemTouchHelper(callbackBottom);

        mActionPaixuitem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A tap while sorting ends sort mode and saves; a tap otherwise starts it.
                if (flagPaiXu) {
                    //如果是排序状态  点击则变为非排序状态
                    flagPaiXu = false;
                    mActionPaixuitem.setTitle("排序");
                    //去掉滑动排序控件
                    touchHelperTop.attachToRecyclerView(null);
                    // Detaching both helpers with null stops drag reordering in both grids.
                    touchHelperBottom.attachToRecyclerView(null);
                    // The breakup icons show outside sort mode and the prompt text shows only
                    // inside it.
                    topBreakupIv.setVisibility(View.VISIBLE);
                    bottomBreakupIv.setVisibility(View.VISIBLE);
                    topPromptTv.setVisibility(View.GONE);
                    //保存排序结果
                    Map<Long, DisPlug> mDisPlugMap = new HashMap<>();
                    // Positions restart at 0 in each list, and visibility tells the lists apart:
                    // with top [A, B] and bottom [C], A gets 0/true, B gets 1/true and C gets
                    // 0/false. The map is keyed by app id, so a repeated id keeps only the last
                    // item put, with bottom items written after top ones.
                    int p = 0;
                    for (p = 0; p < mTopRecleList.size(); p++) {
                        DisPlug plug = mTopRecleList.get(p);
                        plug.postion = p;
                        plug.visibility = true;
                        mDisPlugMap.put(plug.getAppId(), plug);
                    }
                    for (p = 0; p < mBottomRecleList.size(); p++) {
                        DisPlug plug = mBottomRecleList.get(p);
                        plug.postion = p;
                        plug.visibility = false;
                        mDisPlugMap.put(plug.getAppId(), plug);
                    }
                    // Sends the full top and bottom state for the current type in one call.
                    DisPlugManager.sortAppPlugs(type, mDisPlugMap);
                } else {
                    //非排序状态 则击则变为排序状态
                    //添加滑动排序控件
                    flagPaiXu = true;
                    // Attaching the helpers lets drags reorder items within each grid.
                    mActionPaixuitem.setTitle("确定");
                    touchHelperTop.attachToRecyclerView(topRecyclerView);
                    touchHelperBottom.attachToRecyclerView(bottomRecleView);
                    topBreakupIv.setVisibility(View.GONE);
                    bottomBreakupIv.setVisibility(View.GONE);
                    topPromptTv.setVisibility(View.VISIBLE);
                }
                //改变排序图标  刷新控件
                topAdapter.changeAllImg(flagPaiXu);
                // Each adapter gets the new mode and then redraws its whole grid.
                bottomAdapter.changeAllImg(flagPaiXu);
                topAdapter.notifyDataSetChanged();
                bottomAdapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so Android's normal menu handling
                // still runs.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void initView() {
        topRecyclerView = (RecyclerView) findViewById(R.id.recyle_top);
        bottomRecleView = (RecyclerView) findViewById(R.id.recyle_bottom);
        topBreakupIv = (ImageView) findViewById(R.id.top_breakup_iv);
        bottomBreakupIv = (ImageView) findViewById(R.id.bottom_breakup_iv);
        topPromptTv = (TextView) findViewById(R.id.top_prompt_tv);
    }

    private void listenView() {
        topAdapter.setOnClikListener(new OnItemOnclikListener() {
            @Override
            public void OnItemClik(View view, int postion) {
                // Only the delete icon moves an item; other clicks in the top grid do nothing.
                if (view.getId() == R.id.img_toprecycle_delete) {
                    DisPlug disPlug = mTopRecleList.get(postion);
                    mBottomRecleList.add(disPlug);
                    // postion is an int, so remove(int) deletes by index, not by object; the item
                    // was already read into disPlug and appended to the bottom list.
                    mTopRecleList.remove(postion);

                    bottomAdapter.setData(mBottomRecleList);
                    topAdapter.setData(mTopRecleList);
                    topAdapter.notifyDataSetChanged();
                    bottomAdapter.notifyDataSetChanged();
                }
            }
        });
        bottomAdapter.setOnClikListener(new OnItemOnclikListener() {
            @Override
            public void OnItemClik(View view, int postion) {
                if (view.getId() == R.id.img_bottomrecycle_add) {
                    if (type == 2) {
                        // With type 2 and 4 items on top, the add is refused with a toast and both
                        // lists stay unchanged.
                        if (mTopRecleList.size() < 4) {
                            DisPlug disPlug = mBottomRecleList.get(postion);
                            mTopRecleList.add(disPlug);
                            mBottomRecleList.remove(postion);

                            bottomAdapter.setData(mBottomRecleList);
                            topAdapter.setData(mTopRecleList);
                            topAdapter.notifyDataSetChanged();
                            bottomAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DisPlugEditActivity.this, "首页最多添加4个应用", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // For any type other than 2 the cap is 12: a top list of 11 accepts one
                        // more item, and one of 12 shows the toast instead.
                        if (mTopRecleList.size() < 12) {
                            DisPlug disPlug = mBottomRecleList.get(postion);
                            mTopRecleList.add(disPlug);
                            mBottomRecleList.remove(postion);

                            bottomAdapter.setData(mBottomRecleList);
                            topAdapter.setData(mTopRecleList);
                            topAdapter.notifyDataSetChanged();
                            bottomAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DisPlugEditActivity.this, "首页最多添加12个应用", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        // true asks for the top (shown) items and false for the bottom ones; a null result leaves
        // that list empty.
        List<DisPlug> mPlugList = DisPlugManager.getAppPlugs(type, true);
        if (mPlugList != null) {
            mTopRecleList.addAll(mPlugList);
        }
        mPlugList = DisPlugManager.getAppPlugs(type, false);
        if (mPlugList != null) {
            mBottomRecleList.addAll(mPlugList);
        }

        topAdapter = new DisplugEditAdapter(this, mTopRecleList, true);
        // Both grids use four columns.
        topRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        topRecyclerView.setAdapter(topAdapter);
        bottomAdapter = new DisplugEditAdapter(this, mBottomRecleList, false);
        bottomRecleView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        bottomRecleView.setAdapter(bottomAdapter);
    }

    /**
     * 刷新界面
     */
    private void refreshData() {
        // The lists are refilled in place, so any pending unsaved moves or sort changes are
        // discarded in favour of what DisPlugManager returns.
        mTopRecleList.clear();
        mBottomRecleList.clear();
        List<DisPlug> mPlugList = DisPlugManager.getAppPlugs(type, true);
        if (mPlugList != null) {
            mTopRecleList.addAll(mPlugList);
        }
        mPlugList = DisPlugManager.getAppPlugs(type, false);
        if (mPlugList != null) {
            mBottomRecleList.addAll(mPlugList);
        }

        // Null checks let this run even if the adapters were never created.
        if (topAdapter != null) {
            topAdapter.notifyDataSetChanged();
        }
        if (bottomAdapter != null) {
            bottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        if (iEventType instanceof PlugChangeEvent) {
            PlugChangeEvent event = (PlugChangeEvent) iEventType;
            // This local type shadows the field; only event type 18 triggers a reload, and other
            // values are only logged.
            int type = event.getType();
            MyLogger.getLogger(TAG).d("onEventMainThread PlugChangeEvent type" + type);
            if (type == 18) {
                refreshData();
            }
        }
    }
}
