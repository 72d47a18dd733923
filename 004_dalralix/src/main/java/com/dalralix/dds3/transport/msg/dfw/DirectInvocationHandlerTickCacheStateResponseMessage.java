/*
 * Converts a TickCacheStateResponseMessage to and from id-keyed field values for the
 * DirectInvocationHandler base. It carries the eight request fields under the same ids as the
 * request handler, plus three boolean status fields and firstCachedTickTime, all four registered
 * with primitive types. init declares the ids and types, and getFieldValue and setFieldValue need
 * a case for each of them. The compressed and lazy-decoding accessors handle no field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickCacheStateResponseMessage extends
    DirectInvocationHandler<TickCacheStateResponseMessage> {

    /**
     * Java serialization checks this value, so changing it makes handler instances serialized
     * earlier unreadable.
     */
    private static final long serialVersionUID = 222000001703246024L;

    /**
     * The three boolean status fields and firstCachedTickTime are registered as boolean.class and
     * long.class. synchRequestId, timestamp and counter instead use the boxed Long.class.
     */
    public void init() {
        FieldInfo<?> field = null;

        field = new FieldInfo("routerOk", (short)-11835, boolean.class);
        this.addField(field);
        field = new FieldInfo("dtsOk", (short)-16845, boolean.class);
        this.addField(field);
        field = new FieldInfo("bitfinexOk", (short)-32052, boolean.class);
        this.addField(field);
        field = new FieldInfo("firstCachedTickTime", (short)-14581, long.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Case labels run in ascending id order from -32052 to 17261. Results reach the caller as
     * Object, so a primitive boolean or long from a getter is boxed. An unknown id returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            case -32052:
                return obj.isBitfinexOk();
            case -31160:
                return obj.getUserId();
            case -29489:
                return obj.getSynchRequestId();
            case -28332:
                return obj.getTimestamp();
            case -23568:
                return obj.getCounter();
            case -23478:
                return obj.getSourceServiceType();
            case -16845:
                return obj.isDtsOk();
            case -14581:
                return obj.getFirstCachedTickTime();
            case -11835:
                return obj.isRouterOk();
            case 9208:
                return obj.getAccountLoginId();
            case 15729:
                return obj.getSourceNode();
            case 17261:
                return obj.getRequestId();
            default:
                return null;
        }
    }

    /**
     * With only a default branch, every id yields null, so this handler gives no field a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * The status fields are cast to Boolean and Long before the setter runs, so writing id -14581
     * needs a Long. An Integer such as 5 fails with ClassCastException rather than widening to 5L.
     * Unknown ids change nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            case -32052:
                obj.setBitfinexOk((Boolean) fieldValue);
                break;
            case -31160:
                obj.setUserId((String) fieldValue);
                break;
            case -29489:
                obj.setSynchRequestId((Long) fieldValue);
                break;
            case -28332:
                obj.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                obj.setCounter((Long) fieldValue);
                break;
            case -23478:
                obj.setSourceServiceType((String) fieldValue);
                break;
            case -16845:
                obj.setDtsOk((Boolean) fieldValue);
                break;
            case -14581:
                obj.setFirstCachedTickTime((Long) fieldValue);
                break;
            case -11835:
                obj.setRouterOk((Boolean) fieldValue);
                break;
            case 9208:
                obj.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                obj.setSourceNode((String) fieldValue);
                break;
            case 17261:
                obj.setRequestId((String) fieldValue);
                break;
        }
    }

    /**
     * Returns immediately for every id, so obj keeps whatever values it already had.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Gives a fresh, separate message on each call.
     */
    @Override
    public TickCacheStateResponseMessage createNewInstance() {
        return new TickCacheStateResponseMessage();
    }

    /**
     * No id reaches a lazy-decoding case, so the call does nothing for any input.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, matching the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TickCacheStateResponseMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
