package com.dalralix.api.feed;

/**
 * <p>In case of regular renko, new brick is going to be formed if
 * a price crosses brick's boundary of an adjacent brick. The regular renko looks more compact.</p>
 *
 * <p>In case of median renko, new brick is generated if price crosses or touches
 * a median line of an adjacent brick.</p>
 */
public enum RenkoType {

    /**
     * In case of regular renko, new brick is going to be formed if
     * a price crosses brick's boundary of an adjacent brick.
     */
    REGULAR,

    /**
     * In case of median renko, new brick is generated if price crosses or touches
     * a median line of an adjacent brick.
     */
    MEDIAN;

}
