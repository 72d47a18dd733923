/*
 * Maps each field of a Hde4EyesSubmittedTaskApprovedMessage to a short numeric id. init registers
 * thirteen fields by name, id and type, and getFieldValue and setFieldValue route those same ids
 * to the message's getters and setters. createNewInstance supplies the empty target. Its
 * compressed and lazy-decoding hooks have no cases, so they yield null or leave the message
 * untouched.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerHde4EyesSubmittedTaskApprovedMessage extends DirectInvocationHandler<Hde4EyesSubmittedTaskApprovedMessage> {

	private static final long serialVersionUID = 222000001658772355L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		fi = new FieldInfo<Long>("taskId", (short)19410, Long.class);
		addField(fi);
		// Same nested type and id 8373 as in the submit and execution-finished handlers, so the
		// field keeps one id across these messages.
		fi = new FieldInfo<HdeTaskDetailsMessage>("taskDetailsMessage", (short)8373, HdeTaskDetailsMessage.class);
		addField(fi);
		fi = new FieldInfo<String>("owner", (short)-8728, String.class);
		addField(fi);
		fi = new FieldInfo<String>("supervisor", (short)10455, String.class);
		addField(fi);
		// Compared with the submit-new-task handler, approvedDate (18013) takes the place of
		// submitDate, and name and description are absent, so their ids -24304 and 30606 read as
		// null here.
		fi = new FieldInfo<Long>("approvedDate", (short)18013, Long.class);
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
		fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
		addField(fi);
	}

	@Override
	public Object getFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage obj) {
		// Example: fieldId 18013 returns getApprovedDate(), and 10455 returns getSupervisor(); any
		// id without a case returns null.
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
		case (short)15729: return obj.getSourceNode();
		case (short)17261: return obj.getRequestId();
		case (short)18013: return obj.getApprovedDate();
		case (short)19410: return obj.getTaskId();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage obj) {
		// No compressed fields: null for any id.
		switch(fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, Hde4EyesSubmittedTaskApprovedMessage obj) {
		// The cast per case follows init. Passing an Integer for approvedDate (18013) throws
		// ClassCastException because the case casts to Long. Unknown ids are ignored.
		switch(fieldId) {
		case (short)-31160: obj.setUserId((String)value); break;
		case (short)-29489: obj.setSynchRequestId((Long)value); break;
		case (short)-28332: obj.setTimestamp((Long)value); break;
		case (short)-23568: obj.setCounter((Long)value); break;
		case (short)-23478: obj.setSourceServiceType((String)value); break;
		case (short)-8728: obj.setOwner((String)value); break;
		case (short)8373: obj.setTaskDetailsMessage((HdeTaskDetailsMessage)value); break;
		case (short)9208: obj.setAccountLoginId((String)value); break;
		case (short)10455: obj.setSupervisor((String)value); break;
		case (short)15729: obj.setSourceNode((String)value); break;
		case (short)17261: obj.setRequestId((String)value); break;
		case (short)18013: obj.setApprovedDate((Long)value); break;
		case (short)19410: obj.setTaskId((Long)value); break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskApprovedMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public Hde4EyesSubmittedTaskApprovedMessage createNewInstance() {
		// Fresh, unfilled message for setFieldValue to populate.
		return new Hde4EyesSubmittedTaskApprovedMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, Hde4EyesSubmittedTaskApprovedMessage obj) {
		// Empty switch: lazily decoded bytes are discarded for every id.
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, Hde4EyesSubmittedTaskApprovedMessage obj) {
		switch(fieldId) {
		}
		return null;
	}

}
