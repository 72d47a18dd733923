/*
 * Holds one set of monitoring delta values (source, entity and state identifiers, two Long time
 * values and three Long counts) on top of the fields that ProtocolMessage supplies. Every field is
 * a nullable reference set through plain accessors, and the copy constructor duplicates an
 * instance field by field. equals and hashCode cover the nine local fields plus whatever the
 * superclass compares, and they use the same fields in the same order, so they stay consistent.
 * toString renders the non-null fields and the inherited request fields, and toString(int) builds
 * the same text under a character budget and cuts it to the requested size with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Delta value that records information from previous monitoring data frame to current one.
 * 
 */
@DirectHandler(DirectInvocationHandlerDeltaMessage.class)
public class DeltaMessage
    extends ProtocolMessage
{
    /**
     * The fixed serialVersionUID keeps Java serialization of this class stable; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = 110999999352896706L;

    /**
     * All nine fields are reference types, so null means "not set": equals treats two nulls as
     * equal, hashCode counts null as 0, and both toString methods skip null fields entirely.
     */
    private String tag;
    private String monSourceId;
    private String monEntityId;
    private String monEntityState;
    private Long monStartDateTime;
    private Long monRecDateTime;
    private Long deltaInput;
    private Long deltaOutput;
    private Long deltaSubComponent;

    /**
     * The no-argument constructor leaves every local field null, for instances that are created
     * empty and then filled through the setters.
     */
    public DeltaMessage() {
    }

    /**
     * The superclass constructor receives the source first, then each local reference is shared
     * with it; String and Long are immutable, so later setter calls on either object never change
     * the other. A null argument ends in NullPointerException.
     */
    public DeltaMessage(DeltaMessage object) {
        super(object);
        this.tag = object.tag;
        this.monSourceId = object.monSourceId;
        this.monEntityId = object.monEntityId;
        this.monEntityState = object.monEntityState;
        this.monStartDateTime = object.monStartDateTime;
        this.monRecDateTime = object.monRecDateTime;
        this.deltaInput = object.deltaInput;
        this.deltaOutput = object.deltaOutput;
        this.deltaSubComponent = object.deltaSubComponent;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Data source name.
     * 
     */
    public String getMonSourceId() {
        return monSourceId;
    }

    public void setMonSourceId(String monSourceId) {
        this.monSourceId = monSourceId;
    }

    /**
     * Monitored entity name.
     * 
     */
    public String getMonEntityId() {
        return monEntityId;
    }

    public void setMonEntityId(String monEntityId) {
        this.monEntityId = monEntityId;
    }

    /**
     * Monitored entity state name.
     * 
     */
    public String getMonEntityState() {
        return monEntityState;
    }

    public void setMonEntityState(String monEntityState) {
        this.monEntityState = monEntityState;
    }

    /**
     * Overall session start time.
     * 
     */
    public Long getMonStartDateTime() {
        return monStartDateTime;
    }

    public void setMonStartDateTime(Long monStartDateTime) {
        this.monStartDateTime = monStartDateTime;
    }

    /**
     * Overall session end time.
     * 
     */
    public Long getMonRecDateTime() {
        return monRecDateTime;
    }

    public void setMonRecDateTime(Long monRecDateTime) {
        this.monRecDateTime = monRecDateTime;
    }

    /**
     * Count of received messages between monitored entity states.
     * 
     */
    public Long getDeltaInput() {
        return deltaInput;
    }

    public void setDeltaInput(Long deltaInput) {
        this.deltaInput = deltaInput;
    }

    /**
     * Count of sent messages between monitored entity states.
     * 
     */
    public Long getDeltaOutput() {
        return deltaOutput;
    }

    public void setDeltaOutput(Long deltaOutput) {
        this.deltaOutput = deltaOutput;
    }

    /**
     * Count of subcomponent messages between monitored entity state.
     * 
     */
    public Long getDeltaSubComponent() {
        return deltaSubComponent;
    }

    public void setDeltaSubComponent(Long deltaSubComponent) {
        this.deltaSubComponent = deltaSubComponent;
    }

    /**
     * Value equality checks identity first, then type and superclass state, then the nine fields
     * in declaration order, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this uses instanceof rather than getClass(), a subclass instance can equal a
        // DeltaMessage when all compared fields match; a null o fails here.
        if (!(o instanceof DeltaMessage)) {
            return false;
        }
        // Superclass fields are checked before the local ones, so two messages with equal deltas
        // but different inherited fields are unequal.
        if (!super.equals(o)) {
            return false;
        }
        DeltaMessage that = ((DeltaMessage) o);
        // Each field uses the same null-safe pattern: both null is a match, exactly one null is a
        // mismatch, and otherwise equals() decides; for example, tag null against tag "" returns
        // false.
        if (tag!= null) {
            if (that.tag!= null) {
                if (!tag.equals(that.tag)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.tag!= null) {
                return false;
            }
        }
        if (monSourceId!= null) {
            if (that.monSourceId!= null) {
                if (!monSourceId.equals(that.monSourceId)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.monSourceId!= null) {
                return false;
            }
        }
        if (monEntityId!= null) {
            if (that.monEntityId!= null) {
                if (!monEntityId.equals(that.monEntityId)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.monEntityId!= null) {
                return false;
            }
        }
        if (monEntityState!= null) {
            if (that.monEntityState!= null) {
                if (!monEntityState.equals(that.monEntityState)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.monEntityState!= null) {
                return false;
            }
        }
        if (monStartDateTime!= null) {
            if (that.monStartDateTime!= null) {
                // Long.equals compares numeric values, not boxed identity, so two separately boxed
                // 1000L values match.
                if (!monStartDateTime.equals(that.monStartDateTime)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.monStartDateTime!= null) {
                return false;
            }
        }
        if (monRecDateTime!= null) {
            if (that.monRecDateTime!= null) {
                if (!monRecDateTime.equals(that.monRecDateTime)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.monRecDateTime!= null) {
                return false;
            }
        }
        if (deltaInput!= null) {
            if (that.deltaInput!= null) {
                if (!deltaInput.equals(that.deltaInput)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.deltaInput!= null) {
                return false;
            }
        }
        if (deltaOutput!= null) {
            if (that.deltaOutput!= null) {
                if (!deltaOutput.equals(that.deltaOutput)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.deltaOutput!= null) {
                return false;
            }
        }
        if (deltaSubComponent!= null) {
            if (that.deltaSubComponent!= null) {
                if (!deltaSubComponent.equals(that.deltaSubComponent)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.deltaSubComponent!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the superclass hash and the nine fields together with the 31 multiplier, in the same
     * order equals checks them, so equal messages get equal hashes.
     */
    @Override
    public int hashCode() {
        final  int prime = 31;
        int result = super.hashCode();
        // A null field adds 0. With all nine fields null, the result is super.hashCode() times 31
        // to the ninth power, wrapping on int overflow.
        result = prime*result+ (tag!= null?tag.hashCode(): 0);
        result = prime*result+ (monSourceId!= null?monSourceId.hashCode(): 0);
        result = prime*result+ (monEntityId!= null?monEntityId.hashCode(): 0);
        result = prime*result+ (monEntityState!= null?monEntityState.hashCode(): 0);
        result = prime*result+ (monStartDateTime!= null?monStartDateTime.hashCode(): 0);
        result = prime*result+ (monRecDateTime!= null?monRecDateTime.hashCode(): 0);
        result = prime*result+ (deltaInput!= null?deltaInput.hashCode(): 0);
        result = prime*result+ (deltaOutput!= null?deltaOutput.hashCode(): 0);
        result = prime*result+ (deltaSubComponent!= null?deltaSubComponent.hashCode(): 0);
        return result;
    }

    /**
     * Full rendering with no length cap: local fields come first, then the inherited request
     * fields read through their getters, each written as name=value through objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeltaMessage(");
        // tag is the only field written without a preceding comma; every later non-null field is
        // prefixed by ",".
        if (tag!= null) {
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(tag));
        }
        if (monSourceId!= null) {
            sb.append(",");
            sb.append("monSourceId");
            sb.append("=");
            sb.append(objectToString(monSourceId));
        }
        if (monEntityId!= null) {
            sb.append(",");
            sb.append("monEntityId");
            sb.append("=");
            sb.append(objectToString(monEntityId));
        }
        if (monEntityState!= null) {
            sb.append(",");
            sb.append("monEntityState");
            sb.append("=");
            sb.append(objectToString(monEntityState));
        }
        if (monStartDateTime!= null) {
            sb.append(",");
            sb.append("monStartDateTime");
            sb.append("=");
            sb.append(objectToString(monStartDateTime));
        }
        if (monRecDateTime!= null) {
            sb.append(",");
            sb.append("monRecDateTime");
            sb.append("=");
            sb.append(objectToString(monRecDateTime));
        }
        if (deltaInput!= null) {
            sb.append(",");
            sb.append("deltaInput");
            sb.append("=");
            sb.append(objectToString(deltaInput));
        }
        if (deltaOutput!= null) {
            sb.append(",");
            sb.append("deltaOutput");
            sb.append("=");
            sb.append(objectToString(deltaOutput));
        }
        if (deltaSubComponent!= null) {
            sb.append(",");
            sb.append("deltaSubComponent");
            sb.append("=");
            sb.append(objectToString(deltaSubComponent));
        }
        // These values come from inherited getters, so they appear in the output even though this
        // class declares none of them.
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
        // ")>" closes the rendering; an instance whose fields are all null prints
        // "<DeltaMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Length-bounded rendering: length is a running budget that shrinks by every fixed piece
     * appended, and the remainder is passed to objectToString as the room left for each value. If
     * the finished text overruns, it is cut to originalLength.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns the empty string, which keeps originalLength - 3 at least
        // 1 for the truncation at the end.
        if (length<= 3) {
            return "";
        }
        {
            // The budget starts one above the request. For a request of 40: 41 minus 14 for
            // "<DeltaMessage(" leaves 27, and minus 4 for "tag=" leaves 23 as the cap handed to
            // objectToString for the tag value.
            length += 1;
        }
        StringBuilder sb = new StringBuilder();
        String str = "<DeltaMessage(";
        sb.append(str);
        {
            // Deducting str.length() rather than a constant keeps the budget exact if the prefix
            // literal changes.
            length -= str.length();
        }
        if (tag!= null) {
            sb.append("tag");
            sb.append("=");
            {
                // 4 is the length of "tag=": three name characters plus the "=".
                length -= 4;
            }
            str = objectToString(tag, length);
            sb.append(str);
            {
                // Deducting the length objectToString actually returned, not the cap, carries any
                // unused room forward to later fields.
                length -= str.length();
            }
        }
        if (monSourceId!= null) {
            sb.append(",");
            {
                // Every field after tag costs one more character for its comma, deducted
                // separately from the label.
                length -= 1;
            }
            sb.append("monSourceId");
            sb.append("=");
            {
                // 12 is "monSourceId" (11 characters) plus "="; each later label deducts its name
                // length plus one in the same way, so renaming a field means changing its constant
                // too.
                length -= 12;
            }
            str = objectToString(monSourceId, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (monEntityId!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("monEntityId");
            sb.append("=");
            {
                length -= 12;
            }
            str = objectToString(monEntityId, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (monEntityState!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("monEntityState");
            sb.append("=");
            {
                length -= 15;
            }
            str = objectToString(monEntityState, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (monStartDateTime!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("monStartDateTime");
            sb.append("=");
            {
                length -= 17;
            }
            str = objectToString(monStartDateTime, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (monRecDateTime!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("monRecDateTime");
            sb.append("=");
            {
                length -= 15;
            }
            str = objectToString(monRecDateTime, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (deltaInput!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("deltaInput");
            sb.append("=");
            {
                length -= 11;
            }
            str = objectToString(deltaInput, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (deltaOutput!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("deltaOutput");
            sb.append("=");
            {
                length -= 12;
            }
            str = objectToString(deltaOutput, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (deltaSubComponent!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("deltaSubComponent");
            sb.append("=");
            {
                length -= 18;
            }
            str = objectToString(deltaSubComponent, length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        // Inherited fields share the budget with the local ones, so late fields such as counter
        // can get a small or negative cap when earlier values were long; the final cut still
        // bounds the result.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("synchRequestId");
            sb.append("=");
            {
                length -= 15;
            }
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getUserId()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("userId");
            sb.append("=");
            {
                length -= 7;
            }
            str = objectToString(getUserId(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getRequestId()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("requestId");
            sb.append("=");
            {
                length -= 10;
            }
            str = objectToString(getRequestId(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("accountLoginId");
            sb.append("=");
            {
                length -= 15;
            }
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("sourceNode");
            sb.append("=");
            {
                length -= 11;
            }
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("sourceServiceType");
            sb.append("=");
            {
                length -= 18;
            }
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("timestamp");
            sb.append("=");
            {
                length -= 10;
            }
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        if (getCounter()!= null) {
            sb.append(",");
            {
                length -= 1;
            }
            sb.append("counter");
            sb.append("=");
            {
                length -= 8;
            }
            str = objectToString(getCounter(), length);
            sb.append(str);
            {
                length -= str.length();
            }
        }
        sb.append(")>");
        {
            length -= 2;
        }
        // The check uses the builder's real length rather than the budget, so a miscount in the
        // budget arithmetic cannot let the text exceed originalLength.
        if (sb.length()> originalLength) {
            // Truncation keeps originalLength - 3 characters and adds "...", so the result is
            // exactly originalLength long; for example, a 50-character rendering with a request of
            // 20 keeps 17 characters plus the three dots.
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
