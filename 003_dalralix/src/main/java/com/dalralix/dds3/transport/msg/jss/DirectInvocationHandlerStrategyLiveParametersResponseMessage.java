/*
 * Ties the twelve properties of a StrategyLiveParametersResponseMessage to short field ids for the
 * binary transport: a pid, a set of parameters and the shared context fields. init records each
 * property's name, id and type. getFieldValue reads by id for encoding, setFieldValue writes by id
 * into a message from createNewInstance, and both switches use exactly the ids registered in init.
 * pid keeps id -32768, as in the matching request handler, but parameters takes -32767, so every
 * context field sits one id later here than in the request. No property uses the compressed path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Parameterised on StrategyLiveParametersResponseMessage, whose getters and setters the switches
 * below call directly.
 */
public class DirectInvocationHandlerStrategyLiveParametersResponseMessage extends DirectInvocationHandler<StrategyLiveParametersResponseMessage> {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances stored under
     * the old value.
     */
    private static final long serialVersionUID = 221999999935741590L;

    /**
     * Ids rise by one from -32768 in declaration order, so with twelve properties the last one,
     * timestamp, is -32768 + 11 = -32757.
     */
    @Override
    public void init() {
        FieldInfo<?> field;
        
        {
            field = new FieldInfo<String>("pid", (short) -32768, String.class);
            this.addField(field);
        }
        {
            // Declared with the raw Set.class only, so the element type of parameters is neither
            // recorded nor checked by this descriptor.
            field = new FieldInfo<Set>("parameters", (short) -32767, Set.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("loginName", (short) -32766, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountName", (short) -32765, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sessionId", (short) -32764, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("synchRequestId", (short) -32763, Long.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("userId", (short) -32762, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("requestId", (short) -32761, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountLoginId", (short) -32760, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceNode", (short) -32759, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceServiceType", (short) -32758, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("timestamp", (short) -32757, Long.class);
            this.addField(field);
        }
        ;
    }

    /**
     * Returns the value of the property registered under the id, as an Object; an unregistered id
     * yields null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategyLiveParametersResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.getPid();
            case (short) -32767:
                return message.getParameters();
            case (short) -32766:
                return message.getLoginName();
            case (short) -32765:
                return message.getAccountName();
            case (short) -32764:
                return message.getSessionId();
            case (short) -32763:
                return message.getSynchRequestId();
            case (short) -32762:
                return message.getUserId();
            case (short) -32761:
                return message.getRequestId();
            case (short) -32760:
                return message.getAccountLoginId();
            case (short) -32759:
                return message.getSourceNode();
            case (short) -32758:
                return message.getSourceServiceType();
            case (short) -32757:
                return message.getTimestamp();
        }
        return null;
    }
    
    /**
     * The switch is empty, so null comes back for every id.
     */
    @Override
    public  byte[] getCompressedFieldValue (short fieldId, StrategyLiveParametersResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts according to the id's declared type and then calls the setter; a mismatched value
     * throws ClassCastException, and an unknown id is a no-op.
     */
    @Override
    public void setFieldValue (short fieldId, Object fieldValue, StrategyLiveParametersResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setPid((String)fieldValue);
                break;
            case (short) -32767:
                // The raw Set cast accepts any Set, whatever its elements, because generic element
                // types are erased at runtime.
                message.setParameters((Set)fieldValue);
                break;
            case (short) -32766:
                message.setLoginName((String)fieldValue);
                break;
            case (short) -32765:
                message.setAccountName((String)fieldValue);
                break;
            case (short) -32764:
                message.setSessionId((String)fieldValue);
                break;
            case (short) -32763:
                message.setSynchRequestId((Long)fieldValue);
                break;
            case (short) -32762:
                message.setUserId((String)fieldValue);
                break;
            case (short) -32761:
                message.setRequestId((String)fieldValue);
                break;
            case (short) -32760:
                message.setAccountLoginId((String)fieldValue);
                break;
            case (short) -32759:
                message.setSourceNode((String)fieldValue);
                break;
            case (short) -32758:
                message.setSourceServiceType((String)fieldValue);
                break;
            case (short) -32757:
                message.setTimestamp((Long)fieldValue);
                break;
        }
    }
    
    /**
     * The byte[] is ignored for every id, since the switch has no cases.
     */
    @Override
    public void setCompressedFieldValue (short fieldId, byte[] fieldValue, StrategyLiveParametersResponseMessage message) {
        switch (fieldId) {
        }
        ;
    }

    /**
     * Creates a fresh response on each call, so decoded messages are separate objects.
     */
    @Override
    public StrategyLiveParametersResponseMessage createNewInstance () {
        return new StrategyLiveParametersResponseMessage();
    }

}
