/*
 * Edits an existing local contact by reusing the create form of CreateLocalContactActivity.
 * initData looks up the raw id from the launching intent in ContactsCache, fills the inherited
 * lists and form fields, and narrows all groups to those the contact is in. Saving does not update
 * in place: it deletes the stored contact, adds a new one built from the form, moves any blacklist
 * entry to the new raw id, and posts LocalContactUpdateEvent. The delete button asks for
 * confirmation in a dialog before removing the contact.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.dao.LocalcontactDao;
import com.evrerel.ercs.biz.simcontact.event.LocalContactUpdateEvent;
import com.evrerel.ercs.biz.simcontact.util.BlackListDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UpdateLocalContactActivity extends CreateLocalContactActivity {
    public static final String RAW_ID = "raw_id";
    long rawId;
    DetailContact mContact;
    SimpleContact mSimpleContact;

    public static void startUpdateLocal(Context context, long rawId) {
        Intent intent = new Intent(context, UpdateLocalContactActivity.class);
        intent.putExtra(RAW_ID, rawId);
        context.startActivity(intent);
    }

    public static void startUpdateLocal(Context context, long rawId ,String phone) {
        Intent intent = new Intent(context, UpdateLocalContactActivity.class);
        intent.putExtra(RAW_ID, rawId);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.edit_local_contect);
        tvDelete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        rawId = getIntent().getLongExtra(RAW_ID, -1);
        // -1 is the default when the extra is missing. finish() only schedules closing and does
        // not return, so execution continues; the later null check on mSimpleContact is what stops
        // the form code from running without a contact.
        if(rawId==-1){
            finish();
        }
        // The cache is keyed by int raw id. If the contact is not cached, the screen is closed.
        mSimpleContact = ContactsCache.getInstance().searchContactByRawId((int) rawId);
        if(mSimpleContact==null){
            finish();
        }
        if(mSimpleContact!=null){
            mContact = new DetailContact();
            mContact.fillFromSimpleContact(mSimpleContact);
            // Phones come from the cached contact and emails are queried by raw id. Addresses and
            // events come from the DetailContact filled from the same cache entry.
            mPhones = mSimpleContact.getAddressList();
            mEmailkKinds = ContactAccessor.getInstance().getContactEmails((int) rawId);

            mPostalKinds = mContact.getStructuredPostals();
            mEventKinds = mContact.getEvents();
            // For now this holds every group. initGroups below replaces it with only this
            // contact's groups, so it must run before setGroup.
            mGroups = LocalcontactDao.getInstance().getAllGroup(this);
            initAvatarBitmap();
            if(mAvatarBitmap!=null){
                ivAvatar.setImageBitmap(mAvatarBitmap);
            }else{
                ivAvatar.setImageResource(R.drawable.asp_ic_people_me);
            }

            String name = mSimpleContact.getName();
            // A null or empty name or company becomes empty text, and the cursor is moved to the
            // end of the name.
            if(TextUtils.isEmpty(name)){
                name = "";
            }
            etName.setText(name);
            Selection.setSelection(etName.getText(), etName.length());
            String company = mSimpleContact.getmCompany();
            if(TextUtils.isEmpty(company)){
                company = "";
            }
            etCompany.setText(company);
            setPhones();
            setEmails();
            initGroups();
            setGroup();
            setAddress();
            setBirthDay();
        }
    }

    @Override
    protected void clickRight() {
        // The contact id is used as the raw id for both the blacklist and the DAO calls.
        int oldRawId = (int) mContact.getContactId();
        // Blacklist entries are keyed by raw id, and re-adding gives the contact a new raw id. So
        // the entry is removed here and re-created with the new id after the add.
        boolean isBlackList = BlackListDaoHelper.getInstance().hasRawId(oldRawId);
        if(isBlackList){
            BlackListDaoHelper.getInstance().deleteDataByRawId(oldRawId);
        }
        // Runs before the delete, so the photo is loaded by the old raw id while that contact
        // still exists.
        initAvatarBitmap();
        int size = LocalcontactDao.getInstance().deleteConact(this, mContact.getContactId());
        // A count of zero means nothing was deleted; in that case nothing is added and the screen
        // stays open.
        if(size > 0 ){
            // The update event is posted once after the delete and again after the add.
            EventBus.getDefault().post(new LocalContactUpdateEvent());
            DetailContact contact = addLocalContact();
            MyLogger.getLogger("UpdateLocalContactActivity").d("clickRight addContact");
            // The raw id returned by addContact is narrowed to int for the blacklist helper.
            int rawId = (int) LocalcontactDao.getInstance().addContact(this, contact);
            if(isBlackList){
                BlackListDaoHelper.getInstance().addContact(contact, rawId);
            }
            Toast.makeText(this, R.string.update_succeed, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LocalContactUpdateEvent());
            finish();
        }else{
            Toast.makeText(this, R.string.update_contact_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void initGroups(){
        if(mGroups != null && !mGroups.isEmpty()){
            List<GroupMembershipKind> groupKindModels = new ArrayList<>();
            for(GroupMembershipKind groupKindModel : mGroups){
                // Keeps only groups whose member raw-id list contains this contact. For example,
                // groups A [3, 7] and B [5] leave just A for raw id 7. A null or empty mGroups is
                // left as it is.
                List<Integer> list = ((GroupKindModel) groupKindModel).getContactRawIdList();
                if(list!=null && !list.isEmpty() && list.contains((int)rawId)){
                    groupKindModels.add(groupKindModel);
                }
            }
            mGroups = groupKindModels;
            mContact.setGroups(mGroups);
        }
    }

    private void setEmails(){
        if(mEmailkKinds!=null && !mEmailkKinds.isEmpty()){
            for(EmailKind emailKind:  mEmailkKinds){
                addEmailView(emailKind);
            }
        }
    }

    private void setPhones(){
        if(mPhones!=null && !mPhones.isEmpty()){
            for(PhoneKind phoneKind:  mPhones){
                addPhoneView(phoneKind);
            }
        }
    }

    private void setBirthDay(){
        if(mEventKinds != null && !mEventKinds.isEmpty()){
            for(EventKind eventKind : mEventKinds){
                // Only events whose type equals 3 get a view; all others are skipped.
                if(eventKind.getType() == 3){
                    addBirthDayView(eventKind);
                }
            }
        }
    }

    private void setAddress(){
        if(mPostalKinds!=null && !mPostalKinds.isEmpty()){
            for(StructuredPostalKind kind : mPostalKinds){
                addAddressView(kind);
            }
        }
    }

    @Override
    protected void setGroup() {
        if(mGroups!=null && !mGroups.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for(GroupMembershipKind groupKindModel : mGroups){
                sb.append(((GroupKindModel)groupKindModel).getName()).append(",");
            }
            // The loop always appends a trailing comma and the list is non-empty here, so there is
            // always a character to remove. For example, "Family,Work," becomes "Family,Work".
            sb.deleteCharAt(sb.length()-1);
            tvGroup.setText(sb.toString());
        }else{
            // With no groups, the default group label is shown instead.
            tvGroup.setText(R.string.contact_detail_group);
        }
    }

    @Override
    protected void deleteContact() {
        SimpleDialogFragment dialog = DialogFactory.getConfirmDialog(this, getString(R.string.delete_contact_confirm), getString(android.R.string.cancel), getString(android.R.string.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrentContact();
            }
        });
        dialog.show();
    }

    private void deleteCurrentContact(){
        // Success is judged by the deleted row count. Only a positive count notifies listeners and
        // closes the screen.
        int size = LocalcontactDao.getInstance().deleteConact(this, mContact.getContactId());
        if(size>0){
            Toast.makeText(this, R.string.delete_succeed, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new LocalContactUpdateEvent());
            finish();
        }else{
            Toast.makeText(this, R.string.delete_contact_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initAvatarBitmap() {
        // A bitmap already in mAvatarBitmap is kept. Otherwise the original photo is tried first,
        // with loadContactPhoto as the fallback. If both return null, initData shows the default
        // drawable.
        if(mAvatarBitmap==null) {
            mAvatarBitmap = ContactAccessor.getInstance().loadContactOriginalPhoto(rawId, this);
        }
        if(mAvatarBitmap==null){
            mAvatarBitmap = ContactAccessor.getInstance().loadContactPhoto(rawId, false, false, false);
        }
    }
}
