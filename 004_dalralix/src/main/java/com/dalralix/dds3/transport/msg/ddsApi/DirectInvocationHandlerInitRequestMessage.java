/*
 * Maps each field of InitRequestMessage to a short numeric id and a type for the binary protocol's
 * direct invocation handler, and reads or writes those fields on a message by id. init registers
 * every field's name, id and type, and getFieldValue and setFieldValue then dispatch on the same
 * ids. An id added to one of these three methods must therefore be added to the other two. No
 * field of this message uses a compressed or lazily decoded form, so those hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerInitRequestMessage extends DirectInvocationHandler<InitRequestMessage> {

    private static final long serialVersionUID = 221999999086651032L;

    /**
     * Registers the five message-specific fields first and then the eight shared request fields,
     * from synchRequestId to counter. The ids only have to be unique and agree with the switch
     * cases below.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // The flag fields are declared with the primitive boolean.class while their FieldInfo type
        // argument is Boolean; the values that pass through getFieldValue and setFieldValue are
        // boxed Booleans.
        fieldInfo = new FieldInfo<Boolean>("sendGroups", (short)7369, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("sendPacked", (short)-13069, boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("sendSettlementPrices", (short)16406, boolean.class);
        addField(fieldInfo);

        // Raw Set type: the element type is not recorded, so nothing here checks what the set
        // contains.
        fieldInfo = new FieldInfo<Set>("userIdList", (short)4758, Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sessionId", (short)28132, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    /**
     * Cases are listed in ascending id order. An id not registered in init returns null, and so
     * does a registered field whose value is null, so null alone does not tell the two apart.
     */
    @Override
    public Object getFieldValue(short id, InitRequestMessage message) {
        switch (id) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -13069:
                return message.isSendPacked();
            case 4758:
                return message.getUserIdList();
            case 7369:
                return message.isSendGroups();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 16406:
                return message.isSendSettlementPrices();
            case 17261:
                return message.getRequestId();
            case 28132:
                return message.getSessionId();
        }
        return null;
    }

    /**
     * No field is sent in compressed form, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, InitRequestMessage message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Casts value to the field's registered type, so a value of the wrong type throws
     * ClassCastException; an unknown id is ignored and leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short id, Object value, InitRequestMessage message) {
        switch (id) {
            case -31160:
                message.setUserId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -13069:
                message.setSendPacked((Boolean)value);
                break;
            case 4758:
                message.setUserIdList((Set)value);
                break;
            case 7369:
                message.setSendGroups((Boolean)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case 16406:
                message.setSendSettlementPrices((Boolean)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 28132:
                message.setSessionId((String)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] values, InitRequestMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a new, empty InitRequestMessage on each call, which setFieldValue can then fill
     * field by field.
     */
    @Override
    public InitRequestMessage createNewInstance() {
        return new InitRequestMessage();
    }

    /**
     * No field is lazily decoded, so this does nothing for any id, and the getter below always
     * returns null.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, InitRequestMessage message) {
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, InitRequestMessage message) {
        switch (id) {
        }
        return null;
    }

}
