/*
 * Builds the reply to an instrument activation request as a message. It carries a status, a text
 * message and the set of integer instrument ids, on top of the header fields inherited from
 * ProtocolMessage. The main constructor and setters hold each value by reference. The copy
 * constructor gives the copy its own id set but shares the status and message objects. Equality,
 * hashing and both toString forms cover the three fields in the order status, message, ids,
 * followed by the inherited fields.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeActivateApiInstrumentsResponseMessage.class)
public class HdeActivateApiInstrumentsResponseMessage extends ProtocolMessage {
    private static final long serialVersionUID = 110999999304324003L;

    /**
     * The status and message fields have no initializer, so they stay null until set. A null value
     * is left out of both toString forms and adds 0 to the hash.
     */
    private Status status;

    private String message;

    /**
     * Starts as an empty set, so the no-argument constructor leaves it empty, and so does copying
     * from a source whose set is null. A null passed to the setter or the main constructor
     * replaces it.
     */
    private Set<Integer> instrumentIds = new HashSet();

    /**
     * Every argument goes through its setter, so the caller's set is kept by reference and later
     * changes to it show in this response.
     */
    public HdeActivateApiInstrumentsResponseMessage(String requestId, Status status, String message, Set<Integer> instrumentIds) {
        setRequestId(requestId);
        setStatus(status);
        setMessage(message);
        setInstrumentIds(instrumentIds);
    }

    protected HdeActivateApiInstrumentsResponseMessage() {
    }

    /**
     * Only the id set gets a new container. The status and message are assigned as references, so
     * both messages point at the same objects.
     */
    public HdeActivateApiInstrumentsResponseMessage(HdeActivateApiInstrumentsResponseMessage object) {
        super(object);
        this.status = object.status;
        this.message = object.message;
        if (object.instrumentIds != null) {
            this.instrumentIds = new HashSet();
            this.instrumentIds.addAll(object.instrumentIds);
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

    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    @Override
    public boolean equals (Object o){
        if (this == o) return true;
        if (!(o instanceof HdeActivateApiInstrumentsResponseMessage)) return false;
        if (!super.equals(o)) return false;

        HdeActivateApiInstrumentsResponseMessage that = (HdeActivateApiInstrumentsResponseMessage) o;

        // Each field is compared null-safely: two nulls match, a null and a non-null differ, and
        // otherwise the field type's own equals decides. The id set matches on contents regardless
        // of iteration order.
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null) return false;

        return true;
    }

    @Override
    public int hashCode (){
        final int prime = 31;
        int result = super.hashCode();
        // The hash is built left to right, so field order matters. With inherited hash h, status
        // hash s, message hash m and ids {1, 2} (hash 3), the result is 31 * (31 * (31 * h + s) +
        // m) + 3.
        result = prime * result + ((status != null) ? status.hashCode() : 0);
        result = prime * result + ((message != null) ? message.hashCode() : 0);
        result = prime * result + ((instrumentIds != null) ? instrumentIds.hashCode() : 0);
        return result;
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeActivateApiInstrumentsResponseMessage(");
        // Status is written first with no comma. Every later field that is not null gets a comma
        // before its name=value. The inherited fields come last, through their getters.
        if(status !=null){sb.append("status");sb.append("=");sb.append(objectToString(status));}
        if(message !=null){sb.append(",");sb.append("message");sb.append("=");sb.append(objectToString(message));}
        if(instrumentIds !=null){sb.append(",");sb.append("instrumentIds");sb.append("=");sb.append(objectToString(instrumentIds));}
        if(getSynchRequestId() !=null){sb.append(",");sb.append("synchRequestId");sb.append("=");sb.append(objectToString(getSynchRequestId()));}
        if(getUserId() !=null){sb.append(",");sb.append("userId");sb.append("=");sb.append(objectToString(getUserId()));}
        if(getRequestId() !=null){sb.append(",");sb.append("requestId");sb.append("=");sb.append(objectToString(getRequestId()));}
        if(getAccountLoginId() !=null){sb.append(",");sb.append("accountLoginId");sb.append("=");sb.append(objectToString(getAccountLoginId()));}
        if(getSourceNode() !=null){sb.append(",");sb.append("sourceNode");sb.append("=");sb.append(objectToString(getSourceNode()));}
        if(getSourceServiceType() !=null){sb.append(",");sb.append("sourceServiceType");sb.append("=");sb.append(objectToString(getSourceServiceType()));}
        if(getTimestamp() !=null){sb.append(",");sb.append("timestamp");sb.append("=");sb.append(objectToString(getTimestamp()));}
        if(getCounter() !=null){sb.append(",");sb.append("counter");sb.append("=");sb.append(objectToString(getCounter()));}
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), capped at length characters; a cap of 3 or less returns an empty
     * string. Each name, '=', comma and value string is subtracted from the counter, which is
     * handed to objectToString along with each value.
     */
    public String toString(int length){
        int originalLength = length;
        if(length <=3){
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeActivateApiInstrumentsResponseMessage(";
        sb.append(str);
        length -= str.length();
        // The constants are name length plus one for '=': 7 for "status=", 8 for "message=", 14
        // for "instrumentIds=". Every comma costs one more.
        if(status !=null){sb.append("status");sb.append("=");length -= 7;str = objectToString(status,length);sb.append(str);length -=str.length();}
        if(message !=null){sb.append(",");length --;sb.append("message");sb.append("=");length -= 8;str = objectToString(message,length);sb.append(str);length -=str.length();}
        if(instrumentIds !=null){sb.append(",");length --;sb.append("instrumentIds");sb.append("=");length -= 14;str = objectToString(instrumentIds,length);sb.append(str);length -=str.length();}
        if(getSynchRequestId() !=null){sb.append(",");length --;sb.append("synchRequestId");sb.append("=");length -= 15;str = objectToString(getSynchRequestId(),length);sb.append(str);length -=str.length();}
        if(getUserId() !=null){sb.append(",");length --;sb.append("userId");sb.append("=");length -= 7;str = objectToString(getUserId(),length);sb.append(str);length -=str.length();}
        if(getRequestId() !=null){sb.append(",");length --;sb.append("requestId");sb.append("=");length -= 10;str = objectToString(getRequestId(),length);sb.append(str);length -=str.length();}
        if(getAccountLoginId() !=null){sb.append(",");length --;sb.append("accountLoginId");sb.append("=");length -= 15;str = objectToString(getAccountLoginId(),length);sb.append(str);length -=str.length();}
        if(getSourceNode() !=null){sb.append(",");length --;sb.append("sourceNode");sb.append("=");length -= 11;str = objectToString(getSourceNode(),length);sb.append(str);length -=str.length();}
        if(getSourceServiceType() !=null){sb.append(",");length --;sb.append("sourceServiceType");sb.append("=");length -= 18;str = objectToString(getSourceServiceType(),length);sb.append(str);length -=str.length();}
        if(getTimestamp() !=null){sb.append(",");length --;sb.append("timestamp");sb.append("=");length -= 10;str = objectToString(getTimestamp(),length);sb.append(str);length -=str.length();}
        if(getCounter() !=null){sb.append(",");length --;sb.append("counter");sb.append("=");length -= 8;str = objectToString(getCounter(),length);sb.append(str);length -=str.length();}
        sb.append(")>");
        length -= 2;
        // The final cut keeps the result exactly at the cap. With a cap of 30, the 42-character
        // prefix already overflows, so the text is cut to 27 characters and '...' is appended,
        // giving <HdeActivateApiInstrumentsR...
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
