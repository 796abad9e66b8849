/*
 * Shows the user's conference-assistant list and opens a conference's detail page when a row is
 * tapped. Views and the adapter are built in onCreateView. Every onResume reloads the list on a
 * pool thread through initData and hands the result to the UI thread. There, updateAdapterData
 * diffs the result against what the adapter shows and swaps it in. An empty view is toggled to
 * match the result, and a failed load keeps existing rows with a toast. mCrewInConferenceList is
 * shared by the loader, the adapter update and the click handler, and it is only replaced on the
 * UI thread.
 */
package com.evrerel.ercs.biz.conferencenotice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Confassistant;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.activity.ConfAssistantDetailActivity;
import com.evrerel.ercs.biz.conferencenotice.adapter.ConfAssistantAdapter;
import com.evrerel.ercs.biz.conferencenotice.adapter.ConfAssistantDiffCallBack;
import com.evrerel.ercs.biz.conferencenotice.manager.ConfAssistantManager;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.evrerel.ercs.tech.view.recyclerview.helper.RecyclerViewDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ConfAssistantConversationFragment extends Fragment {
    private static final String TAG = "ConfAssistantConversationFragment";
    private RecyclerView mRecyclerView;
    private ConfAssistantAdapter mAdapter;
    private View emptyView;
    /**
     * Holds the latest loaded list; the click handler indexes into it, so it has to stay in step
     * with the adapter's rows.
     */
    private List<Confassistant.CrewInConference> mCrewInConferenceList;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static ConfAssistantConversationFragment newInstance() {
        Bundle bundle = new Bundle();
        ConfAssistantConversationFragment conversationFragment = new ConfAssistantConversationFragment();
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initData() {
        // Ensures the list is non-null before the background fetch completes.
        if (mCrewInConferenceList == null) mCrewInConferenceList = new ArrayList<>();
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the pool thread; an LCException thrown here is handled by the catch
                    // below.
                    List<Confassistant.CrewInConference> response = ConfAssistantManager.getConferenceList();
                    // A fresh list is built before the check, so a null or empty response leaves it
                    // empty and shows the empty view.
                    final List<Confassistant.CrewInConference> fetched = new ArrayList<>();
                    if (response != null && !response.isEmpty()) {
                        fetched.addAll(response);
                        MyLogger.getLogger(TAG).d("conferenceList size:" + fetched.size());
                        showEmptyViewVisibility(View.GONE);
                    } else {
                        showEmptyViewVisibility(View.VISIBLE);
                    }
                    // The list is swapped on the UI thread, where the click handler and the diff
                    // also read it.
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            mCrewInConferenceList = fetched;
                            updateAdapterData();
                        }
                    });
                } catch (LCException e) {
                    e.printStackTrace();
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the empty view appears only if nothing is shown yet, so
                            // earlier results stay visible.
                            showEmptyViewVisibility(mAdapter == null || mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            Toast.makeText(getActivity(), "同步会议列表失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
    }


    private void updateAdapterData() {
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The diff has to run before setDatas because it compares the new list with the
                // adapter's current data; passing true asks DiffUtil to detect moved items.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ConfAssistantDiffCallBack(mCrewInConferenceList, mAdapter.getDatas()), true);
                diffResult.dispatchUpdatesTo(mAdapter);
                mAdapter.setDatas(mCrewInConferenceList);
            }
        });

    }

    /**
     * 控制空白view(没有会议列表时)是否显示
     */
    private void showEmptyViewVisibility(final int visibility) {
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because the loader also calls this from the pool thread.
                emptyView.setVisibility(visibility);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_conf_notice_conversaion, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rcv_conf_notice_list);
        emptyView = view.findViewById(R.id.nothing_view);
        // mCrewInConferenceList may still be null here on first creation, because initData only
        // runs later from onResume.
        mAdapter = new ConfAssistantAdapter(getActivity(), R.layout.item_conf_notice_conversation, mCrewInConferenceList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.linecor2)));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks up the row in mCrewInConferenceList, which after each load is the same
                // list handed to the adapter.
                ConfAssistantDetailActivity.showActivity(getActivity(), mCrewInConferenceList.get(position).getConference().getConfId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart(TAG);
        MyLogger.getLogger(TAG).d("onResume");
        // Reloads on every resume, so returning to the screen refreshes the list.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

}
