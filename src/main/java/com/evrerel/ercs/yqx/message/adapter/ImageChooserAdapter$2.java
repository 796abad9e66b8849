/*
 * Handles a tap on one image cell by changing its path's membership in the shared static
 * ImageChooserActivity.mSelectedImage, redrawing the cell's indicator and dim filter, and posting
 * a SelectImageEvent on the default EventBus. Each post is routed through Hugo's eventBusLog
 * advice: onClick builds a join point and a closure whose run calls the matching post_aroundBody
 * method. A tap on a selected image always deselects it. Otherwise single mode replaces any
 * earlier pick, and multi mode adds only below the adapter's surplus limit, else shows a toast.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.event.message.SelectImageEvent;
import com.evrerel.ercs.yqx.message.activity.ImageChooserActivity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageChooserAdapter$2 implements View.OnClickListener {

    /**
     * One static part per EventBus.post call site, each used in one branch of onClick and paired
     * with one closure class.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Built once when the class loads, so every listener instance shares these four static
        // parts.
        Factory factory = new Factory("ImageChooserAdapter.java", ImageChooserAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 102);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 110);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 116);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "", "void"), 125);
    }

    /**
     * selectView is the select indicator and imageView is the photo, as passed from
     * convert().
     */
    final ImageChooserAdapter adapter;
    /**
     * Key looked up in the shared selection collection; the same path is bound by convert for this
     * cell.
     */
    final String imagePath;
    final ImageView selectView;
    final ImageView imageView;

    ImageChooserAdapter$2(ImageChooserAdapter adapter, String imagePath, ImageView selectView, ImageView imageView) {
        this.adapter = adapter;
        this.imagePath = imagePath;
        this.selectView = selectView;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Any Throwable from the advice chain is caught below and rethrown unchanged.
        try {
            JoinPoint makeJP;
            // Deselect comes first, so it works in both modes and even when the limit is reached.
            if (ImageChooserActivity.mSelectedImage.contains(this.imagePath)) {
                ImageChooserActivity.mSelectedImage.remove(this.imagePath);
                this.selectView.setImageResource(R.drawable.msg_image_chooser_off);
                // Clearing the filter undoes the dark overlay laid on at selection.
                this.imageView.setColorFilter(null);
                EventBus eventBus = EventBus.getDefault();
                SelectImageEvent selectImageEvent = new SelectImageEvent();
                makeJP = Factory.makeJP(ajc$tjp_0, this, eventBus, selectImageEvent);
                // The state array order must match the casts in the closure's run: listener, bus,
                // event, join point.
                Hugo.aspectOf().eventBusLog(new ImageChooserAdapter$2$AjcClosure1(new Object[]{this, eventBus, selectImageEvent, makeJP}).linkClosureAndJoinPoint(4112));
            } else if (this.adapter.start_type == ImageChooserActivity.START_FOR_SINGLE) {//单选
                // Nothing else is selected, so no other cell shows as on and no full redraw is
                // needed; the early return skips the replace path.
                if (ImageChooserActivity.mSelectedImage.size() == 0) {
                    ImageChooserActivity.mSelectedImage.add(this.imagePath);
                    this.selectView.setImageResource(R.drawable.msg_image_chooser_on);
                    this.imageView.setColorFilter(Color.parseColor("#77000000"));
                    EventBus eventBus = EventBus.getDefault();
                    SelectImageEvent selectImageEvent = new SelectImageEvent();
                    makeJP = Factory.makeJP(ajc$tjp_1, this, eventBus, selectImageEvent);
                    Hugo.aspectOf().eventBusLog(new ImageChooserAdapter$2$AjcClosure3(new Object[]{this, eventBus, selectImageEvent, makeJP}).linkClosureAndJoinPoint(4112));
                    return;
                }
                // Another image is already picked: the selection is emptied and refilled with this
                // one. notifyDataSetChanged then makes convert redraw every cell, so the old pick
                // turns off. Example: A is selected and B is tapped; the set becomes {B} and A's
                // cell is rebound as off.
                ImageChooserActivity.mSelectedImage.clear();
                ImageChooserActivity.mSelectedImage.add(this.imagePath);
                this.selectView.setImageResource(R.drawable.msg_image_chooser_on);
                this.imageView.setColorFilter(Color.parseColor("#77000000"));
                EventBus eventBus = EventBus.getDefault();
                SelectImageEvent selectImageEvent = new SelectImageEvent();
                makeJP = Factory.makeJP(ajc$tjp_2, this, eventBus, selectImageEvent);
                Hugo.aspectOf().eventBusLog(new ImageChooserAdapter$2$AjcClosure5(new Object[]{this, eventBus, selectImageEvent, makeJP}).linkClosureAndJoinPoint(4112));
                this.adapter.notifyDataSetChanged();
            } else if (ImageChooserActivity.mSelectedImage.size() < this.adapter.surplus) {//多选
                ImageChooserActivity.mSelectedImage.add(this.imagePath);
                this.selectView.setImageResource(R.drawable.msg_image_chooser_on);
                this.imageView.setColorFilter(Color.parseColor("#77000000"));
                EventBus eventBus = EventBus.getDefault();
                SelectImageEvent selectImageEvent = new SelectImageEvent();
                makeJP = Factory.makeJP(ajc$tjp_3, this, eventBus, selectImageEvent);
                Hugo.aspectOf().eventBusLog(new ImageChooserAdapter$2$AjcClosure7(new Object[]{this, eventBus, selectImageEvent, makeJP}).linkClosureAndJoinPoint(4112));
            } else {
                // The toast text names the surplus limit.
                Toast.makeText(this.adapter.context, new StringBuilder(String.valueOf("你最多只能选择")).append(this.adapter.surplus).append("张图片").toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            // Rethrows through the unchecked helper, so onClick declares no checked exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Performs the real post when the closure proceeds. The listener and join point arguments are
     * only part of the closure's signature.
     */
    static final void post_aroundBody0(ImageChooserAdapter$2 listener, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    static final void post_aroundBody2(ImageChooserAdapter$2 listener, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    static final void post_aroundBody4(ImageChooserAdapter$2 listener, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    static final void post_aroundBody6(ImageChooserAdapter$2 listener, EventBus eventBus, Object event, JoinPoint joinPoint) {
        eventBus.post(event);
    }

    // Rethrows the aspect's Throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
