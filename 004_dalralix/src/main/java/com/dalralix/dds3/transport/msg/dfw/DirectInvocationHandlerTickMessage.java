/*
 * Converts a TickMessage to and from id-keyed values for the DirectInvocationHandler base. init
 * registers thirteen fields: time, ask, bid, the two volumes and the shared request fields, each
 * with its id and type. getFieldValue and setFieldValue dispatch on the same ids, so a field
 * registered without a case in both switches reads as null and is lost on write. No field uses the
 * compressed or lazy-decoding accessors.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTickMessage extends DirectInvocationHandler<TickMessage> {

    /**
     * Java serialization compares this value, so any change stops earlier serialized instances
     * from loading.
     */
    private static final long serialVersionUID = 221999999504567480L;

    /**
     * time, ask, bid and both volume fields use primitive long.class and double.class. The fields
     * below them keep the same ids and boxed types as the other handlers in this package. All ids
     * fit in a short, so the casts keep their values.
     */
    public void init() {
        FieldInfo<?> field = null;

        field = new FieldInfo("time", (short)28401, long.class);
        this.addField(field);
        field = new FieldInfo("ask", (short)-11571, double.class);
        this.addField(field);
        field = new FieldInfo("bid", (short)16250, double.class);
        this.addField(field);
        field = new FieldInfo("askVolume", (short)-565, double.class);
        this.addField(field);
        field = new FieldInfo("bidVolume", (short)-27677, double.class);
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
     * Dispatches on the id and returns the getter's result as Object, boxed if primitive. For
     * example, -565 returns getAskVolume() and 16250 returns getBid(). These ids must stay
     * identical to the ones in init, or a field name reads another field's value.
     */
    @Override
    public Object getFieldValue(short fieldId, TickMessage obj) {
        switch (fieldId) {
            case -31160:
                return obj.getUserId();
            case -29489:
                return obj.getSynchRequestId();
            case -28332:
                return obj.getTimestamp();
            case -27677:
                return obj.getBidVolume();
            case -23568:
                return obj.getCounter();
            case -23478:
                return obj.getSourceServiceType();
            case -11571:
                return obj.getAsk();
            case -565:
                return obj.getAskVolume();
            case 9208:
                return obj.getAccountLoginId();
            case 15729:
                return obj.getSourceNode();
            case 16250:
                return obj.getBid();
            case 17261:
                return obj.getRequestId();
            case 28401:
                return obj.getTime();
            default:
                return null;
        }
    }

    /**
     * Only the default branch exists, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TickMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each value is cast to its wrapper before the setter is called. ask, bid and both volumes
     * need a Double, so a Float such as 1.5f throws ClassCastException, and time needs a Long.
     * Unknown ids are ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, TickMessage obj) {
        switch (fieldId) {
            case -31160:
                obj.setUserId((String) fieldValue);
                break;
            case -29489:
                obj.setSynchRequestId((Long) fieldValue);
                break;
            case -28332:
                obj.setTimestamp((Long) fieldValue);
                break;
            case -27677:
                obj.setBidVolume((Double) fieldValue);
                break;
            case -23568:
                obj.setCounter((Long) fieldValue);
                break;
            case -23478:
                obj.setSourceServiceType((String) fieldValue);
                break;
            case -11571:
                obj.setAsk((Double) fieldValue);
                break;
            case -565:
                obj.setAskVolume((Double) fieldValue);
                break;
            case 9208:
                obj.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                obj.setSourceNode((String) fieldValue);
                break;
            case 16250:
                obj.setBid((Double) fieldValue);
                break;
            case 17261:
                obj.setRequestId((String) fieldValue);
                break;
            case 28401:
                obj.setTime((Long) fieldValue);
                break;
        }
    }

    /**
     * Ignores every id and leaves obj as it was, since no compressed field is defined.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, TickMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a new TickMessage from the no-argument constructor on every call.
     */
    @Override
    public TickMessage createNewInstance() {
        return new TickMessage();
    }

    /**
     * Every id falls to default and returns, so no field is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, TickMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, in line with the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TickMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
