/*
 * Gives a binary protocol id-based access to the twenty-one fields of a MassCloseMessage, mixing
 * collection, decimal, primitive boolean, enum, string and Long types. init records each field's
 * name, short id and class. getFieldValue and setFieldValue turn an id into the matching getter or
 * setter call, so the ids in all three places must match. createNewInstance yields the empty
 * message a decoder fills. The compressed and lazy-decoding methods cover no field and return null
 * or do nothing.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Set;

public class DirectInvocationHandlerMassCloseMessage extends DirectInvocationHandler<MassCloseMessage> {

    /**
     * Used only by Java serialization; a new value makes older serialized instances of this
     * handler unreadable.
     */
    private static final long serialVersionUID = 222000001752303201L;

    /**
     * From bestBid to counter, the names and ids here are the same as in the MergePositionsMessage
     * handler, so a change to one id there would need the same change here to keep them aligned.
     */
    public void init() {
        FieldInfo<?> fieldInfo = null;

        // Registered as a raw Set, so element types are not described by this entry.
        fieldInfo = new FieldInfo<>("orderGroupIDs", (short) -25152, Set.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("bestBid", (short) -7721, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("bestAsk", (short) -31475, BigDecimal.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("checkTime", (short) 13318, Long.class); addField(fieldInfo);
        // This is the only field registered with a primitive class, boolean.class, while the
        // getter result is boxed in getFieldValue and the setter gets a Boolean cast.
        fieldInfo = new FieldInfo<>("init", (short) -9655, boolean.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("tag", (short) 6267, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("internalIp", (short) -11652, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("externalIp", (short) 1751, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("platform", (short) -24622, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("rasMessageClass", (short) 26630, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("managerId", (short) 9521, String.class); addField(fieldInfo);
        // This is the only entry given a fourth argument, ManagerType.TRADER, besides name, id and
        // class.
        fieldInfo = new FieldInfo<>("managerType", (short) -18137, ManagerType.class, ManagerType.TRADER); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("ts", (short) 15857, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class); addField(fieldInfo);

    }

    /**
     * For example, id -7721 returns getBestBid() as a BigDecimal, and id -9655 returns isInit()
     * autoboxed to Boolean. An id outside the registered set returns null.
     */
    public Object getFieldValue(short id, MassCloseMessage msg) {
        Object ret = null;
        switch (id) {
            case -25152:
                ret = msg.getOrderGroupIDs();
                break;
            case -7721:
                ret = msg.getBestBid();
                break;
            case -31475:
                ret = msg.getBestAsk();
                break;
            case 13318:
                ret = msg.getCheckTime();
                break;
            case -9655:
                // The boolean getter result is autoboxed, so this case never yields null.
                ret = msg.isInit();
                break;
            case 6267:
                ret = msg.getTag();
                break;
            case -11652:
                ret = msg.getInternalIp();
                break;
            case 1751:
                ret = msg.getExternalIp();
                break;
            case -24622:
                ret = msg.getPlatform();
                break;
            case 26630:
                ret = msg.getRasMessageClass();
                break;
            case 9521:
                ret = msg.getManagerId();
                break;
            case -18137:
                ret = msg.getManagerType();
                break;
            case 15857:
                ret = msg.getTs();
                break;
            case -29489:
                ret = msg.getSynchRequestId();
                break;
            case -31160:
                ret = msg.getUserId();
                break;
            case 17261:
                ret = msg.getRequestId();
                break;
            case 9208:
                ret = msg.getAccountLoginId();
                break;
            case 15729:
                ret = msg.getSourceNode();
                break;
            case -23478:
                ret = msg.getSourceServiceType();
                break;
            case -28332:
                ret = msg.getTimestamp();
                break;
            case -23568:
                ret = msg.getCounter();
                break;
        }
        return ret;
    }

    /**
     * With no cases, null is returned for every id.
     */
    public byte[] getCompressedFieldValue(short id, MassCloseMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

    /**
     * Casts value to the type init registered for the id before calling the setter. A value of the
     * wrong class throws ClassCastException, and an unregistered id does nothing.
     */
    public void setFieldValue(short id, Object value, MassCloseMessage msg) {
        switch (id) {
            case -25152:
                msg.setOrderGroupIDs((Set) value);
                break;
            case -7721:
                // Prices must arrive as BigDecimal; a Double here would fail the cast.
                msg.setBestBid((BigDecimal) value);
                break;
            case -31475:
                msg.setBestAsk((BigDecimal) value);
                break;
            case 13318:
                msg.setCheckTime((Long) value);
                break;
            case -9655:
                // The value must be a Boolean object to pass this cast.
                msg.setInit((Boolean) value);
                break;
            case 6267:
                msg.setTag((String) value);
                break;
            case -11652:
                msg.setInternalIp((String) value);
                break;
            case 1751:
                msg.setExternalIp((String) value);
                break;
            case -24622:
                msg.setPlatform((String) value);
                break;
            case 26630:
                msg.setRasMessageClass((String) value);
                break;
            case 9521:
                msg.setManagerId((String) value);
                break;
            case -18137:
                // The enum must arrive as a ManagerType instance, not as its name or ordinal.
                msg.setManagerType((ManagerType) value);
                break;
            case 15857:
                msg.setTs((Long) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * The empty switch ignores every id and byte array.
     */
    public void setCompressedFieldValue(short id, byte[] value, MassCloseMessage msg) {
        switch (id) {
        }
    }

    /**
     * A new MassCloseMessage is made on each call.
     */
    public MassCloseMessage createNewInstance() {
        return new MassCloseMessage();
    }

    /**
     * No field is lazily decoded, so msg is left as is.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, MassCloseMessage msg) {
        switch (id) {
        }
    }

    /**
     * Returns null for any id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, MassCloseMessage msg) {
        byte[] ret = null;
        switch (id) {
        }
        return ret;
    }

}
