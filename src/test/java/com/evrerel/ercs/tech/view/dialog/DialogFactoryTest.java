package com.evrerel.ercs.tech.view.dialog;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.activity.BaseActivity;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {
    private BaseActivity activity;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private View.OnClickListener record(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(name + (v.getTag() != null ? ":" + v.getTag() : ""));
            }
        };
    }

    private Dialog show(SimpleDialogFragment fragment) {
        fragment.show();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    @Test
    public void confirmDialogShowsMessageAndReturnsTheChoice() {
        SimpleDialogFragment fragment = DialogFactory.getConfirmDialog(activity, "删除这条消息?", "取消", "删除",
                record("cancel"), record("ok"));
        Dialog dialog = show(fragment);
        assertEquals("删除这条消息?", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.dialog_ok_btn)).getText().toString());

        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[ok]", clicks.toString());
        assertFalse(fragment.isShowing());

        SimpleDialogFragment second = DialogFactory.getTitleConfirmDialog(activity, "标题", "内容", "取消", "确定",
                record("cancel"), record("ok"));
        Dialog secondDialog = show(second);
        assertEquals("标题", ((TextView) secondDialog.findViewById(R.id.dialog_title)).getText().toString());
        secondDialog.findViewById(R.id.dialog_cancel_btn).performClick();
        assertEquals("[ok, cancel]", clicks.toString());
        assertFalse(second.isShowing());
    }

    @Test
    public void singleConfirmDialogIsNotCancelableButTheCancelableOneIs() {
        SimpleDialogFragment fixed = DialogFactory.getSingleConfirmDialog(activity, "无法上传", "我知道了", record("ok"));
        show(fixed);
        assertFalse(fixed.isCancelable());
        fixed.getDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("[ok]", clicks.toString());
        assertFalse(fixed.isShowing());

        SimpleDialogFragment cancelable = DialogFactory.getSingleCanceableConfirmDialog(activity, "已删除", "确定", null);
        show(cancelable);
        assertTrue(cancelable.isCancelable());
        // A null listener only closes the dialog.
        cancelable.getDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertFalse(cancelable.isShowing());
    }

    @Test
    public void aCancelableDialogClosedWithBackShowsAgain() {
        SimpleDialogFragment cancelable = DialogFactory.getSingleCanceableConfirmDialog(activity, "已删除", "确定", null);
        Dialog dialog = show(cancelable);
        dialog.onBackPressed();
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(cancelable.isShowing());

        Dialog again = show(cancelable);
        assertTrue(cancelable.isShowing());
        assertEquals("已删除", ((TextView) again.findViewById(R.id.dialog_msg)).getText().toString());
    }

    @Test
    public void aDialogShownWhenTheScreenTurnsGoesWithTheOldScreen() {
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = screen.get();
        show(DialogFactory.getConfirmDialog(activity, "删除这条消息?", "取消", "删除", record("cancel"), record("ok")));

        screen.recreate();
        BaseActivity turned = screen.get();
        turned.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(turned.getFragmentManager().findFragmentByTag("ConfirmDialog"));
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void builderHidesAView() {
        SimpleDialogFragment.Builder builder = SimpleDialogFragment.createBuilder(activity, activity.getFragmentManager(), "Hide")
                .setLayout(R.layout.dialog_common_dialogfactory)
                .setVisible(R.id.dialog_cancel_btn, View.GONE);
        assertEquals(View.GONE, builder.getView(R.id.dialog_cancel_btn).getVisibility());
        builder.setVisible(R.id.dialog_cancel_btn, View.VISIBLE);
        assertEquals(View.VISIBLE, builder.getView(R.id.dialog_cancel_btn).getVisibility());
    }

    @Test
    public void listDialogHandsBackTheTappedRowAndCloses() {
        final int[] chosen = {-1};
        SimpleDialogFragment fragment = DialogFactory.getListDialog(activity, new String[]{"转发", "删除"},
                new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        chosen[0] = position;
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
        Dialog dialog = show(fragment);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("删除", ((TextView) row.findViewById(R.id.dialog_item_title)).getText().toString());
        row.performClick();
        assertEquals(1, chosen[0]);
        assertFalse(fragment.isShowing());
    }

    @Test
    public void inputDialogRefusesEmptyInputAndHandsBackTheText() {
        SimpleDialogFragment fragment = DialogFactory.getInputDialog(activity, "请输入群聊名称", false, "群名称", null,
                "取消", "确定", record("cancel"), record("ok"));
        Dialog dialog = show(fragment);
        EditText input = (EditText) dialog.findViewById(R.id.dialog_input);
        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue("empty input keeps the dialog open", fragment.isShowing());
        assertTrue(clicks.isEmpty());

        input.setText("项目组");
        View ok = dialog.findViewById(R.id.dialog_ok_btn);
        ok.performClick();
        assertEquals("[ok:项目组]", clicks.toString());
        assertFalse(fragment.isShowing());
    }

    @Test
    public void inputDialogTakesASecondQuickTapOnCancel() {
        SimpleDialogFragment fragment = DialogFactory.getInputDialog(activity, "请输入群聊名称", false, "群名称", null,
                "取消", "确定", record("cancel"), record("ok"));
        Dialog dialog = show(fragment);
        View cancel = dialog.findViewById(R.id.dialog_cancel_btn);
        cancel.performClick();
        cancel.performClick();
        assertFalse(fragment.isShowing());
        assertEquals("[cancel, cancel]", clicks.toString());
    }

    @Test
    public void inputDialogCutsTextAtTwentyCharacters() {
        SimpleDialogFragment fragment = DialogFactory.getInputDialog(activity, "请输入姓名", false, "姓名", "张三",
                "取消", "确定", null, null);
        Dialog dialog = show(fragment);
        EditText input = (EditText) dialog.findViewById(R.id.dialog_input);
        assertEquals("张三", input.getText().toString());
        input.setText("一二三四五六七八九十一二三四五六七八九十多余");
        assertEquals(20, input.getText().length());
    }

    @Test
    public void loadingDialogShowsItsTextAndIsDismissedByTheActivity() {
        activity.showLoading(null);
        activity.getFragmentManager().executePendingTransactions();
        SimpleDialogFragment loading = (SimpleDialogFragment) activity.getFragmentManager().findFragmentByTag("LoadingDialog");
        assertTrue(loading.isShowing());
        assertFalse(loading.isCancelable());
        assertEquals("", ((TextView) loading.getDialog().findViewById(R.id.dialog_msg)).getText().toString());
        activity.dismissLoading();
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("LoadingDialog"));
    }
}
