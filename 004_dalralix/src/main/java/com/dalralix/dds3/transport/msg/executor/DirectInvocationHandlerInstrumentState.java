/*
 * Binds InstrumentState's instrument name, tradable flag and four BigDecimal exposure values, plus
 * eight inherited message fields, to short ids for the binary protocol. init registers name, id
 * and type for each; getFieldValue and setFieldValue switch on the same 14 ids to call the
 * message's accessors, and createNewInstance gives the target object. The compressed and
 * lazy-decoding hooks have no cases, so they return null or ignore input for every id.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerInstrumentState
    extends DirectInvocationHandler<InstrumentState>
{

    /**
     * Versions this handler's serialized form; a change breaks deserialization of earlier
     * serialized copies.
     */
    private static final long serialVersionUID = 222000002079703118L;

    /**
     * The eight inherited fields reuse the ids the FixSessionInfo handler assigns them, for
     * example -29489 for synchRequestId, so each of those ids names the same field in both.
     */
    @SuppressWarnings("unchecked")
    public void init() {
        @SuppressWarnings("rawtypes")
        FieldInfo<?> info;
        info = new FieldInfo("instrument", ((short) 12424), String.class);
        this.addField(info);
        // Registered as primitive boolean, while setFieldValue casts the incoming value to the
        // Boolean wrapper.
        info = new FieldInfo("tradable", ((short) -11454), boolean.class);
        this.addField(info);
        // The exposure fields are carried as BigDecimal, which keeps exact decimal values rather
        // than binary floating point.
        info = new FieldInfo("minExposure", ((short) -27460), BigDecimal.class);
        this.addField(info);
        info = new FieldInfo("maxExposure", ((short) 10451), BigDecimal.class);
        this.addField(info);
        info = new FieldInfo("currentExposure", ((short) -20628), BigDecimal.class);
        this.addField(info);
        info = new FieldInfo("reservedExposure", ((short) 6639), BigDecimal.class);
        this.addField(info);
        info = new FieldInfo("synchRequestId", ((short) -29489), Long.class);
        this.addField(info);
        info = new FieldInfo("userId", ((short) -31160), String.class);
        this.addField(info);
        info = new FieldInfo("requestId", ((short) 17261), String.class);
        this.addField(info);
        info = new FieldInfo("accountLoginId", ((short) 9208), String.class);
        this.addField(info);
        info = new FieldInfo("sourceNode", ((short) 15729), String.class);
        this.addField(info);
        info = new FieldInfo("sourceServiceType", ((short) -23478), String.class);
        this.addField(info);
        info = new FieldInfo("timestamp", ((short) -28332), Long.class);
        this.addField(info);
        info = new FieldInfo("counter", ((short) -23568), Long.class);
        this.addField(info);
    }

    /**
     * Unregistered ids return null, the same result as a null field value; the tradable case calls
     * isTradable and returns its result as an Object.
     */
    @Override
    public Object getFieldValue(short fieldId, InstrumentState message) {
        switch (fieldId) {
            case -31160 :
                return message.getUserId();
            case -29489 :
                return message.getSynchRequestId();
            case -28332 :
                return message.getTimestamp();
            case -27460 :
                return message.getMinExposure();
            case -23568 :
                return message.getCounter();
            case -23478 :
                return message.getSourceServiceType();
            case -20628 :
                return message.getCurrentExposure();
            case -11454 :
                return message.isTradable();
            case 6639 :
                return message.getReservedExposure();
            case 9208 :
                return message.getAccountLoginId();
            case 10451 :
                return message.getMaxExposure();
            case 12424 :
                return message.getInstrument();
            case 15729 :
                return message.getSourceNode();
            case 17261 :
                return message.getRequestId();
        }
        return null;
    }

    /**
     * No field is compressed, so this returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentState message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts to the registered type, so id -27460 with new BigDecimal("1.5") sets minExposure to
     * 1.5, while a String there throws ClassCastException; unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, InstrumentState message) {
        switch (fieldId) {
            case -31160 :
                message.setUserId(((String) fieldValue));
                return;
            case -29489 :
                message.setSynchRequestId(((Long) fieldValue));
                return;
            case -28332 :
                message.setTimestamp(((Long) fieldValue));
                return;
            case -27460 :
                message.setMinExposure(((BigDecimal) fieldValue));
                return;
            case -23568 :
                message.setCounter(((Long) fieldValue));
                return;
            case -23478 :
                message.setSourceServiceType(((String) fieldValue));
                return;
            case -20628 :
                message.setCurrentExposure(((BigDecimal) fieldValue));
                return;
            case -11454 :
                message.setTradable(((Boolean) fieldValue));
                return;
            case 6639 :
                message.setReservedExposure(((BigDecimal) fieldValue));
                return;
            case 9208 :
                message.setAccountLoginId(((String) fieldValue));
                return;
            case 10451 :
                message.setMaxExposure(((BigDecimal) fieldValue));
                return;
            case 12424 :
                message.setInstrument(((String) fieldValue));
                return;
            case 15729 :
                message.setSourceNode(((String) fieldValue));
                return;
            case 17261 :
                message.setRequestId(((String) fieldValue));
                return;
        }
    }

    /**
     * A no-op for every id, as no field is compressed.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, InstrumentState message) {
        switch (fieldId) {
        }
    }

    /**
     * Each call gives a new InstrumentState from the no-argument constructor.
     */
    @Override
    public InstrumentState createNewInstance() {
        return new InstrumentState();
    }

    /**
     * Lazy decoding is unused here; the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, InstrumentState message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentState message) {
        switch (fieldId) {
        }
        return null;
    }

}
