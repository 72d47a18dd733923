/*
 * Lets a SubscriberPhoneOperationRequest be read and written by short field id. init lists
 * fourteen fields: phoneId, phoneNumber and territoryCode, plus an operation and a verification
 * code, ahead of the shared trailing block. getFieldValue and setFieldValue dispatch each id to
 * the request's getter or setter. Ids reused from other handlers keep the same field name there,
 * and createNewInstance returns new requests. The compressed and lazy hooks handle no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriberPhoneOperationRequest extends DirectInvocationHandler<SubscriberPhoneOperationRequest> {

    /**
     * Serialization version. Changing it makes older serialized instances fail to load.
     */
    private static final long serialVersionUID = 221999999949257112L;

    /**
     * Only calls the base constructor; the fields are added in init.
     */
    public DirectInvocationHandlerSubscriberPhoneOperationRequest() {
        super();

    }

    /**
     * Adds fourteen entries. Exactly this set of ids must appear in both switches below; a missing
     * case makes that field read as null and be dropped on write.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<Long>("phoneId", (short)-29157, Long.class);
        addField(fieldInfo);

        // operation reuses -3548, the id it has in the subscriber operation request handler.
        fieldInfo = new FieldInfo<OperationType>("operation", (short)-3548, OperationType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("phoneNumber", (short)-1503, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("territoryCode", (short)-14128, String.class);
        addField(fieldInfo);

        // verificationCode, -14750, appears only in this handler, so no other handler here reads
        // or writes that id.
        fieldInfo = new FieldInfo<String>("verificationCode", (short)-14750, String.class);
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
     * Looks up a field by id; for example, -14750 returns message.getVerificationCode(). An id
     * this handler lacks, such as 4044 for the phone's active flag, returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubscriberPhoneOperationRequest message) {
        switch (fieldId) {
        case -29157: {
            return (Object) message.getPhoneId();

        }
        case -3548: {
            return (Object) message.getOperation();

        }
        case -1503: {
            return (Object) message.getPhoneNumber();

        }
        case -14128: {
            return (Object) message.getTerritoryCode();

        }
        case -14750: {
            return (Object) message.getVerificationCode();

        }
        case 28132: {
            return (Object) message.getSessionId();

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
    public byte[] getCompressedFieldValue(short fieldId, SubscriberPhoneOperationRequest message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }

    /**
     * Casts value to the id's class, then calls its setter; for example, -3548 with an
     * OperationType calls setOperation. The cast runs before the setter, so a wrong-class value
     * throws ClassCastException and leaves that field as it was.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberPhoneOperationRequest message) {
        // There is no default branch, so ids outside these fourteen are skipped without error.
        switch (fieldId) {
        case -29157: {
            message.setPhoneId((Long) value);
            break;
        }
        case -3548: {
            message.setOperation((OperationType) value);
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
        case -14750: {
            message.setVerificationCode((String) value);
            break;
        }
        case 28132: {
            message.setSessionId((String) value);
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
     * Compressed bytes for any id are dropped.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberPhoneOperationRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new request on each call, so requests share no values.
     */
    @Override
    public SubscriberPhoneOperationRequest createNewInstance() {
        return new SubscriberPhoneOperationRequest();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, SubscriberPhoneOperationRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, to match the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberPhoneOperationRequest message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }
}
