package com.evrerel.ercs.yqx.businesscard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.contact.ContactsApp;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Business cards from the contacts tab, kept on the HTTP stand-in's card paths. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardJobTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        // A new ContactsApp per test, stopped after each one, so no cards or screens carry over.
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private BusinessCardActivity cards() throws Exception {
        app.contactsTab().findViewById(R.id.ll_add_frequency).performClick();
        return app.await(BusinessCardActivity.class);
    }

    /** Saves the card being edited and returns the list once it shows the card. */
    private BusinessCardActivity save(String name) throws Exception {
        // The next button on the top screen saves the card. Saving refreshes the list
        // asynchronously, so the helper polls until the card's name appears in it.
        app.top().findViewById(R.id.tv_title_bar_next).performClick();
        BusinessCardActivity list = app.await(BusinessCardActivity.class);
        app.waitFor(() -> ContactsApp.find(list.findViewById(R.id.lvCardContacts), name) != null);
        return list;
    }

    private BusinessCardDetailActivity open(BusinessCardActivity list, int position) throws Exception {
        ListView lv = (ListView) list.findViewById(R.id.lvCardContacts);
        // getChildAt counts only the rows laid out on screen, so position must be a visible row;
        // the position is passed as the row id as well.
        lv.performItemClick(lv.getChildAt(position), position, position);
        return app.await(BusinessCardDetailActivity.class);
    }

    /** Starts a card from a phone contact put in the device's contacts, picked on the picker. */
    private BusinessCardActivity fromPhoneContact(final String name, String number) throws Exception {
        // The device contact is installed before the list opens, so the picker finds it.
        Phonebook.install();
        Phonebook.contact(null, name, number);
        BusinessCardActivity list = cards();
        list.findViewById(R.id.tvFromContact).performClick();
        Activity picker = app.await(AddCardFromPhoneContactActivity.class);
        app.waitFor(() -> ContactsApp.find(picker.findViewById(R.id.lv_contacts), name) != null);
        // Tapping the name picks the contact; the callers then await the editor this opens.
        app.tap(name);
        return list;
    }

    @Test
    public void aPhoneContactBecomesACardKeptChangedAndDeletedOnTheServer() throws Exception {
        BusinessCardActivity list = fromPhoneContact("张三", "13800138000");

        // The card opens for editing with the contact's name and number.
        BusinessCardDetailActivity detail = app.await(BusinessCardDetailActivity.class);
        assertEquals("张三", ((EditText) detail.findViewById(R.id.etName)).getText().toString());
        assertEquals("13800138000", ((EditText) detail.findViewById(R.id.etPhone)).getText().toString());
        ((EditText) detail.findViewById(R.id.etCorpName)).setText("某某科技");
        list = save("张三");

        String uid = String.valueOf(app.me.userId);
        JSONObject kept = (JSONObject) app.starter.http.bizCard.cards(uid).get(0);
        assertEquals("13800138000", kept.getString("phone"));
        assertEquals("某某科技", kept.getString("corp_name"));

        BusinessCardDetailActivity shown = open(list, 0);
        assertEquals("13800138000", ((TextView) shown.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("某某科技", ((TextView) shown.findViewById(R.id.tvHeadInfo)).getText().toString());

        // Edited, the card changes on the server and on the screen.
        shown.findViewById(R.id.tv_title_bar_next).performClick();
        ((EditText) shown.findViewById(R.id.etDuty)).setText("经理");
        shown.findViewById(R.id.tv_title_bar_next).performClick();
        // The header joins duty and corporation with two spaces, and it updates only after the
        // save returns, hence the wait.
        app.waitFor(() -> "经理  某某科技".equals(((TextView) shown.findViewById(R.id.tvHeadInfo)).getText().toString()));
        assertEquals("经理", ((JSONObject) app.starter.http.bizCard.cards(uid).get(0)).getString("duty"));

        // A long press in the list deletes it.
        shown.finish();
        ListView lv = (ListView) app.await(BusinessCardActivity.class).findViewById(R.id.lvCardContacts);
        // The long-click listener is called directly, and the confirmation dialog's button is
        // found by the platform's OK text.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        app.tap(lv.getContext().getString(android.R.string.ok));
        // Waits until the card is gone from both the server and the list's adapter.
        app.waitFor(() -> app.starter.http.bizCard.cards(uid).isEmpty() && lv.getAdapter().getCount() == 0);
    }

    /** The camera the screen asked for writes its photo where the screen asked, and answers. */
    private void takePhoto() throws Exception {
        // Stepping lets the screen send its capture intent, which is then the last intent recorded
        // in app.outside.
        app.step();
        Intent camera = app.outside.get(app.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 400×240 JPEG is written at the path given in EXTRA_OUTPUT, the way a camera app would.
        // The answer then carries no data, since the photo is already in the file.
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        app.answer(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void aScannedCardKeepsItsPhotoWhichOpensFullScreen() throws Exception {
        BusinessCardActivity list = cards();
        list.findViewById(R.id.tvScan).performClick();
        takePhoto();

        // The photo is shown to keep or retake; kept, it goes to the server and the card opens with it.
        app.await(CardImageShowActivity.class).findViewById(R.id.tvUse).performClick();
        BusinessCardDetailActivity detail = app.await(BusinessCardDetailActivity.class);
        ((EditText) detail.findViewById(R.id.etName)).setText("李四");
        ((EditText) detail.findViewById(R.id.etPhone)).setText("13900139000");
        list = save("李四");

        JSONObject kept = (JSONObject) app.starter.http.bizCard.cards(String.valueOf(app.me.userId)).get(0);
        assertTrue(kept.getString("img_big_link").contains("/upload/picture/"));
        open(list, 0).findViewById(R.id.ivCard).performClick();
        CardBigPhotoActivity big = app.await(CardBigPhotoActivity.class);
        // The full-screen screen receives exactly the stored link.
        assertEquals(kept.getString("img_big_link"), big.getIntent().getStringExtra(CardBigPhotoActivity.PHOTO_URL));
        assertTrue(((LinearLayout) big.findViewById(R.id.llayout)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aNewPhotoAloneIsSavedOnAStoredCard() throws Exception {
        BusinessCardActivity list = fromPhoneContact("王五", "13700137000");
        app.await(BusinessCardDetailActivity.class);
        list = save("王五");
        String uid = String.valueOf(app.me.userId);

        // Editing, only a new photo of the card is taken; saving sends it.
        BusinessCardDetailActivity shown = open(list, 0);
        shown.findViewById(R.id.tv_title_bar_next).performClick();
        shown.findViewById(R.id.ivCard).performClick();
        // The photo choices appear in a popup window, reached through the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvTakePhoto).performClick();
        takePhoto();
        // The second tap on the title button, which saves, waits until the latest dialog has
        // closed.
        app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shown.findViewById(R.id.tv_title_bar_next).performClick();
        // String.valueOf turns a missing link into the text "null", so the poll keeps returning
        // false instead of throwing.
        app.waitFor(() -> String.valueOf(((JSONObject) app.starter.http.bizCard.cards(uid).get(0)).getString("img_big_link")).contains("/upload/picture/"));
    }
}
