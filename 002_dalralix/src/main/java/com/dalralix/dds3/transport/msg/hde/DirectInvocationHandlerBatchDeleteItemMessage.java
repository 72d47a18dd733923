/*
 * Maps each field of a BatchDeleteItemMessage to a short numeric id. init registers a FieldInfo
 * per field with name, id and value type. getFieldValue and setFieldValue dispatch on those ids to
 * the message's getters and setters, and createNewInstance gives the blank object to fill. The
 * compressed and lazy-decoding hooks have no cases, so for any id their getters return null and
 * their setters do nothing.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBatchDeleteItemMessage extends DirectInvocationHandler<BatchDeleteItemMessage> {

	private static final long serialVersionUID = 221999998736092309L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		// Registered with primitive int.class, unlike the boxed types of the other fields, yet
		// setFieldValue receives it as an Object and casts it to Integer.
		fi = new FieldInfo<Integer>("instrument", (short)14774, int.class);
		addField(fi);
		fi = new FieldInfo<Long>("timeFrom", (short)-13045, Long.class);
		addField(fi);
		fi = new FieldInfo<Long>("timeTo", (short)-2975, Long.class);
		addField(fi);
		// From here to counter the names, ids and types match every handler in this package, so
		// these shared fields keep one id across message types.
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
	public Object getFieldValue(short fieldId, BatchDeleteItemMessage obj) {
		// Example: fieldId -2975 returns getTimeTo(); an id with no case falls through to null.
		switch(fieldId) {
		case (short)-31160: return obj.getUserId();
		case (short)-29489: return obj.getSynchRequestId();
		case (short)-28332: return obj.getTimestamp();
		case (short)-23568: return obj.getCounter();
		case (short)-23478: return obj.getSourceServiceType();
		case (short)-13045: return obj.getTimeFrom();
		case (short)-2975: return obj.getTimeTo();
		case (short)9208: return obj.getAccountLoginId();
		case (short)14774: return obj.getInstrument();
		case (short)15729: return obj.getSourceNode();
		case (short)17261: return obj.getRequestId();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, BatchDeleteItemMessage obj) {
		switch(fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, BatchDeleteItemMessage obj) {
		// Ids and casts must agree with init: (short)-2975 with 5L calls setTimeTo(5L), a String
		// there throws ClassCastException, and an id with no case is ignored without error.
		switch(fieldId) {
		case (short)-31160: obj.setUserId((String)value); break;
		case (short)-29489: obj.setSynchRequestId((Long)value); break;
		case (short)-28332: obj.setTimestamp((Long)value); break;
		case (short)-23568: obj.setCounter((Long)value); break;
		case (short)-23478: obj.setSourceServiceType((String)value); break;
		case (short)-13045: obj.setTimeFrom((Long)value); break;
		case (short)-2975: obj.setTimeTo((Long)value); break;
		case (short)9208: obj.setAccountLoginId((String)value); break;
		case (short)14774: obj.setInstrument((Integer)value); break;
		case (short)15729: obj.setSourceNode((String)value); break;
		case (short)17261: obj.setRequestId((String)value); break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, BatchDeleteItemMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public BatchDeleteItemMessage createNewInstance() {
		return new BatchDeleteItemMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, BatchDeleteItemMessage obj) {
		switch(fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, BatchDeleteItemMessage obj) {
		switch(fieldId) {
		}
		return null;
	}

}
