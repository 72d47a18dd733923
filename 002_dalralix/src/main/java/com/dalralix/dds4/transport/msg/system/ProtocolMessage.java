/*
 * Holds the eight header fields that the message subclasses here inherit, all as nullable Long or
 * String values. Subclasses call this class's copy constructor, equals and hashCode first and then
 * add their own fields, so the header always takes part in their comparisons. toString builds a
 * generic form named after the runtime class; every subclass here except SessionProtocolMessage
 * replaces it with its own field list, while SessionProtocolMessage builds on it.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;

/**
 * Base of all transport messages: the header fields every message carries. Handlers list these
 * fields under the same ids in every message (synchRequestId -29489, userId -31160, requestId
 * 17261, accountLoginId 9208, sourceNode 15729, sourceServiceType -23478, timestamp -28332,
 * counter -23568).
 */
public class ProtocolMessage extends BinaryProtocolMessage {

    /**
     * Serialization checks this value on reading; it must stay fixed for stored instances to load.
     */
    private static final long serialVersionUID = 100000000000000001L;

    /**
     * All header fields are wrappers or Strings, so an unset field stays null and is left out of
     * toString.
     */
    private Long synchRequestId;
    private String userId;
    private String requestId;
    private String accountLoginId;
    private String sourceNode;
    private String sourceServiceType;
    private Long timestamp;
    private Long counter;

    public ProtocolMessage() {
    }

    /**
     * Assigns each field from the source; Long and String are immutable, so the copy shares no
     * changeable state through these fields.
     */
    public ProtocolMessage(ProtocolMessage object) {
        super(object);
        this.synchRequestId = object.synchRequestId;
        this.userId = object.userId;
        this.requestId = object.requestId;
        this.accountLoginId = object.accountLoginId;
        this.sourceNode = object.sourceNode;
        this.sourceServiceType = object.sourceServiceType;
        this.timestamp = object.timestamp;
        this.counter = object.counter;
    }

    public Long getSynchRequestId() {
        return synchRequestId;
    }

    public void setSynchRequestId(Long synchRequestId) {
        this.synchRequestId = synchRequestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAccountLoginId() {
        return accountLoginId;
    }

    public void setAccountLoginId(String accountLoginId) {
        this.accountLoginId = accountLoginId;
    }

    public String getSourceNode() {
        return sourceNode;
    }

    public void setSourceNode(String sourceNode) {
        this.sourceNode = sourceNode;
    }

    public String getSourceServiceType() {
        return sourceServiceType;
    }

    public void setSourceServiceType(String sourceServiceType) {
        this.sourceServiceType = sourceServiceType;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getCounter() {
        return counter;
    }

    public void setCounter(Long counter) {
        this.counter = counter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance passes this instanceof check, and BinaryProtocolMessage's equals is
        // not called, so at this level only the eight header fields decide equality.
        if (!(o instanceof ProtocolMessage)) return false;

        ProtocolMessage that = (ProtocolMessage) o;

        // Each field is compared null-safely: both null counts as equal, one null does not.
        if (synchRequestId != null ? !synchRequestId.equals(that.synchRequestId) : that.synchRequestId != null) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (requestId != null ? !requestId.equals(that.requestId) : that.requestId != null) return false;
        if (accountLoginId != null ? !accountLoginId.equals(that.accountLoginId) : that.accountLoginId != null) return false;
        if (sourceNode != null ? !sourceNode.equals(that.sourceNode) : that.sourceNode != null) return false;
        if (sourceServiceType != null ? !sourceServiceType.equals(that.sourceServiceType) : that.sourceServiceType != null) return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) return false;
        if (counter != null ? !counter.equals(that.counter) : that.counter != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash rather than a parent hash; every later step
        // multiplies by 31 and adds the next hash, with int overflow wrapping. With only counter
        // set to 7 the result is 7; with only synchRequestId set, its hash ends up multiplied by
        // 31 seven times.
        int result = synchRequestId != null ? synchRequestId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        result = 31 * result + (accountLoginId != null ? accountLoginId.hashCode() : 0);
        result = 31 * result + (sourceNode != null ? sourceNode.hashCode() : 0);
        result = 31 * result + (sourceServiceType != null ? sourceServiceType.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (counter != null ? counter.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getSimpleName reports the runtime class, so a subclass that keeps this method still
        // shows its own name.
        sb.append("<").append(getClass().getSimpleName()).append("(");
        // Each set field is written with a trailing comma, which is trimmed once at the end.
        if (synchRequestId != null) sb.append("synchRequestId=").append(objectToString(synchRequestId)).append(",");
        if (userId != null) sb.append("userId=").append(objectToString(userId)).append(",");
        if (requestId != null) sb.append("requestId=").append(objectToString(requestId)).append(",");
        if (accountLoginId != null) sb.append("accountLoginId=").append(objectToString(accountLoginId)).append(",");
        if (sourceNode != null) sb.append("sourceNode=").append(objectToString(sourceNode)).append(",");
        if (sourceServiceType != null) sb.append("sourceServiceType=").append(objectToString(sourceServiceType)).append(",");
        if (timestamp != null) sb.append("timestamp=").append(objectToString(timestamp)).append(",");
        if (counter != null) sb.append("counter=").append(objectToString(counter)).append(",");
        // Drops the last trailing comma; when no field was set the last character is the opening
        // parenthesis and nothing is removed, giving for example <ProtocolMessage()>.
        if (sb.charAt(sb.length() - 1) == ',') sb.setLength(sb.length() - 1);
        sb.append(")>");
        return sb.toString();
    }
}
