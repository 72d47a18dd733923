/*
 * Receives the new subscription state; NewsManager stores it as its subscribed flag.
 */
package com.dalralix.dds2.greed.service.news;

public interface INewsSubscribeListener {

    void subscriptionChanged(boolean subscribed);
}
