/*
 * Draws a solid rectangle in one colour with a short text centred on it. The text is drawn with
 * its own paint, separate from the ShapeDrawable's fill paint. Callers get an IShapeBuilder from
 * builder(), may switch to IConfigBuilder with beginConfig() to set the text colour, font size and
 * intrinsic size, and return with endConfig() before buildRect(). A single Builder object stands
 * behind both interfaces, so each step returns that same object, and its values are copied into
 * the drawable when it is built.
 */
package com.evrerel.ercs.biz.contact.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A filled rectangle with a short text centred on it: the name avatar. Built as
 * TextDrawable.builder().beginConfig()...endConfig().buildRect(text, color); width and height
 * stay -1 (the view's size) unless set.
 */
public class TextDrawable extends ShapeDrawable {

    /**
     * Anti-aliased and centre-aligned, so drawText treats its x coordinate as the middle of the
     * text.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        super(new RectShape());
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        // This colours the ShapeDrawable's own paint, which fills the rectangle. The text colour
        // goes to textPaint below.
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.fontSize = builder.fontSize;
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first so the text lands on top of it. A null text leaves just the
        // coloured rectangle.
        super.draw(canvas);
        Rect r = getBounds();
        if (text == null) {
            return;
        }
        // A fontSize of zero or less means automatic sizing: half of the shorter side. For
        // example, 120×80 bounds give a text size of 40 px.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f);
        // Ascent is negative and descent is positive. Subtracting half their sum from the centre
        // puts the glyphs' middle on the centre line. For example, ascent -30 and descent 8 give y
        // = centreY + 11.
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The builder default of -1 reports no intrinsic size, so a view sizes the drawable to its
        // own bounds.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder fontSize(int size);

        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);
    }

    /**
     * Implementing both interfaces lets beginConfig and endConfig just return this while the chain
     * changes its visible type. Each buildRect reads the current field values, so one builder can
     * produce several drawables.
     */
    private static class Builder implements IConfigBuilder, IShapeBuilder {
        /**
         * The default text is opaque white. The -1 defaults below mean automatic font size and no
         * intrinsic size.
         */
        int textColor = 0xFFFFFFFF;
        int fontSize = -1;
        int width = -1;
        int height = -1;

        public IConfigBuilder textColor(int color) {
            textColor = color;
            return this;
        }

        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        public IShapeBuilder endConfig() {
            return this;
        }

        public IConfigBuilder beginConfig() {
            return this;
        }

        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
