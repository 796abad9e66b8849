/*
 * Exercises the create and update contact forms against an installed phone book, with no logged-in
 * app. The phone method sets up the provider, App, ContactAccessor and a bare host activity that
 * each screen is started from. open takes the intent the host started and builds that activity
 * from it. next scans the intents a given activity started for the wanted class. Saves are checked
 * through ContactAccessor. The photo test follows a picked image through the clip screen and the
 * saved contact to the detail page's full-size avatar.
 */
package com.evrerel.ercs.biz.simcontact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.rcsdailer.contacts.App;
import com.chinamobile.rcsdailer.contacts.data.ContactAccessor;
import com.chinamobile.rcsdailer.contacts.data.ContactsCache;
import com.chinamobile.rcsdailer.contacts.data.Phonebook;
import com.evrerel.ercs.biz.simcontact.R;
import com.evrerel.ercs.tech.db.bean.Contact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The local contact form: a new contact from a dialled number, and an edit of one in the phone. */
@RunWith(RobolectricTestRunner.class)
public class LocalContactFormTest {
	private Application app;
	private Activity host;

	@Before
	public void phone() {
		// Runs first, before the accessor is initialised on the same application.
		Phonebook.install();
		app = RuntimeEnvironment.getApplication();
		// App and ContactAccessor are bound to this test's application before any form is built.
		App.setApp(app);
		ContactAccessor.init(app);
		// A plain Activity serves only as the starter; the forms are built from the intents it
		// records.
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private <T extends Activity> T open(Class<T> type) {
		// Takes the next intent the host started; the assertion fails with both class names if the
		// launcher opened something else.
		Intent started = shadowOf(host).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		// setup runs create, start and resume, so the views exist when the test reads them.
		return Robolectric.buildActivity(type, started).setup().get();
	}

	@Test
	public void savesANewContactWithTheDialledNumber() {
		// The number passed to the launcher is expected prefilled in the phone field.
		CreateLocalContactActivity.startCreateLocalContacat(host, "13800138000");
		CreateLocalContactActivity form = open(CreateLocalContactActivity.class);
		// The search starts inside llPhones so it finds the phone row's etContent and not another
		// field's.
		EditText number = (EditText) form.findViewById(R.id.llPhones).findViewById(R.id.etContent);
		assertEquals("13800138000", number.getText().toString());
		((EditText) form.findViewById(R.id.etName)).setText("张三");
		((EditText) form.findViewById(R.id.etCompany)).setText("移动研究院");

		form.findViewById(R.id.tv_title_bar_next).performClick();

		assertTrue(form.isFinishing());
		List<Integer> ids = ContactAccessor.getInstance().getRawContactIds();
		// One raw contact: the freshly installed book held none before this save.
		assertEquals(1, ids.size());
		RawContact saved = ContactAccessor.getInstance().getDetailContact(ids.get(0));
		assertEquals("张三", ContactAccessor.getInstance().getSimpleContact(ids.get(0)).getName());
		assertEquals("13800138000", saved.getPhones().get(0).getNumber());
		assertEquals("移动研究院", saved.getOrganizations().get(0).getCompany());
	}

	@Test
	public void anEditReplacesTheContactAndKeepsWhatWasNotChanged() {
		// Returns the raw contact id that the email row and the update launcher use.
		long raw = Phonebook.contact(null, "李四", "13900139000");
		ContentValues v = new ContentValues();
		// An email row is written straight into the Data table, a field the form is never asked to
		// change.
		v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
		v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
		v.put(ContactsContract.CommonDataKinds.Email.ADDRESS, "ls@example.com");
		app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
		// Re-caches so the form reads the contact together with the email just inserted.
		ContactsCache.getInstance().cacheData();

		UpdateLocalContactActivity.startUpdateLocal(host, raw);
		UpdateLocalContactActivity form = open(UpdateLocalContactActivity.class);
		EditText name = (EditText) form.findViewById(R.id.etName);
		assertEquals("李四", name.getText().toString());
		name.setText("李四光");

		form.findViewById(R.id.tv_title_bar_next).performClick();

		assertTrue(form.isFinishing());
		// The old raw id no longer resolves: the edit writes a new raw contact in place of the old
		// one, and still only one exists.
		assertNull(ContactAccessor.getInstance().getSimpleContact((int) raw));
		List<Integer> ids = ContactAccessor.getInstance().getRawContactIds();
		assertEquals(1, ids.size());
		assertEquals("李四光", ContactAccessor.getInstance().getSimpleContact(ids.get(0)).getName());
		RawContact saved = ContactAccessor.getInstance().getDetailContact(ids.get(0));
		assertEquals("13900139000", saved.getPhones().get(0).getNumber());
		// The unchanged number and email are carried over to the replacement contact.
		assertEquals("ls@example.com", saved.getEmails().get(0).getAddress());
	}

	@Test
	public void aClippedPictureIsTheNewContactsPhotoThatItsPageShowsFull() throws Exception {
		// A 300×300 red bitmap is written as a PNG into the app's files to serve as the picked
		// picture.
		Bitmap picked = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		File file = new File(app.getFilesDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		picked.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		CreateLocalContactActivity.startCreateLocalContacat(host, "13800138000");
		CreateLocalContactActivity form = open(CreateLocalContactActivity.class);
		((EditText) form.findViewById(R.id.etName)).setText("张三");
		// what the image chooser hands back for the picture picked
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(file.getPath());
		// Request code 1 with the select_imgs list is taken by the form as a chooser result and
		// starts the clip screen.
		form.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_imgs", chosen));
		LocalPortraitClipActivity clip = next(form, LocalPortraitClipActivity.class);
		clip.findViewById(R.id.tv_title_bar_next).performClick();
		// Idling the main looper runs the clip screen's posted work, so it has finished and the
		// form's photo is set.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(clip.isFinishing());
		// The photo the form shows after clipping, kept to compare sizes with the detail page.
		Bitmap clipped = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap();
		form.findViewById(R.id.tv_title_bar_next).performClick();

		// Re-caches so the detail page can find the new contact by its number.
		ContactsCache.getInstance().cacheData();
		Contact caller = new Contact();
		caller.setPhone("13800138000");
		// Opened with only a phone number, as from the dial detail, so the page must find the
		// contact by number.
		LocalContactDetailActivity.showDetailActivity(host, caller, LocalContactDetailActivity.From_Dial_Detail);
		LocalContactDetailActivity page = open(LocalContactDetailActivity.class);
		page.findViewById(R.id.contact_avatar).performClick();
		LocalContactBigAvatar big = next(page, LocalContactBigAvatar.class);
		// The full-size photo is the first child of llayout.
		ImageView photo = (ImageView) ((ViewGroup) big.findViewById(R.id.llayout)).getChildAt(0);
		assertTrue("a photo, not the placeholder", photo.getDrawable() instanceof BitmapDrawable);
		Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		// Width and height both equal the clipped width, so the photo shown is the clipped square
		// and not the picked 300×300 image.
		assertEquals("the clipped square", clipped.getWidth(), shown.getWidth());
		assertEquals(clipped.getWidth(), shown.getHeight());
	}

	/**
	 * Pops the intents started by from until one names type, skipping the others and any without a
	 * component; running out fails the test.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent started;
		while ((started = shadowOf(from).getNextStartedActivity()) != null) {
			if (type.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
				return Robolectric.buildActivity(type, started).setup().get();
			}
		}
		throw new AssertionError("not started: " + type.getName());
	}
}
