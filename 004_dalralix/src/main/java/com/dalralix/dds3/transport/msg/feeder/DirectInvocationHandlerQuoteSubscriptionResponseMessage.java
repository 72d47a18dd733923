/*
 * Maps a QuoteSubscriptionResponseMessage to and from numbered fields. init registers thirteen
 * fields: three raw Map fields, a raw Set, a raw List, and the eight request fields shared with
 * the other handlers here. getFieldValue and setFieldValue switch on the same short ids to the
 * message's getters and setters. createNewInstance provides the empty message those setters fill.
 * Because the collection fields are raw, neither registration nor the casts check element, key or
 * value types. The compressed and lazy-decoding methods handle no field.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for instances of {@link QuoteSubscriptionResponseMessage} class and it's supertypes.
 */
public class DirectInvocationHandlerQuoteSubscriptionResponseMessage extends DirectInvocationHandler<QuoteSubscriptionResponseMessage> {
	//======================================================================
	// Fields
	//======================================================================
	private static final long serialVersionUID = 221999999919189537L;

	//======================================================================
	// Methods
	//======================================================================
	/**
	* {@inheritDoc}
	*/
	public void init() {
		// Both locals are reassigned before every addField call, so each field gets a distinct
		// FieldInfo.
		FieldInfo<?> fieldInfo;
		Short fieldId;

		// -6289 fits the short range, so the int literal narrows to Short at compile time. The
		// same id must appear as a case in getFieldValue and setFieldValue, or the field will read
		// as null and be ignored on write.
		fieldId = -6289;
		// subscriptionResult, instrumentStatuses and marketSnapshot are all registered as raw
		// java.util.Map, so their key and value types are not recorded.
		fieldInfo = new FieldInfo<>("subscriptionResult", fieldId, java.util.Map.class);
		addField(fieldInfo);

		fieldId = 7972;
		fieldInfo = new FieldInfo<>("instrumentStatuses", fieldId, java.util.Map.class);
		addField(fieldInfo);

		fieldId = -29550;
		fieldInfo = new FieldInfo<>("marketSnapshot", fieldId, java.util.Map.class);
		addField(fieldInfo);

		// firstTimes is registered as a raw Set, and splits below as a raw List.
		fieldId = -14349;
		fieldInfo = new FieldInfo<>("firstTimes", fieldId, java.util.Set.class);
		addField(fieldInfo);

		fieldId = -27631;
		fieldInfo = new FieldInfo<>("splits", fieldId, java.util.List.class);
		addField(fieldInfo);

		// These eight ids, from synchRequestId to counter, carry the same values as in every other
		// handler in this package.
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
	public Object getFieldValue(short fieldId, QuoteSubscriptionResponseMessage source) {
		// Each case must be an id that init registered. An unregistered id returns null, which a
		// caller cannot tell apart from a null field.
		switch(fieldId) {
			case -6289:
				return source.getSubscriptionResult();
			case 7972:
				return source.getInstrumentStatuses();
			case -29550:
				return source.getMarketSnapshot();
			case -14349:
				return source.getFirstTimes();
			case -27631:
				return source.getSplits();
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
	public byte[] getCompressedFieldValue(short fieldId, QuoteSubscriptionResponseMessage source) {
		// Only the default branch exists, so every id gives null.
		switch(fieldId) {
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setFieldValue(short fieldId, Object value, QuoteSubscriptionResponseMessage target) {
		// A value that does not match the registered type throws ClassCastException. An unknown id
		// does nothing. Each break stops control from falling into a later case, which would call
		// the wrong setter.
		switch(fieldId) {
			case -6289:
				// The raw Map cast checks only that value is a Map; its entries pass through
				// unchecked.
				target.setSubscriptionResult((java.util.Map)value);
				break;
			case 7972:
				target.setInstrumentStatuses((java.util.Map)value);
				break;
			case -29550:
				target.setMarketSnapshot((java.util.Map)value);
				break;
			case -14349:
				target.setFirstTimes((java.util.Set)value);
				break;
			case -27631:
				target.setSplits((java.util.List)value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, QuoteSubscriptionResponseMessage target) {
		// No cases exist, so compressed bytes are discarded for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public QuoteSubscriptionResponseMessage createNewInstance() {
		// A fresh message is returned on each call.
		return new QuoteSubscriptionResponseMessage();
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, QuoteSubscriptionResponseMessage target) {
		// Lazily decoded bytes reach no setter for any id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, QuoteSubscriptionResponseMessage source) {
		// Default is the only branch, so this is null for every id.
		switch(fieldId) {
			default:
				return null;
		}
	}

}
