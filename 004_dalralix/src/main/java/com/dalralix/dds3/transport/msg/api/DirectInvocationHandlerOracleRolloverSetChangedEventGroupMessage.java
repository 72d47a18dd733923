/*
 * Reads and writes the fields of an OracleRolloverSetChangedEventGroupMessage by short numeric id.
 * init registers nine FieldInfo entries, each pairing a field name, an id and a Java type, and
 * getFieldValue and setFieldValue switch on those same ids to call the message's getters and
 * setters. An id added in init therefore needs matching cases in both switches. The compressed and
 * lazy-decoding accessors list no ids, so every field goes through the plain get/set pair.
 */
package com.dalralix.dds3.transport.msg.api;

public class DirectInvocationHandlerOracleRolloverSetChangedEventGroupMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<OracleRolloverSetChangedEventGroupMessage> {

    /**
     * Identifies this class's serialized form; changing it stops earlier serialized handlers from
     * deserializing.
     */
    private static final long serialVersionUID = 222000000955395530L;
    /**
     * A field registered here but missing from the switches below reads as null and is silently
     * not written.
     */
    public void init() {
        
    {
        // Each entry has its own block so the local name fieldInfo can be reused; rolloverSetIds
        // is registered as String here, and setFieldValue casts it to String to match.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fieldInfo = 
            new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo("rolloverSetIds", (short) -3707, String.class);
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
	 * For example, fieldId -28332 returns target.getTimestamp() as an Object.
	 */
	@Override
	public Object getFieldValue(short fieldId, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		case (short) -3707:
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
		// An unknown id gives null, the same result as a known field whose getter returns null.
		default:
			return null;
		}
	}

	/**
	 * With no cases, every id gives null: no field here has a compressed form.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

	/**
	 * Casts to the type registered in init; a value of another type throws ClassCastException,
	 * while null passes the cast straight to the setter.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		case (short) -3707:
			target.setRolloverSetIds((java.lang.String)fieldValue);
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
		// Unknown ids leave the target unchanged, without error.
		default:
			break;
		}
	}

	/**
	 * Discards the bytes for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

    /**
     * A separate message on each call, so values set on one never reach another.
     */
    @Override
    public OracleRolloverSetChangedEventGroupMessage createNewInstance() {
        return new OracleRolloverSetChangedEventGroupMessage();
    }

	/**
	 * Stores nothing for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		default:
			break;
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OracleRolloverSetChangedEventGroupMessage target) {
		switch (fieldId) {
		default:
		return null;
		}
	}

}
