/*
 * Carries one int, chunkAmount, together with the request fields inherited from ProtocolMessage;
 * the two-argument constructor sets the request id and chunkAmount in one step. Since chunkAmount
 * is a primitive, it is always present: equals compares it with !=, hashCode adds it directly, and
 * both string forms print it first without a null check, followed by whichever inherited fields
 * are non-null.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerEndDataResponseMessage.class)
public class EndDataResponseMessage
  extends ProtocolMessage
{
  /**
   * Fixed serialVersionUID, so Java serialization matches serialized forms against this value;
   * changing it makes earlier serialized instances unreadable.
   */
  private static final long serialVersionUID = 111000000481680032L;
  /**
   * A primitive int, so it is 0 until set and can never be null.
   */
  private int chunkAmount;
  
  /**
   * Both values go through setters; the request id is stored by ProtocolMessage via its inherited
   * setter.
   */
  public EndDataResponseMessage(String requestId, int chunkAmount)
  {
    setRequestId(requestId);
    setChunkAmount(chunkAmount);
  }
  
  /**
   * Protected, so only subclasses and classes in this package can create an instance this way,
   * with chunkAmount left at 0.
   */
  protected EndDataResponseMessage() {}
  
  /**
   * After the superclass copies its part, only the int needs copying, so the copy shares no
   * mutable state from this class.
   */
  public EndDataResponseMessage(EndDataResponseMessage object)
  {
    super(object);
    this.chunkAmount = object.chunkAmount;
  }
  
  public int getChunkAmount()
  {
    return this.chunkAmount;
  }
  
  public void setChunkAmount(int chunkAmount)
  {
    this.chunkAmount = chunkAmount;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EndDataResponseMessage)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndDataResponseMessage that = (EndDataResponseMessage)o;
    if (this.chunkAmount != that.chunkAmount) {
      return false;
    }
    return true;
  }
  
  /**
   * The superclass hash is multiplied by 31 and chunkAmount is added as is. For example, a
   * superclass hash of 10 with chunkAmount 4 gives 10*31+4 = 314.
   */
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + this.chunkAmount;
    return result;
  }
  
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<EndDataResponseMessage(");
    sb.append("chunkAmount");
    sb.append("=");
    // The int is boxed with Integer.valueOf so it can pass through the same objectToString used
    // for object fields.
    sb.append(objectToString(Integer.valueOf(this.chunkAmount)));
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
   * Uses the same layout as toString() while counting down a character budget passed to
   * objectToString, and cuts any text longer than the requested length to exactly that length,
   * ending in "...".
   */
  public String toString(int length)
  {
    int originalLength = length;
    // Lengths of 3 or less return an empty string, which keeps the final setLength(originalLength
    // - 3) from getting a negative value.
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<EndDataResponseMessage(";
    sb.append(str);
    length -= str.length();
    sb.append("chunkAmount");
    sb.append("=");
    // 12 is the length of "chunkAmount="; with a request of 40, the 24-character prefix and this
    // label leave 41 - 24 - 12 = 5 for the number.
    length -= 12;
    str = objectToString(Integer.valueOf(this.chunkAmount), length);
    sb.append(str);
    length -= str.length();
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
    // The cut compares the built text with originalLength, so the result is never longer than
    // requested, whatever the running budget says.
    if (sb.length() > originalLength)
    {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
