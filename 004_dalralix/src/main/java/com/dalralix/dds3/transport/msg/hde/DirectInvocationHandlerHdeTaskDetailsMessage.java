/*
 * Exposes HdeTaskDetailsMessage to the binary transport layer through eight properties, each keyed
 * by a short id. init registers each property's name, id and value type. getFieldValue and
 * setFieldValue switch on the same ids to read a property or write a cast value. The ids and types
 * match those used for the same properties in the other handlers of this package. The
 * lazy-decoding and compressed accessors have empty switches, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHdeTaskDetailsMessage extends DirectInvocationHandler<HdeTaskDetailsMessage> {

    /**
     * Pins the Java serialization version identifier of this handler class.
     */
    private static final long serialVersionUID = 222000000152084589L;

    /**
     * Registers one FieldInfo per property via the inherited addField. Each id here must match a
     * case label in both switches below.
     */
    public void init() {

        FieldInfo fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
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
    public Object getFieldValue(short fieldId, HdeTaskDetailsMessage hdeTaskDetailsMessage) {

        // Dispatches on the registered ids. For example, -28332 returns getTimestamp() and 9208
        // returns getAccountLoginId().
        switch (fieldId) {

            case -29489:
                return hdeTaskDetailsMessage.getSynchRequestId();
            case -31160:
                return hdeTaskDetailsMessage.getUserId();
            case 17261:
                return hdeTaskDetailsMessage.getRequestId();
            case 9208:
                return hdeTaskDetailsMessage.getAccountLoginId();
            case 15729:
                return hdeTaskDetailsMessage.getSourceNode();
            case -23478:
                return hdeTaskDetailsMessage.getSourceServiceType();
            case -28332:
                return hdeTaskDetailsMessage.getTimestamp();
            case -23568:
                return hdeTaskDetailsMessage.getCounter();

        }
        // Reached for any id without a case, so null covers both unknown ids and properties
        // holding null.
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object object, HdeTaskDetailsMessage hdeTaskDetailsMessage) {

        // Each cast mirrors the type given in init. A String passed for timestamp (-28332) would
        // fail the (Long) cast with a ClassCastException before the setter runs.
        switch (fieldId) {

            case -29489:
                hdeTaskDetailsMessage.setSynchRequestId((Long) object);
                break;
            case -31160:
                hdeTaskDetailsMessage.setUserId((String) object);
                break;
            case 17261:
                hdeTaskDetailsMessage.setRequestId((String) object);
                break;
            case 9208:
                hdeTaskDetailsMessage.setAccountLoginId((String) object);
                break;
            case 15729:
                hdeTaskDetailsMessage.setSourceNode((String) object);
                break;
            case -23478:
                hdeTaskDetailsMessage.setSourceServiceType((String) object);
                break;
            case -28332:
                hdeTaskDetailsMessage.setTimestamp((Long) object);
                break;
            case -23568:
                hdeTaskDetailsMessage.setCounter((Long) object);
                break;

            // Unknown ids are ignored without error.
            default:
        }
    }

    @Override
    public HdeTaskDetailsMessage createNewInstance() {
        // Returns a new, separate message on every call for setFieldValue to fill.
        return new HdeTaskDetailsMessage();
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeTaskDetailsMessage hdeTaskDetailsMessage) {

        // With no cases, every id yields the null below.
        switch (fieldId) {

        }

        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] array, HdeTaskDetailsMessage hdeTaskDetailsMessage) {

        switch (fieldId) {

        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeTaskDetailsMessage hdeTaskDetailsMessage) {
        // No case is present, so every id returns null.
        switch (fieldId) {

        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] array, HdeTaskDetailsMessage hdeTaskDetailsMessage) {

        switch (fieldId) {

        }

    }
}
