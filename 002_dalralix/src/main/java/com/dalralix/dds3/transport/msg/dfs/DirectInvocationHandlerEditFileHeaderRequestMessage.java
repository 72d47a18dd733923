/*
 * Maps each field of an EditFileHeaderRequestMessage to a short numeric id and a value class, and
 * reads or writes that field on a message given only the id. init registers fifteen FieldInfo
 * entries of name, id and class. getFieldValue and setFieldValue branch on the same id constants
 * to call the matching getter or setter. createNewInstance supplies a blank message that
 * setFieldValue can fill one id at a time. The compressed and lazy-decoding accessors have
 * switches with no cases, so they return null or leave the message unchanged for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFileHeaderRequestMessage extends DirectInvocationHandler<EditFileHeaderRequestMessage> {
    /**
     * Java serialization checks this value against the one recorded in a serialized stream of this
     * handler, and a different value makes reading that stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = 221999999513880793L;

    /**
     * Each entry pairs a field name with its id and the class its values must have. A field added
     * here also needs a case with the same id in both getFieldValue and setFieldValue, or reads
     * return null and writes are dropped for that id.
     */
    @Override
    public void init() {
        {
            // The (short) cast types each id as short to match the switch selector. Every id in
            // this class lies within -32768 to 32767, so the cast leaves it unchanged, whereas a
            // literal such as 40000 would wrap to -25536.
            FieldInfo<?> field = new FieldInfo<Object>("fileTitle", (short)25238, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("fileDescription", (short)-32197, String.class);
            addField(field);
        }
        {
            FieldInfo<?> field = new FieldInfo<Object>("fileId", (short)20403, Long.class);
            addField(field);
        }
        {
            // From wlEnvironmentKey down, the names and ids match
            // DirectInvocationHandlerEditFolderRequestMessage. From userName down they also match
            // both response handlers.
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
     * Picks the getter whose case equals localId and returns its result as Object. An id with no
     * case leaves res at null, which looks the same as a field whose getter returns null.
     */
    @Override
    public Object getFieldValue(short localId, EditFileHeaderRequestMessage value) {
        Object res = null;
        switch (localId) {
            case (short)25238: {
                res = value.getFileTitle();
                break;
            }
            case (short)-32197: {
                res = value.getFileDescription();
                break;
            }
            // Example: localId 20403 lands here and returns getFileId(), while localId 1 matches
            // no case and the method returns null.
            case (short)20403: {
                res = value.getFileId();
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
     * The switch has no cases, so this returns null for any localId without reading the message.
     */
    @Override
    public byte[] getCompressedFieldValue(short localId, EditFileHeaderRequestMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }

    /**
     * Casts objectValue to the class the same id was registered with in init, then calls that
     * setter. A value of another class throws ClassCastException before the setter runs, a null
     * value passes the cast and reaches the setter, and an unknown id leaves the message
     * unchanged.
     */
    @Override
    public void setFieldValue(short localId, Object objectValue, EditFileHeaderRequestMessage value) {
        switch (localId) {
            case (short)25238: {
                value.setFileTitle((String)objectValue);
                break;
            }
            case (short)-32197: {
                value.setFileDescription((String)objectValue);
                break;
            }
            // Example: id 20403 with Long 7 calls setFileId(7), while id 20403 with the String "7"
            // fails the cast.
            case (short)20403: {
                value.setFileId((Long)objectValue);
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
     * With no cases, byteValue is ignored and the message is untouched for every id.
     */
    @Override
    public void setCompressedFieldValue(short localId, byte[] byteValue, EditFileHeaderRequestMessage value) {
        switch (localId) {
        }
    }

    /**
     * Each call returns a separate blank message, so filling one never affects another.
     */
    @Override
    public EditFileHeaderRequestMessage createNewInstance() {
        return new EditFileHeaderRequestMessage();
    }

    /**
     * No cases, so data is ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short localId, byte[] data, EditFileHeaderRequestMessage value) {
        switch (localId) {
        }
    }

    /**
     * Returns null for every id because the switch has no cases.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short localId, EditFileHeaderRequestMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }
}
