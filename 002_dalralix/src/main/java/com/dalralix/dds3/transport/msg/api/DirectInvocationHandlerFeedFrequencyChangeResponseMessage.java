/*
 * Reads and writes the fields of a FeedFrequencyChangeResponseMessage by short id. The two payload
 * fields hold the feed frequency before and after a change and share one type, so only their ids
 * tell them apart. init records names, ids and types, and createNewInstance provides the empty
 * target for decoding. getFieldValue and setFieldValue map each id to its accessor; the eight
 * header entries reuse the ids of the other handlers shown.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFeedFrequencyChangeResponseMessage extends DirectInvocationHandler<FeedFrequencyChangeResponseMessage> {

	private static final long serialVersionUID = 221999999242168527L;

	@Override
	public void init() {
		FieldInfo<?> fi = null;
		// oldFeedFrequency and newFeedFrequency have the same type and differ only in id, so
		// swapping 19709 and -22345 in a switch would silently exchange the two values.
		fi = new FieldInfo<FeedFrequency>("oldFeedFrequency", (short) 19709, FeedFrequency.class);
		addField(fi);
		fi = new FieldInfo<FeedFrequency>("newFeedFrequency", (short) -22345, FeedFrequency.class);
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
	public FeedFrequencyChangeResponseMessage createNewInstance() {
		return new FeedFrequencyChangeResponseMessage();
	}

	@Override
	public Object getFieldValue(short fieldId, FeedFrequencyChangeResponseMessage obj) {
		// A lookup by id: for example, -22345 returns the new frequency and 19709 the old one.
		// Unknown ids give null.
		switch (fieldId) {
			case (short) 19709:
				return obj.getOldFeedFrequency();
			case (short) -22345:
				return obj.getNewFeedFrequency();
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
	public byte[] getCompressedFieldValue(short fieldId, FeedFrequencyChangeResponseMessage obj) {
		// Null for every id, since there are no cases.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value, FeedFrequencyChangeResponseMessage obj) {
		// Both frequency cases cast to FeedFrequency; any other non-null value throws
		// ClassCastException. An unknown id changes nothing.
		switch (fieldId) {
			case (short) 19709:
				obj.setOldFeedFrequency((FeedFrequency) value);
			break;
			case (short) -22345:
				obj.setNewFeedFrequency((FeedFrequency) value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, FeedFrequencyChangeResponseMessage obj) {
		// Compressed values are ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, FeedFrequencyChangeResponseMessage obj) {
		// Lazily decoded bytes are ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, FeedFrequencyChangeResponseMessage obj) {
		// Null for every id.
		switch (fieldId) {
		}
		return null;
	}
}
