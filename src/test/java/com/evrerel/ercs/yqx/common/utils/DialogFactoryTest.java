/*
 * Shows each DialogFactory dialog on a bare Activity, clicks its buttons or rows, and checks two
 * things: which listener was called and whether the dialog closed. record builds click listeners
 * that append to the shared clicks list. Each test reads that list as a string to check what was
 * handed back.
 */
package com.evrerel.ercs.yqx.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older dialogs that the yqx screens show: each hands back the choice and closes. */
@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {
    private Activity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // setup runs the activity through its lifecycle so it can host dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View.OnClickListener record(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is appended after a colon, so a button that carries a
                // value, such as the input dialog's ok button, shows it in the record.
                clicks.add(name + (v.getTag() != null ? ":" + v.getTag() : ""));
            }
        };
    }

    @Test
    public void confirmDialogsHandBackTheButtonAndClose() {
        // The cancel listener is null, so cancelling only closes the dialog and records nothing.
        Dialog dialog = DialogFactory.getConfirmDialog(activity, "退出后将接收不到消息，确认退出？", "取消", "退出", null, record("ok"));
        dialog.show();
        assertEquals("退出后将接收不到消息，确认退出？", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[]", clicks.toString());

        Dialog single = DialogFactory.getSingleConfirmDialog(activity, "没有权限", "我知道了", record("known"));
        single.show();
        single.findViewById(R.id.dialog_ok_btn).performClick();
        assertFalse(single.isShowing());
        assertEquals("[known]", clicks.toString());
    }

    @Test
    public void inputDialogRefusesEmptyTextAndHandsBackTheText() {
        Dialog dialog = DialogFactory.getInputDialog(activity, "请输入群聊名称", false, "群名称", "", "取消", "确定",
                null, record("ok"));
        dialog.show();
        EditText input = (EditText) dialog.findViewById(R.id.dialog_input);
        assertEquals("群名称", input.getHint().toString());
        // Empty text is refused: a toast names the field, and the dialog stays open.
        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("群名称不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The string is 21 characters long but only 20 remain, so the input holds at most 20.
        input.setText("一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(20, input.getText().length());
        input.setText("项目组");
        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        assertFalse(dialog.isShowing());
        // The ok button hands back the typed text as its tag and then closes the dialog.
        assertEquals("[ok:项目组]", clicks.toString());
    }

    @Test
    public void listDialogHandsBackThePosition() {
        final List<Integer> picked = new ArrayList<>();
        Dialog dialog = DialogFactory.getListDialog(activity, new String[]{"转发", "删除"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked.add(position);
            }
        });
        dialog.show();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_list);
        // The RecyclerView has no view holders until it has been measured and laid out. Idling the
        // main looper then runs any work it has posted.
        list.measure(800, 800);
        list.layout(0, 0, 800, 800);
        ShadowLooper.idleMainLooper();
        // Clicking the row at position 1 (删除) hands back 1 and closes the dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[1]", picked.toString());
        assertFalse(dialog.isShowing());
    }
}
