/*
 * Binds the eighteen fields of ExtApiPositionResponse to short ids and Java types, and reads or
 * writes them through direct getter and setter calls, on top of DirectInvocationHandler and
 * FieldInfo. init registers each field through addField. getFieldValue and setFieldValue switch on
 * the same ids, so the id and type a field has in init must match both switches. One field,
 * orders, is a raw java.util.List, so this handler records and checks no element type for it. The
 * compressed and lazy-decoding hooks have no cases and do nothing for any field.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerExtApiPositionResponse extends DirectInvocationHandler<ExtApiPositionResponse> {

    /**
     * Java serialization compares this fixed version number with serialized data, so it must stay
     * unchanged for earlier serialized instances of this handler to load.
     */
    private static final long serialVersionUID = 222000001601927557L;

    /**
     * Registration order differs from the id order the switches use. Several ids match the order
     * response handler: instrument 12424, amount -5158, side 6236, commission 24777 and positionId
     * 24683.
     */
    public void init() {
        // One local is reused, but each block assigns a new FieldInfo, so no registration shares
        // an object.
        FieldInfo field = null;

        //positionId:String
        {
            field = new FieldInfo("positionId", (short) 24683, String.class);
            addField(field);
        }
        //instrument:String
        {
            field = new FieldInfo("instrument", (short) 12424, String.class);
            addField(field);
        }
        //amount:BigDecimal
        {
            field = new FieldInfo("amount", (short) -5158, BigDecimal.class);
            addField(field);
        }
        //commission:BigDecimal
        {
            field = new FieldInfo("commission", (short) 24777, BigDecimal.class);
            addField(field);
        }
        //side:String
        {
            field = new FieldInfo("side", (short) 6236, String.class);
            addField(field);
        }
        //status:String
        {
            // status has its own id, -23945, which is not the -6389 the order response handler
            // gives to state, so the two are separate fields on the wire.
            field = new FieldInfo("status", (short) -23945, String.class);
            addField(field);
        }
        //label:String
        {
            field = new FieldInfo("label", (short) -14442, String.class);
            addField(field);
        }
        //isMC:Boolean
        {
            // isMC and isOCOMerge are the Boolean fields here. Their ids (-18005 and -3787) differ
            // from those of isMCOrder and isOCO in the order response handler, so an id from one
            // never reaches the other's field.
            field = new FieldInfo("isMC", (short) -18005, Boolean.class);
            addField(field);
        }
        //isOCOMerge:Boolean
        {
            field = new FieldInfo("isOCOMerge", (short) -3787, Boolean.class);
            addField(field);
        }
        //orders:List
        {
            // Registered with the raw List class, so FieldInfo carries no element type and nothing
            // in this handler records what the items are.
            field = new FieldInfo("orders", (short) -23746, List.class);
            addField(field);
        }
        //synchRequestId:Long
        {
            field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
            addField(field);
        }
        //userId:String
        {
            field = new FieldInfo("userId", (short) -31160, String.class);
            addField(field);
        }
        //requestId:String
        {
            field = new FieldInfo("requestId", (short) 17261, String.class);
            addField(field);
        }
        //accountLoginId:String
        {
            field = new FieldInfo("accountLoginId", (short) 9208, String.class);
            addField(field);
        }
        //sourceNode:String
        {
            field = new FieldInfo("sourceNode", (short) 15729, String.class);
            addField(field);
        }
        //sourceServiceType:String
        {
            field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
            addField(field);
        }
        //timestamp:Long
        {
            field = new FieldInfo("timestamp", (short) -28332, Long.class);
            addField(field);
        }
        //counter:Long
        {
            field = new FieldInfo("counter", (short) -23568, Long.class);
            addField(field);
        }
    }

    /**
     * Returns the getter result for fieldId as an Object. Example: -23746 returns whatever
     * getOrders() returns, and no copy is made here. Cases run in ascending id order, from -31160
     * to 24777.
     */
    public Object getFieldValue(short fieldId, ExtApiPositionResponse message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                return message.getUserId();
            //synchRequestId:Long
            case (short) -29489:
                return message.getSynchRequestId();
            //timestamp:Long
            case (short) -28332:
                return message.getTimestamp();
            //status:String
            case (short) -23945:
                return message.getStatus();
            //orders:List
            case (short) -23746:
                return message.getOrders();
            //counter:Long
            case (short) -23568:
                return message.getCounter();
            //sourceServiceType:String
            case (short) -23478:
                return message.getSourceServiceType();
            //isMC:Boolean
            case (short) -18005:
                return message.getIsMC();
            //label:String
            case (short) -14442:
                return message.getLabel();
            //amount:BigDecimal
            case (short) -5158:
                return message.getAmount();
            //isOCOMerge:Boolean
            case (short) -3787:
                return message.getIsOCOMerge();
            //side:String
            case (short) 6236:
                return message.getSide();
            //accountLoginId:String
            case (short) 9208:
                return message.getAccountLoginId();
            //instrument:String
            case (short) 12424:
                return message.getInstrument();
            //sourceNode:String
            case (short) 15729:
                return message.getSourceNode();
            //requestId:String
            case (short) 17261:
                return message.getRequestId();
            //positionId:String
            case (short) 24683:
                return message.getPositionId();
            //commission:BigDecimal
            case (short) 24777:
                return message.getCommission();
        }
        // An unmatched id returns null, the same value a null field gives. For example, 4726 is
        // price in other handlers but has no case here.
        return null;
    }

    /**
     * There are no cases, so this returns null for every id and no field here has a compressed
     * form.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExtApiPositionResponse message){
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type registered in init and calls the matching setter. A wrongly typed
     * value throws ClassCastException before the field changes, and null passes every cast.
     */
    public void setFieldValue(short fieldId, Object value, ExtApiPositionResponse message){
        switch (fieldId) {
            //userId:String
            case (short) -31160:
                message.setUserId((String) value);
                return;
            //synchRequestId:Long
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                return;
            //timestamp:Long
            case (short) -28332:
                message.setTimestamp((Long) value);
                return;
            //status:String
            case (short) -23945:
                message.setStatus((String) value);
                return;
            //orders:List
            case (short) -23746:
                // The raw List cast only checks that value is a List. Its elements are not
                // inspected here, so the setter receives them as they are.
                message.setOrders((List) value);
                return;
            //counter:Long
            case (short) -23568:
                message.setCounter((Long) value);
                return;
            //sourceServiceType:String
            case (short) -23478:
                message.setSourceServiceType((String) value);
                return;
            //isMC:Boolean
            case (short) -18005:
                // The Boolean cast accepts a Boolean or null. Any other type, such as a String,
                // throws ClassCastException.
                message.setIsMC((Boolean) value);
                return;
            //label:String
            case (short) -14442:
                message.setLabel((String) value);
                return;
            //amount:BigDecimal
            case (short) -5158:
                message.setAmount((BigDecimal) value);
                return;
            //isOCOMerge:Boolean
            case (short) -3787:
                message.setIsOCOMerge((Boolean) value);
                return;
            //side:String
            case (short) 6236:
                message.setSide((String) value);
                return;
            //accountLoginId:String
            case (short) 9208:
                message.setAccountLoginId((String) value);
                return;
            //instrument:String
            case (short) 12424:
                message.setInstrument((String) value);
                return;
            //sourceNode:String
            case (short) 15729:
                message.setSourceNode((String) value);
                return;
            //requestId:String
            case (short) 17261:
                message.setRequestId((String) value);
                return;
            //positionId:String
            case (short) 24683:
                message.setPositionId((String) value);
                return;
            //commission:BigDecimal
            case (short) 24777:
                message.setCommission((BigDecimal) value);
                return;
        }
        // An id that matches no case ends here and leaves the message unchanged, with no error.
        return;
    }

    /**
     * There are no cases, so compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiPositionResponse message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * Returns a new message from the no-argument constructor on each call, ready for setFieldValue
     * to fill.
     */
    public ExtApiPositionResponse createNewInstance(){
        return new ExtApiPositionResponse();
    }

    /**
     * There are no cases, so lazily decoded bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiPositionResponse message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * There are no cases, so this returns null for every id, pairing with
     * setLazyDecodingFieldValue.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiPositionResponse message) {
        switch (fieldId) {
        }
        return null;
    }

}
