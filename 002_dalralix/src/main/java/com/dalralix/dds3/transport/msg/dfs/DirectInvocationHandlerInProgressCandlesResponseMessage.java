/*
 * Maps the fields of an InProgressCandlesResponseMessage to short ids so a binary codec can get
 * and set them. The payload is a single raw Map field, response. The other ten fields reuse the
 * names, ids and types used by the request handlers, for example sessionId 28132 and timestamp
 * -28332. init and both switches must list the same ids, or a field decodes as absent. Compressed
 * and lazy-decoding access hold no fields.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerInProgressCandlesResponseMessage extends DirectInvocationHandler<InProgressCandlesResponseMessage> {

	/**
	 * Serialization version of the handler; changing it breaks deserialization of existing
	 * serialized instances.
	 */
	private static final long	serialVersionUID	= 221999998542085472L;

	@Override
	public void init() {
		// response is registered as raw Map, so its key and value types are not checked when it is
		// read or written.
		FieldInfo<?> fi = new FieldInfo("response", (short) 19268, Map.class);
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
	public Object getFieldValue(short id, InProgressCandlesResponseMessage value) {
		// Dispatches on the id registered in init; any other id returns null.
		switch (id) {
		case (short) 19268:
			return value.getResponse();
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
	public void setFieldValue(short id, Object fValue, InProgressCandlesResponseMessage value) {
		// Each cast is a reference cast, not a numeric conversion. An Integer passed for timestamp
		// (-28332) therefore throws ClassCastException instead of widening to Long. Unmatched ids
		// are skipped.
		switch (id) {
		case (short) 19268:
			value.setResponse((Map) fValue);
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
	public byte[] getCompressedFieldValue(short id, InProgressCandlesResponseMessage value) {
		// Returns null for every id, since no field is compressed.
		switch (id) {
		default:
			return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] fValue, InProgressCandlesResponseMessage value) {
		// Does nothing for any id.
		switch (id) {
		}
	}

	@Override
	public InProgressCandlesResponseMessage createNewInstance() {
		// Provides the empty message that setFieldValue fills during decoding.
		return new InProgressCandlesResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] fValue, InProgressCandlesResponseMessage value) {
		// Lazy decoding is unused here, so every input is ignored.
		switch (id) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short id, InProgressCandlesResponseMessage value) {
		switch (id) {
		default:
			return null;
		}
	}

}
