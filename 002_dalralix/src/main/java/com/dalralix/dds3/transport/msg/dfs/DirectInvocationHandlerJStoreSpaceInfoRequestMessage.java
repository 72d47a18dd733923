/*
 * Maps the fields of a JStoreSpaceInfoRequestMessage to short ids for a binary codec. The only
 * specific fields are wlEnvironmentKey and clientVersion, followed by the ten common fields,
 * twelve in all. init registers the ids and types, and getFieldValue and setFieldValue must
 * dispatch on exactly the same ids. createNewInstance yields the message a decoder fills, and
 * compressed and lazy-decoding access handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoRequestMessage extends DirectInvocationHandler<JStoreSpaceInfoRequestMessage> {

	/**
	 * Serialization version; changing it breaks reading of existing serialized handlers.
	 */
	private static final long	serialVersionUID	= 222000002018408679L;

	@Override
	public void init() {
		// Both fields reuse the ids of the same-named fields in the object existence check request
		// handler: -28222 and -2729.
		FieldInfo<?> fi = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
		addField(fi);
		fi = new FieldInfo("clientVersion", (short) -2729, Long.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) 14530, String.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) 28132, String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -31160, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fi);
	}

	@Override
	public Object getFieldValue(short id, JStoreSpaceInfoRequestMessage value) {
		// Returns the getter result for a registered id and null for anything else.
		switch (id) {
		case (short) -28222:
			return value.getWlEnvironmentKey();
		case (short) -2729:
			return value.getClientVersion();
		case (short) 14530:
			return value.getUserName();
		case (short) 28132:
			return value.getSessionId();
		case (short) -29489:
			return value.getSynchRequestId();
		case (short) -31160:
			return value.getUserId();
		case (short) 17261:
			return value.getRequestId();
		case (short) 9208:
			return value.getAccountLoginId();
		case (short) 15729:
			return value.getSourceNode();
		case (short) -23478:
			return value.getSourceServiceType();
		case (short) -28332:
			return value.getTimestamp();
		case (short) -23568:
			return value.getCounter();
		default:
			return null;
		}
	}

	@Override
	public void setFieldValue(short id, Object fValue, JStoreSpaceInfoRequestMessage value) {
		// Each value is cast to the type registered for its id, so a mismatched type throws
		// ClassCastException. An unregistered id is silently skipped.
		switch (id) {
		case (short) -28222:
			value.setWlEnvironmentKey((String) fValue);
			break;
		case (short) -2729:
			value.setClientVersion((Long) fValue);
			break;
		case (short) 14530:
			value.setUserName((String) fValue);
			break;
		case (short) 28132:
			value.setSessionId((String) fValue);
			break;
		case (short) -29489:
			value.setSynchRequestId((Long) fValue);
			break;
		case (short) -31160:
			value.setUserId((String) fValue);
			break;
		case (short) 17261:
			value.setRequestId((String) fValue);
			break;
		case (short) 9208:
			value.setAccountLoginId((String) fValue);
			break;
		case (short) 15729:
			value.setSourceNode((String) fValue);
			break;
		case (short) -23478:
			value.setSourceServiceType((String) fValue);
			break;
		case (short) -28332:
			value.setTimestamp((Long) fValue);
			break;
		case (short) -23568:
			value.setCounter((Long) fValue);
			break;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short id, JStoreSpaceInfoRequestMessage value) {
		// No compressed fields, so every id returns null.
		switch (id) {
		default:
			return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] fValue, JStoreSpaceInfoRequestMessage value) {
		// Compressed input is ignored for any id.
		switch (id) {
		}
	}

	@Override
	public JStoreSpaceInfoRequestMessage createNewInstance() {
		// Fresh message for decoding, filled through setFieldValue.
		return new JStoreSpaceInfoRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] fValue, JStoreSpaceInfoRequestMessage value) {
		// No lazily decoded fields, so the bytes are never applied.
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, JStoreSpaceInfoRequestMessage value) {
		// Always null, since no field uses lazy decoding.
		switch (id) {
		default:
			return null;
		}
	}

}
