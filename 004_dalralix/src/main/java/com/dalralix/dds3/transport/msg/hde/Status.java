/*
 * Maps each status constant to a fixed int code and back: fromValue decodes a code, while
 * fromString parses a constant name.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Status implements EnumDecodable<Status> {
  SUCCESS(-1149187101),
  INVALID_REQUEST(-1125000185),
  ERROR(66247144);

  private int value;

  private Status(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * An unknown code throws IllegalArgumentException rather than returning null, so callers
   * decoding codes must handle it.
   */
  public static Status fromValue(int value) {
    switch (value) {
      case -1149187101:
        return Status.SUCCESS;
      case -1125000185:
        return Status.INVALID_REQUEST;
      case 66247144:
        return Status.ERROR;
      default:
        throw new IllegalArgumentException("Invalid Status: " + value);
    }
  }

  public static Status fromString(String value) {
    try {
      // valueOf throws for any name that is not a constant and for null, and the catch turns both
      // into a null result.
      return Status.valueOf(value);
    } catch (Exception ex) {
      return null;
    }
  }

  @Override
  public String toString() {
    return name();
  }
}
