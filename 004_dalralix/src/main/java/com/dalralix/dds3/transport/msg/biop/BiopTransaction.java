/*
 * Describes one transaction as a ProtocolMessage holding a Long id, the BiopOrderMessage it
 * concerns, a TransactionType, a source name with its Long id, and free text. Equality, hashing
 * and text output reach into the nested order through its own equals, hashCode and objectToString.
 * How a transaction compares or hashes therefore also depends on the state of that order object.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerBiopTransaction, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerBiopTransaction.class)
public class BiopTransaction extends ProtocolMessage {

    private static final long serialVersionUID = 110000003689501703L;

    private Long id;
    /**
     * Held by reference: the same order object is shared with whoever set it and whoever reads it
     * back through getOrder.
     */
    private BiopOrderMessage order;
    private TransactionType changeType;
    private String source;
    private Long sourceId;
    private String description;

    public BiopTransaction() {
    }

    /**
     * Copies references only. The new transaction and the source share one order object, while the
     * Long and String fields are immutable and cannot be changed through either message.
     */
    public BiopTransaction(BiopTransaction object) {
        super(object);
        this.id = object.id;
        this.order = object.order;
        this.changeType = object.changeType;
        this.source = object.source;
        this.sourceId = object.sourceId;
        this.description = object.description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BiopOrderMessage getOrder() {
        return order;
    }

    public void setOrder(BiopOrderMessage order) {
        this.order = order;
    }

    public TransactionType getChangeType() {
        return changeType;
    }

    public void setChangeType(TransactionType changeType) {
        this.changeType = changeType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiopTransaction)) return false;
        if (!super.equals(o)) return false;

        BiopTransaction that = (BiopTransaction) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Delegates to the order's own equals, so whether two distinct order objects match is
        // decided by BiopOrderMessage.
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        if (changeType != null ? !changeType.equals(that.changeType) : that.changeType != null) return false;
        // String.equals is case-sensitive, so sources that differ only in letter case make the
        // messages unequal.
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        if (sourceId != null ? !sourceId.equals(that.sourceId) : that.sourceId != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a parent hash of 1 and id 2 the value becomes 31 * 1 + 2 = 33, then 33 *
        // 31 plus the order's hash, and so on. Null fields add 0.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (changeType != null ? changeType.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (sourceId != null ? sourceId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopTransaction(");
        // Null fields are skipped and later fields carry a leading comma. The parent's text is
        // always added last, after ",super=".
        if (id != null) {
            sb.append("id"); sb.append("="); sb.append(objectToString(id));
        }
        if (order != null) {
            sb.append(","); sb.append("order"); sb.append("="); sb.append(objectToString(order));
        }
        if (changeType != null) {
            sb.append(","); sb.append("changeType"); sb.append("="); sb.append(objectToString(changeType));
        }
        if (source != null) {
            sb.append(","); sb.append("source"); sb.append("="); sb.append(objectToString(source));
        }
        if (sourceId != null) {
            sb.append(","); sb.append("sourceId"); sb.append("="); sb.append(objectToString(sourceId));
        }
        if (description != null) {
            sb.append(","); sb.append("description"); sb.append("="); sb.append(objectToString(description));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
