/*
 * Binds the sixteen fields of MonitorMarketOpenRequestMessage, covering the side, instrument,
 * price, amount, stop-loss and take-profit of the request plus the shared header fields, to short
 * ids. Callers address fields by id through plain getter and setter calls. init records each
 * field's name, id and type through addField. getFieldValue and setFieldValue dispatch on exactly
 * those ids, so the three lists must stay in step. createNewInstance gives setFieldValue an empty
 * message to fill. The compressed and lazy-decoding methods contain no cases and act on no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketOpenRequestMessage extends DirectInvocationHandler<MonitorMarketOpenRequestMessage> {

    /**
     * Fixes the identifier Java serialization uses for this class; altering it breaks reading
     * handlers serialized earlier.
     */
    private static final long serialVersionUID = 222000000444856334L;

    /**
     * Adds the six fields specific to this request first, then the fields that every handler in
     * this package also registers under the same ids, such as userId at -31160 and counter at
     * -23568. All literals fit a short, so the casts only set the type.
     */
    public void init() {
        // side is typed with the Side class, and setFieldValue casts the incoming value to Side,
        // so decoding must produce a Side instance for id -22594.
        FieldInfo<?> fieldInfo = new FieldInfo("side", (short)-22594, Side.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("instrument", (short)12424, String.class);
        this.addField(fieldInfo);

        // price, amount, stopLoss and takeProfit are all registered as Double. setFieldValue casts
        // them to Double, so a Float or Integer value for these ids throws ClassCastException.
        fieldInfo = new FieldInfo("price", (short)31840, Double.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("amount", (short)630, Double.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("stopLoss", (short)-5879, Double.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("takeProfit", (short)24446, Double.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short)-20818, String.class);
        this.addField(fieldInfo);

        // mode is registered as primitive byte, while setFieldValue casts to the boxed Byte, so
        // the value supplied must be a Byte object.
        fieldInfo = new FieldInfo("mode", (short)-13763, byte.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);

    }

    /**
     * Returns the field's value boxed as an Object, with cases sorted by id from -31160 up to
     * 31840. For example, id 630 yields getAmount(). An id with no case falls through to null,
     * which is indistinguishable from a field whose value is null.
     */
    public Object getFieldValue(short fieldId, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
            case -31160: {
                return object.getUserId();
            }
            case -29489: {
                return object.getSynchRequestId();
            }
            case -28332: {
                return object.getTimestamp();
            }
            case -23568: {
                return object.getCounter();
            }
            case -23478: {
                return object.getSourceServiceType();
            }
            case -22594: {
                return object.getSide();
            }
            case -20818: {
                return object.getNotes();
            }
            case -13763: {
                return object.getMode();
            }
            case -5879: {
                return object.getStopLoss();
            }
            case 630: {
                return object.getAmount();
            }
            case 9208: {
                return object.getAccountLoginId();
            }
            case 12424: {
                return object.getInstrument();
            }
            case 15729: {
                return object.getSourceNode();
            }
            case 17261: {
                return object.getRequestId();
            }
            case 24446: {
                return object.getTakeProfit();
            }
            case 31840: {
                return object.getPrice();
            }
        }
        return null;
    }

    /**
     * The empty switch makes this return null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the setter's parameter type before calling it. For example, id 31840 with a
     * Double 1.25 calls setPrice with 1.25. A value of the wrong class throws ClassCastException
     * and no setter runs. An unknown id is ignored.
     */
    public void setFieldValue(short fieldId, Object value, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
            case -31160: {
                object.setUserId((String)value);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long)value);
                break;
            }
            case -28332: {
                object.setTimestamp((Long)value);
                break;
            }
            case -23568: {
                object.setCounter((Long)value);
                break;
            }
            case -23478: {
                object.setSourceServiceType((String)value);
                break;
            }
            case -22594: {
                object.setSide((Side)value);
                break;
            }
            case -20818: {
                object.setNotes((String)value);
                break;
            }
            case -13763: {
                object.setMode((Byte)value);
                break;
            }
            case -5879: {
                object.setStopLoss((Double)value);
                break;
            }
            case 630: {
                object.setAmount((Double)value);
                break;
            }
            case 9208: {
                object.setAccountLoginId((String)value);
                break;
            }
            case 12424: {
                object.setInstrument((String)value);
                break;
            }
            case 15729: {
                object.setSourceNode((String)value);
                break;
            }
            case 17261: {
                object.setRequestId((String)value);
                break;
            }
            case 24446: {
                object.setTakeProfit((Double)value);
                break;
            }
            case 31840: {
                object.setPrice((Double)value);
                break;
            }
        }
    }

    /**
     * No cases exist, so compressed bytes for any id leave the message untouched.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
        }
    }

    /**
     * Returns a new message on each call for setFieldValue to populate.
     */
    public MonitorMarketOpenRequestMessage createNewInstance() {
        return new MonitorMarketOpenRequestMessage();
    }

    /**
     * Lazy-decoding bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
        }
    }

    /**
     * Returns null for every id because the switch is empty.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorMarketOpenRequestMessage object) {
        switch(fieldId) {
        }
        return null;
    }

}
