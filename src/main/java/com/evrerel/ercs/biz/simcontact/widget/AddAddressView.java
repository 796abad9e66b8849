/*
 * Builds one postal-address row for a contact editor, inflated from the layout it shares with the
 * phone and e-mail rows. The row holds an edit text and a type label picked from the address_type
 * string array through a list dialog. setData fills the row from a StructuredPostalKind record.
 * getLabel, getAddress and getType read the shown values back, and getType turns the label into a
 * 1-based type.
 */
package com.evrerel.ercs.biz.simcontact.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

public class AddAddressView extends FrameLayout {
    View mVIew;
    EditText etContent;
    View.OnClickListener listener;
    ImageView ivDelete;
    View llSelectType;
    TextView tvAddressType;
    SimpleDialogFragment mDialog;
    String[] mAddressType;

    public AddAddressView(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init(){
        // The address-type array drives the first label, the dialog items and getType, so it must
        // hold at least one entry.
        mAddressType = getContext().getResources().getStringArray(R.array.address_type);
        mVIew = LayoutInflater.from(getContext()).inflate(R.layout.item_add_phone_email, null);
        ivDelete = (ImageView) mVIew.findViewById(R.id.ivDelete);
        llSelectType = mVIew.findViewById(R.id.llSelectType);
        etContent=(EditText)mVIew.findViewById(R.id.etContent);
        // The type label uses the tvPhoneType id because the layout is the one shared with the
        // phone row.
        tvAddressType = (TextView)mVIew.findViewById(R.id.tvPhoneType);

        etContent.setHint(R.string.contact_address);
        etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        tvAddressType.setText(mAddressType[0]);

        // The delete icon carries this row as its tag, so the one shared listener can tell which
        // row to remove.
        ivDelete.setTag(this);
        ivDelete.setOnClickListener(listener);
        llSelectType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context is cast to Activity to show the dialog, so this view must be built
                // with an Activity context.
                mDialog=DialogFactory.getListDialog((Activity) getContext(), mAddressType, new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        tvAddressType.setText(mAddressType[position]);
                        // The tag keeps the chosen index as a string, but getLabel and getType
                        // read only the label text.
                        tvAddressType.setTag(position+"");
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

    public void setData(StructuredPostalKind o){
        if(o !=null){
            int type = o.getType();
            // Stored types are 1-based: type 1 shows mAddressType[0], and with three entries only
            // 1 to 3 pass. Anything else, including 0, shows the generic address text.
            if(type < mAddressType.length + 1 && type > 0){
                String phoneType = mAddressType[type-1];
                tvAddressType.setText(phoneType);
            }
            else{
                tvAddressType.setText(R.string.contact_address);
            }
            etContent.setText(o.getValue());
        }else{
            etContent.requestFocus();
        }
    }

    public String getLabel(){
        String phoneType = tvAddressType.getText().toString();
        return phoneType;
    }

    public String getAddress(){
        String number = etContent.getText().toString();
        return number;
    }

    /**
     * Maps the shown label back to its 1-based position, so the second entry gives 2. A label not
     * in the array, such as the generic text set by setData, gives the default 1.
     */
    public int getType(){
        int type = 1;
        String phoneType = tvAddressType.getText().toString();
        for(int i = 0;i < mAddressType.length ;i++){
            if(mAddressType[i].equals(phoneType)){
                type = i + 1;
                break;
            }
        }
        return type;
    }
}
