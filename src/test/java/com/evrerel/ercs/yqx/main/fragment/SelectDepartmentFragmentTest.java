package com.evrerel.ercs.yqx.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.AppDriver;
import com.evrerel.ercs.yqx.contact.fragment.OrgTreeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The department picker (yqx.main) opened over the main tab of a logged-in admin, against the IM
 * stand-in: once the tree is bound, its loading dialog is gone and the list or its empty note
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDepartmentFragmentTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.im.addUser("13800000001", "Alice", "secret1", "Acme");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void thePhoneTreeEndsItsLoadingDialog() {
        FragmentActivity main = (FragmentActivity) driver.loginToMenu("13800000001", "secret1");
        SelectDepartmentFragment picker = SelectDepartmentFragment.newInstance(OrgTreeFragment.TreeType.Phone, true);
        picker.show(main.getSupportFragmentManager(), "SelectDpartmentFragment");
        main.getSupportFragmentManager().executePendingTransactions();
        driver.settle(null, 1000);
        assertNotNull(picker.loading_dialog);
        assertFalse(picker.loading_dialog.isShowing());
        assertEquals(picker.adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE,
                picker.getView().findViewById(R.id.tvempty).getVisibility());
    }
}
