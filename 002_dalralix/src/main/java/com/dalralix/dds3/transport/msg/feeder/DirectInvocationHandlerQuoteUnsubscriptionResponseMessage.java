/*
 * Lets the binary transport protocol read and write the nine fields of a
 * QuoteUnsubscriptionResponseMessage by short numeric id, through direct getter and setter calls.
 * init records each field's name, id and type with addField. getFieldValue and setFieldValue
 * dispatch on the same ids. createNewInstance provides the empty message that a decoder fills. The
 * compressed and lazy-decoding hooks hold no cases.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerQuoteUnsubscriptionResponseMessage extends DirectInvocationHandler<QuoteUnsubscriptionResponseMessage> {

    /**
     * A fixed value keeps Java serialization of this handler tied to this constant.
     */
    private static final long serialVersionUID = 222000000525093352L;

    /**
     * Builds the field table. Every id here needs a matching case in both switches, or that field
     * is silently skipped on read and write.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // The one field specific to this message; the other eight ids match those used by the
        // subscription handlers.
        fieldInfo = new FieldInfo<>("unsubscriptionResult", (short)-7097, java.util.Map.class);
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
     * Looks up the field by id and returns its getter's value. For example, id -7097 returns
     * getUnsubscriptionResult().
     */
    @Override
    public Object getFieldValue(short fieldId, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -7097:
                return instance.getUnsubscriptionResult();
            case 9208:
                return instance.getAccountLoginId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            // An unknown id returns null, so the result cannot by itself show whether the id was
            // recognised.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Sets a field from a decoded Object by casting it to the registered type. A mismatched type
     * throws ClassCastException, and an unknown id does nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            case -31160:
                instance.setUserId((java.lang.String) fieldValue);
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
            // The raw Map cast does not check key or value types; a wrong entry type only surfaces
            // when the map is read.
            case -7097:
                instance.setUnsubscriptionResult((java.util.Map) fieldValue);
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
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Gives the decoder a fresh, empty message to fill through setFieldValue.
     */
    @Override
    public QuoteUnsubscriptionResponseMessage createNewInstance() {
        return new QuoteUnsubscriptionResponseMessage();
    }

    /**
     * No field here is lazily decoded, so any id leaves the message unchanged, and the getter
     * below returns null.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, QuoteUnsubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
