/*
 * Exposes the fields of SubscriberPhoneOperationResponse by short id. init lists twelve fields
 * with name, id and class, and getFieldValue and setFieldValue turn each id into a call on the
 * response's getter or setter. Besides the shared trailing block, it has error, statusMessage and
 * a phones list. error and statusMessage use the same ids as in the subscriber operation response.
 * createNewInstance builds new responses, and the compressed and lazy hooks act on no id.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerSubscriberPhoneOperationResponse extends DirectInvocationHandler<SubscriberPhoneOperationResponse> {

    /**
     * Serialization version. Changing it breaks deserializing instances written under the old
     * value.
     */
    private static final long serialVersionUID = 221999998479904344L;

    /**
     * Adds no fields; init does that.
     */
    public DirectInvocationHandlerSubscriberPhoneOperationResponse() {
        super();

    }

    /**
     * Adds twelve entries. Ids 19368 and -11531 match the subscriber operation response handler,
     * so error and statusMessage use the same ids in both.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<Boolean>("error", (short)19368, Boolean.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>("statusMessage", (short)-11531, String.class);
        addField(fieldInfo);

        // phones is declared with the raw List class, so this entry records no element type for
        // the list.
        fieldInfo = new FieldInfo<List>("phones", (short)16211, List.class);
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
     * Returns a field by id; for example, 16211 gives whatever list message.getPhones() returns.
     * Unknown ids give null.
     */
    @Override
    public Object getFieldValue(short fieldId, SubscriberPhoneOperationResponse message) {
        switch (fieldId) {
        case 19368: {
            return (Object) message.getError();

        }
        case -11531: {
            return (Object) message.getStatusMessage();

        }
        case 16211: {
            return (Object) message.getPhones();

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
    public byte[] getCompressedFieldValue(short fieldId, SubscriberPhoneOperationResponse message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }

    /**
     * Casts value to the id's class, then calls the setter; for example, -11531 with a String
     * calls setStatusMessage. A value of the wrong class throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, SubscriberPhoneOperationResponse message) {
        // Ids not listed leave the response unchanged, since the switch has no default.
        switch (fieldId) {
        case 19368: {
            message.setError((Boolean) value);
            break;
        }
        case -11531: {
            message.setStatusMessage((String) value);
            break;
        }
        case 16211: {
            // The raw List cast checks only that value is a List. Its elements are not checked
            // here, so a list holding any element type is accepted.
            message.setPhones((List) value);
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
     * Compressed bytes are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SubscriberPhoneOperationResponse message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new response on each call, with no values shared between them.
     */
    @Override
    public SubscriberPhoneOperationResponse createNewInstance() {
        return new SubscriberPhoneOperationResponse();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, SubscriberPhoneOperationResponse message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, to match the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubscriberPhoneOperationResponse message) {
        switch (fieldId) {
        default: {
            return null;
        }

        }
    }
}
