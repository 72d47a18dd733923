/*
 * Carries a price alert request: an instrument, a sign, a BigDecimal price, a PriceAlertSide and a
 * nullable delete flag, on top of the request metadata inherited from ProtocolMessage. Instances
 * start empty and are filled through setters, or are copied from another instance with the copy
 * constructor. Equality and hashing combine the superclass result with the five own fields, and
 * treat prices that differ only in scale as equal. toString lists every non-null field, while
 * toString(int) builds the same text with a shrinking budget for each value and then cuts the
 * whole to the requested length.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(value = DirectInvocationHandlerPriceAlertRequestMessage.class)
public class PriceAlertRequestMessage extends ProtocolMessage implements SMSServerAware {

  /**
   * Fixed serialization id; changing it makes previously serialized instances of this class fail
   * to deserialize.
   */
  private static final long serialVersionUID = 111000000310244998L;

  private String instrument;
  
  private String sign;
  
  private BigDecimal price;
  
  private PriceAlertSide side;
  
  /**
   * Boxed so it can be null, which equals, hashCode and both toString methods treat as a third
   * state distinct from false.
   */
  private Boolean delete;

  public PriceAlertRequestMessage() {
  }


  /**
   * Copies the superclass state, then each own field by reference; String, BigDecimal, Boolean and
   * the enum are immutable, so later setter calls on either object do not affect the other.
   */
  public PriceAlertRequestMessage(PriceAlertRequestMessage object) {
    super(object);
    instrument = object.instrument;
    sign = object.sign;
    price = object.price;
    side = object.side;
    delete = object.delete;
  }


  /**
   * gets instrument
   *
   * @return value of instrument
   */
  public String getInstrument() {
    return instrument;
  }

  /**
   * sets instrument
   *
   * @param instrument
   *          value to set
   */
  public void setInstrument(String instrument) {
    this.instrument = instrument;
  }


  /**
   * gets sign
   *
   * @return value of sign
   */
  public String getSign() {
    return sign;
  }

  /**
   * sets sign
   *
   * @param sign
   *          value to set
   */
  public void setSign(String sign) {
    this.sign = sign;
  }


  /**
   * gets price
   *
   * @return value of price
   */
  public BigDecimal getPrice() {
    return price;
  }

  /**
   * sets price
   *
   * @param price
   *          value to set
   */
  public void setPrice(BigDecimal price) {
    this.price = price;
  }


  /**
   * gets side
   *
   * @return value of side
   */
  public PriceAlertSide getSide() {
    return side;
  }

  /**
   * sets side
   *
   * @param side
   *          value to set
   */
  public void setSide(PriceAlertSide side) {
    this.side = side;
  }


  /**
   * gets delete
   *
   * @return value of delete
   */
  public Boolean getDelete() {
    return delete;
  }

  /**
   * sets delete
   *
   * @param delete
   *          value to set
   */
  public void setDelete(Boolean delete) {
    this.delete = delete;
  }


  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof PriceAlertRequestMessage)) {
      return false;
    }

    // Superclass fields are compared before own fields, so two messages with the same alert data
    // but different inherited metadata are not equal.
    if (!super.equals(o)) {
      return false;
    }

    PriceAlertRequestMessage that = (PriceAlertRequestMessage) o;
    if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
      return false;
    }
    if (sign != null ? !sign.equals(that.sign) : that.sign != null) {
      return false;
    }
    // compareTo, rather than equals, ignores scale: 1.0 and 1.00 compare as 0 and count as equal,
    // while a null on one side only makes the messages unequal.
    if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) {
      return false;
    }
    if (side != null ? !side.equals(that.side) : that.side != null) {
      return false;
    }
    if (delete != null ? !delete.equals(that.delete) : that.delete != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (instrument != null ? instrument.hashCode() : 0);
    result = prime * result + (sign != null ? sign.hashCode() : 0);
    // Stripping trailing zeros keeps hashCode consistent with the scale-free comparison in equals:
    // 1.0 and 1.00 both become 1 and hash the same.
    result = prime * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
    result = prime * result + (side != null ? side.hashCode() : 0);
    result = prime * result + (delete != null ? delete.hashCode() : 0);
    return result;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<PriceAlertRequestMessage(");

    // The first own field is written without a leading comma and every later one with it, so when
    // instrument is null the list opens with a comma.
    if (instrument != null) {
      sb.append("instrument").append("=").append(objectToString(instrument));
    }

    if (sign != null) {
      sb.append(",").append("sign").append("=").append(objectToString(sign));
    }

    if (price != null) {
      sb.append(",").append("price").append("=").append(objectToString(price));
    }

    if (side != null) {
      sb.append(",").append("side").append("=").append(objectToString(side));
    }

    if (delete != null) {
      sb.append(",").append("delete").append("=").append(objectToString(delete));
    }


    // Inherited metadata follows the own fields; it is read through the superclass getters and
    // printed only when non-null.
    if (getSynchRequestId() != null) {
      sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
    }
    if (getCounter() != null) {
      sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
    }

    sb.append(")>");
    return sb.toString();
  }


  /**
   * Builds the string representation, truncated with "..." to at most the given length.
   */
  public String toString(int length) {
    // A limit of 3 or less leaves no room for any text besides the ellipsis, so an empty string is
    // returned.
    if (length <= 3) {
      return "";
    }
    int originalLength = length;
    // length becomes a running budget that starts one above the limit. Each appended prefix, comma
    // and value is subtracted from it, so each objectToString call receives what remains. Example:
    // toString(40) starts at 41, and the 26-character opening leaves 15.
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<PriceAlertRequestMessage(";
    sb.append(str);

    length -= str.length();

    if (instrument != null) {
      sb.append("instrument").append("=");
      // 11 is the length of "instrument="; each later block subtracts 1 for its comma, then the
      // length of its own name plus one for the equals sign.
      length -= 11;
      str = objectToString(instrument, length);
      sb.append(str);
      length -= str.length();
    }

    if (sign != null) {
      sb.append(",");
      length--;
      sb.append("sign").append("=");
      length -= 5;
      str = objectToString(sign, length);
      sb.append(str);
      length -= str.length();
    }

    if (price != null) {
      sb.append(",");
      length--;
      sb.append("price").append("=");
      length -= 6;
      str = objectToString(price, length);
      sb.append(str);
      length -= str.length();
      
    }

    if (side != null) {
      sb.append(",");
      length--;
      sb.append("side").append("=");
      length -= 5;
      str = objectToString(side, length);
      sb.append(str);
      length -= str.length();
    }

    if (delete != null) {
      sb.append(",");
      length--;
      sb.append("delete").append("=");
      length -= 7;
      str = objectToString(delete, length);
      sb.append(str);
      length -= str.length();
    }


    if (getSynchRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("synchRequestId").append("=");
      length -= 15;
      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getUserId() != null) {
      sb.append(",");
      length--;
      sb.append("userId").append("=");
      length -= 7;
      str = objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("requestId").append("=");
      length -= 10;
      str = objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getAccountLoginId() != null) {
      sb.append(",");
      length--;
      sb.append("accountLoginId").append("=");
      length -= 15;
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getSourceNode() != null) {
      sb.append(",");
      length--;
      sb.append("sourceNode").append("=");
      length -= 11;
      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getSourceServiceType() != null) {
      sb.append(",");
      length--;
      sb.append("sourceServiceType").append("=");
      length -= 18;
      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getTimestamp() != null) {
      sb.append(",");
      length--;
      sb.append("timestamp").append("=");
      length -= 10;
      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }

    if (getCounter() != null) {
      sb.append(",");
      length--;
      sb.append("counter").append("=");
      length -= 8;
      str = objectToString(getCounter(), length);
      sb.append(str);
      length -= str.length();
    }

    sb.append(")>");
    length -= 2;

    // The budget only narrows individual values; this check is what enforces the limit. Text
    // longer than the limit is cut to the limit minus 3 and given "...", so toString(20) on a
    // longer rendering returns its first 17 characters followed by "...", exactly 20 in total.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }


}
