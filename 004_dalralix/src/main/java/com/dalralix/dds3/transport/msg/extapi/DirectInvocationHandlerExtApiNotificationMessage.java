/*
 * Maps the fourteen fields of ExtApiNotificationMessage to short ids and Java types, and reads or
 * writes each one by calling the message's own getter or setter directly, on top of the binary
 * protocol classes DirectInvocationHandler and FieldInfo. init registers a FieldInfo per field
 * through the inherited addField. getFieldValue and setFieldValue then switch on those same ids.
 * The id and type a field gets in init must match both switches, or that field reads back as null
 * and is ignored on write. The compressed and lazy-decoding hooks have no cases, so every field
 * goes through the plain get and set path.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExtApiNotificationMessage extends DirectInvocationHandler<ExtApiNotificationMessage> {

    /**
     * Java serialization uses this fixed version number to match serialized instances of this
     * handler, so changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 221999999930251713L;

    /**
     * Registers one FieldInfo per field in the order of the blocks below, not in id order. A field
     * name keeps the same id across the handlers in this package: orderId is -12183 here and in
     * the order response handler, and positionId is 24683 in all four handlers.
     */
    public void init() {
        // One local is reused, but each block assigns a new FieldInfo before calling addField, so
        // no two registrations share an object.
        FieldInfo field = null;

        //priority:String
        {
            field = new FieldInfo("priority", (short) 1172, String.class);
            addField(field);
        }
        //code:String
        {
            field = new FieldInfo("code", (short) -8890, String.class);
            addField(field);
        }
        //text:String
        {
            field = new FieldInfo("text", (short) 22015, String.class);
            addField(field);
        }
        //orderId:String
        {
            field = new FieldInfo("orderId", (short) -12183, String.class);
            addField(field);
        }
        //positionId:String
        {
            field = new FieldInfo("positionId", (short) 24683, String.class);
            addField(field);
        }
        //label:String
        {
            field = new FieldInfo("label", (short) -14442, String.class);
            addField(field);
        }
        //synchRequestId:Long
        {
            // synchRequestId, timestamp and counter are the only Long fields here, and
            // setFieldValue casts their values to Long. An Integer value for one of them throws
            // ClassCastException rather than being widened.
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
     * Returns the getter result for fieldId as an Object. The cases run in ascending id order,
     * from -31160 (userId) to 24683 (positionId), which does not affect the lookup. Example: -8890
     * reaches getCode().
     */
    public Object getFieldValue(short fieldId, ExtApiNotificationMessage message){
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
            //counter:Long
            case (short) -23568:
                return message.getCounter();
            //sourceServiceType:String
            case (short) -23478:
                return message.getSourceServiceType();
            //label:String
            case (short) -14442:
                return message.getLabel();
            //orderId:String
            case (short) -12183:
                return message.getOrderId();
            //code:String
            case (short) -8890:
                return message.getCode();
            //priority:String
            case (short) 1172:
                return message.getPriority();
            //accountLoginId:String
            case (short) 9208:
                return message.getAccountLoginId();
            //sourceNode:String
            case (short) 15729:
                return message.getSourceNode();
            //requestId:String
            case (short) 17261:
                return message.getRequestId();
            //text:String
            case (short) 22015:
                return message.getText();
            //positionId:String
            case (short) 24683:
                return message.getPositionId();
        }
        // Any id without a case returns null, the same result as a field whose value is null. For
        // example, 12424 is instrument in the order response handler but has no case here.
        return null;
    }

    /**
     * There are no cases, so this returns null for every id and no field of this message has a
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExtApiNotificationMessage message){
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type that init registered for fieldId and passes it to the matching
     * setter. A null value passes any of these casts and goes to the setter as is. A value of
     * another type throws ClassCastException before the field changes.
     */
    public void setFieldValue(short fieldId, Object value, ExtApiNotificationMessage message){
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
            //counter:Long
            case (short) -23568:
                message.setCounter((Long) value);
                return;
            //sourceServiceType:String
            case (short) -23478:
                message.setSourceServiceType((String) value);
                return;
            //label:String
            case (short) -14442:
                message.setLabel((String) value);
                return;
            //orderId:String
            case (short) -12183:
                message.setOrderId((String) value);
                return;
            //code:String
            case (short) -8890:
                message.setCode((String) value);
                return;
            //priority:String
            case (short) 1172:
                message.setPriority((String) value);
                return;
            //accountLoginId:String
            case (short) 9208:
                message.setAccountLoginId((String) value);
                return;
            //sourceNode:String
            case (short) 15729:
                message.setSourceNode((String) value);
                return;
            //requestId:String
            case (short) 17261:
                message.setRequestId((String) value);
                return;
            //text:String
            case (short) 22015:
                message.setText((String) value);
                return;
            //positionId:String
            case (short) 24683:
                message.setPositionId((String) value);
                return;
        }
        // An id that matches no case falls through to here and leaves the message unchanged, with
        // no error raised.
        return;
    }

    /**
     * There are no cases, so compressed bytes are ignored for every id and the message stays as it
     * was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiNotificationMessage message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * Returns a new message from the no-argument constructor on each call, which setFieldValue can
     * then fill one field at a time.
     */
    public ExtApiNotificationMessage createNewInstance(){
        return new ExtApiNotificationMessage();
    }

    /**
     * There are no cases, so lazily decoded bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiNotificationMessage message){
        switch (fieldId) {
        }
        return;
    }

    /**
     * There are no cases, so this returns null for every id, matching setLazyDecodingFieldValue,
     * which stores nothing.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiNotificationMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
