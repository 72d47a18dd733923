/*
 * Maps each field of a MonitorPendingActivateRequestMessage to a 16-bit id so the binary
 * protocol's DirectInvocationHandler can read and write it one field at a time. init registers
 * twelve name, id and class entries through addField. getFieldValue and setFieldValue switch on
 * the same ids to call the message's getters and setters. createNewInstance supplies an empty
 * message for setFieldValue to fill. The compressed and lazy-decoding hooks have no cases, so no
 * field of this message goes through those paths.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
* @see DirectInvocationHandler
* @see MonitorPendingActivateRequestMessage
*/
public class DirectInvocationHandlerMonitorPendingActivateRequestMessage  extends DirectInvocationHandler<MonitorPendingActivateRequestMessage> {

	/**
	 * Pins the Java serialization identity of this handler; changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 222000001043251058L;


	/**
	 * Registers each field's name, wire id and value class. Every id here must equal a case label
	 * in both getFieldValue and setFieldValue, or that field would read as null and be silently
	 * dropped on write.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		// The hex literal is cast to short, so ids above 0x7FFF turn negative: 0x4320 stays 17184,
		// while 0xAEAE for notes wraps to 44718 - 65536 = -20818, which is the label the switches
		// use.
		fieldInfo = new FieldInfo("ticket", (short)0x4320, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("price", (short)0x7C60, Double.class);
		addField(fieldInfo);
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
	 * Reads one field by id; the labels are the decimal short values of the ids from init, e.g.
	 * price 0x7C60 = 31840. An unregistered id returns null instead of throwing.
	 */
	@Override
	public Object getFieldValue(short propertyId, MonitorPendingActivateRequestMessage value) {
		switch (propertyId) {
		case 17184:
			return value.getTicket();
		case 31840:
			return value.getPrice();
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
	 * With only a default branch, every id yields null, so no field of this message is sent in
	 * compressed form.
	 */
	@Override
	public byte[] getCompressedFieldValue(short propertyId, MonitorPendingActivateRequestMessage value) {
		switch (propertyId) {
		default:
			return null;
		}
	}

	/**
	 * Stores one decoded value by id. Each cast must match the class registered in init, or it
	 * throws ClassCastException. There is no default branch, so an unknown id leaves the message
	 * unchanged.
	 */
	@Override
	public void setFieldValue(short propertyId, Object propertyValue, MonitorPendingActivateRequestMessage value){
		switch (propertyId) {
		case 17184:
			value.setTicket((Long)propertyValue);
			break;
		case 31840:
			value.setPrice((Double)propertyValue);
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
	 * Compressed bytes are discarded for every id without touching the message.
	 */
	@Override
	public void setCompressedFieldValue(short propertyId, byte[] propertyValue, MonitorPendingActivateRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}

	/**
	 * Builds a new, empty message on each call as the target for setFieldValue.
	 */
	@Override
	public MonitorPendingActivateRequestMessage createNewInstance() {
		return new MonitorPendingActivateRequestMessage();
	}

	/**
	 * Ignores lazy bytes for every id, matching getLazyDecodingFieldValue below.
	 */
	@Override
	public void setLazyDecodingFieldValue(short propertyId, byte[] propertyValue, MonitorPendingActivateRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}
	
	/**
	 * Returns null for every id, since no field is held as undecoded bytes.
	 */
	@Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingActivateRequestMessage value) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
