/*
 * Shows the to-do task screen: the shared title bar gets a title and an add icon, and a
 * TaskTabFragment fills the container. Tapping the add icon posts a TaskChangeEvent asking to add
 * a task. Double-tapping the title container scrolls the fragment back to the top through
 * toogleToTop.
 */
package com.evrerel.ercs.biz.todo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.evrerel.ercs.biz.todo.R;
import com.evrerel.ercs.biz.todo.event.TaskChangeEvent;
import com.evrerel.ercs.biz.todo.fragment.TaskTabFragment;
import com.evrerel.ercs.biz.todo.listener.OnClickListenerEx;

import de.greenrobot.event.EventBus;

public class TaskActivity extends BaseTaskActivity {

    /**
     * Starts the screen with no extras.
     */
    public static void showActivity(Context mContext) {
        Intent intent = new Intent(mContext, TaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up the title bar and container views
        // in it.
        setContentView(R.layout.activity_task);
        initView();
    }

    @Override
    protected void initView() {
        // Assumes the layout contains the title and right text views, since they are used here
        // without null checks.
        super.initView();
        tvTitle.setText(R.string.daiban);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.main_menu_add);
        // setCompoundDrawables uses the drawable's bounds, so they are set to its natural size
        // first.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, rightDrawable, null);
        // Clearing the text leaves only the icon on the right.
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setAlpha(1.0f);
        // After recreation the fragment manager may already hold the fragment; reusing it avoids
        // adding a second copy.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.taskContainer);
        final TaskTabFragment fragment = restored instanceof TaskTabFragment ? (TaskTabFragment) restored : new TaskTabFragment();
        if (fragment != restored) {
            // commitAllowingStateLoss lets the add run even after state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.taskContainer, fragment).commitAllowingStateLoss();
        }

        findViewById(R.id.title_container).setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onDoubleClick() {
                fragment.toogleToTop();
            }
        });
    }

    @Override
    protected void clickRight() {
        // The add request carries no task; subscribers decide what to open.
        EventBus.getDefault().post(new TaskChangeEvent(TaskChangeEvent.ACTION_WANT_ADD,null));
    }
}
