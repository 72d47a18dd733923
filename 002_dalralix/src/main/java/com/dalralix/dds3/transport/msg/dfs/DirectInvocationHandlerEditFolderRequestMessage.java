/*
 * Maps the fields of an EditFolderRequestMessage to short ids and value classes, and gets or sets
 * each field on a message by id. init registers fifteen FieldInfo entries. The switches in
 * getFieldValue and setFieldValue branch on those same ids to the matching accessor.
 * createNewInstance provides the blank message that setFieldValue fills one id at a time. The
 * compressed and lazy-decoding methods have empty switches, so they return null or make no change
 * for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFolderRequestMessage extends DirectInvocationHandler<EditFolderRequestMessage> {
    /**
     * Java deserialization compares this value with the one stored in a serialized handler and
     * rejects the stream if they differ.
     */
    private static final long serialVersionUID = 221999999482453342L;

    /**
     * Adding or renumbering a field means changing its entry here and its case in both switches
     * below. Otherwise the id is registered but reads give null and writes are ignored.
     */
    @Override
    public void init() {
        {
            // The (short) cast gives the constant the short type of the switch selector. -10841
            // fits in -32768 to 32767, so its value is kept as written.
            FieldInfo<?> field = new FieldInfo<Object>("folderName", (short)-10841, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("folderDescription", (short)27722, String.class);
            addField(field);
        }
        {
            // folderId is registered as Long, matching the (Long) cast that setFieldValue applies
            // for id 26233.
            FieldInfo<?> field = new FieldInfo<Object>("folderId", (short)26233, Long.class);
            addField(field);
        }
        {
            // wlEnvironmentKey and clientVersion share their ids with the file header request
            // handler. From userName down, the ids match all four handlers.
            FieldInfo<?> field = new FieldInfo<Object>("wlEnvironmentKey", (short)-28222, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("clientVersion", (short)-2729, Long.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("userName", (short)14530, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("sessionId", (short)28132, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("synchRequestId", (short)-29489, Long.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("userId", (short)-31160, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("requestId", (short)17261, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("accountLoginId", (short)9208, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("sourceNode", (short)15729, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("sourceServiceType", (short)-23478, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("timestamp", (short)-28332, Long.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("counter", (short)-23568, Long.class);
            addField(field);
        }
    }

    /**
     * Selects the getter by localId and returns its result as Object. Ids without a case return
     * null, the same result as a field that holds null.
     */
    @Override
    public Object getFieldValue(short localId, EditFolderRequestMessage value) {
        Object res = null;
        switch (localId) {
            case (short)-10841: {
                res = value.getFolderName();
                break;
            }
            case (short)27722: {
                res = value.getFolderDescription();
                break;
            }
            // Example: localId 26233 returns getFolderId(), while localId 0 matches no case and
            // gives null.
            case (short)26233: {
                res = value.getFolderId();
                break;
            }
            case (short)-28222: {
                res = value.getWlEnvironmentKey();
                break;
            }
            case (short)-2729: {
                res = value.getClientVersion();
                break;
            }
            case (short)14530: {
                res = value.getUserName();
                break;
            }
            case (short)28132: {
                res = value.getSessionId();
                break;
            }
            case (short)-29489: {
                res = value.getSynchRequestId();
                break;
            }
            case (short)-31160: {
                res = value.getUserId();
                break;
            }
            case (short)17261: {
                res = value.getRequestId();
                break;
            }
            case (short)9208: {
                res = value.getAccountLoginId();
                break;
            }
            case (short)15729: {
                res = value.getSourceNode();
                break;
            }
            case (short)-23478: {
                res = value.getSourceServiceType();
                break;
            }
            case (short)-28332: {
                res = value.getTimestamp();
                break;
            }
            case (short)-23568: {
                res = value.getCounter();
                break;
            }
        }
        return res;
    }

    /**
     * Returns null for every id because the switch has no cases.
     */
    @Override
    public byte[] getCompressedFieldValue(short localId, EditFolderRequestMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }

    /**
     * Casts objectValue to the class registered for localId and calls the matching setter. Another
     * class throws ClassCastException, null passes the cast to the setter, and an id without a
     * case leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short localId, Object objectValue, EditFolderRequestMessage value) {
        switch (localId) {
            case (short)-10841: {
                value.setFolderName((String)objectValue);
                break;
            }
            case (short)27722: {
                value.setFolderDescription((String)objectValue);
                break;
            }
            // Example: id 26233 with Long 42 calls setFolderId(42), while id 26233 with Integer 42
            // fails the cast because Integer is not Long.
            case (short)26233: {
                value.setFolderId((Long)objectValue);
                break;
            }
            case (short)-28222: {
                value.setWlEnvironmentKey((String)objectValue);
                break;
            }
            case (short)-2729: {
                value.setClientVersion((Long)objectValue);
                break;
            }
            case (short)14530: {
                value.setUserName((String)objectValue);
                break;
            }
            case (short)28132: {
                value.setSessionId((String)objectValue);
                break;
            }
            case (short)-29489: {
                value.setSynchRequestId((Long)objectValue);
                break;
            }
            case (short)-31160: {
                value.setUserId((String)objectValue);
                break;
            }
            case (short)17261: {
                value.setRequestId((String)objectValue);
                break;
            }
            case (short)9208: {
                value.setAccountLoginId((String)objectValue);
                break;
            }
            case (short)15729: {
                value.setSourceNode((String)objectValue);
                break;
            }
            case (short)-23478: {
                value.setSourceServiceType((String)objectValue);
                break;
            }
            case (short)-28332: {
                value.setTimestamp((Long)objectValue);
                break;
            }
            case (short)-23568: {
                value.setCounter((Long)objectValue);
                break;
            }
        }
    }

    /**
     * No cases, so byteValue is ignored and nothing on the message changes.
     */
    @Override
    public void setCompressedFieldValue(short localId, byte[] byteValue, EditFolderRequestMessage value) {
        switch (localId) {
        }
    }

    /**
     * A separate empty request per call, to be filled through setFieldValue.
     */
    @Override
    public EditFolderRequestMessage createNewInstance() {
        return new EditFolderRequestMessage();
    }

    /**
     * Ignores data for every id, since the switch is caseless.
     */
    @Override
    public void setLazyDecodingFieldValue(short localId, byte[] data, EditFolderRequestMessage value) {
        switch (localId) {
        }
    }

    /**
     * Returns null for any id because no case sets res.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short localId, EditFolderRequestMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }
}
