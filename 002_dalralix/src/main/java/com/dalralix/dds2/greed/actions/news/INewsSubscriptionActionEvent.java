/*
 * Empty interface with no methods, usable only as a marker type.
 */
package com.dalralix.dds2.greed.actions.news;

public interface INewsSubscriptionActionEvent {

}
