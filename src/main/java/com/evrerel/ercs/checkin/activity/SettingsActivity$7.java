/*
 * Builds the dialog that confirms adding a LocationWifisBean to the activity. When built, it shows
 * the bean's location_name as the title field's hint and shows its address after a fixed label. On
 * confirm, typed text, if any, becomes the new location_name. The bean is then appended to the
 * activity's list and sAdapter is refreshed before the base handler runs.
 */
package com.evrerel.ercs.checkin.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.checkin.bean.AttendanceRulesBean;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

import weex.test.com.moudle_checkin.R;

class SettingsActivity$7 extends SimpleDialog.Builder
{

    final SettingsActivity settingsActivity;
    final AttendanceRulesBean.LocationWifisBean locationWifisBean;

    @Override
    protected void onBuildDone(Dialog dialog)
    {
        EditText editText = (EditText)dialog.findViewById(R.id.sign_address_title);
        TextView textView = (TextView)dialog.findViewById(R.id.sign_address_text);
        // The name is set as a hint, not as text, so an untouched field reads as empty on confirm.
        editText.setHint(locationWifisBean.getLocation_name());
        textView.setText("\u8BE6\u7EC6\u5730\u5740\uFF1A" + locationWifisBean.getAddress());
    }

    @Override
    public void onPositiveActionClicked(DialogFragment dialogFragment)
    {
        // The field is looked up again through the fragment's dialog because onBuildDone keeps no
        // reference to it.
        EditText editText = (EditText)dialogFragment.getDialog().findViewById(R.id.sign_address_title);
        String address = editText.getText().toString();
        // Empty input keeps the bean's existing location_name instead of clearing it.
        if(!TextUtils.isEmpty(address))
        {
            locationWifisBean.setLocation_name(address);
        }
        // The bean is appended on every confirm; nothing here checks whether list already holds
        // it.
        settingsActivity.list.add(locationWifisBean);
        settingsActivity.sAdapter.notifyDataSetChanged();
        super.onPositiveActionClicked(dialogFragment);
    }

    SettingsActivity$7(SettingsActivity activity, int styleId, AttendanceRulesBean.LocationWifisBean bean)
    {
        super(styleId);
        settingsActivity = activity;
        locationWifisBean = bean;
    }
}
