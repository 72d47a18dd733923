/*
 * Maps the thirteen properties of LoadVersionsRequestMessage onto short field ids for the binary
 * protocol handler it extends. init registers a name, id and value class for each property.
 * getFieldValue reads and setFieldValue writes a message by the same ids. Ids belong to this
 * message only: userName is -32764 here but -32765 in the version response handlers, so one
 * message's ids cannot be read with another message's handler. createNewInstance returns the empty
 * message that the setters fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionsRequestMessage extends DirectInvocationHandler<LoadVersionsRequestMessage> {

	/**
	 * Java serialization version id for this handler class; changing it makes previously
	 * serialized handler instances unreadable.
	 */
	private static final long serialVersionUID = 221999998410006695L;

	@Override
	public void init() {
		// Ids rise by one from -32768 in registration order, so the thirteenth field, timestamp,
		// ends at -32768 + 12 = -32756.
		FieldInfo<?> fld0 = new FieldInfo<>(
				"fileHeaderId",
				(short) -32768,
				Long.class
		);
		addField(fld0);
		// Each case label in the getter and setter switches must repeat the id used here, or that
		// property is not copied in that direction.
		FieldInfo<?> fld1 = new FieldInfo<>(
				"schemaName",
				(short) -32767,
				String.class
		);
		addField(fld1);
		FieldInfo<?> fld2 = new FieldInfo<>(
				"wlEnvironmentKey",
				(short) -32766,
				String.class
		);
		addField(fld2);
		FieldInfo<?> fld3 = new FieldInfo<>(
				"clientVersion",
				(short) -32765,
				Long.class
		);
		addField(fld3);
		FieldInfo<?> fld4 = new FieldInfo<>(
				"userName",
				(short) -32764,
				String.class
		);
		addField(fld4);
		FieldInfo<?> fld5 = new FieldInfo<>(
				"sessionId",
				(short) -32763,
				String.class
		);
		addField(fld5);
		FieldInfo<?> fld6 = new FieldInfo<>(
				"synchRequestId",
				(short) -32762,
				Long.class
		);
		addField(fld6);
		FieldInfo<?> fld7 = new FieldInfo<>(
				"userId",
				(short) -32761,
				String.class
		);
		addField(fld7);
		FieldInfo<?> fld8 = new FieldInfo<>(
				"requestId",
				(short) -32760,
				String.class
		);
		addField(fld8);
		FieldInfo<?> fld9 = new FieldInfo<>(
				"accountLoginId",
				(short) -32759,
				String.class
		);
		addField(fld9);
		FieldInfo<?> fld10 = new FieldInfo<>(
				"sourceNode",
				(short) -32758,
				String.class
		);
		addField(fld10);
		FieldInfo<?> fld11 = new FieldInfo<>(
				"sourceServiceType",
				(short) -32757,
				String.class
		);
		addField(fld11);
		FieldInfo<?> fld12 = new FieldInfo<>(
				"timestamp",
				(short) -32756,
				Long.class
		);
		addField(fld12);
	}

	/**
	 * Returns the property for a registered id; an id outside -32768 to -32756 returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, LoadVersionsRequestMessage msg) {
		switch (fieldId) {
		case -32768:
			return msg.getFileHeaderId();
		case -32767:
			return msg.getSchemaName();
		case -32766:
			return msg.getWlEnvironmentKey();
		case -32765:
			return msg.getClientVersion();
		case -32764:
			return msg.getUserName();
		case -32763:
			return msg.getSessionId();
		case -32762:
			return msg.getSynchRequestId();
		case -32761:
			return msg.getUserId();
		case -32760:
			return msg.getRequestId();
		case -32759:
			return msg.getAccountLoginId();
		case -32758:
			return msg.getSourceNode();
		case -32757:
			return msg.getSourceServiceType();
		case -32756:
			return msg.getTimestamp();
		}
		return null;
	}

	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, LoadVersionsRequestMessage msg) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Casts val to Long or String to match the class given to FieldInfo in init. A mismatched
	 * class throws ClassCastException, null passes through to the setter, and an unregistered id
	 * changes nothing.
	 */
	@Override
	public void setFieldValue(short fieldId, Object val, LoadVersionsRequestMessage msg) {
		switch (fieldId) {
		case -32768:
			msg.setFileHeaderId((Long) val);
			break;
		case -32767:
			msg.setSchemaName((String) val);
			break;
		case -32766:
			msg.setWlEnvironmentKey((String) val);
			break;
		case -32765:
			msg.setClientVersion((Long) val);
			break;
		case -32764:
			msg.setUserName((String) val);
			break;
		case -32763:
			msg.setSessionId((String) val);
			break;
		case -32762:
			msg.setSynchRequestId((Long) val);
			break;
		case -32761:
			msg.setUserId((String) val);
			break;
		case -32760:
			msg.setRequestId((String) val);
			break;
		case -32759:
			msg.setAccountLoginId((String) val);
			break;
		case -32758:
			msg.setSourceNode((String) val);
			break;
		case -32757:
			msg.setSourceServiceType((String) val);
			break;
		case -32756:
			msg.setTimestamp((Long) val);
			break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] val, LoadVersionsRequestMessage msg) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new message from the no-argument constructor, with no properties set.
	 */
	@Override
	public LoadVersionsRequestMessage createNewInstance() {
		return new LoadVersionsRequestMessage();
	}

}
