/*
 * Connects the thirteen fields of a MonitorPendingCancelResponseMessage to short ids used by the
 * binary DirectInvocationHandler. init declares each name, id and class via addField.
 * getFieldValue reads and setFieldValue writes through the message's accessors, switching on those
 * same ids. createNewInstance returns a blank message for decoding. The field set and ids match
 * the activate response handler, including responseResult and message. The compressed and lazy
 * paths are left without cases.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
* @see DirectInvocationHandler
* @see MonitorPendingCancelResponseMessage
*/
public class DirectInvocationHandlerMonitorPendingCancelResponseMessage  extends DirectInvocationHandler<MonitorPendingCancelResponseMessage> {

	/**
	 * Serialization identity for this handler; changing it stops older serialized copies from
	 * loading.
	 */
	private static final long serialVersionUID = 221999998352842917L;


	/**
	 * The id is what the switches match, not the name. Keep each id here in step with both
	 * getFieldValue and setFieldValue, or the field round-trips as null.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		fieldInfo = new FieldInfo("ticket", (short)0x4320, Long.class);
		addField(fieldInfo);
		// Both 0x36EE (14062) and 0x49C8 (18888) fit below 0x7FFF and stay positive after the
		// short cast.
		fieldInfo = new FieldInfo("responseResult", (short)0x36EE, ResponseResult.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("message", (short)0x49C8, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("notes", (short)0xAEAE, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("mode", (short)0xCA3D, byte.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("synchRequestId", (short)0x8CCF, Long.class);
		addField(fieldInfo);
		// 0x8648 wraps on the short cast to 34376 - 65536 = -31160, the userId label below.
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
	 * Reads one field by id via its getter; ids not listed return null.
	 */
	@Override
	public Object getFieldValue(short propertyId, MonitorPendingCancelResponseMessage value) {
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
	 * Only a default branch, so compressed reads return null for all ids.
	 */
	@Override
	public byte[] getCompressedFieldValue(short propertyId, MonitorPendingCancelResponseMessage value) {
		switch (propertyId) {
		default:
			return null;
		}
	}

	/**
	 * Applies one value by id. The casts follow the classes registered in init, so a wrong class
	 * throws ClassCastException. With no default branch, unknown ids are skipped.
	 */
	@Override
	public void setFieldValue(short propertyId, Object propertyValue, MonitorPendingCancelResponseMessage value){
		switch (propertyId) {
		case 17184:
			value.setTicket((Long)propertyValue);
			break;
		case 14062:
			// Expects a ResponseResult object; no conversion happens here.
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
	 * Compressed bytes are thrown away for any id.
	 */
	@Override
	public void setCompressedFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCancelResponseMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}

	/**
	 * Each call yields a separate empty response for setFieldValue to fill.
	 */
	@Override
	public MonitorPendingCancelResponseMessage createNewInstance() {
		return new MonitorPendingCancelResponseMessage();
	}

	/**
	 * Lazy bytes are ignored for all ids.
	 */
	@Override
	public void setLazyDecodingFieldValue(short propertyId, byte[] propertyValue, MonitorPendingCancelResponseMessage value) {
		switch (propertyId) {
		default:
			break;
		}
	}
	
	/**
	 * Null for every id; nothing is stored undecoded.
	 */
	@Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MonitorPendingCancelResponseMessage value) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
