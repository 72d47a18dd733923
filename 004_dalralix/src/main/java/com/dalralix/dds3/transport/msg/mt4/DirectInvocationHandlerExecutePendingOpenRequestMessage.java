/*
 * Maps an ExecutePendingOpenRequestMessage to and from numbered fields for the binary protocol
 * layer. init registers thirteen FieldInfo entries, each pairing a field name with a short id and
 * a value type. getFieldValue and setFieldValue turn the same ids into calls on the message's
 * getters and setters, so an id used in init and the case labels in both switches must stay in
 * step. createNewInstance supplies an empty message for those setters to fill, and the compressed
 * and lazy-decoding hooks handle no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Declares no instance fields; all per-message data lives in the msg argument passed to each
 * accessor.
 */
public class DirectInvocationHandlerExecutePendingOpenRequestMessage extends DirectInvocationHandler<ExecutePendingOpenRequestMessage> { 

	/**
	 * If handler instances are serialized, changing this value makes earlier serialized forms
	 * incompatible.
	 */
	private static final long serialVersionUID = 222000001990845006L;

    /**
     * The one fieldInfo variable is reused, so each entry must go to addField before the variable
     * is reassigned. Ids must also be unique, since a repeated case label in the switches below
     * would not compile.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("ticket", (short) 17184, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceRequested", (short) 22458, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short) -29522, PlatformType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("notes", (short) -20818, String.class);
        addField(fieldInfo);
        // Registered as primitive byte.class, while setFieldValue casts the incoming Object to the
        // Byte wrapper, because any value reaching it there is boxed.
        fieldInfo = new FieldInfo("mode", (short) -13763, byte.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }    

    /**
     * Factory method for new instance creation
     * @return Message instance.
     */
    @Override
    public ExecutePendingOpenRequestMessage createNewInstance() {
        return new ExecutePendingOpenRequestMessage();
    }

    /**
     * For example, id 17184 yields msg.getTicket(), boxed if the getter returns a primitive. An id
     * with no case, such as 0, falls through to the trailing null, so null can mean an unknown id
     * or a property that is itself null.
     */
    public Object getFieldValue(short fieldId, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
            case (short) -29522:
                return msg.getPlatform();
            case (short) 17184:
                return msg.getTicket();
            case (short) 22458:
                return msg.getPriceRequested();
            case (short) -20818:
                return msg.getNotes();
            case (short) -13763:
                return msg.getMode();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -31160:
                return msg.getUserId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
        }
        return null;
    }


    /**
     * Casts value to the type registered for its id; a value of another type throws
     * ClassCastException, while null passes the cast unchanged. Unknown ids are ignored and msg
     * stays as it was.
     */
    public void setFieldValue(short fieldId, Object value, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
            case (short) -29522:
                msg.setPlatform((PlatformType) value);
                break;
            case (short) 17184:
                msg.setTicket((Long) value);
                break;
            case (short) 22458:
                msg.setPriceRequested((Double) value);
                break;
            case (short) -20818:
                msg.setNotes((String) value);
                break;
            case (short) -13763:
                msg.setMode((Byte) value);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                msg.setUserId((String) value);
                break;
            case (short) 17261:
                msg.setRequestId((String) value);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                msg.setSourceNode((String) value);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                break;
            case (short) -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * With no case labels this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Discards every value; msg is never changed here.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
        }

    }
  
    /**
     * Returns null for any id, as no field is decoded lazily here.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Ignores every id and value.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutePendingOpenRequestMessage msg) {
        switch(fieldId) {
        }

    }
}
