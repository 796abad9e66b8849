/*
 * Builds one e-mail row for a contact editor. It inflates the e-mail layout, fills the edit text
 * from an EmailKind through setData and returns the typed text from getEmail. The delete icon
 * passes this row as its tag to the caller's click listener.
 */
package com.evrerel.ercs.biz.simcontact.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.evrerel.ercs.biz.simcontact.R;

public class AddEmailView extends FrameLayout {
    View mView;
    EditText etContent;
    View.OnClickListener listener;
    ImageView ivDelete;

    public AddEmailView(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        init();
    }

    private void init(){
        mView = LayoutInflater.from(getContext()).inflate(R.layout.item_add_email, null);
        ivDelete = (ImageView) mView.findViewById(R.id.ivDelete);
        etContent=(EditText)mView.findViewById(R.id.etContent);
        ivDelete.setTag(this);
        ivDelete.setOnClickListener(listener);
        addView(mView);
    }

    public void setData(EmailKind o){
        if(o != null ){
            etContent.setText(o.getAddress());
        }
        else{
            // A null record stands for a newly added empty row, so the cursor moves into it for
            // typing.
            etContent.requestFocus();
        }
    }

    public String getEmail(){
        String email = etContent.getText().toString();
        return  email;
    }

}
