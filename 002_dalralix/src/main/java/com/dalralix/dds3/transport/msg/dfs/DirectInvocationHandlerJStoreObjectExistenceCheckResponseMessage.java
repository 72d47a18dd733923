/*
 * Maps the fields of a JStoreObjectExistenceCheckResponseMessage to short ids so a binary codec
 * can read and write them. The answer travels in two fields, a Boolean exists and a Long
 * serverVersion, ahead of the ten fields common to the other handlers. The ids and types declared
 * in init must match the cases in getFieldValue and setFieldValue. createNewInstance supplies the
 * empty message for decoding, and the compressed and lazy-decoding methods cover no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreObjectExistenceCheckResponseMessage extends DirectInvocationHandler<JStoreObjectExistenceCheckResponseMessage> {

	/**
	 * Serialization version of the handler; changing it invalidates previously serialized
	 * instances.
	 */
	private static final long	serialVersionUID	= 222000001378524860L;

	@Override
	public void init() {
		// exists is typed as the wrapper Boolean, so null can be stored and transmitted separately
		// from false.
		FieldInfo<?> fi = new FieldInfo("exists", (short) 29651, Boolean.class);
		addField(fi);
		fi = new FieldInfo("serverVersion", (short) -7648, Long.class);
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
	public Object getFieldValue(short id, JStoreObjectExistenceCheckResponseMessage value) {
		// A known id returns its getter's result. Any other id returns null, which is
		// indistinguishable from a null field value.
		switch (id) {
		case (short) 29651:
			return value.getExists();
		case (short) -7648:
			return value.getServerVersion();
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
	public void setFieldValue(short id, Object fValue, JStoreObjectExistenceCheckResponseMessage value) {
		// A null fValue passes each reference cast unchanged and reaches the setter as null. A
		// value of the wrong type, such as a String for exists (29651), throws ClassCastException.
		switch (id) {
		case (short) 29651:
			value.setExists((Boolean) fValue);
			break;
		case (short) -7648:
			value.setServerVersion((Long) fValue);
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
	public byte[] getCompressedFieldValue(short id, JStoreObjectExistenceCheckResponseMessage value) {
		// No compressed fields, so null for every id.
		switch (id) {
		default:
			return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] fValue, JStoreObjectExistenceCheckResponseMessage value) {
		// Ignores compressed input for any id.
		switch (id) {
		}
	}

	@Override
	public JStoreObjectExistenceCheckResponseMessage createNewInstance() {
		// Empty message for the decoder to fill via setFieldValue.
		return new JStoreObjectExistenceCheckResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] fValue, JStoreObjectExistenceCheckResponseMessage value) {
		// Lazy decoding is unused; the bytes are dropped for every id.
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, JStoreObjectExistenceCheckResponseMessage value) {
		switch (id) {
		default:
			return null;
		}
	}

}
