/*
 * Connects the nine properties of a StrategyLiveParametersErrorResponseMessage to short field ids
 * so the binary transport can move them by number. init lists each property with its name, id and
 * type. getFieldValue and setFieldValue switch on those ids to call the matching getter or setter,
 * and createNewInstance gives the decoder a blank message to write into. Unlike the other request
 * and response handlers here, this message carries no loginName or accountName, so its ids stop at
 * -32760. The compressed path is present but maps nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Specialised for StrategyLiveParametersErrorResponseMessage; every accessor call below targets
 * that type.
 */
public class DirectInvocationHandlerStrategyLiveParametersErrorResponseMessage extends DirectInvocationHandler<StrategyLiveParametersErrorResponseMessage> {

    /**
     * Fixed serialization version; changing it invalidates handler instances serialized earlier.
     */
    private static final long serialVersionUID = 222000001672687950L;

    /**
     * reason takes the first id, -32768, and sessionId follows at -32767. With nine properties in
     * all, the last one, timestamp, gets -32768 + 8 = -32760.
     */
    @Override
    public void init() {
        FieldInfo<?> field;
        
        {
            field = new FieldInfo<String>("reason", (short) -32768, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sessionId", (short) -32767, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("synchRequestId", (short) -32766, Long.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("userId", (short) -32765, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("requestId", (short) -32764, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("accountLoginId", (short) -32763, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceNode", (short) -32762, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<String>("sourceServiceType", (short) -32761, String.class);
            this.addField(field);
        }
        {
            field = new FieldInfo<Long>("timestamp", (short) -32760, Long.class);
            this.addField(field);
        }
        ;
    }

    /**
     * Returns the property for the given id as an Object, or null when the id is not one of the
     * nine registered in init.
     */
    @Override
    public Object getFieldValue(short fieldId, StrategyLiveParametersErrorResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                return message.getReason();
            case (short) -32767:
                return message.getSessionId();
            case (short) -32766:
                return message.getSynchRequestId();
            case (short) -32765:
                return message.getUserId();
            case (short) -32764:
                return message.getRequestId();
            case (short) -32763:
                return message.getAccountLoginId();
            case (short) -32762:
                return message.getSourceNode();
            case (short) -32761:
                return message.getSourceServiceType();
            case (short) -32760:
                return message.getTimestamp();
        }
        return null;
    }
    
    /**
     * There is no case for any id, so null is always returned.
     */
    @Override
    public  byte[] getCompressedFieldValue (short fieldId, StrategyLiveParametersErrorResponseMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the value to the type declared for the id and passes it to the setter. A wrong type
     * raises ClassCastException, and an unknown id leaves the message untouched.
     */
    @Override
    public void setFieldValue (short fieldId, Object fieldValue, StrategyLiveParametersErrorResponseMessage message) {
        switch (fieldId) {
            case (short) -32768:
                message.setReason((String)fieldValue);
                break;
            case (short) -32767:
                message.setSessionId((String)fieldValue);
                break;
            case (short) -32766:
                // synchRequestId and timestamp are the only Long properties; every other id here
                // is cast to String.
                message.setSynchRequestId((Long)fieldValue);
                break;
            case (short) -32765:
                message.setUserId((String)fieldValue);
                break;
            case (short) -32764:
                message.setRequestId((String)fieldValue);
                break;
            case (short) -32763:
                message.setAccountLoginId((String)fieldValue);
                break;
            case (short) -32762:
                message.setSourceNode((String)fieldValue);
                break;
            case (short) -32761:
                message.setSourceServiceType((String)fieldValue);
                break;
            case (short) -32760:
                message.setTimestamp((Long)fieldValue);
                break;
        }
    }
    
    /**
     * The empty switch ignores the byte[] for all ids.
     */
    @Override
    public void setCompressedFieldValue (short fieldId, byte[] fieldValue, StrategyLiveParametersErrorResponseMessage message) {
        switch (fieldId) {
        }
        ;
    }

    /**
     * Produces a new, empty error response on every call for decoding into.
     */
    @Override
    public StrategyLiveParametersErrorResponseMessage createNewInstance () {
        return new StrategyLiveParametersErrorResponseMessage();
    }

}
