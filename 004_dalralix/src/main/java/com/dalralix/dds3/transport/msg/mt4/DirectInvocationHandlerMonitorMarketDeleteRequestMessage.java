/*
 * Maps the fields of a MonitorMarketDeleteRequestMessage to fixed short ids, and gets or sets them
 * by id through direct accessor calls. Its eleven registered fields are ticket plus the ten common
 * fields that the other handlers here also carry, under the same ids. init, getFieldValue and
 * setFieldValue must list identical ids. The compressed and lazy-decoding methods handle no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketDeleteRequestMessage extends DirectInvocationHandler<MonitorMarketDeleteRequestMessage> {

    /**
     * Keeps the serialized form of this handler stable across builds; a change breaks
     * deserialization of instances written before it.
     */
    private static final long serialVersionUID = 222000001502863023L;

    /**
     * This handler has the smallest field set in the group: besides the shared fields, only ticket
     * (17184) is registered. All ids are short literals and must not collide within this class.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);

        // mode is the one field declared with a primitive class, byte.class; the setter path still
        // casts to Byte.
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
     * Returns the getter result for a known id; for example, fid 17184 gives entity.getTicket().
     * Ids used only by other handlers, such as closeMode at -4464, are not listed here and return
     * null, as do any other unknown ids.
     */
    public Object getFieldValue(short fid, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
            case -23478:
                return entity.getSourceServiceType();
            case 17184:
                return entity.getTicket();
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
     * Returns null for any id, since nothing in this message is compressed.
     */
    public byte[] getCompressedFieldValue(short fid, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Casts then assigns. A value of the wrong class throws ClassCastException before the entity
     * changes, and an id with no case leaves the entity as it was.
     */
    public void setFieldValue(short fid, Object value, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
            case -23478:
                entity.setSourceServiceType((String) value);
                break;
            case 17184:
                entity.setTicket((Long) value);
                break;
            case -20818:
                entity.setNotes((String) value);
                break;
            case -13763:
                // Only a boxed Byte passes this cast.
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
     * Does nothing for any id, because no case is defined.
     */
    public void setCompressedFieldValue(short fid, byte[] value, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Does nothing for any id; there are no lazily decoded fields.
     */
    public void setLazyDecodingFieldValue(short fid, byte[] value, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Always returns null.
     */
    public byte[] getLazyDecodingFieldValue(short fid, MonitorMarketDeleteRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Produces a new, independent message object per call.
     */
    public MonitorMarketDeleteRequestMessage createNewInstance() {
        return new MonitorMarketDeleteRequestMessage();
    }

}
