package com.evrerel.ercs.yqx.message.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.location.LocationDetailActivity;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.chat.widge.BubbleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LocationItemHolderLeft extends RecyclerView.ViewHolder {
    private Context context;
    protected ImageView riv_portrait;
    protected BubbleImageView bubbleImageView;
    protected TextView tv_date;
    protected TextView tv_tip_name;
    protected TextView tv_address;
    protected Contact contact;
    private int chat_type;

    protected LinearLayout ll_msg_list_item_pic_to_loading_panel;

    protected ProgressBar pb_loading;
    protected TextView tv_percent;
    protected ImageView btn_error;

    protected int currentPicPositionInImgResource;   //当前图片在图片资源中的位置

    private String mCurrentRecipient;
    private boolean fromCloud;

    public final String[] LOCATION_LONG_LIST_DATA = {"转发", "删除"};

    public LocationItemHolderLeft(View itemView, Context context, int chat_type, String currentRecipient, boolean fromCloud) {
        super(itemView);
        this.context = context;
        this.chat_type = chat_type;
        this.mCurrentRecipient = currentRecipient;
        this.fromCloud = fromCloud;
        riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_location_from_portrait);
        bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_location_from_pic);
        tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_date);
        tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_tip_name);
        tv_address = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_address);
    }

    private void onBindLocationItemHolderLeft(final Message message, final LocationItemHolderLeft holder, final int position, List<Message> msgList) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {//联系人
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {//非联系人
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(
                    holder.riv_portrait,
                    "",
                    0L,
                    "未知"
            );
            holder.riv_portrait.setOnClickListener(null);
        }
        holder.tv_address.setText(message.getTitle());
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        if (!TextUtils.isEmpty(message.getThumb_url())) {
            ImageLoader.getInstance().displayImage(message.getThumb_url().trim(), holder.bubbleImageView);
        }
        switch (message.getStatus()) {
            //新建
            case 0:
                holder.bubbleImageView.setLoadingCovered();
                break;
            //成功
            case 2:
                holder.bubbleImageView.clearLoadingCovered();
                break;
            //失败
            case 3:
                holder.bubbleImageView.clearLoadingCovered();
                break;
        }
        onBindLocationItemHolderListener(message, holder, position);
    }

    private void onBindLocationItemHolderListener(final Message message, final LocationItemHolderLeft holder, final int position) {
        holder.bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = message.getDuration();
                double latitude = Double.parseDouble(address.split("_")[0]);
                double longitude = Double.parseDouble(address.split("_")[1]);
                LocationDetailActivity.showActivity(context, latitude, longitude, message.getContent());
            }
        });
        if (!fromCloud) {
            holder.bubbleImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.LOCATION_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pisition, long l) {
                            switch (pisition) {
                                case 0:
                                    SelectContactActivity.startSelectContactActivityByType(context, 102, null, message.getId() + "");
                                    break;
                                case 1:
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    break;
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }
    }
}
