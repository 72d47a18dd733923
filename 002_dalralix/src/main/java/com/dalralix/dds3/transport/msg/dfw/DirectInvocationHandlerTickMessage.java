/*
 * Binds the fields of a TickMessage to short identifiers and reads or writes each one through the
 * message's getter or setter. init registers thirteen fields: time, ask, bid, askVolume and
 * bidVolume, followed by the eight shared fields used by every handler in this package.
 * getFieldValue and setFieldValue switch on exactly the identifiers that init passes to addField,
 * so the three must agree. The compressed and lazy-decoding methods contain only a default branch
 * and have no effect.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickMessage extends DirectInvocationHandler<TickMessage> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 221999999504567480L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerTickMessage() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {

        // Reused for every registration, one addField call after each assignment.
        FieldInfo<?> identifieringField;

        // time uses identifier 28401, the same number DirectInvocationHandlerTickWrittenMessage
        // uses for its own time field.
        identifieringField = new FieldInfo("time", (short) 28401, Long.TYPE);
        addField(identifieringField);

        // The four price and volume fields are declared with primitive Double.TYPE.
        identifieringField = new FieldInfo("ask", (short) -11571, Double.TYPE);
        addField(identifieringField);

        identifieringField = new FieldInfo("bid", (short) 16250, Double.TYPE);
        addField(identifieringField);

        identifieringField = new FieldInfo("askVolume", (short) -565, Double.TYPE);
        addField(identifieringField);

        identifieringField = new FieldInfo("bidVolume", (short) -27677, Double.TYPE);
        addField(identifieringField);

        // The shared fields begin here and carry the same identifiers as in the other handlers in
        // this package.
        identifieringField = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("userId", (short) -31160, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("requestId", (short) 17261, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(identifieringField);

        identifieringField = new FieldInfo("counter", (short) -23568, Long.class);
        addField(identifieringField);
    }

    @Override
    public Object getFieldValue(short identifier, TickMessage message) {

        // Picks the getter by identifier. For example, 16250 returns getBid(), with any primitive
        // double boxed into the returned Object.
        switch (identifier) {

            case 28401:
                return message.getTime();

            case -11571:
                return message.getAsk();

            case 16250:
                return message.getBid();

            case -565:
                return message.getAskVolume();

            case -27677:
                return message.getBidVolume();

            case -29489:
                return message.getSynchRequestId();

            case -31160:
                return message.getUserId();

            case 17261:
                return message.getRequestId();

            case 9208:
                return message.getAccountLoginId();

            case 15729:
                return message.getSourceNode();

            case -23478:
                return message.getSourceServiceType();

            case -28332:
                return message.getTimestamp();

            case -23568:
                return message.getCounter();

            // An unregistered identifier returns null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short identifier, TickMessage message) {

        // No TickMessage field is compressed, so this always returns null.
        switch (identifier) {

            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short identifier, Object value, TickMessage message) {

        // The value must already be a Double for the four price and volume fields and a Long for
        // time. A boxed Integer, for example, throws ClassCastException and is not widened.
        switch (identifier) {

            case 28401:
                message.setTime((Long) value);
                break;

            case -11571:
                message.setAsk((Double) value);
                break;

            case 16250:
                message.setBid((Double) value);
                break;

            case -565:
                message.setAskVolume((Double) value);
                break;

            case -27677:
                message.setBidVolume((Double) value);
                break;

            case -29489:
                message.setSynchRequestId((Long) value);
                break;

            case -31160:
                message.setUserId((String) value);
                break;

            case 17261:
                message.setRequestId((String) value);
                break;

            case 9208:
                message.setAccountLoginId((String) value);
                break;

            case 15729:
                message.setSourceNode((String) value);
                break;

            case -23478:
                message.setSourceServiceType((String) value);
                break;

            case -28332:
                message.setTimestamp((Long) value);
                break;

            case -23568:
                message.setCounter((Long) value);
                break;

            // Unknown identifiers leave the message unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short identifier, byte[] value, TickMessage message) {

        // With only a default branch, the message is never touched.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public TickMessage createNewInstance() {

        // Returns a new TickMessage on every call.
        return new TickMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] value, TickMessage message) {

        // The bytes are ignored for every identifier.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, TickMessage message) {

        // Returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }
}
