/*
 * Tests creating a meeting notice from env.alice's main screen. openCreate logs in and reaches
 * CreateConfAssistantActivity through the add menu's popup, and picker opens the date-time dialog
 * fragment. Each test fills the form and checks when the title bar's next button enables. One test
 * picks participants in SelectContactActivity, confirms the offered time and finds the notice in
 * the assistant opened from the work tab. The other forces a past time into the picker and expects
 * a toast and an empty time field.
 */
package com.evrerel.ercs.biz.conferencenotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrerel.ercs.base.selector.view.SelectContactActivity;
import com.evrerel.ercs.biz.conference.ConfEnv;
import com.evrerel.ercs.biz.conferencenotice.R;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.picker.DateTimePicker;
import com.evrerel.ercs.yqx.main.activity.MainTabActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a meeting notice from the main screen's add menu, with participants chosen in the
 * selector, and finding it in the assistant opened from the work tab, against the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateConfAssistantTest {
    private ConfEnv env;

    @Before
    public void setUp() throws Exception {
        env = new ConfEnv();
        env.starter.http.apps.add(env.alice.corpId, true, 72, "huiyitongzhi", "会议通知");
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** Alice logs in and picks the new meeting notice in the main screen's add menu. */
    private CreateConfAssistantActivity openCreate() throws Exception {
        MainTabActivity main = env.login(env.alice);
        shadowOf(main).clickMenuItem(R.id.action_add);
        // The popup is held in a private field of MainTabActivity and read by reflection, so
        // renaming generalPopUpWindow breaks this helper.
        Field popup = MainTabActivity.class.getDeclaredField("generalPopUpWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(main)).getContentView().findViewById(R.id.btn_create_conf_assisant).performClick();
        return env.awaitScreen(CreateConfAssistantActivity.class);
    }

    /** The time picker's dialog, opened from the time field. */
    private static Dialog picker(CreateConfAssistantActivity create) {
        create.findViewById(R.id.tv_time).performClick();
        // Runs the fragment transaction that the click started, so findFragmentByTag can find the
        // dialog fragment under DATETIME_FRAGMENT.
        create.getSupportFragmentManager().executePendingTransactions();
        return ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("DATETIME_FRAGMENT")).getDialog();
    }

    @Test
    public void aNoticeCreatedWithChosenParticipantsIsListedByTheAssistant() throws Exception {
        CreateConfAssistantActivity create = openCreate();
        TextView ok = create.findViewById(R.id.tv_title_bar_next);
        // Next stays disabled until a topic and a time are both set; the content does not enable
        // it.
        assertFalse(ok.isEnabled());
        ((EditText) create.findViewById(R.id.et_topic)).setText("周会");
        ((EditText) create.findViewById(R.id.et_content)).setText("带上周报");
        assertFalse("no time yet", ok.isEnabled());

        create.findViewById(R.id.ll_add).performClick();
        SelectContactActivity selector = env.awaitScreen(SelectContactActivity.class);
        // The selector opens with alice already chosen, passed as a list of string ids under
        // key_selected_uid_list.
        assertEquals(Arrays.asList(String.valueOf(env.alice.userId)), selector.getIntent().getStringArrayListExtra("key_selected_uid_list"));
        env.choose(selector, "Bob");
        env.awaitScreen(CreateConfAssistantActivity.class);
        // alice plus the chosen bob gives 2.
        assertEquals("2人", ((TextView) create.findViewById(R.id.tv_num)).getText().toString());

        // The time it offers, five minutes on.
        ConfEnv.tap(picker(create).getWindow().getDecorView(), "确定");
        // The confirmed time is the last required field, so next enables now.
        assertTrue(ok.isEnabled());
        ok.performClick();
        // Dismissing the success dialog finishes the create screen and returns to the main screen.
        env.awaitDialog("创建成功").findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(create.isFinishing());

        // The assistant, opened from the work tab, lists it.
        MainTabActivity main = env.awaitScreen(MainTabActivity.class);
        main.findViewById(R.id.discover_tab_layout).performClick();
        env.await("the work tab's apps", () -> main.findViewById(R.id.displug_rv) != null
                && ConfEnv.find(ConfEnv.laidOut(main.findViewById(R.id.displug_rv)), "会议通知") != null);
        ConfEnv.tap(main.findViewById(R.id.displug_rv), "会议通知");
        ConfAssistantConversationActivity assistant = env.awaitScreen(ConfAssistantConversationActivity.class);
        assertEquals("会议通知", assistant.getTitle().toString());
        RecyclerView list = assistant.findViewById(R.id.rcv_conf_notice_list);
        env.await("the notice", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("周会", ((TextView) ConfEnv.laidOut(list).getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());

        // The assistant's add item leads back to the create screen.
        shadowOf(assistant).clickMenuItem(R.id.action_add);
        env.awaitScreen(CreateConfAssistantActivity.class);
    }

    @Test
    public void aTimeThatHasPassedIsRefused() throws Exception {
        CreateConfAssistantActivity create = openCreate();
        ((EditText) create.findViewById(R.id.et_topic)).setText("周会");
        Dialog picker = picker(create);
        // The picker reports a time a minute ago, as when its wheels are turned back.
        DateTimePicker wheels = picker.findViewById(R.id.select_dt);
        // mOnDateChangedListener is private in DateTimePicker; calling it by reflection reports a
        // time 60,000 ms (one minute) ago without moving the wheels.
        Field f = wheels.getClass().getDeclaredField("mOnDateChangedListener");
        f.setAccessible(true);
        ((DateTimePicker.OnDateChangedListener) f.get(wheels)).onDateChanged(wheels, System.currentTimeMillis() - 60000);
        ConfEnv.tap(picker.getWindow().getDecorView(), "确定");
        // The refusal appears only as a toast: the time field stays empty and next stays disabled.
        assertEquals("会议时间需晚于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) create.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(create.findViewById(R.id.tv_title_bar_next).isEnabled());
    }
}
