/*
 * Maps the fields of a StorageSchema message to 16-bit wire ids and lets the binary protocol layer
 * read and write them through switch statements keyed by id. init registers each field's name, id
 * and Java type with the inherited addField. getFieldValue and setFieldValue then dispatch on that
 * same id, so values can be copied field by field into an empty object from createNewInstance. The
 * id given to each FieldInfo and the case labels in both switches must be changed together. No
 * field here uses the compressed or lazy-decoding paths, so those four methods only hit their
 * defaults.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageSchema extends DirectInvocationHandler<StorageSchema> {

    /**
     * Fixed so that serialized handler instances stay readable across builds; changing it breaks
     * deserialization of previously written forms.
     */
    private static final long serialVersionUID = 221999999885475598L;

    /**
     * Registers all 17 fields, and each has a matching case in both switches below. Ids above
     * 32767 wrap to negative when cast to short: for example 41232 - 65536 = -24304, the case
     * label used for name.
     */
    public void init() {
        FieldInfo fi = null;

        fi = new FieldInfo("name", (short) 41232, String.class);
        addField(fi);

        fi = new FieldInfo("communityLoginName", (short) 11747, String.class);
        addField(fi);

        fi = new FieldInfo("clientLoginName", (short) 32035, String.class);
        addField(fi);

        fi = new FieldInfo("defaultId", (short) 42975, Long.class);
        addField(fi);

        fi = new FieldInfo("ownerUserId", (short) 43998, Long.class);
        addField(fi);

        fi = new FieldInfo("created", (short) 59213, Long.class);
        addField(fi);

        fi = new FieldInfo("childrenCount", (short) 29562, Long.class);
        addField(fi);

        // The only field whose type is another message class; StorageUser has its own handler in
        // this package.
        fi = new FieldInfo("storageUser", (short) 37336, StorageUser.class);
        addField(fi);

        // The ids from here to the end of init are the same as those used for these fields in the
        // StorageUser handler.
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);

        fi = new FieldInfo("synchRequestId", (short) 36047, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) 34376, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) 42058, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) 37204, Long.class);
        addField(fi);

        fi = new FieldInfo("counter", (short) 41968, Long.class);
        addField(fi);

    }

    /**
     * Returns the field's current value boxed as Object, or null for an id not registered in init.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageSchema object) {
        switch (fieldId) {
            case -31160: return object.getUserId();
            case -29489: return object.getSynchRequestId();
            case -28332: return object.getTimestamp();
            case -28200: return object.getStorageUser();
            case -24304: return object.getName();
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case -22561: return object.getDefaultId();
            case -21538: return object.getOwnerUserId();
            case -6323: return object.getCreated();
            case 9208: return object.getAccountLoginId();
            case 11747: return object.getCommunityLoginName();
            case 15729: return object.getSourceNode();
            case 17261: return object.getRequestId();
            case 28132: return object.getSessionId();
            case 29562: return object.getChildrenCount();
            case 32035: return object.getClientLoginName();
            default: return null;
        }
    }

    /**
     * Has no cases, so it returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageSchema object) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * The cast must match the type registered in init, or a ClassCastException is thrown; a null
     * value passes the cast and clears the field. An unknown id matches no case and is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageSchema object) {
        switch (fieldId) {
            case -31160: object.setUserId((String) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -28200: object.setStorageUser((StorageUser) value); break;
            case -24304: object.setName((String) value); break;
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case -22561: object.setDefaultId((Long) value); break;
            case -21538: object.setOwnerUserId((Long) value); break;
            case -6323: object.setCreated((Long) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 11747: object.setCommunityLoginName((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case 17261: object.setRequestId((String) value); break;
            case 28132: object.setSessionId((String) value); break;
            case 29562: object.setChildrenCount((Long) value); break;
            case 32035: object.setClientLoginName((String) value); break;
        }
    }

    /**
     * Ignores every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageSchema object) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns an empty StorageSchema, which the setters above can fill one field at a time.
     */
    @Override
    public StorageSchema createNewInstance() {
        return new StorageSchema();
    }

    /**
     * Ignores every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageSchema object) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageSchema object) {
        switch (fieldId) {
            default: return null;
        }
    }

}
