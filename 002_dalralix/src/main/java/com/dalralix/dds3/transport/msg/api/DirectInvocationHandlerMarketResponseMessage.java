/*
 * Reads and writes the ten fields of a MarketResponseMessage by short id: the markets map and the
 * nine common fields from sessionId to counter. init lists each field's name, id and class.
 * getFieldValue and setFieldValue route each id to the matching getter or setter, and
 * createNewInstance yields a new message. The compressed and lazy-decoding hooks have empty
 * switches, so they return null or ignore their input.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMarketResponseMessage extends DirectInvocationHandler<MarketResponseMessage> {

    /**
     * Serialization version identifier for this handler class.
     */
    private static final long serialVersionUID = 222000000809373299L;

	/**
	 * Each id registered here must also have a case in both switches, or reading that field yields
	 * null and writing it is ignored.
	 */
	@Override
    public void init() {
        // markets is declared with the raw Map interface, so neither this entry nor the
        // (java.util.Map) cast in setFieldValue constrains its keys or values.
        FieldInfo<?> fi = new FieldInfo<Object>("markets", (short) -14208, java.util.Map.class);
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
     * The case order differs from init; each case is chosen by id value, and an unmatched id
     * returns the initial null.
     */
    @Override
    public Object getFieldValue(short id, MarketResponseMessage message) {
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
            case (short) 15729:  value = message.getSourceNode();
                            break;
            case (short) -23478:  value = message.getSourceServiceType();
                            break;
            case (short) -14208:  value = message.getMarkets();
                            break;
        }
        return value;
    }

    /**
     * Always null, since no field of this message is stored compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, MarketResponseMessage message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

    /**
     * A wrong-typed value fails at the cast with ClassCastException before the setter runs, e.g. a
     * String for timestamp (id -28332). Null passes through and clears the field.
     */
    @Override
    public void setFieldValue(short id, Object value, MarketResponseMessage message) {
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
            // Only the Map interface is checked here. A map with unexpected key or value types is
            // stored anyway and fails only when its entries are later used as another type.
            case (short) -14208:  message.setMarkets((java.util.Map) value);
                               break;
            case (short) 15729:  message.setSourceNode((java.lang.String) value);
                               break;
            case (short) -23478:  message.setSourceServiceType((java.lang.String) value);
                               break;
        }

    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, MarketResponseMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns a distinct new MarketResponseMessage per call.
     */
    @Override
    public MarketResponseMessage createNewInstance() {
        return new MarketResponseMessage();
    }

    /**
     * Does nothing for any id, because this message has no lazily decoded field.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, MarketResponseMessage message) {
        switch (id) {
        }
    }

    /**
     * Returns null for any id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, MarketResponseMessage message) {
        byte[] value = null;
        switch (id) {
        }
        return value;
    }

}
