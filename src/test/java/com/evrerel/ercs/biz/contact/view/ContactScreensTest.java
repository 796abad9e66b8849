package com.evrerel.ercs.biz.contact.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.R;
import com.evrerel.ercs.biz.contact.daohelper.AdminContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The contact screens opened the way the contacts tab and the card open them, on a database made here. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    private TestDb db;

    @Before
    public void setUp() {
        db = new TestDb("screens.db");
        SharedAccountPrefUtil.init(RuntimeEnvironment.getApplication());
        Initor.init(900L, 1L);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        MediatorHelper.registerModule(ICorporation.class, new ICorporation() {
            public boolean getShortNumSee() { return true; }
            public boolean getLongNumSee() { return true; }
            public boolean getFixedNumSee() { return true; }
            public boolean getEmailSee() { return true; }
        });
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static Contact colleague(long uid, String name, String phone) {
        Contact c = new Contact();
        c.setUid(uid);
        c.setName(name);
        c.setPhone(phone);
        c.setIsEnable(true);
        c.setDeptId(1L);
        c.setIsCAdmin(false);
        return c;
    }

    private static User.CorpAdminInfo admin(long uid, String name, String phone) {
        return User.CorpAdminInfo.newBuilder().setUserId(uid).setName(name).setPhone(phone)
                .setAdminType(User.CorpAdminInfo.EAdminType.CORP_ADMIN).build();
    }

    @Test
    public void adminListShowsTheStoredAdminsAndDialsOnlyAVisibleNumber() {
        ContactDaoHelper.getInstance().addList(Arrays.asList(colleague(21, "赵六", "13800000021")));
        AdminContactDaoHelper.getInstance().syncManagers(Arrays.asList(admin(21, "zl", "138****0021"), admin(22, "钱七", "138****0022")));

        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        ContactWithCorpAdminListActivity.showActivity(tab);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        ActivityController<ContactWithCorpAdminListActivity> c = Robolectric.buildActivity(ContactWithCorpAdminListActivity.class, opened).setup();
        RecyclerView list = (RecyclerView) c.get().findViewById(R.id.admin_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        // A colleague in the directory is shown with the directory's name and number.
        View first = list.getChildAt(0);
        assertEquals("赵六", ((TextView) first.findViewById(R.id.contact_person_name_tv)).getText().toString());
        first.findViewById(R.id.contact_phone_iv).performClick();
        Intent dial = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000021", dial.getDataString());

        // Another admin's number is masked: no call is started.
        View second = list.getChildAt(1);
        assertEquals("138****0022", ((TextView) second.findViewById(R.id.number_phone_tv)).getText().toString());
        second.findViewById(R.id.contact_phone_iv).performClick();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void bigAvatarShowsTheContactScreenWideAndClosesOnTouch() {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        BigAvatarActivity.showBigAvatarActivity(card, colleague(31, "孙八", "13800000031"));
        Intent opened = shadowOf(card).getNextStartedActivity();
        assertEquals(BigAvatarActivity.class.getName(), opened.getComponent().getClassName());

        BigAvatarActivity big = Robolectric.buildActivity(BigAvatarActivity.class, opened).setup().get();
        LinearLayout holder = (LinearLayout) big.findViewById(R.id.llayout);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof ImageView);
        big.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(big.isFinishing());
    }
}
