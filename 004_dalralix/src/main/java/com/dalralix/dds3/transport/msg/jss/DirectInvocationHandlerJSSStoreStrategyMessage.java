/*
 * Binds a store-strategy message to numbered binary fields. init declares twelve fields with
 * names, short ids and types, and getFieldValue and setFieldValue dispatch on those ids to the
 * message's accessors. createNewInstance provides the blank target for decoding. The header-style
 * fields (jssVersion, sessionId, userId, timestamp, counter and others) use the same ids as the
 * other handlers in this package, and only uuid is added here. No field takes the compressed or
 * lazy-decoding path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSStoreStrategyMessage extends DirectInvocationHandler<JSSStoreStrategyMessage> {

    /**
     * Serialization version of the handler; altering it breaks deserialization of instances
     * written with the previous value.
     */
    private static final long serialVersionUID = 222000000807988406L;

    /**
     * Field table for this message. uuid and data come first, then the shared header fields; every
     * id listed must also be handled by both switch statements.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // uuid, id 1520, is the field this message has that the stored-strategy response lacks; it
        // is read through case 1520 and written as a String.
        FieldInfo fi = new FieldInfo("uuid", (short)1520, String.class);
        addField(fi);
        fi = new FieldInfo("data", (short)9312, byte[].class);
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
     * Returns the field whose id matches. For example, 1520 yields getUuid() and 9312 yields the
     * data byte array. Any id not listed returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, JSSStoreStrategyMessage messageObject) {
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
            case 1520:
                return messageObject.getUuid();
            case 8387:
                return messageObject.getJssVersion();
            case 9208:
                return messageObject.getAccountLoginId();
            case 9312:
                return messageObject.getData();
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
     * Always null, since no field here is registered for compression.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JSSStoreStrategyMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the type declared in init before calling the setter. Id 1520 needs a String
     * and id 8387 needs an Integer, and a mismatch throws ClassCastException. Unknown ids are
     * skipped silently.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JSSStoreStrategyMessage messageObject) {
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
            case 1520:
                messageObject.setUuid((String)value);
                break;
            case 8387:
                messageObject.setJssVersion((Integer)value);
                break;
            case 9208:
                messageObject.setAccountLoginId((String)value);
                break;
            case 9312:
                messageObject.setData(((byte[])value));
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
     * No compressed fields exist, so nothing is written for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, JSSStoreStrategyMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Fresh instance that the decoder fills field by field.
     */
    @Override
    public JSSStoreStrategyMessage createNewInstance() {
        return new JSSStoreStrategyMessage();
    }

    /**
     * Lazy decoding is unused; the bytes are ignored regardless of id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodedData, JSSStoreStrategyMessage messageObject) {
        switch(fieldId) {
            default:
        }
    }

    /**
     * Always null, as no field is lazily decoded.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JSSStoreStrategyMessage messageObject) {
        switch(fieldId) {
            default:
                return null;
        }
    }
}
