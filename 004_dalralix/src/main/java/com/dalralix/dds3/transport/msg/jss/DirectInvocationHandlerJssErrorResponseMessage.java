/*
 * Carries a JSS error response as numbered binary fields. init registers the errorCode field plus
 * the header fields shared with the other handlers in this package. getFieldValue and
 * setFieldValue switch on the same ids to reach the message's accessors. createNewInstance gives
 * the empty message used when reading. Compressed and lazy-decoding methods have no cases, so
 * every field moves through the direct getters and setters.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJssErrorResponseMessage extends DirectInvocationHandler<JssErrorResponseMessage> {

    /**
     * Serialization version of the handler; changing it prevents reading instances stored with the
     * old value.
     */
    private static final long serialVersionUID = 222000001841131553L;

    /**
     * Eleven fields. Each id here needs a matching case in both switches, otherwise it is read as
     * null and dropped on write.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // errorCode is the only field specific to this message, typed as JssErrorCode under id
        // 24918.
        FieldInfo fi = new FieldInfo("errorCode", (short)24918, JssErrorCode.class);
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
     * Maps an id to its getter. For example, 24918 returns getErrorCode() and 28132 returns
     * getSessionId(). Ids with no case return null.
     */
    @Override
    public Object getFieldValue(short fieldId, JssErrorResponseMessage messageObject) {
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
            case 8387:
                return messageObject.getJssVersion();
            case 9208:
                return messageObject.getAccountLoginId();
            case 15729:
                return messageObject.getSourceNode();
            case 17261:
                return messageObject.getRequestId();
            // The error code is handed back as the JssErrorCode object without conversion.
            case 24918:
                return messageObject.getErrorCode();
            case 28132:
                return messageObject.getSessionId();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JssErrorResponseMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Writes one field after casting value to its registered type. An unrecognised id is ignored,
     * and a wrongly typed value throws ClassCastException.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JssErrorResponseMessage messageObject) {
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
            // The value must already be a JssErrorCode instance; the cast does no lookup or
            // conversion from a number or a string.
            case 24918:
                messageObject.setErrorCode(((JssErrorCode)value));
                break;
            case 28132:
                messageObject.setSessionId((String)value);
                break;
            default:
        }
    }

    /**
     * Compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, JssErrorResponseMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * New, empty error response that setFieldValue fills during decoding.
     */
    @Override
    public JssErrorResponseMessage createNewInstance() {
        return new JssErrorResponseMessage();
    }

    /**
     * Lazy decoding is not used, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedData, JssErrorResponseMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Returns null for any id, matching the empty lazy setter.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JssErrorResponseMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }
}
