/*
 * Requests a stored strategy identified by a uuid string, adding that single field to the state
 * inherited from AbstractJSSMessage. The copy constructor duplicates a message, and equals and
 * hashCode extend the superclass versions with the uuid. The two toString forms print the uuid
 * followed by the inherited fields, and the int form stays within a character limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerJSSGetStoredStrategyRequestMessage.class)
public class JSSGetStoredStrategyRequestMessage extends AbstractJSSMessage {

  /**
   * Java serialization version for this class; leaving it unchanged keeps previously serialized
   * instances readable while the fields stay compatible.
   */
  private static final long serialVersionUID = 111000000692540004L;
  private String uuid;

  public JSSGetStoredStrategyRequestMessage() {

    super();
  }

  /**
   * super(object) copies the inherited state first. The uuid is a String, so sharing the reference
   * keeps the copy unaffected by later setUuid calls on the source.
   */
  public JSSGetStoredStrategyRequestMessage(JSSGetStoredStrategyRequestMessage object) {

    super(object);
    this.uuid = object.uuid;
  }

  public String getUuid() {

    return uuid;
  }

  public void setUuid(String uuid) {

    this.uuid = uuid;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }

    if (!(o instanceof JSSGetStoredStrategyRequestMessage)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    JSSGetStoredStrategyRequestMessage that = (JSSGetStoredStrategyRequestMessage) o;

    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {

    // Extends the superclass hash h to 31*h plus the uuid's hash, or just 31*h when uuid is null,
    // so equal messages hash alike.
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (uuid != null ? uuid.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("<JSSGetStoredStrategyRequestMessage(");
    if (uuid != null) {
      sb.append("uuid");
      sb.append("=");
      sb.append(this.objectToString(uuid));
    }
    // Inherited values follow in a fixed order, each preceded by a comma; the uuid, when present,
    // comes first without one.
    if (getJssVersion() != null) {
      sb.append(",");
      sb.append("jssVersion");
      sb.append("=");
      sb.append(this.objectToString(getJssVersion()));
    }
    if (getSessionId() != null) {
      sb.append(",");
      sb.append("sessionId");
      sb.append("=");
      sb.append(this.objectToString(getSessionId()));
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(this.objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(this.objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(this.objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(this.objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(this.objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(this.objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(this.objectToString(getTimestamp()));
    }
    if (getCounter() != null) {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(this.objectToString(getCounter()));
    }
    sb.append(")>");
    return sb.toString();
  }

  @Override
  public String toString(int length) {

    int originalLength = length;
    String str;
    if (length <= 3) {
      return "";
    }
    length++;

    StringBuilder sb = new StringBuilder();
    str = "<JSSGetStoredStrategyRequestMessage(";
    sb.append(str);
    length -= str.length();
    if (uuid != null) {
      sb.append("uuid");
      sb.append("=");
      length -= "uuid".length() + 1;
      // The budget passed here is what remains after the 36-character prefix and the five
      // characters of "uuid=".
      str = this.objectToString(uuid, length);
      sb.append(str);
      length -= str.length();
    }
    if (getJssVersion() != null) {
      sb.append(",");
      length -= 1;
      sb.append("jssVersion");
      sb.append("=");
      length -= "jssVersion".length() + 1;
      str = this.objectToString(getJssVersion(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSessionId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sessionId");
      sb.append("=");
      length -= "sessionId".length() + 1;
      str = this.objectToString(getSessionId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("synchRequestId");
      sb.append("=");
      length -= "synchRequestId".length() + 1;
      str = this.objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("userId");
      sb.append("=");
      length -= "userId".length() + 1;
      str = this.objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("requestId");
      sb.append("=");
      length -= "requestId".length() + 1;
      str = this.objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("accountLoginId");
      sb.append("=");
      length -= "accountLoginId".length() + 1;
      str = this.objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceNode");
      sb.append("=");
      length -= "sourceNode".length() + 1;
      str = this.objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= "sourceServiceType".length() + 1;
      str = this.objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      length -= 1;
      sb.append("timestamp");
      sb.append("=");
      length -= "timestamp".length() + 1;
      str = this.objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getCounter() != null) {
      sb.append(",");
      length -= 1;
      sb.append("counter");
      sb.append("=");
      length -= "counter".length() + 1;
      str = this.objectToString(getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;

    // With every field null, the full text is 38 characters. A limit of 40 returns it whole, while
    // a limit of 30 cuts it to its first 27 characters and appends "...", for exactly 30.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }

    return sb.toString();
  }

}
