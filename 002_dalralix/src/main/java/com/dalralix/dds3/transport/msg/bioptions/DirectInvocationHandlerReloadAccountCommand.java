/*
 * Maps the ten fields of ReloadAccountCommand to fixed short ids so they can be read and written
 * by number. init registers each name, id and type with the parent handler, getFieldValue and
 * setFieldValue dispatch on those ids to the command's getters and setters, and createNewInstance
 * supplies an empty command to fill. Every registration passes three arguments only, and the
 * compressed and lazy-decoding hooks hold no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerReloadAccountCommand extends DirectInvocationHandler<ReloadAccountCommand> {

    /**
     * Java serialization checks this constant against stored handler instances, so changing it
     * stops earlier ones from being read.
     */
    private static final long serialVersionUID = 222000002090116811L;

    public DirectInvocationHandlerReloadAccountCommand() {
    }

    @Override
    public void init() {
        // managerId and wlPartnerId appear in no other handler here. The eight entries from
        // synchRequestId to counter use the same names, types and ids as in the SettlementInfo and
        // StockInstrument handlers; for example, userId is -31160 in all three.
        FieldInfo<?> fieldInfo = new FieldInfo<String>("managerId", (short)9521, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("wlPartnerId", (short)-17759, Long.class);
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
     * Returns the getter result for a known id and null for any other. A registered field whose
     * getter returns null gives the same null, so the caller sees both cases alike.
     */
    @Override
    public Object getFieldValue(short fieldId, ReloadAccountCommand message) {
        switch (fieldId) {
            case (short)-31160: // userId
                return message.getUserId();

            case (short)-29489: // synchRequestId
                return message.getSynchRequestId();

            case (short)-28332: // timestamp
                return message.getTimestamp();

            case (short)-23568: // counter
                return message.getCounter();

            case (short)-23478: // sourceServiceType
                return message.getSourceServiceType();

            case (short)-17759: // wlPartnerId
                return message.getWlPartnerId();

            case (short)9208: // accountLoginId
                return message.getAccountLoginId();

            case (short)9521: // managerId
                return message.getManagerId();

            case (short)15729: // sourceNode
                return message.getSourceNode();

            case (short)17261: // requestId
                return message.getRequestId();

        }
        return null;
    }

    /**
     * No case exists, so no field of this command has a compressed form and every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ReloadAccountCommand message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the field's type before calling its setter. A wrong type throws
     * ClassCastException, null is passed through to the setter, and an unknown id leaves the
     * command unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ReloadAccountCommand message) {
        switch (fieldId) {
            case (short)-31160: // userId
                message.setUserId((String)value);
                break;

            case (short)-29489: // synchRequestId
                message.setSynchRequestId((Long)value);
                break;

            case (short)-28332: // timestamp
                message.setTimestamp((Long)value);
                break;

            case (short)-23568: // counter
                message.setCounter((Long)value);
                break;

            case (short)-23478: // sourceServiceType
                message.setSourceServiceType((String)value);
                break;

            case (short)-17759: // wlPartnerId
                message.setWlPartnerId((Long)value);
                break;

            case (short)9208: // accountLoginId
                message.setAccountLoginId((String)value);
                break;

            case (short)9521: // managerId
                message.setManagerId((String)value);
                break;

            case (short)15729: // sourceNode
                message.setSourceNode((String)value);
                break;

            case (short)17261: // requestId
                message.setRequestId((String)value);
                break;

        }
    }

    /**
     * Ignores the bytes for every id, since no case exists.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ReloadAccountCommand message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call gives a new ReloadAccountCommand for setFieldValue to fill.
     */
    @Override
    public ReloadAccountCommand createNewInstance() {
        return new ReloadAccountCommand();
    }

    /**
     * Lazy bytes are dropped for every id and the command is left untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ReloadAccountCommand message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ReloadAccountCommand message) {
        switch (fieldId) {
        }
        return null;
    }

}
