/*
 * Maps a QuoteUnsubscribeRequestMessage to and from numbered fields. init registers eleven fields
 * with addField: instruments, topOfBook and sources, then the eight request fields shared with the
 * other handlers. The first three reuse the ids, names and types of the same fields in the
 * subscribe handler, although they are registered in a different order. getFieldValue and
 * setFieldValue switch on those ids to the message's accessors, and createNewInstance supplies the
 * empty target. The compressed and lazy-decoding methods do nothing with any field.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for instances of {@link QuoteUnsubscribeRequestMessage} class and it's supertypes.
 */
public class DirectInvocationHandlerQuoteUnsubscribeRequestMessage extends DirectInvocationHandler<QuoteUnsubscribeRequestMessage> {
	//======================================================================
	// Fields
	//======================================================================
	private static final long serialVersionUID = 221999999993810465L;

	//======================================================================
	// Methods
	//======================================================================
	/**
	* {@inheritDoc}
	*/
	public void init() {
		// The locals are overwritten before each addField call, so every field is registered with
		// its own FieldInfo.
		FieldInfo<?> fieldInfo;
		Short fieldId;

		// -10266 is within the short range, so it narrows to Short at compile time. This id,
		// -30563 and -12220 must match the cases in both switches below.
		fieldId = -10266;
		fieldInfo = new FieldInfo<>("instruments", fieldId, java.util.Set.class);
		addField(fieldInfo);

		fieldId = -30563;
		// The type is registered as primitive boolean.class, while setFieldValue casts the
		// incoming value to Boolean.
		fieldInfo = new FieldInfo<>("topOfBook", fieldId, boolean.class);
		addField(fieldInfo);

		fieldId = -12220;
		fieldInfo = new FieldInfo<>("sources", fieldId, java.util.Set.class);
		addField(fieldInfo);

		// The ids from here to counter repeat the values used in every handler in this package.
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
	public Object getFieldValue(short fieldId, QuoteUnsubscribeRequestMessage source) {
		// The cases must match the ids from init. Any other id returns null, the same as a field
		// holding null.
		switch(fieldId) {
			case -10266:
				return source.getInstruments();
			case -30563:
				return source.isTopOfBook();
			case -12220:
				return source.getSources();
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
	public byte[] getCompressedFieldValue(short fieldId, QuoteUnsubscribeRequestMessage source) {
		// With only a default branch, the result is null for every id.
		switch(fieldId) {
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setFieldValue(short fieldId, Object value, QuoteUnsubscribeRequestMessage target) {
		// A mismatched value type throws ClassCastException from its cast. An unknown id leaves
		// target untouched. Each break prevents control from falling through to the next setter.
		switch(fieldId) {
			case -10266:
				// The raw Set cast checks the collection type only; because of erasure, elements
				// are not checked.
				target.setInstruments((java.util.Set)value);
				break;
			case -30563:
				target.setTopOfBook((Boolean)value);
				break;
			case -12220:
				target.setSources((java.util.Set)value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, QuoteUnsubscribeRequestMessage target) {
		// The switch is empty, so compressed bytes never change target.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public QuoteUnsubscribeRequestMessage createNewInstance() {
		// Returns a newly constructed message on each call.
		return new QuoteUnsubscribeRequestMessage();
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, QuoteUnsubscribeRequestMessage target) {
		// Lazily decoded bytes are ignored for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, QuoteUnsubscribeRequestMessage source) {
		// Returns null for every id, because default is the only branch.
		switch(fieldId) {
			default:
				return null;
		}
	}

}
