/*
 * Holds a String-keyed map of SubscribeResult values on top of the header fields inherited from
 * ProtocolMessage. The copy constructor, equals and hashCode each call the superclass first and
 * then handle the map, so header fields and map contents both count toward equality and hashing.
 * Both toString forms print the map and then the inherited header fields in a fixed order,
 * skipping any that are null. The length-bounded form keeps a running budget while it appends and
 * then clips the finished text to the requested length, ending it with "...".
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.ddsApi.SubscribeResult;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerQuoteUnsubscriptionResponseMessage.class)
public class QuoteUnsubscriptionResponseMessage extends ProtocolMessage {

    /**
     * Pinned so Java serialization does not derive a UID from the class shape; changing it stops
     * previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 111000000733610417L;
    /**
     * Starts as an empty HashMap, so a new message has a non-null map until
     * setUnsubscriptionResult stores null.
     */
    private Map<String, SubscribeResult> unsubscriptionResult = new HashMap<String, SubscribeResult>();


    public QuoteUnsubscriptionResponseMessage() {
    }

    /**
     * Copies the header through the superclass copy constructor and the map through the block
     * below.
     */
    public QuoteUnsubscriptionResponseMessage(QuoteUnsubscriptionResponseMessage object){
        super(object);
        // If the source map is null, this field keeps its empty-map initializer, because field
        // initializers run right after super(object). A copy of a message with a null map
        // therefore holds an empty map and is not equal to its source.
        if (object.unsubscriptionResult != null){
            // The copy is shallow: the new HashMap is independent, but its SubscribeResult values
            // are the same objects as in the source.
            unsubscriptionResult= new HashMap<String, SubscribeResult>();
            unsubscriptionResult.putAll(object.unsubscriptionResult);
        }
    }

    /**
     * Returns the live map, so changes a caller makes to it change this message and its equals and
     * hashCode.
     */
    public Map<String, SubscribeResult> getUnsubscriptionResult() {
        return unsubscriptionResult;
    }

    /**
     * Stores the caller's map without copying it; null is accepted, and every other method here
     * checks for it.
     */
    public void setUnsubscriptionResult(Map<String, SubscribeResult> unsubscriptionResult) {
        this.unsubscriptionResult = unsubscriptionResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this==o) {
            return true;
        }
        if (!(o instanceof QuoteUnsubscriptionResponseMessage)) {
            return false;
        }
        // Header equality is decided by ProtocolMessage; the map is compared only once that
        // passes.
        if (!super.equals(o)) {
            return false;
        }
        QuoteUnsubscriptionResponseMessage that = (QuoteUnsubscriptionResponseMessage) o;
        // Null-safe map comparison: two null maps are equal, and a null map never equals a
        // non-null one, even an empty one.
        if (unsubscriptionResult != null ? !unsubscriptionResult.equals(that.unsubscriptionResult ) : that.unsubscriptionResult != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Uses the same inputs as equals (super state and map), with 0 standing in for a null map,
        // so equal messages hash alike.
        _result = 31 * _result + (unsubscriptionResult != null ? unsubscriptionResult.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The map comes first and the header fields follow in a fixed order; null values are left
        // out together with their "name=" label.
        sb.append("<QuoteUnsubscriptionResponseMessage(");
        if (unsubscriptionResult != null){
            sb.append("unsubscriptionResult");
            sb.append("=");
            sb.append(objectToString(unsubscriptionResult));
        }
        if (getSynchRequestId() != null){
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null){
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null){
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null){
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null){
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null){
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null){
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The caller's limit is saved, because the running budget below is used up as text is
        // appended and the final clip has to use the original figure.
        int originalLength = length;
        // Limits of 3 or less return an empty string, because no text plus the three-character
        // "..." could fit.
        if (length <= 3){
            return "";
        }
        length++;// length is limited
        StringBuilder sb = new StringBuilder();
        String str = "<QuoteUnsubscriptionResponseMessage(";
        sb.append(str);
        // The header is 36 characters long. With toString(40), the budget is 41 - 36 = 5 here.
        length -= str.length();
        if (unsubscriptionResult != null){
            sb.append("unsubscriptionResult");
            sb.append("=");
            // 21 is the length of "unsubscriptionResult=". In the toString(40) case the budget
            // drops to 5 - 21 = -16 before objectToString gets it, so the budget passed to later
            // fields can be negative.
            length -= 21;
            str = objectToString(unsubscriptionResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null){
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null){
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null){
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null){
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null){
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null){
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null){
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides the objectToString calls, so the final length is checked
        // directly. With toString(40), a 60-character result is cut to 37 characters and "..." is
        // added, giving exactly 40.
        if (sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
