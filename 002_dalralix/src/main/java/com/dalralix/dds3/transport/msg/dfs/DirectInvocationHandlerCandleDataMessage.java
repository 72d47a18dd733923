/*
 * Maps each field of a CandleDataMessage to a short numeric ID so the DirectInvocationHandler base
 * class can read and write fields by ID. init registers each field's name, ID and Java type
 * through addField. getFieldValue and setFieldValue switch on the same IDs to call the matching
 * getter or setter. createNewInstance supplies an empty message that setFieldValue can fill one
 * field at a time. The compressed and lazy-decoding hooks have empty switches, so no field of this
 * message passes through them.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleDataMessage extends DirectInvocationHandler<CandleDataMessage> {

    private static final long serialVersionUID = 222000001598937538L;

    /**
     * Registers fifteen fields: six candle values, then nine header fields whose names and IDs
     * recur unchanged in the sibling handlers. An ID here must match a case label in both switches
     * below, or the field is registered but never read or set.
     */
    public void init() {
        // The explicit (short) cast is needed because Java does not narrow an int literal when
        // passing a method argument. time uses primitive long.class and the prices use
        // double.class, while the header fields use wrapper types.
        FieldInfo  fi = new FieldInfo("time", (short)28401, long.class);
        this.addField(fi);
        fi = new FieldInfo("open", (short)29471, double.class);
        this.addField(fi);
        fi = new FieldInfo("high", (short)8179, double.class);
        this.addField(fi);
        fi = new FieldInfo("low", (short)-28837, double.class);
        this.addField(fi);
        fi = new FieldInfo("close", (short)-10043, double.class);
        this.addField(fi);
        fi = new FieldInfo("volume", (short)-28528, double.class);
        this.addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        this.addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field boxed as an Object; for example, ID 29471 gives the open price as a
     * Double. An ID with no case falls through to null, so a null result cannot tell an unknown ID
     * from a field that holds null.
     */
    public Object getFieldValue(short fieldID, CandleDataMessage message) {
        // Case labels are int constants compared against a short, so each must lie between -32768
        // and 32767 or the switch will not compile.
        switch(fieldID) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28837:
            return message.getLow();
        case -28528:
            return message.getVolume();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -10043:
            return message.getClose();
        case 8179:
            return message.getHigh();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 28132:
            return message.getSessionId();
        case 28401:
            return message.getTime();
        case 29471:
            return message.getOpen();
        }

        return null;
    }

    /**
     * There are no cases, so this returns null for every ID.
     */
    public byte[] getCompressedFieldValue(short fieldID, CandleDataMessage message) {
        switch(fieldID) {
        }

        return null;
    }

    /**
     * value is cast to the field's wrapper type, so ID -28837 (low) needs a Double and 28401
     * (time) needs a Long. Any other type throws ClassCastException, and an unknown ID is ignored
     * without error.
     */
    public void setFieldValue(short fieldID, Object value, CandleDataMessage message) {
        switch(fieldID) {
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28837:
            message.setLow((Double)value);
            break;
        case -28528:
            message.setVolume((Double)value);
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
        case -10043:
            message.setClose((Double)value);
            break;
        case 8179:
            message.setHigh((Double)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        case 17261:
            message.setRequestId((String)value);
            break;
        case 28132:
            message.setSessionId((String)value);
            break;
        case 28401:
            message.setTime((Long)value);
            break;
        case 29471:
            // This last case needs no break only because the switch ends here; a case added below
            // it would need one.
            message.setOpen((Double)value);
        }

    }

    public void setCompressedFieldValue(short fieldID, byte[] value, CandleDataMessage message) {
        switch(fieldID) {
        }

    }

    public CandleDataMessage createNewInstance() {
        return new CandleDataMessage();
    }

    /**
     * Lazy decoding covers no field: bytes passed here are dropped, and the getter below returns
     * null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CandleDataMessage msg) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, CandleDataMessage msg) {
        switch(fieldId) {
        }

        return null;
    }
}
