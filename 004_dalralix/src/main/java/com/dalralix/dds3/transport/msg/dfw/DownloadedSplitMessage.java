/*
 * Carries one downloaded split record as a protocol message: an action id, an instrument id, an
 * isin string, an event date held as a Long, and a CorporateActionEventType. These sit on top of
 * the request fields inherited from ProtocolMessage. The copy constructor, equals and hashCode
 * each start from the superclass, and both string forms print this class's fields before the
 * inherited ones. Any of the five fields may be null, and every method here checks for that before
 * using a field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDownloadedSplitMessage.class)
public class DownloadedSplitMessage
  extends ProtocolMessage
{
  /**
   * Fixed serialVersionUID, so Java serialization matches serialized forms against this value;
   * changing it makes earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = 110999999482716243L;
  /**
   * The fields use boxed types so each can be null; a null field is left out of both string forms
   * and adds 0 in hashCode.
   */
  private Integer actionId;
  private Integer instrumentId;
  private String isin;
  private Long eventDate;
  private CorporateActionEventType eventType;
  
  public DownloadedSplitMessage() {}
  
  /**
   * After the superclass copies its part, each field reference is copied as is. The Integer,
   * String and Long values are immutable, so sharing them cannot let one message change the other.
   * The event type object is shared.
   */
  public DownloadedSplitMessage(DownloadedSplitMessage object)
  {
    super(object);
    this.actionId = object.actionId;
    this.instrumentId = object.instrumentId;
    this.isin = object.isin;
    this.eventDate = object.eventDate;
    this.eventType = object.eventType;
  }
  
  public Integer getActionId()
  {
    return this.actionId;
  }
  
  public void setActionId(Integer actionId)
  {
    this.actionId = actionId;
  }
  
  public Integer getInstrumentId()
  {
    return this.instrumentId;
  }
  
  public void setInstrumentId(Integer instrumentId)
  {
    this.instrumentId = instrumentId;
  }
  
  public String getIsin()
  {
    return this.isin;
  }
  
  public void setIsin(String isin)
  {
    this.isin = isin;
  }
  
  /**
   * Returns the stored Long unchanged; this class does no conversion and gives the value no unit.
   */
  public Long getEventDate()
  {
    return this.eventDate;
  }
  
  public void setEventDate(Long eventDate)
  {
    this.eventDate = eventDate;
  }
  
  public CorporateActionEventType getEventType()
  {
    return this.eventType;
  }
  
  public void setEventType(CorporateActionEventType eventType)
  {
    this.eventType = eventType;
  }
  
  /**
   * Equal only if the other object is this class or a subclass, the ProtocolMessage part is equal,
   * and all five fields match, with two nulls counting as a match.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DownloadedSplitMessage)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DownloadedSplitMessage that = (DownloadedSplitMessage)o;
    if (this.actionId != null ? !this.actionId.equals(that.actionId) : that.actionId != null) {
      return false;
    }
    if (this.instrumentId != null ? !this.instrumentId.equals(that.instrumentId) : that.instrumentId != null) {
      return false;
    }
    if (this.isin != null ? !this.isin.equals(that.isin) : that.isin != null) {
      return false;
    }
    if (this.eventDate != null ? !this.eventDate.equals(that.eventDate) : that.eventDate != null) {
      return false;
    }
    if (this.eventType != null ? !this.eventType.equals(that.eventType) : that.eventType != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Folds the superclass hash with each field in the order equals compares them, multiplying by 31
   * before each step and adding 0 for null. For example, with a superclass hash of 1 and only
   * actionId = 7 set: (1*31+7) = 38, then four more multiplications by 31 give 38*923521 =
   * 35093798.
   */
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.actionId != null ? this.actionId.hashCode() : 0);
    result = 31 * result + (this.instrumentId != null ? this.instrumentId.hashCode() : 0);
    result = 31 * result + (this.isin != null ? this.isin.hashCode() : 0);
    result = 31 * result + (this.eventDate != null ? this.eventDate.hashCode() : 0);
    result = 31 * result + (this.eventType != null ? this.eventType.hashCode() : 0);
    return result;
  }
  
  /**
   * Builds "<DownloadedSplitMessage(name=value,...)>" from the non-null fields only, this class's
   * five first and then the inherited ones in a fixed order, with each value rendered by the
   * inherited objectToString.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<DownloadedSplitMessage(");
    if (this.actionId != null)
    {
      sb.append("actionId");
      sb.append("=");
      sb.append(objectToString(this.actionId));
    }
    if (this.instrumentId != null)
    {
      sb.append(",");
      sb.append("instrumentId");
      sb.append("=");
      sb.append(objectToString(this.instrumentId));
    }
    if (this.isin != null)
    {
      sb.append(",");
      sb.append("isin");
      sb.append("=");
      sb.append(objectToString(this.isin));
    }
    if (this.eventDate != null)
    {
      sb.append(",");
      sb.append("eventDate");
      sb.append("=");
      sb.append(objectToString(this.eventDate));
    }
    if (this.eventType != null)
    {
      sb.append(",");
      sb.append("eventType");
      sb.append("=");
      sb.append(objectToString(this.eventType));
    }
    // Inherited fields are read through getters, because their storage lives in ProtocolMessage.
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
   * Uses the same layout as toString() while counting down a character budget that is handed to
   * objectToString for each value; if the finished text is longer than the requested length, it is
   * cut to exactly that length, ending in "...".
   */
  public String toString(int length)
  {
    int originalLength = length;
    // Lengths of 3 or less return an empty string; this keeps the final setLength(originalLength -
    // 3) from getting a negative value, which StringBuilder rejects with an exception.
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<DownloadedSplitMessage(";
    sb.append(str);
    // The prefix is 24 characters. For example, a request of 40 leaves 41 - 24 = 17, and if
    // actionId is set the "actionId=" block takes 9 more, leaving 8 for its value.
    length -= str.length();
    if (this.actionId != null)
    {
      sb.append("actionId");
      sb.append("=");
      length -= 9;
      str = objectToString(this.actionId, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.instrumentId != null)
    {
      sb.append(",");
      length--;
      sb.append("instrumentId");
      sb.append("=");
      length -= 13;
      str = objectToString(this.instrumentId, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.isin != null)
    {
      sb.append(",");
      length--;
      sb.append("isin");
      sb.append("=");
      // 1 is taken for the comma and 5 for "isin="; each block subtracts its comma and the exact
      // length of its name plus "=".
      length -= 5;
      str = objectToString(this.isin, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.eventDate != null)
    {
      sb.append(",");
      length--;
      sb.append("eventDate");
      sb.append("=");
      length -= 10;
      // The budget passed here may already be zero or negative; the length of whatever text comes
      // back is subtracted all the same.
      str = objectToString(this.eventDate, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.eventType != null)
    {
      sb.append(",");
      length--;
      sb.append("eventType");
      sb.append("=");
      length -= 10;
      str = objectToString(this.eventType, length);
      sb.append(str);
      length -= str.length();
    }
    // Inherited fields use the same accounting, for example 15 for "synchRequestId=" and 18 for
    // "sourceServiceType=".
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
    // The decision uses the real length of the built text, not the running budget. For example, a
    // 60-character result with length 30 keeps its first 27 characters and gains "...", giving
    // exactly 30.
    if (sb.length() > originalLength)
    {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
