/*
 * Gives the binary DirectInvocationHandler id-based access to the eleven fields of a
 * MonitorPendingCancelRequestMessage. init lists each field's name, short id and class through
 * addField. getFieldValue and setFieldValue dispatch on those same ids to the message's getters
 * and setters. createNewInstance yields an empty message for decoding into. Unlike the activate
 * request, there is no price field. The compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
* @see DirectInvocationHandler
* @see MonitorPendingCancelRequestMessage
*/
public class DirectInvocationHandlerMonitorPendingCancelRequestMessage  extends DirectInvocationHandler<MonitorPendingCancelRequestMessage> {

	/**
	 * Serialization identity of this handler class; altering it invalidates previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 222000002043772537L;


	/**
	 * Each registered id needs a matching case in getFieldValue and setFieldValue; adding a field
	 * here alone would make it read as null and be ignored on write.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		fieldInfo = new FieldInfo("ticket", (short)0x4320, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("notes", (short)0xAEAE, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("mode", (short)0xCA3D, byte.class);
		addField(fieldInfo);
		// 0x8CCF is above 0x7FFF, so the cast gives 36047 - 65536 = -29489, the label used for
		// synchRequestId below.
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
	 * Returns the value of the field with this id via its getter; ids without a case give null.
	 */
	@Override
	public Object getFieldValue(short propertyId, MonitorPendingCancelRequestMessage value) {
		switch (propertyId) {
		case 17184:
			return value.getTicket();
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
	 * Every id returns null here, so no field of this request is compressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short propertyId, MonitorPendingCancelRequestMessage value) {
		switch (propertyId) {
		default:
			return null;
		}
	}

	/**
	 * Sets one field by id. A value whose class differs from the one in init throws
	 * ClassCastException at the cast. An unmatched id does nothing, as there is no default branch.
	 */
	@Override
	public void setFieldValue(short propertyId, Object propertyValue, MonitorPendingCancelRequestMessage value){
		switch (propertyId) {
		case 17184:
			value.setTicket((Long)propertyValue);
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
	 * Compressed input is dropped for every id.
	 */
	@Override
	public void setCompressedFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCancelRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}

	/**
	 * A new empty request per call is the object setFieldValue fills.
	 */
	@Override
	public MonitorPendingCancelRequestMessage createNewInstance() {
		return new MonitorPendingCancelRequestMessage();
	}

	/**
	 * Ignores lazy bytes whatever the id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCancelRequestMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}
	
	/**
	 * Always null; no field is kept as undecoded bytes.
	 */
	@Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingCancelRequestMessage value) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
