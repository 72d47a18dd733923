/*
 * Maps the fields of AbstractStorageChunkedContentRequestMessage to short ids. init registers six
 * chunk fields (seqNum, lastMessage, chunkGroupId, compressionMethod, notCompressedFullFileSize
 * and the byte[] content), then the twelve base request fields. getFieldValue and setFieldValue
 * route each of those ids to the matching accessor. The base ids equal those in the other storage
 * handlers, so a base field is read and written under one id whichever of these message types
 * carries it. The compressed and lazy-decoding hooks return null or do nothing for every id, so
 * content goes through the ordinary field path as a byte array.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageChunkedContentRequestMessage extends
    DirectInvocationHandler<AbstractStorageChunkedContentRequestMessage> {

    private static final long serialVersionUID = 222000001239972624L;

    public void init() {
        // Ids and types registered here must agree with the case labels in both switches and the
        // casts in setFieldValue.
        FieldInfo<?> info = new FieldInfo("seqNum",(short) -18544, Long.class);
        addField(info);
        // lastMessage is registered as the primitive boolean.class, while every other field in
        // this list uses a reference type.
        info = new FieldInfo("lastMessage",(short) -6227, boolean.class);
        addField(info);
        info = new FieldInfo("chunkGroupId",(short) -28169, Long.class);
        addField(info);
        info = new FieldInfo("compressionMethod",(short) 3202, String.class);
        addField(info);
        info = new FieldInfo("notCompressedFullFileSize",(short) 27169, Long.class);
        addField(info);
        // content is the only array field in this handler; its bytes move as one value through
        // getFieldValue and setFieldValue.
        info = new FieldInfo("content",(short) 7821, byte[].class);
        addField(info);
        info = new FieldInfo("wlEnvironmentKey",(short) -28222, String.class);
        addField(info);
        info = new FieldInfo("clientVersion",(short) -2729, Long.class);
        addField(info);
        info = new FieldInfo("userName",(short) 14530, String.class);
        addField(info);
        info = new FieldInfo("sessionId",(short) 28132, String.class);
        addField(info);
        info = new FieldInfo("synchRequestId",(short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId",(short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId",(short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId",(short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode",(short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType",(short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp",(short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter",(short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short id, AbstractStorageChunkedContentRequestMessage object) {
        // Same id-to-getter mapping as init; any id not listed yields null.
        switch(id) {
            case -18544:
                return object.getSeqNum();
            case -6227:
                // The boolean field is read through isLastMessage, not a get-prefixed getter, and
                // comes back as an Object.
                return object.isLastMessage();
            case -28169:
                return object.getChunkGroupId();
            case 3202:
                return object.getCompressionMethod();
            case 27169:
                return object.getNotCompressedFullFileSize();
            case 7821:
                return object.getContent();
                case -28222:
                return object.getWlEnvironmentKey();
                case -2729:
                return object.getClientVersion();
                case 14530:
                return object.getUserName();
                case 28132:
                return object.getSessionId();
                case -29489:
                return object.getSynchRequestId();
                case -31160:
                return object.getUserId();
                case 17261:
                return object.getRequestId();
                case 9208:
                return object.getAccountLoginId();
                case 15729:
                return object.getSourceNode();
                case -23478:
                return object.getSourceServiceType();
                case -28332:
                return object.getTimestamp();
                case -23568:
                return object.getCounter();
                }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, AbstractStorageChunkedContentRequestMessage object) {
        switch(id) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, AbstractStorageChunkedContentRequestMessage object) {
        // Casts follow the types from init: a value of another type throws ClassCastException, and
        // an unlisted id leaves the message unchanged.
        switch(id) {
            case -18544:
                object.setSeqNum((Long)value);
                break;
            case -6227:
                // The boolean field arrives as an Object, so it is cast to the wrapper Boolean
                // before it is passed to setLastMessage.
                object.setLastMessage((Boolean)value);
                break;
            case -28169:
                object.setChunkGroupId((Long)value);
                break;
            case 3202:
                object.setCompressionMethod((String)value);
                break;
            case 27169:
                object.setNotCompressedFullFileSize((Long)value);
                break;
            case 7821:
                // The received array is handed to setContent as is; a null value passes the cast
                // and reaches the setter as null.
                object.setContent((byte[])value);
                break;
                case -28222:
                object.setWlEnvironmentKey((String)value);
                break;
                case -2729:
                object.setClientVersion((Long)value);
                break;
                case 14530:
                object.setUserName((String)value);
                break;
                case 28132:
                object.setSessionId((String)value);
                break;
                case -29489:
                object.setSynchRequestId((Long)value);
                break;
                case -31160:
                object.setUserId((String)value);
                break;
                case 17261:
                object.setRequestId((String)value);
                break;
                case 9208:
                object.setAccountLoginId((String)value);
                break;
                case 15729:
                object.setSourceNode((String)value);
                break;
                case -23478:
                object.setSourceServiceType((String)value);
                break;
                case -28332:
                object.setTimestamp((Long)value);
                break;
                case -23568:
                object.setCounter((Long)value);
                    break;
            }
    }


    @Override
    public void setCompressedFieldValue(short id, byte[] value, AbstractStorageChunkedContentRequestMessage object) {
        // Compressed input is ignored for all ids, content included, matching
        // getCompressedFieldValue returning null.
        switch(id) {
            default:
                return;
        }
    }

    /**
     * Creates a new instance.
     */
    @Override
    public AbstractStorageChunkedContentRequestMessage createNewInstance() {
        // Returns a new empty instance on each call for setFieldValue to fill.
        return new AbstractStorageChunkedContentRequestMessage();
    }


    /**
     * Sets field lazy decode value by unique id.
     */
    public void setLazyDecodingFieldValue(short id, byte[] value, AbstractStorageChunkedContentRequestMessage object) {
        // No field uses lazy decoding, so the bytes are dropped for every id.
        switch (id) { default:
                        return;
                }
    }

    /**
     * Returns lazy field value.
     */
    public byte[] getLazyDecodingFieldValue(short id, AbstractStorageChunkedContentRequestMessage object) {
        // Returns null for every id, the counterpart of the lazy setter.
        switch (id) { default:
                        return null;
                }
    }
}
