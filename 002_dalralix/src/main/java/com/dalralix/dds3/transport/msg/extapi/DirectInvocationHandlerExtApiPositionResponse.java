/*
 * Exposes a position response as numbered, typed fields so the binary transport can read and write
 * it through direct getter and setter calls. The init method lists eighteen fields with their ids
 * and classes, including an orders field declared as a raw List. getFieldValue and setFieldValue
 * switch on the same ids to reach the message's accessors. The compressed and lazy-decoding
 * methods recognise no id. createNewInstance gives the codec an empty response to populate.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerExtApiPositionResponse extends DirectInvocationHandler<ExtApiPositionResponse> {
    /**
     * Serialization version of the handler; altering it breaks deserialization of handler objects
     * written with the current value.
     */
    private static final long serialVersionUID = 222000001601927557L;

    /**
     * Registers the field descriptors with addField; ids such as positionId, amount and label
     * equal those in the order and stop-loss handlers, so a field keeps one id across message
     * types.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<>("positionId", (short) 24683, String.class);
        addField(info);
        info = new FieldInfo<>("instrument", (short) 12424, String.class);
        addField(info);
        info = new FieldInfo<>("amount", (short) -5158, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("commission", (short) 24777, BigDecimal.class);
        addField(info);
        info = new FieldInfo<>("side", (short) 6236, String.class);
        addField(info);
        info = new FieldInfo<>("status", (short) -23945, String.class);
        addField(info);
        info = new FieldInfo<>("label", (short) -14442, String.class);
        addField(info);
        // The two flags use different names and ids from the order response's flags, so they are
        // distinct fields on the wire even though both are Boolean.
        info = new FieldInfo<>("isMC", (short) -18005, Boolean.class);
        addField(info);
        info = new FieldInfo<>("isOCOMerge", (short) -3787, Boolean.class);
        addField(info);
        // Only the raw List class is recorded for orders, so nothing here states or checks the
        // element type of the list.
        info = new FieldInfo<>("orders", (short) -23746, List.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Returns the getter result for the matching id, for example -23746 gives message.getOrders()
     * and -23945 gives message.getStatus(); ids not registered in init return null.
     */
    @Override
    public Object getFieldValue(short fieldId, ExtApiPositionResponse message) {
        switch(fieldId) {
            case (short) 24683:
                return message.getPositionId();
            case (short) 12424:
                return message.getInstrument();
            case (short) -5158:
                return message.getAmount();
            case (short) 24777:
                return message.getCommission();
            case (short) 6236:
                return message.getSide();
            case (short) -23945:
                return message.getStatus();
            case (short) -14442:
                return message.getLabel();
            case (short) -18005:
                return message.getIsMC();
            case (short) -3787:
                return message.getIsOCOMerge();
            case (short) -23746:
                return message.getOrders();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, since the switch holds only a default branch.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiPositionResponse message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts value to the registered class and calls the setter, skipping ids that have no case. A
     * null value is passed through to the setter, and a value of the wrong class raises
     * ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiPositionResponse message) {
        switch (fieldId) {
            case (short) 24683:
                message.setPositionId((String) value);
                break;
            case (short) 12424:
                message.setInstrument((String) value);
                break;
            case (short) -5158:
                message.setAmount((BigDecimal) value);
                break;
            case (short) 24777:
                message.setCommission((BigDecimal) value);
                break;
            case (short) 6236:
                message.setSide((String) value);
                break;
            case (short) -23945:
                message.setStatus((String) value);
                break;
            case (short) -14442:
                message.setLabel((String) value);
                break;
            case (short) -18005:
                message.setIsMC((Boolean) value);
                break;
            case (short) -3787:
                message.setIsOCOMerge((Boolean) value);
                break;
            // The raw List cast checks only that the value is a List; its elements are not checked
            // here, so a mismatched element type would surface later, when an element is read as a
            // specific type.
            case (short) -23746:
                message.setOrders((List) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
        }
    }

    /**
     * Contains no cases, so the call has no effect on the response.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiPositionResponse message) {
        switch(fieldId) {

        }
    }

    /**
     * Creates the empty response that decoding writes into through setFieldValue.
     */
    @Override
    public ExtApiPositionResponse createNewInstance() {
        return new ExtApiPositionResponse();
    }

    /**
     * No id is handled, so the bytes are never stored on the response.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiPositionResponse message) {
        switch(fieldId) {

        }
    }

    /**
     * Every id reaches the default branch and gets null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiPositionResponse message) {
        switch(fieldId) {

            default:
                return null;
        }
    }

}
