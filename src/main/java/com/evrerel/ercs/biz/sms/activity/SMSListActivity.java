/*
 * Shows every stored SMS conversation in a list and is the entry point to the message screen.
 * initData loads the conversations from SMSConversationDaoHelper into mConversations, and the
 * inner adapter reads that list for each row. initView must run first because initData attaches
 * the adapter to the list view it finds. A tap opens a conversation, and the add button opens a
 * new message. A long press deletes a conversation after confirmation and rewrites the text of the
 * chat module's type 5 conversation. SMSUpdateEvent reloads the list, while SMSMessageUpdateEvent
 * and onResume only redraw the rows.
 */
package com.evrerel.ercs.biz.sms.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.biz.sms.R;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.biz.sms.entity.SmsMember;
import com.evrerel.ercs.biz.sms.event.SMSMessageUpdateEvent;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.util.data.TitleUtil;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SMSListActivity extends BaseSMSActivity {
    private ListView lvMessage;
    /**
     * Time of the last item tap in milliseconds. The value 0 means no tap yet, which lets the
     * first tap pass the debounce check.
     */
    private long time = 0;
    /**
     * Backing list for the adapter. initData replaces a null result with an empty list, so
     * getCount always has a list to measure.
     */
    private List<SMSConversation> mConversations;

    private ShortMessageAdapter mAdapter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SMSListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_list);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows without reloading the list, so each visible row queries its last
        // message and formats its time again.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.sms_group);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setAlpha(1);
        // The text is cleared so the button shows only the add icon attached below.
        tvRight.setText("");

        Drawable drawable = getResources().getDrawable(R.drawable.navbar_icon_add_nor);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used as its bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, drawable, null);
        lvMessage = (ListView) findViewById(R.id.lvMessage);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignore repeated taps within 500 ms
                if (time == 0 || System.currentTimeMillis() - time > 500) {
                    SMSMessageActivity.startActivityFromConveration(SMSListActivity.this, mConversations.get(i));
                }

                // The timestamp is updated on every tap, ignored ones included. With taps at 1000,
                // 1300 and 1900 ms, the screen opens at 1000 and 1900 but not at 1300 (a 300 ms
                // gap). Steady taps every 400 ms open only the first one.
                time = System.currentTimeMillis();
            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, final int position, final long id) {
                SimpleDialogFragment simpleDialogFragment = DialogFactory.getConfirmDialog(SMSListActivity.this, getString(R.string.confirmTip), getString(android.R.string.cancel),
                        getString(android.R.string.ok), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position captured when the long press happened is used to
                                // index mConversations once the user confirms.
                                SMSConversation smsConversation = mConversations.get(position);
                                SMSConversationDaoHelper.getInstance().deleteData(smsConversation.getId());

                                // Fetches the chat module's type 5 conversation, or builds a new
                                // one locally if none exists. Its content is then set to a
                                // deletion notice that names the removed conversation.
                                Conversation conversation = (Conversation) MediatorHelper.getModuleApi(IChat.class).getConversationByType(5);
                                if (conversation == null)
                                    conversation = createSmsConversation();
                                conversation.setMsg_content(SMSListActivity.this.getString(R.string.delete_sms_message,smsConversation.getConversationName()));
                                List<SMSConversation> allData = SMSConversationDaoHelper.getInstance().getAllData();
                                // After the delete, a null or empty reload means no SMS
                                // conversations remain. In that case the chat conversation is
                                // deleted by id, and updateConversation is then called with the
                                // new text.
                                if (allData == null || allData.isEmpty()) {
                                    MediatorHelper.getModuleApi(IChat.class).deleteConversation(conversation.getId() + "");
                                }
                                MediatorHelper.getModuleApi(IChat.class).updateConversation(conversation);
                            }
                        });
                simpleDialogFragment.show();
                // Returning true consumes the long press, so the item click listener does not fire
                // for the same touch.
                return true;
            }
        });

        View viewById = findViewById(R.id.tvEmptyView);
        lvMessage.setEmptyView(viewById);
    }

    /**
     * Builds an unsaved conversation of type 5 that is not pinned, with zero counts, an empty
     * recipient address, and both dates set to now.
     */
    private Conversation createSmsConversation() {
        Conversation conversation = new Conversation();
        conversation.setMsg_content_type("-4");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setType(5);
        conversation.setUnread_count(0);
        return conversation;
    }

    @Override
    protected void initData() {

        mConversations = SMSConversationDaoHelper.getInstance().getAllData();
        if (mConversations == null) {
            mConversations = new ArrayList<>();
        }
        // The adapter is created only once. Later calls just notify it, because it reads
        // mConversations directly and so sees the newly loaded list.
        if (mAdapter == null) {
            mAdapter = new ShortMessageAdapter();
            lvMessage.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void clickRight() {
        // The button stays disabled for 500 ms, so a double tap cannot launch two new-message
        // screens.
        tvRight.setEnabled(false);
        SMSMessageActivity.startActivity(this, null);

        tvRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRight.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void onEventMainThread(Object obj) {
        if (obj instanceof SMSUpdateEvent) {
            initData();
        } else if (obj instanceof SMSMessageUpdateEvent) {
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
    }

    public class ShortMessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so an id changes whenever the list above that row
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated views are reused for later rows, so the text fields below are set on
                // every call to overwrite the previous row's values.
                convertView = LayoutInflater.from(SMSListActivity.this).inflate(R.layout.item_sms, null);
            }
            SMSConversation conversation = mConversations.get(position);
            // Each call queries the database for the conversation's last message, so scrolling and
            // every notifyDataSetChanged repeat that query.
            SMSMessage message = SMSMessageDaoHelper.getInstance().getLastMessage(conversation);
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            TextView tvMesage = (TextView) convertView.findViewById(R.id.tvMessage);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);

            tvName.setText(TitleUtil.getSmsName(conversation.getConversationName()));
            if (message != null)
                tvMesage.setText(message.getContent());
            else
                tvMesage.setText("");

            // A null formatted time is shown as an empty string.
            String appearText = DateUtils.getDetailFormattedTime(SMSListActivity.this, conversation.getLast_time().getTime());
            if (appearText == null) {
                appearText = "";
            }
            tvTime.setText(appearText);

            // The members field holds a JSON array of SmsMember. One member gets that contact's
            // avatar, looked up by phone number. More than one gets the chat module's group icon,
            // keyed by the creation time in milliseconds. A null or empty array leaves the avatar
            // view as it was.
            List<SmsMember> smsMembers = JSON.parseArray(conversation.getMembers(), SmsMember.class);
            if (smsMembers != null && !smsMembers.isEmpty()) {
                if (smsMembers.size() == 1) {
                    SmsMember member = smsMembers.get(0);
                    member.getName();
                    Contact contact = ContactDaoHelper.getInstance().getContactByNum(member.getPhone());
                    HeadImgCreate.getAvatarBitmap(SMSListActivity.this, ivAvatar, contact);
                } else {
                    MediatorHelper.getModuleApi(IChat.class).showConfMutiIcon(SMSListActivity.this, ivAvatar, "" + conversation.getCreate_time().getTime(), conversation.getMembers());
                }
            }

            return convertView;
        }
    }
}
