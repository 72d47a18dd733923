/*
 * Maps each field of a Hde4EyesSubmittedTaskDeletedMessage to a short numeric id. init registers
 * twelve fields with name, id and type. getFieldValue and setFieldValue switch on the same ids to
 * the message's accessors, and createNewInstance yields the empty message to fill. No case exists
 * in the compressed or lazy-decoding hooks, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskDeletedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskDeletedMessage> {

	private static final long serialVersionUID = 221999998121697563L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		fi = new FieldInfo<Long>("taskId", (short)19410, Long.class);
		addField(fi);
		// Unlike the other task handlers here, no taskDetailsMessage is registered; this message
		// carries only taskId, owner and supervisor about the task.
		fi = new FieldInfo<String>("owner", (short)-8728, String.class);
		addField(fi);
		fi = new FieldInfo<String>("supervisor", (short)10455, String.class);
		addField(fi);
		// deleteDate uses id 17004, which no other handler in this package uses.
		fi = new FieldInfo<Long>("deleteDate", (short)17004, Long.class);
		addField(fi);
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
		// Registration order differs from the switches, which list cases by ascending id; the
		// switches do not depend on that order.
		fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
		addField(fi);
	}

	@Override
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage obj) {
		// Example: fieldId 17004 returns getDeleteDate(). 8373, the task-details id elsewhere, has
		// no case here and returns null.
		switch(fieldId) {
		case (short)-31160: return obj.getUserId();
		case (short)-29489: return obj.getSynchRequestId();
		case (short)-28332: return obj.getTimestamp();
		case (short)-23568: return obj.getCounter();
		case (short)-23478: return obj.getSourceServiceType();
		case (short)-8728: return obj.getOwner();
		case (short)9208: return obj.getAccountLoginId();
		case (short)10455: return obj.getSupervisor();
		case (short)15729: return obj.getSourceNode();
		case (short)17004: return obj.getDeleteDate();
		case (short)17261: return obj.getRequestId();
		case (short)19410: return obj.getTaskId();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage obj) {
		// No case: null for every id.
		switch(fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, Hde4EyesSubmittedTaskDeletedMessage obj) {
		// Casts follow init, so a non-Long for 17004 throws ClassCastException; ids with no case
		// leave the message unchanged.
		switch(fieldId) {
		case (short)-31160: obj.setUserId((String)value); break;
		case (short)-29489: obj.setSynchRequestId((Long)value); break;
		case (short)-28332: obj.setTimestamp((Long)value); break;
		case (short)-23568: obj.setCounter((Long)value); break;
		case (short)-23478: obj.setSourceServiceType((String)value); break;
		case (short)-8728: obj.setOwner((String)value); break;
		case (short)9208: obj.setAccountLoginId((String)value); break;
		case (short)10455: obj.setSupervisor((String)value); break;
		case (short)15729: obj.setSourceNode((String)value); break;
		case (short)17004: obj.setDeleteDate((Long)value); break;
		case (short)17261: obj.setRequestId((String)value); break;
		case (short)19410: obj.setTaskId((Long)value); break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskDeletedMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public Hde4EyesSubmittedTaskDeletedMessage createNewInstance() {
		// Blank instance for setFieldValue to fill.
		return new Hde4EyesSubmittedTaskDeletedMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskDeletedMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskDeletedMessage obj) {
		// Always null; no field is lazily decoded.
		switch(fieldId) {
		}
		return null;
	}

}
