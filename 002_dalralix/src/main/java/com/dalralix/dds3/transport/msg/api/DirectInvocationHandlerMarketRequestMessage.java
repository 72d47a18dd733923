/*
 * Exposes the ten fields of a MarketRequestMessage by short id: marketShortNames plus the nine
 * common fields from sessionId to counter. init records each field's name, id and class.
 * getFieldValue reads a field by calling its getter, setFieldValue writes one after casting to the
 * registered class, and createNewInstance supplies a new message. The compressed and lazy-decoding
 * methods carry empty switches and never touch the message.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketRequestMessage extends DirectInvocationHandler<MarketRequestMessage> {

    /**
     * Serialization version identifier for this handler class.
     */
    private static final long serialVersionUID = 222000000460447467L;

	/**
	 * Only marketShortNames is specific to this message. The other nine entries repeat the ids
	 * used by the sibling handlers, so changing one of those ids here would make this message
	 * differ from them.
	 */
	@Override
    public void init() {
        // marketShortNames is registered as a raw Set, and setFieldValue also casts to a raw Set,
        // so its element type is checked nowhere in this class.
        FieldInfo<?> fi = new FieldInfo<Object>("marketShortNames", (short) -22504, java.util.Set.class);
        addField(fi);
        fi = new FieldInfo<Object>("sessionId", (short) 28132, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("userId", (short) -31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("requestId", (short) 17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo<Object>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo<Object>("counter", (short) -23568, java.lang.Long.class);
        addField(fi);
    }

    /**
     * An unregistered id leaves value null, which the caller receives exactly as it would an unset
     * field.
     */
    @Override
    public Object getFieldValue(short id, MarketRequestMessage message) {
        Object value = null;
        switch (id) {
            case (short) -23568:  value = message.getCounter();
                            break;
            case (short) 17261:  value = message.getRequestId();
                            break;
            case (short) 28132:  value = message.getSessionId();
                            break;
            case (short) -29489:  value = message.getSynchRequestId();
                            break;
            case (short) -28332:  value = message.getTimestamp();
                            break;
            case (short) -31160:  value = message.getUserId();
                            break;
            case (short) 9208:  value = message.getAccountLoginId();
                            break;
            case (short) -22504:  value = message.getMarketShortNames();
                            break;
            case (short) 15729:  value = message.getSourceNode();
                            break;
            case (short) -23478:  value = message.getSourceServiceType();
                            break;
        }
        return value;
    }

    /**
     * No compressed fields exist here, so the empty switch returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, MarketRequestMessage message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

    /**
     * Unknown ids fall through the switch without effect; a null value is accepted by every cast
     * and clears that field.
     */
    @Override
    public void setFieldValue(short id, Object value, MarketRequestMessage message) {
        switch (id) {
            case (short) -23568:  message.setCounter((java.lang.Long) value);
                               break;
            case (short) 17261:  message.setRequestId((java.lang.String) value);
                               break;
            case (short) 28132:  message.setSessionId((java.lang.String) value);
                               break;
            case (short) -29489:  message.setSynchRequestId((java.lang.Long) value);
                               break;
            case (short) -28332:  message.setTimestamp((java.lang.Long) value);
                               break;
            case (short) -31160:  message.setUserId((java.lang.String) value);
                               break;
            case (short) 9208:  message.setAccountLoginId((java.lang.String) value);
                               break;
            case (short) -22504:  message.setMarketShortNames((java.util.Set) value);
                               break;
            case (short) 15729:  message.setSourceNode((java.lang.String) value);
                               break;
            case (short) -23478:  message.setSourceServiceType((java.lang.String) value);
                               break;
        }

    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, MarketRequestMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a new MarketRequestMessage on each call.
     */
    @Override
    public MarketRequestMessage createNewInstance() {
        return new MarketRequestMessage();
    }

    /**
     * No-op for every id; the bytes passed in are not stored.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, MarketRequestMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id, as no field of this message is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, MarketRequestMessage message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

}
