/*
 * Maps each field of a Hde4EyesSubmitNewTaskToSupervisorMessage to a short numeric id. init
 * registers name, id and type for fifteen fields. getFieldValue and setFieldValue switch on those
 * ids to call the matching getter or setter, and createNewInstance supplies the blank message they
 * write into. No field has a compressed or lazily decoded form, so those hooks return null or do
 * nothing for any id.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmitNewTaskToSupervisorMessage extends DirectInvocationHandler<Hde4EyesSubmitNewTaskToSupervisorMessage> {

	private static final long serialVersionUID = 222000000277151466L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		fi = new FieldInfo<Long>("taskId", (short)19410, Long.class);
		addField(fi);
		// The task details travel as a nested HdeTaskDetailsMessage typed by its own class, not
		// flattened into fields of this message.
		fi = new FieldInfo<HdeTaskDetailsMessage>("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
		addField(fi);
		fi = new FieldInfo<String>("owner", (short)-8728, String.class);
		addField(fi);
		fi = new FieldInfo<String>("supervisor", (short)10455, String.class);
		addField(fi);
		// submitDate is registered as Long, so setFieldValue expects a boxed Long; an Integer
		// value throws ClassCastException.
		fi = new FieldInfo<Long>("submitDate", (short)12346, Long.class);
		addField(fi);
		fi = new FieldInfo<String>("name", (short)-24304, String.class);
		addField(fi);
		fi = new FieldInfo<String>("description", (short)30606, String.class);
		addField(fi);
		// synchRequestId through counter reuse the ids of the same-named fields in the other
		// handlers here, e.g. userId is -31160 in each.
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
	public Object getFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		// Example: fieldId 8373 returns the object from getTaskDetailsMessage() as is. Ids with no
		// case, such as those the approved or deleted handlers use for their dates, give null.
		switch(fieldId) {
		case (short)-31160: return obj.getUserId();
		case (short)-29489: return obj.getSynchRequestId();
		case (short)-28332: return obj.getTimestamp();
		case (short)-24304: return obj.getName();
		case (short)-23568: return obj.getCounter();
		case (short)-23478: return obj.getSourceServiceType();
		case (short)-8728: return obj.getOwner();
		case (short)8373: return obj.getTaskDetailsMessage();
		case (short)9208: return obj.getAccountLoginId();
		case (short)10455: return obj.getSupervisor();
		case (short)12346: return obj.getSubmitDate();
		case (short)15729: return obj.getSourceNode();
		case (short)17261: return obj.getRequestId();
		case (short)19410: return obj.getTaskId();
		case (short)30606: return obj.getDescription();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		// No case, so null for every id.
		switch(fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		// Each case casts to the type registered in init. A mismatched value throws
		// ClassCastException before the setter runs, and an unknown id changes nothing.
		switch(fieldId) {
		case (short)-31160: obj.setUserId((String)value); break;
		case (short)-29489: obj.setSynchRequestId((Long)value); break;
		case (short)-28332: obj.setTimestamp((Long)value); break;
		case (short)-24304: obj.setName((String)value); break;
		case (short)-23568: obj.setCounter((Long)value); break;
		case (short)-23478: obj.setSourceServiceType((String)value); break;
		case (short)-8728: obj.setOwner((String)value); break;
		case (short)8373: obj.setTaskDetailsMessage((HdeTaskDetailsMessage)value); break;
		case (short)9208: obj.setAccountLoginId((String)value); break;
		case (short)10455: obj.setSupervisor((String)value); break;
		case (short)12346: obj.setSubmitDate((Long)value); break;
		case (short)15729: obj.setSourceNode((String)value); break;
		case (short)17261: obj.setRequestId((String)value); break;
		case (short)19410: obj.setTaskId((Long)value); break;
		case (short)30606: obj.setDescription((String)value); break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public Hde4EyesSubmitNewTaskToSupervisorMessage createNewInstance() {
		// Returns an empty message so setFieldValue has a target to populate field by field.
		return new Hde4EyesSubmitNewTaskToSupervisorMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmitNewTaskToSupervisorMessage obj) {
		// Always null: this message declares no lazily decoded fields.
		switch(fieldId) {
		}
		return null;
	}

}
