/*
 * Maps any key to one of a fixed list of colours through its hash code, so a key keeps its colour
 * only as long as its hashCode stays the same.
 */
package com.evrerel.ercs.tech.util.image;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a background colour for a text avatar: the same key always gets the same colour.
 */
public class ColorGenerator {

    public static final ColorGenerator DEFAULT = new ColorGenerator(Arrays.asList(
            0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74,
            0xff59a2be, 0xff2093cd, 0xffad62a7, 0xff805781));

    private final List<Integer> mColors;

    private ColorGenerator(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(Object key) {
        // Masking with MAX_VALUE clears the sign bit, so negative hash codes still give a valid
        // index; a null key throws.
        return mColors.get((key.hashCode() & Integer.MAX_VALUE) % mColors.size());
    }
}
