/*
 * Reports a cluster's node state as a protocol message: a list of attached router nodes, a list of
 * detached router nodes and the unservicedInstruments set of strings, alongside the fields
 * inherited from ProtocolMessage. The copy constructor duplicates the collections but shares the
 * node objects. equals and hashCode combine the inherited result with the three collections. The
 * two toString variants print the non-null collections and then the inherited request and source
 * fields, and the int variant trims the text to a fixed length.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerRouterClusterMessage.class)
public class RouterClusterMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998348971400L;
    /**
     * The node lists start empty, not null, so nodes can be added through the getters of a freshly
     * built message. Setters may still store null, which the copy constructor, equals, hashCode
     * and both toString methods allow for.
     */
    private List<RouterNodeMessage> attachedNodes = new ArrayList<RouterNodeMessage>();
    private List<RouterNodeMessage> detachedNodes = new ArrayList<RouterNodeMessage>();
    /**
     * As a HashSet it holds each string at most once and has no defined iteration order, so adding
     * a duplicate changes nothing.
     */
    private Set<String> unservicedInstruments = new HashSet<String>();

    public RouterClusterMessage() {
    }

    /**
     * Copies another message: the inherited fields go through the superclass copy constructor,
     * then each non-null source collection gets a fresh collection here. A null collection in the
     * source leaves this message's default empty one in place.
     */
    public  RouterClusterMessage(RouterClusterMessage object) {
        super(object);
        if (object.attachedNodes != null) {
            // The new ArrayList shares the RouterNodeMessage references. A change to a node's
            // fields is seen by both messages, while adding or removing nodes on one is not.
            attachedNodes = new ArrayList<RouterNodeMessage>(object.attachedNodes);
        }
        if (object.detachedNodes != null) {
            detachedNodes = new ArrayList<RouterNodeMessage>(object.detachedNodes);
        }
        if (object.unservicedInstruments != null) {
            // A new HashSet filled by addAll gives the copy its own set. The String elements are
            // immutable, so sharing them cannot let one message change the other.
            unservicedInstruments = new HashSet<String>();
            unservicedInstruments.addAll(object.unservicedInstruments);
        }
    }

    /**
     *
     * @return
     *     The attachedNodes
     */
    public List<RouterNodeMessage> getAttachedNodes() {
        // Returns the live list, so changes made through it alter this message and its hashCode.
        // Returns null if null was set.
        return attachedNodes;
    }

    /**
     *
     * @param attachedNodes
     *     The attachedNodes
     */
    public void setAttachedNodes(List<RouterNodeMessage> attachedNodes) {
        // Keeps the caller's list by reference; no copy is made.
        this.attachedNodes = attachedNodes;
    }

    /**
     *
     * @return
     *     The detachedNodes
     */
    public List<RouterNodeMessage> getDetachedNodes() {
        return detachedNodes;
    }

    /**
     *
     * @param detachedNodes
     *     The detachedNodes
     */
    public void setDetachedNodes(List<RouterNodeMessage> detachedNodes) {
        this.detachedNodes = detachedNodes;
    }

    /**
     *
     * @return
     *     The unservicedInstruments
     */
    public Set<String> getUnservicedInstruments() {
        return unservicedInstruments;
    }

    /**
     *
     * @param unservicedInstruments
     *     The unservicedInstruments
     */
    public void setUnservicedInstruments(Set<String> unservicedInstruments) {
        this.unservicedInstruments = unservicedInstruments;
    }

    /**
     * Equal only to a RouterClusterMessage, or a subtype, for which the superclass equals also
     * holds and whose three collections are equal, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof RouterClusterMessage)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }
        RouterClusterMessage that = (RouterClusterMessage) o;
        // Node lists compare in order, so the same nodes in a different sequence make the messages
        // unequal.
        if(attachedNodes != null ? !attachedNodes.equals(that.attachedNodes) : that.attachedNodes != null) {
            return false;
        }
        if(detachedNodes != null ? !detachedNodes.equals(that.detachedNodes) : that.detachedNodes != null) {
            return false;
        }
        // Set equality ignores order: {"A","B"} equals {"B","A"}. An empty set differs from null.
        if(unservicedInstruments != null ? !unservicedInstruments.equals(that.unservicedInstruments) : that.unservicedInstruments != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the superclass hash with each collection's hash using multiplier 31, with null
     * adding 0. A Set's hash is the sum of its element hashes, so the insertion order of
     * unservicedInstruments does not change the result, which matches equals.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((attachedNodes != null) ? attachedNodes.hashCode() : 0);
        result = prime * result + ((detachedNodes != null) ? detachedNodes.hashCode() : 0);
        result = prime * result + ((unservicedInstruments != null) ? unservicedInstruments.hashCode() : 0);
        return result;
    }

    /**
     * Emits the non-null fields as name=value pairs, own collections first and inherited fields
     * after, each value formatted by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RouterClusterMessage(");
        if (attachedNodes != null) {
            sb.append("attachedNodes").append("=").append(objectToString(attachedNodes));
        }
        if (detachedNodes != null) {
            sb.append(",").append("detachedNodes").append("=").append(objectToString(detachedNodes));
        }
        if (unservicedInstruments != null) {
            sb.append(",").append("unservicedInstruments").append("=").append(objectToString(unservicedInstruments));
        }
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
     * Produces the same output as toString, limited to at most the given number of characters. A
     * running budget shrinks by each label, comma and rendered value, and each value is rendered
     * with the budget left at that point. Text that runs over the limit is cut and ended with
     * "...".
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less yield an empty string. This also ensures the truncation below keeps
        // at least one character before the "...".
        if (length <= 3) {
            return ("");
        }
        length = (length + 1);
        StringBuilder sb = new StringBuilder();
        String str = "<RouterClusterMessage(";
        sb.append(str);
        // Worked example: a limit of 60 becomes 61, and the 22-character prefix leaves 39. A
        // non-null attachedNodes then spends 14 on its label, leaving 25 for its rendered value.
        length = (length - str.length());
        if (attachedNodes != null) {
            sb.append("attachedNodes").append("=");
            length = (length - "attachedNodes=".length());
            str = objectToString(attachedNodes, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (detachedNodes != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("detachedNodes").append("=");
            length = (length - "detachedNodes=".length());
            str = objectToString(detachedNodes, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (unservicedInstruments != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("unservicedInstruments").append("=");
            length = (length - "unservicedInstruments=".length());
            str = objectToString(unservicedInstruments, length);
            sb.append(str);
            length = (length - str.length());
        }
        // Inherited fields follow with the same bookkeeping. By now the budget may be zero or
        // negative, since labels are subtracted without a check.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId").append("=");
            length = (length - "synchRequestId=".length());
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId").append("=");
            length = (length - "userId=".length());
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId").append("=");
            length = (length - "requestId=".length());
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId").append("=");
            length = (length - "accountLoginId=".length());
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode").append("=");
            length = (length - "sourceNode=".length());
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType").append("=");
            length = (length - "sourceServiceType=".length());
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp").append("=");
            length = (length - "timestamp=".length());
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter").append("=");
            length = (length - "counter=".length());
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = (length - str.length());
        }
        sb.append(")>");
        length = (length - ")>".length());
        // Truncation keeps the result exactly at the limit: a 90-character text with a limit of 60
        // becomes its first 57 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }

}
