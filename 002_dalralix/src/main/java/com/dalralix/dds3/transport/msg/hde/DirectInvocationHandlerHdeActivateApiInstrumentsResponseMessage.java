/*
 * Gives the binary protocol direct access to HdeActivateApiInstrumentsResponseMessage fields by
 * short id. init registers eleven fields: the request's instrumentIds and header fields, plus
 * status (12873) and message (18888). The get and set methods map those ids onto the matching
 * accessors. The class-level rawtypes suppression covers the raw Set used for instrumentIds. The
 * compressed and lazy-decoding hooks are empty, so only the plain get and set path carries data.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerHdeActivateApiInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateApiInstrumentsResponseMessage> {

    /**
     * Java serialization checks this value on read, so keep it fixed while stored handlers must
     * still load.
     */
    private static final long serialVersionUID = 221999999130298878L;


    public void init() {
        // The types given here decide the casts in setFieldValue, so id 12873 accepts only a
        // Status instance.
        FieldInfo<?> field = new FieldInfo<Status>("status", (short) 12873, Status.class);
        addField(field);
        // The field named message (18888) is not the message parameter of the methods below;
        // getMessage and setMessage read and write this text field.
        field = new FieldInfo<String>("message", (short) 18888, String.class);
        addField(field);
        field = new FieldInfo<Set>("instrumentIds", (short) -8946, Set.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short id, HdeActivateApiInstrumentsResponseMessage message) {
        // For example, id 12873 yields getStatus() and 18888 yields getMessage(). An id that is
        // not listed, such as 1, returns null, which callers cannot tell apart from an unset
        // field.
        switch (id) {
            case (short) -31160:
                return message.getUserId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -8946:
                return message.getInstrumentIds();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 12873:
                return message.getStatus();
            case (short) 15729:
                return message.getSourceNode();
            case (short) 17261:
                return message.getRequestId();
            case (short) 18888:
                return message.getMessage();
            default:
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, HdeActivateApiInstrumentsResponseMessage message) {
        switch (id) {
            default:
        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object fieldValue, HdeActivateApiInstrumentsResponseMessage message) {
        // Here (Status) fieldValue throws ClassCastException for a value that is not a Status,
        // such as a String, and unlisted ids leave the message untouched.
        switch (id) {
            case (short) -31160:
                message.setUserId((String) fieldValue);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) fieldValue);
                break;
            case (short) -28332:
                message.setTimestamp((Long) fieldValue);
                break;
            case (short) -23568:
                message.setCounter((Long) fieldValue);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) fieldValue);
                break;
            case (short) -8946:
                message.setInstrumentIds((Set) fieldValue);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) fieldValue);
                break;
            case (short) 12873:
                message.setStatus((Status) fieldValue);
                break;
            case (short) 15729:
                message.setSourceNode((String) fieldValue);
                break;
            case (short) 17261:
                message.setRequestId((String) fieldValue);
                break;
            case (short) 18888:
                message.setMessage((String) fieldValue);
                break;
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] copmressedValue, HdeActivateApiInstrumentsResponseMessage message) {
        switch (id) {
            default:
        }
    }

    @Override
    public HdeActivateApiInstrumentsResponseMessage createNewInstance() {
        // A new empty response per call, for decoding to fill.
        return new HdeActivateApiInstrumentsResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short anId, byte[] aString, HdeActivateApiInstrumentsResponseMessage aMes) {
        // No field takes the lazy path, so the byte array is dropped for every id.
        switch (anId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short anId, HdeActivateApiInstrumentsResponseMessage aMes) {
        // Every id returns null, since no field is lazily decoded.
        switch (anId) {
            default:
        }
        return null;
    }
}
