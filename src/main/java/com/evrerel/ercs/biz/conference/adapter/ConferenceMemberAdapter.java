/*
 * Feeds a grid of conference participants: each cell shows a contact's avatar and name, and its
 * background, shadow and spinner follow the status that TeleConferenceManager reports for the
 * contact's phone number. The adapter holds the caller's list itself, so the constructor and
 * bindData share that list with the caller. Avatar taps reach the registered
 * ICoferenceGridViewCallBack only when the adapter was built with isHost true. The last cell then
 * asks to add a contact while the list has fewer than 199 entries, and any other cell reports its
 * own contact.
 */
package com.evrerel.ercs.biz.conference.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrerel.ercs.biz.conference.R;
import com.evrerel.ercs.biz.conference.bean.ParticipantInfo;
import com.evrerel.ercs.biz.conference.manager.TeleConferenceManager;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.tech.db.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ConferenceMemberAdapter extends BaseAdapter{

    /**
     * Assigned the caller's list itself, not a copy, so later changes the caller makes to that
     * list are seen by getCount and getView.
     */
    private List<Contact> contactList = new ArrayList<Contact>();
    private LayoutInflater layoutInflater;
    private Context context;
    private ICoferenceGridViewCallBack callback;
    /**
     * When false, avatar taps do nothing. No setter exists, so the value is fixed at construction.
     */
    private boolean isHost = false;

    public ConferenceMemberAdapter(Context context, List<Contact> data, ICoferenceGridViewCallBack callback, boolean isHost) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        contactList = data;
        this.callback = callback;
        this.isHost = isHost;
    }

    public void registerCallback(ICoferenceGridViewCallBack callback) {
        this.callback = callback;
    }

    /**
     * A null argument keeps the current list. Swapping the list does not redraw the grid by
     * itself; the cells update once notifyDataSetChanged runs.
     */
    public void bindData(List<Contact> data) {
        if(data!=null){
            contactList = data;
        }
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when one is given, otherwise inflates the cell layout and wires the tap
     * listener once. The status views are then set again on every call, so a recycled cell shows
     * the current contact's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.tele_conference_gridview_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tele_conference_name);
            holder.avatar = (ImageView) convertView.findViewById(R.id.tele_conference_avatar);
            holder.avatar_bg = (ImageView) convertView.findViewById(R.id.tele_conference_avatar_bg);
            holder.avatar_shadow = (ImageView) convertView.findViewById(R.id.tele_conference_avatar_shadow);
            holder.invitingProgressBar = (ProgressBar) convertView.findViewById(R.id.tele_conference_item_loading_pb);
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isHost) {
                        // The position comes from the tag set at the end of getView, not from the
                        // captured parameter, so a recycled cell reports the contact it currently
                        // shows.
                        final int position = (Integer)v.getTag();
                        // With 5 entries, a tap on position 4 calls onAddContact. Once the list
                        // reaches 199 entries, the last cell reports its contact like any other.
                        if (position == getCount() - 1 && isHost && contactList.size() < 199) {
                            callback.onAddContact();
                        } else {
                            callback.onSelectContact(contactList.get(position));
                        }
                    }
                }
            });

            // Hidden when the cell is created; of the status branches below, only "2" makes it
            // visible.
            holder.avatar_bg.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Contact contact = contactList.get(position);
        if (contact != null) {
            // The status is looked up by the contact's phone number. With no participant entry,
            // the else branch clears the spinner and shows the shadow.
            ParticipantInfo contactStatus = TeleConferenceManager.getInstance().getParicipantInfoByUid(contact.getPhone());
            if (contactStatus != null) {
                // Each branch sets all three status views because a recycled cell may still carry
                // the state of the contact it showed before.
                if (contactStatus.getStatus().equals("2")) {
                    holder.avatar_bg.setVisibility(View.VISIBLE);
                    holder.avatar_shadow.setVisibility(View.GONE);
                    holder.invitingProgressBar.clearAnimation();
                    holder.invitingProgressBar.setVisibility(View.GONE);
                } else if (contactStatus.getStatus().equals("0") || contactStatus.getStatus().equals("1")) {//邀请中
                    holder.avatar_bg.setVisibility(View.GONE);
                    holder.avatar_shadow.setVisibility(View.VISIBLE);
                    holder.invitingProgressBar.setVisibility(View.VISIBLE);
                    // isShown is true only when the bar and all its ancestors are visible and
                    // attached. The animation is therefore started only while that is false;
                    // otherwise no new animation is loaded.
                    if(!holder.invitingProgressBar.isShown()){
                        Animation ani = AnimationUtils.loadAnimation(context, R.anim.loading_ani);
                        holder.invitingProgressBar.startAnimation(ani);
                    }

                } else {
                    // Any other status value is drawn the same way as having no participant entry.
                    holder.invitingProgressBar.clearAnimation();
                    holder.invitingProgressBar.setVisibility(View.GONE);
                    holder.avatar_bg.setVisibility(View.GONE);
                    holder.avatar_shadow.setVisibility(View.VISIBLE);
                }
            } else {
                holder.invitingProgressBar.clearAnimation();
                holder.invitingProgressBar.setVisibility(View.GONE);
                holder.avatar_bg.setVisibility(View.GONE);
                holder.avatar_shadow.setVisibility(View.VISIBLE);
            }
            HeadImgCreate.getAvatarBitmap(context, holder.avatar, contact);
            holder.name.setText(contact.getName());
            // Stores the position that the avatar tap listener reads, refreshed on every bind.
            holder.avatar.setTag(position);
        }

        return convertView;
    }

    /**
     * Kept in the root view's tag so recycled cells skip the findViewById lookups.
     */
    public static class ViewHolder {
        TextView name;
        ImageView avatar;
        ImageView avatar_bg;
        ImageView avatar_shadow;
        ProgressBar invitingProgressBar;
    }
}
