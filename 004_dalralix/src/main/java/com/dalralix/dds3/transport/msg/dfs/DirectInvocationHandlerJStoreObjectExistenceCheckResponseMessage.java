/*
 * Reads and writes the fields of JStoreObjectExistenceCheckResponseMessage by a short numeric id.
 * init registers twelve FieldInfo entries, each with a name, an id and a value class, through the
 * inherited addField. getFieldValue and setFieldValue then switch on those same ids and call the
 * matching getter or setter on the message. createNewInstance supplies an empty message for the
 * setters to fill. The compressed and lazy-decoding hooks have no cases, so no field of this
 * message uses either path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckResponseMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckResponseMessage> {

    /**
     * Java serialization compares this value when reading a serialized handler, so changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000001378524860L;

    /**
     * Each id registered here must equal a case label in getFieldValue and setFieldValue, and each
     * class must match the cast in setFieldValue. If they drift apart, the field reads back as
     * null and is silently dropped on write. The ids from serverVersion (-7648) through counter
     * (-23568) are the same values the other handlers in this package use for those names.
     */
    public void init() {
        // The (short) cast keeps 29651 unchanged because it lies within -32768..32767. A literal
        // such as 40000 would wrap to -25536 here, while the case label 40000 would not compile,
        // so new ids must stay inside the short range.
        FieldInfo<?> f0 = new FieldInfo("exists", (short)29651, java.lang.Boolean.class);
        addField(f0);
        FieldInfo<?> f1 = new FieldInfo("serverVersion", (short)-7648, java.lang.Long.class);
        addField(f1);
        FieldInfo<?> f2 = new FieldInfo("userName", (short)14530, java.lang.String.class);
        addField(f2);
        FieldInfo<?> f3 = new FieldInfo("sessionId", (short)28132, java.lang.String.class);
        addField(f3);
        FieldInfo<?> f4 = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(f4);
        FieldInfo<?> f5 = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(f5);
        FieldInfo<?> f6 = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(f6);
        FieldInfo<?> f7 = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(f7);
        FieldInfo<?> f8 = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(f8);
        FieldInfo<?> f9 = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(f9);
        FieldInfo<?> f10 = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(f10);
        FieldInfo<?> f11 = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(f11);
    }

    @Override
    public Object getFieldValue(short fieldId, JStoreObjectExistenceCheckResponseMessage message) {
        // For example, fieldId 29651 returns message.getExists(). An id with no case falls out of
        // the switch to null, which a caller cannot tell apart from a field whose getter returned
        // null.
        switch (fieldId) {
            case 29651:
                return message.getExists();
            case -7648:
                return message.getServerVersion();
            case 14530:
                return message.getUserName();
            case 28132:
                return message.getSessionId();
            case -29489:
                return message.getSynchRequestId();
            case -31160:
                return message.getUserId();
            case 17261:
                return message.getRequestId();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case -23478:
                return message.getSourceServiceType();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(final short fieldId, final JStoreObjectExistenceCheckResponseMessage message) {
        // With no case labels, every id reaches return null, so none of this message's fields is
        // offered in compressed form.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, JStoreObjectExistenceCheckResponseMessage message) {
        // Each cast is checked at run time. A Long passed for id 29651 throws ClassCastException
        // before setExists runs, while null passes the cast and reaches the setter. An id with no
        // case returns without changing the message.
        switch (fieldId) {
            case 29651:
                message.setExists((java.lang.Boolean)fieldValue);
                return;
            case -7648:
                message.setServerVersion((java.lang.Long)fieldValue);
                return;
            case 14530:
                message.setUserName((java.lang.String)fieldValue);
                return;
            case 28132:
                message.setSessionId((java.lang.String)fieldValue);
                return;
            case -29489:
                message.setSynchRequestId((java.lang.Long)fieldValue);
                return;
            case -31160:
                message.setUserId((java.lang.String)fieldValue);
                return;
            case 17261:
                message.setRequestId((java.lang.String)fieldValue);
                return;
            case 9208:
                message.setAccountLoginId((java.lang.String)fieldValue);
                return;
            case 15729:
                message.setSourceNode((java.lang.String)fieldValue);
                return;
            case -23478:
                message.setSourceServiceType((java.lang.String)fieldValue);
                return;
            case -28332:
                message.setTimestamp((java.lang.Long)fieldValue);
                return;
            case -23568:
                message.setCounter((java.lang.Long)fieldValue);
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(final short fieldId, final byte[] fieldValue, final JStoreObjectExistenceCheckResponseMessage message) {
        // The switch is empty, so the byte array is ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public JStoreObjectExistenceCheckResponseMessage createNewInstance() {
        // Returns a message with no fields set, the blank target that setFieldValue fills one id
        // at a time.
        return new JStoreObjectExistenceCheckResponseMessage();
    }

    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, final JStoreObjectExistenceCheckResponseMessage message) {
        // No case exists, so lazily decoded bytes are discarded for every field of this message.
        switch (fieldId) {
        }
    }

    @Override public byte[] getLazyDecodingFieldValue(final short fieldId, final JStoreObjectExistenceCheckResponseMessage message) {
        // Every id returns null because the switch has no cases.
        switch (fieldId) {
        }
        return null;
    }

}
