/*
 * Maps each field of a Hde4EyesSubmittedTaskExecutionFinishedMessage to a short numeric id. init
 * registers fifteen fields with name, id and type. getFieldValue and setFieldValue switch on those
 * ids to the matching getter or setter, and createNewInstance gives the blank message to write
 * into. None of the fields is compressed or lazily decoded, so those four hooks return null or do
 * nothing for any id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskExecutionFinishedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskExecutionFinishedMessage> {

	private static final long serialVersionUID = 222000001617027114L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		fi = new FieldInfo<Long>("taskId", (short)19410, Long.class);
		addField(fi);
		fi = new FieldInfo<HdeTaskDetailsMessage>("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
		addField(fi);
		fi = new FieldInfo<String>("owner", (short)-8728, String.class);
		addField(fi);
		fi = new FieldInfo<String>("supervisor", (short)10455, String.class);
		addField(fi);
		// The execution block adds start and end times as Long and the result as a String; these
		// three ids appear in no other handler here.
		fi = new FieldInfo<Long>("executionStartTime", (short)31819, Long.class);
		addField(fi);
		fi = new FieldInfo<Long>("executionEndTime", (short)15536, Long.class);
		addField(fi);
		fi = new FieldInfo<String>("executionResult", (short)26173, String.class);
		addField(fi);
		// From synchRequestId to counter the ids match the other handlers here, e.g. counter is
		// -23568 in each.
		fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
		addField(fi);
		fi = new FieldInfo<String>("userId", (short)-31160, String.class);
		addField(fi);
		fi = new FieldInfo<String>("requestId", (short)17261, String.class);
		addField(fi);
		fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
		addField(fi);
		fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
		addField(fi);
		fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
		addField(fi);
	}

	@Override
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		// Example: fieldId 31819 returns getExecutionStartTime() and 26173 returns
		// getExecutionResult(); an id with no case, such as 18013, returns null.
		switch(fieldId) {
		case (short)-31160: return obj.getUserId();
		case (short)-29489: return obj.getSynchRequestId();
		case (short)-28332: return obj.getTimestamp();
		case (short)-23568: return obj.getCounter();
		case (short)-23478: return obj.getSourceServiceType();
		case (short)-8728: return obj.getOwner();
		case (short)8373: return obj.getTaskDetailsMessage();
		case (short)9208: return obj.getAccountLoginId();
		case (short)10455: return obj.getSupervisor();
		case (short)15536: return obj.getExecutionEndTime();
		case (short)15729: return obj.getSourceNode();
		case (short)17261: return obj.getRequestId();
		case (short)19410: return obj.getTaskId();
		case (short)26173: return obj.getExecutionResult();
		case (short)31819: return obj.getExecutionStartTime();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		// No compressed fields, so null for every id.
		switch(fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		// Casts follow init: a String for 15536 throws ClassCastException since that case casts to
		// Long. Unknown ids are ignored with no error.
		switch(fieldId) {
		case (short)-31160: obj.setUserId((String)value); break;
		case (short)-29489: obj.setSynchRequestId((Long)value); break;
		case (short)-28332: obj.setTimestamp((Long)value); break;
		case (short)-23568: obj.setCounter((Long)value); break;
		case (short)-23478: obj.setSourceServiceType((String)value); break;
		case (short)-8728: obj.setOwner((String)value); break;
		// The nested details object reaches the setter after a cast to HdeTaskDetailsMessage; any
		// other type throws ClassCastException.
		case (short)8373: obj.setTaskDetailsMessage((HdeTaskDetailsMessage)value); break;
		case (short)9208: obj.setAccountLoginId((String)value); break;
		case (short)10455: obj.setSupervisor((String)value); break;
		case (short)15536: obj.setExecutionEndTime((Long)value); break;
		case (short)15729: obj.setSourceNode((String)value); break;
		case (short)17261: obj.setRequestId((String)value); break;
		case (short)19410: obj.setTaskId((Long)value); break;
		// executionResult is the only String among the three execution fields.
		case (short)26173: obj.setExecutionResult((String)value); break;
		case (short)31819: obj.setExecutionStartTime((Long)value); break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public Hde4EyesSubmittedTaskExecutionFinishedMessage createNewInstance() {
		// Empty instance for setFieldValue to fill.
		return new Hde4EyesSubmittedTaskExecutionFinishedMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		// No case: lazily decoded bytes are dropped for any id.
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskExecutionFinishedMessage obj) {
		switch(fieldId) {
		}
		return null;
	}

}
