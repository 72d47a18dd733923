/*
 * Maps short field IDs to the accessors of a ReloadAccountCommand, so the binary protocol layer
 * can read and write each field without going by name. init registers managerId, wlPartnerId and
 * eight common entries through addField, and getFieldValue and setFieldValue use the same IDs as
 * their case labels. createNewInstance returns an empty command for setFieldValue to fill.
 * Compressed and lazy-decoding access is not used, so those methods return null or ignore their
 * input.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerReloadAccountCommand extends DirectInvocationHandler<ReloadAccountCommand>  {

	/**
	 * Version number that Java serialization checks when reading a stored handler.
	 */
	private static final long serialVersionUID = 222000002090116811L;
	/**
	 * Each registered ID must equal its field's case label in both switches below. synchRequestId
	 * through counter use the same IDs and types as in the other handlers of this package.
	 */
	public void init() {
		// managerId is registered as String and wlPartnerId as Long, and setFieldValue casts to
		// exactly these types.
		FieldInfo<?> field = new FieldInfo("managerId", (short) 9521, java.lang.String.class);
		addField(field);
		field = new FieldInfo("wlPartnerId", (short) -17759, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("userId", (short) -31160, java.lang.String.class);
		addField(field);
		field = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
		addField(field);
		field = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
		addField(field);
		field = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
		addField(field);
		field = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
		addField(field);
		field = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
		addField(field);
		field = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
		addField(field);

	}
	
	/**
	 * Example: fieldID 9521 returns message.getManagerId() and -17759 returns
	 * message.getWlPartnerId(). An ID not registered in init falls to default and returns null.
	 */
	public Object getFieldValue(short fieldID, ReloadAccountCommand message) {

		switch (fieldID) {
			case 9521: { // MANAGERID
				return  message.getManagerId();
			}
			case -17759: { // WLPARTNERID
				return  message.getWlPartnerId();
			}
			case -29489: { // SYNCHREQUESTID
				return  message.getSynchRequestId();
			}
			case -31160: { // USERID
				return  message.getUserId();
			}
			case 17261: { // REQUESTID
				return  message.getRequestId();
			}
			case 9208: { // ACCOUNTLOGINID
				return  message.getAccountLoginId();
			}
			case 15729: { // SOURCENODE
				return  message.getSourceNode();
			}
			case -23478: { // SOURCESERVICETYPE
				return  message.getSourceServiceType();
			}
			case -28332: { // TIMESTAMP
				return  message.getTimestamp();
			}
			case -23568: { // COUNTER
				return  message.getCounter();
			}

			default: {
				return  null;
			}
		}
	}
	
	/**
	 * No field is compressed, so every ID returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldID, ReloadAccountCommand message) {
		switch (fieldID) {
			default: {

				return null;
			}
		}
	}
	
	/**
	 * Casts value to the type registered for the ID. A wrong type throws ClassCastException, null
	 * passes the cast to the setter, and an unknown ID leaves the command unchanged.
	 */
	public void setFieldValue(short fieldID, Object value, ReloadAccountCommand message) {
		switch (fieldID) {
			case 9521: { // MANAGERID
				message.setManagerId((java.lang.String) value);
				break;
			}
			case -17759: { // WLPARTNERID
				message.setWlPartnerId((java.lang.Long) value);
				break;
			}
			case -29489: { // SYNCHREQUESTID
				message.setSynchRequestId((java.lang.Long) value);
				break;
			}
			case -31160: { // USERID
				message.setUserId((java.lang.String) value);
				break;
			}
			case 17261: { // REQUESTID
				message.setRequestId((java.lang.String) value);
				break;
			}
			case 9208: { // ACCOUNTLOGINID
				message.setAccountLoginId((java.lang.String) value);
				break;
			}
			case 15729: { // SOURCENODE
				message.setSourceNode((java.lang.String) value);
				break;
			}
			case -23478: { // SOURCESERVICETYPE
				message.setSourceServiceType((java.lang.String) value);
				break;
			}
			case -28332: { // TIMESTAMP
				message.setTimestamp((java.lang.Long) value);
				break;
			}
			case -23568: { // COUNTER
				message.setCounter((java.lang.Long) value);
				break;
			}

		}
	}
	
	/**
	 * Has no cases, so compressed input is ignored.
	 */
	public void setCompressedFieldValue(short fieldID, byte[] compressedValue, ReloadAccountCommand message) {
		switch (fieldID) {
		}
	}
	
	/**
	 * Each call builds a new command.
	 */
	public ReloadAccountCommand createNewInstance() {
		return new ReloadAccountCommand();
	}

	/**
	 * Has no cases, so lazily decoded bytes are ignored.
	 */
	public void setLazyDecodingFieldValue(short fieldID, byte[] compressedValue, ReloadAccountCommand message) {
		switch (fieldID) {
		}
	}

	/**
	 * Always returns null, because no field is lazily decoded.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldID, ReloadAccountCommand message) {
		switch (fieldID) {
			default: {
				return null;
			}
		}
	}

}
