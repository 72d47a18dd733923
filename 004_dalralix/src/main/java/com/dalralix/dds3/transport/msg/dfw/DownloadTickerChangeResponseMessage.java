/*
 * Carries the reply to a ticker-change download as a protocol message: a response result, a text
 * message, a set of TickerChangeMessage entries, and two sets of strings named noActionProvided
 * and notParsed. The fields inherited from ProtocolMessage (request ids, user, source node,
 * timestamp, counter and others) are read only through superclass getters. The copy constructor,
 * equals and hashCode each start from the superclass, and the two string forms print this class's
 * fields before the inherited ones. The annotation ties the class to a direct invocation handler
 * type.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadTickerChangeResponseMessage.class)
public class DownloadTickerChangeResponseMessage
  extends ProtocolMessage
{
  /**
   * Fixed serialVersionUID, so Java serialization keeps accepting forms written with the same
   * value; changing it makes earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = 110999999835960965L;
  private ResponseResult responseResult;
  private String message;
  /**
   * The three sets start empty rather than null, so a message made with the no-argument
   * constructor can be filled through the getters alone; setters may still put null here, and
   * every method in this class checks for that.
   */
  private Set<TickerChangeMessage> tickerChanges = new HashSet();
  private Set<String> noActionProvided = new HashSet();
  private Set<String> notParsed = new HashSet();
  
  public DownloadTickerChangeResponseMessage() {}
  
  /**
   * Scalar fields are shared by reference, while each non-null source set is copied into a new
   * HashSet, so adding to or removing from the copy's sets leaves the source untouched; the set
   * elements themselves are shared. When a source set is null, the copy keeps the empty set from
   * its field initializer instead of null.
   */
  public DownloadTickerChangeResponseMessage(DownloadTickerChangeResponseMessage object)
  {
    super(object);
    this.responseResult = object.responseResult;
    this.message = object.message;
    if (object.tickerChanges != null)
    {
      this.tickerChanges = new HashSet();
      this.tickerChanges.addAll(object.tickerChanges);
    }
    if (object.noActionProvided != null)
    {
      this.noActionProvided = new HashSet();
      this.noActionProvided.addAll(object.noActionProvided);
    }
    if (object.notParsed != null)
    {
      this.notParsed = new HashSet();
      this.notParsed.addAll(object.notParsed);
    }
  }
  
  public ResponseResult getResponseResult()
  {
    return this.responseResult;
  }
  
  public void setResponseResult(ResponseResult responseResult)
  {
    this.responseResult = responseResult;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  /**
   * Returns the live set, not a copy, so a caller's additions change this message, including its
   * equals and hashCode results; the same holds for the other two set getters.
   */
  public Set<TickerChangeMessage> getTickerChanges()
  {
    return this.tickerChanges;
  }
  
  /**
   * Stores the caller's set itself, so later changes the caller makes to that set show through
   * this message.
   */
  public void setTickerChanges(Set<TickerChangeMessage> tickerChanges)
  {
    this.tickerChanges = tickerChanges;
  }
  
  public Set<String> getNoActionProvided()
  {
    return this.noActionProvided;
  }
  
  public void setNoActionProvided(Set<String> noActionProvided)
  {
    this.noActionProvided = noActionProvided;
  }
  
  public Set<String> getNotParsed()
  {
    return this.notParsed;
  }
  
  public void setNotParsed(Set<String> notParsed)
  {
    this.notParsed = notParsed;
  }
  
  /**
   * Equal only if the other object is this class or a subclass, the ProtocolMessage part is equal,
   * and all five fields match, with two nulls counting as a match; the sets compare by content, so
   * insertion order does not matter.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DownloadTickerChangeResponseMessage)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DownloadTickerChangeResponseMessage that = (DownloadTickerChangeResponseMessage)o;
    if (this.responseResult != null ? !this.responseResult.equals(that.responseResult) : that.responseResult != null) {
      return false;
    }
    if (this.message != null ? !this.message.equals(that.message) : that.message != null) {
      return false;
    }
    if (this.tickerChanges != null ? !this.tickerChanges.equals(that.tickerChanges) : that.tickerChanges != null) {
      return false;
    }
    if (this.noActionProvided != null ? !this.noActionProvided.equals(that.noActionProvided) : that.noActionProvided != null) {
      return false;
    }
    if (this.notParsed != null ? !this.notParsed.equals(that.notParsed) : that.notParsed != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Folds the superclass hash with each field in the same order that equals compares them,
   * multiplying by 31 before each step and adding 0 for null, so equal messages hash alike; with
   * all five fields null the result is the superclass hash times 31^5.
   */
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.responseResult != null ? this.responseResult.hashCode() : 0);
    result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
    result = 31 * result + (this.tickerChanges != null ? this.tickerChanges.hashCode() : 0);
    result = 31 * result + (this.noActionProvided != null ? this.noActionProvided.hashCode() : 0);
    result = 31 * result + (this.notParsed != null ? this.notParsed.hashCode() : 0);
    return result;
  }
  
  /**
   * Builds "<DownloadTickerChangeResponseMessage(name=value,...)>" and lists only non-null fields;
   * each value is rendered by the inherited objectToString.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<DownloadTickerChangeResponseMessage(");
    if (this.responseResult != null)
    {
      sb.append("responseResult");
      sb.append("=");
      sb.append(objectToString(this.responseResult));
    }
    if (this.message != null)
    {
      sb.append(",");
      sb.append("message");
      sb.append("=");
      sb.append(objectToString(this.message));
    }
    if (this.tickerChanges != null)
    {
      sb.append(",");
      sb.append("tickerChanges");
      sb.append("=");
      sb.append(objectToString(this.tickerChanges));
    }
    if (this.noActionProvided != null)
    {
      sb.append(",");
      sb.append("noActionProvided");
      sb.append("=");
      sb.append(objectToString(this.noActionProvided));
    }
    if (this.notParsed != null)
    {
      sb.append(",");
      sb.append("notParsed");
      sb.append("=");
      sb.append(objectToString(this.notParsed));
    }
    // Inherited fields follow in a fixed order and are read through getters because their storage
    // lives in ProtocolMessage.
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
   * Uses the same layout as toString() but keeps a running character budget and passes the
   * remaining budget to objectToString for each value. When the built text is longer than the
   * requested length, it is cut so that the result, "..." included, is exactly that long.
   */
  public String toString(int length)
  {
    int originalLength = length;
    // Budgets of 3 or less give an empty string; this also stops the final
    // setLength(originalLength - 3) from getting a negative length, which StringBuilder rejects
    // with an exception.
    if (length <= 3) {
      return "";
    }
    // The running budget starts at the requested length plus one, before the fixed text is
    // subtracted; only originalLength decides the final cut.
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<DownloadTickerChangeResponseMessage(";
    sb.append(str);
    // The prefix is 37 characters, so any requested length under 37 leaves a negative budget
    // before the first field is even reached.
    length -= str.length();
    if (this.responseResult != null)
    {
      sb.append("responseResult");
      sb.append("=");
      // 15 is the length of "responseResult="; each later block subtracts 1 for its comma and then
      // the length of its own name plus "=", for example 8 for "message=".
      length -= 15;
      // The remaining budget, which may already be zero or negative, is passed on, and the actual
      // length of the returned text is then subtracted.
      str = objectToString(this.responseResult, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.message != null)
    {
      sb.append(",");
      length--;
      sb.append("message");
      sb.append("=");
      length -= 8;
      str = objectToString(this.message, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.tickerChanges != null)
    {
      sb.append(",");
      length--;
      sb.append("tickerChanges");
      sb.append("=");
      length -= 14;
      str = objectToString(this.tickerChanges, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.noActionProvided != null)
    {
      sb.append(",");
      length--;
      sb.append("noActionProvided");
      sb.append("=");
      length -= 17;
      str = objectToString(this.noActionProvided, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.notParsed != null)
    {
      sb.append(",");
      length--;
      sb.append("notParsed");
      sb.append("=");
      length -= 10;
      str = objectToString(this.notParsed, length);
      sb.append(str);
      length -= str.length();
    }
    // Inherited fields are budgeted the same way, for example 15 for "synchRequestId=" and 18 for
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
    // The cut compares the built text with originalLength instead of relying on the running
    // budget. For example, with length 20 the 37-character prefix alone is too long, so the text
    // is cut to "<DownloadTickerCh" (17 characters) and "..." is added, giving exactly 20.
    if (sb.length() > originalLength)
    {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
