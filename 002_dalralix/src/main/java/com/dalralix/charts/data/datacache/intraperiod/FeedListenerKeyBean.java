/*
 * Wraps a feed descriptor as a map key whose equality and hash come from the descriptor alone.
 */
package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.api.feed.IFeedDescriptor;

/**
 * Key of the listeners of one feed: feeds are equal when their descriptors are.
 */
public class FeedListenerKeyBean {

    private final IFeedDescriptor feedDescriptor;

    public FeedListenerKeyBean(IFeedDescriptor feedDescriptor) {
        this.feedDescriptor = feedDescriptor;
    }

    public IFeedDescriptor getFeedDescriptor() {
        return feedDescriptor;
    }

    @Override
    public boolean equals(Object obj) {
        // The descriptor must not be null, or equals and hashCode throw NullPointerException. Any
        // other object type is simply unequal.
        return obj instanceof FeedListenerKeyBean && feedDescriptor.equals(((FeedListenerKeyBean) obj).feedDescriptor);
    }

    @Override
    public int hashCode() {
        return feedDescriptor.hashCode();
    }

    @Override
    public String toString() {
        return "FeedListenerKeyBean[" + feedDescriptor + "]";
    }
}
