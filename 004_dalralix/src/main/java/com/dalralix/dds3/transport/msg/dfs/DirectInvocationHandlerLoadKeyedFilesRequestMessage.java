/*
 * Connects a binary field protocol to LoadKeyedFilesRequestMessage. init registers fifteen fields,
 * each with a name, a short id and a value class. The switch-based methods map those same ids onto
 * direct getter and setter calls: getFieldValue reads fields for encoding, and createNewInstance
 * plus setFieldValue build a message when decoding. An id works only if init, getFieldValue and
 * setFieldValue all use it, and the class given in init matches the cast in setFieldValue.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyedFilesRequestMessage extends DirectInvocationHandler<LoadKeyedFilesRequestMessage> {

    private static final long serialVersionUID = 221999998511075941L;

    /**
     * Builds the field table through the inherited addField, reusing one local for every
     * FieldInfo. Every id literal lies in the signed short range -32768 to 32767, so each cast
     * keeps the written number; for example, (short) 32479 stays 32479.
     */
    public void init() {
        FieldInfo fieldInfo;

        // The first three fields belong to this message alone. The twelve after them have the same
        // names, ids and classes in every handler of this package, such as -28222 for
        // wlEnvironmentKey.
        fieldInfo = new FieldInfo("fileContentTypeIdies", (short) -10415, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("folderContentTypeIdies", (short) 32479, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("filterMask", (short) 21033, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("clientVersion", (short) -2729, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
            case (short) -29489: return object.getSynchRequestId();
            case (short) 14530: return object.getUserName();
            case (short) -28222: return object.getWlEnvironmentKey();
            case (short) -10415: return object.getFileContentTypeIdies();
            case (short) 21033: return object.getFilterMask();
            case (short) -23478: return object.getSourceServiceType();
            case (short) 9208: return object.getAccountLoginId();
            case (short) 28132: return object.getSessionId();
            case (short) 32479: return object.getFolderContentTypeIdies();
            case (short) 17261: return object.getRequestId();
            case (short) 15729: return object.getSourceNode();
            case (short) -23568: return object.getCounter();
            case (short) -31160: return object.getUserId();
            case (short) -28332: return object.getTimestamp();
            case (short) -2729: return object.getClientVersion();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
            case (short) -29489: object.setSynchRequestId((Long) value); break;
            case (short) 14530: object.setUserName((String) value); break;
            case (short) -28222: object.setWlEnvironmentKey((String) value); break;
            case (short) -10415: object.setFileContentTypeIdies((String) value); break;
            case (short) 21033: object.setFilterMask((String) value); break;
            case (short) -23478: object.setSourceServiceType((String) value); break;
            case (short) 9208: object.setAccountLoginId((String) value); break;
            case (short) 28132: object.setSessionId((String) value); break;
            case (short) 32479: object.setFolderContentTypeIdies((String) value); break;
            case (short) 17261: object.setRequestId((String) value); break;
            case (short) 15729: object.setSourceNode((String) value); break;
            case (short) -23568: object.setCounter((Long) value); break;
            case (short) -31160: object.setUserId((String) value); break;
            case (short) -28332: object.setTimestamp((Long) value); break;
            case (short) -2729: object.setClientVersion((Long) value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public LoadKeyedFilesRequestMessage createNewInstance() {
        return new LoadKeyedFilesRequestMessage();
    }

    /**
     * Ignores the bytes for every id.
     */
    @Override public void setLazyDecodingFieldValue(short fieldId, byte[] value, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override public byte[] getLazyDecodingFieldValue(short fieldId, LoadKeyedFilesRequestMessage object) {
        switch (fieldId) {
        }
        return null;
    }


}
