/*
 * Maps the fields of a SettlementMessage to short ids so they can be read or written by id. The
 * message has a settlementInfo list and a ucn String, plus eight fields shared by id with the
 * sibling handlers. init declares each name, id and type, and getFieldValue and setFieldValue
 * switch on the same ids. The list is passed through as one value, and this handler does nothing
 * with its elements. The compressed and lazy hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSettlementMessage extends DirectInvocationHandler<SettlementMessage> {
    private static final long serialVersionUID = 222000001035797021L;

    public void init() {
        FieldInfo<?> fieldInfo;
        // List.class records only the raw collection type, so no element type is registered for
        // settlementInfo at this level.
        fieldInfo = new FieldInfo("settlementInfo", (short) - 25216, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ucn", (short) - 5805, String.class);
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
    public Object getFieldValue(short fieldId, SettlementMessage object) {
        // Ids are matched exactly. For example, -25216 returns the list from getSettlementInfo(),
        // and -5805 returns getUcn().
        switch (fieldId) {
            case - 31160:
                return object.getUserId();
            case - 29489:
                return object.getSynchRequestId();
            case - 28332:
                return object.getTimestamp();
            case - 25216:
                return object.getSettlementInfo();
            case - 23568:
                return object.getCounter();
            case - 23478:
                return object.getSourceServiceType();
            case - 5805:
                return object.getUcn();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
        }
        // Unknown ids and null field values both come back as null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SettlementMessage object) {
        // No id has a compressed form, so null is returned.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SettlementMessage object) {
        // Each cast is checked at run time against the type declared in init. A wrong type throws
        // ClassCastException, and an id with no case is ignored.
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
            case - 25216:
                // The raw List cast checks only that the value is a List. Its element types are
                // not checked here, so a list of any contents reaches setSettlementInfo.
                object.setSettlementInfo((List) value);
                break;
            case - 23568:
                object.setCounter((Long) value);
                break;
            case - 23478:
                object.setSourceServiceType((String) value);
                break;
            case - 5805:
                object.setUcn((String) value);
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
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SettlementMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public SettlementMessage createNewInstance() {
        // Gives a new SettlementMessage for the caller to fill through setFieldValue.
        return new SettlementMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SettlementMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SettlementMessage object) {
        switch (fieldId) {
        }
        return null;
    }
}
