/*
 * Holds a set of transaction identifiers, routing strings, a settlement number and a millisecond
 * timestamp, on top of the fields inherited from ProtocolMessage. Instances are filled through the
 * setters or cloned with the copy constructor, which lets the parent copy its part first and then
 * copies each own field. equals and hashCode both start from the parent's result and then take in
 * every own field in the same order, so the two stay consistent when a field is added to one and
 * not forgotten in the other. The two toString forms write the same field list, own fields first
 * and then the parent's getters; the second works within a character budget.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAbstractTransaction.class)
public class AbstractTransaction extends ProtocolMessage {


    
    /**
     * Fixed serialization version; if the type is serialized, changing it makes previously written
     * instances of this class fail to read back.
     */
    private static final long serialVersionUID = 111000002019690879L;

    /**
     * Like the other String fields, prod and prodt may be null; equals compares them with
     * String.equals and both toString forms leave them out when null.
     */
    private String prod;

    private String prodt;

    /**
     * Only the reference is held; the copy constructor makes the copy and the source point at the
     * same MessageObject instance.
     */
    private MessageObject msgCode;

    private String initiatorId;

    /**
     * Primitive, so it is 0 until set, can never be null, is compared with != in equals and is
     * written by both toString forms even when 0.
     */
    private long settlementId;

    /**
     * Boxed, unlike settlementId, so "not set" is null; equals compares it with Long.equals, which
     * matches two distinct Long objects holding the same value.
     */
    private Long transactionId;

    private String managerId;

    private String receiptBy;

    private String executionNode;

    /**
     * Set to the wall-clock time of construction; because equals compares it, two instances built
     * separately with identical other fields are usually unequal unless this is copied or set
     * explicitly.
     */
    private long transactionTime = System.currentTimeMillis();

    private String debugMsg;

    /**
     * Leaves every reference field null, settlementId at 0 and transactionTime at the moment of
     * construction.
     */
    public AbstractTransaction() {
    }

    /**
     * Calls the parent copy constructor first so the inherited fields come across, then assigns
     * each own field; the copied transactionTime replaces the one just taken at construction. A
     * null argument ends in an exception no later than the read of object.prod.
     */
    public AbstractTransaction(AbstractTransaction object) {
        super(object);
        this.prod = object.prod;
        this.prodt = object.prodt;
        this.msgCode = object.msgCode;
        this.initiatorId = object.initiatorId;
        this.settlementId = object.settlementId;
        this.transactionId = object.transactionId;
        this.managerId = object.managerId;
        this.receiptBy = object.receiptBy;
        this.executionNode = object.executionNode;
        this.transactionTime = object.transactionTime;
        this.debugMsg = object.debugMsg;
    }

    public String getProd() {
        return prod;
    }

    

    public void setProd(String value) {
        this.prod = value;
    }

    

    public String getProdt() {
        return prodt;
    }

    

    public void setProdt(String value) {
        this.prodt = value;
    }

    

    public MessageObject getMsgCode() {
        return msgCode;
    }

    

    public void setMsgCode(MessageObject value) {
        this.msgCode = value;
    }

    

    public String getInitiatorId() {
        return initiatorId;
    }

    

    public void setInitiatorId(String value) {
        this.initiatorId = value;
    }

    

    public long getSettlementId() {
        return settlementId;
    }

    

    public void setSettlementId(long value) {
        this.settlementId = value;
    }

    

    public Long getTransactionId() {
        return transactionId;
    }

    

    public void setTransactionId(Long value) {
        this.transactionId = value;
    }

    

    public String getManagerId() {
        return managerId;
    }

    

    public void setManagerId(String value) {
        this.managerId = value;
    }

    

    public String getReceiptBy() {
        return receiptBy;
    }

    

    public void setReceiptBy(String value) {
        this.receiptBy = value;
    }

    

    public String getExecutionNode() {
        return executionNode;
    }

    

    public void setExecutionNode(String value) {
        this.executionNode = value;
    }

    

    public long getTransactionTime() {
        return transactionTime;
    }

    

    /**
     * Overwrites the construction time; needed when an instance must compare equal to another
     * built at a different moment.
     */
    public void setTransactionTime(long value) {
        this.transactionTime = value;
    }

    

    public String getDebugMsg() {
        return debugMsg;
    }

    

    public void setDebugMsg(String value) {
        this.debugMsg = value;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: an object is always equal to itself without comparing fields.
        if (this == o) {
            return true;
        }
        // instanceof also yields false for null, so equals(null) returns false; subclasses of this
        // type pass this check.
        if (!(o instanceof AbstractTransaction)) {
            return false;
        }
        // Parent fields are compared before any own field, so two messages differing only in
        // inherited data are unequal.
        if (!super.equals(o)) {
            return false;
        }
        AbstractTransaction that = (AbstractTransaction) o;
        // Null-safe pattern used for every reference field: a non-null field delegates to its
        // equals, a null field matches only a null field on the other side.
        if (this.prod != null ? (!this.prod.equals(that.prod)) : (that.prod != null)) {
            return false;
        }
        if (this.prodt != null ? (!this.prodt.equals(that.prodt)) : (that.prodt != null)) {
            return false;
        }
        if (this.msgCode != null ? (!this.msgCode.equals(that.msgCode)) : (that.msgCode != null)) {
            return false;
        }
        if (this.initiatorId != null ? (!this.initiatorId.equals(that.initiatorId)) : (that.initiatorId != null)) {
            return false;
        }
        // Primitive comparison; 0 on both sides counts as equal.
        if (this.settlementId != that.settlementId) {
            return false;
        }
        if (this.transactionId != null ? (!this.transactionId.equals(that.transactionId)) : (that.transactionId!= null)) {
            return false;
        }
        if (this.managerId != null ? (!this.managerId.equals(that.managerId)) : (that.managerId != null)) {
            return false;
        }
        if (this.receiptBy != null ? (!this.receiptBy.equals(that.receiptBy)) : (that.receiptBy != null)) {
            return false;
        }
        if (this.executionNode != null ? (!this.executionNode.equals(that.executionNode)) : (that.executionNode != null)) {
            return false;
        }
        // Requires the exact same millisecond value, so a difference of 1 ms makes the messages
        // unequal.
        if (this.transactionTime != that.transactionTime) {
            return false;
        }
        if (this.debugMsg != null ? (!this.debugMsg.equals(that.debugMsg)) : (that.debugMsg!= null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the parent's hash so inherited fields contribute, mirroring the super.equals
        // call in equals.
        int result = super.hashCode();
        // A null field contributes 0; each step multiplies the running result by 31 before adding,
        // so field order changes the result.
        result = prime * result + ((this.prod == null)? 0 : this.prod.hashCode());
        result = prime * result + ((this.prodt == null)? 0 : this.prodt.hashCode());
        result = prime * result + ((this.msgCode == null)? 0 : this.msgCode.hashCode());
        result = prime * result + ((this.initiatorId == null)? 0 : this.initiatorId.hashCode());
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves, the same as
        // Long.hashCode; for example 0x0000000100000005 gives 1 XOR 5 = 4.
        result = prime * result + ((int)(this.settlementId ^ (this.settlementId >>> 32)));
        result = prime * result + ((this.transactionId == null)? 0 : this.transactionId.hashCode());
        result = prime * result + ((this.managerId == null)? 0 : this.managerId.hashCode());
        result = prime * result + ((this.receiptBy == null)? 0 : this.receiptBy.hashCode());
        result = prime * result + ((this.executionNode == null)? 0 : this.executionNode.hashCode());
        result = prime * result + ((int)(this.transactionTime ^ (this.transactionTime >>> 32)));
        result = prime * result + ((this.debugMsg == null)? 0 : this.debugMsg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text of the form <AbstractTransaction(prod=…,prodt=…,settlementId=…)>; each own
        // reference field is written only when non-null and, except prod, preceded by a comma.
        sb.append("<AbstractTransaction(");
        if (this.prod!= null) {
            sb.append("prod");
            sb.append("=");
            sb.append(objectToString(this.prod));
        }
        if (this.prodt!= null) {
            sb.append(",");
            sb.append("prodt");
            sb.append("=");
            sb.append(objectToString(this.prodt));
        }
        if (this.msgCode!= null) {
            sb.append(",");
            sb.append("msgCode");
            sb.append("=");
            sb.append(objectToString(this.msgCode));
        }
        if (this.initiatorId!= null) {
            sb.append(",");
            sb.append("initiatorId");
            sb.append("=");
            sb.append(objectToString(this.initiatorId));
        }
        // settlementId is written unconditionally since a primitive has no null state.
        sb.append(",");
        sb.append("settlementId");
        sb.append("=");
        sb.append(objectToString(this.settlementId));
        if (this.transactionId!= null) {
            sb.append(",");
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.transactionId));
        }
        if (this.managerId!= null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(this.managerId));
        }
        if (this.receiptBy!= null) {
            sb.append(",");
            sb.append("receiptBy");
            sb.append("=");
            sb.append(objectToString(this.receiptBy));
        }
        if (this.executionNode!= null) {
            sb.append(",");
            sb.append("executionNode");
            sb.append("=");
            sb.append(objectToString(this.executionNode));
        }
        // transactionTime is also primitive and written unconditionally, between executionNode and
        // debugMsg.
        sb.append(",");
        sb.append("transactionTime");
        sb.append("=");
        sb.append(objectToString(this.transactionTime));
        if (this.debugMsg!= null) {
            sb.append(",");
            sb.append("debugMsg");
            sb.append("=");
            sb.append(objectToString(this.debugMsg));
        }

        // Inherited values are read through the parent's getters and follow the same
        // skip-when-null rule as the own fields.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        final int originalLength = length;
        // With 3 or fewer characters there is no room for anything besides the "..." marker, so
        // the result is empty.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractTransaction(";
        sb.append(str);
        // Subtracts the 21 characters of the header "<AbstractTransaction(" from the budget.
        length -= str.length();
        if (this.prod!= null) {
            sb.append("prod");
            sb.append("=");
            // Each constant equals the length of the field name plus "="; "prod=" is 5 characters.
            // A renamed field needs its constant changed too, or the budget passed to later values
            // drifts.
            length -= 5;
            str = objectToString(this.prod, length);
            sb.append(str);
            // The budget shrinks by what the value actually produced, so each later field receives
            // only what is left.
            length -= str.length();
        }
        if (this.prodt!= null) {
            sb.append(",");
            length -= 1;
            sb.append("prodt");
            sb.append("=");
            length -= 6;
            str = objectToString(this.prodt, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.msgCode!= null) {
            sb.append(",");
            length -= 1;
            sb.append("msgCode");
            sb.append("=");
            length -= 8;
            str = objectToString(this.msgCode, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.initiatorId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("initiatorId");
            sb.append("=");
            length -= 12;
            str = objectToString(this.initiatorId, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("settlementId");
        sb.append("=");
        // "settlementId=" is 13 characters; like the header, this field is charged on every call
        // because it is always written.
        length -= 13;
        str = objectToString(this.settlementId, length);
        sb.append(str);
        length -= str.length();
        if (this.transactionId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("transactionId");
            sb.append("=");
            length -= 14;
            str = objectToString(this.transactionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.managerId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("managerId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.managerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.receiptBy!= null) {
            sb.append(",");
            length -= 1;
            sb.append("receiptBy");
            sb.append("=");
            length -= 10;
            str = objectToString(this.receiptBy, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executionNode!= null) {
            sb.append(",");
            length -= 1;
            sb.append("executionNode");
            sb.append("=");
            length -= 14;
            str = objectToString(this.executionNode, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("transactionTime");
        sb.append("=");
        // "transactionTime=" is 16 characters, charged on every call.
        length -= 16;
        str = objectToString(this.transactionTime, length);
        sb.append(str);
        length -= str.length();
        if (this.debugMsg!= null) {
            sb.append(",");
            length -= 1;
            sb.append("debugMsg");
            sb.append("=");
            length -= 9;
            str = objectToString(this.debugMsg, length);
            sb.append(str);
            length -= str.length();
        }

        // Parent fields use the same accounting; "synchRequestId=" is 15 characters and its comma
        // 1 more.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        // Accounts for the 2-character closing ")>".
        length -= 2;
        // Final hard limit: text longer than originalLength is cut to originalLength - 3
        // characters and "..." is appended, so the result is exactly originalLength long; for 30
        // requested and 58 built, 27 characters are kept plus "...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
