/*
 * Lets the binary DirectInvocationHandler read and write the eighteen fields of a
 * MonitorPendingCreateRequestMessage by short id. init registers each name, id and class through
 * addField. getFieldValue and setFieldValue switch on the same ids to reach the message's getters
 * and setters. createNewInstance provides an empty message to populate. Besides the shared fields,
 * a create request carries side, type, instrument, amount, stopLoss, takeProfit and expiration.
 * The compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
* @see DirectInvocationHandler
* @see MonitorPendingCreateRequestMessage
*/
public class DirectInvocationHandlerMonitorPendingCreateRequestMessage  extends DirectInvocationHandler<MonitorPendingCreateRequestMessage> {

	/**
	 * Serialization identity of this handler; a changed value makes earlier serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 222000001513710971L;


	/**
	 * Registration records the class each value must have; setFieldValue casts to exactly these
	 * classes. Every id here needs a case in both switches, or the field cannot be read or
	 * written.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		// 0xA7BE wraps on the short cast to 42942 - 65536 = -22594, the label for side below;
		// 0x98B8 likewise becomes -26440 for type.
		fieldInfo = new FieldInfo("side", (short)0xA7BE, Side.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("type", (short)0x98B8, PendingType.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("instrument", (short)0x3088, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("price", (short)0x7C60, Double.class);
		addField(fieldInfo);
		// 0x0276 is just 630 after the cast, while 0xE909 for stopLoss wraps to 59657 - 65536 =
		// -5879.
		fieldInfo = new FieldInfo("amount", (short)0x0276, Double.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("stopLoss", (short)0xE909, Double.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("takeProfit", (short)0x5F7E, Double.class);
		addField(fieldInfo);
		// expiration is carried as a Long, like timestamp and counter.
		fieldInfo = new FieldInfo("expiration", (short)0x4DED, Long.class);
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
	 * Returns the field whose id matches, or null for any unlisted id. side and type come back as
	 * the objects their getters return, and the doubles and longs come back as their getters give
	 * them.
	 */
	@Override
	public Object getFieldValue(short propertyId, MonitorPendingCreateRequestMessage value) {
		switch (propertyId) {
		case -22594:
			return value.getSide();
		case -26440:
			return value.getType();
		case 12424:
			return value.getInstrument();
		case 31840:
			return value.getPrice();
		case 630:
			return value.getAmount();
		case -5879:
			return value.getStopLoss();
		case 24446:
			return value.getTakeProfit();
		case 19949:
			return value.getExpiration();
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
	 * Only a default branch, so every field of this request is read uncompressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short propertyId, MonitorPendingCreateRequestMessage value) {
		switch (propertyId) {
		default:
			return null;
		}
	}

	/**
	 * Writes one value by id. Each cast must match the class from init, e.g. a Double for price at
	 * 31840 or a Side for side at -22594; a mismatch throws ClassCastException. An unknown id is
	 * ignored, as there is no default branch.
	 */
	@Override
	public void setFieldValue(short propertyId, Object propertyValue, MonitorPendingCreateRequestMessage value){
		switch (propertyId) {
		case -22594:
			value.setSide((Side)propertyValue);
			break;
		case -26440:
			value.setType((PendingType)propertyValue);
			break;
		case 12424:
			value.setInstrument((String)propertyValue);
			break;
		case 31840:
			value.setPrice((Double)propertyValue);
			break;
		case 630:
			value.setAmount((Double)propertyValue);
			break;
		case -5879:
			value.setStopLoss((Double)propertyValue);
			break;
		case 24446:
			value.setTakeProfit((Double)propertyValue);
			break;
		case 19949:
			value.setExpiration((Long)propertyValue);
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
	 * Compressed bytes are discarded for every id.
	 */
	@Override
	public void setCompressedFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCreateRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}

	/**
	 * Returns a new empty request on each call for setFieldValue to fill.
	 */
	@Override
	public MonitorPendingCreateRequestMessage createNewInstance() {
		return new MonitorPendingCreateRequestMessage();
	}

	/**
	 * Lazy bytes are ignored for any id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCreateRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}
	
	/**
	 * Null for every id; no field is held as undecoded bytes.
	 */
	@Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingCreateRequestMessage value) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
