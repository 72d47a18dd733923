/*
 * Exposes the ten fields of RiskBucketInfo to a generic binary handler by short id. The fields are
 * ccy, the BigDecimal riskBucket and the eight header fields shared with the other handlers here.
 * init names and types each id. getFieldValue and setFieldValue call the matching accessor for the
 * same ids, so a field added or retyped must change in all three. The compressed and lazy-decoding
 * methods handle no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerRiskBucketInfo extends DirectInvocationHandler<RiskBucketInfo> {
    /**
     * Serialization version; a new value stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = 221999999014949576L;

    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ccy", (short) -32227, String.class);
        addField(fieldInfo);

        // riskBucket is typed BigDecimal here and cast to BigDecimal in setFieldValue, so a Double
        // or String value throws ClassCastException.
        fieldInfo = new FieldInfo("riskBucket", (short) -26892, BigDecimal.class);
        addField(fieldInfo);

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
     * Chooses the getter by id. For example, -26892 returns getRiskBucket() and -32227 returns
     * getCcy(). Placing a case first does not affect which one matches.
     */
    public Object getFieldValue(short fieldId, RiskBucketInfo message) {
        switch (fieldId) {
            case -26892:
                return message.getRiskBucket();
            case -32227:
                return message.getCcy();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
        }
        // Ids without a case fall through to null.
        return null;
    }

    /**
     * Returns null for all ids, since no field is compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, RiskBucketInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered type before calling the setter. For example, a String at
     * -32227 calls setCcy, a BigDecimal at -26892 calls setRiskBucket, and a mismatched type
     * throws before the message changes. An unknown id is ignored.
     */
    public void setFieldValue(short fieldId, Object value, RiskBucketInfo message) {
        switch (fieldId) {
            case -26892:
                message.setRiskBucket((BigDecimal) value);
                break;
            case -32227:
                message.setCcy((String) value);
                break;
            case -31160:
                message.setUserId((String) value);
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
            case 9208:
                message.setAccountLoginId((String) value);
                break;
            case 15729:
                message.setSourceNode((String) value);
                break;
            case 17261:
                message.setRequestId((String) value);
                break;
        }
    }

    /**
     * The bytes are ignored because no field is compressed.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RiskBucketInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call yields its own new RiskBucketInfo.
     */
    public RiskBucketInfo createNewInstance() {
        return new RiskBucketInfo();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RiskBucketInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * No lazily decoded field exists, so null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, RiskBucketInfo message) {
        switch (fieldId) {
        }
        return null;
    }

}
