/*
 * Maps each field of CustodianUnSubscribeMessage to a short id for the DirectInvocationHandler
 * binary layer. init registers a name, id and type for nine fields, and getFieldValue and
 * setFieldValue dispatch on those ids to the message's accessors. createNewInstance supplies the
 * empty object that incoming values are set on.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCustodianUnSubscribeMessage extends DirectInvocationHandler<CustodianUnSubscribeMessage> {

    private static final long serialVersionUID = 221999998883526022L;

    public DirectInvocationHandlerCustodianUnSubscribeMessage() {
        super();
    }


    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // Ids run consecutively from -32768. With no frequency field, the inherited fields start
        // one id lower than in the subscribe handler, so synchRequestId is -32766 here and -32765
        // there. Ids are only meaningful together with the message type.
        FieldInfo<?> info = new FieldInfo<>("subscribes", (short) -32768, List.class);
        addField(info);
        info = new FieldInfo<>("users", (short) -32767, List.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32766, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -32765, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) -32764, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32763, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32762, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32761, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -32760, Long.class);
        addField(info);
    }

    
    @Override
    public Object getFieldValue(short id, CustodianUnSubscribeMessage obj) {
        // An id with no case returns null, indistinguishable from an unset field.
        switch(id) {
	    case -32768:
		  return obj.getSubscribes();
	    case -32767:
		  return obj.getUsers();
	    case -32766:
		  return obj.getSynchRequestId();
	    case -32765:
		  return obj.getUserId();
	    case -32764:
		  return obj.getRequestId();
	    case -32763:
		  return obj.getAccountLoginId();
	    case -32762:
		  return obj.getSourceNode();
	    case -32761:
		  return obj.getSourceServiceType();
	    case -32760:
		  return obj.getTimestamp();
        
            default:
                break;
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short id, CustodianUnSubscribeMessage obj){
        // Nothing is compressed for this message, so null is returned for any id.
        switch(id) {
            default:
                break;
        }
    
        return null;
    }

    @Override
    @SuppressWarnings ("unchecked")
    public void setFieldValue(short id, Object value, CustodianUnSubscribeMessage obj) {
        // Casts each value to the registered type; a mismatched type throws ClassCastException,
        // null clears the field, and unknown ids change nothing.
        switch(id) {
	    case -32768:
		obj.setSubscribes((List) value);
		break;
	    case -32767:
		obj.setUsers((List) value);
		break;
	    case -32766:
		obj.setSynchRequestId((Long) value);
		break;
	    case -32765:
		obj.setUserId((String) value);
		break;
	    case -32764:
		obj.setRequestId((String) value);
		break;
	    case -32763:
		obj.setAccountLoginId((String) value);
		break;
	    case -32762:
		obj.setSourceNode((String) value);
		break;
	    case -32761:
		obj.setSourceServiceType((String) value);
		break;
	    case -32760:
		obj.setTimestamp((Long) value);
		break;
        
            default:
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short id, byte[] value, CustodianUnSubscribeMessage obj) {
        // No compressed fields exist, so the value is ignored for every id.
        switch(id) {
        	default:
        }
    
    }
    
    @Override
    public CustodianUnSubscribeMessage createNewInstance() {
        // Returns a message with every field unset, ready to be filled through setFieldValue.
        return new CustodianUnSubscribeMessage();
    }

}
