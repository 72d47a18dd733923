/*
 * Enumerates the price alert sides, each tied to a fixed integer code used for binary decoding,
 * with lookups by code and by name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
  @enum PriceAlertSide
*/



public enum PriceAlertSide implements EnumDecodable<PriceAlertSide> {


  /**
    Ask
  */
  ASK(0xFE59),

  /**
    Bid
  */
  BID(0x100DD),

  /**
    Avg
  */
  AVG(0xFEB2);

  private int value;

  private PriceAlertSide(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }
  // used to decode enum
  public static PriceAlertSide fromValue(int value) {

    // Unknown codes throw IllegalArgumentException, so a new constant needs a matching case here.
    switch(value) {

      case 0xFE59: return ASK;

      case 0x100DD: return BID;

      case 0xFEB2: return AVG;

    }
    throw new IllegalArgumentException("Invalid PriceAlertSide: " + value);
  }

  public static PriceAlertSide fromString(String value) {

    // Any failure, including an unknown name or null input, yields null instead of an exception.
    try {
      return PriceAlertSide.valueOf(value);
    } catch (Exception ex) {
      return null;
    }
  }

  @Override
  public String toString() {
    return name();
  }

}
