/*
 * Runs BaseTitleActivity and the olddialog SimpleDialog under Robolectric. TitleScreen sets the
 * title bar layout, calls initView, records every EventBus event it receives and counts
 * right-button clicks. This lets the first test check that events arrive only while the screen
 * exists and that the title bar buttons act. The dialog tests show a DialogFragment built from a
 * SimpleDialog.Builder and find its buttons and list by walking the view tree. They then check
 * what the builder hands back for confirm clicks, multi-choice picks and single-choice items.
 */
package com.evrerel.ercs.tech.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;
import com.evrerel.ercs.tech.view.dialog.olddialog.Dialog;
import com.evrerel.ercs.tech.view.dialog.olddialog.DialogFragment;
import com.evrerel.ercs.tech.view.dialog.olddialog.SimpleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseTitleActivityTest {

    /**
     * Public and static so Robolectric can create it by reflection as an activity.
     */
    public static class TitleScreen extends BaseTitleActivity {
        final List<Object> events = new ArrayList<>();
        int rightClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.public_title_bar);
            // initView runs after the layout is set; the test then expects tvTitle, tvRight and
            // backView to be filled.
            initView();
        }

        @Override
        public void onEventMainThread(Object o) {
            events.add(o);
        }

        @Override
        protected void clickRight() {
            rightClicks++;
        }
    }

    @Test
    public void screenReceivesEventsWhileCreatedAndItsTitleBarButtonsWork() {
        ActivityController<TitleScreen> controller = Robolectric.buildActivity(TitleScreen.class).setup();
        TitleScreen screen = controller.get();
        EventBus.getDefault().post("refresh");
        ShadowLooper.idleMainLooper();
        assertEquals("[refresh]", screen.events.toString());

        assertNotNull(screen.tvTitle);
        screen.tvRight.performClick();
        assertEquals(1, screen.rightClicks);
        screen.backView.performClick();
        // The back view finishes the screen.
        assertTrue(screen.isFinishing());

        // After destroy the screen is no longer registered, so the late post leaves the list at
        // [refresh].
        controller.pause().stop().destroy();
        EventBus.getDefault().post("late");
        ShadowLooper.idleMainLooper();
        assertEquals("[refresh]", screen.events.toString());
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void simpleDialogHandsItsButtonsToTheBuilder() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> chosen = new ArrayList<>();
        // Records the positive click, then calls super, which the test expects to close the
        // dialog.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                chosen.add("positive");
                super.onPositiveActionClicked(fragment);
            }
        };
        builder.message("设置上班时间").title("提示").positiveAction("确定").negativeAction("取消");
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(activity.getSupportFragmentManager(), "DATETIME_FRAGMENT");
        // show only queues a fragment transaction; executing it makes the dialog exist before the
        // checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragment.getDialog().isShowing());

        SimpleDialog dialog = (SimpleDialog) builder.getDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(withText(root, "设置上班时间"));
        // The negative button closes the dialog without reaching onPositiveActionClicked.
        withText(root, "取消").performClick();
        assertTrue(chosen.isEmpty());
        // Holds if the fragment was removed, has no dialog, or its dialog is hidden.
        assertFalse(fragment.isAdded() && fragment.getDialog() != null && fragment.getDialog().isShowing());

        // A new fragment from the same builder; the confirm button is then looked up through
        // builder.getDialog(), so the builder is expected to hold the dialog of the latest show.
        fragment = DialogFragment.newInstance(builder);
        fragment.show(activity.getSupportFragmentManager(), "DATETIME_FRAGMENT");
        activity.getSupportFragmentManager().executePendingTransactions();
        withText(builder.getDialog().getWindow().getDecorView(), "确定").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("[positive]", chosen.toString());
        assertTrue(fragment.getDialog() == null || !fragment.getDialog().isShowing());
    }

    @Test
    public void simpleDialogListsHandBackThePickedItems() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> picked = new ArrayList<>();
        SimpleDialog.Builder days = new SimpleDialog.Builder(R.style.AppThemeDialog_Light) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                // as checkin's settings do: no super, and the list still shows
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                for (CharSequence day : getSelectedValues()) {
                    picked.add(day.toString());
                }
                super.onPositiveActionClicked(fragment);
            }
        };
        // An index the list does not hold (-1: text that named no day) is left out.
        days.multiChoiceItems(new String[]{"周日", "周一", "周二", "周三"}, 1, -1, 3).title("考勤日").positiveAction("确定");
        DialogFragment fragment = DialogFragment.newInstance(days);
        fragment.show(activity.getSupportFragmentManager(), "");
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = days.getDialog().getWindow().getDecorView();
        android.widget.ListView list = findList(root);
        // Positions 1 and 3 start checked (周一, 周三). Tapping 2 adds 周二 and tapping 3 clears 周三,
        // leaving 周一 and 周二 in list order.
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 3, 3);
        withText(root, "确定").performClick();
        assertEquals("[周一, 周二]", picked.toString());

        SimpleDialog.Builder range = new SimpleDialog.Builder(R.style.AppThemeDialog_Light);
        // Index 1 preselects 100米; tapping position 2 moves the single choice to 200米.
        range.items(new String[]{"50米", "100米", "200米"}, 1).positiveAction("确定");
        DialogFragment second = DialogFragment.newInstance(range);
        second.show(activity.getSupportFragmentManager(), "");
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, range.getSelectedIndex());
        findList(range.getDialog().getWindow().getDecorView()).performItemClick(null, 2, 2);
        assertEquals(2, range.getSelectedIndex());
        assertEquals("200米", range.getSelectedValue());
    }

    /**
     * Depth-first search for the first ListView in the view tree, or null when there is none.
     */
    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first visible TextView, buttons included, whose text equals the
     * given string; hidden views are skipped, and null is returned when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
