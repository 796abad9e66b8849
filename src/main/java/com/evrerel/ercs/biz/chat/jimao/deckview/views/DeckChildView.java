/*
 * Builds a card in code: a white frame around a vertical column of content text, play image,
 * source text and read button. onDataLoaded fills these from a JiMaoInfo. Every click, on the card
 * or on either control, is handed to the owning DeckView with an id telling which one was hit.
 */
package com.evrerel.ercs.biz.chat.jimao.deckview.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;

/**
 * One card of a DeckView: the text of a JiMao message, or for a voice message a play button with
 * its length, the line telling where it came from, and the read button. A click on the play
 * button (content_btn) or the read button (jimao_read) goes to the deck's callback.
 */
public class DeckChildView<T> extends FrameLayout implements View.OnClickListener {
    private final DeckView<T> mDeck;
    private final T mItem;
    private final TextView mContentTv;
    private final TextView mFromTv;
    private final ImageView mRecordingIv;

    /**
     * DeckView creates its cards through this package-private constructor and passes itself, so
     * clicks can be reported back to it.
     */
    DeckChildView(Context context, DeckView<T> deck, T item) {
        super(context);
        mDeck = deck;
        mItem = item;
        setBackgroundColor(Color.WHITE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(32, 32, 32, 32);
        mContentTv = new TextView(context);
        mContentTv.setTextColor(Color.BLACK);
        mRecordingIv = new ImageView(context);
        // The ids let onClick report which control was tapped. Resource ids are never 0, which
        // leaves 0 free for the card itself.
        mRecordingIv.setId(R.id.content_btn);
        mRecordingIv.setBackgroundResource(R.drawable.jimao_record_play);
        mRecordingIv.setOnClickListener(this);
        mFromTv = new TextView(context);
        mFromTv.setTextColor(Color.GRAY);
        Button readBtn = new Button(context);
        readBtn.setId(R.id.jimao_read);
        readBtn.setText("已读");
        readBtn.setOnClickListener(this);
        card.addView(mContentTv);
        card.addView(mRecordingIv);
        card.addView(mFromTv);
        card.addView(readBtn);
        addView(card);
        // The image and the button handle their own taps, so only taps elsewhere on the card
        // arrive with v == this.
        setOnClickListener(this);
    }

    public ImageView getRecordingIv() {
        return mRecordingIv;
    }

    public void onDataLoaded(T item) {
        if (item instanceof JiMaoInfo) {
            JiMaoInfo info = (JiMaoInfo) item;
            boolean audio = "audio".equals(info.type);
            // Example: an audio card with duration 12 shows 12" and the play image, while a text
            // card shows its content and hides the image. An item that is not a JiMaoInfo leaves
            // the card blank.
            mContentTv.setText(audio ? info.duration + "\"" : info.content);
            mRecordingIv.setVisibility(audio ? VISIBLE : GONE);
            mFromTv.setText(info.fromInfo);
        }
    }

    @Override
    public void onClick(View v) {
        mDeck.onChildClick(mItem, v == this ? 0 : v.getId());
    }
}
