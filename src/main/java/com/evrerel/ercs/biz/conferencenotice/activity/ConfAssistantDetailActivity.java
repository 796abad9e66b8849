/*
 * Shows one conference, loaded by id, and lets the logged-in user confirm attendance or take
 * leave. onCreate reads the id from the intent and wires the views. initData then fetches the
 * conference through ConfAssistantManager, fills the text views and replaces the three attendee id
 * lists, and setButtons sets the two buttons from the list that holds the current user. Confirm
 * and leave each go through a confirmation dialog, call the manager and reload with initData; the
 * participants row hands the last loaded lists to ConfAssistantParticipantsActivity.
 */
package com.evrerel.ercs.biz.conferencenotice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.outer.Confassistant;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.biz.conferencenotice.manager.ConfAssistantManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会议详情
 */
public class ConfAssistantDetailActivity extends BaseEventActivity implements View.OnClickListener {
    /**
     * Intent extra key written by showActivity and read in onCreate.
     */
    public static final String CONF_ID = "conf_id";
    private LinearLayout llShowParticipants;
    private TextView tvTime;
    private TextView tvParticipantNum;
    private TextView tvContent;
    private Button btn_absent;
    private Button btn_confirm;
    private long confId;
    /**
     * The three attendee id lists start empty, so opening the participants list or a failed load
     * works with empty lists until a load succeeds.
     */
    private List<Long> confirmList = new ArrayList<>();
    private List<Long> unConfirmList = new ArrayList<>();
    private List<Long> absentList = new ArrayList<>();

    public static void showActivity(Context context, Long confId) {
        Intent intent = new Intent(context, ConfAssistantDetailActivity.class);
        intent.putExtra(CONF_ID, confId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_notice_detail);
        // A missing extra yields -1, which is passed on to the manager unchanged.
        confId = getIntent().getLongExtra(CONF_ID,-1);
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        setTitle(getResources().getString(R.string.conference_notice_detail));
        initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        llShowParticipants = (LinearLayout) findViewById(R.id.ll_show_participants);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvParticipantNum = (TextView) findViewById(R.id.tv_participant_num);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btn_absent = (Button) findViewById(R.id.btn_absent);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        llShowParticipants.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_absent.setOnClickListener(this);
    }

    // 加载会议详情
    private void initData() {
        try {
            // Loaded synchronously on the calling thread; on LCException only the stack trace is
            // printed and the views, lists and buttons keep their previous state.
            Confassistant.Conference conferenceInfo = ConfAssistantManager.getConferenceInfo(confId);
            // Replaces the generic toolbar title with the conference topic.
            setTitle(conferenceInfo.getTopic());
            tvTime.setText(DateUtils.getDateStr(new Date(conferenceInfo.getTime()), "yyyy-MM-dd HH:mm"));
            // The count covers confirmed users only, e.g. 5 confirmations give "5人".
            tvParticipantNum.setText(conferenceInfo.getConfirmUserIdCount() + "人");
            tvContent.setText(conferenceInfo.getContent());
            // The lists are replaced by the ones in the response, not merged with earlier ones.
            confirmList = conferenceInfo.getConfirmUserIdList();
            absentList = conferenceInfo.getAbsentUserIdList();
            unConfirmList = conferenceInfo.getUnconfirmUserIdList();
            setButtons();
        } catch (LCException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists are checked in the order unconfirmed, absent, confirmed, and the first match wins:
     * unconfirmed enables both buttons, absent disables both and relabels the leave button, and
     * confirmed disables both and relabels the confirm button. If the user is in none of them, the
     * buttons keep their current state.
     */
    private void setButtons(){
        for(Long unConfirm : unConfirmList){
            if(unConfirm.equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())){
                btn_confirm.setEnabled(true);
                btn_absent.setEnabled(true);
                return;
            }
        }

        for(Long absent : absentList){
            if(absent.equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())){
                btn_confirm.setEnabled(false);
                btn_absent.setEnabled(false);
                btn_absent.setText("已请假");
                return;
            }
        }

        for(Long confirm : confirmList){
            if(confirm.equals(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId())){
                btn_confirm.setEnabled(false);
                btn_absent.setEnabled(false);
                btn_confirm.setText("已参会");
                return;
            }
        }

    }

    @Override
    public void onEventMainThread(Object iEventType) {

    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void showActionDialog(final boolean confirm) {
        // The flag picks both the prompt text and the manager call run on the positive button.
        SimpleDialogFragment confirmDialog = DialogFactory.getConfirmDialog(this, confirm ? "确认参加会议？" : "确定请假？", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (confirm) {
                        // Runs synchronously; on success initData reloads the conference so the
                        // buttons show the new state.
                        ConfAssistantManager.confirmConference(confId);
                    }else{
                        ConfAssistantManager.absentConference(confId);
                    }
                    initData();
                } catch (LCException e) {
                    e.printStackTrace();
                    // A failure leaves the screen unchanged apart from this toast.
                    showToast("操作失败，请检查网络或稍后重试");
                }
            }
        });

        confirmDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_show_participants) {
            // Passes the lists from the last successful load, or the initial empty ones.
            ConfAssistantParticipantsActivity.showActivity(ConfAssistantDetailActivity.this,confirmList,absentList,unConfirmList);
        }else if (v.getId() == R.id.btn_absent) {
            showActionDialog(false);
        }else if (v.getId() == R.id.btn_confirm) {
            showActionDialog(true);
        }

    }
}
