/*
 * Exercises DynamicSendView inside a real chat screen reached through LoggedIn: typing, the emoji
 * panel, sending a message to the server, pasting, and the hold-to-talk button. setUp gives each
 * test a freshly logged-in app and tearDown stops it, so every test starts from a new login. Sent
 * messages are checked in the colleague's inbox on the server by parsing them back into protobuf
 * messages.
 */
package com.evrerel.ercs.base.chatinput.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.text.style.DynamicDrawableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.evrerel.ercs.base.LoggedIn;
import com.evrerel.ercs.base.chatinput.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The chat input in a chat opened from a colleague's card after logging in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSendViewTest {
    private LoggedIn run;

    @Before
    public void setUp() throws Exception {
        run = new LoggedIn();
    }

    @After
    public void tearDown() throws Exception {
        run.stop();
    }

    @Test
    public void textWithAnEmojiIsSentAndBlankInputOffersNoSend() throws Exception {
        DynamicSendView input = (DynamicSendView) run.chatWithColleague().findViewById(com.evrerel.ercs.yqx.R.id.dynamic_send_dsv);
        final EditText et = (EditText) input.findViewById(R.id.send_et);
        View send = input.findViewById(R.id.send_btn);
        et.setText("  ");
        // Whitespace-only text counts as empty: the send button stays hidden and the voice button
        // shows instead.
        assertFalse(send.isShown());
        assertTrue(input.findViewById(R.id.voice_btn).isShown());

        et.setText("你好");
        // The cursor at 2 is the end of the two characters, which is where the emoji is inserted.
        et.setSelection(2);
        input.findViewById(R.id.emoji_btn).performClick();
        final ViewPager pages = (ViewPager) input.findViewById(R.id.vp_emoji);
        // The emoji pages load after the click, so the test waits until the first page is shown
        // and filled.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return pages.isShown() && pages.getChildCount() > 0;
            }
        }));
        GridView emojis = (GridView) pages.getChildAt(0);
        // Clicking position 0 of the first page's grid inserts that emoji's code at the cursor.
        emojis.performItemClick(null, 0, 0);
        assertEquals("你好[微笑]", et.getText().toString());
        // The code's text stays in the string, and exactly one image span is laid over it.
        assertEquals(1, et.getText().getSpans(0, et.length(), DynamicDrawableSpan.class).length);
        assertTrue(send.isShown());
        send.performClick();

        // Sending is asynchronous, so the test polls the server until the colleague's inbox holds
        // a message.
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return !run.starter.im.inbox(run.colleague.userId).isEmpty();
            }
        }));
        // The inbox item's data is a ChatMessage, whose own data is the TextMessage that carries
        // the text.
        Chat.ChatMessage got = Chat.ChatMessage.parseFrom(run.starter.im.inbox(run.colleague.userId).get(0).getData());
        assertEquals(run.me.userId, got.getFromUserId());
        assertEquals("你好[微笑]", Msg.TextMessage.parseFrom(got.getData()).getText());
        // After the send, the input is emptied and the send button is hidden again.
        assertEquals("", et.getText().toString());
        assertFalse(send.isShown());
    }

    @Test
    public void pastingWithNothingOnTheClipboardKeepsTheText() throws Exception {
        EditText et = (EditText) run.chatWithColleague().findViewById(R.id.send_et);
        et.setText("hi");
        et.setSelection(2);
        // The paste item reports itself handled even with an empty clipboard, and the text is left
        // as it was.
        assertTrue(et.onTextContextMenuItem(android.R.id.paste));
        assertEquals("hi", et.getText().toString());
    }

    @Test
    public void aHoldTakenOverByTheScreenClosesTheRecordingHint() throws Exception {
        com.evrerel.ercs.yqx.message.activity.MessageActivity2 chat = run.chatWithColleague();
        // The voice button swaps the text field for the hold-to-talk button.
        chat.findViewById(R.id.voice_btn).performClick();
        final Button hold = (Button) chat.findViewById(R.id.voice_record_tv);
        // obtain takes down time, event time, action, x, y and meta state. Pressing at (10, 10)
        // starts recording and shows the hint dialog.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(run.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        }));
        // A cancel, which a view receives when a parent takes over the gesture, must close the
        // dialog and reset the button's label.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(chat.getString(com.evrerel.ercs.yqx.R.string.str_recorder_normal), hold.getText().toString());
    }
}
