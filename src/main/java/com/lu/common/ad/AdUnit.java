/*
 * Holds one slot's settings plus a cursor into ids, which AdUnitBase walks through getId() and
 * next().
 */
package com.lu.common.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad slot's settings: whether it is on, its unit ids in the order they are tried, and the
 * cool-down (ms) that follows disable().
 */
public class AdUnit {
    public boolean enable = true;
    public final List<String> ids = new ArrayList<>();
    public long coolDown = 0;
    private int mIndex = 0;

    /**
     * The id being tried, or null when the unit has none.
     */
    public String getId() {
        return mIndex < ids.size() ? ids.get(mIndex) : null;
    }

    /**
     * Moves on to the next id. Past the last one it goes back to the first and answers false.
     */
    boolean next() {
        // With ids [a, b] the cursor goes 0, 1, then wraps to 0 and answers false. With no ids the
        // first call already wraps, and getId() stays null.
        mIndex++;
        if (mIndex < ids.size()) {
            return true;
        }
        mIndex = 0;
        return false;
    }
}
