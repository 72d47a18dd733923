/*
 * Maps the sixteen fields of DeltaMessage to short ids for the DirectInvocationHandler binary
 * layer; DeltaMessage names this class in its @DirectHandler annotation. init registers the nine
 * own fields first and the seven inherited ProtocolMessage fields after them, in the same order
 * DeltaMessage declares and prints them. getFieldValue and setFieldValue translate each id to the
 * matching getter or setter, and createNewInstance supplies the empty message that decoded values
 * are written into. Adding a field to DeltaMessage means registering it here and adding a case to
 * both switches with the same id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDeltaMessage extends DirectInvocationHandler<DeltaMessage> {

    private static final long serialVersionUID = 222000000947683981L;

    public DirectInvocationHandlerDeltaMessage() {
        super();
    }


    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // Own fields take -32768 through -32760. Inherited fields follow at -32759 through -32753,
        // for example timestamp at -32753. Inserting a field in the middle renumbers every field
        // after it.
        FieldInfo<?> info = new FieldInfo<String>("tag", (short) -32768, String.class);
        addField(info);
        info = new FieldInfo<String>("monSourceId", (short) -32767, String.class);
        addField(info);
        info = new FieldInfo<String>("monEntityId", (short) -32766, String.class);
        addField(info);
        info = new FieldInfo<String>("monEntityState", (short) -32765, String.class);
        addField(info);
        info = new FieldInfo<Long>("monStartDateTime", (short) -32764, Long.class);
        addField(info);
        info = new FieldInfo<Long>("monRecDateTime", (short) -32763, Long.class);
        addField(info);
        info = new FieldInfo<Long>("deltaInput", (short) -32762, Long.class);
        addField(info);
        info = new FieldInfo<Long>("deltaOutput", (short) -32761, Long.class);
        addField(info);
        info = new FieldInfo<Long>("deltaSubComponent", (short) -32760, Long.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -32759, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -32758, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) -32757, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) -32756, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) -32755, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -32754, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -32753, Long.class);
        addField(info);
    }

    
    @Override
    public Object getFieldValue(short id, DeltaMessage obj) {
        // Returns the field's current value, possibly null; an id outside -32768..-32753 also
        // yields null.
        switch(id) {
	    case -32768:
		  return obj.getTag();
	    case -32767:
		  return obj.getMonSourceId();
	    case -32766:
		  return obj.getMonEntityId();
	    case -32765:
		  return obj.getMonEntityState();
	    case -32764:
		  return obj.getMonStartDateTime();
	    case -32763:
		  return obj.getMonRecDateTime();
	    case -32762:
		  return obj.getDeltaInput();
	    case -32761:
		  return obj.getDeltaOutput();
	    case -32760:
		  return obj.getDeltaSubComponent();
	    case -32759:
		  return obj.getSynchRequestId();
	    case -32758:
		  return obj.getUserId();
	    case -32757:
		  return obj.getRequestId();
	    case -32756:
		  return obj.getAccountLoginId();
	    case -32755:
		  return obj.getSourceNode();
	    case -32754:
		  return obj.getSourceServiceType();
	    case -32753:
		  return obj.getTimestamp();
        
            default:
                break;
        }
        return null;
    }
    
    @Override
    public byte[] getCompressedFieldValue(short id, DeltaMessage obj){
        // DeltaMessage has no compressed fields, so this returns null for every id.
        switch(id) {
            default:
                break;
        }
    
        return null;
    }

    @Override
    @SuppressWarnings ("unchecked")
    public void setFieldValue(short id, Object value, DeltaMessage obj) {
        // Each value is cast to the type registered in init, String or Long: a Long sent for a
        // String field throws ClassCastException, null clears the field, and any other id is
        // ignored.
        switch(id) {
	    case -32768:
		obj.setTag((String) value);
		break;
	    case -32767:
		obj.setMonSourceId((String) value);
		break;
	    case -32766:
		obj.setMonEntityId((String) value);
		break;
	    case -32765:
		obj.setMonEntityState((String) value);
		break;
	    case -32764:
		obj.setMonStartDateTime((Long) value);
		break;
	    case -32763:
		obj.setMonRecDateTime((Long) value);
		break;
	    case -32762:
		obj.setDeltaInput((Long) value);
		break;
	    case -32761:
		obj.setDeltaOutput((Long) value);
		break;
	    case -32760:
		obj.setDeltaSubComponent((Long) value);
		break;
	    case -32759:
		obj.setSynchRequestId((Long) value);
		break;
	    case -32758:
		obj.setUserId((String) value);
		break;
	    case -32757:
		obj.setRequestId((String) value);
		break;
	    case -32756:
		obj.setAccountLoginId((String) value);
		break;
	    case -32755:
		obj.setSourceNode((String) value);
		break;
	    case -32754:
		obj.setSourceServiceType((String) value);
		break;
	    case -32753:
		obj.setTimestamp((Long) value);
		break;
        
            default:
                break;
        }
    }
    
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DeltaMessage obj) {
        // With no compressed fields, every id falls to default and the byte array is ignored.
        switch(id) {
        	default:
        }
    
    }
    
    @Override
    public DeltaMessage createNewInstance() {
        // Uses the no-argument constructor, so every field starts null until setFieldValue assigns
        // it.
        return new DeltaMessage();
    }

}
