/*
 * Holds a protocol message whose own payload is nine nullable fields: four strings, two Long
 * values named as date-times and three Long deltas. These sit on top of the request and source
 * fields inherited from ProtocolMessage. The @DirectHandler annotation pairs the class with
 * DirectInvocationHandlerDeltaMessage, which reads and writes these fields by numeric id through
 * the getters and setters here and builds empty instances with the no-argument constructor. equals
 * and hashCode combine the superclass result with every own field. Both toString methods render
 * each non-null field, own fields first and inherited ones after, and the int variant cuts the
 * text to a requested length.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerDeltaMessage.class)
public class DeltaMessage extends ProtocolMessage {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999352896706L;

    /**
     * Every payload field is a reference type, so null stands for an unset value. equals and
     * hashCode handle null explicitly, and both toString methods leave null fields out of the text
     * entirely.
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
     * Leaves every own field null; DirectInvocationHandlerDeltaMessage.createNewInstance uses this
     * constructor and then fills the fields one at a time through the setters.
     */
    public DeltaMessage() {
    }

    /**
     * The superclass constructor copies its own state first, then each of the nine fields is
     * assigned by reference. Sharing the references is harmless because String and Long are
     * immutable, so a later setter call on either object never changes the other.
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

    

    public String getMonSourceId() {
        return monSourceId;
    }

    public void setMonSourceId(String monSourceId) {
        this.monSourceId = monSourceId;
    }

    

    public String getMonEntityId() {
        return monEntityId;
    }

    public void setMonEntityId(String monEntityId) {
        this.monEntityId = monEntityId;
    }

    

    public String getMonEntityState() {
        return monEntityState;
    }

    public void setMonEntityState(String monEntityState) {
        this.monEntityState = monEntityState;
    }

    

    public Long getMonStartDateTime() {
        return monStartDateTime;
    }

    public void setMonStartDateTime(Long monStartDateTime) {
        this.monStartDateTime = monStartDateTime;
    }

    

    public Long getMonRecDateTime() {
        return monRecDateTime;
    }

    public void setMonRecDateTime(Long monRecDateTime) {
        this.monRecDateTime = monRecDateTime;
    }

    

    /**
     * Like every accessor here, the delta setters store any Long as given, null included, with no
     * range check.
     */
    public Long getDeltaInput() {
        return deltaInput;
    }

    public void setDeltaInput(Long deltaInput) {
        this.deltaInput = deltaInput;
    }

    

    public Long getDeltaOutput() {
        return deltaOutput;
    }

    public void setDeltaOutput(Long deltaOutput) {
        this.deltaOutput = deltaOutput;
    }

    

    public Long getDeltaSubComponent() {
        return deltaSubComponent;
    }

    public void setDeltaSubComponent(Long deltaSubComponent) {
        this.deltaSubComponent = deltaSubComponent;
    }

    

    /**
     * Equal only when o is a DeltaMessage or a subclass (instanceof is used),
     * ProtocolMessage.equals accepts it, and all nine own fields match. Two nulls count as equal,
     * and null against non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof DeltaMessage)) return false;
        if (!super.equals(o)) return false;

        DeltaMessage that = (DeltaMessage) o;

        // Each comparison uses the same null-safe pattern: call equals on this side when it is
        // non-null, otherwise require the other side to be null too; the first mismatch returns
        // false.
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;

        if (monSourceId != null ? !monSourceId.equals(that.monSourceId) : that.monSourceId != null) return false;

        if (monEntityId != null ? !monEntityId.equals(that.monEntityId) : that.monEntityId != null) return false;

        if (monEntityState != null ? !monEntityState.equals(that.monEntityState) : that.monEntityState != null) return false;

        if (monStartDateTime != null ? !monStartDateTime.equals(that.monStartDateTime) : that.monStartDateTime != null) return false;

        if (monRecDateTime != null ? !monRecDateTime.equals(that.monRecDateTime) : that.monRecDateTime != null) return false;

        if (deltaInput != null ? !deltaInput.equals(that.deltaInput) : that.deltaInput != null) return false;

        if (deltaOutput != null ? !deltaOutput.equals(that.deltaOutput) : that.deltaOutput != null) return false;

        if (deltaSubComponent != null ? !deltaSubComponent.equals(that.deltaSubComponent) : that.deltaSubComponent != null) return false;


        return true;
    }

    /**
     * Folds the nine own fields into super.hashCode() in the same order as equals, as 31 * running
     * + fieldHash, with 0 for null, so equal messages always hash alike. Example: with a
     * superclass hash of 1 and only tag set to "a" (hash 97), the first step gives 31 * 1 + 97 =
     * 128, and each later null field multiplies by 31 and adds 0. int overflow simply wraps.
     */
    @Override
    public int hashCode() {


        int _result = super.hashCode();

        _result = 31 * _result + (tag != null ? tag.hashCode() : 0);

        _result = 31 * _result + (monSourceId != null ? monSourceId.hashCode() : 0);

        _result = 31 * _result + (monEntityId != null ? monEntityId.hashCode() : 0);

        _result = 31 * _result + (monEntityState != null ? monEntityState.hashCode() : 0);

        _result = 31 * _result + (monStartDateTime != null ? monStartDateTime.hashCode() : 0);

        _result = 31 * _result + (monRecDateTime != null ? monRecDateTime.hashCode() : 0);

        _result = 31 * _result + (deltaInput != null ? deltaInput.hashCode() : 0);

        _result = 31 * _result + (deltaOutput != null ? deltaOutput.hashCode() : 0);

        _result = 31 * _result + (deltaSubComponent != null ? deltaSubComponent.hashCode() : 0);

        return _result;

    }

    /**
     * Builds "<DeltaMessage(name=value,...)>" from non-null fields only. Own fields come in
     * declaration order, then the inherited ones read through the superclass getters, and each
     * value is rendered by objectToString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<DeltaMessage(");

        // tag is written without a leading comma because it comes first; every later field
        // prepends one.
        if (tag != null) {
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(tag));
        }
        if (monSourceId != null) {
            sb.append(",");
            sb.append("monSourceId");
            sb.append("=");
            sb.append(objectToString(monSourceId));
        }
        if (monEntityId != null) {
            sb.append(",");
            sb.append("monEntityId");
            sb.append("=");
            sb.append(objectToString(monEntityId));
        }
        if (monEntityState != null) {
            sb.append(",");
            sb.append("monEntityState");
            sb.append("=");
            sb.append(objectToString(monEntityState));
        }
        if (monStartDateTime != null) {
            sb.append(",");
            sb.append("monStartDateTime");
            sb.append("=");
            sb.append(objectToString(monStartDateTime));
        }
        if (monRecDateTime != null) {
            sb.append(",");
            sb.append("monRecDateTime");
            sb.append("=");
            sb.append(objectToString(monRecDateTime));
        }
        if (deltaInput != null) {
            sb.append(",");
            sb.append("deltaInput");
            sb.append("=");
            sb.append(objectToString(deltaInput));
        }
        if (deltaOutput != null) {
            sb.append(",");
            sb.append("deltaOutput");
            sb.append("=");
            sb.append(objectToString(deltaOutput));
        }
        if (deltaSubComponent != null) {
            sb.append(",");
            sb.append("deltaSubComponent");
            sb.append("=");
            sb.append(objectToString(deltaSubComponent));
        }
        // Inherited fields follow the own ones; a field added here needs the same entry at the
        // matching place in toString(int) to keep the two outputs alike.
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

        sb.append(")>");

        return sb.toString();
    }

    
    
    /**
     * Builds the same text as toString() while tracking a running budget in length. The budget is
     * reduced by every piece appended, and the remainder is passed to objectToString(value,
     * length) for each value. A final check caps the whole result at the requested length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Three characters or fewer cannot hold even the "..." marker, so the result is empty; for
        // example, toString(3) returns "".
        if (length <= 3) {
            return "";
        }

        length++;

        StringBuilder sb = new StringBuilder();

        String str = "<DeltaMessage(";
        sb.append(str);
        // The prefix "<DeltaMessage(" costs 14 characters, so a call with length 40 leaves a
        // budget of 41 - 14 = 27 at this point.
        length = length - str.length();

        if (tag != null) {
            sb.append("tag");
            sb.append("=");

            // 4 is the length of "tag=". Each later field charges 1 for its comma, then its name
            // length plus 1 for "=", for example 12 for "monSourceId=". After that it charges the
            // length objectToString actually returned.
            length = length - 4;
            str = objectToString(tag, length);
            sb.append(str);

            length = length - str.length();

        }
        if (monSourceId != null) {
            sb.append(",");

            length--;

            sb.append("monSourceId");
            sb.append("=");

            length = length - 12;
            str = objectToString(monSourceId, length);
            sb.append(str);

            length = length - str.length();

        }
        if (monEntityId != null) {
            sb.append(",");

            length--;

            sb.append("monEntityId");
            sb.append("=");

            length = length - 12;
            str = objectToString(monEntityId, length);
            sb.append(str);

            length = length - str.length();

        }
        if (monEntityState != null) {
            sb.append(",");

            length--;

            sb.append("monEntityState");
            sb.append("=");

            length = length - 15;
            str = objectToString(monEntityState, length);
            sb.append(str);

            length = length - str.length();

        }
        if (monStartDateTime != null) {
            sb.append(",");

            length--;

            sb.append("monStartDateTime");
            sb.append("=");

            length = length - 17;
            str = objectToString(monStartDateTime, length);
            sb.append(str);

            length = length - str.length();

        }
        if (monRecDateTime != null) {
            sb.append(",");

            length--;

            sb.append("monRecDateTime");
            sb.append("=");

            length = length - 15;
            str = objectToString(monRecDateTime, length);
            sb.append(str);

            length = length - str.length();

        }
        if (deltaInput != null) {
            sb.append(",");

            length--;

            sb.append("deltaInput");
            sb.append("=");

            length = length - 11;
            str = objectToString(deltaInput, length);
            sb.append(str);

            length = length - str.length();

        }
        if (deltaOutput != null) {
            sb.append(",");

            length--;

            sb.append("deltaOutput");
            sb.append("=");

            length = length - 12;
            str = objectToString(deltaOutput, length);
            sb.append(str);

            length = length - str.length();

        }
        if (deltaSubComponent != null) {
            sb.append(",");

            length--;

            sb.append("deltaSubComponent");
            sb.append("=");

            length = length - 18;
            str = objectToString(deltaSubComponent, length);
            sb.append(str);

            length = length - str.length();

        }
        if (getSynchRequestId() != null) {
            sb.append(",");

            length--;

            sb.append("synchRequestId");
            sb.append("=");

            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getUserId() != null) {
            sb.append(",");

            length--;

            sb.append("userId");
            sb.append("=");

            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getRequestId() != null) {
            sb.append(",");

            length--;

            sb.append("requestId");
            sb.append("=");

            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getAccountLoginId() != null) {
            sb.append(",");

            length--;

            sb.append("accountLoginId");
            sb.append("=");

            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getSourceNode() != null) {
            sb.append(",");

            length--;

            sb.append("sourceNode");
            sb.append("=");

            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getSourceServiceType() != null) {
            sb.append(",");

            length--;

            sb.append("sourceServiceType");
            sb.append("=");

            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);

            length = length - str.length();

        }
        if (getTimestamp() != null) {
            sb.append(",");

            length--;

            sb.append("timestamp");
            sb.append("=");

            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);

            length = length - str.length();

        }



        // The closing ")>" is always appended; the check below measures the builder itself, not
        // the running budget.
        sb.append(")>");

        length = length - 2;

        // The budget only guides how values are rendered; this check is what enforces the limit.
        // Text longer than originalLength is cut to originalLength - 3 characters and "..." is
        // added, giving exactly originalLength characters. Example: toString(10) always yields
        // "<DeltaM..." because the 14-character prefix alone exceeds 10.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
