/*
 * Maps the twelve properties of LoadVersionsResponseMessage onto short field ids for the binary
 * protocol handler it extends. The payload is a single list registered as List.class, followed by
 * the same response fields as the by-id response, at the same ids. init, getFieldValue and
 * setFieldValue must agree on every id. createNewInstance supplies the empty target message. Both
 * compressed methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerLoadVersionsResponseMessage extends DirectInvocationHandler<LoadVersionsResponseMessage> {

	/**
	 * Java serialization version id for this handler class; changing it makes previously
	 * serialized handler instances unreadable.
	 */
	private static final long serialVersionUID = 222000001670218807L;

	@Override
	public void init() {
		// Only the raw List class is registered, so the element type of versions is not part of
		// this field's description.
		FieldInfo<?> fld0 = new FieldInfo<>(
				"versions",
				(short) -32768,
				List.class
		);
		addField(fld0);
		// The response fields start at -32767, one past the payload, and run to timestamp at
		// -32768 + 11 = -32757.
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
	 * Returns the property for a registered id; any other id returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, LoadVersionsResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			return msg.getVersions();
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
	public byte[] getCompressedFieldValue(short fieldId, LoadVersionsResponseMessage msg) {
		switch (fieldId) {
		}
		return null;
	}

	/**
	 * Casts val to the class registered for the id. A mismatch throws ClassCastException, null
	 * passes the cast, and an unknown id is ignored.
	 */
	@Override
	public void setFieldValue(short fieldId, Object val, LoadVersionsResponseMessage msg) {
		switch (fieldId) {
		case -32768:
			// The cast to the raw List checks only that val is a List, not the class of its
			// elements, so a wrong element type shows up only when an element is read.
			msg.setVersions((List) val);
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
	 * Empty switch: compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] val, LoadVersionsResponseMessage msg) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns a new message from the no-argument constructor, with no properties set.
	 */
	@Override
	public LoadVersionsResponseMessage createNewInstance() {
		return new LoadVersionsResponseMessage();
	}

}
