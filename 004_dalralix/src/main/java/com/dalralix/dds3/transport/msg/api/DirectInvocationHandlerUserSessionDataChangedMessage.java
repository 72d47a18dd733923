/*
 * Connects UserSessionDataChangedMessage objects to the same field-id based binary codec. init
 * registers nine FieldInfo entries: eight reuse the ids that the SwfxPersonalNotificationResponse
 * handler gives to the same names, such as userId and synchRequestId, and instrumentsChangedInfo
 * carries a nested InstrumentSubscriptionResponseMessage. getFieldValue and setFieldValue switch
 * on those ids to reach the message's getter or setter. createNewInstance returns a new message,
 * and the compressed and lazy-decoding hooks hold only a default branch.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUserSessionDataChangedMessage extends DirectInvocationHandler<UserSessionDataChangedMessage> {

	private static final long serialVersionUID = 221999998791481713L;

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void init() {
		// Because the nested message type is registered as the value class, getFieldValue returns,
		// and setFieldValue expects, a whole InstrumentSubscriptionResponseMessage for this id
		// rather than a String or Long.
		FieldInfo fInfo = new FieldInfo("instrumentsChangedInfo", (short) 12333, InstrumentSubscriptionResponseMessage.class);
		addField(fInfo);
		fInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fInfo);
		fInfo = new FieldInfo("userId", (short) -31160, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fInfo);
		fInfo = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fInfo);
	}

	@Override
	public Object getFieldValue(short field, UserSessionDataChangedMessage message) {
		// Cases are ordered by numeric id, not by registration order in init; an id with no case
		// yields null.
		switch(field) {
			case -31160:
				return message.getUserId();
			case -29489:
				return message.getSynchRequestId();
			case -28332:
				return message.getTimestamp();
			case -23568:
				return message.getCounter();
			case -23478:
				return message.getSourceServiceType();
			case 9208:
				return message.getAccountLoginId();
			case 12333:
				return message.getInstrumentsChangedInfo();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();

			default:
				return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short field, UserSessionDataChangedMessage message) {
		switch(field) {
			default:
				return null;
		}
	}

	@Override
	public void setFieldValue(short field, Object value, UserSessionDataChangedMessage message) {
		// A value whose type differs from the one registered in init throws ClassCastException at
		// the cast; null passes through and clears the field, and unknown ids are skipped.
		switch(field) {
			case -31160:
				message.setUserId((String) value);
				break;
			case -29489:
				message.setSynchRequestId((Long) value);
				break;
			case -28332:
				message.setTimestamp((Long) value);
				break;
			case -23568:
				message.setCounter((Long) value);
				break;
			case -23478:
				message.setSourceServiceType((String) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 12333:
				message.setInstrumentsChangedInfo((InstrumentSubscriptionResponseMessage) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;

            default:
                break;

		}
	}

	@Override
	public void setCompressedFieldValue(short field, byte[] compValue, UserSessionDataChangedMessage message) {
		// Every id reaches the empty default, so no compressed value is ever applied.
		switch(field) {
			default:
				;
		}
	}

	@Override
	public UserSessionDataChangedMessage createNewInstance() {
		return new UserSessionDataChangedMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short field, byte[] fieldBlob, UserSessionDataChangedMessage message) {
		switch(field) {
			default:
	    		;
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short field, UserSessionDataChangedMessage message) {
		switch(field) {
			default:
				return null;
		}
	}
}
