/*
 * Lets a generic binary handler get and set the ten fields of RiskBucketMessage by short id. The
 * fields are the buckets list, ucn and the eight header fields whose ids repeat across this
 * package. init registers each name, id and type. getFieldValue and setFieldValue hold one case
 * per registered id and route it to the accessor of the same name. No field is compressed or
 * lazily decoded.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerRiskBucketMessage extends DirectInvocationHandler<RiskBucketMessage> {
    /**
     * Serialization version of the handler; altering it invalidates copies serialized before.
     */
    private static final long serialVersionUID = 222000000883958701L;

    public void init() {
        FieldInfo fieldInfo;

        // buckets is declared with the raw List type, so neither this registration nor
        // setFieldValue constrains its elements.
        fieldInfo = new FieldInfo("buckets", (short) 7669, List.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("ucn", (short) -5805, String.class);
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
     * Returns the field chosen by id. For example, 7669 gives getBuckets() and -5805 gives
     * getUcn(). For registered ids the message must not be null.
     */
    public Object getFieldValue(short fieldId, RiskBucketMessage message) {
        switch (fieldId) {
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
            case -5805:
                return message.getUcn();
            case 7669:
                return message.getBuckets();
        }
        // Unknown ids yield null.
        return null;
    }

    /**
     * No compressed field, so null for all ids.
     */
    public byte[] getCompressedFieldValue(short fieldId, RiskBucketMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * At 7669 any List passes the cast and reaches setBuckets. A non-List there, or a non-String
     * at ucn, throws ClassCastException. Ids without a case leave the message as it was.
     */
    public void setFieldValue(short fieldId, Object value, RiskBucketMessage message) {
        switch (fieldId) {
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
            case -5805:
                message.setUcn((String) value);
                break;
            case 7669:
                message.setBuckets((List) value);
                break;
        }
    }

    /**
     * Input bytes are dropped for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, RiskBucketMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a separate empty RiskBucketMessage per call.
     */
    public RiskBucketMessage createNewInstance() {
        return new RiskBucketMessage();
    }

    public void setLazyDecodingFieldValue(short fieldId, byte[] value, RiskBucketMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Null for all ids; no field is decoded lazily.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, RiskBucketMessage message) {
        switch (fieldId) {
        }
        return null;
    }

}
