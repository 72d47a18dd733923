/*
 * Lets the binary protocol layer read and write each field of a BioOrderAmountSetting by a short
 * field ID instead of by name. init registers one FieldInfo per field, giving its name, ID and
 * Java type, and getFieldValue and setFieldValue switch on those same IDs to reach the matching
 * getter or setter. createNewInstance supplies an empty message that setFieldValue can fill one
 * field at a time. No field is handled as compressed or lazily decoded, so those four methods
 * return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBioOrderAmountSetting extends DirectInvocationHandler<BioOrderAmountSetting>  {

	/**
	 * Version number that Java serialization checks when a stored handler is read back.
	 */
	private static final long serialVersionUID = 222000000030230366L;
	/**
	 * Each ID given to addField here must equal that field's case label in getFieldValue and
	 * setFieldValue, or a field is read or written through the wrong accessor or not at all. The
	 * eight entries from synchRequestId to counter use the same names, IDs and types as in the
	 * CancelOrderChainMessage and ReloadAccountCommand handlers.
	 */
	public void init() {
		FieldInfo<?> field = new FieldInfo("min", (short) -10359, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("max", (short) 15289, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo("increment", (short) -611, java.math.BigDecimal.class);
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
	 * Example: fieldID 15289 returns message.getMax(); an ID not registered in init, such as 0,
	 * falls to default and returns null, which looks the same as a field whose getter returns
	 * null.
	 */
	public Object getFieldValue(short fieldID, BioOrderAmountSetting message) {

		switch (fieldID) {
			case -10359: { // MIN
				return  message.getMin();
			}
			case 15289: { // MAX
				return  message.getMax();
			}
			case -611: { // INCREMENT
				return  message.getIncrement();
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
	 * No field here has a compressed form, so every ID returns null.
	 */
	public byte[] getCompressedFieldValue(short fieldID, BioOrderAmountSetting message) {
		switch (fieldID) {
			default: {

				return null;
			}
		}
	}
	
	/**
	 * Casts value to the type registered in init. A value of another type throws
	 * ClassCastException, null passes the cast and is handed to the setter, and an unknown ID
	 * leaves the message unchanged.
	 */
	public void setFieldValue(short fieldID, Object value, BioOrderAmountSetting message) {
		switch (fieldID) {
			case -10359: { // MIN
				message.setMin((java.math.BigDecimal) value);
				break;
			}
			case 15289: { // MAX
				message.setMax((java.math.BigDecimal) value);
				break;
			}
			case -611: { // INCREMENT
				message.setIncrement((java.math.BigDecimal) value);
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
	 * With no cases, compressed bytes are ignored for every ID.
	 */
	public void setCompressedFieldValue(short fieldID, byte[] compressedValue, BioOrderAmountSetting message) {
		switch (fieldID) {
		}
	}
	
	/**
	 * Each call returns a new, separate message.
	 */
	public BioOrderAmountSetting createNewInstance() {
		return new BioOrderAmountSetting();
	}

	/**
	 * Lazy-decoded bytes are ignored for every ID.
	 */
	public void setLazyDecodingFieldValue(short fieldID, byte[] compressedValue, BioOrderAmountSetting message) {
		switch (fieldID) {
		}
	}

	/**
	 * Always returns null, because no field here is lazily decoded.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldID, BioOrderAmountSetting message) {
		switch (fieldID) {
			default: {
				return null;
			}
		}
	}

}
