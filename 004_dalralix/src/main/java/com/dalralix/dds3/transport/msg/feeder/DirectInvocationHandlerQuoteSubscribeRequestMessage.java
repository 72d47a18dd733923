/*
 * Maps a QuoteSubscribeRequestMessage to and from numbered fields. init registers fifteen fields
 * with addField: four boolean flags, the raw Set fields instruments and sources, and the raw Map
 * lastTicksConfig, followed by the eight request fields shared with the other handlers.
 * getFieldValue and setFieldValue dispatch on the same short ids to the message's accessors.
 * createNewInstance supplies the empty target. The ids -30563, -10266 and -12220 are also used by
 * the unsubscribe handler, with the same names and types. The compressed and lazy hooks read and
 * write nothing.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for instances of {@link QuoteSubscribeRequestMessage} class and it's supertypes.
 */
public class DirectInvocationHandlerQuoteSubscribeRequestMessage extends DirectInvocationHandler<QuoteSubscribeRequestMessage> {
	//======================================================================
	// Fields
	//======================================================================
	private static final long serialVersionUID = 221999999151257306L;

	//======================================================================
	// Methods
	//======================================================================
	/**
	* {@inheritDoc}
	*/
	public void init() {
		// The two locals are overwritten before each addField call, so no FieldInfo is shared
		// between fields.
		FieldInfo<?> fieldInfo;
		Short fieldId;

		// The int literal -30563 is narrowed to Short because it fits in -32768..32767. An id
		// outside that range would not compile here or as a case label in the switches below.
		fieldId = -30563;
		fieldInfo = new FieldInfo<>("topOfBook", fieldId, boolean.class);
		addField(fieldInfo);

		// instruments and sources are registered as raw java.util.Set, so their element types are
		// not recorded.
		fieldId = -10266;
		fieldInfo = new FieldInfo<>("instruments", fieldId, java.util.Set.class);
		addField(fieldInfo);

		fieldId = -12220;
		fieldInfo = new FieldInfo<>("sources", fieldId, java.util.Set.class);
		addField(fieldInfo);

		fieldId = 14655;
		// lastTicksConfig is registered as a raw java.util.Map, so neither its key type nor its
		// value type is captured.
		fieldInfo = new FieldInfo<>("lastTicksConfig", fieldId, java.util.Map.class);
		addField(fieldInfo);

		fieldId = -6652;
		fieldInfo = new FieldInfo<>("sendFokAmounts", fieldId, boolean.class);
		addField(fieldInfo);

		fieldId = 15839;
		fieldInfo = new FieldInfo<>("needFirstTimes", fieldId, boolean.class);
		addField(fieldInfo);

		fieldId = 28892;
		fieldInfo = new FieldInfo<>("subscribeOnSplits", fieldId, boolean.class);
		addField(fieldInfo);

		// From synchRequestId through counter, the ids repeat the values used by each handler in
		// this package.
		fieldId = -29489;
		fieldInfo = new FieldInfo<>("synchRequestId", fieldId, Long.class);
		addField(fieldInfo);

		fieldId = -31160;
		fieldInfo = new FieldInfo<>("userId", fieldId, String.class);
		addField(fieldInfo);

		fieldId = 17261;
		fieldInfo = new FieldInfo<>("requestId", fieldId, String.class);
		addField(fieldInfo);

		fieldId = 9208;
		fieldInfo = new FieldInfo<>("accountLoginId", fieldId, String.class);
		addField(fieldInfo);

		fieldId = 15729;
		fieldInfo = new FieldInfo<>("sourceNode", fieldId, String.class);
		addField(fieldInfo);

		fieldId = -23478;
		fieldInfo = new FieldInfo<>("sourceServiceType", fieldId, String.class);
		addField(fieldInfo);

		fieldId = -28332;
		fieldInfo = new FieldInfo<>("timestamp", fieldId, Long.class);
		addField(fieldInfo);

		fieldId = -23568;
		fieldInfo = new FieldInfo<>("counter", fieldId, Long.class);
		addField(fieldInfo);

	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public Object getFieldValue(short fieldId, QuoteSubscribeRequestMessage source) {
		// Each case must match an id from init. The boolean flags are returned through an Object
		// result. Unknown ids return null, which looks the same as a null field.
		switch(fieldId) {
			case -30563:
				return source.isTopOfBook();
			case -10266:
				return source.getInstruments();
			case -12220:
				return source.getSources();
			case 14655:
				return source.getLastTicksConfig();
			case -6652:
				return source.isSendFokAmounts();
			case 15839:
				return source.isNeedFirstTimes();
			case 28892:
				return source.isSubscribeOnSplits();
			case -29489:
				return source.getSynchRequestId();
			case -31160:
				return source.getUserId();
			case 17261:
				return source.getRequestId();
			case 9208:
				return source.getAccountLoginId();
			case 15729:
				return source.getSourceNode();
			case -23478:
				return source.getSourceServiceType();
			case -28332:
				return source.getTimestamp();
			case -23568:
				return source.getCounter();
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getCompressedFieldValue(short fieldId, QuoteSubscribeRequestMessage source) {
		// The only branch is default, so the result is null for every id.
		switch(fieldId) {
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setFieldValue(short fieldId, Object value, QuoteSubscribeRequestMessage target) {
		// A wrong-typed value fails its cast with ClassCastException. An unknown id leaves target
		// unchanged. The break after each case stops control from running on into the next setter.
		switch(fieldId) {
			case -30563:
				// The cast is to the Boolean wrapper, even though init registers this field as
				// primitive boolean.class.
				target.setTopOfBook((Boolean)value);
				break;
			case -10266:
				// The raw Set cast verifies only the collection type; because of erasure, its
				// elements are not checked.
				target.setInstruments((java.util.Set)value);
				break;
			case -12220:
				target.setSources((java.util.Set)value);
				break;
			case 14655:
				// Only the Map type is verified by this cast, not its keys or values.
				target.setLastTicksConfig((java.util.Map)value);
				break;
			case -6652:
				target.setSendFokAmounts((Boolean)value);
				break;
			case 15839:
				target.setNeedFirstTimes((Boolean)value);
				break;
			case 28892:
				target.setSubscribeOnSplits((Boolean)value);
				break;
			case -29489:
				target.setSynchRequestId((Long)value);
				break;
			case -31160:
				target.setUserId((String)value);
				break;
			case 17261:
				target.setRequestId((String)value);
				break;
			case 9208:
				target.setAccountLoginId((String)value);
				break;
			case 15729:
				target.setSourceNode((String)value);
				break;
			case -23478:
				target.setSourceServiceType((String)value);
				break;
			case -28332:
				target.setTimestamp((Long)value);
				break;
			case -23568:
				target.setCounter((Long)value);
				break;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, QuoteSubscribeRequestMessage target) {
		// There are no cases, so compressed bytes are ignored for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public QuoteSubscribeRequestMessage createNewInstance() {
		// Returns a newly constructed message on each call.
		return new QuoteSubscribeRequestMessage();
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, QuoteSubscribeRequestMessage target) {
		// Lazily decoded bytes are dropped for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, QuoteSubscribeRequestMessage source) {
		// Returns null for every id, because only default exists.
		switch(fieldId) {
			default:
				return null;
		}
	}

}
