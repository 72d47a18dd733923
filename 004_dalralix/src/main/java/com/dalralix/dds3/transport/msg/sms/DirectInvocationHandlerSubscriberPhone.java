/*
 * Binds the fields of SubscriberPhone to short ids. init lists thirteen fields with name, id and
 * value class, and getFieldValue and setFieldValue turn each id into a call on the matching getter
 * or setter of the phone passed in. Unlike the operation handlers, it has no sessionId field, and
 * its shared trailing fields start at synchRequestId. createNewInstance builds new phones, and the
 * compressed and lazy hooks act on no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriberPhone extends DirectInvocationHandler<SubscriberPhone> {

    /**
     * Serialization version. Changing it breaks reading instances serialized under the old value.
     */
    private static final long serialVersionUID = 221999999969063504L;

    /**
     * Adds no fields; init does that.
     */
    public DirectInvocationHandlerSubscriberPhone() {
        super();

    }

    /**
     * Adds thirteen entries. phoneId, phoneNumber and territoryCode use the same ids (-29157,
     * -1503, -14128) as in the phone operation request handler, so each name maps to one id in
     * both.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("phoneId", (short)-29157, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("phoneNumber", (short)-1503, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("territoryCode", (short)-14128, String.class);
        addField(fieldInfo);

        // createdDate is held as a Long, so it is set and read as a boxed number, not a date
        // object.
        fieldInfo = new FieldInfo<Long>("createdDate", (short)-27403, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("active", (short)4044, Boolean.class);
        addField(fieldInfo);

        // From here on, names and ids match the trailing block of the other handlers.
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
     * Returns the phone's value for an id; for example, 4044 gives message.getActive(). An id not
     * set up in init and a getter that returns null both give null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubscriberPhone message) {
        switch (fieldId) {
        case -29157: {
            return (Object) message.getPhoneId();

        }
        case -1503: {
            return (Object) message.getPhoneNumber();

        }
        case -14128: {
            return (Object) message.getTerritoryCode();

        }
        case -27403: {
            return (Object) message.getCreatedDate();

        }
        case 4044: {
            return (Object) message.getActive();

        }
        case -29489: {
            return (Object) message.getSynchRequestId();

        }
        case -31160: {
            return (Object) message.getUserId();

        }
        case 17261: {
            return (Object) message.getRequestId();

        }
        case 9208: {
            return (Object) message.getAccountLoginId();

        }
        case 15729: {
            return (Object) message.getSourceNode();

        }
        case -23478: {
            return (Object) message.getSourceServiceType();

        }
        case -28332: {
            return (Object) message.getTimestamp();

        }
        case -23568: {
            return (Object) message.getCounter();

        }
        default: {
            return null;
        }

        }
    }

    /**
     * Every id returns null, so no field is read in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubscriberPhone message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }

    /**
     * Casts value to the class named for the id in init, then calls the setter; for example,
     * -27403 with a Long calls setCreatedDate. Passing an Integer for -27403 throws
     * ClassCastException, because a boxed Integer is not a Long.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberPhone message) {
        // Ids without a case fall out of the switch and leave the phone unchanged.
        switch (fieldId) {
        case -29157: {
            message.setPhoneId((Long) value);
            break;
        }
        case -1503: {
            message.setPhoneNumber((String) value);
            break;
        }
        case -14128: {
            message.setTerritoryCode((String) value);
            break;
        }
        case -27403: {
            message.setCreatedDate((Long) value);
            break;
        }
        case 4044: {
            message.setActive((Boolean) value);
            break;
        }
        case -29489: {
            message.setSynchRequestId((Long) value);
            break;
        }
        case -31160: {
            message.setUserId((String) value);
            break;
        }
        case 17261: {
            message.setRequestId((String) value);
            break;
        }
        case 9208: {
            message.setAccountLoginId((String) value);
            break;
        }
        case 15729: {
            message.setSourceNode((String) value);
            break;
        }
        case -23478: {
            message.setSourceServiceType((String) value);
            break;
        }
        case -28332: {
            message.setTimestamp((Long) value);
            break;
        }
        case -23568: {
            message.setCounter((Long) value);
            break;
        }
        }
    }

    /**
     * Compressed bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberPhone message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new phone on each call, with no values shared between them.
     */
    @Override
    public SubscriberPhone createNewInstance() {
        return new SubscriberPhone();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, SubscriberPhone message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberPhone message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }
}
