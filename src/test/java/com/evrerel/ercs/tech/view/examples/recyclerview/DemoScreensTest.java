package com.evrerel.ercs.tech.view.examples.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.tech.view.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** tech.view's demo screens: the list of demos opens the chat list, whose headers and load-more row wrap the messages. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            TextView tv = v instanceof TextView ? (TextView) v : (TextView) ((android.view.ViewGroup) v).getChildAt(0);
            out.add(tv.getText().toString());
        }
        return out;
    }

    @Test
    public void chatDemoShowsHeadersMessagesAndLoadsMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView demos = (RecyclerView) main.findViewById(R.id.custom_recycler_view);
        texts(demos);
        demos.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rcv_msglist);
        String loading = chat.getString(R.string.dialog_loading);
        assertEquals(Arrays.asList("Header 1", "Header 2", "to voip message", "from voip message", "jimao message", loading), texts(list));
        // showing the load-more row asked for more: three more messages come in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void chatDemoLoadsMoreASecondTime() {
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.rcv_msglist);
        texts(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // on a short list, scrolled up and back down to the load-more row: three more on top of the six
        list.layout(0, 0, 1080, 100);
        list.scrollToPosition(0);
        texts(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        texts(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        texts(list);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
