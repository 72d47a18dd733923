/*
 * Maps the fields of a JStoreObjectExistenceCheckRequestMessage to short ids for a binary codec.
 * The object is identified by jstoreObjectId and jstoreObjectType, followed by wlEnvironmentKey
 * and clientVersion and then the ten common fields, fourteen in all. init declares each id and
 * type. getFieldValue and setFieldValue must carry matching cases, and createNewInstance gives the
 * decoder the target object. Compressed and lazy-decoding access cover no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckRequestMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckRequestMessage> {

	/**
	 * Serialization version; altering it makes stored serialized handlers unreadable.
	 */
	private static final long	serialVersionUID	= 221999999647523202L;

	@Override
	public void init() {
		// Negative ids are valid because each id is a signed 16-bit value. The (short) casts keep
		// init and the case labels using the same constant type.
		FieldInfo<?> fi = new FieldInfo("jstoreObjectId", (short) -5023, Long.class);
		addField(fi);
		// This is the only field here whose type is not a JDK class, so the codec must hand
		// setFieldValue a JStoreObjectType for id 29504.
		fi = new FieldInfo("jstoreObjectType", (short) 29504, JStoreObjectType.class);
		addField(fi);
		fi = new FieldInfo("wlEnvironmentKey", (short) -28222, String.class);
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
	public Object getFieldValue(short id, JStoreObjectExistenceCheckRequestMessage value) {
		// Returns the getter's value for a known id and null for any other.
		switch (id) {
		case (short) -5023:
			return value.getJstoreObjectId();
		case (short) 29504:
			return value.getJstoreObjectType();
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
	public void setFieldValue(short id, Object fValue, JStoreObjectExistenceCheckRequestMessage value) {
		// Casts follow the types declared in init. For example, a Long is required for
		// clientVersion (-2729), and any other type throws ClassCastException. Unknown ids leave
		// the message unchanged.
		switch (id) {
		case (short) -5023:
			value.setJstoreObjectId((Long) fValue);
			break;
		case (short) 29504:
			value.setJstoreObjectType((JStoreObjectType) fValue);
			break;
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
	public byte[] getCompressedFieldValue(short id, JStoreObjectExistenceCheckRequestMessage value) {
		// No compressed fields, so null is returned for every id.
		switch (id) {
		default:
			return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] fValue, JStoreObjectExistenceCheckRequestMessage value) {
		// Compressed input is discarded for any id.
		switch (id) {
		}
	}

	@Override
	public JStoreObjectExistenceCheckRequestMessage createNewInstance() {
		// New, unfilled message that the decoder populates through setFieldValue.
		return new JStoreObjectExistenceCheckRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] fValue, JStoreObjectExistenceCheckRequestMessage value) {
		// No lazily decoded fields; input is ignored.
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, JStoreObjectExistenceCheckRequestMessage value) {
		switch (id) {
		default:
			return null;
		}
	}

}
