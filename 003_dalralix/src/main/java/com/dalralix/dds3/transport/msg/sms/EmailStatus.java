/*
 * Gives the two e-mail outcomes fixed integer codes, which fromValue decodes by code and
 * fromString by constant name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum EmailStatus  implements EnumDecodable<EmailStatus> {
	OK(2524),
    FAIL(2150174),
;
  public int value;
  
  EmailStatus(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  public static EmailStatus fromValue(int value) {
    switch (value) {
      case 2524: return OK;
      case 2150174: return FAIL;
      // An unknown code throws IllegalArgumentException instead of returning null.
      default: throw new IllegalArgumentException("Invalid EmailStatus: " + value);
    }
  }
  public static EmailStatus fromString(String value) {
    // An unknown name returns null, but a null name still throws NullPointerException from
    // valueOf.
    try {
      return valueOf(value);
    } catch (IllegalArgumentException ex) {
      return null;
    }
  }
  
  public String toString() {
    return this.name();
  }
}
