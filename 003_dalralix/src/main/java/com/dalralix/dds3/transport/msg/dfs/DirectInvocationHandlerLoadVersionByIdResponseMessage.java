/*
 * Maps the twelve properties of LoadVersionByIdResponseMessage onto short field ids for the binary
 * protocol handler it extends. init registers a name, id and value class for each property through
 * addField. getFieldValue and setFieldValue turn the same ids into getter and setter calls, so an
 * id added or changed in one place must be changed in all three. createNewInstance returns an
 * empty message for setFieldValue to fill. Neither compressed method has a case, so no property
 * uses the compressed path.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionByIdResponseMessage extends DirectInvocationHandler<LoadVersionByIdResponseMessage> {

	/**
	 * Java serialization version id for this handler class; changing it makes previously
	 * serialized handler instances unreadable.
	 */
	private static final long serialVersionUID = 221999998862230288L;

	@Override
	public void init() {
		// Ids start at -32768, the smallest short, and rise by one in registration order, so
		// timestamp, the twelfth field, gets -32768 + 11 = -32757.
		FieldInfo<?> fld0 = new FieldInfo<>(
				"version",
				(short) -32768,
				StorageFileVersion.class
		);
		addField(fld0);
		FieldInfo<?> fld1 = new FieldInfo<>(
				"responseResult",
				(short) -32767,
				String.class
		);
		addField(fld1);
		FieldInfo<?> fld2 = new FieldInfo<>(
				"serverVersion",
				(short) -32766,
				Long.class
		);
		addField(fld2);
		FieldInfo<?> fld3 = new FieldInfo<>(
				"userName",
				(short) -32765,
				String.class
		);
		addField(fld3);
		FieldInfo<?> fld4 = new FieldInfo<>(
				"sessionId",
				(short) -32764,
				String.class
		);
		addField(fld4);
		FieldInfo<?> fld5 = new FieldInfo<>(
				"synchRequestId",
				(short) -32763,
				Long.class
		);
		addField(fld5);
		FieldInfo<?> fld6 = new FieldInfo<>(
				"userId",
				(short) -32762,
				String.class
		);
		addField(fld6);
		FieldInfo<?> fld7 = new FieldInfo<>(
				"requestId",
				(short) -32761,
				String.class
		);
		addField(fld7);
		FieldInfo<?> fld8 = new FieldInfo<>(
				"accountLoginId",
				(short) -32760,
				String.class
		);
		addField(fld8);
		FieldInfo<?> fld9 = new FieldInfo<>(
				"sourceNode",
				(short) -32759,
				String.class
		);
		addField(fld9);
		FieldInfo<?> fld10 = new FieldInfo<>(
				"sourceServiceType",
				(short) -32758,
				String.class
		);
		addField(fld10);
		FieldInfo<?> fld11 = new FieldInfo<>(
				"timestamp",
				(short) -32757,
				Long.class
		);
		addField(fld11);
	}

	/**
	 * Dispatches on the id registered in init. An id with no case falls through to null, which is
	 * also what a property holding null returns, so callers cannot tell the two apart from the
	 * result.
	 */
	@Override
	public Object getFieldValue(short fieldId, LoadVersionByIdResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			return msg.getVersion();
		case -32767:
			return msg.getResponseResult();
		case -32766:
			return msg.getServerVersion();
		case -32765:
			return msg.getUserName();
		case -32764:
			return msg.getSessionId();
		case -32763:
			return msg.getSynchRequestId();
		case -32762:
			return msg.getUserId();
		case -32761:
			return msg.getRequestId();
		case -32760:
			return msg.getAccountLoginId();
		case -32759:
			return msg.getSourceNode();
		case -32758:
			return msg.getSourceServiceType();
		case -32757:
			return msg.getTimestamp();
		}
		return null;
	}

	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, LoadVersionByIdResponseMessage msg) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Casts val to the class registered for the id before calling the setter. A value of any other
	 * class throws ClassCastException, null passes the cast unchanged, and an unknown id leaves
	 * the message untouched.
	 */
	@Override
	public void setFieldValue(short fieldId, Object val, LoadVersionByIdResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			// The cast names the fully qualified class, which is the same StorageFileVersion
			// registered for this id in init.
			msg.setVersion((com.dalralix.dds3.transport.msg.dfs.StorageFileVersion) val);
			break;
		case -32767:
			msg.setResponseResult((String) val);
			break;
		case -32766:
			msg.setServerVersion((Long) val);
			break;
		case -32765:
			msg.setUserName((String) val);
			break;
		case -32764:
			msg.setSessionId((String) val);
			break;
		case -32763:
			msg.setSynchRequestId((Long) val);
			break;
		case -32762:
			msg.setUserId((String) val);
			break;
		case -32761:
			msg.setRequestId((String) val);
			break;
		case -32760:
			msg.setAccountLoginId((String) val);
			break;
		case -32759:
			msg.setSourceNode((String) val);
			break;
		case -32758:
			msg.setSourceServiceType((String) val);
			break;
		case -32757:
			msg.setTimestamp((Long) val);
			break;
		}
	}

	/**
	 * Empty switch: the bytes are dropped for every id and the message is not changed.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] val, LoadVersionByIdResponseMessage msg) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new message from the no-argument constructor, with no properties set.
	 */
	@Override
	public LoadVersionByIdResponseMessage createNewInstance() {
		return new LoadVersionByIdResponseMessage();
	}

}
