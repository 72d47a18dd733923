/*
 * Maps the thirteen fields of a WhiteLabelFundMarketInfo to short ids so they can be read or
 * written by id. Five fields are specific to this type: an Integer wlPartnerId and four Strings
 * for the open and close day and hour. The other eight share their ids with the sibling handlers.
 * init declares each field, and getFieldValue and setFieldValue dispatch on the same ids. No value
 * is parsed or checked beyond its cast, and the compressed and lazy hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerWhiteLabelFundMarketInfo extends DirectInvocationHandler<WhiteLabelFundMarketInfo> {
    private static final long serialVersionUID = 221999999495429243L;

    /**
     * The four day and hour fields are declared as plain String, so their format is whatever the
     * sender set. Nothing here parses or checks it.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // wlPartnerId is declared as boxed Integer, so on write it needs an Integer rather than a
        // Long or a String.
        fieldInfo = new FieldInfo("wlPartnerId", (short) 30384, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("openDay", (short) - 14722, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("openHour", (short) - 28119, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("closeDay", (short) - 14623, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("closeHour", (short) - 22163, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) - 29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) - 31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) - 23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) - 28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) - 23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, WhiteLabelFundMarketInfo object) {
        // Each id selects one getter. For example, -28119 returns getOpenHour() and -14623 returns
        // getCloseDay(). The two day ids, -14722 and -14623, differ only slightly, so a typo
        // between them would swap openDay and closeDay with no error.
        switch (fieldId) {
            case - 31160:
                return object.getUserId();
            case - 29489:
                return object.getSynchRequestId();
            case - 28332:
                return object.getTimestamp();
            case - 28119:
                return object.getOpenHour();
            case - 23568:
                return object.getCounter();
            case - 23478:
                return object.getSourceServiceType();
            case - 22163:
                return object.getCloseHour();
            case - 14722:
                return object.getOpenDay();
            case - 14623:
                return object.getCloseDay();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 30384:
                return object.getWlPartnerId();
        }
        // Unknown ids fall through to null, which cannot be told apart from a field that holds
        // null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, WhiteLabelFundMarketInfo object) {
        // No field is handled in compressed form, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, WhiteLabelFundMarketInfo object) {
        // The casts match the types declared in init. A mismatch throws ClassCastException, and an
        // id with no case leaves the object as it was.
        switch (fieldId) {
            case - 31160:
                object.setUserId((String) value);
                break;
            case - 29489:
                object.setSynchRequestId((Long) value);
                break;
            case - 28332:
                object.setTimestamp((Long) value);
                break;
            case - 28119:
                object.setOpenHour((String) value);
                break;
            case - 23568:
                object.setCounter((Long) value);
                break;
            case - 23478:
                object.setSourceServiceType((String) value);
                break;
            case - 22163:
                object.setCloseHour((String) value);
                break;
            case - 14722:
                object.setOpenDay((String) value);
                break;
            case - 14623:
                object.setCloseDay((String) value);
                break;
            case 9208:
                object.setAccountLoginId((String) value);
                break;
            case 15729:
                object.setSourceNode((String) value);
                break;
            case 17261:
                object.setRequestId((String) value);
                break;
            case 30384:
                // The Integer cast means a numeric value of any other boxed type fails here.
                object.setWlPartnerId((Integer) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, WhiteLabelFundMarketInfo object) {
        switch (fieldId) {
        }
    }

    @Override
    public WhiteLabelFundMarketInfo createNewInstance() {
        // Gives a new instance through the no-argument constructor, and setFieldValue fills it
        // afterwards.
        return new WhiteLabelFundMarketInfo();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, WhiteLabelFundMarketInfo object) {
        // Has no cases, so the incoming bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, WhiteLabelFundMarketInfo object) {
        // Has no cases, so null is returned whatever the id.
        switch (fieldId) {
        }
        return null;
    }
}
