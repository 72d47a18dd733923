/*
 * Exposes QuoteSubscribeRequestMessage to the binary DirectInvocationHandler base as eleven
 * numbered, typed fields: a top-of-book flag, a Set of instruments, a source and a Map of
 * last-ticks settings, then the request and origin fields. init binds names to numbers and
 * classes. getFieldValue and setFieldValue use those numbers to call the matching accessor, and
 * createNewInstance provides the empty message those setters write into. A field whose number
 * differs between init and either switch would be read or written under the wrong name, so they
 * change together.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerQuoteSubscribeRequestMessage extends DirectInvocationHandler<QuoteSubscribeRequestMessage> {

    /**
     * Serialization identifier. Changing it invalidates previously serialized instances.
     */
    private static final long serialVersionUID = 221999999151257306L;

    /**
     * Assigns -32768 upward, one per field in order. lastTicksConfig, the fourth, gets -32765, and
     * timestamp, the eleventh, gets -32758.
     */
    @Override
    public void init() {
        FieldInfo field;

        // This is the only registration in this handler that passes a fourth argument (false). It
        // is also the only one declared with a primitive class, boolean.class.
        field = new FieldInfo("topOfBook", (short)-32768, boolean.class, false);
        addField(field);

        // Raw Set, and lastTicksConfig below is a raw Map: neither declares element, key or value
        // types.
        field = new FieldInfo("instruments", (short)-32767, Set.class);
        addField(field);

        field = new FieldInfo("source", (short)-32766, String.class);
        addField(field);

        field = new FieldInfo("lastTicksConfig", (short)-32765, Map.class);
        addField(field);

        field = new FieldInfo("synchRequestId", (short)-32764, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short)-32763, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short)-32762, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short)-32761, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short)-32760, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short)-32759, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short)-32758, Long.class);
        addField(field);
    }

    /**
     * Each registered number returns its getter value inside the switch. isTopOfBook comes back as
     * an Object, so a caller receives a Boolean.
     */
    @Override
    public Object getFieldValue(short number, QuoteSubscribeRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.isTopOfBook();
            }
            case (short)-32767: {
                return object.getInstruments();
            }
            case (short)-32766: {
                return object.getSource();
            }
            case (short)-32765: {
                return object.getLastTicksConfig();
            }
            case (short)-32764: {
                return object.getSynchRequestId();
            }
            case (short)-32763: {
                return object.getUserId();
            }
            case (short)-32762: {
                return object.getRequestId();
            }
            case (short)-32761: {
                return object.getAccountLoginId();
            }
            case (short)-32760: {
                return object.getSourceNode();
            }
            case (short)-32759: {
                return object.getSourceServiceType();
            }
            case (short)-32758: {
                return object.getTimestamp();
            }
        }
        // Only numbers outside -32768..-32758 get here.
        return null;
    }

    /**
     * No field has a compressed case, so null comes back for every number.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, QuoteSubscribeRequestMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Casts value to the registered class before invoking the setter. The wrong class throws
     * ClassCastException, and unregistered numbers are ignored.
     */
    @Override
    public void setFieldValue(short number, Object value, QuoteSubscribeRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                // topOfBook is registered as boolean.class but cast to Boolean here, so the value
                // must arrive boxed. A null passes this cast.
                object.setTopOfBook((Boolean)value);
            } break;
            case (short)-32767: {
                object.setInstruments((Set)value);
            } break;
            case (short)-32766: {
                object.setSource((String)value);
            } break;
            case (short)-32765: {
                // The raw Map cast verifies only that value is a Map, not its entries.
                object.setLastTicksConfig((Map)value);
            } break;
            case (short)-32764: {
                object.setSynchRequestId((Long)value);
            } break;
            case (short)-32763: {
                object.setUserId((String)value);
            } break;
            case (short)-32762: {
                object.setRequestId((String)value);
            } break;
            case (short)-32761: {
                object.setAccountLoginId((String)value);
            } break;
            case (short)-32760: {
                object.setSourceNode((String)value);
            } break;
            case (short)-32759: {
                object.setSourceServiceType((String)value);
            } break;
            case (short)-32758: {
                object.setTimestamp((Long)value);
            } break;
        }
    }
    /**
     * Compressed input is discarded for all numbers.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, QuoteSubscribeRequestMessage object) {
        switch(number) {
        }
    }


    /**
     * Creates an empty message for setFieldValue to populate.
     */
    @Override
    public QuoteSubscribeRequestMessage createNewInstance() {
        return new QuoteSubscribeRequestMessage();
    }

}
