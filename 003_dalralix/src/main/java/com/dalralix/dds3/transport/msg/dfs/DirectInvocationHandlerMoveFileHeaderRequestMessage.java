/*
 * Maps the fifteen properties of MoveFileHeaderRequestMessage onto short field ids for the binary
 * protocol handler it extends. The payload is an array of file header ids plus a source and a
 * target folder id, followed by the same request context fields as the load-versions request, each
 * shifted two ids higher. init declares the ids and classes, and getFieldValue and setFieldValue
 * read and write those properties by the same ids. createNewInstance gives setFieldValue an empty
 * message to fill. No property uses the compressed methods.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoveFileHeaderRequestMessage extends DirectInvocationHandler<MoveFileHeaderRequestMessage> {

	/**
	 * Java serialization version id for this handler class; changing it makes previously
	 * serialized handler instances unreadable.
	 */
	private static final long serialVersionUID = 222000000960434592L;

	@Override
	public void init() {
		// The class is the primitive array long[], so the value for this id must be a long[]; a
		// Long[] or a List of Long does not match.
		FieldInfo<?> fld0 = new FieldInfo<>(
				"fileHeaderIds",
				(short) -32768,
				long[].class
		);
		addField(fld0);
		// Source and target folders are separate Long fields at consecutive ids -32767 and -32766,
		// so swapping the two ids would swap the folders.
		FieldInfo<?> fld1 = new FieldInfo<>(
				"sourceFolderId",
				(short) -32767,
				Long.class
		);
		addField(fld1);
		FieldInfo<?> fld2 = new FieldInfo<>(
				"targetFolderId",
				(short) -32766,
				Long.class
		);
		addField(fld2);
		// Context fields follow the payload, ending with timestamp at -32768 + 14 = -32754.
		FieldInfo<?> fld3 = new FieldInfo<>(
				"schemaName",
				(short) -32765,
				String.class
		);
		addField(fld3);
		FieldInfo<?> fld4 = new FieldInfo<>(
				"wlEnvironmentKey",
				(short) -32764,
				String.class
		);
		addField(fld4);
		FieldInfo<?> fld5 = new FieldInfo<>(
				"clientVersion",
				(short) -32763,
				Long.class
		);
		addField(fld5);
		FieldInfo<?> fld6 = new FieldInfo<>(
				"userName",
				(short) -32762,
				String.class
		);
		addField(fld6);
		FieldInfo<?> fld7 = new FieldInfo<>(
				"sessionId",
				(short) -32761,
				String.class
		);
		addField(fld7);
		FieldInfo<?> fld8 = new FieldInfo<>(
				"synchRequestId",
				(short) -32760,
				Long.class
		);
		addField(fld8);
		FieldInfo<?> fld9 = new FieldInfo<>(
				"userId",
				(short) -32759,
				String.class
		);
		addField(fld9);
		FieldInfo<?> fld10 = new FieldInfo<>(
				"requestId",
				(short) -32758,
				String.class
		);
		addField(fld10);
		FieldInfo<?> fld11 = new FieldInfo<>(
				"accountLoginId",
				(short) -32757,
				String.class
		);
		addField(fld11);
		FieldInfo<?> fld12 = new FieldInfo<>(
				"sourceNode",
				(short) -32756,
				String.class
		);
		addField(fld12);
		FieldInfo<?> fld13 = new FieldInfo<>(
				"sourceServiceType",
				(short) -32755,
				String.class
		);
		addField(fld13);
		FieldInfo<?> fld14 = new FieldInfo<>(
				"timestamp",
				(short) -32754,
				Long.class
		);
		addField(fld14);
	}

	/**
	 * Returns the property for a registered id; an id outside -32768 to -32754 returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, MoveFileHeaderRequestMessage msg) {
		switch (fieldId) {
		case -32768:
			return msg.getFileHeaderIds();
		case -32767:
			return msg.getSourceFolderId();
		case -32766:
			return msg.getTargetFolderId();
		case -32765:
			return msg.getSchemaName();
		case -32764:
			return msg.getWlEnvironmentKey();
		case -32763:
			return msg.getClientVersion();
		case -32762:
			return msg.getUserName();
		case -32761:
			return msg.getSessionId();
		case -32760:
			return msg.getSynchRequestId();
		case -32759:
			return msg.getUserId();
		case -32758:
			return msg.getRequestId();
		case -32757:
			return msg.getAccountLoginId();
		case -32756:
			return msg.getSourceNode();
		case -32755:
			return msg.getSourceServiceType();
		case -32754:
			return msg.getTimestamp();
		}
		return null;
	}

	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, MoveFileHeaderRequestMessage msg) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Casts val to the class registered in init for the id. A mismatch throws ClassCastException,
	 * null passes the cast, and an unregistered id leaves the message unchanged.
	 */
	@Override
	public void setFieldValue(short fieldId, Object val, MoveFileHeaderRequestMessage msg) {
		switch (fieldId) {
		case -32768:
			// Stores whatever long[] arrives; this method neither sorts it nor removes duplicates.
			msg.setFileHeaderIds((long[]) val);
			break;
		case -32767:
			msg.setSourceFolderId((Long) val);
			break;
		case -32766:
			msg.setTargetFolderId((Long) val);
			break;
		case -32765:
			msg.setSchemaName((String) val);
			break;
		case -32764:
			msg.setWlEnvironmentKey((String) val);
			break;
		case -32763:
			msg.setClientVersion((Long) val);
			break;
		case -32762:
			msg.setUserName((String) val);
			break;
		case -32761:
			msg.setSessionId((String) val);
			break;
		case -32760:
			msg.setSynchRequestId((Long) val);
			break;
		case -32759:
			msg.setUserId((String) val);
			break;
		case -32758:
			msg.setRequestId((String) val);
			break;
		case -32757:
			msg.setAccountLoginId((String) val);
			break;
		case -32756:
			msg.setSourceNode((String) val);
			break;
		case -32755:
			msg.setSourceServiceType((String) val);
			break;
		case -32754:
			msg.setTimestamp((Long) val);
			break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] val, MoveFileHeaderRequestMessage msg) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new message from the no-argument constructor, with no properties set.
	 */
	@Override
	public MoveFileHeaderRequestMessage createNewInstance() {
		return new MoveFileHeaderRequestMessage();
	}

}
