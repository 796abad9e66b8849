/*
 * Lets the user pick which local contact groups a contact belongs to and returns the picks to the
 * caller. startSelectGroup opens it for a result, passing the ids of groups already chosen.
 * initData loads every group from LocalcontactDao and marks those ids as selected on the
 * GroupKindModel objects themselves. GroupAdapter shows each group with a checkbox whose clicks
 * toggle that model flag and refresh the count on the right title button. Creating a group through
 * the input dialog reloads the list, and the right button returns every flagged group as a
 * Serializable extra with RESULT_OK.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.dao.LocalcontactDao;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectGroupActivity extends BaseSimContactActivity {
    public static final String RAW_ID = "raw_id";
    public static final String SELECT_GROUP = "select_group";
    public static final int REQUEST_SELECT_GROUP = 1001;
    int rawId;

    View llCreateGroup;
    ListView lvGroup;
    List<GroupMembershipKind> mGroupKinds;
    private SimpleDialogFragment groupNameDialog;

    /**
     * The id list is cast to ArrayList for the intent, so callers must pass an ArrayList or the
     * cast throws ClassCastException. The result comes back under REQUEST_SELECT_GROUP.
     */
    public static void startSelectGroup(Activity activity, int rawId, List<Integer> groupKindModels) {
        Intent intent = new Intent(activity, SelectGroupActivity.class);
        intent.putExtra(RAW_ID, rawId);
        intent.putIntegerArrayListExtra(SELECT_GROUP, (ArrayList<Integer>) groupKindModels);
        activity.startActivityForResult(intent, REQUEST_SELECT_GROUP);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.select_local_group);
        tvRight.setAlpha(1);
        tvRight.setVisibility(View.VISIBLE);
        lvGroup = (ListView) findViewById(R.id.lvGroup);
        llCreateGroup = findViewById(R.id.llCreateGroup);
        llCreateGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.llCreateGroup) {
            groupNameDialog = DialogFactory.getInputDialog(this, getString(R.string.create_new_group), false, getString(R.string.group_name_tip), "", getString(android.R.string.cancel), getString(R.string.create), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new group's name is the tag of the view the dialog passes in, converted
                    // with toString; a null tag would throw here.
                    createNewGroup(v.getTag().toString());
                }
            });
            groupNameDialog.show();
        }
    }

    private void createNewGroup(String name) {
        // On success, initData rebuilds the whole list. It reloads groups from the DAO and
        // reapplies the selection from the launching intent's id list to the new model objects.
        boolean isSuccess = LocalcontactDao.getInstance().createNewGroup(this,name);
        if(isSuccess){
            initData();
        }else{
            Toast.makeText(this,R.string.create_new_group_failed,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        rawId = getIntent().getIntExtra(RAW_ID, -1);
        mGroupKinds = LocalcontactDao.getInstance().getAllGroup(this);
        // This extra must be present whenever groups exist, since contains is called on it below
        // without a null check.
        List<Integer> groupIds =  getIntent().getIntegerArrayListExtra(SELECT_GROUP);
        // With no groups, the adapter is never set and the count text is left unchanged.
        if(mGroupKinds!= null && !mGroupKinds.isEmpty()) {
            for(GroupMembershipKind groupKind : mGroupKinds){
                // Every item from getAllGroup must be a GroupKindModel, because the selection flag
                // lives on that subclass.
                GroupKindModel model = (GroupKindModel) groupKind;
                // The long group id is cast to int so it boxes to Integer and can equal the list's
                // Integer elements; a boxed Long would never match. For example, ids [2, 5] flag
                // groups 2 and 5 and clear every other flag.
                if(groupIds.contains((int)groupKind.getGroupId())){
                    model.setFocuse(true);
                }else{
                    model.setFocuse(false);
                }
            }
            initTvRight();
            lvGroup.setAdapter(new GroupAdapter());
        }
    }

    @Override
    protected void clickRight() {
        Intent intent = new Intent();
        List<GroupMembershipKind> selectGroups = new ArrayList<>();
        if(mGroupKinds!=null && !mGroupKinds.isEmpty()){
            for(GroupMembershipKind groupKindModel : mGroupKinds){
                if(((GroupKindModel) groupKindModel).isFocuse()){
                    selectGroups.add(groupKindModel);
                }
            }
        }
        // ArrayList is Serializable, so this extra works only if each group object can be
        // serialized as well. When nothing is flagged, an empty list is returned.
        intent.putExtra(SELECT_GROUP, (Serializable) selectGroups);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initTvRight(){
        // Counts the flagged groups and formats that number into the confirm label. For example, 2
        // of 5 checked passes 2 to confirm_num.
        int count = 0;
        for(GroupMembershipKind groupKind : mGroupKinds){
            if(((GroupKindModel) groupKind).isFocuse()){
                count ++;
            }
        }
        tvRight.setText(getString(R.string.confirm_num, count));
    }

    public class GroupAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mGroupKinds.size();
        }

        @Override
        public Object getItem(int position) {
            return mGroupKinds.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions in mGroupKinds.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(SelectGroupActivity.this).inflate(R.layout.item_local_group, null);
            }
            // Recycled rows still carry the previous row's checkbox state and listener, so setData
            // rebinds both on every call.
            setData(convertView, position);
            return convertView;
        }

        private void setData(View convertView, int position) {
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            final CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.select_check);
            GroupKindModel groupKind = (GroupKindModel)mGroupKinds.get(position);

            if(groupKind.isFocuse()){
                cbCheck.setChecked(true);
            }else{
                cbCheck.setChecked(false);
            }
            // The new state is decided from the model, not the checkbox, because the checkbox has
            // already toggled itself by the time onClick runs. This keeps the model as the source
            // of truth, and the count is refreshed after each change.
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    if(groupKind.isFocuse()){
                        cb.setChecked(false);
                        groupKind.setFocuse(false);
                    }else{
                        cb.setChecked(true);
                        groupKind.setFocuse(true);
                    }
                    initTvRight();
                }
            });
            tvName.setText(groupKind.getName());
        }
    }
}
