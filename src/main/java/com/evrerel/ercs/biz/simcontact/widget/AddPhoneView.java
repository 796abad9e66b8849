/*
 * Builds one phone-number row for a contact editor: an edit text plus a type label picked from
 * five fixed labels through a list dialog. setData shows a PhoneKind's number and a label looked
 * up in the phone_type resource array by the stored type. getType turns the shown label back into
 * a numeric code by its position among the fixed labels. The delete icon passes this row as its
 * tag to the caller's listener.
 */
package com.evrerel.ercs.biz.simcontact.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

public class AddPhoneView extends FrameLayout {
    View mVIew;
    EditText etContent;
    View.OnClickListener listener;
    ImageView ivDelete;
    View llSelectType;
    TextView tvPhoneType;
    SimpleDialogFragment mDialog;
    /**
     * Five fixed labels shown in the picker; getType and setPhoneType depend on this exact order.
     */
    String[] mPhoneTypes = {"手机", "单位", "家庭", "传真","其它"};

    /**
     * Only the listener constructor runs init, so rows built through these constructors have no
     * child views.
     */
    public AddPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddPhoneView(Context context, final View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init(){
        mVIew = LayoutInflater.from(getContext()).inflate(R.layout.item_add_phone_email, null);
        ivDelete = (ImageView) mVIew.findViewById(R.id.ivDelete);
        llSelectType = mVIew.findViewById(R.id.llSelectType);
        etContent=(EditText)mVIew.findViewById(R.id.etContent);
        tvPhoneType = (TextView)mVIew.findViewById(R.id.tvPhoneType);
        tvPhoneType.setText(mPhoneTypes[0]);
        ivDelete.setTag(this);
        ivDelete.setOnClickListener(listener);
        llSelectType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context is cast to Activity to show the dialog, so the row must be built
                // with an Activity context.
                mDialog=DialogFactory.getListDialog((Activity) getContext(), mPhoneTypes, new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        tvPhoneType.setText(mPhoneTypes[position]);
                        tvPhoneType.setTag(position+"");
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                mDialog.show();
            }
        });
        addView(mVIew);
    }

    public void setData(PhoneKind o){
        if(o!=null){
            int type = o.getType();
            // A local array from resources hides the field here and is indexed directly by the
            // stored type, so the type must be a valid 0-based index. The address row subtracts
            // one instead.
            String[] mPhoneTypes = getContext().getResources().getStringArray(R.array.phone_type);
            String phoneType = mPhoneTypes[type];
            // An empty entry falls back to the record's own label. If both are empty, the current
            // label stays, which for a new row is the first fixed label.
            if(TextUtils.isEmpty(phoneType)){
                phoneType = o.getLabel();
            }
            if(!TextUtils.isEmpty(phoneType)){
                tvPhoneType.setText(phoneType);
            }
            etContent.setText(o.getNumber());
        }else{
            etContent.requestFocus();
        }
    }

    public String getLabel(){
        String phoneType = tvPhoneType.getText().toString();
        return phoneType;
    }

    public String getPhone(){
        String number = etContent.getText().toString();
        return number;
    }

    /**
     * Converts the label to a code by its position in the fixed array: entries 0 to 4 give 2, 3,
     * 1, 5 and 7. A label that matches none of them, such as one from the resource array, gives 0.
     */
    public int getType(){
        int type = 0;
        String phoneType = tvPhoneType.getText().toString();
        if(phoneType.equals(mPhoneTypes[0])){
            type = 2;
        }
        if(phoneType.equals(mPhoneTypes[1])){
            type = 3;
        }
        if(phoneType.equals(mPhoneTypes[2])){
            type = 1;
        }
        if(phoneType.equals(mPhoneTypes[3])){
            type = 5;
        }
        if(phoneType.equals(mPhoneTypes[4])){
            type = 7;
        }
        return type;
    }

    /**
     * Takes an index into the fixed labels, 0 to 4, not a stored code: setPhoneType(0) shows the
     * first label, whose code from getType is 2.
     */
    public void setPhoneType(int type){
        tvPhoneType.setText(mPhoneTypes[type]);
    }

}
