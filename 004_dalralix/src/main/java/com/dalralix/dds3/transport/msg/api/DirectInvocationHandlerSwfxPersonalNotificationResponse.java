/*
 * Connects SwfxPersonalNotificationResponse objects to a field-id based binary codec. init
 * registers eleven FieldInfo entries, each giving a field name, a short id and the Java type of
 * its value. getFieldValue and setFieldValue switch on those same ids to call the message's
 * matching getter or setter. createNewInstance supplies a new message from the no-argument
 * constructor. The compressed and lazy-decoding methods hold only a default branch, so for every
 * id they return null or change nothing.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSwfxPersonalNotificationResponse extends DirectInvocationHandler<SwfxPersonalNotificationResponse> {

	private static final long serialVersionUID = 221999997949784217L;

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void init() {
		// The short id given here is the only link to the switch cases below. If it is changed
		// here but not in both switches, the field stays registered but getFieldValue returns null
		// for it and setFieldValue skips it.
		FieldInfo fInfo = new FieldInfo("messageId", (short) 20250, String.class);
		addField(fInfo);
		fInfo = new FieldInfo("status", (short) -5495, SwfxPersonalNotificationStatus.class);
		addField(fInfo);
		fInfo = new FieldInfo("comment", (short) 7925, String.class);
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
	public Object getFieldValue(short field, SwfxPersonalNotificationResponse message) {
		// An id with no case returns null, which a caller cannot tell apart from a known field
		// whose value is null.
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
			case -5495:
				return message.getStatus();
			case 7925:
				return message.getComment();
			case 9208:
				return message.getAccountLoginId();
			case 15729:
				return message.getSourceNode();
			case 17261:
				return message.getRequestId();
			case 20250:
				return message.getMessageId();

			default:
				return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short field, SwfxPersonalNotificationResponse message) {
		switch(field) {
			default:
				return null;
		}
	}

	@Override
	public void setFieldValue(short field, Object value, SwfxPersonalNotificationResponse message) {
		// Each cast must match the type registered in init: a value of another type throws
		// ClassCastException, a null passes the cast and clears the field, and an unknown id is
		// ignored.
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
			case -5495:
				message.setStatus((SwfxPersonalNotificationStatus)value);
				break;
			case 7925:
				message.setComment((String) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;
			case 20250:
				message.setMessageId((String) value);
				break;

            default:
                break;

		}
	}

	@Override
	public void setCompressedFieldValue(short field, byte[] compValue, SwfxPersonalNotificationResponse message) {
		switch(field) {
			default:
				;
		}
	}

	@Override
	public SwfxPersonalNotificationResponse createNewInstance() {
		return new SwfxPersonalNotificationResponse();
	}

	@Override
	public void setLazyDecodingFieldValue(short field, byte[] fieldBlob, SwfxPersonalNotificationResponse message) {
		switch(field) {
			default:
	    		;
		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short field, SwfxPersonalNotificationResponse message) {
		switch(field) {
			default:
				return null;
		}
	}
}
