/*
 * Groups market signals as a map from a String key to a list of MarketSignalData, alongside the
 * routing and timing properties inherited from ProtocolMessage. The annotation names the handler
 * that accesses the map and the inherited properties by short id. The map starts as an empty
 * HashMap and can be replaced, or set to null, through setData. getData hands out the live map, so
 * callers change the message's own map. equals, hashCode and both toString forms treat the map as
 * a single value.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerMarketSignalMessage.class)
public class MarketSignalMessage
  extends ProtocolMessage
{
  private static final long serialVersionUID = 111000000188154088L;
  /**
   * Starts empty rather than null, so a newly built message can be filled through getData without
   * calling setData.
   */
  private Map<String, List<MarketSignalData>> data = new HashMap();
  
  public MarketSignalMessage() {}
  
  /**
   * The map is copied but its lists are not: putAll shares each List with the source, so adding a
   * signal to a list in the copy also changes the original. When the source map is null, the copy
   * keeps the empty map from the field initializer, so the copy is not equal to its source.
   */
  public MarketSignalMessage(MarketSignalMessage object)
  {
    super(object);
    if (object.data != null)
    {
      this.data = new HashMap();
      this.data.putAll(object.data);
    }
  }
  
  public Map<String, List<MarketSignalData>> getData()
  {
    return this.data;
  }
  
  public void setData(Map<String, List<MarketSignalData>> data)
  {
    this.data = data;
  }
  
  /**
   * Map equality compares keys and, for each key, compares the lists element by element with
   * MarketSignalData.equals. A null map equals only another null map.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MarketSignalMessage)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarketSignalMessage that = (MarketSignalMessage)o;
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = super.hashCode();
    result = 31 * result + (this.data != null ? this.data.hashCode() : 0);
    
    return result;
  }
  
  /**
   * The map is written as the first entry, with no leading comma. objectToString decides how the
   * keys and lists are rendered.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<MarketSignalMessage(");
    if (this.data != null)
    {
      sb.append("data");
      sb.append("=");
      sb.append(objectToString(this.data));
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
   * Uses the same budgeting as MarketSignalData.toString(int), with the 21-character header
   * "<MarketSignalMessage(" and 5 deducted for "data=". Example: length 12 with a null map and no
   * inherited values gives "<MarketSignalMessage()>", which is 23 characters. It is cut to
   * "<MarketSi" plus "...", exactly 12 characters.
   */
  public String toString(int length)
  {
    int originalLength = length;
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<MarketSignalMessage(";
    sb.append(str);
    length -= str.length();
    if (this.data != null)
    {
      sb.append("data");
      sb.append("=");
      length -= 5;
      str = objectToString(this.data, length);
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
    if (sb.length() > originalLength)
    {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
