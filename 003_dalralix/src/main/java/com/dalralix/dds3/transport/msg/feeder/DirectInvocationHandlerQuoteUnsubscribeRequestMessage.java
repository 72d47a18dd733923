/*
 * Exposes QuoteUnsubscribeRequestMessage to the binary DirectInvocationHandler base as ten
 * numbered, typed fields: a Set of instruments, a top-of-book flag and a source, then the request
 * and origin fields. init registers each field. getFieldValue and setFieldValue dispatch on the
 * same numbers to the matching accessors, and createNewInstance gives the empty message they
 * operate on. topOfBook comes second here, so its number, -32767, differs from its number in the
 * subscribe request handler. Nothing is handled in compressed form.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerQuoteUnsubscribeRequestMessage extends DirectInvocationHandler<QuoteUnsubscribeRequestMessage> {

    /**
     * Serialization identifier. Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 221999999993810465L;

    /**
     * Starts at -32768 and adds one per field. topOfBook, second, is -32767, and timestamp, tenth,
     * is -32759.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo("instruments", (short)-32768, Set.class);
        addField(field);

        // Registered as primitive boolean.class with three arguments only, unlike the subscribe
        // handler's topOfBook entry.
        field = new FieldInfo("topOfBook", (short)-32767, boolean.class);
        addField(field);

        field = new FieldInfo("source", (short)-32766, String.class);
        addField(field);

        field = new FieldInfo("synchRequestId", (short)-32765, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short)-32764, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short)-32763, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short)-32762, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short)-32761, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short)-32760, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short)-32759, Long.class);
        addField(field);
    }

    /**
     * Yields the getter result as an Object. Numbers outside -32768..-32759 produce null.
     */
    @Override
    public Object getFieldValue(short number, QuoteUnsubscribeRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.getInstruments();
            }
            case (short)-32767: {
                return object.isTopOfBook();
            }
            case (short)-32766: {
                return object.getSource();
            }
            case (short)-32765: {
                return object.getSynchRequestId();
            }
            case (short)-32764: {
                return object.getUserId();
            }
            case (short)-32763: {
                return object.getRequestId();
            }
            case (short)-32762: {
                return object.getAccountLoginId();
            }
            case (short)-32761: {
                return object.getSourceNode();
            }
            case (short)-32760: {
                return object.getSourceServiceType();
            }
            case (short)-32759: {
                return object.getTimestamp();
            }
        }
        return null;
    }

    /**
     * No compressed cases, so null is returned for any number.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, QuoteUnsubscribeRequestMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Casts to the class from init and then calls the setter. A value of the wrong class raises
     * ClassCastException, and unknown numbers fall through with no effect.
     */
    @Override
    public void setFieldValue(short number, Object value, QuoteUnsubscribeRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                // The raw Set cast checks only that value is a Set.
                object.setInstruments((Set)value);
            } break;
            case (short)-32767: {
                // Expects a boxed Boolean even though the field is registered as boolean.class.
                object.setTopOfBook((Boolean)value);
            } break;
            case (short)-32766: {
                object.setSource((String)value);
            } break;
            case (short)-32765: {
                object.setSynchRequestId((Long)value);
            } break;
            case (short)-32764: {
                object.setUserId((String)value);
            } break;
            case (short)-32763: {
                object.setRequestId((String)value);
            } break;
            case (short)-32762: {
                object.setAccountLoginId((String)value);
            } break;
            case (short)-32761: {
                object.setSourceNode((String)value);
            } break;
            case (short)-32760: {
                object.setSourceServiceType((String)value);
            } break;
            case (short)-32759: {
                object.setTimestamp((Long)value);
            } break;
        }
    }
    /**
     * Compressed input is ignored for all numbers.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, QuoteUnsubscribeRequestMessage object) {
        switch(number) {
        }
    }


    /**
     * Supplies a new, empty message for setFieldValue to fill.
     */
    @Override
    public QuoteUnsubscribeRequestMessage createNewInstance() {
        return new QuoteUnsubscribeRequestMessage();
    }

}
