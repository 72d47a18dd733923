/*
 * Maps AccountInstrumentExposureInfo fields to short numeric ids so the binary transport can read
 * and write them directly. init declares each field's name, id and type. getFieldValue and
 * setFieldValue switch on the same ids to call the matching getter or setter. createNewInstance
 * yields the blank object that those setters populate. Adding a field means registering it in init
 * and adding a case with the same id to both switches.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerAccountInstrumentExposureInfo
    extends DirectInvocationHandler<AccountInstrumentExposureInfo> {
    private static final long serialVersionUID = 221999998876570472L;

    /**
     * Registration order follows the field list of the message, local fields first and then the
     * common ones. Their ids match the other handlers shown, for example -29489 for
     * synchRequestId, so those ids are already taken.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        // Both exposure amounts travel as BigDecimal, so the setter casts below must stay
        // BigDecimal for ids 30243 and 23163.
        fieldInfo = new FieldInfo("exposure", (short) 30243, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("exposureSecondary", (short) 23163, BigDecimal.class);
        addField(fieldInfo);
        // wlPartnerId is an Integer object rather than int, so a null value can be both read and
        // set.
        fieldInfo = new FieldInfo("wlPartnerId", (short) 30384, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("action", (short) -28668, String.class);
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
        AccountInstrumentExposureInfo object) {
        // Sorted by id. An id that is not listed, such as one from another message type, returns
        // null instead of failing.
        switch (id) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28668:
                return object.getAction();
            case -28332:
                return object.getTimestamp();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case 9208:
                return object.getAccountLoginId();
            case 12424:
                return object.getInstrument();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 23163:
                return object.getExposureSecondary();
            case 30243:
                return object.getExposure();
            case 30384:
                return object.getWlPartnerId();

        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short id,
        AccountInstrumentExposureInfo object) {
        // No compressed fields: null for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short id,
        Object val,
        AccountInstrumentExposureInfo object) {
        // The cast in each case has to match the class registered in init for that id. A
        // mismatched value throws ClassCastException, and null passes the cast unchanged to the
        // setter. An id with no case leaves the object untouched.
        switch (id) {
            case -31160: {
                object.setUserId((String) val);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long) val);
                break;
            }
            case -28668: {
                object.setAction((String) val);
                break;
            }
            case -28332: {
                object.setTimestamp((Long) val);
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
            case 9208: {
                object.setAccountLoginId((String) val);
                break;
            }
            case 12424: {
                object.setInstrument((String) val);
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
            case 23163: {
                object.setExposureSecondary((BigDecimal) val);
                break;
            }
            case 30243: {
                object.setExposure((BigDecimal) val);
                break;
            }
            case 30384: {
                object.setWlPartnerId((Integer) val);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(
        short id,
        byte[] compressedBytes,
        AccountInstrumentExposureInfo object) {
        // Empty switch: compressed bytes are ignored for every id.
        switch (id) {
        }

    }

    /**
     * Supplies a new instance with default values for setFieldValue to fill.
     */
    public AccountInstrumentExposureInfo createNewInstance() {
        return new AccountInstrumentExposureInfo();
    }

    public void setLazyDecodingFieldValue(
        short id,
        byte[] lazyRawValue,
        AccountInstrumentExposureInfo object) {
        // No field here uses lazy decoding, so the raw bytes are dropped.
        switch (id) {
        }
    }

    public byte[] getLazyDecodingFieldValue(
        short id,
        AccountInstrumentExposureInfo object) {
        // Empty switch: returns null for every id.
        switch (id) {
        }
        return null;
    }

}
