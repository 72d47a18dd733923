/*
 * Converts a DisclaimerUpdatedMessage to and from numbered fields. It uses the same eight-id
 * layout as the disclaimer details handler, except that id 0x8000 carries a Set of actual
 * disclaimers instead of a Map. init declares each field's name, id and class. The two switch
 * methods translate an id into a getter or setter call, and createNewInstance gives setFieldValue
 * an empty target. Registration and both switches must list the same ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerUpdatedMessage extends DirectInvocationHandler<DisclaimerUpdatedMessage> {


	/**
	 * Serialization identity for this handler; changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 222000000066712309L;

	/**
	 * Eight registrations, ids 0x8000 to 0x8007, in the same order the switches use.
	 */
	@Override
	public void init() {
	// Field for actualDisclaimers.
	FieldInfo<?> field_actualDisclaimers = new FieldInfo<Set>("actualDisclaimers", (short) 0x8000, Set.class);
   	// actualDisclaimers is registered with the raw Set class, so the element type is not recorded.
   	addField(field_actualDisclaimers);
	// Field for synchRequestId.
	FieldInfo<?> field_synchRequestId = new FieldInfo<Long>("synchRequestId", (short) 0x8001, Long.class);
   	addField(field_synchRequestId);
	// Field for userId.
	FieldInfo<?> field_userId = new FieldInfo<String>("userId", (short) 0x8002, String.class);
   	addField(field_userId);
	// Field for requestId.
	FieldInfo<?> field_requestId = new FieldInfo<String>("requestId", (short) 0x8003, String.class);
   	addField(field_requestId);
	// Field for accountLoginId.
	FieldInfo<?> field_accountLoginId = new FieldInfo<String>("accountLoginId", (short) 0x8004, String.class);
   	addField(field_accountLoginId);
	// Field for sourceNode.
	FieldInfo<?> field_sourceNode = new FieldInfo<String>("sourceNode", (short) 0x8005, String.class);
   	addField(field_sourceNode);
	// Field for sourceServiceType.
	FieldInfo<?> field_sourceServiceType = new FieldInfo<String>("sourceServiceType", (short) 0x8006, String.class);
   	addField(field_sourceServiceType);
	// Field for timestamp.
	FieldInfo<?> field_timestamp = new FieldInfo<Long>("timestamp", (short) 0x8007, Long.class);
   	addField(field_timestamp);
	}

	/**
	 * Each case returns directly, so no breaks are needed. Any id outside 0x8000 to 0x8007 reaches
	 * the final null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DisclaimerUpdatedMessage source) {
		switch (fieldId) {
			case (short) 0x8000:
				return source.getActualDisclaimers();
			case (short) 0x8001:
				return source.getSynchRequestId();
			case (short) 0x8002:
				return source.getUserId();
			case (short) 0x8003:
				return source.getRequestId();
			case (short) 0x8004:
				return source.getAccountLoginId();
			case (short) 0x8005:
				return source.getSourceNode();
			case (short) 0x8006:
				return source.getSourceServiceType();
			case (short) 0x8007:
				return source.getTimestamp();
		}
		return null;
	}

	/**
	 * There are no compressed fields, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DisclaimerUpdatedMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * An unrecognised id is ignored silently. A mismatched value type fails with
	 * ClassCastException before the setter runs.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DisclaimerUpdatedMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				// The raw Set cast verifies only the collection type, not its elements.
				destination.setActualDisclaimers((Set) value);
				break;
			case (short) 0x8001:
				destination.setSynchRequestId((Long) value);
				break;
			case (short) 0x8002:
				destination.setUserId((String) value);
				break;
			case (short) 0x8003:
				destination.setRequestId((String) value);
				break;
			case (short) 0x8004:
				destination.setAccountLoginId((String) value);
				break;
			case (short) 0x8005:
				destination.setSourceNode((String) value);
				break;
			case (short) 0x8006:
				destination.setSourceServiceType((String) value);
				break;
			case (short) 0x8007:
				destination.setTimestamp((Long) value);
				break;
			}
	}

	/**
	 * There are no cases, so the compressed value is discarded for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DisclaimerUpdatedMessage destination) {
		switch (fieldId) {
			}
	}

	/**
	 * A fresh empty message each time, with no fields set.
	 */
	@Override
	public DisclaimerUpdatedMessage createNewInstance() {
		return new DisclaimerUpdatedMessage();
	}
}
