/*
 * Carries the outcome of an e-mail request as a session protocol message: an EmailStatus and a
 * free-text statusText, on top of the inherited session fields. The copy constructor, equals,
 * hashCode and both toString variants treat the two own fields in the same order; for output they
 * then add the inherited session getters. These methods have to be changed together when a field
 * is added. The bounded toString charges each label and rendered value against a running budget,
 * then cuts the text to the caller's limit.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation binds the class to DirectInvocationHandlerEmailResponseMessage, and
 * SMSServerAware is also implemented.
 */
@DirectHandler(value = DirectInvocationHandlerEmailResponseMessage.class)
public class EmailResponseMessage  extends SessionProtocolMessage  implements SMSServerAware {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 110999997878391397L;

	/**
	 * Both fields start as null. A null field is left out of toString, and in equals it matches
	 * only another null.
	 */
	private EmailStatus status;
  	private String statusText;
  
  public EmailResponseMessage() {
  }
  
  /**
   * The parent's copy constructor handles the inherited session fields; afterwards, both own
   * values are shared with the source.
   */
  public EmailResponseMessage(EmailResponseMessage object) {
    super(object);
    this.status = object.status;
    this.statusText = object.statusText;
  }
  
  public EmailStatus getStatus() {
    return status;
  }
  
  public void setStatus(EmailStatus value) {
    this.status = value;
  }
  
  public String getStatusText() {
    return statusText;
  }
  
  public void setStatusText(String value) {
    this.statusText = value;
  }
  
  /**
   * Tests this instance and obj for equality.
   *
   */
  public boolean equals(Object obj) {
    // Same-instance shortcut that skips all field checks.
    if (this == obj) {
      return true;
    }
    // Rejects null and unrelated types, while instances of subclasses still pass.
    if (!(obj instanceof EmailResponseMessage)) {
      return false;
    }
    // Inherited session fields decide first; only when they match are status and statusText
    // compared.
    if (!super.equals(obj)) {
      return false;
    }
    EmailResponseMessage that = (EmailResponseMessage)obj;
    // Enum equals is identity, so this matches only when both hold the same constant or both are
    // null.
    if (status != null ? !status.equals(that.status) : that.status != null) {
      return false;
    }
    if (statusText != null ? !statusText.equals(that.statusText) : that.statusText != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Returns hash code value for this instance.
   *
   */
  public int hashCode() {
    // Folds status and statusText into the parent's hash with multiplier 31 and 0 for null. Enum
    // hashCode is identity-based, so with a status set the value can differ between JVM runs,
    // though it stays consistent with equals within one run.
    int _result = super.hashCode();
    _result = 31 * _result + (status != null ? status.hashCode() : 0);
    _result = 31 * _result + (statusText != null ? statusText.hashCode() : 0);
    return _result;
  }
  
  /**
   * Returns string representation of the object.
   *
   */
  public String toString() {
    // Writes status and statusText, then the inherited session fields, as name=value pairs. Nulls
    // are skipped, and the first pair carries no comma, so with status null the text starts
    // "<EmailResponseMessage(,statusText=".
    StringBuilder sb = new StringBuilder();
    sb.append("<EmailResponseMessage(");
    if (status != null) {
      sb.append("status");
      sb.append("=");
      sb.append(objectToString(status));
    }
    if (statusText != null) {
      sb.append(",");
      sb.append("statusText");
      sb.append("=");
      sb.append(objectToString(statusText));
    }
    if (getSessionId() != null) {
      sb.append(",");
      sb.append("sessionId");
      sb.append("=");
      sb.append(objectToString(getSessionId()));
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(objectToString(getTimestamp()));
    }
    sb.append(")>");
    return sb.toString();
  }
  
  /**
   * Returns string representation of the object, limited to bytes amount.
   *
   */
  public String toString(int bytes) {
    // The caller's limit is saved for the final cut, while bytes is consumed as a running budget.
    int originalLength = bytes;
    // Limits of 3 or less return the empty string, leaving room for the "..." suffix in every
    // other case.
    if (bytes <= 3) {
      return "";
    }
    // Adds one to the budget before the prefix is charged.
    bytes++;
    StringBuilder sb = new StringBuilder();
    String str = "<EmailResponseMessage(";
    sb.append(str);
    // The prefix "<EmailResponseMessage(" is 22 characters, so a limit of 30 leaves 31 minus 22,
    // which is 9.
    bytes -= str.length();
    if (status != null) {
      sb.append("status");
      sb.append("=");
      // 7 is the length of "status=".
      bytes -= 7;
      str = objectToString(status, bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (statusText != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("statusText");
      sb.append("=");
      // 11 is the length of "statusText="; the comma was charged separately just above.
      bytes -= 11;
      str = objectToString(statusText, bytes);
      sb.append(str);
      bytes -= str.length();
    }
    // Each session pair costs one for its comma plus its label length, for example 10 for
    // "sessionId=".
    if (getSessionId() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("sessionId");
      sb.append("=");
      bytes -= 10;
      str = objectToString(getSessionId(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("synchRequestId");
      sb.append("=");
      bytes -= 15;
      str = objectToString(getSynchRequestId(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("userId");
      sb.append("=");
      bytes -= 7;
      str = objectToString(getUserId(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("requestId");
      sb.append("=");
      bytes -= 10;
      str = objectToString(getRequestId(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("accountLoginId");
      sb.append("=");
      bytes -= 15;
      str = objectToString(getAccountLoginId(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("sourceNode");
      sb.append("=");
      bytes -= 11;
      str = objectToString(getSourceNode(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("sourceServiceType");
      sb.append("=");
      bytes -= 18;
      str = objectToString(getSourceServiceType(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("timestamp");
      sb.append("=");
      bytes -= 10;
      str = objectToString(getTimestamp(), bytes);
      sb.append(str);
      bytes -= str.length();
    }
    sb.append(")>");
    bytes -= 2;
    // Text longer than the original limit is cut to the limit minus 3 and ends in "...". A limit
    // of 30 gives 27 characters plus "...", exactly 30.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
