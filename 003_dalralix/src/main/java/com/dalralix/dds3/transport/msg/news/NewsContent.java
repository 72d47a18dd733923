/*
 * Carries a news message that has no fields of its own, so equality and hashing rest wholly on the
 * inherited state. Both text forms print only the inherited accountLoginId: toString gives the
 * full text, and toString(int) builds the same text under a character limit.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * <p>
 * News request / response format as it is represented via transport protocol
 */
@DirectHandler(DirectInvocationHandlerNewsContent.class)
public class NewsContent extends ProtocolMessage {

  private static final long serialVersionUID = 110999999045450993L;

  public NewsContent() {
    super();
  }

  public NewsContent(NewsContent object) {
    super(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NewsContent)) return false;

    if (!super.equals(o)) return false;
    NewsContent that = (com.dalralix.dds3.transport.msg.news.NewsContent) o;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    return _result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<NewsContent(");

    if (getAccountLoginId() != null) {
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
    }

    sb.append(")>");
    return sb.toString();
  }

  @Override
  public String toString(int length) {
    int originalLength = length;
    // A limit of 3 or less yields empty text, because the ellipsis alone would fill it.
    if (length <= 3) {
      return "";
    }
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<NewsContent(";
    sb.append(str);
    length -= str.length();

    //accountLoginId
    if (getAccountLoginId() != null) {
      sb.append("accountLoginId");
      sb.append("=");
      length -= "accountLoginId=".length();
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }

    sb.append(")>");
    length -= ")>".length();

    // Text longer than the limit is cut to limit − 3 characters and "..." is appended, so the
    // result is exactly the limit long. For example, with a limit of 20 and 28 characters built,
    // the first 17 characters plus "..." are returned.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength -3);
      sb.append("...");
    }
    return sb.toString();
  }
}
