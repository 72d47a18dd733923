/*
 * Maps each field of a ModifyOpenResponseMessage to a short id and a value type, and gets or sets
 * it by direct accessor calls picked in a switch. init registers thirteen fields: ticket,
 * responseResult, message, notes, mode and the eight common routing fields. getFieldValue and
 * setFieldValue cover exactly those ids, and createNewInstance supplies the empty target for
 * setFieldValue. The compressed and lazy-decoding hooks match no id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerModifyOpenResponseMessage extends DirectInvocationHandler<ModifyOpenResponseMessage> {
	/**
	 * Fixed serialization version; changing it breaks deserialization of previously serialized
	 * handler instances.
	 */
	private static final long serialVersionUID = 221999998744965656L;

	@SuppressWarnings("rawtypes")
	public void init() {
		// Ids are shared with the request handlers where names match, so ticket stays 17184 and
		// notes stays -20818 in both directions of the exchange.
		FieldInfo fi = null;
		fi = new FieldInfo("ticket", (short)17184, Long.class);
		addField(fi);
		// responseResult has its own type, ResponseResult, and is cast to it on set.
		fi = new FieldInfo("responseResult", (short)14062, ResponseResult.class);
		addField(fi);
		fi = new FieldInfo("message", (short)18888, String.class);
		addField(fi);
		fi = new FieldInfo("notes", (short)-20818, String.class);
		addField(fi);
		fi = new FieldInfo("mode", (short)-13763, byte.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short)-31160, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short)17261, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short)-23568, Long.class);
		addField(fi);
	}

	/**
	 * A field added to init but not to this switch would read back as null.
	 */
	@Override
	public Object getFieldValue(short id, ModifyOpenResponseMessage message) {
		switch (id) {
			case (short)-31160: return message.getUserId();
			case (short)-29489: return message.getSynchRequestId();
			case (short)-28332: return message.getTimestamp();
			case (short)-23568: return message.getCounter();
			case (short)-23478: return message.getSourceServiceType();
			case (short)9208: return message.getAccountLoginId();
			case (short)15729: return message.getSourceNode();
			case (short)17261: return message.getRequestId();
			case (short)17184: return message.getTicket();
			case (short)14062: return message.getResponseResult();
			case (short)18888: return message.getMessage();
			case (short)-20818: return message.getNotes();
			case (short)-13763: return message.getMode();
			// Unregistered ids return null.
			default : return null;
		}
	}
	/**
	 * Nothing is compressed here; any id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, ModifyOpenResponseMessage message) {
		switch (id) {
			default : return null;
		}
	}

	/**
	 * Casts v to the registered type; for example, id 14062 needs a ResponseResult, and any other
	 * object type throws ClassCastException. Unknown ids change nothing.
	 */
	@Override
	public void setFieldValue(short id, Object v, ModifyOpenResponseMessage message) {
		switch (id) {
			case (short)-31160: message.setUserId((String)v); break;
			case (short)-29489: message.setSynchRequestId((Long)v); break;
			case (short)-28332: message.setTimestamp((Long)v); break;
			case (short)-23568: message.setCounter((Long)v); break;
			case (short)-23478: message.setSourceServiceType((String)v); break;
			case (short)9208: message.setAccountLoginId((String)v); break;
			case (short)15729: message.setSourceNode((String)v); break;
			case (short)17261: message.setRequestId((String)v); break;
			case (short)17184: message.setTicket((Long)v); break;
			case (short)14062: message.setResponseResult((ResponseResult)v); break;
			case (short)18888: message.setMessage((String)v); break;
			case (short)-20818: message.setNotes((String)v); break;
			case (short)-13763: message.setMode((Byte)v); break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored.
	 */
	@Override
	public void setCompressedFieldValue(short id, byte[] b, ModifyOpenResponseMessage message) {
		switch (id) {
		}
	}

	/**
	 * Fresh, empty message for decoding to populate.
	 */
	@Override
	public ModifyOpenResponseMessage createNewInstance() {
		return new ModifyOpenResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short n, byte[] value, ModifyOpenResponseMessage message) {
		switch (n) {
		}
	}

	/**
	 * No lazy fields, so any id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short n, ModifyOpenResponseMessage message) {
		switch (n) {
		}
		return null;
	}

}
