/*
 * Exposes FeedHistoryRequestMessage to the binary DirectInvocationHandler base as fifteen fields,
 * each with a name, a short number and a declared class, and reads or writes each field through
 * the message's own getters and setters. init registers the fields. getFieldValue and
 * setFieldValue switch on the same numbers. createNewInstance supplies an empty message for the
 * setters to fill. Because the number is the only link between the three methods, a field that is
 * added or renumbered must change in init and in both switches together. No field has a compressed
 * case.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.DataFormat;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerFeedHistoryRequestMessage extends DirectInvocationHandler<FeedHistoryRequestMessage> {

    /**
     * Fixed Java serialization identifier. Changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 222000000463561498L;

    /**
     * Numbers start at Short.MIN_VALUE (-32768) and rise by one per field in registration order,
     * so the field at zero-based position n gets -32768 + n. For example, step at position 4 gets
     * -32764 and timestamp at position 14 gets -32754.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo("format", (short)-32768, DataFormat.class);
        addField(field);

        field = new FieldInfo("marketDataType", (short)-32767, String.class);
        addField(field);

        // Registered as a raw List, so the declared class says nothing about the element type. The
        // same holds for sources below.
        field = new FieldInfo("instruments", (short)-32766, List.class);
        addField(field);

        field = new FieldInfo("side", (short)-32765, OfferSide.class);
        addField(field);

        field = new FieldInfo("step", (short)-32764, BigDecimal.class);
        addField(field);

        field = new FieldInfo("fromDate", (short)-32763, Date.class);
        addField(field);

        field = new FieldInfo("toDate", (short)-32762, Date.class);
        addField(field);

        field = new FieldInfo("sources", (short)-32761, List.class);
        addField(field);

        // The trailing run from synchRequestId to timestamp appears in every handler in this
        // package. Its numbers shift with the count of fields before it: here synchRequestId is
        // -32760, after eight leading fields.
        field = new FieldInfo("synchRequestId", (short)-32760, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short)-32759, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short)-32758, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short)-32757, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short)-32756, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short)-32755, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short)-32754, Long.class);
        addField(field);
    }

    /**
     * Returns whatever the getter gives, as an Object. A null field value and an unregistered
     * number therefore both come back as null.
     */
    @Override
    public Object getFieldValue(short number, FeedHistoryRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.getFormat();
            }
            case (short)-32767: {
                return object.getMarketDataType();
            }
            case (short)-32766: {
                return object.getInstruments();
            }
            case (short)-32765: {
                return object.getSide();
            }
            case (short)-32764: {
                return object.getStep();
            }
            case (short)-32763: {
                return object.getFromDate();
            }
            case (short)-32762: {
                return object.getToDate();
            }
            case (short)-32761: {
                return object.getSources();
            }
            case (short)-32760: {
                return object.getSynchRequestId();
            }
            case (short)-32759: {
                return object.getUserId();
            }
            case (short)-32758: {
                return object.getRequestId();
            }
            case (short)-32757: {
                return object.getAccountLoginId();
            }
            case (short)-32756: {
                return object.getSourceNode();
            }
            case (short)-32755: {
                return object.getSourceServiceType();
            }
            case (short)-32754: {
                return object.getTimestamp();
            }
        }
        // Reached only for numbers outside -32768..-32754, since each registered number returns
        // inside the switch.
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every number, including registered ones.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, FeedHistoryRequestMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Casts value to the class registered for the number and passes it to the setter. A value of
     * any other class throws ClassCastException, while null passes every cast and reaches the
     * setter as null. Unregistered numbers change nothing.
     */
    @Override
    public void setFieldValue(short number, Object value, FeedHistoryRequestMessage object) {
        switch(number) {
            case (short)-32768: {
                object.setFormat((DataFormat)value);
            } break;
            case (short)-32767: {
                object.setMarketDataType((String)value);
            } break;
            case (short)-32766: {
                // The raw List cast checks only that value is a List and does not check its
                // elements.
                object.setInstruments((List)value);
            } break;
            case (short)-32765: {
                object.setSide((OfferSide)value);
            } break;
            case (short)-32764: {
                object.setStep((BigDecimal)value);
            } break;
            case (short)-32763: {
                object.setFromDate((Date)value);
            } break;
            case (short)-32762: {
                object.setToDate((Date)value);
            } break;
            case (short)-32761: {
                object.setSources((List)value);
            } break;
            case (short)-32760: {
                // (Long) accepts only a Long: an Integer such as 5 throws ClassCastException even
                // though it would fit.
                object.setSynchRequestId((Long)value);
            } break;
            case (short)-32759: {
                object.setUserId((String)value);
            } break;
            case (short)-32758: {
                object.setRequestId((String)value);
            } break;
            case (short)-32757: {
                object.setAccountLoginId((String)value);
            } break;
            case (short)-32756: {
                object.setSourceNode((String)value);
            } break;
            case (short)-32755: {
                object.setSourceServiceType((String)value);
            } break;
            case (short)-32754: {
                object.setTimestamp((Long)value);
            } break;
        }
    }
    /**
     * Ignores compressed input for every number and leaves the message untouched.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, FeedHistoryRequestMessage object) {
        switch(number) {
        }
    }


    /**
     * Gives a new, unfilled message that setFieldValue calls can populate one field at a time.
     */
    @Override
    public FeedHistoryRequestMessage createNewInstance() {
        return new FeedHistoryRequestMessage();
    }

}
