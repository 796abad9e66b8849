/*
 * Collects a new local contact from an editable form and saves it. Rows for phones, emails,
 * addresses and a birthday are views added at runtime to four containers. On the save action,
 * addLocalContact walks those containers and keeps only rows with text. It combines them with the
 * name, company, chosen groups and avatar bitmap into a DetailContact, which LocalcontactDao
 * stores. Avatar and group choices arrive asynchronously through onEventMainThread and
 * onActivityResult and sit in fields until save, while the birthday is picked in a date dialog
 * that shares the birthDay field with its callbacks.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.OrganizationKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.rcsdailer.contacts.model.DetailContact;
import com.chinamobile.rcsdailer.contacts.model.GroupKindModel;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.biz.simcontact.dao.LocalcontactDao;
import com.evrerel.ercs.biz.simcontact.event.LocalAvatarEvent;
import com.evrerel.ercs.biz.simcontact.event.LocalContactUpdateEvent;
import com.evrerel.ercs.biz.simcontact.widget.AddAddressView;
import com.evrerel.ercs.biz.simcontact.widget.AddBirthDayView;
import com.evrerel.ercs.biz.simcontact.widget.AddEmailView;
import com.evrerel.ercs.biz.simcontact.widget.AddPhoneView;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saving is wired to the inherited right title button through clickRight, and the delete control
 * is hidden on this screen by initView.
 */
public class CreateLocalContactActivity extends BaseSimContactActivity {
    /**
     * Intent extra key for a number used to prefill the first phone row.
     */
    public static final String PHONE = "phone";
    EditText etName;
    EditText etCompany;
    TextView tvGroup;
    TextView tvAddField;
    TextView tvDelete;
    ImageView ivAvatar;
    LinearLayout llPhones;
    LinearLayout llEmails;
    LinearLayout llAddresses;
    LinearLayout llBirthday;
    /**
     * Avatar chosen by the user; it is replaced and the old one recycled in onEventMainThread, and
     * it is compressed to JPEG on save. Null means no avatar is saved.
     */
    Bitmap mAvatarBitmap;
    /**
     * Groups from the last group-selection result; read on save and turned into ids to preselect
     * when the selector is opened again.
     */
    List<GroupMembershipKind> mGroups;
    List<PhoneKind> mPhones;
    List<EmailKind> mEmailkKinds;
    List<StructuredPostalKind> mPostalKinds;
    List<EventKind> mEventKinds;

    SimpleDialogFragment mAddFieldDialog;
    View llAddEmail;
    View llAddPHone;


    /**
     * Starts this screen with the number prefilled; an empty or null number leaves the phone list
     * empty.
     */
    public static void startCreateLocalContacat(Context context, String phone) {
        context.startActivity(getCreateIntent(context, phone));
    }

    public static Intent getCreateIntent(Context context, String phone) {
        Intent intent = new Intent(context, CreateLocalContactActivity.class);
        intent.putExtra(PHONE, phone);
        return intent;
    }

    /**
     * Options for the add-field dialog; positions 0 to 3 map to phone, email, address and birthday
     * rows in the onItemClick switch, so reordering this array changes what each option adds.
     */
    String[] mAddFiled = new String[]{"电话", "邮箱", "地址", "生日"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_update_local_contact);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setAlpha(1f);
        tvRight.setText(R.string.conversation_save);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.conversation_menu_add_contact_new);
        ivAvatar = (ImageView) findViewById(R.id.ivPhoto);
        etName = (EditText) findViewById(R.id.etName);
        etCompany = (EditText) findViewById(R.id.etCompany);
        tvGroup = (TextView) findViewById(R.id.tvGroup);
        tvAddField = (TextView) findViewById(R.id.tvAddField);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        llPhones = (LinearLayout) findViewById(R.id.llPhones);
        llEmails = (LinearLayout) findViewById(R.id.llEmails);
        llAddresses = (LinearLayout) findViewById(R.id.llAddress);
        llBirthday = (LinearLayout) findViewById(R.id.llBirthday);
        llAddPHone = findViewById(R.id.llAddPhone);
        llAddEmail = findViewById(R.id.llAddEmail);
        ivAvatar.setOnClickListener(this);
        tvGroup.setOnClickListener(this);
        tvAddField.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        llAddEmail.setOnClickListener(this);
        llAddPHone.setOnClickListener(this);
        tvDelete.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        String phone = getIntent().getStringExtra(PHONE);
        // A prefilled number becomes a row with that number; since a non-null PhoneKind is passed,
        // checkPhones is skipped and the row's type comes from setData.
        if (!TextUtils.isEmpty(phone)) {
            PhoneKind phoneKind = new PhoneKind();
            phoneKind.setNumber(phone);
            addPhoneView(phoneKind);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The avatar flow starts here with request code 1, which onActivityResult handles by
        // sending the first chosen image on to clipping.
        if (v.getId() == R.id.ivPhoto) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("button_text", "选择");
            params.put("back_info", "");
            params.put("check_type", 1);
            LCRouters.openForResult(this, "send_image_imageChooserActivity", 1, params);
        } else if (v.getId() == R.id.tvGroup) {
            // Ids of the current groups are passed so the selector can show them as chosen; with
            // no groups the list is empty.
            List<Integer> groupIds = new ArrayList<Integer>();
            if (mGroups != null && !mGroups.isEmpty()) {
                for (GroupMembershipKind groupKindModel : mGroups) {
                    groupIds.add((int) groupKindModel.getGroupId());
                }
            }
            SelectGroupActivity.startSelectGroup(this, -1, groupIds);
        } else if (v.getId() == R.id.tvAddField) {

            // Without the birthday option once a birthday view exists
            String[] tempFields = null;
            // When any birthday row exists, the dialog gets only the first three options, so
            // position 3 cannot be picked and a second birthday cannot be added this way;
            // otherwise a copy of all four options is used.
            int count = llBirthday.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = llBirthday.getChildAt(i);
                    if (view instanceof AddBirthDayView) {
                        tempFields = new String[3];
                        for (int j = 0; j < mAddFiled.length - 1; j++) {
                            tempFields[j] = mAddFiled[j];
                        }
                    }
                }
            }
            if (tempFields == null) {
                tempFields = mAddFiled.clone();
            }

            // Rows are added with null data, so a phone row added here also gets an automatic type
            // from checkPhones.
            mAddFieldDialog = DialogFactory.getListDialog(this, tempFields, new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    switch (position) {
                        case 0:
                            addPhoneView(null);
                            break;
                        case 1:
                            addEmailView(null);
                            break;
                        case 2:
                            addAddressView(null);
                            break;
                        case 3:
                            addBirthDayView(null);
                            break;
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mAddFieldDialog.show();


        } else if (v.getId() == R.id.tvDelete) {
            deleteContact();
        } else if (v.getId() == R.id.llAddPhone) {
            addPhoneView(null);
        } else if (v.getId() == R.id.llAddEmail) {
            addEmailView(null);
        }
    }

    protected void deleteContact() {
    }

    @Override
    protected void clickRight() {
        // Saves the form as it stands with no checks, so an empty form still yields a contact with
        // empty lists; the update event lets other screens refresh before this one closes.
        DetailContact contact = addLocalContact();
        MyLogger.getLogger("CreateLocalContactActivity").d("CreateLocalContactActivity addcontact");
        LocalcontactDao.getInstance().addContact(this, contact);
        Toast.makeText(this, R.string.add_succeed, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new LocalContactUpdateEvent());
        finish();
    }


    /**
     * Builds the contact only from the views' current content; each collector returns a new list
     * on every call, which may be empty but is never null.
     */
    public DetailContact addLocalContact() {

        DetailContact contact = new DetailContact();

        if (mAvatarBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 95 into memory; the resulting bytes become the saved avatar.
            mAvatarBitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);
            contact.setAvatarData(baos.toByteArray());
        }
        // Groups are set only when the selection is non-empty, so an empty or null selection
        // leaves the contact's default.
        if (mGroups != null && !mGroups.isEmpty()) {
            contact.setGroups(mGroups);
        }

        List<PhoneKind> phoneKinds = getPhoneKind();

        contact.setPhones(phoneKinds);

        List<EmailKind> emailKinds = getEmailKind();

        contact.setEmails(emailKinds);

        List<StructuredPostalKind> postalKinds = getPostalKind();

        contact.setStructuredPostals(postalKinds);

        List<EventKind> eventKinds = getEventKinds();

        contact.setEvents(eventKinds);

        // A non-empty company becomes a single organization entry; otherwise no organization list
        // is set.
        if (!TextUtils.isEmpty(etCompany.getText().toString())) {
            OrganizationKind organizationKind = new OrganizationKind();
            organizationKind.setCompany(etCompany.getText().toString());
            List<OrganizationKind> organizationKinds = new ArrayList<OrganizationKind>();
            organizationKinds.add(organizationKind);
            contact.setOrganizations(organizationKinds);
        }

        // The name is written to both the display name and the value of the contact's own
        // structured name object; an empty name leaves both untouched.
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            StructuredNameKind structuredNameKind = new StructuredNameKind();
            structuredNameKind.setDisplayName(etName.getText().toString());
            contact.getStructuredName().setDisplayName(etName.getText().toString());
            contact.getStructuredName().setValue(etName.getText().toString());
        }
        return contact;
    }


    protected void initAvatarBitmap() {

    }

    /**
     * Each collector walks its container in display order, ignores children of other types and
     * skips rows whose text is empty, so saved order matches screen order. Birthday entries are
     * saved with event type 3.
     */
    private List<EventKind> getEventKinds() {
        int count = llBirthday.getChildCount();
        List<EventKind> eventKinds = new ArrayList<EventKind>();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View view = llBirthday.getChildAt(i);
                if (view != null && view instanceof AddBirthDayView) {
                    AddBirthDayView addBirthDayView = (AddBirthDayView) view;
                    if (!TextUtils.isEmpty(addBirthDayView.getEvent())) {
                        EventKind eventKind = new EventKind();
                        eventKind.setType(3);
                        eventKind.setValue(addBirthDayView.getEvent());
                        eventKinds.add(eventKind);
                    }
                }
            }
        }
        return eventKinds;
    }

    /**
     * Address rows keep their selected type next to the text; a row with a type but no text is
     * dropped.
     */
    private List<StructuredPostalKind> getPostalKind() {
        int count = llAddresses.getChildCount();
        List<StructuredPostalKind> postalKinds = new ArrayList<StructuredPostalKind>();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View view = llAddresses.getChildAt(i);
                if (view != null && view instanceof AddAddressView) {
                    AddAddressView addAddressView = (AddAddressView) view;
                    if (!TextUtils.isEmpty(addAddressView.getAddress())) {
                        StructuredPostalKind postalKind = new StructuredPostalKind();
                        postalKind.setValue(addAddressView.getAddress());
                        postalKind.setType(addAddressView.getType());
                        postalKinds.add(postalKind);
                    }
                }
            }
        }
        return postalKinds;
    }

    /**
     * Only the address text is carried over for email rows.
     */
    private List<EmailKind> getEmailKind() {
        int count = llEmails.getChildCount();
        List<EmailKind> emailKinds = new ArrayList<EmailKind>();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View view = llEmails.getChildAt(i);
                if (view != null && view instanceof AddEmailView) {
                    AddEmailView addEmailView = (AddEmailView) view;
                    if (!TextUtils.isEmpty(addEmailView.getEmail())) {
                        EmailKind emailKind = new EmailKind();
                        emailKind.setAddress(addEmailView.getEmail());
                        emailKinds.add(emailKind);
                    }
                }
            }
        }

        return emailKinds;
    }

    /**
     * Phone rows keep label, number and type; a row with a label but no number is dropped.
     */
    private List<PhoneKind> getPhoneKind() {
        int count = llPhones.getChildCount();
        List<PhoneKind> phoneKinds = new ArrayList<PhoneKind>();
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                View view = llPhones.getChildAt(i);
                if (view != null && view instanceof AddPhoneView) {
                    AddPhoneView addPhoneView = (AddPhoneView) view;
                    if (!TextUtils.isEmpty(addPhoneView.getPhone())) {
                        PhoneKind phoneKind = new PhoneKind();
                        phoneKind.setLabel(addPhoneView.getLabel());
                        phoneKind.setNumber(addPhoneView.getPhone());
                        phoneKind.setType(addPhoneView.getType());
                        phoneKinds.add(phoneKind);
                    }
                }
            }
        }
        return phoneKinds;
    }

    /**
     * The delete callback removes whatever view the clicked control carries as its tag, so it
     * relies on that tag being the row to drop; the same pattern is used for phones and addresses.
     */
    protected void addEmailView(EmailKind emailKind) {
        AddEmailView addEmailView = new AddEmailView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEmails.removeView((View) v.getTag());
            }
        });
        addEmailView.setData(emailKind);
        llEmails.addView(addEmailView);
    }

    protected void addPhoneView(PhoneKind phoneKind) {
        AddPhoneView addPhoneView = new AddPhoneView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPhones.removeView((View) v.getTag());
            }
        });
        addPhoneView.setData(phoneKind);

        // Only blank rows get an automatic type, and checkPhones runs before addView so the new
        // row does not count itself.
        if (phoneKind == null) {
            checkPhones(addPhoneView);
        }

        llPhones.addView(addPhoneView);
    }

    // Gives the new phone view the first type not yet used by the existing ones
    private void checkPhones(AddPhoneView addPHoneView) {
        // Marks which of four known type codes are already used, each in its own slot, then passes
        // the index of the first free slot to setPhoneType. Example: rows with types 2 and 1 set
        // slots 0 and 2, so the new row gets index 1. Slot 4 is never set, so with all four in use
        // the index is 4. With no rows yet nothing is set.
        int count = llPhones.getChildCount();
        if (count != 0) {
            boolean[] booleans = new boolean[]{false, false, false, false, false};
            for (int i = 0; i < count; i++) {
                View view = llPhones.getChildAt(i);
                if (view != null && view instanceof AddPhoneView) {
                    AddPhoneView addPhoneView = (AddPhoneView) view;
                    int type = addPhoneView.getType();
                    if (type == 2) {
                        booleans[0] = true;
                    } else if (type == 3) {
                        booleans[1] = true;
                    } else if (type == 1) {
                        booleans[2] = true;
                    } else if (type == 5) {
                        booleans[3] = true;
                    }
                }
            }
            for (int i = 0; i < booleans.length; i++) {
                if (!booleans[i]) {
                    addPHoneView.setPhoneType(i);
                    return;
                }
            }
        }
    }

    protected void addAddressView(StructuredPostalKind structuredPostalKind) {
        AddAddressView addAddressView = new AddAddressView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAddresses.removeView((View) v.getTag());
            }
        });
        addAddressView.setData(structuredPostalKind);
        llAddresses.addView(addAddressView);
    }

    /**
     * Shared by every birthday row: tapping the date opens the picker with the EventKind tagged on
     * it, and the delete control removes the row tagged on it.
     */
    View.OnClickListener birthDayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvBirthday) {
                selectBirthDay((EventKind) v.getTag());
            } else if (v.getId() == R.id.ivDelete) {
                llBirthday.removeView((View) v.getTag());
            }
        }
    };

    /**
     * Does nothing while a birthday row exists. Null data opens the picker, and a row appears only
     * once a valid date is confirmed; given data is added directly as a row.
     */
    protected void addBirthDayView(EventKind eventKind) {

        if (checkBirthday()) {
            if (eventKind == null) {
                selectBirthDay(null);
            } else {
                AddBirthDayView addBirthDayView = new AddBirthDayView(this, birthDayListener);
                addBirthDayView.setData(eventKind);
                llBirthday.addView(addBirthDayView);
            }
        }
    }
    /**
     * Date in yyyy-MM-dd shared by selectBirthDay and its dialog callbacks: it seeds the picker,
     * each picker change overwrites it, and the confirm button reads it.
     */
    String birthDay;
    private void selectBirthDay(EventKind eventKind) {

        // A new birthday, or an edited row whose value is empty, starts from today's date.
        if (eventKind != null) {
            birthDay = eventKind.getValue();
        } else {
            birthDay = DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd");
        }

        if (TextUtils.isEmpty(birthDay)) {
            birthDay = DateUtils.getDateString(System.currentTimeMillis(), "yyyy-MM-dd");
        }

        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                DateTimePicker dateTimeProvider = (DateTimePicker) dialog.findViewById(R.id.select_dt);
                // Years offered run from 1900 to the current year.
                dateTimeProvider.setYear(1900, Calendar.getInstance().get(Calendar.YEAR));
                dateTimeProvider.setDate(DateUtils.parse(birthDay, "yyyy-MM-dd"), "date");
                dateTimeProvider.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DateTimePicker view, long dateInMillis) {
                        birthDay = DateUtils.getDateString(dateInMillis, "yyyy-MM-dd");
                    }
                });
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                super.onPositiveActionClicked(fragment);

                // A date later than now can only fall in the current year; it is rejected with a
                // toast and no row changes.
                long selectTime = DateUtils.parse(birthDay, "yyyy-MM-dd");
                if (selectTime > System.currentTimeMillis()) {
                    Toast.makeText(CreateLocalContactActivity.this, R.string.birthday_tip, Toast.LENGTH_SHORT).show();
                } else {
                    EventKind eventKind = new EventKind();
                    eventKind.setValue(birthDay);
                    boolean needAdd = true;

                    // An existing birthday row is updated in place rather than adding a second
                    // one, so this path keeps at most one row.
                    AddBirthDayView addBirthDayView = findBirthDayView();
                    if (addBirthDayView != null) {
                        needAdd = false;
                    } else {
                        addBirthDayView = new AddBirthDayView(CreateLocalContactActivity.this, birthDayListener);
                    }
                    addBirthDayView.setData(eventKind);
                    if (needAdd) {
                        llBirthday.addView(addBirthDayView);
                    }
                }
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };

        //设置两个Action按钮
        builder.title("设置生日")
                .line(true, true)
                .cancel(false, false)
                .positiveAction(getResources().getString(R.string.btn_make_ok))
                .positiveColor(R.color.bgcor3)
                .negativeAction(getResources().getString(R.string.btn_make_cancal))
                .contentView(R.layout.dialog_select_datetime);

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), "DATETIME_FRAGMENT");
    }

    /**
     * Returns the first birthday row, or null when the container has none.
     */
    private AddBirthDayView findBirthDayView() {
        int count = llBirthday.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = llBirthday.getChildAt(i);
                if (view != null && view instanceof AddBirthDayView) {
                    return (AddBirthDayView) view;
                }
            }
        }
        return null;
    }


    /**
     * True when no birthday row exists, which is the only case in which addBirthDayView acts.
     */
    private boolean checkBirthday() {
        int count = llBirthday.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = llBirthday.getChildAt(i);
                if (view != null && view instanceof AddBirthDayView) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onEventMainThread(Object iEventType) {
        // The image is cleared before the old bitmap is recycled so the view never draws a
        // recycled bitmap; the event's bitmap then serves as both the preview and the avatar saved
        // by addLocalContact.
        if (iEventType instanceof LocalAvatarEvent) {
            ivAvatar.setImageBitmap(null);
            if (mAvatarBitmap != null) {
                mAvatarBitmap.recycle();
            }
            mAvatarBitmap = null;
            mAvatarBitmap = ((LocalAvatarEvent) iEventType).getPath();
            ivAvatar.setImageBitmap(mAvatarBitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    try {
                        // Only the first chosen image path goes on to LocalPortraitClipActivity;
                        // any exception while reading the result is printed and dropped.
                        ArrayList<String> images = data.getStringArrayListExtra("select_imgs");
                        if (images != null) {
                            LocalPortraitClipActivity.startLocalPortraitClipActivity(this, images.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1001: {
                // Request 1001 replaces the whole group selection with the returned list, which
                // may be null or empty, then refreshes the label.
                mGroups = (List<GroupMembershipKind>) data.getSerializableExtra("select_group");
                setGroup();
                break;
            }
        }
    }

    /**
     * Shows the group names comma-joined: for names A and B the builder holds "A,B," and dropping
     * the last character gives "A,B". With no groups the default label returns. Each entry is cast
     * to GroupKindModel to read its name.
     */
    protected void setGroup() {
        if (mGroups != null && !mGroups.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (GroupMembershipKind groupKindModel : mGroups) {
                sb.append(((GroupKindModel) groupKindModel).getName()).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            tvGroup.setText(sb.toString());
        } else {
            tvGroup.setText(R.string.contact_detail_group);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
