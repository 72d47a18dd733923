/*
 * Gives field-by-id access to a CFDAdjustmentMessage. init lists nine fields with their ids and
 * types, and createNewInstance yields an empty message. getFieldValue and setFieldValue switch on
 * the id to call the matching accessor. Unlike the split handlers, it has no sessionId entry. Its
 * payload, adjustmentDetails, is registered as a plain byte array, while the remaining entries are
 * the shared header fields with the same ids used by the other handlers.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCFDAdjustmentMessage extends DirectInvocationHandler<CFDAdjustmentMessage> {

	private static final long serialVersionUID = 221999999513737360L;

	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// adjustmentDetails is typed byte[], so its content is opaque at this level; this handler
		// itself neither copies nor inspects the array.
		fi = new FieldInfo<byte[]>("adjustmentDetails", (short) -29683, byte[].class);
		addField(fi);
		fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		fi = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(fi);
		fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(fi);
		fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(fi);
		fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fi);
	}

	@Override
	public CFDAdjustmentMessage createNewInstance() {
		return new CFDAdjustmentMessage();
	}

	@Override
	public Object getFieldValue(short fieldId, CFDAdjustmentMessage obj) {
		// Returns whatever the getter gives, including the array reference for adjustmentDetails;
		// an unlisted id, such as sessionId's 28132, yields null.
		switch (fieldId) {
			case (short) -29683:
				return obj.getAdjustmentDetails();
			case (short) -29489:
				return obj.getSynchRequestId();
			case (short) -31160:
				return obj.getUserId();
			case (short) 17261:
				return obj.getRequestId();
			case (short) 9208:
				return obj.getAccountLoginId();
			case (short) 15729:
				return obj.getSourceNode();
			case (short) -23478:
				return obj.getSourceServiceType();
			case (short) -28332:
				return obj.getTimestamp();
			case (short) -23568:
				return obj.getCounter();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, CFDAdjustmentMessage obj) {
		// No cases: null for every id, even for the byte-array field.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, CFDAdjustmentMessage obj) {
		// The byte[] cast accepts only a byte array or null; any other type throws
		// ClassCastException. Ids outside the nine registered ones are ignored.
		switch (fieldId) {
			case (short) -29683:
				obj.setAdjustmentDetails((byte[]) value);
			break;
			case (short) -29489:
				obj.setSynchRequestId((Long) value);
			break;
			case (short) -31160:
				obj.setUserId((String) value);
			break;
			case (short) 17261:
				obj.setRequestId((String) value);
			break;
			case (short) 9208:
				obj.setAccountLoginId((String) value);
			break;
			case (short) 15729:
				obj.setSourceNode((String) value);
			break;
			case (short) -23478:
				obj.setSourceServiceType((String) value);
			break;
			case (short) -28332:
				obj.setTimestamp((Long) value);
			break;
			case (short) -23568:
				obj.setCounter((Long) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, CFDAdjustmentMessage obj) {
		// Compressed bytes are discarded for every id.
		switch (fieldId) {
		}
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, CFDAdjustmentMessage obj) {
		// Ignored for every id; nothing is stored for lazy decoding.
		switch (fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, CFDAdjustmentMessage obj) {
		// Null for every id.
		switch (fieldId) {
		}
		return null;
	}
}
