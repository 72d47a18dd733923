/*
 * A message value that adds managerId and wlPartnerId to the header values it reads through
 * inherited getters (synchRequestId, userId, requestId, accountLoginId, sourceNode,
 * sourceServiceType, timestamp, counter). The copy constructor, equals and hashCode defer to the
 * superclass first and then cover both own fields. The two toString forms render the own fields
 * first and the inherited ones after, skipping every null. toString(int) also caps the output at
 * the requested length. The annotation links this message type to its handler class.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation only names the handler class; nothing in this class calls it.
 */
@DirectHandler(DirectInvocationHandlerReloadAccountCommand.class)
public class ReloadAccountCommand extends ProtocolMessage {
  private static final long serialVersionUID = 110999998850767508l;
  /**
   * Both own fields may be null: equals and hashCode treat null as a value, and toString omits a
   * null field entirely.
   */
  private String managerId;
  private Long wlPartnerId;
  
  public ReloadAccountCommand() {
    super();
  }
  
  /**
   * Copies header state through super(object), then both own fields; String and Long are
   * immutable, so sharing the references keeps the copy independent.
   */
  public ReloadAccountCommand(ReloadAccountCommand object) {
    super(object);
    this.managerId = object.managerId;
    this.wlPartnerId = object.wlPartnerId;
  }
  
  public String getManagerId() {
    return managerId;
  }
  
  public void setManagerId(String managerId) {
    this.managerId = managerId;
  }
  
  public Long getWlPartnerId() {
    return wlPartnerId;
  }
  
  public void setWlPartnerId(Long wlPartnerId) {
    this.wlPartnerId = wlPartnerId;
  }
  
  /**
   * Equal only when o is a ReloadAccountCommand, the superclass comparison passes, and both own
   * fields match, with null matching only null.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReloadAccountCommand)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReloadAccountCommand that = (ReloadAccountCommand) o;
    // The ternary compares null-safely: if managerId is null the other side must also be null,
    // otherwise String.equals decides.
    if (managerId != null ? !managerId.equals(that.managerId) : that.managerId != null) {
      return false;
    }
    if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Folds each own field into the superclass hash with multiplier 31, a null adding 0; for
   * example, with a super hash of 7 and both fields null the result is (31*7+0)*31+0 = 6727.
   */
  public int hashCode() {
    int prime = 31;
    int result = super.hashCode();
    result = prime * result + (managerId != null ? managerId.hashCode() : 0);
    result = prime * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
    return result;
  }
  
  /**
   * Appends own fields first and then the inherited header values, each as name=value, each
   * formatted by the inherited objectToString helper.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<ReloadAccountCommand(");
    if (managerId != null) {
      sb.append("managerId");
      sb.append("=");
      sb.append(objectToString(managerId));
    }
    if (wlPartnerId != null) {
      sb.append(",");
      sb.append("wlPartnerId");
      sb.append("=");
      sb.append(objectToString(wlPartnerId));
    }
    if (this.getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(objectToString(this.getSynchRequestId()));
    }
    if (this.getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(objectToString(this.getUserId()));
    }
    if (this.getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(objectToString(this.getRequestId()));
    }
    if (this.getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(this.getAccountLoginId()));
    }
    if (this.getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(objectToString(this.getSourceNode()));
    }
    if (this.getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(objectToString(this.getSourceServiceType()));
    }
    if (this.getTimestamp() != null) {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(objectToString(this.getTimestamp()));
    }
    if (this.getCounter() != null) {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(objectToString(this.getCounter()));
    }
    sb.append(")>");
    return sb.toString();
  }
  
  /**
   * Tracks a remaining-character budget in length, lowering it by each label's size and each
   * formatted value, and passes it to the two-argument objectToString so long values can be
   * shortened.
   */
  public String toString(int length) {
    final int originalLength = length;
    // A limit of 3 or less leaves no room for text plus the "..." marker, so it returns an empty
    // string.
    if (length <= 3) {
      return "";
    }
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<ReloadAccountCommand(";
    sb.append(str);
    length -= str.length();
    if (managerId != null) {
      sb.append("managerId");
      sb.append("=");
      // 10 is the size of the "managerId=" label; every later constant matches its own label plus
      // "=" in the same way, for example 12 for "wlPartnerId=".
      length -= 10;
      str = objectToString(managerId, length);
      sb.append(str);
      length -= str.length();
    }
    if (wlPartnerId != null) {
      sb.append(",");
      length -= 1;
      sb.append("wlPartnerId");
      sb.append("=");
      length -= 12;
      str = objectToString(wlPartnerId, length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getSynchRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("synchRequestId");
      sb.append("=");
      length -= 15;
      str = objectToString(this.getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getUserId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("userId");
      sb.append("=");
      length -= 7;
      str = objectToString(this.getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("requestId");
      sb.append("=");
      length -= 10;
      str = objectToString(this.getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getAccountLoginId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("accountLoginId");
      sb.append("=");
      length -= 15;
      str = objectToString(this.getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getSourceNode() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceNode");
      sb.append("=");
      length -= 11;
      str = objectToString(this.getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getSourceServiceType() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= 18;
      str = objectToString(this.getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getTimestamp() != null) {
      sb.append(",");
      length -= 1;
      sb.append("timestamp");
      sb.append("=");
      length -= 10;
      str = objectToString(this.getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getCounter() != null) {
      sb.append(",");
      length -= 1;
      sb.append("counter");
      sb.append("=");
      length -= 8;
      str = objectToString(this.getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;
    // Whatever the budget produced, the final text never exceeds originalLength: with a limit of
    // 20 and a 35-character build, it cuts to 17 characters and appends "...", giving exactly 20.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
