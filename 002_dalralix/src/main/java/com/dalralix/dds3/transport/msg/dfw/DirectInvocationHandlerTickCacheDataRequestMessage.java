/*
 * Maps TickCacheDataRequestMessage's nine fields to short ids so the binary transport can get and
 * set them by id. init registers the table, and getFieldValue and setFieldValue switch on the same
 * ids. Apart from toTime, every field belongs to the common header set, with the ids used across
 * the other handlers. Nothing goes through the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheDataRequestMessage extends DirectInvocationHandler<TickCacheDataRequestMessage> {

    private static final long serialVersionUID = 221999997882440341L;

    public void init() {

        FieldInfo<?> fieldInfo;

        // toTime is registered with the primitive long class, the only primitive among these
        // tables. setFieldValue, however, casts the incoming value to a boxed Long.
        fieldInfo = new FieldInfo<>("toTime", (short) 12642, long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);

    }

    /**
     * For 12642, toTime comes back boxed as an Object. Unknown ids give null.
     */
    public Object getFieldValue(short fieldId, TickCacheDataRequestMessage object) {

        switch (fieldId) {
        case -31160:
            return object.getUserId();
        case -29489:
            return object.getSynchRequestId();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        case -23478:
            return object.getSourceServiceType();
        case 9208:
            return object.getAccountLoginId();
        case 12642:
            return object.getToTime();
        case 15729:
            return object.getSourceNode();
        case 17261:
            return object.getRequestId();
        default:
            return null;
        }

    }

    /**
     * Returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, TickCacheDataRequestMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Unknown ids are ignored. Each cast throws ClassCastException on a value of another class.
     */
    public void setFieldValue(short fieldId, Object value, TickCacheDataRequestMessage object) {

        switch (fieldId) {
        case -31160:
            object.setUserId((java.lang.String) value);
            break;
        case -29489:
            object.setSynchRequestId((java.lang.Long) value);
            break;
        case -28332:
            object.setTimestamp((java.lang.Long) value);
            break;
        case -23568:
            object.setCounter((java.lang.Long) value);
            break;
        case -23478:
            object.setSourceServiceType((java.lang.String) value);
            break;
        case 9208:
            object.setAccountLoginId((java.lang.String) value);
            break;
        case 12642:
            // The cast requires a boxed Long, so an Integer holding a time value throws
            // ClassCastException.
            object.setToTime((java.lang.Long) value);
            break;
        case 15729:
            object.setSourceNode((java.lang.String) value);
            break;
        case 17261:
            object.setRequestId((java.lang.String) value);
            break;
        default:
            break;
        }

    }

    /**
     * Ignores every id and value.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, TickCacheDataRequestMessage object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a new empty request on each call.
     */
    public TickCacheDataRequestMessage createNewInstance() {
        return new TickCacheDataRequestMessage();
    }

    /**
     * No field is decoded lazily; the call is a no-op.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, TickCacheDataRequestMessage object) {

        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Always null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, TickCacheDataRequestMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
