/*
 * Lets code that holds only a short field id read, write and create DFHistoryStartRequestMessage
 * objects. init gives the DirectInvocationHandler base each field's name, short id and boxed type.
 * getFieldValue and setFieldValue use those ids to reach the message's getters and setters
 * directly, and createNewInstance provides an empty message for setFieldValue to populate. The
 * compressed and lazy-decoding methods return null or ignore their arguments. An id has to appear
 * identically in init and in both switches for the field to work.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryStartRequestMessage extends DirectInvocationHandler<DFHistoryStartRequestMessage> {

    /**
     * Must be left unchanged if instances are Java-serialized; altering it breaks loading of forms
     * serialized earlier.
     */
    private static final long serialVersionUID = 221999998663077622L;

    /**
     * Registers eleven fields. Each class given to FieldInfo is also the cast target in
     * setFieldValue, so the two must agree.
     */
    public void init() {
        // instruments is registered as a single String under -770, and setFieldValue accepts only
        // a String for it.
        FieldInfo<?> fieldinfo = new FieldInfo("instruments", (short) -770, String.class);
        addField(fieldinfo);
        // These ten fields share their ids and types with the other DFHistory handlers; for
        // example, counter is -23568 in each of them.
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
     * Returns the getter result for fid; for example, fid -770 returns msg.getInstruments(). An
     * unknown id yields null, which is indistinguishable from a null field.
     */
    @Override
    public Object getFieldValue(final short fid, final DFHistoryStartRequestMessage msg) {
        switch (fid) {
            case (short) -770:
                return msg.getInstruments();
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
     * No field is compressed, so null comes back for every fid.
     */
    @Override
    public byte[] getCompressedFieldValue(final short fid, final DFHistoryStartRequestMessage msg) {
        return null;
    }

    /**
     * Casts value to the registered type and calls the setter. For example, fid 9208 with "acc"
     * calls setAccountLoginId("acc"). A value of the wrong class throws ClassCastException, null
     * passes through to the setter, and an unknown fid does nothing.
     */
    @Override
    public void setFieldValue(final short fid, final Object value, final DFHistoryStartRequestMessage msg) {
        switch (fid) {
            case (short) -770:
                msg.setInstruments((String) value);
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
     * Ignores the bytes for every fid and does not touch msg.
     */
    @Override
    public void setCompressedFieldValue(final short fid, final byte[] value, final DFHistoryStartRequestMessage msg) {
    }

    /**
     * Creates a new, unpopulated message on each call without keeping it.
     */
    @Override
    public DFHistoryStartRequestMessage createNewInstance() {
        return new DFHistoryStartRequestMessage();
    }

    /**
     * Drops the bytes for every fid; nothing here is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fid, final byte[] value, final DFHistoryStartRequestMessage msg) {
    }

    /**
     * Returns null for every fid, consistent with the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fid, final DFHistoryStartRequestMessage msg) {
        return null;
    }

}
