/*
 * Lets code that holds only a short field id read, write and create DFHistoryStartResponseMessage
 * objects. init registers each field's name, short id and boxed type with the
 * DirectInvocationHandler base. getFieldValue and setFieldValue then use those ids to call the
 * message's getters and setters directly, and createNewInstance returns the empty message that
 * setFieldValue populates. The compressed and lazy-decoding paths return null or do nothing. Every
 * id must be the same in init and in both switches, or that field cannot be read or written.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryStartResponseMessage extends DirectInvocationHandler<DFHistoryStartResponseMessage> {

    /**
     * Should stay fixed if instances are Java-serialized, because a new value makes older
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 222000000925482952L;

    /**
     * Registers eleven fields. The class given for each field is what setFieldValue casts to, so a
     * type change must be made in both places.
     */
    public void init() {
        // historyStart is a String under id 9300, and it is the only field not shared with the
        // other DFHistory handlers.
        FieldInfo<?> fieldinfo = new FieldInfo("historyStart", (short) 9300, String.class);
        addField(fieldinfo);
        // The remaining ten fields keep the ids and types used in the other DFHistory handlers;
        // for example, requestId is 17261 in each of them.
        fieldinfo = new FieldInfo("userName", (short) 14530, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldinfo);
    }

    /**
     * Returns the getter result for fid; for example, fid 9300 gives msg.getHistoryStart(). Any
     * unregistered id yields null, the same as a field that holds null.
     */
    @Override
    public Object getFieldValue(final short fid, final DFHistoryStartResponseMessage msg) {
        switch (fid) {
            case (short) 9300:
                return msg.getHistoryStart();
            case (short) 14530:
                return msg.getUserName();
            case (short) 28132:
                return msg.getSessionId();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -31160:
                return msg.getUserId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * No field is compressed, so null is returned for every fid.
     */
    @Override
    public byte[] getCompressedFieldValue(final short fid, final DFHistoryStartResponseMessage msg) {
        return null;
    }

    /**
     * Casts value to the registered type and passes it to the setter. For example, fid 15729 with
     * "n1" calls setSourceNode("n1"), and a Long there throws ClassCastException. A null value
     * reaches the setter as null, and an unregistered fid is ignored.
     */
    @Override
    public void setFieldValue(final short fid, final Object value, final DFHistoryStartResponseMessage msg) {
        switch (fid) {
            case (short) 9300:
                msg.setHistoryStart((String) value);
                break;
            case (short) 14530:
                msg.setUserName((String) value);
                break;
            case (short) 28132:
                msg.setSessionId((String) value);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                msg.setUserId((String) value);
                break;
            case (short) 17261:
                msg.setRequestId((String) value);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                msg.setSourceNode((String) value);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                break;
            case (short) -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * Drops the bytes for every fid and leaves msg unchanged.
     */
    @Override
    public void setCompressedFieldValue(final short fid, final byte[] value, final DFHistoryStartResponseMessage msg) {
    }

    /**
     * Each call returns a separate, empty message that the handler does not keep.
     */
    @Override
    public DFHistoryStartResponseMessage createNewInstance() {
        return new DFHistoryStartResponseMessage();
    }

    /**
     * Ignores the bytes for every fid; no field is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fid, final byte[] value, final DFHistoryStartResponseMessage msg) {
    }

    /**
     * Returns null for every fid, matching the empty lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fid, final DFHistoryStartResponseMessage msg) {
        return null;
    }

}
