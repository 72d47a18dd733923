/*
 * Gives generic code access to the ten fields of a DisclaimerDetailsMultiLangRequestMessage by
 * short id. init registers each field's name, id and Java type with addField. getFieldValue and
 * setFieldValue then switch on those same ids to reach the message's getters and setters, and
 * createNewInstance supplies the empty message that a caller fills through setFieldValue. Each id
 * must be identical in init and in both switches; otherwise a registered field reads as null and
 * its writes are dropped. The compressed and lazy-decoding methods handle no id, so every field
 * goes through the plain get and set paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerDetailsMultiLangRequestMessage
        extends DirectInvocationHandler<DisclaimerDetailsMultiLangRequestMessage> {
    /**
     * Java serialization checks this value when it reads a serialized instance back, so changing
     * it makes earlier serialized forms of this handler fail to deserialize.
     */
    private static final long serialVersionUID = 222000001245736614L;

    /** Initialization of the handler */
    public void init() {
        // One local is reused for every registration, and each FieldInfo is passed to addField
        // before the variable is reassigned.
        FieldInfo<?> fieldInfo;

        // Both Set fields are registered with the raw Set class. No element type is recorded, and
        // the matching cast in setFieldValue checks only that the value is a Set.
        fieldInfo =
                new FieldInfo(
                        "languageCodes", (short) 22677, Set.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "typeIds", (short) -23771, Set.class);
        addField(fieldInfo);

        // synchRequestId, timestamp and counter are registered as Long, so setFieldValue needs
        // boxed Long values for them.
        fieldInfo =
                new FieldInfo(
                        "synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("accountLoginId",
                        (short) 9208,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("sourceServiceType",
                        (short) -23478,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /** Implementation of getFieldValue() method for message property access by field ID. */
    @Override
    public Object getFieldValue(short fieldId, DisclaimerDetailsMultiLangRequestMessage message) {
        Object result = null;

        // The switch matches by value, so case order does not matter. For example, fieldId -29489
        // returns getSynchRequestId(). An id this class never registered, such as 0, reaches
        // default and yields null, and a caller cannot tell that apart from a field whose value is
        // null.
        switch (fieldId) {
            case -31160:
                {
                    result = message.getUserId();
                    break;
                }
            case -29489:
                {
                    result = message.getSynchRequestId();
                    break;
                }
            case -28332:
                {
                    result = message.getTimestamp();
                    break;
                }
            case -23771:
                {
                    result = message.getTypeIds();
                    break;
                }
            case -23568:
                {
                    result = message.getCounter();
                    break;
                }
            case -23478:
                {
                    result = message.getSourceServiceType();
                    break;
                }
            case 9208:
                {
                    result = message.getAccountLoginId();
                    break;
                }
            case 15729:
                {
                    result = message.getSourceNode();
                    break;
                }
            case 17261:
                {
                    result = message.getRequestId();
                    break;
                }
            case 22677:
                {
                    result = message.getLanguageCodes();
                    break;
                }
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /**
     * Always returns null, because the switch has only a default branch; no field of this message
     * has a compressed byte form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DisclaimerDetailsMultiLangRequestMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /** Implementation of setFieldValue() method for message property access by field ID. */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, DisclaimerDetailsMultiLangRequestMessage message) {
        // Casts fieldValue to the type registered in init before calling the setter. A value of
        // another type, such as an Integer for timestamp (-28332), throws ClassCastException,
        // while null passes the cast and reaches the setter. An id with no case is ignored without
        // error.
        switch (fieldId) {
            case -31160:
                {
                    message.setUserId((String) fieldValue);
                    break;
                }
            case -29489:
                {
                    message.setSynchRequestId((Long) fieldValue);
                    break;
                }
            case -28332:
                {
                    message.setTimestamp((Long) fieldValue);
                    break;
                }
            case -23771:
                {
                    // This is a raw cast, so a Set of any element type is accepted and passed to
                    // the message as is.
                    message.setTypeIds((Set) fieldValue);
                    break;
                }
            case -23568:
                {
                    message.setCounter((Long) fieldValue);
                    break;
                }
            case -23478:
                {
                    message.setSourceServiceType((String) fieldValue);
                    break;
                }
            case 9208:
                {
                    message.setAccountLoginId((String) fieldValue);
                    break;
                }
            case 15729:
                {
                    message.setSourceNode((String) fieldValue);
                    break;
                }
            case 17261:
                {
                    message.setRequestId((String) fieldValue);
                    break;
                }
            case 22677:
                {
                    message.setLanguageCodes((Set) fieldValue);
                    break;
                }
        }
    }

    /**
     * Discards the bytes for every id, which matches getCompressedFieldValue never producing any.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] fieldValue, DisclaimerDetailsMultiLangRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Builds a new empty message on each call, so callers never share an instance through this
     * method.
     */
    @Override
    public DisclaimerDetailsMultiLangRequestMessage createNewInstance() {
        return new DisclaimerDetailsMultiLangRequestMessage();
    }

    /**
     * Does nothing for any id, so no field of this message is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId, byte[] fieldValue, DisclaimerDetailsMultiLangRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(
            short fieldId, DisclaimerDetailsMultiLangRequestMessage message) {
        // Returns null for every id, consistent with setLazyDecodingFieldValue accepting nothing.
        byte[] result = null;

        switch (fieldId) {
            default:
                result = null;
        }

        return result;
    }
}
