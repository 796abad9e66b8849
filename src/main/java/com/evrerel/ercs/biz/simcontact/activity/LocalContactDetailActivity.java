/*
 * Shows the detail screen for one phone contact handed in through the launching Intent, looking it
 * up in ContactsCache by its phone number. When the cache has a match, the contact's numbers,
 * photo, emails, postal addresses, type-3 events and groups are rendered, and blacklist state is
 * read by raw id. Otherwise only the bare number is shown, and blacklist state is keyed by phone.
 * Clicks route through onClick to call or SMS confirmation dialogs, a share popup, the blacklist
 * toggle and the large-avatar screen. The activity registers as a cache listener in init,
 * unregisters in onDestroy and re-runs initData whenever the cache reports a change.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chinamobile.contacts.im.jni.Jni;
import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.rcsdailer.contacts.data.CacheLoader;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.chinamobile.rcsdailer.contacts.model.SimpleContact;
import com.chinamobile.rcsdailer.contacts.utils.ContactUtils;
import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.share.OnSelectModeListener;
import com.evrerel.ercs.biz.share.ShareCardPopupWindow;
import com.evrerel.ercs.biz.share.ShareHandler;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.util.BlackListDaoHelper;
import com.evrerel.ercs.tech.db.bean.BlackList;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.app.CallUtils;
import com.evrerel.ercs.tech.util.data.StringUtils;
import com.evrerel.ercs.tech.util.data.TitleUtil;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sim联系人详情界面
 */
public class LocalContactDetailActivity extends BaseSimContactActivity implements View.OnClickListener, CacheLoader.OnCacheUpdatedListener<ArrayList<?>> {
    /**
     * Bundle keys written by getDetailIntent and read back in initData: the contact goes in as a
     * Serializable, the origin as an int.
     */
    public static final String FROM_INFO = "fromInfo";
    public static final String CONTACT_INFO = "contactInfo";

    /**
     * Values for the from extra; onClick only tests for From_Address_Book_Detail, so any other
     * value, 2 included, logs the dial-detail analytics event.
     */
    public static final int From_Address_Book_Detail = 1;
    public static final int From_Dial_Detail = 2;

    private final static String TAG = "LocalContactDetailActivity";

    private TextView nameTv;
    /**
     * The contact passed in the Intent; its phone is the cache lookup key and the fallback data
     * for every action when mContact is null.
     */
    private Contact contact;
    private ImageView avatar;

    private TextView phoneBtn;
    private TextView smsBtn;
    private TextView tvShare;
    private TextView tvBlackList;
    private LinearLayout llMiddle;
    private LinearLayout llFields;
    ShareHandler shareHandler;
    private int from;
    /**
     * Rows shown by PhoneAdapter; replaced either by the cached contact's address list or by a
     * one-entry list built from the passed phone.
     */
    private List<PhoneKind> mDatas = new ArrayList<>();
    private List<EmailKind> emailKinds = new ArrayList<>();
    private List<EventKind> eventKinds = new ArrayList<>();
    private List<StructuredPostalKind> postalKinds = new ArrayList<>();
    private List<GroupMembershipKind> groupKinds = new ArrayList<>();
    private ListView lvPhoneList;
    private SimpleDialogFragment mPhoneDialog;

    /**
     * Cache match for contact's phone, or null when none; nearly every method branches on whether
     * this is null.
     */
    private SimpleContact mContact;
    /**
     * Filled by initPhones right before a picker dialog is built; the dialog's click position
     * indexes into it.
     */
    private String[] mPhones;
    private SimpleDialogFragment mSmsDialog;
    private ScrollView scrollView;
    private DetailContact mDetailContact;

    public static void showDetailActivity(Context mContext, Contact contact, int from) {
        mContext.startActivity(getDetailIntent(mContext, contact, from));
    }

    /**
     * Bundles the contact and origin under the keys initData expects; use this or
     * showDetailActivity so getExtras() is non-null there.
     */
    public static Intent getDetailIntent(Context mContext, Contact contact, int from) {
        Intent intent = new Intent(mContext, LocalContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONTACT_INFO, contact);
        bundle.putInt(FROM_INFO, from);
        intent.putExtras(bundle);
        return intent;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initView looks up every view in it.
        this.setContentView(R.layout.activity_local_contact_detail);
        init();
    }

    private void init() {


        // Views are bound before initData writes into them, and the cache listener is added last
        // so any onCacheUpdated callback finds them ready.
        initView();
        initData();
        ContactsCache.getInstance().addOnCacheUpdatedListener(this);
    }

    /**
     * Sets the contacts title and a navigation action that just finishes the activity.
     */
    private void initToolBar() {
        setTitle(this.getResources().getString(R.string.lianxiren));
        this.initNavigation(0, new View.OnClickListener() {
            public void onClick(View v) {
                LocalContactDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in init; without it the ContactsCache singleton would keep
        // calling back into this finished activity.
        ContactsCache.getInstance().removeOnCacheUpdatedListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // ivBack is an inherited field, set here after super.initView() has run.
        ivBack.setImageResource(R.drawable.edit_icon_back_nor);
        nameTv = (TextView) this.findViewById(R.id.contact_name);
        avatar = (ImageView) this.findViewById(R.id.contact_avatar);
        phoneBtn = (TextView) this.findViewById(R.id.contact_phone_btn);
        smsBtn = (TextView) this.findViewById(R.id.contact_sms_btn);
        tvShare = (TextView) this.findViewById(R.id.tvShare);
        tvBlackList = (TextView) this.findViewById(R.id.tvBlackList);
        llMiddle = (LinearLayout) this.findViewById(R.id.llMiddle);
        llFields = (LinearLayout) this.findViewById(R.id.llFields);
        lvPhoneList = (ListView) this.findViewById(R.id.lvPhoneList);
        scrollView = (ScrollView) this.findViewById(R.id.scrollview);

        // All five clickable views share this activity's onClick, which dispatches on view id.
        phoneBtn.setOnClickListener(this);
        smsBtn.setOnClickListener(this);
        avatar.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvBlackList.setOnClickListener(this);

        this.scrollView.smoothScrollTo(0, 0);
    }


    @Override
    protected void initData() {
        // Reads the extras without a null check, so the activity needs the bundle built by
        // getDetailIntent.
        contact = (Contact) getIntent().getExtras().getSerializable(CONTACT_INFO);
        from = getIntent().getExtras().getInt(FROM_INFO);
        // Phone type labels used by PhoneAdapter.getTypeAddress, indexed by PhoneKind type.
        mTypes = getResources().getStringArray(R.array.phone_type);
        // Also re-run after cache changes, so a number that gets saved as a contact switches this
        // screen to the full view.
        mContact = ContactsCache.getInstance().searchContactByNumber(contact.getPhone());
        if (mContact != null) {
            nameTv.setText(mContact.getName());
            initContactInfo();
        } else {
            // No cache match: the blacklist is keyed by phone, and the label is only set when the
            // number is listed; otherwise it is left as it was.
            boolean isBalckList = BlackListDaoHelper.getInstance().hasKey(contact.getPhone());
            if (isBalckList) {
                setBlackList(isBalckList);
            }
            // With no cache match the phone is shown as the name, and the generated avatar uses
            // the contact's name, or the phone when that name is empty.
            nameTv.setText(contact.getPhone());
            String name = contact.getName();
            if (TextUtils.isEmpty(name)) {
                name = contact.getPhone();
            }
            HeadImgCreate.getAvatarBitmap(this, avatar, "", name);
            PhoneKind phoneKind = new PhoneKind();
            phoneKind.setNumber(contact.getPhone());
            // A fresh one-row list holding only the number and no type, so getTypeAddress falls
            // back to type label index 2 for it.
            mDatas = new ArrayList<>();
            mDatas.add(phoneKind);
            lvPhoneList.setAdapter(new PhoneAdapter());
        }


    }

    private void initContactInfo() {
        // The adapter is only replaced when the list has entries; an empty or null list leaves the
        // previous adapter in place.
        mDatas = mContact.getAddressList();
        if (mDatas != null && !mDatas.isEmpty()) {
            lvPhoneList.setAdapter(new PhoneAdapter());
        }
        showAvatar();

        // The raw id is narrowed to int here, just as in checkBlackList, so lookups, adds and
        // deletes all use the same key.
        boolean isBlackList = BlackListDaoHelper.getInstance().hasRawId((int) mContact.getRawId());
        setBlackList(isBlackList);

        // DetailContact is filled from the cached contact to supply the emails, addresses, events
        // and groups that SimpleContact is read for here.
        mDetailContact = new DetailContact();
        mDetailContact.fillFromSimpleContact(mContact);
        emailKinds = mDetailContact.getEmails();
        postalKinds = mDetailContact.getStructuredPostals();
        eventKinds = mDetailContact.getEvents();
        groupKinds = mDetailContact.getGroups();

        // Clearing first stops fields from being added twice when initData runs again after a
        // cache update.
        llFields.removeAllViews();

        // The middle section is hidden only when all four lists are null or empty.
        if (checkList(emailKinds) && checkList(postalKinds) && checkList(eventKinds) && checkList(groupKinds)) {
            llMiddle.setVisibility(View.GONE);
        } else {
            llMiddle.setVisibility(View.VISIBLE);
            if (emailKinds != null && !emailKinds.isEmpty()) {
                for (EmailKind ek : emailKinds) {
                    String title = getString(R.string.contact_email);
                    addFieldView(title, ek.getAddress());
                }
            }
            if (postalKinds != null && !postalKinds.isEmpty()) {
                String[] addressType = getResources().getStringArray(R.array.address_type);
                for (StructuredPostalKind pk : postalKinds) {
                    String title = getString(R.string.contact_address);
                    int type = pk.getType();
                    // Address types are 1-based into address_type: type 2 picks addressType[1],
                    // while 0 or anything past the array keeps the generic address title.
                    if (type <= addressType.length && type >= 1) {
                        title = addressType[type - 1];
                    }
                    addFieldView(title, pk.getValue());
                }
            }
            if (eventKinds != null && !eventKinds.isEmpty()) {
                for (EventKind ek : eventKinds) {
                    // Only events of type 3 are shown, under the birthday title; others are
                    // skipped.
                    if (ek.getType() == 3) {
                        addFieldView(getString(R.string.contact_birthday), ek.getValue());
                    }
                }
            }
            if (groupKinds != null && !groupKinds.isEmpty()) {
                // Group names are joined with commas and the trailing one is dropped: groups A and
                // B give "A,B," then "A,B". Each entry is cast to GroupKindModel to read its name.
                StringBuilder sb = new StringBuilder();
                for (GroupMembershipKind g : groupKinds) {
                    GroupKindModel gkm = (GroupKindModel) g;
                    sb.append(gkm.getName()).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                addFieldView(getString(R.string.contact_group), sb.toString());
            }
        }
    }

    /**
     * The label names the action now available: remove when listed, add when not.
     */
    private void setBlackList(boolean isBlackList) {
        if (isBlackList) {
            tvBlackList.setText(R.string.out_black);
        } else {
            tvBlackList.setText(R.string.add_black);
        }
    }

    /**
     * Reuses the phone row layout, putting the field title in the type view and the value in the
     * number view, then appends the row to llFields.
     */
    private void addFieldView(String name, String value) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_phoneinfo, null);
        TextView tvName = (TextView) view.findViewById(R.id.tvPhoneType);
        TextView tvValue = (TextView) view.findViewById(R.id.contact_phone);
        tvName.setText(name);
        tvValue.setText(value);
        llFields.addView(view);
    }

    /**
     * True when the list has nothing to show, null included.
     */
    private boolean checkList(List<?> list) {
        return list == null || list.isEmpty();
    }

    private void showAvatar() {
        // Loads the photo by raw id; when that gives null, the default person drawable is used
        // instead.
        Bitmap bitmap = ContactAccessor.getInstance().loadContactPhoto(mContact.getRawId(), true, true, false);
        avatar.setImageBitmap(bitmap);
        if (bitmap == null) {
            avatar.setImageResource(R.drawable.asp_ic_people_me);
        }
    }

    //--------------notification:  start---------------
    @Override
    public void onEventMainThread(Object iEventType) {

    }
    //--------------notification:  end---------------


    @Override
    protected void clickRight() {
        // Unknown number: a two-item list where position 0 creates a new contact with this phone
        // and any other position adds it to an existing contact picked on the select screen. Known
        // contact: opens the edit screen by raw id.
        if (mContact == null) {
            SimpleDialogFragment dialog = DialogFactory.getListDialog(this, new String[]{
                    getString(R.string.menu_new_contact),
                    getString(R.string.menu_modify_contact),
            }, new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (position == 0) {
                        CreateLocalContactActivity.startCreateLocalContacat(LocalContactDetailActivity.this, contact.getPhone());
                    } else {
                        LocalContactSelectActivity.showLocalContactSelectActivity(LocalContactDetailActivity.this, true, contact.getPhone());
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            dialog.show();
        } else {
            UpdateLocalContactActivity.startUpdateLocal(this, mContact.getRawId());
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.contact_phone_btn) {
            // Logs the call source to both analytics agents before any dialog opens.
            if (from == From_Address_Book_Detail) {

                MobclickAgent.onEvent(this, "Make_PhoneCall_FromAddressBookDetail");
                MobStatAgent.onEvent(Events.EEventType.PHONE_ADDRESS_BOOK);

            } else {

                MobclickAgent.onEvent(this, "Make_PhoneCall_FromDialDetail");

            }


            // A known contact with no numbers does nothing; one number goes straight to the
            // confirm dialog, several open a picker first. An unknown number confirms the passed
            // phone.
            if (mContact != null) {
                List<PhoneKind> phoneKinds = mContact.getAddressList();
                if (phoneKinds == null || phoneKinds.isEmpty())
                    return;

                if (phoneKinds.size() == 1) {
                    showCallConfirmDialog(phoneKinds.get(0).getNumber());
                } else {
                    showPhoneDialog();
                }
            } else {
                showCallConfirmDialog(contact.getPhone());
            }



        } else if (v.getId() == R.id.contact_sms_btn) {

            // Same routing as the call button, ending in the SMS confirmation instead.
            if (mContact != null) {
                List<PhoneKind> phoneKinds = mContact.getAddressList();
                if (phoneKinds == null || phoneKinds.isEmpty()) return;
                if (phoneKinds.size() == 1) {
                    showWrireSmsConfirmDialog(phoneKinds.get(0).getNumber());
                } else {
                    showSmsDialog();
                }
            } else {
                showWrireSmsConfirmDialog(contact.getPhone());
            }
        } else if (v.getId() == R.id.tvShare) {
            showShareWindow();
        } else if (v.getId() == R.id.tvBlackList) {
            checkBlackList();
        } else if (v.getId() == R.id.contact_avatar) {
            // Stays 0 when there is no cache match; the big avatar screen always gets the phone as
            // well.
            long rawId = 0;
            if (mContact != null) {
                rawId = mContact.getRawId();
            }
            LocalContactBigAvatar.showLocalContactBitAvatar(this, rawId, contact.getPhone());
        }

    }

    /**
     * Reads the current state from the blacklist store rather than from the label, so each click
     * toggles against stored data. Known contacts are keyed by raw id; unknown numbers by phone,
     * stored with raw id -1 because they have no contact row.
     */
    private void checkBlackList() {
        if (mContact != null) {
            boolean isBlackList = BlackListDaoHelper.getInstance().hasRawId((int) mContact.getRawId());
            if (isBlackList) {
                BlackListDaoHelper.getInstance().deleteDataByRawId((int) mContact.getRawId());
                tvBlackList.setText(R.string.add_black);
            } else {
                BlackListDaoHelper.getInstance().addContact(mContact, (int) mContact.getRawId());
                tvBlackList.setText(R.string.out_black);
            }
        } else {
            boolean isBlackList = BlackListDaoHelper.getInstance().hasKey(contact.getPhone());
            if (isBlackList) {
                BlackListDaoHelper.getInstance().deleteData(contact.getPhone());
                tvBlackList.setText(R.string.add_black);
            } else {
                BlackList bl = new BlackList();
                bl.setPhone(contact.getPhone());
                bl.setRaw_id(-1L);
                BlackListDaoHelper.getInstance().addData(bl);
                tvBlackList.setText(R.string.out_black);
            }
        }

    }

    /**
     * Created on the first share request and reused; onBackPressed checks it first.
     */
    ShareCardPopupWindow mShareWindow;

    @Override
    public void onBackPressed() {
        // Back closes an open share popup before it is allowed to leave the screen.
        if (mShareWindow != null && mShareWindow.isShowing()) {
            mShareWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private void showSmsDialog() {
        // Rebuilds mPhones from current data so positions match the list shown in the dialog.
        initPhones();
        mSmsDialog = DialogFactory.getListDialog(this, mPhones, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showWrireSmsConfirmDialog(mPhones[position]);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSmsDialog.show();

    }

    private void showPhoneDialog() {
        // Same picker as showSmsDialog, except a chosen number leads to the call confirmation.
        initPhones();
        mPhoneDialog = DialogFactory.getListDialog(this, mPhones, new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showCallConfirmDialog(mPhones[position]);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mPhoneDialog.show();
    }

    private void initPhones() {
        // Falls back to a one-entry array holding the passed phone. With two PhoneKinds the array
        // has two numbers in list order, so picker position i maps to entry i.
        if (mContact == null || mContact.getAddressList() == null || mContact.getAddressList().isEmpty()) {
            mPhones = new String[1];
            mPhones[0] = contact.getPhone();
        } else {
            List<PhoneKind> phoneKinds = mContact.getAddressList();
            int length = phoneKinds.size();
            mPhones = new String[length];
            for (int i = 0; i < length; i++) {
                mPhones[i] = phoneKinds.get(i).getNumber();
            }
        }
    }

    private void showCallConfirmDialog(final String phone) {
        // Only the positive button has a listener, so cancelling just closes the dialog without
        // calling.
        DialogFactory.getConfirmDialog(this,
                "呼叫" + phone,
                "取消", "呼叫", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallUtils.doCall(LocalContactDetailActivity.this, phone);
                    }
                }).show();
    }

    private void showWrireSmsConfirmDialog(final String phone) {
        // Confirms before sendSMS; as with calls, cancel has no action.
        DialogFactory.getConfirmDialog(this,
                "发送短信至" + phone,
                "取消", "发送", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSMS(phone);
                    }
                }).show();
    }

    private void sendSMS(final String phone) {
        // An empty phone returns silently; a non-numeric one shows a toast. Only then is the
        // SENDTO smsto: Intent started, and a SecurityException from it becomes a permission
        // toast.
        if (TextUtils.isEmpty(phone)) return;
        if (!StringUtils.isNumeric(phone)) {
            Toast.makeText(this, R.string.data_is_not_number, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent sms = new Intent();
            sms.setAction("android.intent.action.SENDTO");
            sms.setData(Uri.parse("smsto:" + phone));
            startActivity(sms);
        } catch (SecurityException e) {
            Toast.makeText(this, R.string.permission_denial, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCacheUpdated(ArrayList<?> data, boolean cacheChanged) {
        // View.post queues initData on the UI thread, where view updates are allowed; nothing runs
        // unless the cache reports an actual change.
        if (cacheChanged) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });

        }
    }


    /**
     * Reads mDatas at each call, so it always shows whatever list initData or initContactInfo last
     * assigned.
     */
    public class PhoneAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; setData rebinds every field and the click listener so a
            // reused row shows and dials its new number.
            if (convertView == null) {
                convertView = LayoutInflater.from(LocalContactDetailActivity.this).inflate(
                        R.layout.item_phoneinfo, null);
            }

            PhoneKind phoneKind = mDatas.get(position);

            setData(phoneKind, convertView);

            return convertView;
        }

        /**
         * A row click dials at once through CallUtils, without the confirm dialog the call button
         * uses.
         */
        private void setData(final PhoneKind phoneKind, View convertView) {
            TextView tvPhoneType = (TextView) convertView.findViewById(R.id.tvPhoneType);
            TextView tvPhoneNum = (TextView) convertView.findViewById(R.id.contact_phone);
            String phoneType = getTypeAddress(phoneKind);
            tvPhoneType.setText(phoneType);
            tvPhoneNum.setText(phoneKind.getNumber());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallUtils.doCall(LocalContactDetailActivity.this, phoneKind.getNumber());
                }
            });
        }

        /**
         * Builds "type  location". A type from 0 to mTypes.length - 2 takes its mTypes entry, or
         * the PhoneKind's custom label if that entry is empty. Otherwise index 7 is used for a
         * known contact and index 2 for an unknown one. Type 1 with a non-empty mTypes[1] gives
         * mTypes[1] + two spaces + location.
         */
        private String getTypeAddress(PhoneKind phoneKind) {
            StringBuilder sb = new StringBuilder();

            String typeStr = "";
            int type = phoneKind.getType();

            if (type > -1 && type < mTypes.length - 1) {
                typeStr = mTypes[type];
                if (TextUtils.isEmpty(typeStr)) {
                    typeStr = phoneKind.getLabel();
                }
            }

            String[] types = LocalContactDetailActivity.this.getResources().getStringArray(R.array.phone_type);
            if (TextUtils.isEmpty(typeStr)) {
                if (mContact != null) {
                    typeStr = types[7];
                } else {
                    typeStr = types[2];
                }
            }

            sb.append(typeStr).append("  ");

            String address = "";
            // Location failures are printed and swallowed, so the row still shows its type with an
            // empty location.
            try {
                address = getAddress(phoneKind);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sb.append(address);

            return sb.toString();
        }

        /**
         * An empty number gives "". Otherwise the yellow-page name, or Jni.findLoc(number) when
         * absent, is followed by a space and the operator found for the number without +86.
         */
        private String getAddress(PhoneKind phoneKind) {

            String s = "";
            String number = phoneKind.getNumber();

            if (!TextUtils.isEmpty(number)) {

                // The plus sign is escaped because replaceAll takes a regex; every "+86" in the
                // number is removed.
                String numberAddress = number.replaceAll("\\+86", "");

                String op = " " + ContactUtils.queryMobileOperators(numberAddress);

                Map<String, String> map = getYellowPagedata();

                // The yellow-page map is looked up with the original number, +86 included.
                String yellowName = map.get(number);

                if (yellowName == null) {
                    s = Jni.findLoc(number) + op;
                } else {
                    s = yellowName + op;
                }
            }
            return s;
        }


        /**
         * Loads the asset only while the map is empty. Each line splits after its first colon into
         * space-separated "value-key" tokens, so "x:A-1 B-2" maps "1" to "A" and "2" to "B". Later
         * duplicate keys overwrite earlier ones, and if loading fails or finds nothing, it is
         * tried again on the next call.
         */
        public Map<String, String> getYellowPagedata() {
            if (map.size() > 0) {
                return map;
            } else {
                try {
                    InputStream is = getResources().getAssets().open("data4.txt");
                    InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                    BufferedReader br = new BufferedReader(reader);
                    String info = null;
                    while ((info = br.readLine()) != null) {
                        String[] strs = info.split(":")[1].split(" ");
                        for (int i = 0; i < strs.length; i++) {
                            String[] str = strs[i].split("-");
                            map.put(str[1], str[0]);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return map;
        }


    }

    /**
     * Held by the activity rather than the adapter, so the loaded yellow-page data survives the
     * new adapters built when initData re-runs.
     */
    Map<String, String> map = new HashMap<>();


    private String[] mTypes;

    private void showShareWindow() {
        // Share content is rebuilt on every open, so it reflects the latest data even though the
        // popup itself is created only once.
        initShare();
        if (mShareWindow == null) {
            mShareWindow = new ShareCardPopupWindow(LocalContactDetailActivity.this);
            mShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Resets the window to full opacity when the popup closes.
                    backgroundAlpha(1f);

                }
            });
            mShareWindow.setSelectMoedListener(new OnSelectModeListener() {
                @Override
                public void onShareWX_Friend() {
                    // Uses the shareHandler set by initShare, which always runs before the popup
                    // is shown.
                    shareHandler.share(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onShareCircle() {

                }

                @Override
                public void onDelete() {

                }

                @Override
                public void onShareSMS() {
                    shareSms();
                }

            });

        }
        mShareWindow.showAtLocation((View) findViewById(R.id.scrollview),
                Gravity.BOTTOM, 0, 0);
    }

    private void shareSms() {
        // Portal comes from the "portal" key of the config JSON, else from the share_url string
        // when the config is empty or lacks that key.
        Uri smsToUri = Uri.parse("smsto:");
        Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        String portal = "";
        String configInfo = MediatorHelper.getModuleApi(IMain.class).getConfigInfo();
        if (!TextUtils.isEmpty(configInfo)) {
            if (JSON.parseObject(configInfo).containsKey("portal")) {
                portal = JSON.parseObject(configInfo).getString("portal");
            } else {
                portal = this.getResources().getString(
                        R.string.share_url);
            }
        } else {
            portal = this.getResources().getString(R.string.share_url);
        }
        StringBuilder sb = new StringBuilder();

        // Known contact: each number is followed by a newline, and an empty number gives a blank
        // line. Unknown contact: just the passed phone, with no newline.
        if (mContact != null) {
            List<PhoneKind> phoneKinds = mContact.getAddressList();
            if (phoneKinds != null && !phoneKinds.isEmpty()) {
                for (PhoneKind pk : phoneKinds) {
                    String number = "";
                    String phoneNumber = pk.getNumber();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        number = pk.getNumber();
                    }
                    sb.append(number).append("\n");
                }
            }
        } else {
            String number = "";
            if (!TextUtils.isEmpty(contact.getPhone())) {
                number = contact.getPhone();
            }
            sb.append(number);
        }
        String corpName = MediatorHelper.getModuleApi(IMain.class).getCName();
        // Taken from the name view, so for an unknown number the phone also appears as the name.
        String name = nameTv.getText().toString();
        String phoneNumber = sb.toString();
        // The shareLocal format receives corp name, shown name, numbers and portal in that order,
        // and the result goes out as the SMS body.
        String sms = getString(R.string.shareLocal, corpName, name, phoneNumber, portal);
        mIntent.putExtra("sms_body", sms);
        startActivity(mIntent);
    }

    private void initShare() {
        shareHandler = new ShareHandler(this);
        // Portal is resolved the same way as in shareSms.
        String portal = "";
        String configInfo = MediatorHelper.getModuleApi(IMain.class).getConfigInfo();
        if (!TextUtils.isEmpty(configInfo)) {
            if (JSON.parseObject(configInfo).containsKey("portal")) {
                portal = JSON.parseObject(configInfo).getString("portal");
            } else {
                portal = this.getResources().getString(
                        R.string.share_url);
            }
        } else {
            portal = this.getResources().getString(R.string.share_url);
        }
        // Corp name and department start empty, so nothing is prepended unless subWXShare returns
        // text for an empty string.
        String corpName = "";
        corpName = TitleUtil.subWXShare(corpName);
        String departMent = "";
        departMent = TitleUtil.subWXShare(departMent);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(corpName)) {
            sb.append(corpName).append("\n");
        }
        if (!TextUtils.isEmpty(departMent)) {
            sb.append(departMent).append("\n");
        }

        if (mContact != null) {
            List<PhoneKind> phoneKinds = mContact.getAddressList();
            if (phoneKinds != null && !phoneKinds.isEmpty()) {
                for (PhoneKind pk : phoneKinds) {
                    String shareData = TitleUtil.subWXShare(pk.getNumber());
                    sb.append(shareData).append("\n");
                }
            }
            // Drops the newline after the last number so the text does not end with a blank line.
            sb.deleteCharAt(sb.length() - 1);
        } else {
            String number = TitleUtil.subWXShare(contact.getPhone());
            if (!TextUtils.isEmpty(number)) {
                sb.append(number);
            }
        }
        // When no numbers produced any text, a fixed no-details string is shared instead.
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(this.getString(R.string.noCardDetail));
        }
        String name = "";
        if (mContact != null) {
            name = mContact.getName();
        }

        // The share title is the cached contact's name, or a fixed default user name for unknown
        // numbers and empty names.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.yqx_user);
        }

        String title = name;
        shareHandler.initShare(sb.toString(), title, portal);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha from 0.0 to 1.0; the popup's dismiss listener passes 1f to
        // restore full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
