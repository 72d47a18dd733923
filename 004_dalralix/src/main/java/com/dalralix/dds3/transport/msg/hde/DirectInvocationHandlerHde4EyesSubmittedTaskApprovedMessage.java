/*
 * Binds each field of an Hde4EyesSubmittedTaskApprovedMessage to a short id so the
 * DirectInvocationHandler base can read and write the message one field at a time. init registers
 * thirteen fields with name, id and value class. getFieldValue and setFieldValue then dispatch on
 * the same ids to the message's getters and setters, and createNewInstance supplies an empty
 * message to fill. The compressed and lazy-decoding hooks handle no field here.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskApprovedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskApprovedMessage> {

	private static final long serialVersionUID = 222000001658772355L;

	public DirectInvocationHandlerHde4EyesSubmittedTaskApprovedMessage(){
		super();
	}

	// ---------- Lifecycle methods ---------- //

	public void init(){
		// Each FieldInfo pairs a field name with its id and value class. The id given here must
		// equal the case label for that field in both switches below; taskId, for example, is
		// 19410 in all three places. A mismatched id would make that field read as null and ignore
		// writes.
		FieldInfo<?> info;
		info = new FieldInfo("taskId", (short)19410, Long.class);
		addField(info);
		info = new FieldInfo("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
		addField(info);
		info = new FieldInfo("owner", (short)-8728, String.class);
		addField(info);
		info = new FieldInfo("supervisor", (short)10455, String.class);
		addField(info);
		info = new FieldInfo("approvedDate", (short)18013, Long.class);
		addField(info);
		info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(info);
		info = new FieldInfo("userId", (short)-31160, String.class);
		addField(info);
		info = new FieldInfo("requestId", (short)17261, String.class);
		addField(info);
		info = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(info);
		info = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(info);
		info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(info);
		info = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(info);
		info = new FieldInfo("counter", (short)-23568, Long.class);
		addField(info);
	}

	// ---------- Main methods ---------- //

	@Override
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage inst){
		// Cases run in ascending id order rather than registration order, which does not change
		// the result. An id with no case falls out of the switch and yields null, the same value a
		// caller sees when a matched getter returns null.
		switch (fieldId) {
			case (short)-31160: {
				 return inst.getUserId(); 
			}
			case (short)-29489: {
				 return inst.getSynchRequestId(); 
			}
			case (short)-28332: {
				 return inst.getTimestamp(); 
			}
			case (short)-23568: {
				 return inst.getCounter(); 
			}
			case (short)-23478: {
				 return inst.getSourceServiceType(); 
			}
			case (short)-8728: {
				 return inst.getOwner(); 
			}
			case (short)8373: {
				 return inst.getTaskDetailsMessage(); 
			}
			case (short)9208: {
				 return inst.getAccountLoginId(); 
			}
			case (short)10455: {
				 return inst.getSupervisor(); 
			}
			case (short)15729: {
				 return inst.getSourceNode(); 
			}
			case (short)17261: {
				 return inst.getRequestId(); 
			}
			case (short)18013: {
				 return inst.getApprovedDate(); 
			}
			case (short)19410: {
				 return inst.getTaskId(); 
			}
		}
		return null;
	}

	/**
	 * No field of this message has a compressed form, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * The raw value is cast to the field's registered class before the setter runs. A value of
	 * another type throws ClassCastException, null passes the cast, and an unknown id leaves the
	 * message untouched. For example, id 18013 with a Long is stored through setApprovedDate.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, Hde4EyesSubmittedTaskApprovedMessage inst){
		switch (fieldId) {
			case (short)-31160: {
				 inst.setUserId((java.lang.String)fieldValue); 
				break;
			}
			case (short)-29489: {
				 inst.setSynchRequestId((java.lang.Long)fieldValue); 
				break;
			}
			case (short)-28332: {
				 inst.setTimestamp((java.lang.Long)fieldValue); 
				break;
			}
			case (short)-23568: {
				 inst.setCounter((java.lang.Long)fieldValue); 
				break;
			}
			case (short)-23478: {
				 inst.setSourceServiceType((java.lang.String)fieldValue); 
				break;
			}
			case (short)-8728: {
				 inst.setOwner((java.lang.String)fieldValue); 
				break;
			}
			case (short)8373: {
				 inst.setTaskDetailsMessage((com.dalralix.dds3.transport.msg.hde.HdeTaskDetailsMessage)fieldValue); 
				break;
			}
			case (short)9208: {
				 inst.setAccountLoginId((java.lang.String)fieldValue); 
				break;
			}
			case (short)10455: {
				 inst.setSupervisor((java.lang.String)fieldValue); 
				break;
			}
			case (short)15729: {
				 inst.setSourceNode((java.lang.String)fieldValue); 
				break;
			}
			case (short)17261: {
				 inst.setRequestId((java.lang.String)fieldValue); 
				break;
			}
			case (short)18013: {
				 inst.setApprovedDate((java.lang.Long)fieldValue); 
				break;
			}
			case (short)19410: {
				 inst.setTaskId((java.lang.Long)fieldValue); 
				break;
			}
		}
	}

	/**
	 * With no compressed fields, the bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskApprovedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new empty message on each call, which setFieldValue can then fill field by field.
	 */
	@Override
	public Hde4EyesSubmittedTaskApprovedMessage createNewInstance() {
		return new Hde4EyesSubmittedTaskApprovedMessage();
	}
	/**
	 * No field is decoded lazily here, so the bytes are dropped whatever the id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskApprovedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Returns null for every id, matching the setter above that stores nothing.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

}
