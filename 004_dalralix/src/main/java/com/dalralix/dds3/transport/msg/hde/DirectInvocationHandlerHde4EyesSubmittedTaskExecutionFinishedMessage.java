/*
 * Provides id-based access to the fifteen fields of an
 * Hde4EyesSubmittedTaskExecutionFinishedMessage for the binary protocol handler it extends. init
 * declares each field's name, short id and class, including the nested HdeTaskDetailsMessage and
 * the execution start time, end time and result. getFieldValue and setFieldValue switch on the
 * same ids to call the matching accessor. createNewInstance hands out an empty message for those
 * setters to fill. The compressed and lazy-decoding variants recognise no id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskExecutionFinishedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskExecutionFinishedMessage> {

	private static final long serialVersionUID = 222000001617027114L;

	public DirectInvocationHandlerHde4EyesSubmittedTaskExecutionFinishedMessage(){
		super();
	}

	// ---------- Lifecycle methods ---------- //

	public void init(){
		// Start and end times are registered as Long and the execution result as String. These
		// classes must agree with the casts in setFieldValue, and each id must agree with both
		// switches. For example, executionStartTime is 31819 here and in the getter and setter
		// cases.
		FieldInfo<?> info;
		info = new FieldInfo("taskId", (short)19410, Long.class);
		addField(info);
		info = new FieldInfo("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
		addField(info);
		info = new FieldInfo("owner", (short)-8728, String.class);
		addField(info);
		info = new FieldInfo("supervisor", (short)10455, String.class);
		addField(info);
		info = new FieldInfo("executionStartTime", (short)31819, Long.class);
		addField(info);
		info = new FieldInfo("executionEndTime", (short)15536, Long.class);
		addField(info);
		info = new FieldInfo("executionResult", (short)26173, String.class);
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
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
		// The switch covers all fifteen registered ids in ascending numeric order. Reordering
		// cases is harmless, but dropping one makes that field read as null. An id not listed
		// returns null, which a caller cannot tell apart from a getter that itself returns null.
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
			case (short)15536: {
				 return inst.getExecutionEndTime(); 
			}
			case (short)15729: {
				 return inst.getSourceNode(); 
			}
			case (short)17261: {
				 return inst.getRequestId(); 
			}
			case (short)19410: {
				 return inst.getTaskId(); 
			}
			case (short)26173: {
				 return inst.getExecutionResult(); 
			}
			case (short)31819: {
				 return inst.getExecutionStartTime(); 
			}
		}
		return null;
	}

	/**
	 * No compressed fields exist for this message, so null comes back for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Each case casts the incoming Object to the field's class, so a mismatch throws
	 * ClassCastException and null reaches the setter unchanged. Id 8373 must carry an
	 * HdeTaskDetailsMessage, and id 26173 a String for setExecutionResult. Any unknown id is
	 * skipped without error.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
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
			case (short)15536: {
				 inst.setExecutionEndTime((java.lang.Long)fieldValue); 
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
			case (short)19410: {
				 inst.setTaskId((java.lang.Long)fieldValue); 
				break;
			}
			case (short)26173: {
				 inst.setExecutionResult((java.lang.String)fieldValue); 
				break;
			}
			case (short)31819: {
				 inst.setExecutionStartTime((java.lang.Long)fieldValue); 
				break;
			}
		}
	}

	/**
	 * The empty switch means compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Builds a new message on each call, with nothing set until setFieldValue runs.
	 */
	@Override
	public Hde4EyesSubmittedTaskExecutionFinishedMessage createNewInstance() {
		return new Hde4EyesSubmittedTaskExecutionFinishedMessage();
	}
	/**
	 * Nothing is decoded lazily, so every id drops its bytes.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
		switch (fieldId) {
		}
	}

	/**
	 * Returns null for every id, in line with the lazy setter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage inst){
		switch (fieldId) {
		}
		return null;
	}

}
