/*
 * Reads and writes the two fields of a MessageObject, a params map and a code string, by short
 * field id through direct getter and setter calls. init registers both ids, and the get and set
 * switches handle exactly those two. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMessageObject extends DirectInvocationHandler<MessageObject> {
    private static final long serialVersionUID = 222000000661913650L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // The raw Map type records nothing about the key or value types of params.
        fieldInfo = new FieldInfo<>("params", (short) 2418, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("code", (short) -8890, java.lang.String.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, MessageObject message) {
        // An id with no case reaches the return null below, the same result as a getter that
        // returned null.
        switch (fieldId) {
            case (short) 2418:
                return message.getParams();
            case (short) -8890:
                return message.getCode();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MessageObject message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MessageObject message) {
        // An id with no case is ignored; a value of the wrong class throws ClassCastException, and
        // the Map cast checks only the interface, not the entries.
        switch (fieldId) {
            case (short) 2418:
                message.setParams((java.util.Map)(value));
                break;
            case (short) -8890:
                message.setCode((java.lang.String)(value));
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MessageObject message) {
        switch (fieldId) {
        }
    }

    @Override
    public MessageObject createNewInstance() {
        // Built with the no-arg constructor; no field is set here.
        return new MessageObject();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MessageObject message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MessageObject message) {
        switch (fieldId) {
        }
        return null;
    }
}
