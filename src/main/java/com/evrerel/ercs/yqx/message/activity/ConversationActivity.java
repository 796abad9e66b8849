/*
 * Hosts ConversationFragment in the fl_conversation_container frame of the activity_conversation
 * layout. showActivity is the entry point and needs only a Context. onCreate adds the fragment
 * only on a fresh start.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.common.base.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.message.fragment.ConversationFragment;

/**
 * The conversation list as a screen of its own (the main tab's plug menu item, and notifications
 * that open the conversation list): it shows ConversationFragment.
 */
public class ConversationActivity extends BaseEventActivity {

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, ConversationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second list in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_container, new ConversationFragment()).commit();
        }
    }
}
