/*
 * Maps the fields of a MonitorMarketDeleteResponceMessage to fixed short ids, and reads or writes
 * them by id through direct getter and setter calls. It registers thirteen fields: the ten common
 * fields, plus ticket, responseResult and message, which also appear in the close-response handler
 * under the same ids. init, getFieldValue and setFieldValue must agree on every id. The compressed
 * and lazy-decoding accessors cover no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketDeleteResponceMessage extends DirectInvocationHandler<MonitorMarketDeleteResponceMessage> {

    /**
     * Serialization version for this handler; changing it makes earlier serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = 222000001913984799L;

    /**
     * Unlike the close response, no executed price or amount is registered, so ids -13953 and
     * -30223 are unknown to this handler. Every id given here needs matching cases in both
     * switches below.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);

        // Registered with ResponseResult.class; setFieldValue casts to that class, so both places
        // must name the same type.
        fieldInfo = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("message", (short) 18888, String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);

        // Primitive byte.class, unlike the wrapper classes of the other fields; values must still
        // arrive boxed as Byte.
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
     * For example, fid 18888 returns entity.getMessage(), while fid -13953 has no case here and
     * yields null. A null result therefore does not tell the caller whether the id exists or the
     * field is just unset.
     */
    public Object getFieldValue(short fid, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
            case -23478:
                return entity.getSourceServiceType();
            case 17184:
                return entity.getTicket();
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
     * Nothing is compressed, so the result is null for each id.
     */
    public byte[] getCompressedFieldValue(short fid, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the field's type and forwards it to the setter. A wrong runtime type raises
     * ClassCastException, and unknown ids fall through without effect because there is no default
     * branch.
     */
    public void setFieldValue(short fid, Object value, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
            case -23478:
                entity.setSourceServiceType((String) value);
                break;
            case 17184:
                entity.setTicket((Long) value);
                break;
            case 14062:
                // Any object other than a ResponseResult (or null) throws ClassCastException here.
                entity.setResponseResult((ResponseResult) value);
                break;
            case 18888:
                entity.setMessage((String) value);
                break;
            case -20818:
                entity.setNotes((String) value);
                break;
            case -13763:
                // Rejects anything but a Byte, even a numerically equal Integer.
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
     * No cases, so compressed input is ignored.
     */
    public void setCompressedFieldValue(short fid, byte[] value, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
        }
    }

    /**
     * No cases, so lazily decoded input is ignored.
     */
    public void setLazyDecodingFieldValue(short fid, byte[] value, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Returns null regardless of fid.
     */
    public byte[] getLazyDecodingFieldValue(short fid, MonitorMarketDeleteResponceMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Each call yields a new message from the no-argument constructor.
     */
    public MonitorMarketDeleteResponceMessage createNewInstance() {
        return new MonitorMarketDeleteResponceMessage();
    }

}
