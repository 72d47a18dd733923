/*
 * Maps the fields of a TickWrittenMessage to short identifiers and reads or writes them by calling
 * the message's getters and setters. init registers ten fields: destination, time and the eight
 * shared fields common to every handler in this package. The getFieldValue and setFieldValue
 * switches dispatch on the same identifiers, so adding or renumbering a field means editing all
 * three places. The compressed and lazy-decoding methods have only a default branch and do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickWrittenMessage extends DirectInvocationHandler<TickWrittenMessage> {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 221999999411788063L;

    /**
     * Default constructor
     */
    public DirectInvocationHandlerTickWrittenMessage() {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {

        // One variable is reassigned for each field after the previous FieldInfo has been handed
        // to addField.
        FieldInfo<?> identifieringField;

        // destination uses identifier 21355, which no other handler in this package registers.
        identifieringField = new FieldInfo("destination", (short) 21355, String.class);
        addField(identifieringField);

        // The identifier 28401 and the primitive Long.TYPE match the time field registered for
        // TickMessage.
        identifieringField = new FieldInfo("time", (short) 28401, Long.TYPE);
        addField(identifieringField);

        // The shared fields follow with the same identifiers as in the other four handlers.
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
    public Object getFieldValue(short identifier, TickWrittenMessage message) {

        // Returns the result of the getter chosen by the identifier. For example, 21355 returns
        // getDestination().
        switch (identifier) {

            case 21355:
                return message.getDestination();

            case 28401:
                return message.getTime();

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

            // Identifiers not registered in init give null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short identifier, TickWrittenMessage message) {

        // No field is compressed, so this returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short identifier, Object value, TickWrittenMessage message) {

        // Casts the value to String or Long according to the identifier and passes it to the
        // matching setter; any other type throws ClassCastException.
        switch (identifier) {

            case 21355:
                message.setDestination((String) value);
                break;

            case 28401:
                message.setTime((Long) value);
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

            // An unknown identifier is ignored and leaves the message unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short identifier, byte[] value, TickWrittenMessage message) {

        // Only the default branch exists, so the message is never modified.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public TickWrittenMessage createNewInstance() {

        // Returns a new message with its constructor defaults on each call.
        return new TickWrittenMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] value, TickWrittenMessage message) {

        // The lazy-decoding bytes are ignored for every identifier.
        switch (identifier) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, TickWrittenMessage message) {

        // Returns null for every identifier.
        switch (identifier) {

            default:
                return null;
        }
    }
}
