/*
 * Lets the DirectInvocationHandler base read and write LPPAMMFundRatio by numeric id. The message
 * has one field of its own, ratio, plus the eight common fields from synchRequestId to counter,
 * which the other handlers in this package register under the same ids. init declares these nine
 * descriptors, the two switches map exactly those ids to accessors, and the byte-array hooks act
 * on no id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerLPPAMMFundRatio extends DirectInvocationHandler<LPPAMMFundRatio> {

    /**
     * Serialization version stamp for this handler class.
     */
    private static final long serialVersionUID = 222000001129737555L;

    public void init() {
        // ratio reuses id -12161 and the BigDecimal type from ClientInfoMessage's ratio, so one
        // value type serves both messages under that id.
        FieldInfo<?> fieldInfo = new FieldInfo("ratio", (short)-12161, BigDecimal.class);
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
    public LPPAMMFundRatio createNewInstance() {
        return new LPPAMMFundRatio();
    }

    @Override
    public Object getFieldValue(short fieldId, LPPAMMFundRatio message) {
        switch (fieldId) {
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 17261:
            return message.getRequestId();
        case (short) -12161:
            return message.getRatio();
        case (short) -31160:
            return message.getUserId();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -28332:
            return message.getTimestamp();
        case (short) -23568:
            return message.getCounter();
        case (short) -23478:
            return message.getSourceServiceType();
        }

        return null;
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LPPAMMFundRatio message) {
        switch (fieldId) {
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LPPAMMFundRatio message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LPPAMMFundRatio message) {
        switch (fieldId) {
        case (short) 9208:
            message.setAccountLoginId((String) fieldValue);
            break;
        case (short) 17261:
            message.setRequestId((String) fieldValue);
            break;
        case (short) -12161:
            message.setRatio((BigDecimal) fieldValue);
            break;
        case (short) -31160:
            message.setUserId((String) fieldValue);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) fieldValue);
            break;
        case (short) 15729:
            message.setSourceNode((String) fieldValue);
            break;
        case (short) -28332:
            message.setTimestamp((Long) fieldValue);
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
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, LPPAMMFundRatio message) {
        switch (fieldId) {
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, LPPAMMFundRatio message) {
        switch (fieldId) {
        }
    }
}
