/*
 * Maps each field of a SubscriberOperationRequest to a short id so its values can be read and
 * written by id. init adds one FieldInfo per field, giving its name, id and value class.
 * getFieldValue and setFieldValue switch on the same ids and call the matching getter or setter on
 * the message passed in. createNewInstance supplies new messages, and the compressed and
 * lazy-decoding hooks act on no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSubscriberOperationRequest extends DirectInvocationHandler<SubscriberOperationRequest> {

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 221999998824213766L;

    /**
     * Adds no fields; fields are added only when init runs.
     */
    public DirectInvocationHandlerSubscriberOperationRequest() {
        super();

    }

    /**
     * Adds thirteen FieldInfo entries. Each id must also appear as a case label in getFieldValue
     * and setFieldValue. An id added here without a case reads as null and is ignored on write.
     */
    public void init() {
        // Every id literal fits the short range of -32768 to 32767, so the cast only retypes the
        // literal; -3548 stays -3548.
        FieldInfo<?> fieldInfo = new FieldInfo<OperationType>("operation", (short)-3548, OperationType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<SubscriberState>("state", (short)21633, SubscriberState.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<Boolean>("receiveOnlyOffline", (short)30446, Boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("language", (short)3135, String.class);
        addField(fieldInfo);

        // sessionId and the fields after it keep the same ids in the other handlers that have
        // them; for example, sessionId is 28132 in each of them.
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
     * Reads a field by id through its getter; for example, -3548 returns message.getOperation(). A
     * null result comes either from an unknown id or from a getter that returned null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubscriberOperationRequest message) {
        switch (fieldId) {
        case -3548: {
            return (Object) message.getOperation();

        }
        case 21633: {
            return (Object) message.getState();

        }
        case 30446: {
            return (Object) message.getReceiveOnlyOffline();

        }
        case 3135: {
            return (Object) message.getLanguage();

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
        // Ids that belong to another handler, such as 28218 for subscriber, are unknown here and
        // give null instead of throwing.
        default: {
            return null;
        }

        }
    }

    /**
     * Every id yields null, so no field is read in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubscriberOperationRequest message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }

    /**
     * Writes value through the setter chosen by id; for example, 30446 with Boolean.TRUE calls
     * setReceiveOnlyOffline. A value of the wrong class throws ClassCastException, while null
     * passes the cast unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberOperationRequest message) {
        // There is no default branch, so an unknown id leaves the message untouched and raises no
        // error.
        switch (fieldId) {
        case -3548: {
            message.setOperation((OperationType) value);
            break;
        }
        case 21633: {
            message.setState((SubscriberState) value);
            break;
        }
        case 30446: {
            message.setReceiveOnlyOffline((Boolean) value);
            break;
        }
        case 3135: {
            message.setLanguage((String) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberOperationRequest message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh message on each call, so instances share no field values.
     */
    @Override
    public SubscriberOperationRequest createNewInstance() {
        return new SubscriberOperationRequest();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, SubscriberOperationRequest message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberOperationRequest message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }
}
