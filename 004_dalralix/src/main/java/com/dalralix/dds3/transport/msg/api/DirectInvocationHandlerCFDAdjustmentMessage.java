/*
 * Exposes the nine fields of a CFDAdjustmentMessage by short id: init registers the descriptors,
 * and getFieldValue and setFieldValue switch on the same ids to reach the entity's accessors. Its
 * one message-specific field, adjustmentDetails, is a raw byte array handled through the plain
 * value path. The remaining eight ids and names match those used by the other handlers here.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCFDAdjustmentMessage extends  DirectInvocationHandler<CFDAdjustmentMessage> {

	private static final long serialVersionUID = 221999999513737360L;

	public void init() {

		FieldInfo<?> field = null;
	
		// Although adjustmentDetails is registered as byte[], it goes through getFieldValue and
		// setFieldValue like any other field; the compressed and lazy methods below handle no id,
		// including this one.
		field = new FieldInfo<byte[]>("adjustmentDetails", (short) -29683, byte[].class);
		addField(field);
	
		field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(field);
	
		field = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(field);
	
		field = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(field);
	
		field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(field);
	
		field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(field);
	
		field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(field);
	
		field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(field);
	
		field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(field);
	}

	@Override
	public Object getFieldValue(short fieldId, CFDAdjustmentMessage entity) {
		switch(fieldId) {
			case (short) -29683 : return entity.getAdjustmentDetails();
			case (short) -29489 : return entity.getSynchRequestId();
			case (short) -31160 : return entity.getUserId();
			case (short) 17261 : return entity.getRequestId();
			case (short) 9208 : return entity.getAccountLoginId();
			case (short) 15729 : return entity.getSourceNode();
			case (short) -23478 : return entity.getSourceServiceType();
			case (short) -28332 : return entity.getTimestamp();
			case (short) -23568 : return entity.getCounter();
			default : return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, CFDAdjustmentMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}

	@Override
	public void setFieldValue(short fieldId, Object value, CFDAdjustmentMessage entity) {
		switch(fieldId) {
			case (short) -29683 : entity.setAdjustmentDetails((byte[])value);break;
			case (short) -29489 : entity.setSynchRequestId((Long)value);break;
			case (short) -31160 : entity.setUserId((String)value);break;
			case (short) 17261 : entity.setRequestId((String)value);break;
			case (short) 9208 : entity.setAccountLoginId((String)value);break;
			case (short) 15729 : entity.setSourceNode((String)value);break;
			case (short) -23478 : entity.setSourceServiceType((String)value);break;
			case (short) -28332 : entity.setTimestamp((Long)value);break;
			case (short) -23568 : entity.setCounter((Long)value);break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedValue, CFDAdjustmentMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public CFDAdjustmentMessage createNewInstance() {
		return new CFDAdjustmentMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, CFDAdjustmentMessage entity) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, CFDAdjustmentMessage entity) {
		switch(fieldId) {
			default : return null;
		}
	}
}
