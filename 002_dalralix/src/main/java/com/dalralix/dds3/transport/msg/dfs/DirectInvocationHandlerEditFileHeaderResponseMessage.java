/*
 * Maps the fields of an EditFileHeaderResponseMessage to short ids and value classes, and reads or
 * writes them on a message by id. init registers twelve entries. The getFieldValue and
 * setFieldValue switches use the same ids to reach each getter and setter, and createNewInstance
 * gives the empty message to fill. The first two entries, updatedFile and serverVersion, are
 * specific to responses. The compressed and lazy-decoding switches have no cases and do nothing
 * for any id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerEditFileHeaderResponseMessage extends DirectInvocationHandler<EditFileHeaderResponseMessage> {
    /**
     * A mismatch between this value and the one stored with a serialized handler makes Java
     * deserialization of that stream fail.
     */
    private static final long serialVersionUID = 222000001530577477L;

    /**
     * Every id registered here must also appear as a case in getFieldValue and setFieldValue, with
     * the class given here equal to the cast used there.
     */
    @Override
    public void init() {
        {
            // updatedFile carries a whole StorageFileHeader object rather than a String or Long,
            // so setFieldValue casts to StorageFileHeader for id -12875.
            FieldInfo<?> field = new FieldInfo<Object>("updatedFile", (short)-12875, StorageFileHeader.class);
            addField(field);
        }
        {
            // The same id, -7648, is used for serverVersion in
            // DirectInvocationHandlerEditFolderResponseMessage.
            FieldInfo<?> field = new FieldInfo<Object>("serverVersion", (short)-7648, Long.class);
            addField(field);
        }
        {
            // These ten entries, userName through counter, reuse the ids of the request handlers,
            // for example 14530 for userName in each of them.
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
     * Returns the value of the getter chosen by localId. Any id outside the twelve cases returns
     * null.
     */
    @Override
    public Object getFieldValue(short localId, EditFileHeaderResponseMessage value) {
        Object res = null;
        switch (localId) {
            // Example: localId -12875 returns getUpdatedFile(), the object stored by setFieldValue
            // for the same id.
            case (short)-12875: {
                res = value.getUpdatedFile();
                break;
            }
            case (short)-7648: {
                res = value.getServerVersion();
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
    public byte[] getCompressedFieldValue(short localId, EditFileHeaderResponseMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }

    /**
     * Casts objectValue to the registered class and passes it to the setter for localId. A wrong
     * class raises ClassCastException, null passes through the cast to the setter, and an unknown
     * id changes nothing.
     */
    @Override
    public void setFieldValue(short localId, Object objectValue, EditFileHeaderResponseMessage value) {
        switch (localId) {
            // Example: a StorageFileHeader for id -12875 is stored, while a String for the same id
            // fails the cast.
            case (short)-12875: {
                value.setUpdatedFile((StorageFileHeader)objectValue);
                break;
            }
            case (short)-7648: {
                value.setServerVersion((Long)objectValue);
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
     * No cases, so byteValue is ignored and the message is left as it was.
     */
    @Override
    public void setCompressedFieldValue(short localId, byte[] byteValue, EditFileHeaderResponseMessage value) {
        switch (localId) {
        }
    }

    /**
     * A new empty response on each call, ready for setFieldValue.
     */
    @Override
    public EditFileHeaderResponseMessage createNewInstance() {
        return new EditFileHeaderResponseMessage();
    }

    /**
     * Ignores data for every id, since no case exists.
     */
    @Override
    public void setLazyDecodingFieldValue(short localId, byte[] data, EditFileHeaderResponseMessage value) {
        switch (localId) {
        }
    }

    /**
     * Always returns null because no case assigns res.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short localId, EditFileHeaderResponseMessage value) {
        byte[] res = null;
        switch (localId) {
        }
        return res;
    }
}
