/*
 * Collects the settings that a Guide reads when it is shown. The fields are package-private so
 * that Guide reads them directly. createGuide passes this builder itself, so changes made
 * afterwards still reach the guide.
 */
package com.evrerel.ercs.tech.view.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Sets up a {@link Guide}: the view to highlight, the dimming, and the components around it. */
public class GuideBuilder {
    /** Told when the guide is shown and when it goes away. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    /**
     * Used only when targetView is null.
     */
    int targetViewId = View.NO_ID;
    /**
     * 255 by default, which gives a fully opaque black mask.
     */
    int alpha = 255;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    /**
     * Kept in the order added, which is the order in which Guide adds and stacks their views.
     */
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** The view to highlight, looked up in the activity when the guide is shown. */
    public GuideBuilder setTargetViewId(int id) {
        targetViewId = id;
        return this;
    }

    /** How dark the mask is, 0 (clear) to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** true: the mask covers the target too; false: the target shows through. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** true: touches outside the target pass through to the screen below; false: a touch closes the guide. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
