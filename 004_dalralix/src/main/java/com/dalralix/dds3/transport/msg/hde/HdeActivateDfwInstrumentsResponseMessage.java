/*
 * Holds a status, a text message, a destination, an instance string and a set of integer
 * instrument ids, on top of the request id and other fields inherited from ProtocolMessage, and
 * gives value semantics over all of them. The full constructor fills every field through the
 * setters. The copy constructor copies the inherited state through super(object) and takes its own
 * copy of the id set. equals and hashCode each start from the superclass result and then fold in
 * the five local fields with null-safe checks, so the two stay consistent. Both toString forms
 * list only non-null fields, local ones first and then the inherited ones read through their
 * getters; the int variant tracks a character budget and cuts the result to that length with a
 * trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation names the handler class tied to this message type; renaming either
 * class requires keeping this reference in step.
 */
@DirectHandler(value = DirectInvocationHandlerHdeActivateDfwInstrumentsResponseMessage.class)
public class HdeActivateDfwInstrumentsResponseMessage extends ProtocolMessage {

    /**
     * If instances go through Java serialization, this value must match the one in the stream, so
     * changing it stops instances written with the old value from being read back.
     */
    private static final long serialVersionUID = 111000000213721598L;

    private Status status;
    private String message;
    private HdeDestination destination;
    private String instance;
    /**
     * Starts as an empty set rather than null, so a message built with the protected constructor
     * has an empty set. Elements are Integer, so equality and hashing go by numeric value.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    /**
     * Routes every argument through its setter, including setRequestId inherited from
     * ProtocolMessage; the caller's set is stored as given, so later changes the caller makes to
     * it show up in this message.
     */
    public HdeActivateDfwInstrumentsResponseMessage(String requestId, Status status, String message, HdeDestination destination, String instance, Set<Integer> instrumentIds) {
        super();
        
        setRequestId(requestId);
        setStatus(status);
        setMessage(message);
        setDestination(destination);
        setInstance(instance);
        setInstrumentIds(instrumentIds);
    }
    
    /**
     * Leaves status, message, destination and instance null and instrumentIds as the empty set
     * from its initializer; the fields keep those values until a setter is called.
     */
    protected HdeActivateDfwInstrumentsResponseMessage() {
    }

    /**
     * super(object) copies the inherited fields first; the four single-valued fields are shared by
     * reference, so the copy is only as independent as those objects are.
     */
    public HdeActivateDfwInstrumentsResponseMessage(HdeActivateDfwInstrumentsResponseMessage object) {
        super(object);
        
        status = object.status;
        message = object.message;
        destination = object.destination;
        instance = object.instance;
        
        // A new HashSet is built, so adding or removing ids on one message never affects the
        // other. If the source set is null this branch is skipped and the copy keeps the empty set
        // from the field initializer.
        if (object.instrumentIds != null) {
            instrumentIds = new HashSet<Integer>();
            instrumentIds.addAll(object.instrumentIds);
        }
    }

    
    public Status getStatus() {
        return status;
    }

    
    public void setStatus(Status status) {
        this.status = status;
    }

    
    public String getMessage() {
        return message;
    }

    
    public void setMessage(String message) {
        this.message = message;
    }

    
    public HdeDestination getDestination() {
        return destination;
    }

    
    public void setDestination(HdeDestination destination) {
        this.destination = destination;
    }

    
    public String getInstance() {
        return instance;
    }

    
    public void setInstance(String instance) {
        this.instance = instance;
    }

    
    /**
     * Returns the live set, not a copy: adding or removing ids through it changes this message's
     * equals and hashCode, so it must not be mutated while the message sits in a hashed
     * collection.
     */
    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    
    /**
     * Stores the reference as given; null is accepted, and equals, hashCode and both toString
     * methods treat a null set as absent.
     */
    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    /**
     * The instanceof test, rather than a class comparison, lets a subclass instance pass.
     * super.equals runs before the local fields, so inherited state such as the request id must
     * match too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof HdeActivateDfwInstrumentsResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        HdeActivateDfwInstrumentsResponseMessage that = (HdeActivateDfwInstrumentsResponseMessage) o;

        // Each check is null-safe: two nulls match, a null and a non-null differ, otherwise the
        // field's own equals decides. The id sets compare by content, so {1, 2} equals {2, 1}.
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        if (destination != null ? !destination.equals(that.destination) : that.destination != null)
            return false;
        if (instance != null ? !instance.equals(that.instance) : that.instance != null)
            return false;
        if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, seeded from super.hashCode(), so equal messages
        // hash alike. Each step is result = 31 * result + fieldHash, with 0 for a null field; with
        // instrumentIds = {1, 2} the set hashes to 1 + 2 = 3, the last term added.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        result = prime * result + (destination != null ? destination.hashCode() : 0);
        result = prime * result + (instance != null ? instance.hashCode() : 0);
        result = prime * result + (instrumentIds != null ? instrumentIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each field is written only when non-null. status comes first and has no leading comma,
        // while every later field adds one. The inherited fields follow in a fixed order, each
        // value rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeActivateDfwInstrumentsResponseMessage(");
        if (status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        if (destination != null) {
            sb.append(",");
            sb.append("destination");
            sb.append("=");
            sb.append(objectToString(destination));
        }
        if (instance != null) {
            sb.append(",");
            sb.append("instance");
            sb.append("=");
            sb.append(objectToString(instance));
        }
        if (instrumentIds != null) {
            sb.append(",");
            sb.append("instrumentIds");
            sb.append("=");
            sb.append(objectToString(instrumentIds));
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
     * Builds the same text as toString() but at most length characters long, handing each value
     * the remaining budget through objectToString(value, length).
     */
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less returns an empty string. This also keeps originalLength - 3 at 1
        // or more for the setLength call at the end, which throws on a negative argument.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length; the hard limit is still
        // applied from originalLength at the end.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeActivateDfwInstrumentsResponseMessage(";
        sb.append(str);
        // The header is 42 characters, so a request of 50 leaves 50 + 1 - 42 = 9 for the fields.
        length -= str.length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            // Each field subtracts its name plus one for "=" (here 7 for "status="), and one more
            // for a leading comma, keeping the budget in step with what was appended. With 9 left,
            // a non-null status gets a budget of 2.
            length -= 7;
            str = objectToString(status,length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(message,length);
            sb.append(str);
            length -= str.length();
        }
        if (destination != null) {
            sb.append(",");
            length -= 1;
            sb.append("destination");
            sb.append("=");
            length -= 12;
            str = objectToString(destination,length);
            sb.append(str);
            length -= str.length();
        }
        if (instance != null) {
            sb.append(",");
            length -= 1;
            sb.append("instance");
            sb.append("=");
            length -= 9;
            str = objectToString(instance,length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentIds != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentIds");
            sb.append("=");
            length -= 14;
            str = objectToString(instrumentIds,length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields use the same bookkeeping (15 covers "synchRequestId="). Once
        // earlier values use up the budget it can fall below zero, and it is still passed on as
        // is.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(),length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(),length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The running budget only guides the nested calls; this check enforces the limit. An
        // 80-character result with length 50 is cut to 47 characters and "..." is appended, giving
        // exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }                
}
