package com.dalralix.api.feed;

import com.dalralix.api.IBar;

/**
 * A bar of a fixed number of ticks; its time is the time of its first tick.
 */
public interface ITickBar extends IBar {

}
