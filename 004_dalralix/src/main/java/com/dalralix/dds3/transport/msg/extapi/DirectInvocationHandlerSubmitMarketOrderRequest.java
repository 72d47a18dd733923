/*
 * Maps a market-order submission message to and from short field ids. init registers each field's
 * name, id and Java type, getFieldValue reads a field by id, and setFieldValue writes one by id
 * into an instance from createNewInstance. The id constants in init and in both switches form one
 * table that must be edited together. The compressed and lazy-decoding accessors hold only a
 * default branch, so every field goes through the plain Object path.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitMarketOrderRequest extends DirectInvocationHandler<SubmitMarketOrderRequest> {
    private static final long serialVersionUID = 221999998043027991L;

    /**
     * Registers thirteen fields through the inherited addField. An id added here without matching
     * cases below is still registered, but it reads as null and ignores writes.
     */
    public void init() {
        FieldInfo fieldInfo = null;
        fieldInfo = new FieldInfo("instrument", (short)12424, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("side", (short)6236, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("label", (short)-14442, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("comments", (short)3213, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("amount", (short)-5158, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class); addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SubmitMarketOrderRequest message) {
        // fieldId is promoted to int and compared with the cast constants; for example,
        // (short)12424 returns message.getInstrument(). Duplicate ids would not compile, because
        // case labels must be distinct.
        switch (fieldId) {
            case (short)12424: return message.getInstrument();
            case (short)6236: return message.getSide();
            case (short)-14442: return message.getLabel();
            case (short)3213: return message.getComments();
            case (short)-5158: return message.getAmount();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // An unregistered id gives null, the same result as a registered field whose value is
            // null.
            default: return null;
        }
    }

    /**
     * Returns null for every id, registered or not.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitMarketOrderRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Casts fieldValue to the registered type before calling the setter; for example, id
     * (short)-5158 with new BigDecimal("1.5") calls setAmount. A value of another class throws
     * ClassCastException, while null passes the cast and reaches the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitMarketOrderRequest message) {
        switch (fieldId) {
            case (short)12424: message.setInstrument((String)fieldValue); break;
            case (short)6236: message.setSide((String)fieldValue); break;
            case (short)-14442: message.setLabel((String)fieldValue); break;
            case (short)3213: message.setComments((String)fieldValue); break;
            case (short)-5158: message.setAmount((BigDecimal)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Unknown ids leave the message unchanged and raise no error.
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitMarketOrderRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a new message on each call, built with the no-argument constructor.
     */
    @Override
    public SubmitMarketOrderRequest createNewInstance() {
        return new SubmitMarketOrderRequest();
    }

    /**
     * The byte array is discarded for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitMarketOrderRequest message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitMarketOrderRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
