/*
 * Lets code that holds only a short field id read, write and create
 * DFHistoryChangeSubscribeRequestMessage objects. init registers each field's name, id and boxed
 * type with the DirectInvocationHandler base through addField. getFieldValue and setFieldValue
 * turn those same ids into direct getter and setter calls, and createNewInstance supplies the
 * empty message that setFieldValue fills. The compressed and lazy-decoding hooks return null or do
 * nothing. The id given to each FieldInfo must equal the case label in both switches, or the field
 * is registered but never read or written.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangeSubscribeRequestMessage extends DirectInvocationHandler<DFHistoryChangeSubscribeRequestMessage> {

    /**
     * If instances are Java-serialized, this value must stay fixed, since changing it makes forms
     * written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 222000000795804942L;

    /**
     * Registers eleven fields. The ids are the only link between this list and the two switches,
     * so a field may be renamed freely, but an id change must be made in all three places. The
     * class passed here is the one setFieldValue casts to.
     */
    public void init() {
        // subscribeForAllInstruments is the one field specific to this request. The ten after it
        // reuse the names, ids and types that the other DFHistory handlers use; for example,
        // userName is 14530 in DirectInvocationHandlerDFHistoryChangedMessage as well.
        FieldInfo<?> fieldinfo = new FieldInfo("subscribeForAllInstruments", (short) -9012, Boolean.class);
        addField(fieldinfo);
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
     * Returns the chosen field straight from its getter; for example, fid 28132 yields
     * msg.getSessionId(). An id not listed falls through to null, which the caller cannot tell
     * apart from a field whose value is null.
     */
    @Override
    public Object getFieldValue(final short fid, final DFHistoryChangeSubscribeRequestMessage msg) {
        switch (fid) {
            case (short) -9012:
                return msg.getSubscribeForAllInstruments();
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
     * No field is treated as compressed, so null comes back for every fid.
     */
    @Override
    public byte[] getCompressedFieldValue(final short fid, final DFHistoryChangeSubscribeRequestMessage msg) {
        return null;
    }

    /**
     * Casts value to the type registered for fid and hands it to the matching setter. For example,
     * fid -29489 with Long 5 calls setSynchRequestId(5L). An Integer there would throw
     * ClassCastException. A null value passes the cast, and an unknown fid is ignored without
     * error.
     */
    @Override
    public void setFieldValue(final short fid, final Object value, final DFHistoryChangeSubscribeRequestMessage msg) {
        switch (fid) {
            case (short) -9012:
                msg.setSubscribeForAllInstruments((Boolean) value);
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
     * Discards the bytes for every fid, so nothing reaches msg through this path.
     */
    @Override
    public void setCompressedFieldValue(final short fid, final byte[] value, final DFHistoryChangeSubscribeRequestMessage msg) {
    }

    /**
     * Builds a new, unpopulated message on each call and keeps no reference to it.
     */
    @Override
    public DFHistoryChangeSubscribeRequestMessage createNewInstance() {
        return new DFHistoryChangeSubscribeRequestMessage();
    }

    /**
     * Ignores the bytes for every fid; this handler decodes nothing lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fid, final byte[] value, final DFHistoryChangeSubscribeRequestMessage msg) {
    }

    /**
     * Returns null for every fid, in line with the empty setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fid, final DFHistoryChangeSubscribeRequestMessage msg) {
        return null;
    }

}
