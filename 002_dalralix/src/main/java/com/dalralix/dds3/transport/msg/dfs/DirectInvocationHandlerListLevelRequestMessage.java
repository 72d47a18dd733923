/*
 * Ties the seventeen fields of a ListLevelRequestMessage to short ids so the binary transport can
 * read and write them by number. init registers each field's name, id and class, and getFieldValue
 * and setFieldValue switch on those ids to call the matching getter or setter. Seven fields
 * describe this listing request, from parentFolderId to clientVersion; the last ten are the same
 * request-tracking fields, with the same ids, as in the sibling handlers. The compressed and
 * lazy-decoding hooks have no cases and so return null or do nothing. The class given in init for
 * a field must match the cast in setFieldValue.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerListLevelRequestMessage extends DirectInvocationHandler
        <ListLevelRequestMessage> {

    /**
     * Fixed serialization version for this handler class; a serialized handler whose stored value
     * differs cannot be read back as this class.
     */
    private static final long serialVersionUID = 222000000931381808L;



    /**
     * Registers the seven listing fields first, then the ten shared ones. Four of the listing
     * fields are Long, filterMask and wlEnvironmentKey are String, and loadKeyedFiles is Boolean.
     */
    @Override
    public void init() {
        FieldInfo<?> fi;
        // Every id in this method fits in a short, including -32127 near the lower bound of
        // -32768. An id outside that range would be truncated by the cast and rejected as a case
        // label.
        fi = new FieldInfo<Long>("parentFolderId", (short) 10598, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("parentFolderContentTypeId", (short) -32127, Long.class);
        this.addField(fi);
        // loadKeyedFiles is registered with Boolean.class, so only a Boolean object is accepted by
        // setFieldValue; text such as "true" is not parsed.
        fi = new FieldInfo<Boolean>("loadKeyedFiles", (short) 23875, Boolean.class);
        this.addField(fi);
        fi = new FieldInfo<String>("filterMask", (short) 21033, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("ownerId", (short) -11901, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field for the given id as an Object. For example, 10598 gives
     * msg.getParentFolderId() and 23875 gives msg.getLoadKeyedFiles(). Any other id leaves the
     * switch at the default and null is returned.
     */
    @Override
    public Object getFieldValue(short fieldId, ListLevelRequestMessage msg) {
        switch (fieldId) {
            case 10598:
                return msg.getParentFolderId();
            case -32127:
                return msg.getParentFolderContentTypeId();
            case 23875:
                return msg.getLoadKeyedFiles();
            case 21033:
                return msg.getFilterMask();
            case -11901:
                return msg.getOwnerId();
            case -28222:
                return msg.getWlEnvironmentKey();
            case -2729:
                return msg.getClientVersion();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            default:
                break;
        }
        return null;
    }

    /**
     * The switch has only a default, so no id produces compressed bytes and the result is always
     * null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ListLevelRequestMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id and calls the setter. For example, id 23875
     * with Boolean.TRUE calls msg.setLoadKeyedFiles(Boolean.TRUE), while the String "true" under
     * that id throws ClassCastException. Likewise, a Long under 21033 fails the String cast for
     * filterMask. A null value passes any cast, and an unknown id leaves msg unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, ListLevelRequestMessage msg) {
        switch (fieldId) {
            case 10598:
                // parentFolderId, parentFolderContentTypeId, ownerId and clientVersion all take a
                // Long object; an Integer value is not widened and fails the cast.
                msg.setParentFolderId((Long) value);
                break;
            case -32127:
                msg.setParentFolderContentTypeId((Long) value);
                break;
            case 23875:
                msg.setLoadKeyedFiles((Boolean) value);
                break;
            case 21033:
                msg.setFilterMask((String) value);
                break;
            case -11901:
                msg.setOwnerId((Long) value);
                break;
            case -28222:
                msg.setWlEnvironmentKey((String) value);
                break;
            case -2729:
                msg.setClientVersion((Long) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes for any id are dropped.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ListLevelRequestMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a fresh request object on each call, carrying whatever its no-argument constructor
     * sets.
     */
    @Override
    public ListLevelRequestMessage createNewInstance() {
        ListLevelRequestMessage msg = new ListLevelRequestMessage();
        return msg;
    }

    /**
     * Has no cases, so lazily decoded bytes for any id leave msg unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ListLevelRequestMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Returns null for every id through the lone default branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ListLevelRequestMessage msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
