/*
 * Lets the binary transport read and write OrderGroupHistData by numeric field id. The message's
 * own fields are an order group id, an instrument string and a PositionStatus value, and it also
 * carries the shared header fields from sessionId onward. init declares each field's name, short
 * id and class. getFieldValue and setFieldValue translate those ids into accessor calls. Every id
 * in the compressed and lazy-decoding hooks falls to default.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOrderGroupHistData extends
        DirectInvocationHandler<OrderGroupHistData> {

    /** Serial UID. */
    private static final long serialVersionUID = 221999999823428875L;

    @Override
    public void init() {
        // The one variable is reassigned to a new FieldInfo for every field before each addField
        // call.
        FieldInfo<?> info;
        info = new FieldInfo<String>("orderGroupId", (short) 29772, String.class);
        addField(info);
        info = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(info);
        // status is declared with PositionStatus.class, so setFieldValue requires a PositionStatus
        // instance for -16069 and no conversion from a string or number takes place.
        info = new FieldInfo<PositionStatus>("status", (short) -16069, PositionStatus.class);
        addField(info);
        // sessionId (28132) is registered, but userName (14530) is not, unlike the move-file
        // handlers. An incoming 14530 is therefore read as null and ignored on write.
        info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderGroupHistData message) {
        // Ids follow init exactly. Any other id, for example 14530, returns null, the same value a
        // registered field returns when unset.
        switch (fieldId) {
            case (short) 29772:
                return message.getOrderGroupId();
            case (short) 12424:
                return message.getInstrument();
            case (short) -16069:
                return message.getStatus();
            case (short) 28132:
                return message.getSessionId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistData message) {
        // There is only a default branch, so the result is null for every id.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OrderGroupHistData message) {
        // A value whose type differs from its registration fails the cast with ClassCastException;
        // for example, a String for -16069 fails the (PositionStatus) cast. Null reaches the
        // setter as null, and unknown ids do nothing.
        switch (fieldId) {
            case (short) 29772:
                message.setOrderGroupId((String) value);
                break;
            case (short) 12424:
                message.setInstrument((String) value);
                break;
            case (short) -16069:
                message.setStatus((PositionStatus) value);
                break;
            case (short) 28132:
                message.setSessionId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupHistData message) {
        // Compressed bytes are dropped for all ids, since no case matches.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public OrderGroupHistData createNewInstance() {
        // Each call constructs a new, empty instance for setFieldValue to populate.
        return new OrderGroupHistData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, OrderGroupHistData message) {
        // With no case present, lazily decoded bytes are discarded whatever the id.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistData message) {
        // Returns null for any id, as no field keeps a lazily decoded form.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
