/*
 * Maps the ten properties of a StrategiesListRequestMessage to short field ids, so a binary
 * transport can read, write and create these messages through plain method calls. init registers
 * one FieldInfo per property, giving its name, id and Java type. getFieldValue and setFieldValue
 * then dispatch on those same ids to the message's getters and setters. createNewInstance supplies
 * the empty message that the receiving side fills. The id a property gets in init must match its
 * case label in both switches, or values would be read from or written to the wrong property; no
 * property uses the compressed byte[] path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The generic parameter binds the handler to StrategiesListRequestMessage, so every getter and
 * setter call below is checked against that class at compile time.
 */
public class DirectInvocationHandlerStrategiesListRequestMessage extends DirectInvocationHandler<StrategiesListRequestMessage> {

    /**
     * Fixed serialization version for this handler; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 221999999378020398L;

    /**
     * Ids are assigned in declaration order, starting at Short.MIN_VALUE and rising by one, so the
     * property at zero-based position k gets -32768 + k; timestamp, the tenth, gets -32768 + 9 =
     * -32759.
     */
    @Override
    public void init() {
        FieldInfo<?> field;
        
        {
            field = new FieldInfo<String>("loginName", (short) -32768, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountName", (short) -32767, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sessionId", (short) -32766, String.class);
            this.addField(field);
        }
        {
            // synchRequestId and timestamp are declared with Long.class, which matches the (Long)
            // casts used for them in setFieldValue.
            field = new FieldInfo<Long>("synchRequestId", (short) -32765, Long.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("userId", (short) -32764, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("requestId", (short) -32763, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountLoginId", (short) -32762, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceNode", (short) -32761, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceServiceType", (short) -32760, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("timestamp", (short) -32759, Long.class);
            this.addField(field);
        }
        ;
    }

    /**
     * Returns the property value as an Object for the given id; an id not registered in init falls
     * through to null, which a caller cannot tell apart from a property that is itself null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategiesListRequestMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.getLoginName();
            case (short) -32767:
                return message.getAccountName();
            case (short) -32766:
                return message.getSessionId();
            case (short) -32765:
                return message.getSynchRequestId();
            case (short) -32764:
                return message.getUserId();
            case (short) -32763:
                return message.getRequestId();
            case (short) -32762:
                return message.getAccountLoginId();
            case (short) -32761:
                return message.getSourceNode();
            case (short) -32760:
                return message.getSourceServiceType();
            case (short) -32759:
                return message.getTimestamp();
        }
        return null;
    }
    
    /**
     * There are no case labels, so null comes back for every id and all properties travel through
     * getFieldValue instead.
     */
    @Override
    public  byte[] getCompressedFieldValue (short fieldId, StrategiesListRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the incoming value to the type registered for the id before calling the setter; a
     * value of another type throws ClassCastException, and an unknown id is ignored, leaving the
     * message unchanged.
     */
    @Override
    public void setFieldValue (short fieldId, Object fieldValue, StrategiesListRequestMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setLoginName((String)fieldValue);
                break;
            case (short) -32767:
                message.setAccountName((String)fieldValue);
                break;
            case (short) -32766:
                message.setSessionId((String)fieldValue);
                break;
            case (short) -32765:
                message.setSynchRequestId((Long)fieldValue);
                break;
            case (short) -32764:
                message.setUserId((String)fieldValue);
                break;
            case (short) -32763:
                message.setRequestId((String)fieldValue);
                break;
            case (short) -32762:
                message.setAccountLoginId((String)fieldValue);
                break;
            case (short) -32761:
                message.setSourceNode((String)fieldValue);
                break;
            case (short) -32760:
                message.setSourceServiceType((String)fieldValue);
                break;
            case (short) -32759:
                message.setTimestamp((Long)fieldValue);
                break;
        }
    }
    
    /**
     * The empty switch discards the byte[] for every id and never touches the message.
     */
    @Override
    public void setCompressedFieldValue (short fieldId, byte[] fieldValue, StrategiesListRequestMessage message) {
        switch (fieldId) {
        }
        ;
    }

    /**
     * Returns a fresh message on each call; its properties keep the message class's defaults until
     * setFieldValue fills them.
     */
    @Override
    public StrategiesListRequestMessage createNewInstance () {
        return new StrategiesListRequestMessage();
    }

}
