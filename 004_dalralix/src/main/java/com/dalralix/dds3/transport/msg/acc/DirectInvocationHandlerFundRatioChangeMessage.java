/*
 * Binds each field of FundRatioChangeMessage to a short id and a class for the
 * DirectInvocationHandler base, then sends get and set calls by id to the message's own accessors.
 * init registers 17 descriptors, both switches list exactly those ids, and createNewInstance
 * returns a fresh message. The byte-array hooks act on no id. An id shared with another handler in
 * this package keeps the same type there, as with -30539 for exposures.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Map;

public class DirectInvocationHandlerFundRatioChangeMessage extends DirectInvocationHandler<FundRatioChangeMessage> {

    /**
     * Serialization version stamp; changing it makes handler instances serialized under the old
     * value unreadable.
     */
    private static final long serialVersionUID = 221999999356320015L;

    /**
     * Each descriptor's id and class must agree with its case label and its cast below. If they do
     * not, the field reads as null, and a set is either dropped or throws ClassCastException.
     */
    public void init() {
        // exposures (-30539) and remainingExposures (16947) are both raw Maps under separate ids,
        // so each is got and set on its own.
        FieldInfo<?> fieldInfo = new FieldInfo("exposures", (short)-30539, Map.class);
        addField(fieldInfo);
        // oldRatio and newRatio are Integer here, unlike the BigDecimal ratio fields of
        // ClientInfoMessage, LPPAMMFundRatio and LpPammChangeInfo, so the setter casts reject a
        // BigDecimal value.
        fieldInfo = new FieldInfo("oldRatio", (short)1568, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("newRatio", (short)-26277, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("fundAccountId", (short)2046, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lpPamm", (short)15973, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lpPammRate", (short)-9485, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("reason", (short)-19257, String.class);
        addField(fieldInfo);
        // status must be a FundRatioChangeStatus; the setter cast throws ClassCastException for
        // anything else except null.
        fieldInfo = new FieldInfo("status", (short)8595, FundRatioChangeStatus.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("remainingExposures", (short)16947, Map.class);
        addField(fieldInfo);
        // From synchRequestId to counter, the ids and classes match the other handlers in this
        // package.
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
    public FundRatioChangeMessage createNewInstance() {
        return new FundRatioChangeMessage();
    }

    @Override
    public Object getFieldValue(short fieldId, FundRatioChangeMessage message) {
        switch (fieldId) {
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) -30539:
            return message.getExposures();
        case (short) -19257:
            return message.getReason();
        case (short) 17261:
            return message.getRequestId();
        case (short) 1568:
            return message.getOldRatio();
        case (short) -9485:
            return message.getLpPammRate();
        case (short) -31160:
            return message.getUserId();
        case (short) 15973:
            return message.getLpPamm();
        case (short) -26277:
            return message.getNewRatio();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -28332:
            return message.getTimestamp();
        case (short) -23568:
            return message.getCounter();
        case (short) 16947:
            return message.getRemainingExposures();
        case (short) -23478:
            return message.getSourceServiceType();
        case (short) 8595:
            return message.getStatus();
        case (short) 2046:
            return message.getFundAccountId();
        }

        return null;
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FundRatioChangeMessage message) {
        switch (fieldId) {
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, FundRatioChangeMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, FundRatioChangeMessage message) {
        switch (fieldId) {
        case (short) 9208:
            message.setAccountLoginId((String) fieldValue);
            break;
        case (short) -30539:
            // The raw Map cast accepts a map of any key and value types, because generic types are
            // erased; a wrong content type shows up only when the entries are later used.
            message.setExposures((Map) fieldValue);
            break;
        case (short) -19257:
            message.setReason((String) fieldValue);
            break;
        case (short) 17261:
            message.setRequestId((String) fieldValue);
            break;
        case (short) 1568:
            message.setOldRatio((Integer) fieldValue);
            break;
        case (short) -9485:
            message.setLpPammRate((BigDecimal) fieldValue);
            break;
        case (short) -31160:
            message.setUserId((String) fieldValue);
            break;
        case (short) 15973:
            message.setLpPamm((String) fieldValue);
            break;
        case (short) -26277:
            message.setNewRatio((Integer) fieldValue);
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
        case (short) 16947:
            message.setRemainingExposures((Map) fieldValue);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) fieldValue);
            break;
        case (short) 8595:
            message.setStatus((FundRatioChangeStatus) fieldValue);
            break;
        case (short) 2046:
            message.setFundAccountId((String) fieldValue);
            break;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, FundRatioChangeMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, FundRatioChangeMessage message) {
        switch (fieldId) {
        }
    }
}
