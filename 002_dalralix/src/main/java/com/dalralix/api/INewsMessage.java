/*
 * Exposes a news item's id, header, content and publish time as a long.
 */
package com.dalralix.api;

/**
 * A news message.
 */
public interface INewsMessage {

    String getId();

    String getHeader();

    String getContent();

    long getPublishDate();
}
