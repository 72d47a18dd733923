package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Binds each CandleDataMessage field to a short ID for the binary protocol. Every ID added in init
 * must also appear in both switches below. If one is missing, that field is silently skipped on
 * set and reads back as null.
 */
public class DirectInvocationHandlerCandleDataMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<CandleDataMessage> {
  
	/**
	 * Java serialization compares this value between stream and class, so changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 222000001598937538L;


	/** Initialisation of field list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void init() {
	  FieldInfo<?> fi;
		// IDs are shorts and may be negative. The same field keeps the same ID across the handlers
		// in this package; sessionId is 28132 in all of them.
		fi = new FieldInfo("time", (short) 28401, long.class);
		addField(fi);
		fi = new FieldInfo("open", (short) 29471, double.class);
		addField(fi);
		fi = new FieldInfo("high", (short) 8179, double.class);
		addField(fi);
		fi = new FieldInfo("low", (short) -28837, double.class);
		addField(fi);
		fi = new FieldInfo("close", (short) -10043, double.class);
		addField(fi);
		fi = new FieldInfo("volume", (short) -28528, double.class);
		addField(fi);
		// Unlike the other prices, previousClose is registered as Double rather than double, so it
		// can be null.
		fi = new FieldInfo("previousClose", (short) -13308, java.lang.Double.class);
		addField(fi);
		fi = new FieldInfo("sessionId", (short) 28132, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short) -31160, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
		addField(fi);
	}
	
	/** Creates new instance of message CandleDataMessage.
	 */
	@Override
	public CandleDataMessage createNewInstance() {
		return new CandleDataMessage();
	}
	

	/** Sets the message field value.
	 * @param fieldNameId - unique field ID.
	 * @param value - actual value
	 * @param message - message to set to.
	 */
	@Override
	public void setFieldValue(short fieldNameId, Object value, CandleDataMessage message) {
		switch (fieldNameId) {
			case 28401: //##TIME
				// The cast needs a boxed Long; an Integer or other Number throws
				// ClassCastException instead of widening.
				message.setTime((java.lang.Long) value);
				break;
			case 29471: //##OPEN
				message.setOpen((java.lang.Double) value);
				break;
			case 8179: //##HIGH
				message.setHigh((java.lang.Double) value);
				break;
			case -28837: //##LOW
				message.setLow((java.lang.Double) value);
				break;
			case -10043: //##CLOSE
				message.setClose((java.lang.Double) value);
				break;
			case -28528: //##VOLUME
				message.setVolume((java.lang.Double) value);
				break;
			case -13308: //##PREVIOUSCLOSE
				message.setPreviousClose((java.lang.Double) value);
				break;
			case 28132: //##SESSIONID
				message.setSessionId((java.lang.String) value);
				break;
			case -29489: //##SYNCHREQUESTID
				message.setSynchRequestId((java.lang.Long) value);
				break;
			case -31160: //##USERID
				message.setUserId((java.lang.String) value);
				break;
			case 17261: //##REQUESTID
				message.setRequestId((java.lang.String) value);
				break;
			case 9208: //##ACCOUNTLOGINID
				message.setAccountLoginId((java.lang.String) value);
				break;
			case 15729: //##SOURCENODE
				message.setSourceNode((java.lang.String) value);
				break;
			case -23478: //##SOURCESERVICETYPE
				message.setSourceServiceType((java.lang.String) value);
				break;
			case -28332: //##TIMESTAMP
				message.setTimestamp((java.lang.Long) value);
				break;
			case -23568: //##COUNTER
				message.setCounter((java.lang.Long) value);
				break;
			// An unknown ID is ignored without error.
			default:
				break;
		}
	}

	/** Compressed field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setCompressedFieldValue(short fieldNameId, byte[] value, CandleDataMessage message) {
		// There are no case labels, so every ID falls through and the bytes are dropped; this
		// class registers no compressed fields.
		switch (fieldNameId) {
		}
	}

	/** Lazy decoding field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldNameId, byte[] value, CandleDataMessage message) {
		switch (fieldNameId) {
		}
	}

	/** Gets given message field value.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Value of given field.
	 */
	@Override
	public Object getFieldValue(short fieldNameId, CandleDataMessage message) {
		// Primitive getters are autoboxed here, so time and the prices come back as Long and
		// Double objects.
		switch (fieldNameId) {
			case 28401: //##TIME
				return message.getTime();
			case 29471: //##OPEN
				return message.getOpen();
			case 8179: //##HIGH
				return message.getHigh();
			case -28837: //##LOW
				return message.getLow();
			case -10043: //##CLOSE
				return message.getClose();
			case -28528: //##VOLUME
				return message.getVolume();
			case -13308: //##PREVIOUSCLOSE
				return message.getPreviousClose();
			case 28132: //##SESSIONID
				return message.getSessionId();
			case -29489: //##SYNCHREQUESTID
				return message.getSynchRequestId();
			case -31160: //##USERID
				return message.getUserId();
			case 17261: //##REQUESTID
				return message.getRequestId();
			case 9208: //##ACCOUNTLOGINID
				return message.getAccountLoginId();
			case 15729: //##SOURCENODE
				return message.getSourceNode();
			case -23478: //##SOURCESERVICETYPE
				return message.getSourceServiceType();
			case -28332: //##TIMESTAMP
				return message.getTimestamp();
			case -23568: //##COUNTER
				return message.getCounter();
			// null is returned both for an unknown ID and for an unset wrapper field, so the
			// result alone cannot tell them apart.
			default:
				return null;
		}
	}

	/** Get given compressed field value.
	 * Not supported in this class.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Always null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldNameId, CandleDataMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}

	/** Get given lazy decoding field value.
	 * Not supported in this class.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Always null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldNameId, CandleDataMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}
  
}
