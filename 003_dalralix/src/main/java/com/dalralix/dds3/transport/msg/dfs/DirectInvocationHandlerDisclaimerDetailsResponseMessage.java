/*
 * Converts a DisclaimerDetailsResponseMessage to and from numbered fields. init registers one
 * FieldInfo per property, each with a name, a short id counting up from 0x8000, and a value class.
 * getFieldValue and setFieldValue map those same ids to the matching getter or setter.
 * createNewInstance supplies the empty message that writes go into. The ids in init and in both
 * switches must stay in step; an id present in only one place is read as null and dropped on
 * write.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerDisclaimerDetailsResponseMessage extends DirectInvocationHandler<DisclaimerDetailsResponseMessage> {


	/**
	 * Java serialization compares this identifier when reading a serialized handler back, so
	 * changing it breaks compatibility with earlier serialized forms.
	 */
	private static final long serialVersionUID = 221999998866251021L;

	/**
	 * Registers eight fields in id order, 0x8000 through 0x8007. Only the name, id and class are
	 * recorded here, while the switch methods below move the values.
	 */
	@Override
	public void init() {
	// Field for disclaimers.
	FieldInfo<?> field_disclaimers = new FieldInfo<Map>("disclaimers", (short) 0x8000, Map.class);
   	// The disclaimers field is declared with the raw Map class, so no key or value types are
   	// recorded for it.
   	addField(field_disclaimers);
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
	 * Returns the value of the property matching fieldId, or null for an id this message does not
	 * define. A null result cannot tell an unknown id apart from a property whose getter returns
	 * null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DisclaimerDetailsResponseMessage source) {
		switch (fieldId) {
			// Ids are compared as shorts, so 0x8000 matches -32768 and 0x8007 matches -32761.
			case (short) 0x8000:
				return source.getDisclaimers();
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
	 * The switch has no cases, so every id yields null and no field here has a compressed form.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DisclaimerDetailsResponseMessage source) {
		switch (fieldId) {
			}
		return null;
	}

	/**
	 * Writes value into the property named by fieldId. An unknown id falls through and changes
	 * nothing, and a value of the wrong runtime type throws ClassCastException at the cast.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DisclaimerDetailsResponseMessage destination) {
		switch (fieldId) {
			case (short) 0x8000:
				// A cast to raw Map checks only that the object is a Map, not the types of its
				// entries.
				destination.setDisclaimers((Map) value);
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

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DisclaimerDetailsResponseMessage destination) {
		switch (fieldId) {
			}
	}

	/**
	 * Returns a new, unpopulated message on every call, ready to be filled field by field through
	 * setFieldValue.
	 */
	@Override
	public DisclaimerDetailsResponseMessage createNewInstance() {
		return new DisclaimerDetailsResponseMessage();
	}
}
