/*
 * Enumerates the news sources a request can name, each tied to a fixed int code. getValue supplies
 * that code for encoding and fromValue maps a code back to its constant.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NewsSource implements EnumDecodable<NewsSource> {

  DJ_NEWSWIRES(1977894146),
  DJ_LIVE_CALENDAR(-1139722952),
  ACM_MARKET_NEWS(422480674),
  DALRALIX_NEWS(1961766737),
  FXSPIDER_NEWS(749475803),
  DALRALIX_WEBINAR(750849036);

  public int value;
  private NewsSource(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * An unknown code throws IllegalArgumentException rather than returning null.
   */
  public static NewsSource fromValue(int value) {
    switch (value) {
      case 1961766737:
        return DALRALIX_NEWS;
      case 1977894146:
        return DJ_NEWSWIRES;
      case -1139722952:
        return DJ_LIVE_CALENDAR;
      case 422480674:
        return ACM_MARKET_NEWS;
      case 749475803:
        return FXSPIDER_NEWS;
      case 750849036:
        return DALRALIX_WEBINAR;
      default:
        throw new IllegalArgumentException("Invalid NewsSource: " + value);
    }
  }

  /**
   * An unknown name returns null, but a null argument still throws NullPointerException from
   * valueOf. Since toString returns name(), its output maps back to the same constant here.
   */
  public static NewsSource fromString(String value) {
    try {
      return NewsSource.valueOf(value);
    } catch (IllegalArgumentException ex) {
      return null;
    }
  }

  @Override
  public String toString() {
    return name();
  }
}
