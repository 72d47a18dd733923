/*
 * Maps the fields of a MonitorMarketModifyRequestMessage to fixed short ids, and gets or sets them
 * by id through direct accessor calls. It registers fourteen fields: ticket, stopLoss, takeProfit
 * and expiration, plus the ten common fields shared with the sibling handlers under identical ids.
 * getFieldValue and setFieldValue switch on the same ids that init registers, so any change must
 * touch all three. The compressed and lazy-decoding methods have no cases and act on no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketModifyRequestMessage extends DirectInvocationHandler<MonitorMarketModifyRequestMessage> {

    /**
     * Fixes the serialization version of this handler; changing it invalidates previously
     * serialized instances.
     */
    private static final long serialVersionUID = 222000001412352894L;

    /**
     * The ids for stopLoss (-5879), takeProfit (24446) and expiration (19949) appear only in this
     * handler. The remaining ids match the other message handlers here.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("stopLoss", (short) -5879, Double.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("takeProfit", (short) 24446, Double.class);
        addField(fieldInfo);

        // expiration is registered as Long, and setFieldValue casts it to Long, so callers must
        // pass a boxed Long, not an Integer.
        fieldInfo = new FieldInfo("expiration", (short) 19949, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);

        // Declared with primitive byte.class, while the setter cast below expects a Byte.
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
     * Returns the getter's value for a listed id; for example, fid -5879 returns
     * entity.getStopLoss() and fid 19949 returns entity.getExpiration(). Ids from other handlers,
     * such as 31840, fall to default and give null. Java forbids duplicate case labels, so each id
     * appears once.
     */
    public Object getFieldValue(short fid, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
            case -23478:
                return entity.getSourceServiceType();
            case 17184:
                return entity.getTicket();
            case -5879:
                return entity.getStopLoss();
            case 24446:
                return entity.getTakeProfit();
            case 19949:
                return entity.getExpiration();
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
     * Null for every id; no field here is compressed.
     */
    public byte[] getCompressedFieldValue(short fid, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Each case casts value to the registered type and calls the setter. A Float for stopLoss, for
     * instance, fails the Double cast with ClassCastException. An unlisted id is ignored without
     * error.
     */
    public void setFieldValue(short fid, Object value, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
            case -23478:
                entity.setSourceServiceType((String) value);
                break;
            case 17184:
                entity.setTicket((Long) value);
                break;
            case -5879:
                entity.setStopLoss((Double) value);
                break;
            case 24446:
                entity.setTakeProfit((Double) value);
                break;
            case 19949:
                entity.setExpiration((Long) value);
                break;
            case -20818:
                entity.setNotes((String) value);
                break;
            case -13763:
                // Only a boxed Byte gets past this cast.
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
     * Empty switch, so compressed input is discarded for every id.
     */
    public void setCompressedFieldValue(short fid, byte[] value, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Empty switch, so lazily decoded input is discarded for every id.
     */
    public void setLazyDecodingFieldValue(short fid, byte[] value, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Returns null for every fid.
     */
    public byte[] getLazyDecodingFieldValue(short fid, MonitorMarketModifyRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Returns a new message on each call, built with the no-argument constructor.
     */
    public MonitorMarketModifyRequestMessage createNewInstance() {
        return new MonitorMarketModifyRequestMessage();
    }

}
