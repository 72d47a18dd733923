/*
 * Lets binary-protocol code read and write a storage request message by numeric field id. init
 * registers 12 fields, each as a name, a short id and a type. getFieldValue and setFieldValue
 * switch on the same ids to reach the message's getters and setters, and createNewInstance
 * supplies a blank target. The chunked request handler registers these same 12 ids and adds six
 * more. The lazy-decoding and compressed hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageRequestMessage extends DirectInvocationHandler<AbstractStorageRequestMessage>{

    /**
     * Java serialization checks this version id when a serialized instance of this class is read
     * back.
     */
    private static final long serialVersionUID = 222000000966588899L;

    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        @SuppressWarnings("rawtypes")
        FieldInfo fieldInfo = null;

        // wlEnvironmentKey (-28222) and clientVersion (-2729) are the two fields that set this
        // table apart from the response table, which has serverVersion in their place; the other
        // ten are shared.
        fieldInfo = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("clientVersion", (short) -2729, Long.class);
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
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractStorageRequestMessage message) {
        // Every id reaches default, because no field is decoded lazily, and the method returns
        // null.
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractStorageRequestMessage message) {
        // Returns the getter's value for the given id, boxed as an Object. Each case returns at
        // once, so no case falls through to the next.
        switch (fieldId) {
        case -31160: 
            return message.getUserId();
        case -29489: 
            return message.getSynchRequestId();
        case -28332: 
            return message.getTimestamp();
        case -28222: 
            return message.getWlEnvironmentKey();
        case -23568: 
            return message.getCounter();
        case -23478: 
            return message.getSourceServiceType();
        case -2729: 
            return message.getClientVersion();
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
        // Ids outside this table return null. For example, seqNum (-18544), which the chunked
        // request table registers, lands here.
        default:
            break;
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractStorageRequestMessage message) {
        switch (fieldId) {
        default:
            break;
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, AbstractStorageRequestMessage message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object val, AbstractStorageRequestMessage message) {
        // Casts val to the type registered for the id. A Long field given an Integer, such as
        // timestamp (-28332) set from an int value, throws ClassCastException before the setter is
        // called.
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
        case -28222: 
            message.setWlEnvironmentKey((String)val);
            break;
        case -23568: 
            message.setCounter((Long)val);
            break;
        case -23478: 
            message.setSourceServiceType((String)val);
            break;
        case -2729: 
            message.setClientVersion((Long)val);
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
        // An unregistered id is silently ignored and the message is left unchanged.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedVal, AbstractStorageRequestMessage message) {
        // No compressed fields, so every id falls to default and compressedVal is dropped.
        switch (fieldId) {
        default:
            break;
        }
    }

    @Override
    public AbstractStorageRequestMessage createNewInstance() {
        // Builds a fresh, empty request for setFieldValue to fill.
        return new AbstractStorageRequestMessage();
    }
}
