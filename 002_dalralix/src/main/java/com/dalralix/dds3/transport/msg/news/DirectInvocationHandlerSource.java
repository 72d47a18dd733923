/*
 * Maps the fields of a Source to short ids so that generic protocol code can get and set them by
 * number. init registers the id, title, text and takenFrom fields with the common header fields.
 * getFieldValue and setFieldValue dispatch on the same ids to the object's accessors.
 * createNewInstance provides an empty Source to fill. Unlike the request and response handlers, it
 * registers no userName or sessionId, so those ids return null here and are ignored on write.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSource extends DirectInvocationHandler<Source> {

    /**
     * Serialization id for this handler class; keep it unchanged so that stored instances stay
     * readable.
     */
    private static final long serialVersionUID = 221999999606215991L;

    @Override
    public void init() {
        FieldInfo<?> newField;
        // id is registered as primitive int.class, and setFieldValue casts its value to Integer
        // before calling setId.
        newField = new FieldInfo<Integer>("id", (short) -19198, int.class);
        addField(newField);
        newField = new FieldInfo<String>("title", (short) 21080, String.class);
        addField(newField);
        newField = new FieldInfo<String>("text", (short) 22015, String.class);
        addField(newField);
        newField = new FieldInfo<String>("takenFrom", (short) 20612, String.class);
        addField(newField);
        // The header fields start here, using the same ids as the other handlers in this package.
        newField = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(newField);
        newField = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(newField);
        newField = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(newField);
        newField = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(newField);
        newField = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(newField);
        newField = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(newField);
        newField = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(newField);
    }

    @Override
    public Object getFieldValue(short fieldId, Source obj) {
        switch (fieldId) {
        case -19198:
            return obj.getId();
        case 21080:
            return obj.getTitle();
        case 22015:
            return obj.getText();
        case 20612:
            return obj.getTakenFrom();
        case -29489:
            return obj.getSynchRequestId();
        case -31160:
            return obj.getUserId();
        case 17261:
            return obj.getRequestId();
        case 9208:
            return obj.getAccountLoginId();
        case 15729:
            return obj.getSourceNode();
        case -23478:
            return obj.getSourceServiceType();
        case -28332:
            return obj.getTimestamp();
        case -23568:
            return obj.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Source obj) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Source obj) {
        switch (fieldId) {
        case -19198:
            // A null value passes the Integer cast; the outcome then depends on setId's parameter
            // type.
            obj.setId((Integer) value);
            break;
        case 21080:
            obj.setTitle((String) value);
            break;
        case 22015:
            obj.setText((String) value);
            break;
        case 20612:
            obj.setTakenFrom((String) value);
            break;
        case -29489:
            obj.setSynchRequestId((Long) value);
            break;
        case -31160:
            obj.setUserId((String) value);
            break;
        case 17261:
            obj.setRequestId((String) value);
            break;
        case 9208:
            obj.setAccountLoginId((String) value);
            break;
        case 15729:
            obj.setSourceNode((String) value);
            break;
        case -23478:
            obj.setSourceServiceType((String) value);
            break;
        case -28332:
            obj.setTimestamp((Long) value);
            break;
        case -23568:
            obj.setCounter((Long) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Source obj) {
        switch (fieldId) {
        }
    }

    @Override
    public Source createNewInstance() {
        return new Source();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Source obj) {
        switch (fieldId) {
        }
        
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Source obj) {
        switch (fieldId) {
        }
        return null;
    }

}
