/*
 * Lets binary-protocol code read and write a storage response message by numeric field id. init
 * registers 11 fields, each as a name, a short id and a type. getFieldValue and setFieldValue
 * switch on the same ids to call the message's accessors, and createNewInstance provides an empty
 * message. The chunked response handler registers these 11 ids plus chunkGroupId. The
 * lazy-decoding and compressed hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageResponseMessage extends DirectInvocationHandler<AbstractStorageResponseMessage>{

    /**
     * Version id that Java serialization compares when this handler class is deserialized.
     */
    private static final long serialVersionUID = 221999999319888507L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        @SuppressWarnings("rawtypes")
        FieldInfo fieldInfo = null;

        // serverVersion (-7648) is the one field here that the request table lacks; requests carry
        // clientVersion (-2729) and wlEnvironmentKey (-28222) instead.
        fieldInfo = new FieldInfo("serverVersion", (short) -7648, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractStorageResponseMessage message) {
        // No field is decoded lazily, so null is returned for every id.
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractStorageResponseMessage message) {
        // Dispatches each registered id to its getter. Cases run in ascending order, which has no
        // bearing on the result.
        switch (fieldId) {
        case -31160: 
            return message.getUserId();
        case -29489: 
            return message.getSynchRequestId();
        case -28332: 
            return message.getTimestamp();
        case -23568: 
            return message.getCounter();
        case -23478: 
            return message.getSourceServiceType();
        case -7648: 
            return message.getServerVersion();
        case 9208: 
            return message.getAccountLoginId();
        case 14530: 
            return message.getUserName();
        case 15729: 
            return message.getSourceNode();
        case 17261: 
            return message.getRequestId();
        case 28132: 
            return message.getSessionId();
        // Unregistered ids yield null. For example, chunkGroupId (-28169) is known to the chunked
        // response handler but not to this one.
        default:
            break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractStorageResponseMessage message) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, AbstractStorageResponseMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object val, AbstractStorageResponseMessage message) {
        // Each value is cast to its registered type. A wrong type, such as a String sent for
        // serverVersion (-7648), throws ClassCastException, and the setter does not run.
        switch (fieldId) {
        case -31160: 
            message.setUserId((String)val);
            break;
        case -29489: 
            message.setSynchRequestId((Long)val);
            break;
        case -28332: 
            message.setTimestamp((Long)val);
            break;
        case -23568: 
            message.setCounter((Long)val);
            break;
        case -23478: 
            message.setSourceServiceType((String)val);
            break;
        case -7648: 
            message.setServerVersion((Long)val);
            break;
        case 9208: 
            message.setAccountLoginId((String)val);
            break;
        case 14530: 
            message.setUserName((String)val);
            break;
        case 15729: 
            message.setSourceNode((String)val);
            break;
        case 17261: 
            message.setRequestId((String)val);
            break;
        case 28132: 
            message.setSessionId((String)val);
            break;
        // Unknown ids leave the message untouched and raise no error.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedVal, AbstractStorageResponseMessage message) {
        // With no compressed fields, compressedVal is discarded for every id.
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public AbstractStorageResponseMessage createNewInstance() {
        // Returns a new, empty response on each call.
        return new AbstractStorageResponseMessage();
    }
}
