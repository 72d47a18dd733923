/*
 * Lets code that holds only a short field id read, write and create DFHistoryChangedMessage
 * objects. init registers sixteen fields, pairing each name with a short id and a boxed type,
 * through the DirectInvocationHandler base. getFieldValue and setFieldValue dispatch on the same
 * ids to the message's getters and setters, and createNewInstance yields the blank message that
 * setFieldValue populates. Compressed and lazy-decoding access is not supported: those methods
 * return null or do nothing. Keeping the ids in init, in getFieldValue and in setFieldValue
 * identical is what makes a field readable and writable.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangedMessage extends DirectInvocationHandler<DFHistoryChangedMessage> {

    /**
     * Needs to stay constant if instances are Java-serialized, because a different value makes
     * previously serialized forms fail to load.
     */
    private static final long serialVersionUID = 222000001784859063L;

    /**
     * Registers six change-specific fields followed by the ten fields this package's DFHistory
     * handlers have in common. The order of the addField calls does not affect the switches, which
     * look up ids alone.
     */
    public void init() {
        // instrument is the only String among the six change fields. period, chunk, changedFrom,
        // changedTo and changeDate are all Long, so setFieldValue requires Long objects for them.
        FieldInfo<?> fieldinfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("period", (short) -3783, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("chunk", (short) 9838, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("changedFrom", (short) 23892, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("changedTo", (short) -21864, Long.class);
        addField(fieldinfo);
        fieldinfo = new FieldInfo("changeDate", (short) 13000, Long.class);
        addField(fieldinfo);
        // The fields from userName onward use the same ids as in the other DFHistory handlers; for
        // example, sessionId is 28132 in each of them.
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
     * Returns the getter result for fid; for example, fid 9838 gives msg.getChunk(). Any id not
     * among the sixteen falls through to null, which is indistinguishable from a field holding
     * null.
     */
    @Override
    public Object getFieldValue(final short fid, final DFHistoryChangedMessage msg) {
        switch (fid) {
            case (short) 12424:
                return msg.getInstrument();
            case (short) -3783:
                return msg.getPeriod();
            case (short) 9838:
                return msg.getChunk();
            case (short) 23892:
                return msg.getChangedFrom();
            case (short) -21864:
                return msg.getChangedTo();
            case (short) 13000:
                return msg.getChangeDate();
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
     * No field is stored compressed, so null is returned whatever the fid.
     */
    @Override
    public byte[] getCompressedFieldValue(final short fid, final DFHistoryChangedMessage msg) {
        return null;
    }

    /**
     * Casts value to the type registered for fid and calls the matching setter. For example, fid
     * 23892 with Long 100 calls setChangedFrom(100L), while Integer 100 throws ClassCastException
     * because the cast is to Long, not to Number. A null value passes the cast unchanged, and an
     * id outside the sixteen is ignored silently.
     */
    @Override
    public void setFieldValue(final short fid, final Object value, final DFHistoryChangedMessage msg) {
        switch (fid) {
            // The cast to String here matches String.class registered for 12424; both must change
            // together.
            case (short) 12424:
                msg.setInstrument((String) value);
                break;
            case (short) -3783:
                msg.setPeriod((Long) value);
                break;
            case (short) 9838:
                msg.setChunk((Long) value);
                break;
            case (short) 23892:
                msg.setChangedFrom((Long) value);
                break;
            case (short) -21864:
                msg.setChangedTo((Long) value);
                break;
            case (short) 13000:
                msg.setChangeDate((Long) value);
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
     * Leaves msg untouched for every fid, dropping the supplied bytes.
     */
    @Override
    public void setCompressedFieldValue(final short fid, final byte[] value, final DFHistoryChangedMessage msg) {
    }

    /**
     * Returns a newly built message with nothing set on each call; the handler holds no reference
     * to it.
     */
    @Override
    public DFHistoryChangedMessage createNewInstance() {
        return new DFHistoryChangedMessage();
    }

    /**
     * Discards the bytes for every fid; this handler decodes nothing lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(final short fid, final byte[] value, final DFHistoryChangedMessage msg) {
    }

    /**
     * Returns null for every fid, matching the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(final short fid, final DFHistoryChangedMessage msg) {
        return null;
    }

}
