/*
 * Checks the service notice list screen against notices written straight into a test database:
 * their order, kind labels, content, the per-row mute icon, and the empty view when nothing is
 * stored. Each test gets its own TestDb, opened before it and closed after, so the stored notices
 * never carry over between tests.
 */
package com.evrerel.ercs.biz.chat.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.daohelper.ServiceNtfDaoHelper;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.ServiceNtf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceNtfActivityTest {
    private TestDb db;

    @Before
    public void openDb() {
        db = new TestDb("servicentf.db");
    }

    @After
    public void closeDb() {
        db.close();
    }

    private static View row(RecyclerView list, int position) {
        // Forces measure and layout at a fixed 480 by 2000 size so the RecyclerView binds its
        // rows. findViewByPosition only finds laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void listsStoredNoticesNewestFirstWithTheirKindAndUnreadMark() {
        // The notices are inserted out of time order (1000, 2000, 1500), so the list has to sort
        // by the third argument, newest first: 2000, 1500, 1000.
        ServiceNtfDaoHelper.getInstance().addData(new ServiceNtf(1, "yunpan", 1000L, "文件已上传", true));
        ServiceNtfDaoHelper.getInstance().addData(new ServiceNtf(2, "gonggao", 2000L, "明天放假", false));
        // Has a kind outside the two named ones and null content.
        ServiceNtfDaoHelper.getInstance().addData(new ServiceNtf(3, "other", 1500L, null, true));

        // setupActivity takes the activity through create, start and resume, so the list is filled
        // before anything is asserted.
        ServiceNtfActivity activity = Robolectric.setupActivity(ServiceNtfActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lv_service_ntf_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_service_ntf_empty).getVisibility());

        View newest = row(list, 0);
        assertEquals("公告", ((TextView) newest.findViewById(R.id.tv_service_ntf_name)).getText().toString());
        assertEquals("明天放假", ((TextView) newest.findViewById(R.id.tv_service_ntf_content)).getText().toString());
        // The notice stored with false shows the mute icon; the one stored with true hides it as
        // GONE.
        assertEquals(View.VISIBLE, ((ImageView) newest.findViewById(R.id.iv_service_ntf_item_notify_mute)).getVisibility());
        View middle = row(list, 1);
        // An unrecognised kind gets the label "未知", and null content shows as empty text.
        assertEquals("未知", ((TextView) middle.findViewById(R.id.tv_service_ntf_name)).getText().toString());
        assertEquals("", ((TextView) middle.findViewById(R.id.tv_service_ntf_content)).getText().toString());
        View oldest = row(list, 2);
        assertEquals("云盘", ((TextView) oldest.findViewById(R.id.tv_service_ntf_name)).getText().toString());
        assertEquals(View.GONE, oldest.findViewById(R.id.iv_service_ntf_item_notify_mute).getVisibility());
    }

    @Test
    public void withoutNoticesShowsTheEmptyView() {
        // With no notices stored, the empty view shows and the list is GONE.
        ServiceNtfActivity activity = Robolectric.setupActivity(ServiceNtfActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_service_ntf_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_service_ntf_list).getVisibility());
    }
}
