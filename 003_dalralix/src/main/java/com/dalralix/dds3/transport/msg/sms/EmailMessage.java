/*
 * Carries one e-mail request (recipient, subject, body and sender) as a session protocol message,
 * adding these four strings to the session fields it inherits. The copy constructor, equals,
 * hashCode and both toString variants all handle the four own fields in the same order; for output
 * they then add the inherited session getters. A field added here must therefore be added to each
 * of them to stay consistent. The bounded toString keeps a running budget that each label and
 * rendered value reduces, so later values are rendered with whatever remains.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The annotation binds the class to DirectInvocationHandlerEmailMessage, and the class also takes
 * on the SMSServerAware type.
 */
@DirectHandler(value = DirectInvocationHandlerEmailMessage.class)
public class EmailMessage  extends SessionProtocolMessage  implements SMSServerAware {
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 111000000567720166L;

	/**
	 * All four fields start as null. A null field is left out of both toString variants, and in
	 * equals it matches only another null.
	 */
	private String recipient;
	private String subject;
	private String body;
	private String sender;
  
	public EmailMessage() {
	}
	
  /**
   * Hands the source to the parent's copy constructor for the inherited session fields, then
   * shares the four string references with it.
   */
  public EmailMessage(EmailMessage object) {
    super(object);
    this.recipient = object.recipient;
    this.subject = object.subject;
    this.body = object.body;
    this.sender = object.sender;
  }
  
  public String getRecipient() {
    return recipient;
  }
  
  public void setRecipient(String value) {
    this.recipient = value;
  }
  
  public String getSubject() {
    return subject;
  }
  
  public void setSubject(String value) {
    this.subject = value;
  }
  
  public String getBody() {
    return body;
  }
  
  public void setBody(String value) {
    this.body = value;
  }
  
  public String getSender() {
    return sender;
  }
  
  public void setSender(String value) {
    this.sender = value;
  }
  
  /**
   * Tests this instance and obj for equality.
   *
   */
  public boolean equals(Object obj) {
    // Same-instance shortcut, so comparing a message with itself never reaches the field checks.
    if (this == obj) {
      return true;
    }
    // The instanceof test also rejects null, and it lets an instance of a subclass pass.
    if (!(obj instanceof EmailMessage)) {
      return false;
    }
    // Inherited session fields are compared first; a difference there ends the check before any
    // own field is read.
    if (!super.equals(obj)) {
      return false;
    }
    EmailMessage that = (EmailMessage)obj;
    // A field matches when both sides are null or both hold equal strings; a null on only one side
    // makes the messages differ.
    if (recipient != null ? !recipient.equals(that.recipient) : that.recipient != null) {
      return false;
    }
    if (subject != null ? !subject.equals(that.subject) : that.subject != null) {
      return false;
    }
    if (body != null ? !body.equals(that.body) : that.body != null) {
      return false;
    }
    if (sender != null ? !sender.equals(that.sender) : that.sender != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Returns hash code value for this instance.
   *
   */
  public int hashCode() {
    // Starts from the parent's hash and folds in the same four fields that equals compares, using
    // 31 as the multiplier and 0 for null, so equal messages get equal hashes. Example: with all
    // four fields null, the result is super.hashCode() times 31 to the fourth power (923521),
    // wrapping on int overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (recipient != null ? recipient.hashCode() : 0);
    _result = 31 * _result + (subject != null ? subject.hashCode() : 0);
    _result = 31 * _result + (body != null ? body.hashCode() : 0);
    _result = 31 * _result + (sender != null ? sender.hashCode() : 0);
    return _result;
  }
  
  /**
   * Returns string representation of the object.
   *
   */
  public String toString() {
    // Emits the own fields and then the inherited session fields as name=value pairs inside
    // "<EmailMessage(" and ")>", skipping every null.
    StringBuilder sb = new StringBuilder();
    sb.append("<EmailMessage(");
    // Only this first pair has no leading comma, so with recipient null and subject set the text
    // starts "<EmailMessage(,subject=".
    if (recipient != null) {
      sb.append("recipient");
      sb.append("=");
      sb.append(objectToString(recipient));
    }
    if (subject != null) {
      sb.append(",");
      sb.append("subject");
      sb.append("=");
      sb.append(objectToString(subject));
    }
    if (body != null) {
      sb.append(",");
      sb.append("body");
      sb.append("=");
      sb.append(objectToString(body));
    }
    if (sender != null) {
      sb.append(",");
      sb.append("sender");
      sb.append("=");
      sb.append(objectToString(sender));
    }
    // Inherited values are read through getters because the fields belong to the parent.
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
    // originalLength keeps the caller's limit for the final cut, while bytes becomes the running
    // budget.
    int originalLength = bytes;
    // A limit of 3 or less returns the empty string, since the cut below needs room for the
    // three-character "...".
    if (bytes <= 3) {
      return "";
    }
    // Raises the running budget by one before the prefix is charged against it.
    bytes++;
    StringBuilder sb = new StringBuilder();
    String str = "<EmailMessage(";
    sb.append(str);
    // The prefix "<EmailMessage(" is 14 characters, so a limit of 20 leaves a budget of 21 minus
    // 14, which is 7.
    bytes -= str.length();
    if (recipient != null) {
      sb.append("recipient");
      sb.append("=");
      // 10 is the length of "recipient=": nine letters plus the equals sign. Each later constant
      // is likewise its label's length plus one, with the comma charged separately.
      bytes -= 10;
      // The value is rendered with the budget that is left, which can already be zero or negative
      // (a limit of 20 reaches 7 minus 10, which is -3, here). The budget then drops by what was
      // actually appended.
      str = objectToString(recipient, bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (subject != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("subject");
      sb.append("=");
      bytes -= 8;
      str = objectToString(subject, bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (body != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("body");
      sb.append("=");
      bytes -= 5;
      str = objectToString(body, bytes);
      sb.append(str);
      bytes -= str.length();
    }
    if (sender != null) {
      sb.append(",");
      bytes -= 1;
      sb.append("sender");
      sb.append("=");
      bytes -= 7;
      str = objectToString(sender, bytes);
      sb.append(str);
      bytes -= str.length();
    }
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
    // The budget only steers how values are rendered; this check against the original limit is
    // what caps the output. A longer result is cut to the limit minus 3 and ends in "...", so a
    // limit of 20 gives exactly 20 characters.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
