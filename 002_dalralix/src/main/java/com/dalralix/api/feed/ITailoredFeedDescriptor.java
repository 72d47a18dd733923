package com.dalralix.api.feed;

/**
 * Describes a feed whose elements are of type T (for example tick bars or range bars).
 *
 * @param <T> feed element type
 */
public interface ITailoredFeedDescriptor<T> extends IFeedDescriptor {

}
