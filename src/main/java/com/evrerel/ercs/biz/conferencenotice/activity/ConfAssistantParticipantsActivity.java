/*
 * Lists the conference participants in three expandable groups: confirmed, on leave and
 * unconfirmed. showActivity packs each List<Long> into an Object[] extra, and initData reads them
 * back with getSerializableExtra. Each user id becomes a child ItemData showing the id as text,
 * and each group is a ParticipantItemData. All three groups are handed to ParticipantsAdapter in
 * one call.
 */
package com.evrerel.ercs.biz.conferencenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.adapter.ParticipantsAdapter;
import com.evrerel.ercs.biz.conferencenotice.model.ParticipantItemData;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 参会人列表
 */
public class ConfAssistantParticipantsActivity extends BaseEventActivity {
    /**
     * Extra keys shared by showActivity and initData; each value is an Object[] of user ids.
     */
    public static final String LIST_ABSENT = "absent";
    public static final String LIST_CONFIRM = "confirm";
    public static final String LIST_UNCONFIRM = "unconfirm";
    private RecyclerView recyclerView;
    private ParticipantsAdapter myAdapter;
    private Object[] confirmList;
    private Object[] absentList;
    private Object[] unConfirmList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_notice_participants);
        initToolBar();
        initView();
        initData();
    }

    public static void showActivity(Context context, List<Long> confirmList,List<Long> absentList,List<Long> unconfirmList){
        Intent intent = new Intent(context,ConfAssistantParticipantsActivity.class);
        // Object[] goes through Intent's Serializable overload, so the receiver must use
        // getSerializableExtra and cast back to Object[].
        intent.putExtra(LIST_CONFIRM,confirmList.toArray());
        intent.putExtra(LIST_ABSENT,absentList.toArray());
        intent.putExtra(LIST_UNCONFIRM,unconfirmList.toArray());
        context.startActivity(intent);
    }

    private void initToolBar() {
        setTitle(getResources().getString(R.string.conference_notice_participants));
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        //linear
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        myAdapter = new ParticipantsAdapter(this);
        recyclerView.setAdapter(myAdapter);

    }


    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives null, and the null checks below then leave that group without
        // children.
        confirmList = (Object[]) intent.getSerializableExtra(LIST_CONFIRM);
        absentList = (Object[]) intent.getSerializableExtra(LIST_ABSENT);
        unConfirmList = (Object[]) intent.getSerializableExtra(LIST_UNCONFIRM);

        List<ItemData> itemDataList = new ArrayList<>();
        List<ItemData> berlinOne = new ArrayList<>();
        if (confirmList != null){
            for (Object con : confirmList) {
                // The id becomes text by concatenation, e.g. Long 42 becomes "42".
                berlinOne.add(new ItemData(1, "--", null, con + "", 1, null));
            }
        }
        // The group receives a copy of the shared child list, so clearing that list afterwards
        // does not empty the group; each group also gets a fresh random UUID string in the slot
        // where child rows carry the user id.
        ItemData berlin = new ParticipantItemData(2, "确认参会", null, UUID.randomUUID().toString(), 0, new ArrayList<ItemData>(berlinOne));
        itemDataList.add(berlin);

        // The buffer is reused for the next group, so it must be emptied to keep confirmed ids out
        // of the absent group.
        berlinOne.clear();

        if(absentList != null){
            for (Object con : absentList) {
                berlinOne.add(new ItemData(1, "--", null, con + "", 1, null));
            }
        }
        ItemData paris = new ParticipantItemData(3, "已请假", null, UUID.randomUUID().toString(), 0, new ArrayList<ItemData>(berlinOne));
        itemDataList.add(paris);

        berlinOne.clear();

        if(unConfirmList != null){
            for (Object con : unConfirmList) {
                berlinOne.add(new ItemData(1, "--", null, con + "", 1, null));
            }
        }
        ItemData london = new ParticipantItemData(4, "未确认", null, UUID.randomUUID().toString(), 0, new ArrayList<ItemData>(berlinOne));
        itemDataList.add(london);

        // The order of itemDataList sets the display order: confirmed, then leave, then
        // unconfirmed.
        myAdapter.addAll(itemDataList, 0);
    }



    @Override
    public void onEventMainThread(Object iEventType) {

    }

}
