/*
 * Maps AccountInstrumentExposureMessage fields to short numeric ids so the binary transport can
 * access them directly. init records each field's name, id and type. getFieldValue and
 * setFieldValue translate the same ids into calls on the message's getters and setters.
 * createNewInstance provides the empty message those setters fill. The ids in init and in both
 * switches must agree one for one. The compressed and lazy-decoding methods handle no id.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerAccountInstrumentExposureMessage
    extends DirectInvocationHandler<AccountInstrumentExposureMessage> {
    private static final long serialVersionUID = 222000001600675597L;

    /**
     * updateId and exposures are specific to this message. ucn uses -5805, as in
     * DirectInvocationHandlerAccountIdsAfterSettlementMessage, and the remaining common fields
     * reuse the ids found in every handler shown.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("updateId", (short) -28265, String.class);
        addField(fieldInfo);
        // exposures is registered as raw List, so the element type is neither declared here nor
        // checked by the cast in setFieldValue.
        fieldInfo = new FieldInfo("exposures", (short) 22999, List.class);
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

    @Override
    public Object getFieldValue(
        short id,
        AccountInstrumentExposureMessage object) {
        // Ids are listed in ascending order. An unknown id gives null, which looks the same to a
        // caller as a null field value.
        switch (id) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -28265:
                return object.getUpdateId();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -5805:
                return object.getUcn();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 22999:
                return object.getExposures();

        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short id,
        AccountInstrumentExposureMessage object) {
        // Empty switch: null for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short id,
        Object val,
        AccountInstrumentExposureMessage object) {
        // Each cast follows the type from init. Any other type throws ClassCastException, null
        // reaches the setter as is, and an unlisted id changes nothing.
        switch (id) {
            case -31160: {
                object.setUserId((String) val);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long) val);
                break;
            }
            case -28332: {
                object.setTimestamp((Long) val);
                break;
            }
            case -28265: {
                object.setUpdateId((String) val);
                break;
            }
            case -23568: {
                object.setCounter((Long) val);
                break;
            }
            case -23478: {
                object.setSourceServiceType((String) val);
                break;
            }
            case -5805: {
                object.setUcn((String) val);
                break;
            }
            case 9208: {
                object.setAccountLoginId((String) val);
                break;
            }
            case 15729: {
                object.setSourceNode((String) val);
                break;
            }
            case 17261: {
                object.setRequestId((String) val);
                break;
            }
            case 22999: {
                object.setExposures((List) val);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(
        short id,
        byte[] compressedBytes,
        AccountInstrumentExposureMessage object) {
        // No compressed fields, so the bytes are ignored.
        switch (id) {
        }

    }

    /**
     * A new message with default values, the target for setFieldValue.
     */
    public AccountInstrumentExposureMessage createNewInstance() {
        return new AccountInstrumentExposureMessage();
    }

    public void setLazyDecodingFieldValue(
        short id,
        byte[] lazyRawValue,
        AccountInstrumentExposureMessage object) {
        // Both lazy-decoding hooks are empty: raw bytes are ignored here and the getter below
        // returns null.
        switch (id) {
        }
    }

    public byte[] getLazyDecodingFieldValue(
        short id,
        AccountInstrumentExposureMessage object) {
        switch (id) {
        }
        return null;
    }

}
