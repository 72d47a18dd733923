/*
 * Exposes InstrumentStatusUpdateMessage to the binary DirectInvocationHandler base as ten
 * numbered, typed fields: an instrument, its TradabilityState and a pip value, followed by the
 * request and origin fields. init assigns each field its number. The two switches in getFieldValue
 * and setFieldValue route that number to the matching getter or setter, so all three must agree.
 * createNewInstance hands out an empty message to be filled through setFieldValue. Compressed
 * values are not handled for any field.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("DuplicatedCode")
public class DirectInvocationHandlerInstrumentStatusUpdateMessage extends DirectInvocationHandler<InstrumentStatusUpdateMessage> {

    /**
     * Java serialization identifier. Altering it breaks deserialization of instances written with
     * the earlier value.
     */
    private static final long serialVersionUID = 222000001034954929L;

    /**
     * Numbering begins at -32768 and goes up by one per registration. pipValue, the third field,
     * is -32766, and timestamp, the tenth, is -32759.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo("instrument", (short)-32768, String.class);
        addField(field);

        field = new FieldInfo("state", (short)-32767, TradabilityState.class);
        addField(field);

        // Declared as BigDecimal, matching the cast in setFieldValue, so a Double or other Number
        // is rejected there.
        field = new FieldInfo("pipValue", (short)-32766, BigDecimal.class);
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
     * Hands back the getter result boxed as Object. Null is returned both for an empty field and
     * for a number outside -32768..-32759.
     */
    @Override
    public Object getFieldValue(short number, InstrumentStatusUpdateMessage object) {
        switch(number) {
            case (short)-32768: {
                return object.getInstrument();
            }
            case (short)-32767: {
                return object.getState();
            }
            case (short)-32766: {
                return object.getPipValue();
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
     * Empty switch: every number yields null, since no field here is stored compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short number, InstrumentStatusUpdateMessage object) {
        switch(number) {
        }
        return null;
    }

    /**
     * Each case casts to the class registered in init before calling the setter. A mismatched
     * class throws ClassCastException, null reaches the setter unchanged, and unknown numbers are
     * silently skipped.
     */
    @Override
    public void setFieldValue(short number, Object value, InstrumentStatusUpdateMessage object) {
        switch(number) {
            case (short)-32768: {
                object.setInstrument((String)value);
            } break;
            case (short)-32767: {
                // Only a TradabilityState instance passes this cast; a name string for the state
                // does not.
                object.setState((TradabilityState)value);
            } break;
            case (short)-32766: {
                object.setPipValue((BigDecimal)value);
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
     * No compressed cases exist, so any input is dropped and the message keeps its values.
     */
    @Override
    public void setCompressedFieldValue(short number, byte[] value, InstrumentStatusUpdateMessage object) {
        switch(number) {
        }
    }


    /**
     * Returns a fresh, empty message, ready for setFieldValue to fill.
     */
    @Override
    public InstrumentStatusUpdateMessage createNewInstance() {
        return new InstrumentStatusUpdateMessage();
    }

}
