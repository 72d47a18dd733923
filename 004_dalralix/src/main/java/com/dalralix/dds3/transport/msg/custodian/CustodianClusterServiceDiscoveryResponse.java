/*
 * A response message that carries a node's nodeId, an online flag, a socket address and a set of
 * account strings, on top of the inherited header values. The copy constructor copies the set into
 * a new HashSet, while the scalar fields are shared by reference. equals and hashCode defer to the
 * superclass and then cover all four own fields. The toString forms list own fields before the
 * inherited ones, skipping nulls, and toString(int) caps the text length. The annotation names the
 * handler class for this type.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerCustodianClusterServiceDiscoveryResponse.class)
public class CustodianClusterServiceDiscoveryResponse extends ProtocolMessage {
  private static final long serialVersionUID = 110999998301429838l;
  private String nodeId;
  private Boolean online;
  private InetSocketAddress address;
  /**
   * Starts as an empty HashSet, so a freshly built response reports no accounts rather than null;
   * setAccounts can still replace it with null.
   */
  private Set<String> accounts = new HashSet<String>();
  
  public CustodianClusterServiceDiscoveryResponse() {
    super();
  }
  
  /**
   * nodeId, online and address are copied as references; String, Boolean and InetSocketAddress are
   * immutable, so only the accounts set needs its own copy.
   */
  public CustodianClusterServiceDiscoveryResponse(CustodianClusterServiceDiscoveryResponse object) {
    super(object);
    this.nodeId = object.nodeId;
    this.online = object.online;
    this.address = object.address;
    // When the source set is null this branch is skipped, and the copy keeps the empty set from
    // the field initializer instead of null.
    if (object.accounts != null) {
      this.accounts = new HashSet<String>();
      this.accounts.addAll(object.accounts);
    }
  }
  
  public String getNodeId() {
    return nodeId;
  }
  
  public void setNodeId(String nodeId) {
    this.nodeId = nodeId;
  }
  
  public Boolean getOnline() {
    return online;
  }
  
  public void setOnline(Boolean online) {
    this.online = online;
  }
  
  public InetSocketAddress getAddress() {
    return address;
  }
  
  public void setAddress(InetSocketAddress address) {
    this.address = address;
  }
  
  /**
   * Returns the stored set itself, so adding or removing through the result changes this message,
   * including its equals and hashCode.
   */
  public Set<String> getAccounts() {
    return accounts;
  }
  
  /**
   * Stores the given reference as is: later changes by the caller show through, and null is
   * accepted.
   */
  public void setAccounts(Set<String> accounts) {
    this.accounts = accounts;
  }
  
  /**
   * Equal only for another response that passes the superclass comparison and matches on all four
   * fields, with null matching only null.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CustodianClusterServiceDiscoveryResponse)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustodianClusterServiceDiscoveryResponse that = (CustodianClusterServiceDiscoveryResponse) o;
    if (nodeId != null ? !nodeId.equals(that.nodeId) : that.nodeId != null) {
      return false;
    }
    if (online != null ? !online.equals(that.online) : that.online != null) {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null) {
      return false;
    }
    // Set.equals compares elements regardless of order, so two HashSets holding the same account
    // strings match.
    if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) {
      return false;
    }
    return true;
  }
  
  /**
   * Combines the superclass hash with the four fields using multiplier 31, a null field adding 0;
   * the set's hash is the sum of its elements' hashes, so it too is order-independent.
   */
  public int hashCode() {
    int prime = 31;
    int result = super.hashCode();
    result = prime * result + (nodeId != null ? nodeId.hashCode() : 0);
    result = prime * result + (online != null ? online.hashCode() : 0);
    result = prime * result + (address != null ? address.hashCode() : 0);
    result = prime * result + (accounts != null ? accounts.hashCode() : 0);
    return result;
  }
  
  /**
   * Emits nodeId, online, address and accounts, then the header values, each as name=value through
   * objectToString, skipping nulls.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<CustodianClusterServiceDiscoveryResponse(");
    if (nodeId != null) {
      sb.append("nodeId");
      sb.append("=");
      sb.append(objectToString(nodeId));
    }
    if (online != null) {
      sb.append(",");
      sb.append("online");
      sb.append("=");
      sb.append(objectToString(online));
    }
    if (address != null) {
      sb.append(",");
      sb.append("address");
      sb.append("=");
      sb.append(objectToString(address));
    }
    // A null set is omitted, but the default empty set is still printed, because only null is
    // tested.
    if (accounts != null) {
      sb.append(",");
      sb.append("accounts");
      sb.append("=");
      sb.append(objectToString(accounts));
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
   * Keeps a running character budget, lowering it by each label and each formatted value, and
   * gives the remainder to the two-argument objectToString.
   */
  public String toString(int length) {
    final int originalLength = length;
    if (length <= 3) {
      return "";
    }
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<CustodianClusterServiceDiscoveryResponse(";
    sb.append(str);
    // The class prefix is taken off the budget before any field is written.
    length -= str.length();
    if (nodeId != null) {
      sb.append("nodeId");
      sb.append("=");
      // 7 is the size of "nodeId="; the later constants follow the same rule, for example 9 for
      // "accounts=".
      length -= 7;
      str = objectToString(nodeId, length);
      sb.append(str);
      length -= str.length();
    }
    if (online != null) {
      sb.append(",");
      length -= 1;
      sb.append("online");
      sb.append("=");
      length -= 7;
      str = objectToString(online, length);
      sb.append(str);
      length -= str.length();
    }
    if (address != null) {
      sb.append(",");
      length -= 1;
      sb.append("address");
      sb.append("=");
      length -= 8;
      str = objectToString(address, length);
      sb.append(str);
      length -= str.length();
    }
    if (accounts != null) {
      sb.append(",");
      length -= 1;
      sb.append("accounts");
      sb.append("=");
      length -= 9;
      // The set goes through the same budget-aware formatter as scalar values, with whatever
      // budget remains after the earlier fields.
      str = objectToString(accounts, length);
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
    // Truncates to the limit with a "..." marker: a limit of 50 against an 80-character build
    // keeps 47 characters plus "...", giving exactly 50.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
