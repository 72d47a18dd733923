/*
 * Converts a SetlQuote between object form and numbered fields. The fields are four BigDecimal
 * amounts (bid, ask, price, commMulti), an instrument string, and then the common request fields.
 * init registers twelve ids from 0x8000 to 0x800B, and getFieldValue and setFieldValue map each of
 * those ids to one getter or setter. createNewInstance yields the empty quote that a reader
 * populates, and neither compressed method handles any id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSetlQuote extends DirectInvocationHandler<SetlQuote> {

    private static final long serialVersionUID = 222000001225551380L;

    /**
     * Cast to short, 0x8000 to 0x800B become -32768 to -32757; the A and B in 0x800A and 0x800B
     * are the hex digits ten and eleven, continuing the sequence after 0x8009.
     */
    @Override
    public void init() {
        FieldInfo<?> fi = null;
        fi = new FieldInfo<BigDecimal>("bid", (short) 0x8000, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo<BigDecimal>("ask", (short) 0x8001, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo<BigDecimal>("price", (short) 0x8002, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo<BigDecimal>("commMulti", (short) 0x8003, BigDecimal.class);
        addField(fi);
        fi = new FieldInfo<String>("instrument", (short) 0x8004, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) 0x8005, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) 0x8006, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 0x8007, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 0x8008, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 0x8009, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) 0x800A, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) 0x800B, Long.class);
        addField(fi);
    }

    /**
     * For an id outside 0x8000 to 0x800B nothing matches and null comes back, so a misnumbered id
     * reads as an unset field rather than failing.
     */
    @Override
    public Object getFieldValue(short fieldId, SetlQuote object) {
        Object retValue = null;
        switch (fieldId) {
            case (short) 0x8000:
                retValue = (Object) object.getBid();
                break;
            case (short) 0x8001:
                retValue = (Object) object.getAsk();
                break;
            case (short) 0x8002:
                retValue = (Object) object.getPrice();
                break;
            case (short) 0x8003:
                retValue = (Object) object.getCommMulti();
                break;
            case (short) 0x8004:
                retValue = (Object) object.getInstrument();
                break;
            case (short) 0x8005:
                retValue = (Object) object.getSynchRequestId();
                break;
            case (short) 0x8006:
                retValue = (Object) object.getUserId();
                break;
            case (short) 0x8007:
                retValue = (Object) object.getRequestId();
                break;
            case (short) 0x8008:
                retValue = (Object) object.getAccountLoginId();
                break;
            case (short) 0x8009:
                retValue = (Object) object.getSourceNode();
                break;
            case (short) 0x800A:
                retValue = (Object) object.getSourceServiceType();
                break;
            case (short) 0x800B:
                retValue = (Object) object.getTimestamp();
                break;
        }

        return retValue;
    }

    /**
     * The switch is empty, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SetlQuote object) {
        byte[] retBytes = null;
        switch (fieldId) {
        }
        return retBytes;
    }

    /**
     * The four amounts accept only BigDecimal, so a Double or Long passed for bid, ask, price or
     * commMulti throws ClassCastException instead of being converted. synchRequestId and timestamp
     * likewise need a Long, not an Integer.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SetlQuote object) {
        switch (fieldId) {
            case (short) 0x8000:
                object.setBid((BigDecimal) fieldValue);
                break;
            case (short) 0x8001:
                object.setAsk((BigDecimal) fieldValue);
                break;
            case (short) 0x8002:
                object.setPrice((BigDecimal) fieldValue);
                break;
            case (short) 0x8003:
                object.setCommMulti((BigDecimal) fieldValue);
                break;
            case (short) 0x8004:
                object.setInstrument((String) fieldValue);
                break;
            case (short) 0x8005:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 0x8006:
                object.setUserId((String) fieldValue);
                break;
            case (short) 0x8007:
                object.setRequestId((String) fieldValue);
                break;
            case (short) 0x8008:
                object.setAccountLoginId((String) fieldValue);
                break;
            case (short) 0x8009:
                object.setSourceNode((String) fieldValue);
                break;
            case (short) 0x800A:
                object.setSourceServiceType((String) fieldValue);
                break;
            case (short) 0x800B:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * With no cases, bytes passed here are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] decompressed, SetlQuote object) {
        switch (fieldId) {
        }
    }

    /**
     * A new quote per call, so values set on one decode never leak into another.
     */
    @Override
    public SetlQuote createNewInstance() {
        return new SetlQuote();
    }

}
