/*
 * Session-protocol message that adds one nullable Integer, jssVersion, to the inherited session
 * fields and bases equality, hashing and text output on both. The @DirectHandler annotation ties
 * it to DirectInvocationHandlerAbstractJSSMessage, which creates instances and reads or writes
 * each field by a short id. toString() lists every non-null field. toString(int) builds the same
 * text while keeping a running character budget and cuts the result to the given limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.JSSMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The named class returns new AbstractJSSMessage instances from createNewInstance and maps its
 * field ids onto the getters and setters here and in the superclass.
 */
@DirectHandler(DirectInvocationHandlerAbstractJSSMessage.class)
public class AbstractJSSMessage extends SessionProtocolMessage
    implements JSSMessage {

  private static final long serialVersionUID = 110999997884589929L;

  /**
   * Null is allowed: a null jssVersion is left out of toString and counts as 0 in hashCode.
   */
  private Integer jssVersion;

  public AbstractJSSMessage() {
  }

  /**
   * The superclass constructor receives the source for the inherited state. jssVersion is shared
   * by reference, and because Integer is immutable, neither copy can change it for the other.
   */
  public AbstractJSSMessage(AbstractJSSMessage object) {
    super(object);
    this.jssVersion = object.jssVersion;
  }

  public Integer getJssVersion() {
    return jssVersion;
  }
  public void setJssVersion(Integer jssVersion) {
    this.jssVersion = jssVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbstractJSSMessage)) {
      return false;
    }

    // Inherited fields must match as well; only then is jssVersion compared, and two nulls count
    // as equal.
    if (!super.equals(o)) {
      return false;
    }

    AbstractJSSMessage that = (AbstractJSSMessage) o;

    if (jssVersion != null ? !jssVersion
        .equals(that.jssVersion) : that.jssVersion != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int prime = 31;
    int result = super.hashCode();
    // Mixes the superclass hash with jssVersion using the 31 multiplier. For example, a super hash
    // of 7 and a jssVersion of 3 give 31*7+3 = 220, so equal messages hash alike.
    result = prime * result + (jssVersion != null ? jssVersion.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("<AbstractJSSMessage(");
    // jssVersion is written without a leading comma, and each later non-null field is prefixed
    // with one.
    if (jssVersion != null) {
      sb.append("jssVersion");
      sb.append("=");
      sb.append(objectToString(jssVersion));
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
    if (getCounter() != null) {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(objectToString(getCounter()));
    }
    sb.append(")>");
    return sb.toString();
  }
  /**
   * Returns at most length characters. A length of 3 or less gives an empty string, and longer
   * output is cut and ended with "...".
   */
  public String toString(int length) {
    int originalLength = length;
    if (length <= 3) {
      return "";
    }
    length++;
    final StringBuilder sb = new StringBuilder();
    String s = "<AbstractJSSMessage(";
    sb.append(s);
    // The budget drops by the prefix length (20 characters) and then by each name and '=' written,
    // for example 11 for "jssVersion=". objectToString then gets what is left for the value.
    length -= s.length();
    if (this.jssVersion != null) {
      sb.append("jssVersion");
      sb.append("=");
      length -= 11;
      s = objectToString(this.jssVersion, length);
      sb.append(s);
      length -= s.length();
      
    }
    // Later fields also pay one for the comma, so ",sessionId=" costs 1 + 10. The budget may go
    // negative, and only the final length check limits the output.
    if (this.getSessionId() != null) {
      sb.append(",");
      length--;
      sb.append("sessionId");
      sb.append("=");
      length -= 10;
      s = objectToString(this.getSessionId(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getSynchRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("synchRequestId");
      sb.append("=");
      length -= 15;
      s = objectToString(this.getSynchRequestId(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getUserId() != null) {
      sb.append(",");
      length--;
      sb.append("userId");
      sb.append("=");
      length -= 7;
      s = objectToString(this.getUserId(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("requestId");
      sb.append("=");
      length -= 10;
      s = objectToString(this.getRequestId(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getAccountLoginId() != null) {
      sb.append(",");
      length--;
      sb.append("accountLoginId");
      sb.append("=");
      length -= 15;
      s = objectToString(this.getAccountLoginId(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getSourceNode() != null) {
      sb.append(",");
      length--;
      sb.append("sourceNode");
      sb.append("=");
      length -= 11;
      s = objectToString(this.getSourceNode(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getSourceServiceType() != null) {
      sb.append(",");
      length--;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= 18;
      s = objectToString(this.getSourceServiceType(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getTimestamp() != null) {
      sb.append(",");
      length--;
      sb.append("timestamp");
      sb.append("=");
      length -= 10;
      s = objectToString(this.getTimestamp(), length);
      sb.append(s);
      length -= s.length();
      
    }
    if (this.getCounter() != null) {
      sb.append(",");
      length--;
      sb.append("counter");
      sb.append("=");
      length -= 8;
      s = objectToString(this.getCounter(), length);
      sb.append(s);
      length -= s.length();
      
    }
    sb.append(")>");
    length -= 2;
    // With a limit of 10 and a non-null jssVersion the text is longer than 10. It is cut to 7
    // characters and "..." is appended, giving "<Abstra...", exactly 10 characters.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
