/*
 * Exposes QuoteSubscriptionResponseMessage to the binary DirectInvocationHandler base as ten
 * numbered, typed fields. Three are Maps (subscription result, instrument statuses, market
 * snapshot), followed by the request and origin fields. init sets up the number, name and class of
 * each field. getFieldValue and setFieldValue switch on the same numbers to reach the getters and
 * setters, and createNewInstance supplies the blank message they fill. The numbering in init and
 * both switches has to stay aligned, and no field uses the compressed path.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerQuoteSubscriptionResponseMessage extends DirectInvocationHandler<QuoteSubscriptionResponseMessage> {

    /**
     * Serialization identifier. A different value makes older serialized instances unreadable.
     */
    private static final long serialVersionUID = 221999999919189537L;

    /**
     * Each field takes the next number up from -32768. marketSnapshot is third at -32766, and
     * timestamp is tenth at -32759.
     */
    @Override
    public void init() {
        FieldInfo field;

        // All three leading fields are raw Maps, so no key or value types are recorded here.
        field = new FieldInfo("subscriptionResult", (short)-32768, Map.class);
        addField(field);

        field = new FieldInfo("instrumentStatuses", (short)-32767, Map.class);
        addField(field);

        field = new FieldInfo("marketSnapshot", (short)-32766, Map.class);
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
     * Returns the getter value as an Object. A null map and an unregistered number give the same
     * null result.
     */
    @Override
    public Object getFieldValue(short number, QuoteSubscriptionResponseMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.getSubscriptionResult();
            }
            case (short)-32767: {
                return object.getInstrumentStatuses();
            }
            case (short)-32766: {
                return object.getMarketSnapshot();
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
        // Only a number outside -32768..-32759 falls through to here.
        return null;
    }

    /**
     * With no cases in the switch, every number returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, QuoteSubscriptionResponseMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Casts to the registered class, then calls the setter. A non-Map value for the first three
     * numbers throws ClassCastException, and null is passed through as is.
     */
    @Override
    public void setFieldValue(short number, Object value, QuoteSubscriptionResponseMessage object) {
        switch(number) {
            case (short)-32768: {
                // A raw Map cast checks only the outer type and not what the map holds.
                object.setSubscriptionResult((Map)value);
            } break;
            case (short)-32767: {
                object.setInstrumentStatuses((Map)value);
            } break;
            case (short)-32766: {
                object.setMarketSnapshot((Map)value);
            } break;
            case (short)-32765: {
                // Requires a Long instance: a boxed Integer fails this cast.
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
     * The empty switch drops compressed input for every number.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, QuoteSubscriptionResponseMessage object) {
        switch(number) {
        }
    }


    /**
     * Returns a new message with no fields set, for setFieldValue to fill.
     */
    @Override
    public QuoteSubscriptionResponseMessage createNewInstance() {
        return new QuoteSubscriptionResponseMessage();
    }

}
