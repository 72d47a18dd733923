/*
 * Binds StorageUser's fields to wire ids and reads or writes them by id, in the same way as the
 * StorageSchema handler in this package. init lists each field's name, id and type, and
 * getFieldValue and setFieldValue switch on the same ids to call the matching getter or setter.
 * Fields such as sessionId, requestId and counter use the same ids as in the StorageSchema
 * handler. The compressed and lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStorageUser extends DirectInvocationHandler<StorageUser> {

    /**
     * Kept constant so that already serialized handler instances still deserialize.
     */
    private static final long serialVersionUID = 221999999642414200L;

    /**
     * Registers 15 fields, each with a matching case in both switches. The short cast turns ids
     * above 32767 negative: 64229 becomes -1307 (id), 62487 becomes -3049 (loginName) and 50242
     * becomes -15294 (communityAccountLink).
     */
    public void init() {
        FieldInfo fi = null;

        fi = new FieldInfo("id", (short) 64229, Long.class);
        addField(fi);

        fi = new FieldInfo("loginId", (short) 5980, Long.class);
        addField(fi);

        fi = new FieldInfo("accountId", (short) 6391, Long.class);
        addField(fi);

        fi = new FieldInfo("schemaName", (short) 17736, String.class);
        addField(fi);

        fi = new FieldInfo("loginName", (short) 62487, String.class);
        addField(fi);

        // A nested message object rather than a plain value.
        fi = new FieldInfo("communityAccountLink", (short) 50242, CommunityAccountLink.class);
        addField(fi);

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
     * Maps an id to the getter of its field and returns null for any id not registered in init.
     */
    @Override
    public Object getFieldValue(short fieldId, StorageUser object) {
        switch (fieldId) {
            case -31160: return object.getUserId();
            case -29489: return object.getSynchRequestId();
            case -28332: return object.getTimestamp();
            case -23568: return object.getCounter();
            case -23478: return object.getSourceServiceType();
            case -15294: return object.getCommunityAccountLink();
            case -1307: return object.getId();
            case -3049: return object.getLoginName();
            case 5980: return object.getLoginId();
            case 6391: return object.getAccountId();
            case 9208: return object.getAccountLoginId();
            case 15729: return object.getSourceNode();
            case 17261: return object.getRequestId();
            case 17736: return object.getSchemaName();
            case 28132: return object.getSessionId();
            default: return null;
        }
    }

    /**
     * Returns null for every id because no field is registered as compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StorageUser object) {
        switch (fieldId) {
            default: return null;
        }
    }

    /**
     * Each value is cast to the type registered in init, so a wrongly typed value throws
     * ClassCastException. A null value clears the field, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StorageUser object) {
        switch (fieldId) {
            case -31160: object.setUserId((String) value); break;
            case -29489: object.setSynchRequestId((Long) value); break;
            case -28332: object.setTimestamp((Long) value); break;
            case -23568: object.setCounter((Long) value); break;
            case -23478: object.setSourceServiceType((String) value); break;
            case -15294: object.setCommunityAccountLink((CommunityAccountLink) value); break;
            case -1307: object.setId((Long) value); break;
            case -3049: object.setLoginName((String) value); break;
            case 5980: object.setLoginId((Long) value); break;
            case 6391: object.setAccountId((Long) value); break;
            case 9208: object.setAccountLoginId((String) value); break;
            case 15729: object.setSourceNode((String) value); break;
            case 17261: object.setRequestId((String) value); break;
            case 17736: object.setSchemaName((String) value); break;
            case 28132: object.setSessionId((String) value); break;
        }
    }

    /**
     * Ignores every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, StorageUser object) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns a new empty instance for the setters to fill.
     */
    @Override
    public StorageUser createNewInstance() {
        return new StorageUser();
    }

    /**
     * Ignores every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, StorageUser object) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StorageUser object) {
        switch (fieldId) {
            default: return null;
        }
    }

}
