package com.dalralix.api;

/**
 * Which bars history leaves out: none, weekend bars, or every flat bar (a bar without ticks).
 */
public enum Filter {
    NO_FILTER,
    WEEKENDS,
    ALL_FLATS
}
