/*
 * Maps each field of ClosePositionMessage to a short numeric id so the message can be read and
 * written field by field through that id. init registers a name, an id and a Java type for each of
 * the 25 fields, and getFieldValue and setFieldValue switch on the same ids to call the matching
 * getter or setter. The lazy-decoding and compressed hooks have empty switches, so no field takes
 * those paths, and createNewInstance supplies the blank message to fill.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * This message is for close position on given way
 *
 */
public class DirectInvocationHandlerClosePositionMessage
    extends DirectInvocationHandler<ClosePositionMessage>
{
    /**
     * The fixed serialVersionUID keeps Java serialization of this handler class stable across
     * builds.
     */
    private final static long serialVersionUID = 222000000877576420L;

    /**
     * The id given to each field here is the key that both switch methods below must use, so
     * changing one id means changing it in all three places.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // A single variable is reused; each FieldInfo is handed to addField before the next one
        // replaces it.
        FieldInfo<?> info = null;
        info = new FieldInfo<String> ("orderGroupId", ((short) 29772), String.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal> ("amount", ((short) -5158), java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal> ("slippage", ((short) 22597), java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<String> ("ip", ((short) -2985), String.class);
        addField(info);
        info = new FieldInfo<String> ("sessionId", ((short) 28132), String.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal> ("bestBid", ((short) -7721), java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<java.math.BigDecimal> ("bestAsk", ((short) -31475), java.math.BigDecimal.class);
        addField(info);
        info = new FieldInfo<Long> ("checkTime", ((short) 13318), Long.class);
        addField(info);
        // init is registered with the primitive boolean.class, while setFieldValue casts its value
        // to Boolean and getFieldValue reads it through isInit().
        info = new FieldInfo<Boolean> ("init", ((short) -9655), boolean.class);
        addField(info);
        info = new FieldInfo<String> ("tag", ((short) 6267), String.class);
        addField(info);
        info = new FieldInfo<String> ("internalIp", ((short) -11652), String.class);
        addField(info);
        info = new FieldInfo<String> ("externalIp", ((short) 1751), String.class);
        addField(info);
        info = new FieldInfo<String> ("platform", ((short) -24622), String.class);
        addField(info);
        info = new FieldInfo<String> ("rasMessageClass", ((short) 26630), String.class);
        addField(info);
        info = new FieldInfo<String> ("managerId", ((short) 9521), String.class);
        addField(info);
        // managerType is the only registration here with a fourth argument, ManagerType.TRADER.
        info = new FieldInfo<ManagerType> ("managerType", ((short) -18137), ManagerType.class, ManagerType.TRADER);
        addField(info);
        info = new FieldInfo<java.lang.Long> ("ts", ((short) 15857), java.lang.Long.class);
        addField(info);
        // The ids from synchRequestId through counter are identical to those in the custodian
        // subscribe handler, so these shared request fields keep one id across both message types.
        info = new FieldInfo<Long> ("synchRequestId", ((short) -29489), Long.class);
        addField(info);
        info = new FieldInfo<String> ("userId", ((short) -31160), String.class);
        addField(info);
        info = new FieldInfo<String> ("requestId", ((short) 17261), String.class);
        addField(info);
        info = new FieldInfo<String> ("accountLoginId", ((short) 9208), String.class);
        addField(info);
        info = new FieldInfo<String> ("sourceNode", ((short) 15729), String.class);
        addField(info);
        info = new FieldInfo<String> ("sourceServiceType", ((short) -23478), String.class);
        addField(info);
        info = new FieldInfo<Long> ("timestamp", ((short) -28332), Long.class);
        addField(info);
        info = new FieldInfo<Long> ("counter", ((short) -23568), Long.class);
        addField(info);
    }

    /**
     * Returns the value for an id; the cases are listed in ascending id order. An unknown id falls
     * through to null, which a caller cannot tell apart from a field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, ClosePositionMessage msg) {
        switch (fieldId) {
            case  - 31475 : return msg.getBestAsk();
            case  - 31160 : return msg.getUserId();
            case  - 29489 : return msg.getSynchRequestId();
            case  - 28332 : return msg.getTimestamp();
            case  - 24622 : return msg.getPlatform();
            case  - 23568 : return msg.getCounter();
            case  - 23478 : return msg.getSourceServiceType();
            case  - 18137 : return msg.getManagerType();
            case  - 11652 : return msg.getInternalIp();
            case  - 9655 : return msg.isInit();
            case  - 7721 : return msg.getBestBid();
            case  - 5158 : return msg.getAmount();
            case  - 2985 : return msg.getIp();
            case  1751 : return msg.getExternalIp();
            case  6267 : return msg.getTag();
            case  9208 : return msg.getAccountLoginId();
            case  9521 : return msg.getManagerId();
            case  13318 : return msg.getCheckTime();
            case  15729 : return msg.getSourceNode();
            case  15857 : return msg.getTs();
            case  17261 : return msg.getRequestId();
            case  22597 : return msg.getSlippage();
            case  26630 : return msg.getRasMessageClass();
            case  28132 : return msg.getSessionId();
            case  29772 : return msg.getOrderGroupId();
        }
        return null;
    }

    /**
     * The switch is empty because no field is registered for lazy decoding, so every id and value
     * is ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ClosePositionMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Likewise, returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ClosePositionMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Writes a value by id after casting it to the field's registered type. A value of the wrong
     * type throws ClassCastException, and an unknown id is ignored without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ClosePositionMessage msg) {
        switch (fieldId) {
            case  - 31475 : msg.setBestAsk(((java.math.BigDecimal) value));
                break;
            case  - 31160 : msg.setUserId(((String) value));
                break;
            case  - 29489 : msg.setSynchRequestId(((Long) value));
                break;
            case  - 28332 : msg.setTimestamp(((Long) value));
                break;
            case  - 24622 : msg.setPlatform(((String) value));
                break;
            case  - 23568 : msg.setCounter(((Long) value));
                break;
            case  - 23478 : msg.setSourceServiceType(((String) value));
                break;
            case  - 18137 : msg.setManagerType(((ManagerType) value));
                break;
            case  - 11652 : msg.setInternalIp(((String) value));
                break;
            case  - 9655 : msg.setInit(((Boolean) value));
                break;
            case  - 7721 : msg.setBestBid(((java.math.BigDecimal) value));
                break;
            case  - 5158 : msg.setAmount(((java.math.BigDecimal) value));
                break;
            case  - 2985 : msg.setIp(((String) value));
                break;
            case  1751 : msg.setExternalIp(((String) value));
                break;
            case  6267 : msg.setTag(((String) value));
                break;
            case  9208 : msg.setAccountLoginId(((String) value));
                break;
            case  9521 : msg.setManagerId(((String) value));
                break;
            case  13318 : msg.setCheckTime(((Long) value));
                break;
            case  15729 : msg.setSourceNode(((String) value));
                break;
            case  15857 : msg.setTs(((java.lang.Long) value));
                break;
            case  17261 : msg.setRequestId(((String) value));
                break;
            case  22597 : msg.setSlippage(((java.math.BigDecimal) value));
                break;
            case  26630 : msg.setRasMessageClass(((String) value));
                break;
            case  28132 : msg.setSessionId(((String) value));
                break;
            case  29772 : msg.setOrderGroupId(((String) value));
                break;
        }
    }

    /**
     * No field is compressed, so this returns null for every id and the setter below does nothing.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ClosePositionMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ClosePositionMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new empty message on each call, ready for setFieldValue to fill.
     */
    @Override
    public ClosePositionMessage createNewInstance() {
        return new ClosePositionMessage();
    }

}
