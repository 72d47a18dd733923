/*
 * Gives the transport tag-based access to a tick cache data request, which carries a toTime field
 * plus the eight common request fields. init registers nine fields, and getFieldValue and
 * setFieldValue switch on those same nine tags to the message's accessors. createNewInstance makes
 * the object that setFieldValue fills. The compressed and lazy hooks handle no tag.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheDataRequestMessage extends DirectInvocationHandler<TickCacheDataRequestMessage> {
    /**
     * Serialization identifier; a changed value makes previously serialized handlers unreadable.
     */
    private static final long serialVersionUID = 221999997882440341L;

    public void init() {
        FieldInfo<?> field;

        // toTime is the only field here registered with the primitive long.class, yet
        // setFieldValue casts its value to the boxed Long, so the value passed in must be a Long
        // object.
        field = new FieldInfo("toTime", (short) 12642, long.class);
        addField(field);

        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short tag, TickCacheDataRequestMessage source) {
        Object value;

        // Ascending tag order. For example, tag 12642 returns getToTime, boxed to Long when stored
        // in the Object result.
        switch (tag) {
        case -31160:
            value = source.getUserId();
            break;

        case -29489:
            value = source.getSynchRequestId();
            break;

        case -28332:
            value = source.getTimestamp();
            break;

        case -23568:
            value = source.getCounter();
            break;

        case -23478:
            value = source.getSourceServiceType();
            break;

        case 9208:
            value = source.getAccountLoginId();
            break;

        case 12642:
            value = source.getToTime();
            break;

        case 15729:
            value = source.getSourceNode();
            break;

        case 17261:
            value = source.getRequestId();
            break;
        // An unregistered tag produces null.
        default:
            value = null;
            break;
        }

        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, TickCacheDataRequestMessage source) {
        byte[] value;

        // No field of this request is compressed, so this always returns null.
        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Each cast matches the type registered in init, apart from toTime's boxed form; any other
     * type throws ClassCastException.
     */
    @Override
    public void setFieldValue(short tag, Object value, TickCacheDataRequestMessage target) {
        switch (tag) {
        case -31160:
            target.setUserId((String) value);
            break;

        case -29489:
            target.setSynchRequestId((Long) value);
            break;

        case -28332:
            target.setTimestamp((Long) value);
            break;

        case -23568:
            target.setCounter((Long) value);
            break;

        case -23478:
            target.setSourceServiceType((String) value);
            break;

        case 9208:
            target.setAccountLoginId((String) value);
            break;

        case 12642:
            target.setToTime((Long) value);
            break;

        case 15729:
            target.setSourceNode((String) value);
            break;

        case 17261:
            target.setRequestId((String) value);
            break;

        // Unknown tags do nothing.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] value, TickCacheDataRequestMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * Returns a new request for setFieldValue to populate.
     */
    @Override
    public TickCacheDataRequestMessage createNewInstance() {
        return new TickCacheDataRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, TickCacheDataRequestMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short tag, TickCacheDataRequestMessage target) {
        byte[] value;

        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }
}
