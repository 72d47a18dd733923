/*
 * Binds the thirteen fields of an ApiSplitMessage to short ids for field-by-id access. The fields
 * are instrument, event date, split ratio and event type, followed by the session, request and
 * source header fields. init declares each field's name, id and Java type, and createNewInstance
 * gives an empty message to fill on read. getFieldValue and setFieldValue route an id to the
 * matching getter or setter. The header fields use the same id values as the other handlers shown,
 * so one id names the same field across these messages.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerApiSplitMessage extends DirectInvocationHandler<ApiSplitMessage> {

	private static final long serialVersionUID = 221999998494535504L;

	@Override
	public void init() {
		FieldInfo<?> fi = null;
		fi = new FieldInfo<String>("instrument", (short) 12424, String.class);
		addField(fi);
		fi = new FieldInfo<Long>("eventDate", (short) -18155, Long.class);
		addField(fi);
		// splitRatio is carried as a BigDecimal, which keeps an exact decimal value rather than a
		// binary floating-point one.
		fi = new FieldInfo<BigDecimal>("splitRatio", (short) -28378, BigDecimal.class);
		addField(fi);
		// eventType is registered with its own class, and setFieldValue casts to that same class,
		// so the two must change together.
		fi = new FieldInfo<ApiCorporateActionEventType>("eventType", (short) 11024, ApiCorporateActionEventType.class);
		addField(fi);
		fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
		addField(fi);
		fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(fi);
		fi = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(fi);
		fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(fi);
		fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(fi);
		fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(fi);
		fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(fi);
		fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(fi);
	}

	@Override
	public ApiSplitMessage createNewInstance() {
		return new ApiSplitMessage();
	}

	@Override
	public Object getFieldValue(short fieldId, ApiSplitMessage obj) {
		// A primitive returned by a getter is boxed by the Object return type, e.g. eventDate
		// comes back as a Long. An id not listed here yields null.
		switch (fieldId) {
			case (short) 12424:
				return obj.getInstrument();
			case (short) -18155:
				return obj.getEventDate();
			case (short) -28378:
				return obj.getSplitRatio();
			case (short) 11024:
				return obj.getEventType();
			case (short) 28132:
				return obj.getSessionId();
			case (short) -29489:
				return obj.getSynchRequestId();
			case (short) -31160:
				return obj.getUserId();
			case (short) 17261:
				return obj.getRequestId();
			case (short) 9208:
				return obj.getAccountLoginId();
			case (short) 15729:
				return obj.getSourceNode();
			case (short) -23478:
				return obj.getSourceServiceType();
			case (short) -28332:
				return obj.getTimestamp();
			case (short) -23568:
				return obj.getCounter();
		}
		return null;
	}

	@Override
	public byte[] getCompressedFieldValue(short fieldId, ApiSplitMessage obj) {
		// No cases, so the result is null for every id.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, ApiSplitMessage obj) {
		// Casts mirror the types in init; a mismatched value throws ClassCastException before the
		// setter runs. Unknown ids fall through with no effect.
		switch (fieldId) {
			case (short) 12424:
				obj.setInstrument((String) value);
			break;
			case (short) -18155:
				obj.setEventDate((Long) value);
			break;
			case (short) -28378:
				obj.setSplitRatio((BigDecimal) value);
			break;
			case (short) 11024:
				obj.setEventType((ApiCorporateActionEventType) value);
			break;
			case (short) 28132:
				obj.setSessionId((String) value);
			break;
			case (short) -29489:
				obj.setSynchRequestId((Long) value);
			break;
			case (short) -31160:
				obj.setUserId((String) value);
			break;
			case (short) 17261:
				obj.setRequestId((String) value);
			break;
			case (short) 9208:
				obj.setAccountLoginId((String) value);
			break;
			case (short) 15729:
				obj.setSourceNode((String) value);
			break;
			case (short) -23478:
				obj.setSourceServiceType((String) value);
			break;
			case (short) -28332:
				obj.setTimestamp((Long) value);
			break;
			case (short) -23568:
				obj.setCounter((Long) value);
			break;
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, ApiSplitMessage obj) {
		// No field takes compressed bytes; the call never changes obj.
		switch (fieldId) {
		}
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, ApiSplitMessage obj) {
		// Lazily decoded bytes are ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, ApiSplitMessage obj) {
		// Always null, because no field is kept undecoded.
		switch (fieldId) {
		}
		return null;
	}
}
