/*
 * Maps the ten fields of SettlementInfo to fixed short ids so they can be read and written by
 * number. init registers each field with the parent handler, getFieldValue and setFieldValue
 * dispatch on the same ids to the message's getters and setters, and createNewInstance supplies an
 * empty message for the setters. nextSettlementTime and thisWeekLastSettlementTime are the two
 * fields outside the eight shared with the other handlers here. The compressed and lazy hooks have
 * no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSettlementInfo extends DirectInvocationHandler<SettlementInfo> {

    /**
     * Java serialization compares this constant with the one in stored instances, so changing it
     * stops older ones from loading.
     */
    private static final long serialVersionUID = 221999999551280363L;

    public DirectInvocationHandlerSettlementInfo() {
    }

    @Override
    public void init() {
        // Both settlement times are Long and pass no fourth argument. The eight entries from
        // synchRequestId on carry the same ids as in the ReloadAccountCommand and StockInstrument
        // handlers, so timestamp is -28332 in each.
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("nextSettlementTime", (short)-16658, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("thisWeekLastSettlementTime", (short)23693, Long.class);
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
     * Dispatches on the id to the matching getter. Cases run in ascending id order, so
     * thisWeekLastSettlementTime at 23693 comes last, and any id without a case returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, SettlementInfo message) {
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

            case (short)-16658: // nextSettlementTime
                return message.getNextSettlementTime();

            case (short)9208: // accountLoginId
                return message.getAccountLoginId();

            case (short)15729: // sourceNode
                return message.getSourceNode();

            case (short)17261: // requestId
                return message.getRequestId();

            case (short)23693: // thisWeekLastSettlementTime
                return message.getThisWeekLastSettlementTime();

        }
        return null;
    }

    /**
     * Every id returns null because the switch has no cases.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SettlementInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered type and passes it to the setter. A value of another type
     * throws ClassCastException, null reaches the setter unchanged, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SettlementInfo message) {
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

            case (short)-16658: // nextSettlementTime
                // A settlement time must arrive as a Long; an Integer of the same value fails the
                // cast.
                message.setNextSettlementTime((Long)value);
                break;

            case (short)9208: // accountLoginId
                message.setAccountLoginId((String)value);
                break;

            case (short)15729: // sourceNode
                message.setSourceNode((String)value);
                break;

            case (short)17261: // requestId
                message.setRequestId((String)value);
                break;

            case (short)23693: // thisWeekLastSettlementTime
                message.setThisWeekLastSettlementTime((Long)value);
                break;

        }
    }

    /**
     * Compressed bytes are dropped for every id, and message stays unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SettlementInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new SettlementInfo on each call.
     */
    @Override
    public SettlementInfo createNewInstance() {
        return new SettlementInfo();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SettlementInfo message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SettlementInfo message) {
        switch (fieldId) {
        }
        return null;
    }

}
