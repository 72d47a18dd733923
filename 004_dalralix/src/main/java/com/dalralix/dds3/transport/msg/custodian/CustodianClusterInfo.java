/*
 * Carries a map from string keys to CustodianClusterNodeInfo as a protocol message, along with the
 * request, user, source, timestamp and counter fields inherited from ProtocolMessage. The map
 * takes part in copying, equality, hashing and both text forms.
 * DirectInvocationHandlerCustodianClusterInfo, named by the annotation, reads and writes each
 * field of this class by a numeric ID and builds empty instances through the no-argument
 * constructor.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerCustodianClusterInfo.class)
public class CustodianClusterInfo extends ProtocolMessage {

    /**
     * Serialization version tag; a different value makes earlier serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = 111000001143015968L;

    /**
     * Initialised to an empty map, so a freshly built message has no null map to guard against.
     */
    private Map<String, CustodianClusterNodeInfo> nodes = new HashMap<>();;

    public CustodianClusterInfo() {
    }

    /**
     * Base fields are copied by the superclass; the map is new, but keys and
     * CustodianClusterNodeInfo values are shared with the source. If the source map is null, the
     * copy keeps an empty map and no longer equals the source.
     */
    public CustodianClusterInfo(CustodianClusterInfo object) {
        super(object);
        if (object.nodes != null) {
            this.nodes = new HashMap<java.lang.String, CustodianClusterNodeInfo>();
            this.nodes.putAll(object.nodes);
        }
    }

    /**
     * Returns the live map; putting or removing entries alters equality and hashing of this
     * message.
     */
    public Map<String, CustodianClusterNodeInfo> getNodes() {
        return nodes;
    }

    /**
     * Stores the reference given, which may be null.
     */
    public void setNodes(Map<String, CustodianClusterNodeInfo> nodes) {
        this.nodes = nodes;
    }

    /**
     * Besides the superclass check, the maps must both be null or hold the same keys mapped to
     * equal values; entry order plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustodianClusterInfo)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CustodianClusterInfo that = (CustodianClusterInfo) o;

        if (nodes != null ? !nodes.equals(that.nodes) : that.nodes != null) {
            return false;
        }

        return true;
    }

    /**
     * Empty map hashes to 0, so a message with no nodes hashes to 31 * super.hashCode(); a null
     * map gives the same number.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (nodes != null ? nodes.hashCode() : 0);

        return result;
    }

    /**
     * The nodes entry leads without a comma; inherited fields follow in a fixed order, each only
     * when non-null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianClusterInfo(");
        if (nodes != null) {
            sb.append("nodes");
            sb.append("=");
            sb.append(objectToString(nodes));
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
     * Budgeted form of toString(): each label and value is charged against the limit, and the
     * remainder caps how long objectToString may render the next value. Limits of 3 or less give
     * "" since "..." alone would not fit.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<CustodianClusterInfo(";
        sb.append(str);
        length -= str.length();
        if (nodes != null) {
            sb.append("nodes");
            sb.append("=");
            // 6 covers "nodes=" (5 + 1); each later block takes its label length plus one, and one
            // more for the comma.
            length -= 6;
            str = objectToString(nodes, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Cuts to the limit minus three and adds "..."; for a limit of 30 and 48 built characters
        // the result is 27 plus "...", 30 in all.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
