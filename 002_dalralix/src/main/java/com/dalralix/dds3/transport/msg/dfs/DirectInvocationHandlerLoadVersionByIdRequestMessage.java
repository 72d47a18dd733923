/*
 * Binds the thirteen fields of a LoadVersionByIdRequestMessage to short ids so that a caller can
 * read or write them by number. init declares each field's name, id and value class through
 * addField. getFieldValue and setFieldValue use those ids as switch cases that forward to the
 * message's getters and setters. createNewInstance gives the blank target that setFieldValue
 * fills. The compressed and lazy-decoding methods only hold default branches, so they return null
 * or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionByIdRequestMessage extends DirectInvocationHandler<LoadVersionByIdRequestMessage> {

    /**
     * Serialization version id; a different value makes objects serialized with this one
     * unreadable through Java serialization.
     */
    private static final long serialVersionUID = 222000000259089070L;

    /**
     * The order of addField calls follows the message's own fields first and then the common
     * header fields. Every id added here needs a matching case in both switch methods below, or
     * that field reads as null and ignores writes.
     */
    @Override
    public void init() {
        // versionId (21766) appears only in this handler; the remaining ids recur unchanged across
        // the handlers of this package.
        FieldInfo<?> info = new FieldInfo<>("versionId", (short) 21766, Long.class);
        addField(info);
        // wlEnvironmentKey keeps id -28222 and clientVersion keeps -2729 here and in the
        // LoadVersionsRequestMessage handler.
        info = new FieldInfo<>("wlEnvironmentKey", (short) -28222, String.class);
        addField(info);
        info = new FieldInfo<>("clientVersion", (short) -2729, Long.class);
        addField(info);
        info = new FieldInfo<>("userName", (short) 14530, String.class);
        addField(info);
        info = new FieldInfo<>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<>("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Picks the getter whose case equals the id and returns its result, with Long values boxed;
     * for example, id 21766 returns targetObject.getVersionId(). Any id outside the thirteen
     * registered ones returns null without touching targetObject, but a registered id on a null
     * targetObject throws NullPointerException.
     */
    @Override
    public Object getFieldValue(short fieldInfoId, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                return targetObject.getUserId();
            case -29489:
                return targetObject.getSynchRequestId();
            case -28332:
                return targetObject.getTimestamp();
            case -28222:
                return targetObject.getWlEnvironmentKey();
            case -23568:
                return targetObject.getCounter();
            case -23478:
                return targetObject.getSourceServiceType();
            case -2729:
                return targetObject.getClientVersion();
            case 9208:
                return targetObject.getAccountLoginId();
            case 14530:
                return targetObject.getUserName();
            case 15729:
                return targetObject.getSourceNode();
            case 17261:
                return targetObject.getRequestId();
            case 21766:
                return targetObject.getVersionId();
            case 28132:
                return targetObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldInfoId, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the registered class and calls the setter; for example, id -2729 casts to
     * Long and calls setClientVersion. A mismatched type throws ClassCastException before the
     * setter runs, so the message is left unchanged. An unregistered id is silently skipped.
     */
    @Override
    public void setFieldValue(short fieldInfoId, final Object value, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            case -31160:
                targetObject.setUserId((String) value);
                break;
            case -29489:
                targetObject.setSynchRequestId((Long) value);
                break;
            case -28332:
                targetObject.setTimestamp((Long) value);
                break;
            case -28222:
                targetObject.setWlEnvironmentKey((String) value);
                break;
            case -23568:
                targetObject.setCounter((Long) value);
                break;
            case -23478:
                targetObject.setSourceServiceType((String) value);
                break;
            case -2729:
                targetObject.setClientVersion((Long) value);
                break;
            case 9208:
                targetObject.setAccountLoginId((String) value);
                break;
            case 14530:
                targetObject.setUserName((String) value);
                break;
            case 15729:
                targetObject.setSourceNode((String) value);
                break;
            case 17261:
                targetObject.setRequestId((String) value);
                break;
            case 21766:
                targetObject.setVersionId((Long) value);
                break;
            case 28132:
                targetObject.setSessionId((String) value);
                break;
        }
    }

    /**
     * Has no cases, so every id falls to default and the bytes are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldInfoId, final byte[] value, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Returns a newly constructed message on each call.
     */
    @Override
    public LoadVersionByIdRequestMessage createNewInstance() {
        return new LoadVersionByIdRequestMessage();
    }

    /**
     * Has no lazily decoded fields, so this does nothing for any id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldInfoId, byte[] value, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                break;
        }
    }

    /**
     * Always returns null, consistent with the setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldInfoId, LoadVersionByIdRequestMessage targetObject) {
        switch (fieldInfoId) {
            default:
                return null;
        }
    }
}
