/*
 * A RecyclerView scroll listener that pauses the given image loader while the list is dragged,
 * flung or both, as the two flags choose, and resumes the loader once scrolling stops.
 */
package com.evrerel.ercs.tech.view.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pauses the image loader while a RecyclerView is dragged or flung, and resumes it when the list
 * comes to rest.
 */
public class NewPauseOnScrollListener extends RecyclerView.OnScrollListener {
    private final ImageLoader imageLoader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public NewPauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Resumes on idle whatever the flags say, so a pause from either moving state ends
                // when the scroll does.
                imageLoader.resume();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (pauseOnScroll) imageLoader.pause();
                break;
            // SETTLING is the state after a fling, when the list keeps moving without a finger on
            // it.
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnFling) imageLoader.pause();
                break;
        }
    }
}
