/*
 * Carries a set of integer instrument ids in a request message, alongside the header fields
 * inherited from ProtocolMessage. The set is held by reference through the main constructor,
 * setter and getter, but copied into a new HashSet by the copy constructor. equals and hashCode
 * extend the superclass ones with the set. The two toString forms list the set and then the
 * inherited fields that are not null, and the int form trims the text to a given length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeActivateCfgInstrumentsRequestMessage.class)
public class HdeActivateCfgInstrumentsRequestMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000000199652529L;

    /**
     * Initialized empty, so a message from the no-argument constructor, or copied from one whose
     * set is null, holds an empty set rather than null. Only an explicit null from the setter or
     * the main constructor leaves it null.
     */
    private Set<Integer> instrumentIds = new HashSet();

    public HdeActivateCfgInstrumentsRequestMessage(String requestId, Set<Integer> instrumentIds) {
        setRequestId(requestId);
        setInstrumentIds(instrumentIds);
    }

    protected HdeActivateCfgInstrumentsRequestMessage() {
    }

    /**
     * After super copies the inherited fields, a new HashSet is filled with the source ids. This
     * keeps the two messages from sharing one mutable set.
     */
    public HdeActivateCfgInstrumentsRequestMessage(HdeActivateCfgInstrumentsRequestMessage object) {
        super(object);
        if (object.instrumentIds != null) {
            this.instrumentIds = new HashSet();
            this.instrumentIds.addAll(object.instrumentIds);
        }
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
        if (!(o instanceof HdeActivateCfgInstrumentsRequestMessage)) return false;
        if (!super.equals(o)) return false;

        HdeActivateCfgInstrumentsRequestMessage that = (HdeActivateCfgInstrumentsRequestMessage) o;

        // Two null sets count as equal. Otherwise Set.equals compares membership, so {5, 7} equals
        // {7, 5}.
        if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null) return false;

        return true;
    }

    @Override
    public int hashCode (){
        final int prime = 31;
        int result = super.hashCode();
        // Kept in step with equals: for inherited hash h and ids {5}, the set hash is 5 and the
        // result is 31 * h + 5; a null set contributes 0.
        result = prime * result + ((instrumentIds != null) ? instrumentIds.hashCode() : 0);
        return result;
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeActivateCfgInstrumentsRequestMessage(");
        // The id set takes no comma before it. Each following field that is not null is written as
        // ",name=value", read through the inherited getters.
        if(instrumentIds !=null){sb.append("instrumentIds");sb.append("=");sb.append(objectToString(instrumentIds));}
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
     * Produces the toString() layout within a cap of length characters; at 3 or below it returns
     * an empty string. A counter is reduced by each appended piece and passed to objectToString
     * along with each value.
     */
    public String toString(int length){
        int originalLength = length;
        if(length <=3){
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<HdeActivateCfgInstrumentsRequestMessage(";
        sb.append(str);
        length -= str.length();
        // 14 is the length of "instrumentIds=". The other constants are likewise name plus '=',
        // and each comma subtracts one more.
        if(instrumentIds !=null){sb.append("instrumentIds");sb.append("=");length -= 14;str = objectToString(instrumentIds,length);sb.append(str);length -=str.length();}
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
        // Overflowing text is trimmed to cap minus 3 and ended with '...', so the result is
        // exactly the cap. A cap of 20 turns the 41-character prefix into <HdeActivateCfgIn...
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
