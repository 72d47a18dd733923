/*
 * Lets a generic binary handler read and write the thirteen fields of QuotePipsInfo by short id.
 * init registers each field's name, id and Java type. getFieldValue and setFieldValue then switch
 * on the same ids to call the matching getter or setter, so all three methods must agree on every
 * id and type. The compressed and lazy-decoding methods cover no field. The eight header fields,
 * from synchRequestId to counter, use the same ids in every handler of this package.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerQuotePipsInfo extends DirectInvocationHandler<QuotePipsInfo> {
    /**
     * Fixes the serialization version; changing it breaks deserialization of instances written
     * under the old value.
     */
    private static final long serialVersionUID = 221999999543410213L;

    /**
     * Registers the fields through the inherited addField. A field added here also needs a case
     * under the same id in getFieldValue and setFieldValue, or reads of it return null and writes
     * to it are dropped.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);

        // ask, bid, pips and commodPerCnter are registered as BigDecimal to match the BigDecimal
        // casts in setFieldValue. Changing the type on only one side makes setting a value of the
        // registered type throw ClassCastException.
        fieldInfo = new FieldInfo("ask", (short) -31678, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("bid", (short) 31252, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("pips", (short) -13324, BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("commodPerCnter", (short) -30537, BigDecimal.class);
        addField(fieldInfo);

        // The Long fields accept only a boxed Long or null in setFieldValue; an Integer throws
        // ClassCastException even when its value would fit.
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Calls the getter chosen by fieldId. For example, fieldId -31678 matches its case and returns
     * message.getAsk(). For any registered id, a null message throws NullPointerException.
     */
    public Object getFieldValue(short fieldId, QuotePipsInfo message) {
        switch (fieldId) {
            case -31678:
                return message.getAsk();
            case -31160:
                return message.getUserId();
            case -30537:
                return message.getCommodPerCnter();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -13324:
                return message.getPips();
            case 9208:
                return message.getAccountLoginId();
            case 12424:
                return message.getInstrument();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 31252:
                return message.getBid();
        }
        // Reached only for an id with no case, so a null result alone does not show whether the id
        // was known.
        return null;
    }

    /**
     * No field is compressed, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, QuotePipsInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type registered for the id and passes it to the setter. For example,
     * (short) 31252 with a BigDecimal calls setBid, but with a String the cast throws before any
     * setter runs. An unknown id leaves message unchanged.
     */
    public void setFieldValue(short fieldId, Object value, QuotePipsInfo message) {
        switch (fieldId) {
            case -31678:
                message.setAsk((BigDecimal) value);
                break;
            case -31160:
                message.setUserId((String) value);
                break;
            case -30537:
                message.setCommodPerCnter((BigDecimal) value);
                break;
            case -29489:
                message.setSynchRequestId((Long) value);
                break;
            case -28332:
                message.setTimestamp((Long) value);
                break;
            case -23568:
                message.setCounter((Long) value);
                break;
            case -23478:
                message.setSourceServiceType((String) value);
                break;
            case -13324:
                message.setPips((BigDecimal) value);
                break;
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 12424:
                message.setInstrument((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
            case 31252:
                message.setBid((BigDecimal) value);
                break;
        }
    }

    /**
     * Has no cases, so the bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, QuotePipsInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call returns a separate new instance, so values set on one never show on another.
     */
    public QuotePipsInfo createNewInstance() {
        return new QuotePipsInfo();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, QuotePipsInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id because no field is decoded lazily.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, QuotePipsInfo message) {
        switch (fieldId) {
        }
        return null;
    }

}
