/*
 * Maps a FeedHistoryRequestMessage to and from numbered fields, so code that works by field id can
 * read and write it through plain getter and setter calls. init registers seventeen fields through
 * the inherited addField, each with a name, a short id and a Java type. getFieldValue and
 * setFieldValue dispatch on those same ids to the message's accessors, and createNewInstance
 * supplies an empty target for writes. The ids are the contract between these methods: a field's
 * id must be identical in init and in both switches. The compressed and lazy-decoding hooks read
 * no field and write none.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.DataFormat;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for instances of {@link FeedHistoryRequestMessage} class and it's supertypes.
 */
public class DirectInvocationHandlerFeedHistoryRequestMessage extends DirectInvocationHandler<FeedHistoryRequestMessage> {
	//======================================================================
	// Fields
	//======================================================================
	private static final long serialVersionUID = 222000000463561498L;

	//======================================================================
	// Methods
	//======================================================================
	/**
	* {@inheritDoc}
	*/
	public void init() {
		// Both locals are reused by every block below, and each block overwrites them before
		// calling addField, so each registration gets its own new FieldInfo.
		FieldInfo<?> fieldInfo;
		Short fieldId;

		// Each id is an int literal narrowed to Short at compile time, which works only because it
		// lies in -32768..32767; 28833 fits, while 40000 would not compile. If an id registered
		// here is missing from either switch, the field is read as null and silently ignored on
		// write.
		fieldId = 28833;
		fieldInfo = new FieldInfo<>("format", fieldId, DataFormat.class);
		addField(fieldInfo);

		fieldId = -6736;
		fieldInfo = new FieldInfo<>("marketDataType", fieldId, String.class);
		addField(fieldInfo);

		fieldId = -30390;
		// The registered type is the raw java.util.List, so the element type of instruments is not
		// recorded in the FieldInfo.
		fieldInfo = new FieldInfo<>("instruments", fieldId, java.util.List.class);
		addField(fieldInfo);

		fieldId = -4003;
		fieldInfo = new FieldInfo<>("side", fieldId, OfferSide.class);
		addField(fieldInfo);

		fieldId = 28409;
		fieldInfo = new FieldInfo<>("step", fieldId, java.math.BigDecimal.class);
		addField(fieldInfo);

		fieldId = 9230;
		fieldInfo = new FieldInfo<>("fromDate", fieldId, java.util.Date.class);
		addField(fieldInfo);

		fieldId = -586;
		fieldInfo = new FieldInfo<>("toDate", fieldId, java.util.Date.class);
		addField(fieldInfo);

		fieldId = -8310;
		fieldInfo = new FieldInfo<>("sources", fieldId, java.util.List.class);
		addField(fieldInfo);

		fieldId = -21313;
		// The type is registered as primitive boolean.class, but getFieldValue hands the value
		// back as an Object and setFieldValue casts to the wrapper Boolean.
		fieldInfo = new FieldInfo<>("includeIndicativeFeed", fieldId, boolean.class);
		addField(fieldInfo);

		// The eight ids from synchRequestId through counter are the same values, with the same
		// names and types, as those registered by every other handler in this package.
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
	public Object getFieldValue(short fieldId, FeedHistoryRequestMessage source) {
		// The case labels must be the ids registered in init. An unregistered id falls to default
		// and yields null, which a caller cannot tell apart from a field whose value is null.
		switch(fieldId) {
			case 28833:
				return source.getFormat();
			case -6736:
				return source.getMarketDataType();
			case -30390:
				return source.getInstruments();
			case -4003:
				return source.getSide();
			case 28409:
				return source.getStep();
			case 9230:
				return source.getFromDate();
			case -586:
				return source.getToDate();
			case -8310:
				return source.getSources();
			case -21313:
				return source.isIncludeIndicativeFeed();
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
	public byte[] getCompressedFieldValue(short fieldId, FeedHistoryRequestMessage source) {
		// The switch holds only a default branch, so this returns null for every id, including the
		// seventeen registered ones.
		switch(fieldId) {
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setFieldValue(short fieldId, Object value, FeedHistoryRequestMessage target) {
		// value is cast to the type registered for the id, so an object of another type throws
		// ClassCastException. An unknown id matches no case and leaves target unchanged without
		// error. Every case ends in break; without one, control would fall into the next setter
		// with a cast that is likely to fail.
		switch(fieldId) {
			case 28833:
				target.setFormat((DataFormat)value);
				break;
			case -6736:
				target.setMarketDataType((String)value);
				break;
			case -30390:
				// The cast to the raw List checks only that value is a List; because of erasure,
				// its elements are not checked here.
				target.setInstruments((java.util.List)value);
				break;
			case -4003:
				target.setSide((OfferSide)value);
				break;
			case 28409:
				target.setStep((java.math.BigDecimal)value);
				break;
			case 9230:
				target.setFromDate((java.util.Date)value);
				break;
			case -586:
				target.setToDate((java.util.Date)value);
				break;
			case -8310:
				target.setSources((java.util.List)value);
				break;
			case -21313:
				target.setIncludeIndicativeFeed((Boolean)value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, FeedHistoryRequestMessage target) {
		// The switch has no cases, so compressed bytes are dropped for every id and target is
		// never changed.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public FeedHistoryRequestMessage createNewInstance() {
		// Returns a new message on each call, in whatever state its no-argument constructor leaves
		// it.
		return new FeedHistoryRequestMessage();
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, FeedHistoryRequestMessage target) {
		// The empty switch ignores lazily decoded bytes for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, FeedHistoryRequestMessage source) {
		// Only the default branch exists, so lazy-decoding bytes are null for every id.
		switch(fieldId) {
			default:
				return null;
		}
	}

}
