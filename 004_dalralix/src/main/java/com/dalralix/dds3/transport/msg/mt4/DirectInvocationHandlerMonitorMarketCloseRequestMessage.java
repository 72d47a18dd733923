/*
 * Maps each field of a MonitorMarketCloseRequestMessage to a fixed short id, and reads or writes
 * that field by id through direct getter and setter calls. init passes fourteen FieldInfo entries
 * (name, id, Java type) to the inherited addField. getFieldValue and setFieldValue switch on the
 * same ids, so all three lists must stay in step when a field is added or renumbered. The
 * compressed and lazy-decoding accessors have no field cases, so no field of this message goes
 * through those paths.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMonitorMarketCloseRequestMessage extends DirectInvocationHandler<MonitorMarketCloseRequestMessage> {

    /**
     * Fixed so that Java serialization accepts saved and loaded handler instances as the same
     * class version; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 221999999143971684L;

    /**
     * Each id is cast to short, so it must lie in -32768..32767. A field registered here without a
     * matching case in getFieldValue and setFieldValue reads as null, and writes to it are
     * dropped. Shared fields such as ticket (17184) and notes (-20818) use the same id in the
     * sibling handlers.
     */
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("price", (short) 31840, Double.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("amount", (short) 630, Double.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("closeMode", (short) -4464, CloseMode.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);

        // Registered with the primitive byte.class, unlike the wrapper or enum classes of the
        // other fields; setFieldValue still casts the incoming value to the boxed Byte.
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
     * Returns the matching getter's value as an Object, autoboxed if the getter returns a
     * primitive; for example, fid 31840 yields entity.getPrice(). An id that is not listed, such
     * as 1, returns null, which is indistinguishable from a field whose value is null. Case order
     * does not affect dispatch, and Java rejects duplicate case labels, so each id can appear only
     * once.
     */
    public Object getFieldValue(short fid, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
            case -23478:
                return entity.getSourceServiceType();
            case 17184:
                return entity.getTicket();
            case 31840:
                return entity.getPrice();
            case 630:
                return entity.getAmount();
            case -4464:
                return entity.getCloseMode();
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
     * No field of this message is held in compressed form, so every id falls to default and
     * returns null.
     */
    public byte[] getCompressedFieldValue(short fid, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the field's declared type and hands it to the setter. A value of another
     * runtime type, such as an Integer for ticket (17184), throws ClassCastException, while null
     * passes the cast unchanged. An unlisted id matches no case and leaves the entity untouched
     * without raising an error.
     */
    public void setFieldValue(short fid, Object value, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
            case -23478:
                entity.setSourceServiceType((String) value);
                break;
            case 17184:
                entity.setTicket((Long) value);
                break;
            case 31840:
                entity.setPrice((Double) value);
                break;
            case 630:
                entity.setAmount((Double) value);
                break;
            case -4464:
                entity.setCloseMode((CloseMode) value);
                break;
            case -20818:
                entity.setNotes((String) value);
                break;
            case -13763:
                // The cast is to Byte, so an Integer holding the same small number still throws
                // ClassCastException.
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
     * Empty switch: compressed input is ignored for every id, consistent with
     * getCompressedFieldValue returning null for all of them.
     */
    public void setCompressedFieldValue(short fid, byte[] value, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Empty switch, so lazily decoded bytes are discarded whatever the id.
     */
    public void setLazyDecodingFieldValue(short fid, byte[] value, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
        }
    }

    /**
     * Returns null for every id, since no field of this message is lazily decoded.
     */
    public byte[] getLazyDecodingFieldValue(short fid, MonitorMarketCloseRequestMessage entity) {
        switch (fid) {
            default:
                return null;
        }
    }

    /**
     * Each call builds a separate message through the no-argument constructor.
     */
    public MonitorMarketCloseRequestMessage createNewInstance() {
        return new MonitorMarketCloseRequestMessage();
    }

}
