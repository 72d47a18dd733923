package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Binds CandleSubscribeRequestMessage fields to short IDs. IDs registered in init must match the
 * cases in both switches, or the field is skipped on set and reads back as null.
 */
public class DirectInvocationHandlerCandleSubscribeRequestMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<CandleSubscribeRequestMessage> {
  
	/**
	 * Java serialization compares this value between stream and class, so changing it makes
	 * instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 222000001751079847L;


	/** Initialisation of field list.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void init() {
	  FieldInfo<?> fi;
		fi = new FieldInfo("instrument", (short) 12424, java.lang.String.class);
		addField(fi);
		// startTime, endTime and period are Long wrappers and may be null. CandleDataMessage.time,
		// by contrast, is registered as primitive long.
		fi = new FieldInfo("startTime", (short) -28971, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("endTime", (short) 26733, java.lang.Long.class);
		addField(fi);
		fi = new FieldInfo("period", (short) -3783, java.lang.Long.class);
		addField(fi);
		// The three flags are primitive boolean; their getters use the is prefix in getFieldValue.
		fi = new FieldInfo("lastCandleRequest", (short) -23305, boolean.class);
		addField(fi);
		fi = new FieldInfo("volumesInDouble", (short) -3181, boolean.class);
		addField(fi);
		// instruments is registered as a raw Set, so the element type is not recorded here.
		fi = new FieldInfo("instruments", (short) -10266, java.util.Set.class);
		addField(fi);
		// The value must already be a Compression instance; a name string fails the cast.
		fi = new FieldInfo("responseCompression", (short) -13055, com.dalralix.dds3.transport.msg.types.Compression.class);
		addField(fi);
		fi = new FieldInfo("silenceOnDataNotInCacheError", (short) 25587, boolean.class);
		addField(fi);
		fi = new FieldInfo("userName", (short) 14530, java.lang.String.class);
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
	
	/** Creates new instance of message CandleSubscribeRequestMessage.
	 */
	@Override
	public CandleSubscribeRequestMessage createNewInstance() {
		return new CandleSubscribeRequestMessage();
	}
	

	/** Sets the message field value.
	 * @param fieldNameId - unique field ID.
	 * @param value - actual value
	 * @param message - message to set to.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void setFieldValue(short fieldNameId, Object value, CandleSubscribeRequestMessage message) {
		switch (fieldNameId) {
			case 12424: //##INSTRUMENT
				message.setInstrument((java.lang.String) value);
				break;
			case -28971: //##STARTTIME
				message.setStartTime((java.lang.Long) value);
				break;
			case 26733: //##ENDTIME
				message.setEndTime((java.lang.Long) value);
				break;
			case -3783: //##PERIOD
				message.setPeriod((java.lang.Long) value);
				break;
			case -23305: //##LASTCANDLEREQUEST
				message.setLastCandleRequest((java.lang.Boolean) value);
				break;
			case -3181: //##VOLUMESINDOUBLE
				message.setVolumesInDouble((java.lang.Boolean) value);
				break;
			case -10266: //##INSTRUMENTS
				// This cast checks only that the value is a Set. Elements of any type pass through
				// and are not checked until they are used.
				message.setInstruments((java.util.Set) value);
				break;
			case -13055: //##RESPONSECOMPRESSION
				message.setResponseCompression((com.dalralix.dds3.transport.msg.types.Compression) value);
				break;
			case 25587: //##SILENCEONDATANOTINCACHEERROR
				message.setSilenceOnDataNotInCacheError((java.lang.Boolean) value);
				break;
			case 14530: //##USERNAME
				message.setUserName((java.lang.String) value);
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
	public void setCompressedFieldValue(short fieldNameId, byte[] value, CandleSubscribeRequestMessage message) {
		// There are no case labels, so every ID falls through and the bytes are dropped.
		switch (fieldNameId) {
		}
	}

	/** Lazy decoding field set is not supported in this class; the value is ignored.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldNameId, byte[] value, CandleSubscribeRequestMessage message) {
		switch (fieldNameId) {
		}
	}

	/** Gets given message field value.
	 * @param fieldNameId - unique field ID.
	 * @param message - message to read from.
	 * @return Value of given field.
	 */
	@Override
	public Object getFieldValue(short fieldNameId, CandleSubscribeRequestMessage message) {
		switch (fieldNameId) {
			case 12424: //##INSTRUMENT
				return message.getInstrument();
			case -28971: //##STARTTIME
				return message.getStartTime();
			case 26733: //##ENDTIME
				return message.getEndTime();
			case -3783: //##PERIOD
				return message.getPeriod();
			case -23305: //##LASTCANDLEREQUEST
				// The boolean is autoboxed, so a Boolean is returned.
				return message.isLastCandleRequest();
			case -3181: //##VOLUMESINDOUBLE
				return message.isVolumesInDouble();
			case -10266: //##INSTRUMENTS
				return message.getInstruments();
			case -13055: //##RESPONSECOMPRESSION
				return message.getResponseCompression();
			case 25587: //##SILENCEONDATANOTINCACHEERROR
				return message.isSilenceOnDataNotInCacheError();
			case 14530: //##USERNAME
				return message.getUserName();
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
			// null is returned both for an unknown ID and for an unset field.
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
	public byte[] getCompressedFieldValue(short fieldNameId, CandleSubscribeRequestMessage message) {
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
	public byte[] getLazyDecodingFieldValue(short fieldNameId, CandleSubscribeRequestMessage message) {
		switch (fieldNameId) {
		}
		return null;
	}
  
}
