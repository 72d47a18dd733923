/*
 * Binds the thirteen fields of a MonitorPendingActivateResponseMessage to short wire ids for the
 * binary DirectInvocationHandler. init records each name, id and class with addField.
 * getFieldValue and setFieldValue translate the same ids into calls on the message's accessors.
 * createNewInstance hands out an empty message to populate. Besides the request's fields, this
 * handler carries responseResult and message. The compressed and lazy hooks return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
* @see DirectInvocationHandler
* @see MonitorPendingActivateResponseMessage
*/
public class DirectInvocationHandlerMonitorPendingActivateResponseMessage  extends DirectInvocationHandler<MonitorPendingActivateResponseMessage> {

	/**
	 * Fixed serialization identity; a new value breaks deserialization of handlers stored with the
	 * old one.
	 */
	private static final long serialVersionUID = 222000001696415436L;


	/**
	 * Order of registration does not affect lookup, which goes by id. Each id must also appear as
	 * a case label in both switches below, or the field is unreadable and unwritable.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		fieldInfo = new FieldInfo("ticket", (short)0x4320, Long.class);
		addField(fieldInfo);
		// 0x36EE is 14062 and 0x49C8 is 18888, both below 0x7FFF, so they keep their positive
		// value as shorts.
		fieldInfo = new FieldInfo("responseResult", (short)0x36EE, ResponseResult.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("message", (short)0x49C8, String.class);
		addField(fieldInfo);
		// Ids from 0x8000 up become negative shorts: 0xAEAE is 44718 - 65536 = -20818, the label
		// used for notes in the switches.
		fieldInfo = new FieldInfo("notes", (short)0xAEAE, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("mode", (short)0xCA3D, byte.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("synchRequestId", (short)0x8CCF, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("userId", (short)0x8648, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("requestId", (short)0x436D, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("accountLoginId", (short)0x23F8, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceNode", (short)0x3D71, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceServiceType", (short)0xA44A, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("timestamp", (short)0x9154, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("counter", (short)0xA3F0, Long.class);
		addField(fieldInfo);
	}

	/**
	 * Looks up one field by its short id and returns the getter's result; any other id returns
	 * null.
	 */
	@Override
	public Object getFieldValue(short propertyId, MonitorPendingActivateResponseMessage value) {
		switch (propertyId) {
		case 17184:
			return value.getTicket();
		case 14062:
			return value.getResponseResult();
		case 18888:
			return value.getMessage();
		case -20818:
			return value.getNotes();
		case -13763:
			return value.getMode();
		case -29489:
			return value.getSynchRequestId();
		case -31160:
			return value.getUserId();
		case 17261:
			return value.getRequestId();
		case 9208:
			return value.getAccountLoginId();
		case 15729:
			return value.getSourceNode();
		case -23478:
			return value.getSourceServiceType();
		case -28332:
			return value.getTimestamp();
		case -23568:
			return value.getCounter();
		default:
			return null;
		}
	}

	/**
	 * Has only a default branch, so every field of this response is read uncompressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short propertyId, MonitorPendingActivateResponseMessage value) {
		switch (propertyId) {
		default:
			return null;
		}
	}

	/**
	 * Writes one value by id. The casts assume the classes given in init; a mismatched object
	 * throws ClassCastException. Unknown ids fall through the switch and are ignored.
	 */
	@Override
	public void setFieldValue(short propertyId, Object propertyValue, MonitorPendingActivateResponseMessage value){
		switch (propertyId) {
		case 17184:
			value.setTicket((Long)propertyValue);
			break;
		case 14062:
			// The value must already be a ResponseResult object; no conversion from another form
			// happens here.
			value.setResponseResult((ResponseResult)propertyValue);
			break;
		case 18888:
			value.setMessage((String)propertyValue);
			break;
		case -20818:
			value.setNotes((String)propertyValue);
			break;
		case -13763:
			value.setMode((Byte)propertyValue);
			break;
		case -29489:
			value.setSynchRequestId((Long)propertyValue);
			break;
		case -31160:
			value.setUserId((String)propertyValue);
			break;
		case 17261:
			value.setRequestId((String)propertyValue);
			break;
		case 9208:
			value.setAccountLoginId((String)propertyValue);
			break;
		case 15729:
			value.setSourceNode((String)propertyValue);
			break;
		case -23478:
			value.setSourceServiceType((String)propertyValue);
			break;
		case -28332:
			value.setTimestamp((Long)propertyValue);
			break;
		case -23568:
			value.setCounter((Long)propertyValue);
			break;	
		}
	}

	/**
	 * Drops compressed bytes for every id, leaving the message as it was.
	 */
	@Override
	public void setCompressedFieldValue(short propertyId, byte[] propertyValue, MonitorPendingActivateResponseMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}

	/**
	 * Creates a fresh response on each call, so decoded values never land in a message used
	 * elsewhere.
	 */
	@Override
	public MonitorPendingActivateResponseMessage createNewInstance() {
		return new MonitorPendingActivateResponseMessage();
	}

	/**
	 * Lazy bytes are ignored for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short propertyId, byte[] propertyValue, MonitorPendingActivateResponseMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}
	
	/**
	 * Returns null for every id, matching setLazyDecodingFieldValue.
	 */
	@Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingActivateResponseMessage value) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
