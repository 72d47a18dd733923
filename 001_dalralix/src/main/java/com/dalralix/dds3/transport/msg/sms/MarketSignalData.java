/*
 * Carries one market signal: an id, an instrument, a text and a resolved time, on top of the
 * routing and timing properties inherited from ProtocolMessage. The annotation names the handler
 * that reads and writes these properties by short id. equals and hashCode combine the superclass
 * result with the four own properties, so two signals are equal only if super.equals also agrees.
 * Both toString forms print every non-null property, and the second cuts its output to a maximum
 * length given by the caller.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerMarketSignalData.class)
public class MarketSignalData
  extends ProtocolMessage
{
  private static final long serialVersionUID = 111000001878557289L;
  private Long id;
  private String instrument;
  private String text;
  private Long timeResolved;
  
  /**
   * Leaves every property null. The handler's createNewInstance uses this constructor.
   */
  public MarketSignalData() {}
  
  /**
   * Copies references only. The four own fields hold immutable Long and String values, so sharing
   * them has no side effects, and the inherited properties are copied by the superclass
   * constructor.
   */
  public MarketSignalData(MarketSignalData object)
  {
    super(object);
    this.id = object.id;
    this.instrument = object.instrument;
    this.text = object.text;
    this.timeResolved = object.timeResolved;
  }
  
  public Long getId()
  {
    return this.id;
  }
  
  public void setId(Long id)
  {
    this.id = id;
  }
  
  public String getInstrument()
  {
    return this.instrument;
  }
  
  public void setInstrument(String instrument)
  {
    this.instrument = instrument;
  }
  
  public String getText()
  {
    return this.text;
  }
  
  public void setText(String text)
  {
    this.text = text;
  }
  
  public Long getTimeResolved()
  {
    return this.timeResolved;
  }
  
  public void setTimeResolved(Long timeResolved)
  {
    this.timeResolved = timeResolved;
  }
  
  /**
   * Each field check is null-safe: two nulls match, but a null and a non-null do not. Because the
   * check uses instanceof, a subclass instance can compare equal to this type when super.equals
   * and the four fields agree.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MarketSignalData)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarketSignalData that = (MarketSignalData)o;
    if (this.id != null ? !this.id.equals(that.id) : that.id != null) {
      return false;
    }
    if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) {
      return false;
    }
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    if (this.timeResolved != null ? !this.timeResolved.equals(that.timeResolved) : that.timeResolved != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Folds each field into the running value with multiplier 31, using 0 for null. With all four
   * own fields null, the result is the superclass hash times 31^4, which is 923521, with int
   * overflow wrapping.
   */
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
    result = 31 * result + (this.instrument != null ? this.instrument.hashCode() : 0);
    result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
    result = 31 * result + (this.timeResolved != null ? this.timeResolved.hashCode() : 0);
    
    return result;
  }
  
  /**
   * Each inherited property is read through its getter and, like the own fields, left out when
   * null. Every entry after id starts with a comma.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<MarketSignalData(");
    if (this.id != null)
    {
      sb.append("id");
      sb.append("=");
      sb.append(objectToString(this.id));
    }
    if (this.instrument != null)
    {
      sb.append(",");
      sb.append("instrument");
      sb.append("=");
      sb.append(objectToString(this.instrument));
    }
    if (this.text != null)
    {
      sb.append(",");
      sb.append("text");
      sb.append("=");
      sb.append(objectToString(this.text));
    }
    if (this.timeResolved != null)
    {
      sb.append(",");
      sb.append("timeResolved");
      sb.append("=");
      sb.append(objectToString(this.timeResolved));
    }
    if (getSynchRequestId() != null)
    {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(objectToString(getSynchRequestId()));
    }
    if (getUserId() != null)
    {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(objectToString(getUserId()));
    }
    if (getRequestId() != null)
    {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null)
    {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null)
    {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null)
    {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null)
    {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(objectToString(getTimestamp()));
    }
    if (getCounter() != null)
    {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(objectToString(getCounter()));
    }
    sb.append(")>");
    
    return sb.toString();
  }
  
  /**
   * Builds the same text as toString() while passing a shrinking budget to objectToString for each
   * value, then applies the limit to the whole string. If the result is longer than length, it is
   * cut to length minus 3 characters and "..." is appended, so the result is exactly length long.
   * A length of 3 or less returns an empty string, which also keeps setLength from receiving a
   * negative size.
   */
  public String toString(int length)
  {
    int originalLength = length;
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<MarketSignalData(";
    sb.append(str);
    length -= str.length();
    if (this.id != null)
    {
      sb.append("id");
      sb.append("=");
      // Each deduction is the length of the name plus the equals sign, here 3 for "id=". The comma
      // is taken off separately, so the budget given to objectToString is whatever remains after
      // everything already written.
      length -= 3;
      str = objectToString(this.id, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.instrument != null)
    {
      sb.append(",");
      length--;
      sb.append("instrument");
      sb.append("=");
      length -= 11;
      str = objectToString(this.instrument, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.text != null)
    {
      sb.append(",");
      length--;
      sb.append("text");
      sb.append("=");
      length -= 5;
      str = objectToString(this.text, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.timeResolved != null)
    {
      sb.append(",");
      length--;
      sb.append("timeResolved");
      sb.append("=");
      length -= 13;
      str = objectToString(this.timeResolved, length);
      sb.append(str);
      length -= str.length();
    }
    if (getSynchRequestId() != null)
    {
      sb.append(",");
      length--;
      sb.append("synchRequestId");
      sb.append("=");
      length -= 15;
      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getUserId() != null)
    {
      sb.append(",");
      length--;
      sb.append("userId");
      sb.append("=");
      length -= 7;
      str = objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getRequestId() != null)
    {
      sb.append(",");
      length--;
      sb.append("requestId");
      sb.append("=");
      length -= 10;
      str = objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getAccountLoginId() != null)
    {
      sb.append(",");
      length--;
      sb.append("accountLoginId");
      sb.append("=");
      length -= 15;
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceNode() != null)
    {
      sb.append(",");
      length--;
      sb.append("sourceNode");
      sb.append("=");
      length -= 11;
      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceServiceType() != null)
    {
      sb.append(",");
      length--;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= 18;
      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getTimestamp() != null)
    {
      sb.append(",");
      length--;
      sb.append("timestamp");
      sb.append("=");
      length -= 10;
      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getCounter() != null)
    {
      sb.append(",");
      length--;
      sb.append("counter");
      sb.append("=");
      length -= 8;
      str = objectToString(getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;
    // Example: length 10 with every field null gives "<MarketSignalData()>", which is 20
    // characters. That exceeds 10, so it is cut to "<Market" and becomes "<Market...", exactly 10
    // characters.
    if (sb.length() > originalLength)
    {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
