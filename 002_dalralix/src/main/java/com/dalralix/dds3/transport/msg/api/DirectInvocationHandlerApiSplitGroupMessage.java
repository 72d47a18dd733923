/*
 * Maps each field of an ApiSplitGroupMessage to a short numeric id so the message can be read and
 * written one field at a time. init registers the name, id and Java type of ten fields, and
 * createNewInstance supplies an empty message for a reader to fill. getFieldValue and
 * setFieldValue then switch on those same ids to reach the matching getter or setter, so the ids
 * in init and in both switches must stay identical. No field is handled in compressed or lazily
 * decoded form.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerApiSplitGroupMessage extends DirectInvocationHandler<ApiSplitGroupMessage> {

	/**
	 * Fixed Java serialization version id for this handler class.
	 */
	private static final long serialVersionUID = 222000000215800543L;

	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// The field is registered with the raw List type, so element types are not checked here;
		// the cast in setFieldValue is unchecked as well.
		fi = new FieldInfo<List>("splits", (short) -27631, List.class);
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
	public ApiSplitGroupMessage createNewInstance() {
		return new ApiSplitGroupMessage();
	}

	@Override
	public Object getFieldValue(short fieldId, ApiSplitGroupMessage obj) {
		// An id that matches no case falls through to null, which looks the same as a known field
		// whose value is null.
		switch (fieldId) {
			case (short) -27631:
				return obj.getSplits();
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
	public byte[] getCompressedFieldValue(short fieldId, ApiSplitGroupMessage obj) {
		// With no cases, every id returns null, so no field of this message is read in compressed
		// form.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, ApiSplitGroupMessage obj) {
		// Each cast must match the type registered in init; a value of another type throws
		// ClassCastException, while null passes the cast unchanged. An unknown id is ignored, e.g.
		// id 1 leaves obj as it was.
		switch (fieldId) {
			case (short) -27631:
				obj.setSplits((List) value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, ApiSplitGroupMessage obj) {
		// No cases: compressed bytes are dropped for every id and obj is not changed.
		switch (fieldId) {
		}
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, ApiSplitGroupMessage obj) {
		// No cases: lazily decoded bytes are ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, ApiSplitGroupMessage obj) {
		// Every id returns null, since no field is kept for lazy decoding.
		switch (fieldId) {
		}
		return null;
	}
}
