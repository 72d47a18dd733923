/*
 * Turns a strategies-list request into numbered binary fields and back. init registers thirteen
 * fields, namely the login name, the response flag, the client platform name and the header fields
 * shared by the other handlers in this package. getFieldValue and setFieldValue use those same ids
 * to call the message's accessors. createNewInstance supplies the object to fill when reading. The
 * request carries no payload beyond these fields, and no field uses the compressed or
 * lazy-decoding path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategiesListRequestMessage extends DirectInvocationHandler<StrategiesListRequestMessage> {

    /**
     * Serialization version of this handler; a changed value makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 221999999378020398L;

    /**
     * Thirteen field entries. Ids must match the cases in getFieldValue and setFieldValue, or the
     * field silently reads as null and is never written.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // loginName, responseRequired and clientPlatformName use the same ids here as in the
        // strategy-run request handler (-3049, -23103, -17365).
        FieldInfo fi = new FieldInfo("loginName", (short)-3049, String.class);
        addField(fi);
        // Registered as primitive boolean.class, while setFieldValue expects the value as a boxed
        // Boolean.
        fi = new FieldInfo("responseRequired", (short)-23103, boolean.class);
        addField(fi);
        fi = new FieldInfo("clientPlatformName", (short)-17365, String.class);
        addField(fi);
        fi = new FieldInfo("jssVersion", (short)8387, Integer.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }

    /**
     * Looks up the getter by id. For example, -3049 returns getLoginName() and -17365 returns
     * getClientPlatformName(). Any other id gives null, which looks the same as a field holding
     * null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            case -31160:
                return messageObject.getUserId();
            case -29489:
                return messageObject.getSynchRequestId();
            case -28332:
                return messageObject.getTimestamp();
            case -23568:
                return messageObject.getCounter();
            case -23478:
                return messageObject.getSourceServiceType();
            // isResponseRequired() is returned through Object, so it comes back boxed as a
            // Boolean.
            case -23103:
                return messageObject.isResponseRequired();
            case -17365:
                return messageObject.getClientPlatformName();
            case -3049:
                return messageObject.getLoginName();
            case 8387:
                return messageObject.getJssVersion();
            case 9208:
                return messageObject.getAccountLoginId();
            case 15729:
                return messageObject.getSourceNode();
            case 17261:
                return messageObject.getRequestId();
            case 28132:
                return messageObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * Null for every id, since no field is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Sets one field after casting value to the type registered in init. For example, id 17261
     * takes a String for setRequestId. A value of the wrong type throws ClassCastException, and an
     * unknown id leaves the message as it was.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            case -31160:
                messageObject.setUserId((String)value);
                break;
            case -29489:
                messageObject.setSynchRequestId((Long)value);
                break;
            case -28332:
                messageObject.setTimestamp((Long)value);
                break;
            case -23568:
                messageObject.setCounter((Long)value);
                break;
            case -23478:
                messageObject.setSourceServiceType((String)value);
                break;
            // The cast needs a Boolean object, mirroring what getFieldValue returns for -23103.
            case -23103:
                messageObject.setResponseRequired((Boolean)value);
                break;
            case -17365:
                messageObject.setClientPlatformName((String)value);
                break;
            case -3049:
                messageObject.setLoginName((String)value);
                break;
            case 8387:
                messageObject.setJssVersion((Integer)value);
                break;
            case 9208:
                messageObject.setAccountLoginId((String)value);
                break;
            case 15729:
                messageObject.setSourceNode((String)value);
                break;
            case 17261:
                messageObject.setRequestId((String)value);
                break;
            case 28132:
                messageObject.setSessionId((String)value);
                break;
            default:
        }
    }

    /**
     * Compressed input is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Blank request for the reader to fill through setFieldValue.
     */
    @Override
    public StrategiesListRequestMessage createNewInstance() {
        return new StrategiesListRequestMessage();
    }

    /**
     * No lazily decoded fields; incoming bytes are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedData, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Always null, as the lazy setter stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, StrategiesListRequestMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }
}
