/*
 * Lists SMS conversations from SMSConversationDaoHelper in a ListView, with a row adapter that
 * queries each conversation's last message and builds its avatar from the members JSON when the
 * row is drawn. A tap opens the conversation and the right title-bar button starts a new one. A
 * long press asks to delete the conversation, then updates the type-5 entry in the main
 * conversation table. SMSUpdateEvent reloads the list from the database, while
 * SMSMessageUpdateEvent and onResume only redraw it.
 */
package com.evrerel.ercs.yqx.sms.activity;

import android.app.Dialog;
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
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSConversationDaoHelper;
import com.evrerel.ercs.biz.sms.daohelper.SMSMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.sms.SMSMessageUpdateEvent;
import com.evrerel.ercs.yqx.app.event.sms.SMSUpdateEvent;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.main.utils.TextUtil;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.sms.entity.SmsMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SMSListActivity extends BaseSMSActivity {


    ListView lvMessage;
    /**
     * Loaded by initData and never null afterwards. The adapter reads this field on every call, so
     * replacing it and then notifying is enough to show a new list.
     */
    List<SMSConversation> mConversations;

    ShortMessageAdapter mAdapter;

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
        // Redraws on return so rows pick up a newer last message. Nothing is reloaded from the
        // database here.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.sms_group);
        // The right button shows only an add icon: its text is emptied, and the drawable is given
        // explicit bounds, which setCompoundDrawables needs before it can draw it.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setAlpha(1.0f);
        tvRight.setText("");
        Drawable drawable= getResources().getDrawable(R.drawable.navbar_icon_add_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, drawable, null);
        lvMessage= (ListView) findViewById(R.id.lvMessage);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap within 500 ms of the previous tap is ignored, and time is updated even on
                // an ignored tap. Example: taps at 1000, 1300 and 1700 ms open only the first,
                // because each later tap comes 300 or 400 ms after the one before it.
                if(time==0||(System.currentTimeMillis()-time)>500){
                    SMSMessageActivity.startActivityFromConveration(SMSListActivity.this,mConversations.get(position));
                }
                time=System.currentTimeMillis();

            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final  int position, long id) {
               Dialog dialog= DialogFactory.getConfirmDialog(SMSListActivity.this, getString(R.string.confirmTip), getString(android.R.string.cancel), getString(android.R.string.ok), null, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Runs when the dialog's confirm button is pressed. The position captured
                       // at long-press time picks the conversation to delete.
                       SMSConversation smsConversation=mConversations.get(position);
                       SMSConversationDaoHelper.getInstance().deleteData(smsConversation.getId().longValue());
                       // The type-5 conversation is the one createSmsConversation builds. One is
                       // created when none exists, so the delete notice always has a row to go in.
                       Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(5);
                       if (conversation == null) {
                           conversation = createSmsConversation();
                       }
                       conversation.setMsg_content(getString(R.string.delete_sms_message, smsConversation.getConversationName()));
                       List<SMSConversation> smsConversations=SMSConversationDaoHelper.getInstance().getAllData();
                       // When no SMS conversations remain, the type-5 row is deleted by id.
                       // updateData is still called on it afterwards.
                       if(smsConversations==null||smsConversations.isEmpty()){
                         ConversationDaoHelper.getInstance().deleteData(""+conversation.getId());
                       }
                       ConversationDaoHelper.getInstance().updateData(conversation);

                   }
               });
                dialog.show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        View emptyView = findViewById(R.id.tvEmptyView);
        lvMessage.setEmptyView(emptyView);
    }

    /**
     * Builds a type-5 conversation with zero counts, an empty recipient and both dates set to now.
     * It is stored with addData before being returned, so the caller can then set its content and
     * update it.
     */
    private Conversation createSmsConversation(){
        Conversation conversation = new Conversation();
        conversation.setMsg_content_type("-4");
        conversation.setDate(new Date());
        conversation.setEdit_date(new Date());
        conversation.setRecipient_address("");
        conversation.setTop(0);
        conversation.setTotal_count(0);
        conversation.setType(5);
        conversation.setUnread_count(0);
        ConversationDaoHelper.getInstance().addData(conversation);
        return conversation;
    }
    @Override
    protected void initData() {
        mConversations = SMSConversationDaoHelper.getInstance().getAllData();

        // A null result becomes an empty list, so getCount and the row lookups never see null.
        if(mConversations==null){
            mConversations=new ArrayList<>();
        }
        // The adapter is created and attached only once. Later calls just notify it, which works
        // because the adapter reads mConversations directly.
        if(mAdapter==null){
            mAdapter=new ShortMessageAdapter();
            lvMessage.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Time in ms of the last item tap, where 0 means no tap yet.
     */
    long time=0;

    @Override
    protected void clickRight() {
        // The button stays disabled for 500 ms after a tap, so a double tap cannot start the
        // compose screen twice.
        tvRight.setEnabled(false);
        SMSMessageActivity.startActivity(SMSListActivity.this,null);
        tvRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRight.setEnabled(true);

            }
        },500);

    }

    @Override
    public void onEventMainThread(IEventType iEventType) {

        // A list change reloads every conversation, while a message change only redraws, because
        // each row fetches its last message as it is drawn.
        if(iEventType instanceof SMSUpdateEvent){
            initData();
        }else if(iEventType instanceof SMSMessageUpdateEvent){
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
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
            // Ids are list positions, not database ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and a new one is inflated without a parent.
            convertView = convertView==null? LayoutInflater.from(SMSListActivity.this).inflate(R.layout.item_sms, null):convertView;
            SMSConversation conversation=mConversations.get(position);
            // One database query runs for each row drawn, so the preview reflects the newest
            // stored message at draw time.
            SMSMessage message=SMSMessageDaoHelper.getInstance().getLastMessage(conversation);
            TextView tvName= (TextView) convertView.findViewById(R.id.tvName);
            TextView tvMesage= (TextView) convertView.findViewById(R.id.tvMessage);
            TextView tvTime= (TextView) convertView.findViewById(R.id.tvTime);
            ImageView ivAvatar= (ImageView) convertView.findViewById(R.id.ivAvatar);
            tvName.setText(TextUtil.getSmsName(conversation.getConversationName()));
            if(message!=null){
                tvMesage.setText(message.getContent());
            }else{
                tvMesage.setText("");
            }
            String timeStr= MsgUtils.getDetailFormattedTime(SMSListActivity.this,conversation.getLast_time().getTime());
            if(timeStr==null){
                timeStr="";
            }
            tvTime.setText(timeStr);
            // members is a JSON array of SmsMember. With one member, the avatar uses the contact
            // found by that member's phone, falling back to the name's tile. With several members,
            // a group avatar keyed by the creation time is used.
            List<SmsMember> memberList= JSON.parseArray(conversation.getMembers(),SmsMember.class);

            if(memberList!=null&&!memberList.isEmpty()){
                //单聊
                if(memberList.size()==1) {
                    String thumb = null;
                    SmsMember member=memberList.get(0);
                    String name = member.getName();
                    Contact contact = ContactDaoHelper.getInstance().getContactByNum(member.getPhone());
                    if(contact!=null ){
                        thumb=contact.getThumb();
                    }
                    // The fully qualified name picks the contact module's HeadImgCreate, because
                    // the imported HeadImgCreate is a different class used for groups below. thumb
                    // stays null when no contact matches the phone, and the avatar then falls back
                    // to the name.
                    com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(SMSListActivity.this, ivAvatar, thumb, name);
                }else{
                    // The group avatar is keyed by the creation time in ms as a string, together
                    // with the raw members JSON.
                    HeadImgCreate.getHhAvatarMulti(ivAvatar, conversation.getCreate_time().getTime() + "", conversation.getMembers());
                }

            }
            return convertView;
        }
    }
}
