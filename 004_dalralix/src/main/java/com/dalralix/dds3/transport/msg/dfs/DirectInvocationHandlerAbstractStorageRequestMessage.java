/*
 * Maps the twelve fields shared by storage request messages, wlEnvironmentKey through counter, to
 * short ids for AbstractStorageRequestMessage itself. init registers the name, id and type of each
 * field, getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance gives an
 * empty object to fill. The key-detail and chunked-content handlers reuse these exact ids for
 * their inherited fields. Changing an id here without changing it there would give a base field
 * different ids depending on the message type.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageRequestMessage extends
    DirectInvocationHandler<AbstractStorageRequestMessage> {

    /**
     * Stream identifier for serialization of this handler; it must stay fixed for forms serialized
     * earlier to load.
     */
    private static final long serialVersionUID = 222000000966588899L;

    public void init() {
        // Each id must match a case label in both switches, and each type must match the cast used
        // in setFieldValue.
        FieldInfo<?> info = new FieldInfo("wlEnvironmentKey",(short) -28222, String.class);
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
    public Object getFieldValue(short id, AbstractStorageRequestMessage object) {
        // The switch dispatches on the id widened to int; Java forbids duplicate case labels, so
        // each id here maps to exactly one getter.
        switch(id) {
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
        // Any id not registered in init returns null, the same result as a registered field
        // holding null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, AbstractStorageRequestMessage object) {
        switch(id) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, AbstractStorageRequestMessage object) {
        // String fields are cast to String and the Long fields clientVersion, synchRequestId,
        // timestamp and counter to Long, as declared in init. A wrongly typed value throws
        // ClassCastException, and an unlisted id is ignored.
        switch(id) {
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
    public void setCompressedFieldValue(short id, byte[] value, AbstractStorageRequestMessage object) {
        // Compressed input is ignored for every id, matching getCompressedFieldValue returning
        // null.
        switch(id) {
            default:
                return;
        }
    }

    /**
     * Creates a new instance.
     */
    @Override
    public AbstractStorageRequestMessage createNewInstance() {
        // Returns a new empty instance on each call, so filled instances are never shared with
        // each other.
        return new AbstractStorageRequestMessage();
    }


    /**
     * Sets field lazy decode value by unique id.
     */
    public void setLazyDecodingFieldValue(short id, byte[] value, AbstractStorageRequestMessage object) {
        // No field uses lazy decoding, so the bytes are dropped for every id.
        switch (id) { default:
                        return;
                }
    }

    /**
     * Returns lazy field value.
     */
    public byte[] getLazyDecodingFieldValue(short id, AbstractStorageRequestMessage object) {
        // Returns null for every id, the counterpart of setLazyDecodingFieldValue.
        switch (id) { default:
                        return null;
                }
    }
}
