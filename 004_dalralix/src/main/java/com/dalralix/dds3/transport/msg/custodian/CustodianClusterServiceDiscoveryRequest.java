/*
 * A request message with no fields of its own, so all its state is the header values it inherits
 * from ProtocolMessage. The copy constructor, equals and hashCode just defer to the superclass.
 * The two toString forms list the inherited header values that are not null, and toString(int)
 * caps the text at a requested length. The annotation names the handler class that maps these
 * header values to field ids.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The named handler class defined below registers exactly the eight inherited header fields, which
 * matches this class adding none.
 */
@DirectHandler(DirectInvocationHandlerCustodianClusterServiceDiscoveryRequest.class)
public class CustodianClusterServiceDiscoveryRequest extends ProtocolMessage {
  private static final long serialVersionUID = 111000000082047202l;
  
  public CustodianClusterServiceDiscoveryRequest() {
    super();
  }
  
  /**
   * Only superclass state exists, so super(object) alone makes the full copy.
   */
  public CustodianClusterServiceDiscoveryRequest(CustodianClusterServiceDiscoveryRequest object) {
    super(object);
  }
  
  /**
   * With no own fields, the result is decided by the type check and the superclass comparison
   * alone.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CustodianClusterServiceDiscoveryRequest)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustodianClusterServiceDiscoveryRequest that = (CustodianClusterServiceDiscoveryRequest) o;
    return true;
  }
  
  /**
   * Returns the superclass hash unchanged, keeping hashCode consistent with equals, which also
   * adds nothing.
   */
  public int hashCode() {
    int prime = 31;
    int result = super.hashCode();
    return result;
  }
  
  /**
   * Lists the inherited header values in a fixed order as name=value, leaving out any that are
   * null.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<CustodianClusterServiceDiscoveryRequest(");
    if (this.getSynchRequestId() != null) {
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
   * Spends a character budget on the class prefix, each label and each formatted value, passing
   * the remainder to the inherited objectToString for each value.
   */
  public String toString(int length) {
    final int originalLength = length;
    // Any limit up to 3 yields an empty string, since the "..." marker alone would use all of it.
    if (length <= 3) {
      return "";
    }
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<CustodianClusterServiceDiscoveryRequest(";
    sb.append(str);
    // Removes the prefix size from the budget before any field is added.
    length -= str.length();
    if (this.getSynchRequestId() != null) {
      sb.append("synchRequestId");
      sb.append("=");
      // 15 is the size of the "synchRequestId=" label; each later constant is its label plus "=".
      length -= 15;
      str = objectToString(this.getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getUserId() != null) {
      sb.append("userId");
      sb.append("=");
      length -= 7;
      str = objectToString(this.getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getRequestId() != null) {
      sb.append("requestId");
      sb.append("=");
      length -= 10;
      str = objectToString(this.getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getAccountLoginId() != null) {
      sb.append("accountLoginId");
      sb.append("=");
      length -= 15;
      str = objectToString(this.getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getSourceNode() != null) {
      sb.append("sourceNode");
      sb.append("=");
      length -= 11;
      str = objectToString(this.getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getSourceServiceType() != null) {
      sb.append("sourceServiceType");
      sb.append("=");
      length -= 18;
      str = objectToString(this.getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getTimestamp() != null) {
      sb.append("timestamp");
      sb.append("=");
      length -= 10;
      str = objectToString(this.getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (this.getCounter() != null) {
      sb.append("counter");
      sb.append("=");
      length -= 8;
      str = objectToString(this.getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;
    // Caps the result at originalLength: a limit of 30 against a 60-character build keeps 27
    // characters and adds "...", giving exactly 30.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
