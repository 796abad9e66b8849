/*
 * List adapter that shows CardContact entries as rows with an avatar, name, duty, company and a
 * call button. getView inflates or reuses a row with its ViewHolder, and setData binds one card,
 * hiding each text view whose field is empty. Tapping the call button logs analytics events and
 * opens a confirm dialog; confirming runs doCall, which strips dashes, checks that the number is
 * numeric and starts a direct call intent. setData(List) swaps the backing list and refreshes the
 * view.
 */
package com.evrerel.ercs.yqx.businesscard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BusinessCardAdapter extends BaseAdapter {
    List<CardContact> mCards;
    Context mContext;

    public BusinessCardAdapter(List<CardContact> mCards, Context mContext) {
        this.mCards = mCards;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // mCards must be non-null; the list is read directly, so changes appear only after
        // notifyDataSetChanged, which setData(List) calls.
        return mCards.size();
    }

    @Override
    public Object getItem(int position) {
        return mCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle; otherwise the holder stored in its
        // tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_business_card, null);
            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.ivCall = (ImageView) convertView.findViewById(R.id.ivCall);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvDuty = (TextView) convertView.findViewById(R.id.tvDuty);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tvCompany);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position);
        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        final CardContact card = mCards.get(position);
        // The fallback name is used only for the avatar: a name of three spaces gets the
        // unknown-string avatar, while the name check below uses the raw value, treats it as
        // non-empty and shows the spaces.
        String name = card.getName();
        //设置头像
        if (name == null || TextUtils.isEmpty(name.trim())) {
            name = mContext.getString(R.string.unknown);
        }
        HeadImgCreate.getAvatarBitmap(mContext, holder.ivAvatar, "", name);

        if (TextUtils.isEmpty(card.getName())) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(card.getName());
        }

        if (TextUtils.isEmpty(card.getDuty())) {
            holder.tvDuty.setVisibility(View.GONE);
        } else {
            holder.tvDuty.setVisibility(View.VISIBLE);
            holder.tvDuty.setText(card.getDuty());
        }

        if (TextUtils.isEmpty(card.getCorpName())) {
            holder.tvCompany.setVisibility(View.GONE);
        } else {
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.tvCompany.setText(card.getCorpName());
        }

        // A new listener is set on every bind so the captured card matches this position even when
        // the row view is recycled for another card.
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These analytics events fire on every tap, before the phone number is checked.
                MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);
                MobclickAgent.onEvent(mContext, "Make_PhoneCall_FromContacterInfo");
                MobclickAgent.onEvent(mContext, "Call_CardContacters");
                showCallConfirmDialog(card.getPhone());
            }
        });
    }
    public void setData(List<CardContact> mCards){
        this.mCards = mCards;
        notifyDataSetChanged();
    }
    private void showCallConfirmDialog(final String phone) {
        // A phone of "0" is treated like a missing number and only shows the null_phone toast. The
        // dialog needs mContext to be an Activity, or the cast throws.
        if (!TextUtils.isEmpty(phone)&&!phone.equals("0")) {
            DialogFactory.getConfirmDialog((Activity) mContext, "呼叫" + phone, "取消", "呼叫", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doCall(phone);
                }
            }).show();
        }else{
            Toast.makeText(mContext, R.string.null_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same confirm flow as the call dialog but for SMS; an empty phone does nothing, with no toast
     * and no "0" check.
     */
    private void showWrireSmsConfirmDialog(final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            DialogFactory.getConfirmDialog((Activity) mContext, "发送短信至" + phone, "取消", "发送", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendSMS(phone);
                }
            }).show();
        }
    }

    public void doCall(String getPhoneNumber) {
        String setPhoneNumber1;
        // Dashes are removed before validation, e.g. "010-8888-6666" becomes "01088886666"; the
        // argument must be non-null because contains is called on it first.
        if (getPhoneNumber.contains("-")) {
            setPhoneNumber1 = getPhoneNumber.replace("-", "");
        } else {
            setPhoneNumber1 = getPhoneNumber;
        }
        // A number made only of dashes becomes empty here and the method returns silently.
        if (!TextUtils.isEmpty(setPhoneNumber1)) {
            if (StringUtils.isNumeric(setPhoneNumber1)) {
                try {
                    Intent phoneIntent = new Intent();
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
                    // without it startActivity throws SecurityException, which is reported as a
                    // toast.
                    phoneIntent.setAction("android.intent.action.CALL");
                    phoneIntent.setData(Uri.parse("tel:" + setPhoneNumber1));
                    mContext.startActivity(phoneIntent);
                } catch (SecurityException e) {
                    Toast.makeText(mContext, R.string.permission_denial, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, R.string.data_is_not_number, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void sendSMS(String getPhoneNumber) {
        if (!TextUtils.isEmpty(getPhoneNumber)) {
            // Unlike doCall, dashes are not removed before the numeric check.
            if (StringUtils.isNumeric(getPhoneNumber)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("smsto:" + getPhoneNumber));
                    mContext.startActivity(intent);
                } catch (SecurityException e) {
                    Toast.makeText(mContext, R.string.permission_denial, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, R.string.data_is_not_number, Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ViewHolder {
        ImageView ivAvatar;
        ImageView ivCall;
        TextView tvName;
        TextView tvDuty;
        TextView tvCompany;
    }
}
