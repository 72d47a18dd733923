/*
 * Maps each field of LpPammChangeInfo to a short id and a class, so the DirectInvocationHandler
 * base can get and set it by id. init registers 14 descriptors: six of the message's own and the
 * eight common ones from synchRequestId to counter. getFieldValue and setFieldValue cover exactly
 * those ids, and createNewInstance returns a fresh message. The byte-array hooks list no cases and
 * so act on no id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerLpPammChangeInfo extends DirectInvocationHandler<LpPammChangeInfo> {

    /**
     * Serialization version stamp; each handler in this package has its own value.
     */
    private static final long serialVersionUID = 222000001346639185L;

    /**
     * A descriptor's id must match its case label in both switches, and its class must match the
     * setter's cast. An id left out of a switch makes that field read as null and drops writes to
     * it.
     */
    public void init() {
        // exposures shares id -30539 and the raw Map type with FundRatioChangeMessage.
        FieldInfo<?> fieldInfo = new FieldInfo("exposures", (short)-30539, Map.class);
        addField(fieldInfo);
        // oldLpPammRatio and newLpPammRatio are BigDecimal, while dmaRatio below is Integer, so
        // each setter cast expects that exact class.
        fieldInfo = new FieldInfo("oldLpPammRatio", (short)22135, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("newLpPammRatio", (short)21280, BigDecimal.class);
        addField(fieldInfo);
        // Small ids such as 328 still take the (short) cast, so every literal has the same type.
        fieldInfo = new FieldInfo("lpPammAccountId", (short)328, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("dmaAccountId", (short)-30602, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("dmaRatio", (short)12682, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public LpPammChangeInfo createNewInstance() {
        return new LpPammChangeInfo();
    }

    @Override
    public Object getFieldValue(short fieldId, LpPammChangeInfo message) {
        switch (fieldId) {
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) -30539:
            return message.getExposures();
        case (short) 17261:
            return message.getRequestId();
        case (short) 22135:
            return message.getOldLpPammRatio();
        case (short) 12682:
            return message.getDmaRatio();
        case (short) -31160:
            return message.getUserId();
        case (short) 21280:
            return message.getNewLpPammRatio();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) -30602:
            return message.getDmaAccountId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -28332:
            return message.getTimestamp();
        case (short) 328:
            return message.getLpPammAccountId();
        case (short) -23568:
            return message.getCounter();
        case (short) -23478:
            return message.getSourceServiceType();
        }

        return null;
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammChangeInfo message) {
        switch (fieldId) {
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LpPammChangeInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LpPammChangeInfo message) {
        switch (fieldId) {
        case (short) 9208:
            message.setAccountLoginId((String) fieldValue);
            break;
        case (short) -30539:
            message.setExposures((Map) fieldValue);
            break;
        case (short) 17261:
            message.setRequestId((String) fieldValue);
            break;
        case (short) 22135:
            message.setOldLpPammRatio((BigDecimal) fieldValue);
            break;
        case (short) 12682:
            message.setDmaRatio((Integer) fieldValue);
            break;
        case (short) -31160:
            message.setUserId((String) fieldValue);
            break;
        case (short) 21280:
            message.setNewLpPammRatio((BigDecimal) fieldValue);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) fieldValue);
            break;
        case (short) -30602:
            message.setDmaAccountId((String) fieldValue);
            break;
        case (short) 15729:
            message.setSourceNode((String) fieldValue);
            break;
        case (short) -28332:
            message.setTimestamp((Long) fieldValue);
            break;
        case (short) 328:
            message.setLpPammAccountId((String) fieldValue);
            break;
        case (short) -23568:
            message.setCounter((Long) fieldValue);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) fieldValue);
            break;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, LpPammChangeInfo message) {
        switch (fieldId) {
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, LpPammChangeInfo message) {
        switch (fieldId) {
        }
    }
}
