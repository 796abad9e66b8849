/*
 * Checks the IHeader module, fetched from MediatorHelper after a login, against the synced
 * directory: a colleague's name and stored Contact come from it, and avatars are drawn as a
 * TextDrawable holding part of a name. setUp builds a fresh ContactsApp and tearDown stops it, so
 * no account state carries over between tests.
 */
package com.evrerel.ercs.biz.contact.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrerel.ercs.biz.contact.util.TextDrawable;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IHeader;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The header module as the movement, sky disk and mail screens call it: names and avatars of synced colleagues. */
@RunWith(RobolectricTestRunner.class)
public class HeaderModuleTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the private "text" field of TextDrawable by reflection to get the drawable's label. If
     * the ImageView holds no drawable or a different kind, the assertion fails and its message
     * shows that drawable, or "null".
     */
    static String avatarText(ImageView iv) throws Exception {
        Drawable d = iv.getDrawable();
        assertTrue(String.valueOf(d), d instanceof TextDrawable);
        Field text = TextDrawable.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(d);
    }

    @Test
    public void colleaguesAreNamedAndDrawnFromTheDirectory() throws Exception {
        // The login comes first because the header answers from the account database that the
        // login fills.
        MainTabActivity main = app.login();
        IHeader header = MediatorHelper.getModuleApi(IHeader.class);
        assertEquals("吴二", header.getContactName(app.wu.userId));
        assertEquals("13800000002", ((Contact) header.getContact(app.wu.userId)).getPhone());
        // An id with no contact yields null rather than an empty name.
        assertNull(header.getContactName(99999L));

        // One ImageView serves all three avatar calls, so each assertion reads what the most
        // recent call drew into it.
        ImageView iv = new ImageView(main);
        iv.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
        header.getAvatarBitmap(main, iv, app.wu.userId);
        assertEquals("吴二", avatarText(iv));
        // Of a longer name the avatar shows the given name, or a two-character family name.
        header.getAvatarBitmap(main, iv, "", "张小明");
        assertEquals("小明", avatarText(iv));
        header.getAvatarBitmap(main, iv, "", "欧阳修");
        assertEquals("欧阳", avatarText(iv));
    }
}
