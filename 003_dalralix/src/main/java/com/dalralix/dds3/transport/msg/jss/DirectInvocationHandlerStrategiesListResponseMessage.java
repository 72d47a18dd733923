/*
 * Binds the thirteen properties of a StrategiesListResponseMessage to short field ids for the
 * binary transport: an error flag, an error text, a set of strategies and the shared request
 * context fields. init declares each property's name, id and type. getFieldValue reads a property
 * by id for encoding, and setFieldValue writes one by id into an instance obtained from
 * createNewInstance after decoding. Ids are local to this message: loginName is -32765 here but
 * -32768 in the request handler, so an id only has meaning together with its message type. The
 * compressed accessors handle no field.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Parameterised on StrategiesListResponseMessage; the superclass receives the descriptors that
 * init registers through addField.
 */
public class DirectInvocationHandlerStrategiesListResponseMessage extends DirectInvocationHandler<StrategiesListResponseMessage> {

    /**
     * Fixed serialization version; changing it breaks deserialization of handler instances written
     * with the old value.
     */
    private static final long serialVersionUID = 222000001613872528L;

    /**
     * The three response-specific properties take the first ids, -32768 to -32766. That pushes
     * loginName and the shared context fields three places later than in the request, so timestamp
     * lands at -32768 + 12 = -32756.
     */
    @Override
    public void init() {
        FieldInfo<?> field;
        
        {
            // Registered with the primitive class boolean.class, whereas setFieldValue receives
            // the flag as an Object and casts it to the wrapper Boolean.
            field = new FieldInfo<Boolean>("error", (short) -32768, boolean.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("errorMessage", (short) -32767, String.class);
            this.addField(field);
        }
        {
            // Raw Set type: the descriptor records only Set.class, so nothing here describes or
            // checks the element type of the strategies collection.
            field = new FieldInfo<Set>("strategies", (short) -32766, Set.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("loginName", (short) -32765, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountName", (short) -32764, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sessionId", (short) -32763, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("userId", (short) -32761, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("requestId", (short) -32760, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
            this.addField(field);
        }
        ;
    }

    /**
     * Dispatches on the id to the matching getter and returns the value as an Object; ids outside
     * -32768 to -32756 return null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategiesListResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.isError();
            case (short) -32767:
                return message.getErrorMessage();
            case (short) -32766:
                return message.getStrategies();
            case (short) -32765:
                return message.getLoginName();
            case (short) -32764:
                return message.getAccountName();
            case (short) -32763:
                return message.getSessionId();
            case (short) -32762:
                return message.getSynchRequestId();
            case (short) -32761:
                return message.getUserId();
            case (short) -32760:
                return message.getRequestId();
            case (short) -32759:
                return message.getAccountLoginId();
            case (short) -32758:
                return message.getSourceNode();
            case (short) -32757:
                return message.getSourceServiceType();
            case (short) -32756:
                return message.getTimestamp();
        }
        return null;
    }
    
    /**
     * There are no cases, so every id yields null and no property of this message is sent in
     * compressed form.
     */
    @Override
    public  byte[] getCompressedFieldValue (short fieldId, StrategiesListResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each branch casts to the type declared in init; a mismatched value throws ClassCastException
     * before the setter runs, and an unknown id does nothing.
     */
    @Override
    public void setFieldValue (short fieldId, Object fieldValue, StrategiesListResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setError((Boolean)fieldValue);
                break;
            case (short) -32767:
                message.setErrorMessage((String)fieldValue);
                break;
            case (short) -32766:
                // The cast to raw Set checks only that the value is a Set; because of erasure,
                // elements of the wrong type pass here and fail only when they are later read as a
                // specific type.
                message.setStrategies((Set)fieldValue);
                break;
            case (short) -32765:
                message.setLoginName((String)fieldValue);
                break;
            case (short) -32764:
                message.setAccountName((String)fieldValue);
                break;
            case (short) -32763:
                message.setSessionId((String)fieldValue);
                break;
            case (short) -32762:
                message.setSynchRequestId((Long)fieldValue);
                break;
            case (short) -32761:
                message.setUserId((String)fieldValue);
                break;
            case (short) -32760:
                message.setRequestId((String)fieldValue);
                break;
            case (short) -32759:
                message.setAccountLoginId((String)fieldValue);
                break;
            case (short) -32758:
                message.setSourceNode((String)fieldValue);
                break;
            case (short) -32757:
                message.setSourceServiceType((String)fieldValue);
                break;
            case (short) -32756:
                message.setTimestamp((Long)fieldValue);
                break;
        }
    }
    
    /**
     * The empty switch ignores the byte[] for every id, so the message is left unchanged.
     */
    @Override
    public void setCompressedFieldValue (short fieldId, byte[] fieldValue, StrategiesListResponseMessage message) {
        switch (fieldId) {
        }
        ;
    }

    /**
     * Each call builds a new, unfilled response for the decoder to populate by id.
     */
    @Override
    public StrategiesListResponseMessage createNewInstance () {
        return new StrategiesListResponseMessage();
    }

}
