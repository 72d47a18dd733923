/*
 * Reads and writes the fields of a LastTickResponseMessage by short numeric id. init registers
 * eleven FieldInfo entries (name, id, Java type) through addField, and getFieldValue and
 * setFieldValue switch on those same ids to call the matching getter or setter. createNewInstance
 * supplies the empty message that setFieldValue fills. An id must match in init and in both
 * switches, because a value stored under one id is found again only under that id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickResponseMessage extends DirectInvocationHandler<LastTickResponseMessage> {

    /**
     * Fixes the Java serialization version of this handler; changing it stops instances serialized
     * under the old value from deserializing.
     */
    private static final long serialVersionUID = 222000002037204805L;

    /**
     * The (short) casts are needed because the literals are ints, so every id must lie in
     * -32768..32767. No two fields may share an id, since the switches below could not tell them
     * apart (duplicate case labels do not compile).
     */
    public void init() {
        FieldInfo<?> fieldResult = new FieldInfo<String>("result", (short)-15960, String.class);
        addField(fieldResult);
        FieldInfo<?> fieldUserName = new FieldInfo<String>("userName", (short)14530, String.class);
        addField(fieldUserName);
        FieldInfo<?> fieldSessionId = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldSessionId);
        FieldInfo<?> fieldSynchRequestId = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldSynchRequestId);
        FieldInfo<?> fieldUserId = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldUserId);
        FieldInfo<?> fieldRequestId = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldRequestId);
        FieldInfo<?> fieldAccountLoginId = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldAccountLoginId);
        FieldInfo<?> fieldSourceNode = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldSourceNode);
        FieldInfo<?> fieldSourceServiceType = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldSourceServiceType);
        FieldInfo<?> fieldTimestamp = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldTimestamp);
        FieldInfo<?> fieldCounter = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldCounter);
    }

    @Override
    public Object getFieldValue(short fieldId, LastTickResponseMessage object) {
        // An unknown id falls through to null, so a caller cannot tell an unregistered id from a
        // field whose value is null. For example, -28332 returns getTimestamp(), while 1 returns
        // null.
        switch(fieldId) {
            case -15960: return object.getResult();
            case 14530: return object.getUserName();
            case 28132: return object.getSessionId();
            case -29489: return object.getSynchRequestId();
            case -31160: return object.getUserId();
            case 17261: return object.getRequestId();
            case 9208: return object.getAccountLoginId();
            case 15729: return object.getSourceNode();
            case -23478: return object.getSourceServiceType();
            case -28332: return object.getTimestamp();
            case -23568: return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LastTickResponseMessage object) {
        // No field here is handled as compressed, so every id yields null.
        switch(fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, LastTickResponseMessage object) {
        // Each cast follows the type registered in init. A value of another type throws
        // ClassCastException, a null value is passed on to the setter, and an unknown id is
        // ignored without error.
        switch(fieldId) {
            case -15960: object.setResult((String)fieldValue); return;
            case 14530: object.setUserName((String)fieldValue); return;
            case 28132: object.setSessionId((String)fieldValue); return;
            case -29489: object.setSynchRequestId((Long)fieldValue); return;
            case -31160: object.setUserId((String)fieldValue); return;
            case 17261: object.setRequestId((String)fieldValue); return;
            case 9208: object.setAccountLoginId((String)fieldValue); return;
            case 15729: object.setSourceNode((String)fieldValue); return;
            case -23478: object.setSourceServiceType((String)fieldValue); return;
            case -28332: object.setTimestamp((Long)fieldValue); return;
            case -23568: object.setCounter((Long)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, LastTickResponseMessage object) {
        switch(fieldId) {
        }
    }

    @Override
    public LastTickResponseMessage createNewInstance() {
        // Returns a message with no fields set, for setFieldValue to populate.
        return new LastTickResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, LastTickResponseMessage object) {
        // No field here is lazily decoded, so this does nothing for any id.
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LastTickResponseMessage object) {
        switch(fieldId) {
        }
        return null;
    }
}
