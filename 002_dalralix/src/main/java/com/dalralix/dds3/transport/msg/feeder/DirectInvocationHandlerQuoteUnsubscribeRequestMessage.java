/*
 * Lets the binary transport protocol read and write the eleven fields of a
 * QuoteUnsubscribeRequestMessage by short numeric id, through direct getter and setter calls. init
 * registers each field's name, id and type with addField. getFieldValue and setFieldValue switch
 * on the same ids. createNewInstance supplies the empty message that a decoder fills. The
 * compressed and lazy-decoding hooks hold no cases.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerQuoteUnsubscribeRequestMessage extends DirectInvocationHandler<QuoteUnsubscribeRequestMessage> {

    /**
     * A fixed value keeps Java serialization of this handler tied to this constant rather than to
     * a computed one.
     */
    private static final long serialVersionUID = 221999999993810465L;

    /**
     * Registers name, wire id and type for each field. The ids must match the case labels in
     * getFieldValue and setFieldValue, and each must be unique within this message.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = null;
        fieldInfo = new FieldInfo<>("instruments", (short)-10266, java.util.Set.class);
        addField(fieldInfo);
        // The only field registered with a primitive type.
        fieldInfo = new FieldInfo<>("topOfBook", (short)-30563, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sources", (short)-12220, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the value of the field with the given id by calling its getter. Case labels are in
     * ascending id order.
     */
    @Override
    public Object getFieldValue(short fieldId, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            case -31160:
                return instance.getUserId();
            // The primitive boolean returned by isTopOfBook is autoboxed to Boolean to fit the
            // Object return type.
            case -30563:
                return instance.isTopOfBook();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -12220:
                return instance.getSources();
            case -10266:
                return instance.getInstruments();
            case 9208:
                return instance.getAccountLoginId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            // An unknown id gives null, which matches the result for a known field holding null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes a value into the message after casting it to its registered type. A value of the
     * wrong type throws ClassCastException. For example, setFieldValue((short)-10266, someSet,
     * msg) calls setInstruments(someSet) with an unchecked raw Set.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            case -31160:
                instance.setUserId((java.lang.String) fieldValue);
                break;
            // The value arrives as an Object, so the boolean field is cast to the boxed Boolean
            // type.
            case -30563:
                instance.setTopOfBook((java.lang.Boolean) fieldValue);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long) fieldValue);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long) fieldValue);
                break;
            case -23568:
                instance.setCounter((java.lang.Long) fieldValue);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String) fieldValue);
                break;
            case -12220:
                instance.setSources((java.util.Set) fieldValue);
                break;
            case -10266:
                instance.setInstruments((java.util.Set) fieldValue);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String) fieldValue);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String) fieldValue);
                break;
            case 17261:
                instance.setRequestId((java.lang.String) fieldValue);
                break;
            // An unknown id is skipped and the message keeps its previous state.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Gives the decoder a new, empty message for setFieldValue to populate.
     */
    @Override
    public QuoteUnsubscribeRequestMessage createNewInstance() {
        return new QuoteUnsubscribeRequestMessage();
    }

    /**
     * With no cases, any id leaves the message unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, QuoteUnsubscribeRequestMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
