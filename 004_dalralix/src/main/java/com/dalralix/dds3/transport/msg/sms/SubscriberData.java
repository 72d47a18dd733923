/*
 * Holds a subscriber's settings: a SubscriberState, a nullable receiveOnlyOffline flag and a
 * language string, on top of the request metadata inherited from ProtocolMessage. Instances are
 * filled through setters or copied with the copy constructor. They are compared and hashed on the
 * superclass result plus these three fields. toString renders them in full, and toString(int)
 * passes a shrinking budget to each value before trimming the whole result to the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerSubscriberData.class)
public class SubscriberData extends ProtocolMessage {

  /**
   * Fixed serialization id; changing it breaks deserialization of instances serialized earlier.
   */
  private static final long serialVersionUID = 110999998027339149L;

  private SubscriberState state;
  
  /**
   * Boxed, so null is a third state that equals and hashCode keep distinct from false.
   */
  private Boolean receiveOnlyOffline;
  
  private String language;

  public SubscriberData() {
  }


  /**
   * Copies the superclass state, then the three own fields by reference; the enum, Boolean and
   * String values are immutable.
   */
  public SubscriberData(SubscriberData object) {
    super(object);
    state = object.state;
    receiveOnlyOffline = object.receiveOnlyOffline;
    language = object.language;
  }


  /**
   * gets state
   *
   * @return value of state
   */
  public SubscriberState getState() {
    return state;
  }

  /**
   * sets state
   *
   * @param state
   *          value to set
   */
  public void setState(SubscriberState state) {
    this.state = state;
  }


  /**
   * gets receiveOnlyOffline
   *
   * @return value of receiveOnlyOffline
   */
  public Boolean getReceiveOnlyOffline() {
    return receiveOnlyOffline;
  }

  /**
   * sets receiveOnlyOffline
   *
   * @param receiveOnlyOffline
   *          value to set
   */
  public void setReceiveOnlyOffline(Boolean receiveOnlyOffline) {
    this.receiveOnlyOffline = receiveOnlyOffline;
  }


  /**
   * gets language
   *
   * @return value of language
   */
  public String getLanguage() {
    return language;
  }

  /**
   * sets language
   *
   * @param language
   *          value to set
   */
  public void setLanguage(String language) {
    this.language = language;
  }


  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof SubscriberData)) {
      return false;
    }

    // Inherited metadata is compared first, and differing superclass fields make the messages
    // unequal whatever the subscriber fields hold.
    if (!super.equals(o)) {
      return false;
    }

    SubscriberData that = (SubscriberData) o;
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    // A null flag equals only another null, so null and false are unequal.
    if (receiveOnlyOffline != null ? !receiveOnlyOffline.equals(that.receiveOnlyOffline) : that.receiveOnlyOffline != null) {
      return false;
    }
    if (language != null ? !language.equals(that.language) : that.language != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    // Each null field contributes 0, matching equals, which treats two nulls as equal.
    result = prime * result + (state != null ? state.hashCode() : 0);
    result = prime * result + (receiveOnlyOffline != null ? receiveOnlyOffline.hashCode() : 0);
    result = prime * result + (language != null ? language.hashCode() : 0);
    return result;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<SubscriberData(");

    // state is written without a leading comma and later fields with one, so a null state makes
    // the list open with a comma.
    if (state != null) {
      sb.append("state").append("=").append(objectToString(state));
    }

    if (receiveOnlyOffline != null) {
      sb.append(",").append("receiveOnlyOffline").append("=").append(objectToString(receiveOnlyOffline));
    }

    if (language != null) {
      sb.append(",").append("language").append("=").append(objectToString(language));
    }


    // Inherited metadata is appended after the own fields, each only when its getter returns
    // non-null.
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
    // A limit of 3 or less cannot hold anything besides the ellipsis, so an empty string is
    // returned.
    if (length <= 3) {
      return "";
    }
    int originalLength = length;
    // Running budget that starts one above the limit. Each prefix, comma and value is subtracted,
    // so each objectToString call gets what is left. Example: toString(30) starts at 31, and the
    // 16-character opening leaves 15.
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<SubscriberData(";
    sb.append(str);

    length -= str.length();

    if (state != null) {
      sb.append("state").append("=");
      // 6 is the length of "state="; later blocks take 1 for the comma plus the name and equals
      // sign, for example 19 for "receiveOnlyOffline=".
      length -= 6;
      str = objectToString(state, length);
      sb.append(str);
      length -= str.length();
    }

    if (receiveOnlyOffline != null) {
      sb.append(",");
      length--;
      sb.append("receiveOnlyOffline").append("=");
      length -= 19;
      str = objectToString(receiveOnlyOffline, length);
      sb.append(str);
      length -= str.length();
    }

    if (language != null) {
      sb.append(",");
      length--;
      sb.append("language").append("=");
      length -= 9;
      str = objectToString(language, length);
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

    // This check alone enforces the limit. Longer text is cut to the limit minus 3 and ends with
    // "...", so toString(25) returns 22 characters plus the ellipsis.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }


}
