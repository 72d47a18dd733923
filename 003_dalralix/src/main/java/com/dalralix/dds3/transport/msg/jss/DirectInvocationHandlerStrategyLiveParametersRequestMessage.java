/*
 * Registers the eleven properties of a StrategyLiveParametersRequestMessage under short field ids
 * and dispatches reads and writes by id, letting a binary transport serialize the message without
 * reflection. init supplies the name, id and type of each property. getFieldValue feeds an
 * encoder, setFieldValue applies decoded values to an instance from createNewInstance, and both
 * switch on the same ids that init registers. If a property is added, it needs a new id in init
 * plus matching cases in both switches; otherwise it is registered but never read or written.
 * Compressed byte[] access exists but maps no property.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The type argument StrategyLiveParametersRequestMessage fixes which getters and setters the
 * switches below can call.
 */
public class DirectInvocationHandlerStrategyLiveParametersRequestMessage extends DirectInvocationHandler<StrategyLiveParametersRequestMessage> {

    /**
     * Fixed serialization version; a different value would make older serialized handlers fail to
     * load.
     */
    private static final long serialVersionUID = 222000001540644456L;

    /**
     * pid takes -32768, ahead of the context fields, so those sit one place later than in the
     * strategies list request: loginName is -32767 and timestamp is -32768 + 10 = -32758.
     */
    @Override
    public void init() {
        FieldInfo<?> field;
        
        {
            // pid is a String here and in the live parameters response handler, where it also
            // takes id -32768.
            field = new FieldInfo<String>("pid", (short) -32768, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("loginName", (short) -32767, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountName", (short) -32766, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sessionId", (short) -32765, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("synchRequestId", (short) -32764, Long.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("userId", (short) -32763, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("requestId", (short) -32762, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountLoginId", (short) -32761, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceNode", (short) -32760, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceServiceType", (short) -32759, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("timestamp", (short) -32758, Long.class);
            this.addField(field);
        }
        ;
    }

    /**
     * Maps the id to its getter and returns the value as an Object; any id outside -32768 to
     * -32758 returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategyLiveParametersRequestMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.getPid();
            case (short) -32767:
                return message.getLoginName();
            case (short) -32766:
                return message.getAccountName();
            case (short) -32765:
                return message.getSessionId();
            case (short) -32764:
                return message.getSynchRequestId();
            case (short) -32763:
                return message.getUserId();
            case (short) -32762:
                return message.getRequestId();
            case (short) -32761:
                return message.getAccountLoginId();
            case (short) -32760:
                return message.getSourceNode();
            case (short) -32759:
                return message.getSourceServiceType();
            case (short) -32758:
                return message.getTimestamp();
        }
        return null;
    }
    
    /**
     * Null is returned for every id because the switch has no cases.
     */
    @Override
    public  byte[] getCompressedFieldValue (short fieldId, StrategyLiveParametersRequestMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each branch casts to the type registered in init before calling the setter, so a mismatched
     * value throws ClassCastException, and an unmatched id changes nothing.
     */
    @Override
    public void setFieldValue (short fieldId, Object fieldValue, StrategyLiveParametersRequestMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setPid((String)fieldValue);
                break;
            case (short) -32767:
                message.setLoginName((String)fieldValue);
                break;
            case (short) -32766:
                message.setAccountName((String)fieldValue);
                break;
            case (short) -32765:
                message.setSessionId((String)fieldValue);
                break;
            case (short) -32764:
                message.setSynchRequestId((Long)fieldValue);
                break;
            case (short) -32763:
                message.setUserId((String)fieldValue);
                break;
            case (short) -32762:
                message.setRequestId((String)fieldValue);
                break;
            case (short) -32761:
                message.setAccountLoginId((String)fieldValue);
                break;
            case (short) -32760:
                message.setSourceNode((String)fieldValue);
                break;
            case (short) -32759:
                message.setSourceServiceType((String)fieldValue);
                break;
            case (short) -32758:
                message.setTimestamp((Long)fieldValue);
                break;
        }
    }
    
    /**
     * The empty switch means a compressed value is ignored for every id.
     */
    @Override
    public void setCompressedFieldValue (short fieldId, byte[] fieldValue, StrategyLiveParametersRequestMessage message) {
        switch (fieldId) {
        }
        ;
    }

    /**
     * Returns a new request each time, for the decoder to fill by id.
     */
    @Override
    public StrategyLiveParametersRequestMessage createNewInstance () {
        return new StrategyLiveParametersRequestMessage();
    }

}
