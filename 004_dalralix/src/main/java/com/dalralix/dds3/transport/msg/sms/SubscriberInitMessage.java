/*
 * Session-level message with no fields of its own: all of its content comes from
 * SessionProtocolMessage, and this class supplies the copy constructor, equality, hashing and the
 * two renderings. equals and hashCode reduce to the superclass results, so two instances are equal
 * exactly when their inherited state is. toString lists the session id first and then the request
 * metadata. toString(int) builds the same text with a shrinking per-value budget and then cuts it
 * to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerSubscriberInitMessage.class)
public class SubscriberInitMessage extends SessionProtocolMessage implements SMSServerAware, NotificationAPIMessage {

  /**
   * Fixed serialization id; changing it breaks deserialization of instances serialized earlier.
   */
  private static final long serialVersionUID = 110999997860111764L;

  public SubscriberInitMessage() {
  }


  /**
   * Only the superclass state exists to copy.
   */
  public SubscriberInitMessage(SubscriberInitMessage object) {
    super(object);
  }


  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SubscriberInitMessage)) {
      return false;
    }

    // With no own fields, the superclass comparison decides the outcome once the type check
    // passes.
    if (!super.equals(o)) {
      return false;
    }

    SubscriberInitMessage that = (SubscriberInitMessage) o;
    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Returns the superclass hash unchanged, which keeps it consistent with equals.
    int result = super.hashCode();
    return result;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<SubscriberInitMessage(");

    // The session id has no leading comma and later fields do, so a null session id makes the list
    // open with a comma.
    if (getSessionId() != null) {
      sb.append("sessionId").append("=").append(objectToString(getSessionId()));
    }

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
    // A limit of 3 or less leaves no room for text besides the ellipsis, so an empty string is
    // returned.
    if (length <= 3) {
      return "";
    }
    int originalLength = length;
    // Running budget that starts one above the limit and is reduced by each prefix, comma and
    // value, so each objectToString call gets what remains. Example: toString(50) starts at 51,
    // and the 23-character opening leaves 28.
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<SubscriberInitMessage(";
    sb.append(str);

    length -= str.length();

    if (getSessionId() != null) {
      sb.append("sessionId").append("=");
      // 10 is the length of "sessionId="; later blocks also take 1 for their comma.
      length -= 10;
      str = objectToString(getSessionId(), length);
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

    // The limit is enforced only here. With a limit of 10, even the 23-character opening is too
    // long, so the result is its first 7 characters plus the ellipsis: "<Subscr...".
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }


}
