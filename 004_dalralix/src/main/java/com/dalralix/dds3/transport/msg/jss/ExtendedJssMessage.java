/*
 * Holds a login name, a response-required flag, a client platform name and an account name on top
 * of the state inherited from AbstractJSSMessage. Plain getters and setters expose these fields,
 * and several of them implement IExtendedJssMessage. The copy constructor lets a caller duplicate
 * a message: the superclass copies its part first, then the four own fields follow. Equality and
 * hashing first defer to the superclass and then add the login name, the flag and the platform
 * name, so the two stay consistent. Both toString forms print the own fields and then the
 * inherited getters, and the int form also enforces a character limit.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerExtendedJssMessage.class)
public class ExtendedJssMessage extends AbstractJSSMessage implements IExtendedJssMessage {

  /**
   * Java serialization version for this class; leaving it unchanged keeps instances serialized
   * under compatible field layouts readable.
   */
  private static final long serialVersionUID = 110999998563332032L;
  private String loginName;
  private boolean responseRequired;
  private String clientPlatformName;
  private String accountName;

  public ExtendedJssMessage() {

    super();
  }

  /**
   * super(object) copies the inherited state before the own fields. The own fields are Strings or
   * a primitive, so sharing the references leaves the copy unaffected by later setter calls on the
   * source.
   */
  public ExtendedJssMessage(ExtendedJssMessage object) {

    super(object);
    this.loginName = object.loginName;
    this.responseRequired = object.responseRequired;
    this.clientPlatformName = object.clientPlatformName;
    this.accountName = object.accountName;
  }

  public String getAccountName() {

    return accountName;
  }

  public void setAccountName(String accountName) {

    this.accountName = accountName;
  }

  @Override
  public String getLoginName() {

    return loginName;
  }

  @Override
  public void setLoginName(String loginName) {

    this.loginName = loginName;
  }

  @Override
  public boolean isResponseRequired() {

    return responseRequired;
  }

  @Override
  public void setResponseRequired(boolean responseRequired) {

    this.responseRequired = responseRequired;
  }

  @Override
  public String getClientPlatformName() {

    return clientPlatformName;
  }

  @Override
  public void setClientPlatformName(String clientPlatformName) {

    this.clientPlatformName = clientPlatformName;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }

    // The instanceof test lets a subclass instance through, and super.equals then receives the
    // same object.
    if (!(o instanceof ExtendedJssMessage)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    ExtendedJssMessage that = (ExtendedJssMessage) o;

    if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) {
      return false;
    }

    if (responseRequired != that.responseRequired) {
      return false;
    }

    if (clientPlatformName != null ? !clientPlatformName.equals(that.clientPlatformName) : that.clientPlatformName != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {

    // Uses the usual 31-multiplier fold over the same three fields that equals compares, using 0
    // for a null String. From a superclass hash h, a login "a" (hash 97) gives 31*h+97. A true
    // flag then gives 31*(31*h+97)+1, and a final step adds the platform name.
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (loginName != null ? loginName.hashCode() : 0);
    result = prime * result + (responseRequired ? 1 : 0);
    result = prime * result + (clientPlatformName != null ? clientPlatformName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("<ExtendedJssMessage(");
    if (loginName != null) {
      sb.append("loginName");
      sb.append("=");
      sb.append(this.objectToString(loginName));
    }
    // responseRequired is always printed because a primitive boolean cannot be null. Its leading
    // comma is appended whether or not loginName was written.
    sb.append(",");
    sb.append("responseRequired");
    sb.append("=");
    sb.append(this.objectToString(responseRequired));
    if (clientPlatformName != null) {
      sb.append(",");
      sb.append("clientPlatformName");
      sb.append("=");
      sb.append(this.objectToString(clientPlatformName));
    }
    // The remaining pairs come from the inherited getters in a fixed order from jssVersion to
    // counter, each one preceded by a comma.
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
    // From here length acts as a running budget. Each label, separator and value subtracts its
    // size, and the remainder is handed to objectToString along with each value.
    length++;

    StringBuilder sb = new StringBuilder();
    str = "<ExtendedJssMessage(";
    sb.append(str);
    length -= str.length();
    if (loginName != null) {
      sb.append("loginName");
      sb.append("=");
      length -= "loginName".length() + 1;
      str = this.objectToString(loginName, length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(",");
    length -= 1;
    sb.append("responseRequired");
    sb.append("=");
    length -= "responseRequired".length() + 1;
    // The flag gets whatever budget is left after the prefix and any loginName pair, just like the
    // optional fields.
    str = this.objectToString(responseRequired, length);
    sb.append(str);
    length -= str.length();
    if (clientPlatformName != null) {
      sb.append(",");
      length -= 1;
      sb.append("clientPlatformName");
      sb.append("=");
      length -= "clientPlatformName".length() + 1;
      str = this.objectToString(clientPlatformName, length);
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

    // The cap is applied to the finished text. If it is longer than originalLength, it is cut to
    // originalLength - 3 characters and "..." is appended, giving exactly originalLength
    // characters. With a limit of 10, the 20-character prefix alone overflows, so the result is
    // "<Extend...".
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }

    return sb.toString();
  }

}
