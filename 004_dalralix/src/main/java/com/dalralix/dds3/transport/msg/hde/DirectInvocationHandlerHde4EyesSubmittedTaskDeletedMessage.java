/*
 * Maps the twelve fields of an Hde4EyesSubmittedTaskDeletedMessage to short ids for the binary
 * protocol handler it extends. init records each field's name, id and class. getFieldValue and
 * setFieldValue use those same ids to pick the message's getter or setter. createNewInstance
 * yields a blank message that the setter can populate. The compressed and lazy-decoding entry
 * points match no id and so do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskDeletedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskDeletedMessage> {

	private static final long serialVersionUID = 221999998121697563L;

	public DirectInvocationHandlerHde4EyesSubmittedTaskDeletedMessage(){
		super();
	}

	// ---------- Lifecycle methods ---------- //

	public void init(){
		// Registration order differs from the ascending case order in the switches. Only the id
		// ties a registered field to its getter and setter, so deleteDate must stay 17004 here and
		// in both switches.
		FieldInfo<?> info;
		info = new FieldInfo("taskId", (short)19410, Long.class);
		addField(info);
		info = new FieldInfo("owner", (short)-8728, String.class);
		addField(info);
		info = new FieldInfo("supervisor", (short)10455, String.class);
		addField(info);
		info = new FieldInfo("deleteDate", (short)17004, Long.class);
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
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage inst){
		// Each matched id returns the message's current value for that field, boxed as an Object.
		// Any other id reaches the final return and gives null, so an unknown id and an unset
		// field can look the same to a caller.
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
			case (short)9208: {
				 return inst.getAccountLoginId(); 
			}
			case (short)10455: {
				 return inst.getSupervisor(); 
			}
			case (short)15729: {
				 return inst.getSourceNode(); 
			}
			case (short)17004: {
				 return inst.getDeleteDate(); 
			}
			case (short)17261: {
				 return inst.getRequestId(); 
			}
			case (short)19410: {
				 return inst.getTaskId(); 
			}
		}
		return null;
	}

	/**
	 * Every id returns null because no case exists for compressed values.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * The cast to String or Long happens before the setter call. A wrongly typed value fails with
	 * ClassCastException, while a null value passes through to the setter. For example, id 17004
	 * with a Long lands in setDeleteDate, and an unlisted id changes nothing.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, Hde4EyesSubmittedTaskDeletedMessage inst){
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
			case (short)17004: {
				 inst.setDeleteDate((java.lang.Long)fieldValue); 
				break;
			}
			case (short)17261: {
				 inst.setRequestId((java.lang.String)fieldValue); 
				break;
			}
			case (short)19410: {
				 inst.setTaskId((java.lang.Long)fieldValue); 
				break;
			}
		}
	}

	/**
	 * The switch has no cases, so the bytes never reach the message.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskDeletedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Gives a fresh, unpopulated message each time for setFieldValue to fill.
	 */
	@Override
	public Hde4EyesSubmittedTaskDeletedMessage createNewInstance() {
		return new Hde4EyesSubmittedTaskDeletedMessage();
	}
	/**
	 * Lazy-decoded bytes are discarded for any id, since no case matches.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskDeletedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Always null, consistent with the lazy setter above storing nothing.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

}
