/*
 * Lets code that holds only a short field id read, write and create
 * DFHistoryChangeSubscribeResponseMessage objects. init registers each field's name, id and boxed
 * type with the DirectInvocationHandler base. getFieldValue and setFieldValue map those ids onto
 * direct getter and setter calls. createNewInstance gives setFieldValue an empty message to fill.
 * The compressed and lazy-decoding methods return null or ignore their input. Each id in init has
 * to match its case label in both switches for the field to be usable.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangeSubscribeResponseMessage extends DirectInvocationHandler<DFHistoryChangeSubscribeResponseMessage> {

    /**
     * Must stay unchanged if instances are Java-serialized; a new value breaks deserialization of
     * forms written with the old one.
     */
    private static final long serialVersionUID = 221999998320553136L;

    /**
     * Registers eleven fields. The class given to each FieldInfo is the one setFieldValue casts
     * to, so changing a type here without changing the cast leads to a ClassCastException at
     * runtime.
     */
    public void init() {
        // subscribedForAllInstruments has id -30405, not the -9012 that the request handler uses
        // for subscribeForAllInstruments. A field sent under -9012 is therefore neither read nor
        // set here.
        FieldInfo<?> fieldinfo = new FieldInfo("subscribedForAllInstruments", (short) -30405, Boolean.class);
        addField(fieldinfo);
        // The ten fields from here on keep the same ids and types across the DFHistory handlers,
        // so any id change has to be repeated in each of them.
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
     * Looks up fid and returns the getter result; for example, -28332 returns msg.getTimestamp().
     * An unlisted id yields null, which looks the same as a null field.
     */
    @Override
    public Object getFieldValue(final short fid, final DFHistoryChangeSubscribeResponseMessage msg) {
        switch (fid) {
            case (short) -30405:
                return msg.getSubscribedForAllInstruments();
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
     * No field is compressed, so every fid gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(final short fid, final DFHistoryChangeSubscribeResponseMessage msg) {
        return null;
    }

    /**
     * Casts value to the registered type before calling the setter. For example, fid 17261 with
     * "r1" calls setRequestId("r1"), while a Long for that id throws ClassCastException. A null
     * value reaches the setter as null, and an unknown fid changes nothing.
     */
    @Override
    public void setFieldValue(final short fid, final Object value, final DFHistoryChangeSubscribeResponseMessage msg) {
        switch (fid) {
            case (short) -30405:
                msg.setSubscribedForAllInstruments((Boolean) value);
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
    public void setCompressedFieldValue(final short fid, final byte[] value, final DFHistoryChangeSubscribeResponseMessage msg) {
    }

    /**
     * Each call returns a separate, empty message that the handler does not retain.
     */
    @Override
    public DFHistoryChangeSubscribeResponseMessage createNewInstance() {
        return new DFHistoryChangeSubscribeResponseMessage();
    }

    /**
     * Ignores the bytes for every fid; no field is decoded lazily here.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fid, final byte[] value, final DFHistoryChangeSubscribeResponseMessage msg) {
    }

    /**
     * Gives null for every fid, in step with the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fid, final DFHistoryChangeSubscribeResponseMessage msg) {
        return null;
    }

}
