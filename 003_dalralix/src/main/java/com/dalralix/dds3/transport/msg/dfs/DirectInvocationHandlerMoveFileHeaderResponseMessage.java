/*
 * Maps the eleven properties of MoveFileHeaderResponseMessage onto short field ids for the binary
 * protocol handler it extends. With no payload field, responseResult takes the first id, -32768,
 * so every response field sits one id lower than in the load-versions responses. init,
 * getFieldValue and setFieldValue must keep the same id for each property. createNewInstance
 * returns an empty message, and the compressed methods handle no ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoveFileHeaderResponseMessage extends DirectInvocationHandler<MoveFileHeaderResponseMessage> {

	/**
	 * Java serialization version id for this handler class; changing it makes previously
	 * serialized handler instances unreadable.
	 */
	private static final long serialVersionUID = 221999999129104990L;

	@Override
	public void init() {
		// Ids rise by one from -32768, so the eleventh field, timestamp, gets -32768 + 10 =
		// -32758.
		FieldInfo<?> fld0 = new FieldInfo<>(
				"responseResult",
				(short) -32768,
				String.class
		);
		addField(fld0);
		FieldInfo<?> fld1 = new FieldInfo<>(
				"serverVersion",
				(short) -32767,
				Long.class
		);
		addField(fld1);
		FieldInfo<?> fld2 = new FieldInfo<>(
				"userName",
				(short) -32766,
				String.class
		);
		addField(fld2);
		FieldInfo<?> fld3 = new FieldInfo<>(
				"sessionId",
				(short) -32765,
				String.class
		);
		addField(fld3);
		FieldInfo<?> fld4 = new FieldInfo<>(
				"synchRequestId",
				(short) -32764,
				Long.class
		);
		addField(fld4);
		FieldInfo<?> fld5 = new FieldInfo<>(
				"userId",
				(short) -32763,
				String.class
		);
		addField(fld5);
		FieldInfo<?> fld6 = new FieldInfo<>(
				"requestId",
				(short) -32762,
				String.class
		);
		addField(fld6);
		FieldInfo<?> fld7 = new FieldInfo<>(
				"accountLoginId",
				(short) -32761,
				String.class
		);
		addField(fld7);
		FieldInfo<?> fld8 = new FieldInfo<>(
				"sourceNode",
				(short) -32760,
				String.class
		);
		addField(fld8);
		FieldInfo<?> fld9 = new FieldInfo<>(
				"sourceServiceType",
				(short) -32759,
				String.class
		);
		addField(fld9);
		FieldInfo<?> fld10 = new FieldInfo<>(
				"timestamp",
				(short) -32758,
				Long.class
		);
		addField(fld10);
	}

	/**
	 * Returns the property for a registered id; any other id returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, MoveFileHeaderResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			return msg.getResponseResult();
		case -32767:
			return msg.getServerVersion();
		case -32766:
			return msg.getUserName();
		case -32765:
			return msg.getSessionId();
		case -32764:
			return msg.getSynchRequestId();
		case -32763:
			return msg.getUserId();
		case -32762:
			return msg.getRequestId();
		case -32761:
			return msg.getAccountLoginId();
		case -32760:
			return msg.getSourceNode();
		case -32759:
			return msg.getSourceServiceType();
		case -32758:
			return msg.getTimestamp();
		}
		return null;
	}

	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, MoveFileHeaderResponseMessage msg) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Casts val to String or Long to match init. A mismatch throws ClassCastException, null passes
	 * through, and an unknown id is ignored.
	 */
	@Override
	public void setFieldValue(short fieldId, Object val, MoveFileHeaderResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			msg.setResponseResult((String) val);
			break;
		case -32767:
			msg.setServerVersion((Long) val);
			break;
		case -32766:
			msg.setUserName((String) val);
			break;
		case -32765:
			msg.setSessionId((String) val);
			break;
		case -32764:
			msg.setSynchRequestId((Long) val);
			break;
		case -32763:
			msg.setUserId((String) val);
			break;
		case -32762:
			msg.setRequestId((String) val);
			break;
		case -32761:
			msg.setAccountLoginId((String) val);
			break;
		case -32760:
			msg.setSourceNode((String) val);
			break;
		case -32759:
			msg.setSourceServiceType((String) val);
			break;
		case -32758:
			msg.setTimestamp((Long) val);
			break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] val, MoveFileHeaderResponseMessage msg) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new message from the no-argument constructor, with no properties set.
	 */
	@Override
	public MoveFileHeaderResponseMessage createNewInstance() {
		return new MoveFileHeaderResponseMessage();
	}

}
