/*
 * Exposes a Disclaimer's thirteen fields to the inherited DirectInvocationHandler logic by short
 * id, so the message can be read out and rebuilt field by field. init lists each field with its
 * name, id and class. getFieldValue maps an id to a getter, setFieldValue maps it to a cast and a
 * setter, and createNewInstance gives the empty Disclaimer to write into. The disclaimer's own
 * data (id, typeId, typeName, revision, text and details) takes the first six ids, followed by the
 * shared request fields. No field is carried in compressed form.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDisclaimer extends DirectInvocationHandler<Disclaimer> {
    
    /**
     * Serialization version of this handler class; Java serialization refuses a stored handler
     * whose value differs.
     */
    private static final long serialVersionUID = 221999999052315593L;

    @Override
    public void init() {
        FieldInfo<?> fieldInfo;
        // The field named id is separate from the short field id -32768 that identifies it in this
        // handler.
        fieldInfo = new FieldInfo<Long>("id", (short)-32768, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("typeId", (short)-32767, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("typeName", (short)-32766, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("revision", (short)-32765, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("text", (short)-32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("details", (short)-32763, String.class);
        addField(fieldInfo);
        // synchRequestId is the seventh field, so -32768 + 6 = -32762. No userName or sessionId
        // comes before it, unlike in the delete handlers, so the shared fields sit at different
        // ids here.
        fieldInfo = new FieldInfo<Long>("synchRequestId", (short)-32762, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("userId", (short)-32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("requestId", (short)-32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("accountLoginId", (short)-32759, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceNode", (short)-32758, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("sourceServiceType", (short)-32757, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("timestamp", (short)-32756, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Disclaimer message) {
        // Each case returns the getter's result unchanged. id and typeId are registered as Long
        // and the other disclaimer fields as String.
        switch (fieldId) {
            case (short) -32768:
                return (Object) message.getId();
            case (short) -32767:
                return (Object) message.getTypeId();
            case (short) -32766:
                return (Object) message.getTypeName();
            case (short) -32765:
                return (Object) message.getRevision();
            case (short) -32764:
                return (Object) message.getText();
            case (short) -32763:
                return (Object) message.getDetails();
            case (short) -32762:
                return (Object) message.getSynchRequestId();
            case (short) -32761:
                return (Object) message.getUserId();
            case (short) -32760:
                return (Object) message.getRequestId();
            case (short) -32759:
                return (Object) message.getAccountLoginId();
            case (short) -32758:
                return (Object) message.getSourceNode();
            case (short) -32757:
                return (Object) message.getSourceServiceType();
            case (short) -32756:
                return (Object) message.getTimestamp();
        }
        // Unregistered ids yield null.
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short fieldId, Disclaimer message) {
        // The switch is empty, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }
    
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, Disclaimer message) {
        // The cast to the class registered in init runs before the setter, so a wrong-class value
        // throws ClassCastException and that field keeps its old value. null reaches the setter
        // unchanged, and an id with no case is ignored.
        switch (fieldId) {
            case (short) -32768:
                message.setId((Long) fieldValue);
                return;
            case (short) -32767:
                message.setTypeId((Long) fieldValue);
                return;
            case (short) -32766:
                message.setTypeName((String) fieldValue);
                return;
            case (short) -32765:
                message.setRevision((String) fieldValue);
                return;
            case (short) -32764:
                message.setText((String) fieldValue);
                return;
            case (short) -32763:
                message.setDetails((String) fieldValue);
                return;
            case (short) -32762:
                message.setSynchRequestId((Long) fieldValue);
                return;
            case (short) -32761:
                message.setUserId((String) fieldValue);
                return;
            case (short) -32760:
                message.setRequestId((String) fieldValue);
                return;
            case (short) -32759:
                message.setAccountLoginId((String) fieldValue);
                return;
            case (short) -32758:
                message.setSourceNode((String) fieldValue);
                return;
            case (short) -32757:
                message.setSourceServiceType((String) fieldValue);
                return;
            case (short) -32756:
                message.setTimestamp((Long) fieldValue);
                return;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, Disclaimer message) {
        switch (fieldId) {
        }
        return;
    }
    
    @Override
    public Disclaimer createNewInstance() {
        // Returns a new Disclaimer with its fields at constructor defaults, to be filled through
        // setFieldValue.
        return new Disclaimer();
    }
}
