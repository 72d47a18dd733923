/*
 * Maps the ten fields of InstrumentSubscriptionRequestMessage to ids and classes and dispatches
 * reads and writes by id to the message's accessors. Its only field of its own,
 * instrumentSubscriptionConfig, is a Map; the other nine are the fields shared with the sibling
 * handlers. init registers the table, getFieldValue and setFieldValue use the same ids, and
 * createNewInstance supplies the object to fill. The compressed and lazy methods handle no field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerInstrumentSubscriptionRequestMessage extends DirectInvocationHandler<InstrumentSubscriptionRequestMessage> {

    /**
     * Serialization version number. Changing it breaks reading streams written with the old value.
     */
    private static final long serialVersionUID = 221999999395059027L;

    @Override
    public void init() {
        FieldInfo fi;
        // Declared only as java.util.Map.class, so the table records no key or value types for
        // this field.
        fi = new FieldInfo("instrumentSubscriptionConfig", (short) 32335, java.util.Map.class);
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fieldId, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                return message.getSourceServiceType();
            case (short) -29489:// synchRequestId
                return message.getSynchRequestId();
            case (short) 15729:// sourceNode
                return message.getSourceNode();
            case (short) -31160:// userId
                return message.getUserId();
            case (short) -28332:// timestamp
                return message.getTimestamp();
            case (short) 9208:// accountLoginId
                return message.getAccountLoginId();
            case (short) 32335:// instrumentSubscriptionConfig
                return message.getInstrumentSubscriptionConfig();
            case (short) 17261:// requestId
                return message.getRequestId();
            case (short) -23568:// counter
                return message.getCounter();
            case (short) 28132:// sessionId
                return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
            case (short) -23478:// sourceServiceType
                message.setSourceServiceType((String) value);
                break;
            case (short) -29489:// synchRequestId
                message.setSynchRequestId((Long) value);
                break;
            case (short) 15729:// sourceNode
                message.setSourceNode((String) value);
                break;
            case (short) -31160:// userId
                message.setUserId((String) value);
                break;
            case (short) -28332:// timestamp
                message.setTimestamp((Long) value);
                break;
            case (short) 9208:// accountLoginId
                message.setAccountLoginId((String) value);
                break;
            case (short) 32335:// instrumentSubscriptionConfig
                // The cast is to the raw Map type, so only the Map itself is checked here; its
                // entries are not. This cast is the only use of the Map import.
                message.setInstrumentSubscriptionConfig((Map) value);
                break;
            case (short) 17261:// requestId
                message.setRequestId((String) value);
                break;
            case (short) -23568:// counter
                message.setCounter((Long) value);
                break;
            case (short) 28132:// sessionId
                message.setSessionId((String) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedValue, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public InstrumentSubscriptionRequestMessage createNewInstance() {
        return new InstrumentSubscriptionRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] compressedValue, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentSubscriptionRequestMessage message) {
        switch (fieldId) {
        }
// Always null, because the switch has no cases.
return null;
    }
}
