/*
 * Exposes QuoteUnsubscriptionResponseMessage to the binary DirectInvocationHandler base as eight
 * numbered, typed fields: a Map with the unsubscription result, then the request and origin
 * fields. init binds each number to a name and class. getFieldValue and setFieldValue route the
 * same numbers to the message's getters and setters, and createNewInstance returns the empty
 * message these write into. Any renumbering must be made in init and both switches together. No
 * field has a compressed form.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerQuoteUnsubscriptionResponseMessage extends DirectInvocationHandler<QuoteUnsubscriptionResponseMessage> {

    /**
     * Serialization identifier. A new value makes instances serialized under the old one fail to
     * load.
     */
    private static final long serialVersionUID = 222000000525093352L;

    /**
     * Numbers climb by one from -32768. With only one leading field, synchRequestId is -32767 and
     * timestamp, eighth, is -32761.
     */
    @Override
    public void init() {
        FieldInfo field;

        // A raw Map, so key and value types are not declared.
        field = new FieldInfo("unsubscriptionResult", (short)-32768, Map.class);
        addField(field);

        field = new FieldInfo("synchRequestId", (short)-32767, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short)-32766, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short)-32765, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short)-32764, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short)-32763, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short)-32762, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short)-32761, Long.class);
        addField(field);
    }

    /**
     * Returns the getter value as an Object. Null results both from an empty field and from a
     * number outside -32768..-32761.
     */
    @Override
    public Object getFieldValue(short number, QuoteUnsubscriptionResponseMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.getUnsubscriptionResult();
            }
            case (short)-32767: {
                return object.getSynchRequestId();
            }
            case (short)-32766: {
                return object.getUserId();
            }
            case (short)-32765: {
                return object.getRequestId();
            }
            case (short)-32764: {
                return object.getAccountLoginId();
            }
            case (short)-32763: {
                return object.getSourceNode();
            }
            case (short)-32762: {
                return object.getSourceServiceType();
            }
            case (short)-32761: {
                return object.getTimestamp();
            }
        }
        return null;
    }

    /**
     * No case exists, so every number gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, QuoteUnsubscriptionResponseMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Casts to the registered class before calling the setter. The wrong class throws
     * ClassCastException, and unknown numbers are ignored.
     */
    @Override
    public void setFieldValue(short number, Object value, QuoteUnsubscriptionResponseMessage object) {
        switch(number) {
            case (short)-32768: {
                // The cast checks only that value is a Map, not its contents.
                object.setUnsubscriptionResult((Map)value);
            } break;
            case (short)-32767: {
                object.setSynchRequestId((Long)value);
            } break;
            case (short)-32766: {
                object.setUserId((String)value);
            } break;
            case (short)-32765: {
                object.setRequestId((String)value);
            } break;
            case (short)-32764: {
                object.setAccountLoginId((String)value);
            } break;
            case (short)-32763: {
                object.setSourceNode((String)value);
            } break;
            case (short)-32762: {
                object.setSourceServiceType((String)value);
            } break;
            case (short)-32761: {
                object.setTimestamp((Long)value);
            } break;
        }
    }
    /**
     * Drops compressed input for every number.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, QuoteUnsubscriptionResponseMessage object) {
        switch(number) {
        }
    }


    /**
     * Creates a blank message to be filled through setFieldValue.
     */
    @Override
    public QuoteUnsubscriptionResponseMessage createNewInstance() {
        return new QuoteUnsubscriptionResponseMessage();
    }

}
