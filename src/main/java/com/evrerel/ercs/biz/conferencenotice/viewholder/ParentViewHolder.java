/*
 * Binds a group row of the participant tree and turns taps on it into expand or collapse requests.
 * The row shows the group text, a count of its children and an arrow whose rotation reflects the
 * item's expand flag. The holder only asks the ItemDataClickListener to show or hide the children
 * and then reads the flag back to turn the arrow. The listener is expected to flip that flag.
 */
package com.evrerel.ercs.biz.conferencenotice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.tech.view.treerecyclerview.interfaces.ItemDataClickListener;
import com.evrerel.ercs.tech.view.treerecyclerview.model.ItemData;
import com.evrerel.ercs.tech.view.treerecyclerview.viewholder.BaseViewHolder;

/**
 * A group row of the participants (confirmed, absent, unconfirmed): its name and member count; a
 * tap shows or hides its members below it.
 */
public class ParentViewHolder extends BaseViewHolder {
    private TextView name;
    private TextView count;
    private ImageView expand;

    public ParentViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.tv_parent_name);
        count = (TextView) itemView.findViewById(R.id.tv_parent_count);
        expand = (ImageView) itemView.findViewById(R.id.iv_parent_expand);
    }

    public void bindView(final ItemData data, int position, final ItemDataClickListener listener) {
        name.setText(data.getText());
        // Null children count as zero. For example, a group with three children shows "3人".
        count.setText((data.getChildren() == null ? 0 : data.getChildren().size()) + "人");
        // The arrow turns 90 degrees when the group is open and stays at 0 when it is closed, so a
        // recycled row never keeps another group's arrow.
        expand.setRotation(data.isExpand() ? 90 : 0);
        // A new click listener replaces the old one on every bind, so a tap always acts on the
        // data bound last and not on an earlier item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the arrow is left as it is.
                if (listener == null) return;
                if (data.isExpand()) {
                    listener.onHideChildren(data);
                } else {
                    listener.onExpandChildren(data);
                }
                // The flag is read again after the listener has run, so the arrow follows whatever
                // state the listener left. If the listener did not toggle isExpand, the arrow
                // would not move.
                expand.setRotation(data.isExpand() ? 90 : 0);
            }
        });
    }
}
