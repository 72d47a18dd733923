/*
 * Exposes the ten fields of AbstractDFSMessage under short numeric ids, so generic code can read
 * and write them by id. init registers the name, id and Java type of each field through addField.
 * getFieldValue and setFieldValue switch on the same ids to call the matching getter or setter.
 * The compressed and lazy-decoding hooks have empty switches, so for every id they return null or
 * do nothing. createNewInstance provides the empty message that the setters fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractDFSMessage extends DirectInvocationHandler<AbstractDFSMessage> {
    /**
     * Serialization version of the handler itself; changing it breaks deserialization of earlier
     * serialized handlers.
     */
    private static final long serialVersionUID = 221999999278526598L;

    public DirectInvocationHandlerAbstractDFSMessage() {
        super();
    }

    @Override
    public void init() {
        // Each id here must equal the case label for the same field in both switches below; if
        // they differ, the registered field reads as null and writes to it are dropped.
        FieldInfo<?> o = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(o);
        o = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(o);
        o = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(o);
        o = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(o);
        o = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(o);
        o = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(o);
        o = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(o);
        o = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(o);
        o = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(o);
        o = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(o);
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractDFSMessage object) {
        // An id with no case ends at return null, which cannot be told apart from a field whose
        // value is null.
        switch (fieldId) {
            case (short) 14530:
                return object.getUserName();
            case (short) 28132:
                return object.getSessionId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -31160:
                return object.getUserId();
            case (short) 17261:
                return object.getRequestId();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractDFSMessage object) {
        // No field is registered as compressed, so every id yields null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, AbstractDFSMessage object) {
        // value is cast to the type registered in init: a value of another type throws
        // ClassCastException, null passes the cast and is stored, and an unknown id is ignored
        // silently.
        switch (fieldId) {
            case (short) 14530:
                object.setUserName((String) value);
                return;
            case (short) 28132:
                object.setSessionId((String) value);
                return;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                return;
            case (short) -31160:
                object.setUserId((String) value);
                return;
            case (short) 17261:
                object.setRequestId((String) value);
                return;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                return;
            case (short) 15729:
                object.setSourceNode((String) value);
                return;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                return;
            case (short) -28332:
                object.setTimestamp((Long) value);
                return;
            case (short) -23568:
                object.setCounter((Long) value);
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AbstractDFSMessage object) {
        // No compressed fields exist, so the bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public AbstractDFSMessage createNewInstance() {
        // Returns a fresh empty message; the caller fills it through setFieldValue.
        return new AbstractDFSMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AbstractDFSMessage object) {
        // No lazy-decoding fields are defined, so the input is discarded whatever the id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractDFSMessage object) {
        switch (fieldId) {
        }
        return null;
    }

}
