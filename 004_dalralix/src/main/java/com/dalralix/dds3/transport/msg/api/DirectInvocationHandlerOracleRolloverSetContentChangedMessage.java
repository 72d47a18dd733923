/*
 * Reads and writes the fields of an OracleRolloverSetContentChangedMessage by short numeric id.
 * init registers nine FieldInfo entries of name, id and type, and the getFieldValue and
 * setFieldValue switches call the message's accessors for those same ids, so the two must be kept
 * in step. Unlike the String-valued rolloverSetIds of the event group handler, this one carries a
 * java.util.Set under its own id, 8179. The compressed and lazy-decoding accessors match no id.
 */
package com.dalralix.dds3.transport.msg.api;

public class DirectInvocationHandlerOracleRolloverSetContentChangedMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<OracleRolloverSetContentChangedMessage> {

    /**
     * Changing this value makes handlers serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 222000000255568688L;
    /**
     * Each id given here must reappear as a case label in both switches below, or that field reads
     * as null and is never set.
     */
    public void init() {
        
    {
        // The type is the raw java.util.Set class, so element types are not recorded or checked
        // here.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("rolloverSetIds", (short) 8179, java.util.Set.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
    }
    
    {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }
    }

	/**
	 * Returns the getter result for the matching id, for example getRolloverSetIds() for 8179.
	 */
	@Override
	public Object getFieldValue(short fieldId, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		case (short) 8179:
			return target.getRolloverSetIds();
		case (short) -29489:
			return target.getSynchRequestId();
		case (short) -31160:
			return target.getUserId();
		case (short) 17261:
			return target.getRequestId();
		case (short) 9208:
			return target.getAccountLoginId();
		case (short) 15729:
			return target.getSourceNode();
		case (short) -23478:
			return target.getSourceServiceType();
		case (short) -28332:
			return target.getTimestamp();
		case (short) -23568:
			return target.getCounter();
		// An unknown id and a null field both give null.
		default:
			return null;
		}
	}

	/**
	 * Returns null for every id, since no case is listed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		// The raw Set cast accepts any Set regardless of its elements; a non-Set value throws
		// ClassCastException.
		case (short) 8179:
			target.setRolloverSetIds((java.util.Set)fieldValue);
			break;
		case (short) -29489:
			target.setSynchRequestId((java.lang.Long)fieldValue);
			break;
		case (short) -31160:
			target.setUserId((java.lang.String)fieldValue);
			break;
		case (short) 17261:
			target.setRequestId((java.lang.String)fieldValue);
			break;
		case (short) 9208:
			target.setAccountLoginId((java.lang.String)fieldValue);
			break;
		case (short) 15729:
			target.setSourceNode((java.lang.String)fieldValue);
			break;
		case (short) -23478:
			target.setSourceServiceType((java.lang.String)fieldValue);
			break;
		case (short) -28332:
			target.setTimestamp((java.lang.Long)fieldValue);
			break;
		case (short) -23568:
			target.setCounter((java.lang.Long)fieldValue);
			break;
		// Unknown ids are ignored, leaving the target as it was.
		default:
			break;
		}
	}

	/**
	 * Ignores every id, so these bytes never reach the message.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

    /**
     * Each call returns a new, separate message.
     */
    @Override
    public OracleRolloverSetContentChangedMessage createNewInstance() {
        return new OracleRolloverSetContentChangedMessage();
    }

	/**
	 * No case is listed, so nothing is stored for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	/**
	 * Always null, consistent with setLazyDecodingFieldValue storing nothing.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OracleRolloverSetContentChangedMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

}
