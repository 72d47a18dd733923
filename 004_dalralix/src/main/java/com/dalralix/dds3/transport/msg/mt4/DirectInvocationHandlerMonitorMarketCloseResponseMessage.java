/*
 * Maps each field of a MonitorMarketCloseResponseMessage to a fixed short id, and reads or writes
 * that field by id through direct getter and setter calls. init registers fifteen FieldInfo
 * entries through addField. These are the ten fields shared with the other handlers here, plus
 * ticket, priceExecuted, amountExecuted, responseResult and message. getFieldValue and
 * setFieldValue must cover exactly the same ids as init. The compressed and lazy-decoding
 * accessors define no cases, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketCloseResponseMessage extends DirectInvocationHandler<MonitorMarketCloseResponseMessage> {

    /**
     * Pins the Java serialization version of this handler; altering it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 221999998653329690L;

    /**
     * Ids are short constants shared with the sibling handlers for common fields (ticket is 17184
     * everywhere). The execution-specific fields have ids of their own, such as priceExecuted at
     * -13953, and these do not appear in the request handlers.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("priceExecuted", (short) -13953, Double.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("amountExecuted", (short) -30223, Double.class);
        addField(fieldInfo);

        // responseResult is registered with ResponseResult.class, and setFieldValue casts to the
        // same class, so the two must be changed together.
        fieldInfo = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("message", (short) 18888, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);

        // Registered as primitive byte.class while setFieldValue expects a boxed Byte.
        fieldInfo = new FieldInfo("mode", (short) -13763, byte.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Dispatches on fid to the matching getter; for example, fid -13953 returns
     * entity.getPriceExecuted(). An id registered only by another handler, such as 31840 for price
     * in the close request, is not listed here and returns null. Case order is irrelevant, and the
     * compiler rejects a repeated case label.
     */
    public Object getFieldValue(short fid, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
            case -23478:
                return entity.getSourceServiceType();
            case 17184:
                return entity.getTicket();
            case -13953:
                return entity.getPriceExecuted();
            case -30223:
                return entity.getAmountExecuted();
            case 14062:
                return entity.getResponseResult();
            case 18888:
                return entity.getMessage();
            case -20818:
                return entity.getNotes();
            case -13763:
                return entity.getMode();
            case -29489:
                return entity.getSynchRequestId();
            case -31160:
                return entity.getUserId();
            case 17261:
                return entity.getRequestId();
            case 9208:
                return entity.getAccountLoginId();
            case 15729:
                return entity.getSourceNode();
            case -28332:
                return entity.getTimestamp();
            case -23568:
                return entity.getCounter();
            default:
                return null;
        }
    }

    /**
     * No compressed fields exist for this message, so the result is null for any id.
     */
    public byte[] getCompressedFieldValue(short fid, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Each case casts value to the field's type before calling the setter. A mismatched runtime
     * type throws ClassCastException, and null is passed through to the setter. An id with no
     * case, for example 31840, is silently ignored.
     */
    public void setFieldValue(short fid, Object value, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
            case -23478:
                entity.setSourceServiceType((String) value);
                break;
            case 17184:
                entity.setTicket((Long) value);
                break;
            case -13953:
                entity.setPriceExecuted((Double) value);
                break;
            case -30223:
                entity.setAmountExecuted((Double) value);
                break;
            case 14062:
                // An object that is not a ResponseResult fails this cast with ClassCastException.
                entity.setResponseResult((ResponseResult) value);
                break;
            case 18888:
                entity.setMessage((String) value);
                break;
            case -20818:
                entity.setNotes((String) value);
                break;
            case -13763:
                // Requires a Byte; a Short or Integer holding the same number is rejected by the
                // cast.
                entity.setMode((Byte) value);
                break;
            case -29489:
                entity.setSynchRequestId((Long) value);
                break;
            case -31160:
                entity.setUserId((String) value);
                break;
            case 17261:
                entity.setRequestId((String) value);
                break;
            case 9208:
                entity.setAccountLoginId((String) value);
                break;
            case 15729:
                entity.setSourceNode((String) value);
                break;
            case -28332:
                entity.setTimestamp((Long) value);
                break;
            case -23568:
                entity.setCounter((Long) value);
                break;
        }
    }

    /**
     * No compressed fields, so this ignores its input for every id.
     */
    public void setCompressedFieldValue(short fid, byte[] value, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
        }
    }

    /**
     * No lazily decoded fields, so the bytes are dropped.
     */
    public void setLazyDecodingFieldValue(short fid, byte[] value, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Always null, because the switch has only the default branch.
     */
    public byte[] getLazyDecodingFieldValue(short fid, MonitorMarketCloseResponseMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Returns a fresh message on every call; instances are never reused.
     */
    public MonitorMarketCloseResponseMessage createNewInstance() {
        return new MonitorMarketCloseResponseMessage();
    }

}
