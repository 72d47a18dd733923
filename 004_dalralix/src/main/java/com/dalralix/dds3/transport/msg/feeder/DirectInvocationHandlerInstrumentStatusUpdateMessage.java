/*
 * Maps an InstrumentStatusUpdateMessage to and from numbered fields. init registers ten fields
 * with addField: the instrument and its TradabilityState, then the eight shared request fields
 * that the other handlers here also use. getFieldValue and setFieldValue switch on the same short
 * ids to call the message's getters and setters. createNewInstance gives setFieldValue a blank
 * message to fill. The compressed and lazy-decoding methods touch no field.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.TradabilityState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Direct invocation handler for instances of {@link InstrumentStatusUpdateMessage} class and it's supertypes.
 */
public class DirectInvocationHandlerInstrumentStatusUpdateMessage extends DirectInvocationHandler<InstrumentStatusUpdateMessage> {
	//======================================================================
	// Fields
	//======================================================================
	private static final long serialVersionUID = 222000001034954929L;

	//======================================================================
	// Methods
	//======================================================================
	/**
	* {@inheritDoc}
	*/
	public void init() {
		// These locals are overwritten before each addField call, so each field is registered with
		// a fresh FieldInfo.
		FieldInfo<?> fieldInfo;
		Short fieldId;

		// 12424 and 4503 are used only in this handler; the ids from -29489 down to -23568 repeat
		// the values used by the other handlers in this package. Every id must also appear in both
		// switches below.
		fieldId = 12424;
		fieldInfo = new FieldInfo<>("instrument", fieldId, String.class);
		addField(fieldInfo);

		fieldId = 4503;
		fieldInfo = new FieldInfo<>("state", fieldId, TradabilityState.class);
		addField(fieldInfo);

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
	public Object getFieldValue(short fieldId, InstrumentStatusUpdateMessage source) {
		// Each case returns the getter result for the id registered in init. Any other id gives
		// null, the same result as a field that is set to null.
		switch(fieldId) {
			case 12424:
				return source.getInstrument();
			case 4503:
				return source.getState();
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
	public byte[] getCompressedFieldValue(short fieldId, InstrumentStatusUpdateMessage source) {
		// No case exists, so every id yields null.
		switch(fieldId) {
			default:
				return null;
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setFieldValue(short fieldId, Object value, InstrumentStatusUpdateMessage target) {
		// A value of the wrong type for its id fails its cast with ClassCastException. An id
		// without a case is ignored. The break after each setter keeps control from falling into
		// the next case.
		switch(fieldId) {
			case 12424:
				target.setInstrument((String)value);
				break;
			case 4503:
				// The fully qualified cast names the same TradabilityState type that is imported
				// and registered in init.
				target.setState((com.dalralix.dds3.transport.msg.types.TradabilityState)value);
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
	public void setCompressedFieldValue(short fieldId, byte[] value, InstrumentStatusUpdateMessage target) {
		// The switch is empty, so compressed input never reaches target.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public InstrumentStatusUpdateMessage createNewInstance() {
		// Each call returns a separate, newly constructed message.
		return new InstrumentStatusUpdateMessage();
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, InstrumentStatusUpdateMessage target) {
		// Lazily decoded bytes are discarded for every id.
		switch(fieldId) {
		}
	}



	/**
	* {@inheritDoc}
	*/
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, InstrumentStatusUpdateMessage source) {
		// Always null, because default is the only branch.
		switch(fieldId) {
			default:
				return null;
		}
	}

}
