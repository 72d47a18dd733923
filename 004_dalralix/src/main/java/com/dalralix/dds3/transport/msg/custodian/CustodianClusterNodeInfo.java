/*
 * Reports one cluster node as a ProtocolMessage: a string node id, a nullable online flag and an
 * InetSocketAddress. Equality and hashing combine the parent's result with all three fields in
 * declared order, and use InetSocketAddress's own equals and hashCode for the address.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.net.InetSocketAddress;

/**
 * Message with the fields its handler, DirectInvocationHandlerCustodianClusterNodeInfo, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCustodianClusterNodeInfo.class)
public class CustodianClusterNodeInfo extends ProtocolMessage {

    private static final long serialVersionUID = 110000004125726044L;

    private String nodeId;
    /**
     * As a Boolean it has three states: null when never set, TRUE and FALSE. Unboxing a null from
     * getOnline into boolean throws NullPointerException.
     */
    private Boolean online;
    private InetSocketAddress address;

    public CustodianClusterNodeInfo() {
    }

    /**
     * The address object is shared with the source. InetSocketAddress is immutable, so this
     * sharing does not tie the two messages together.
     */
    public CustodianClusterNodeInfo(CustodianClusterNodeInfo object) {
        super(object);
        this.nodeId = object.nodeId;
        this.online = object.online;
        this.address = object.address;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustodianClusterNodeInfo)) return false;
        if (!super.equals(o)) return false;

        CustodianClusterNodeInfo that = (CustodianClusterNodeInfo) o;

        if (nodeId != null ? !nodeId.equals(that.nodeId) : that.nodeId != null) return false;
        if (online != null ? !online.equals(that.online) : that.online != null) return false;
        // InetSocketAddress.equals requires the same port and the same resolved address, and it
        // compares host names when the addresses are unresolved.
        if (address != null ? !address.equals(that.address) : that.address != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 1 and a null nodeId give 31. An online value of TRUE then adds
        // Boolean's 1231, for 31 * 31 + 1231 = 2192, before the address is folded in.
        int result = super.hashCode();
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (online != null ? online.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianClusterNodeInfo(");
        // Null fields are omitted, and ",super=" with the parent's text always closes the list.
        if (nodeId != null) {
            sb.append("nodeId"); sb.append("="); sb.append(objectToString(nodeId));
        }
        if (online != null) {
            sb.append(","); sb.append("online"); sb.append("="); sb.append(objectToString(online));
        }
        if (address != null) {
            sb.append(","); sb.append("address"); sb.append("="); sb.append(objectToString(address));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
