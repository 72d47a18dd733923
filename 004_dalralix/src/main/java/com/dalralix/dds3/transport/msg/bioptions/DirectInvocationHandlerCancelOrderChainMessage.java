/*
 * Maps short field IDs to the accessors of a CancelOrderChainMessage, so that the binary protocol
 * layer can read, write and create such messages without going by field names. init registers the
 * order ID and eight common entries through addField, and getFieldValue and setFieldValue use the
 * same IDs as case labels. createNewInstance returns an empty message to be filled through
 * setFieldValue. The compressed and lazy-decoding methods have no cases, so they return null or
 * ignore their input.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCancelOrderChainMessage extends DirectInvocationHandler<CancelOrderChainMessage>  {

	/**
	 * Version number that Java serialization compares when a stored handler is read.
	 */
	private static final long serialVersionUID = 221999999140131878L;
	/**
	 * The ID registered for each name must match its case label in both switches below.
	 * synchRequestId through counter carry the same IDs and types as in the other handlers in this
	 * package.
	 */
	public void init() {
		// orderId is the one field here registered with a primitive type, long.class. The other
		// fields use boxed or reference types.
		FieldInfo<?> field = new FieldInfo("orderId", (short) 16441, long.class);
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
	 * Example: fieldID 16441 returns message.getOrderId(), which is returned as Object. An
	 * unregistered ID falls to default and returns null.
	 */
	public Object getFieldValue(short fieldID, CancelOrderChainMessage message) {

		switch (fieldID) {
			case 16441: { // ORDERID
				return  message.getOrderId();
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
	 * No field has a compressed form, so every ID returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldID, CancelOrderChainMessage message) {
		switch (fieldID) {
			default: {

				return null;
			}
		}
	}
	
	/**
	 * Values arrive as Object and are cast to the registered type. orderId is cast to the boxed
	 * Long even though init registered it as long.class. A mismatched type throws
	 * ClassCastException, and an unknown ID changes nothing.
	 */
	public void setFieldValue(short fieldID, Object value, CancelOrderChainMessage message) {
		switch (fieldID) {
			case 16441: { // ORDERID
				message.setOrderId((java.lang.Long) value);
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
	public void setCompressedFieldValue(short fieldID, byte[] compressedValue, CancelOrderChainMessage message) {
		switch (fieldID) {
		}
	}
	
	/**
	 * Each call builds a new message.
	 */
	public CancelOrderChainMessage createNewInstance() {
		return new CancelOrderChainMessage();
	}

	/**
	 * Has no cases, so lazily decoded bytes are ignored.
	 */
	public void setLazyDecodingFieldValue(short fieldID, byte[] compressedValue, CancelOrderChainMessage message) {
		switch (fieldID) {
		}
	}

	/**
	 * Always returns null.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldID, CancelOrderChainMessage message) {
		switch (fieldID) {
			default: {
				return null;
			}
		}
	}

}
