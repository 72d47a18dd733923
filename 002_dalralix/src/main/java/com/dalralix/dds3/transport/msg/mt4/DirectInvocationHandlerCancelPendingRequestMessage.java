/*
 * Gives direct access to the fields of a CancelPendingRequestMessage through a short id for each
 * field. init registers each field's name, id and Java type through addField, and getFieldValue
 * and setFieldValue map the same ids to the message's getters and setters, so each id must agree
 * in all three places. createNewInstance supplies an empty message to fill. The compressed and
 * lazy-decoding hooks have no cases, so their reads return null and their writes do nothing.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCancelPendingRequestMessage extends DirectInvocationHandler<CancelPendingRequestMessage> {

    private static final long serialVersionUID = 222000000930549867L;

    @Override
    public void init() {
        // Each registration pairs a field name with its id and value type; changing an id here
        // without changing the matching case labels below leaves that field unreachable through
        // this handler.
        FieldInfo<?> info = new FieldInfo<>("ticket", (short)17184, Long.class);
        addField(info);

        info = new FieldInfo<>("notes", (short)-20818, String.class);
        addField(info);

        info = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(info);

        info = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(info);

        info = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(info);

        info = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(info);

        info = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(info);

        info = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(info);

        info = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(info);

        info = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short type, CancelPendingRequestMessage message) {
        // An unknown id returns null, the same result as a known field whose value is null, so the
        // return value alone cannot tell them apart.
        switch(type) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -20818:
                return message.getNotes();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17184:
                return message.getTicket();
            case 17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short type, CancelPendingRequestMessage message) {
        // No field is held in compressed form, so every id returns null.
        switch(type) {
            default:
                return null;
        }
    }


    @Override
    public void setFieldValue(short type, Object value, CancelPendingRequestMessage message) {
        // value is cast to the type registered in init, and a value of another type makes the cast
        // throw ClassCastException. A null passes any cast and clears the field. An unknown id
        // matches no case and is ignored.
        switch(type) {
            case -31160:
                message.setUserId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -20818:
                message.setNotes((String)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case 17184:
                message.setTicket((Long)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short type, byte[] compressedValue, CancelPendingRequestMessage message) {
        switch(type) {
        }
    }

    /**
     * Each call returns a new message whose own fields are all null until they are set.
     */
    @Override
    public CancelPendingRequestMessage createNewInstance() {
        return new CancelPendingRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short type, byte[] lazyDecodingValue, CancelPendingRequestMessage message) {
        switch(type) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short type, CancelPendingRequestMessage message) {
        // No field is lazily decoded, so every id falls through to the null result.
        switch(type) {
        }
        return null;
    }

}
