/*
 * Builds one birthday row for a contact editor. The listener constructor inflates the row and
 * sends taps on both the birthday text and the delete icon to the same caller-supplied listener.
 * setData shows an EventKind's value and keeps the record as the text's tag, and getEvent reads
 * the shown text back.
 */
package com.evrerel.ercs.biz.simcontact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.EventKind;
import com.evrerel.ercs.biz.simcontact.R;

public class AddBirthDayView extends FrameLayout {

    View mView;
    TextView tvBirthday;
    ImageView ivDelete;
    View.OnClickListener listener;

    public AddBirthDayView(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    /**
     * These attribute constructors skip init, so the child views stay null, and setData and
     * getEvent need the listener constructor.
     */
    public AddBirthDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddBirthDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(){
        mView = LayoutInflater.from(getContext()).inflate(R.layout.item_birthday, null);
        ivDelete = (ImageView) mView.findViewById(R.id.ivDelete);
        tvBirthday = (TextView) mView.findViewById(R.id.tvBirthday);
        tvBirthday.setHint(R.string.contact_birthday);
        // Taps on the date text and on the delete icon reach the same listener, which must tell
        // them apart by the clicked view.
        tvBirthday.setOnClickListener(listener);
        ivDelete.setTag(this);
        ivDelete.setOnClickListener(listener);
        addView(mView);
    }

    public void setData(EventKind o){
        if(o != null ){
            tvBirthday.setText(o.getValue());
            // The record itself is kept as the tag so a handler for date taps can get the
            // EventKind behind this row.
            tvBirthday.setTag(o);
        }
    }

    public String getEvent(){
        return tvBirthday.getText().toString();
    }

}
