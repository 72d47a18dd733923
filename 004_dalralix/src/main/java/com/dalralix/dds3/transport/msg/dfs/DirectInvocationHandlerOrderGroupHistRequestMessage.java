/*
 * Maps the fields of an OrderGroupHistRequestMessage to fixed 16-bit ids so generic binary
 * transport code can read and write them by id alone. The init method registers each field's name,
 * id and Java type with the base handler. The getFieldValue and setFieldValue methods then
 * dispatch on the same ids to the message's getters and setters. createNewInstance supplies an
 * empty message for setFieldValue to fill. The compressed and lazy-decoding hooks handle no field
 * of this type. The ids in init must match the switch cases exactly, or a registered field will
 * read as null and silently ignore writes.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * DirectInvocationHandler for
 * {@link com.dalralix.dds3.transport.msg.dfs.OrderGroupHistRequestMessage}
 */
public class DirectInvocationHandlerOrderGroupHistRequestMessage extends DirectInvocationHandler<OrderGroupHistRequestMessage> {

	/**
	 * Pins the Java serialization version of the handler, so recompiling the class does not on its
	 * own make earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 221999998806638233L;

	/**
	 * Registers 19 fields, one addField call per field, each with a name, a short id and the
	 * declared value type. The same ids must appear as cases in getFieldValue and setFieldValue.
	 * The registration order differs from the switch order, and the switches do not depend on it.
	 * Ids such as 14530 for userName and 28132 for sessionId are reused with the same names in the
	 * other handlers here, so shared fields keep one id across message types.
	 */
	@SuppressWarnings("rawtypes")
	public void init() {
	    // A single variable is reused for every registration, because each FieldInfo is handed off
	    // to addField as soon as it is built.
	    FieldInfo<?> info = null;

		info = new FieldInfo("startTime", (short)-28971, Long.class);
		addField(info);

		info = new FieldInfo("endTime", (short)26733, Long.class);
		addField(info);

		// The type is the primitive boolean.class, and the message exposes the value through an
		// is-prefixed getter. getFieldValue therefore hands back an autoboxed Boolean.
		info = new FieldInfo("getMergedPoss", (short)-4597, boolean.class);
		addField(info);

		info = new FieldInfo("currencyPrimary", (short)-10090, String.class);
		addField(info);

		info = new FieldInfo("currencySecondary", (short)-13115, String.class);
		addField(info);

		info = new FieldInfo("getRejectedOrders", (short)-31457, boolean.class);
		addField(info);

		info = new FieldInfo("orderGroupId", (short)29772, String.class);
		addField(info);

		// The raw Set.class records only the collection type; nothing here declares or checks the
		// element type.
		info = new FieldInfo("orderGroupIds", (short)28581, Set.class);
		addField(info);

		info = new FieldInfo("positionStatus", (short)-19183, PositionStatus.class);
		addField(info);

		info = new FieldInfo("userName", (short)14530, String.class);
		addField(info);

		info = new FieldInfo("sessionId", (short)28132, String.class);
		addField(info);

		info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(info);

		info = new FieldInfo("userId", (short)-31160, String.class);
		addField(info);

		info = new FieldInfo("requestId", (short)17261, String.class);
		addField(info);

		info = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(info);

		info = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(info);

		info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(info);

		info = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(info);

		info = new FieldInfo("counter", (short)-23568, Long.class);
		addField(info);
	}

	/**
	 * Looks up the getter for the given id with a switch. For example, id -4597 returns
	 * message.isGetMergedPoss() boxed, and id -31160 returns getUserId().
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
	    case (short)-31160:
	        // userId
	        return message.getUserId();
	    case (short)9208:
	        // accountLoginId
	        return message.getAccountLoginId();
	    case (short)-28971:
	        // startTime
	        return message.getStartTime();
	    case (short)26733:
	        // endTime
	        return message.getEndTime();
	    case (short)-4597:
	        // getMergedPoss
	        return message.isGetMergedPoss();
	    case (short)-10090:
	        // currencyPrimary
	        return message.getCurrencyPrimary();
	    case (short)-13115:
	        // currencySecondary
	        return message.getCurrencySecondary();
	    case (short)-31457:
	        // getRejectedOrders
	        return message.isGetRejectedOrders();
	    case (short)29772:
	        // orderGroupId
	        return message.getOrderGroupId();
	    case (short)28581:
	        // orderGroupIds
	        return message.getOrderGroupIds();
	    case (short)-19183:
	        // positionStatus
	        return message.getPositionStatus();
	    case (short)14530:
	        // userName
	        return message.getUserName();
	    case (short)15729:
	        // sourceNode
	        return message.getSourceNode();
	    case (short)-23478:
	        // sourceServiceType
	        return message.getSourceServiceType();
	    case (short)28132:
	        // sessionId
	        return message.getSessionId();
	    case (short)-29489:
	        // synchRequestId
	        return message.getSynchRequestId();
	    case (short)17261:
	        // requestId
	        return message.getRequestId();
	    case (short)-28332:
	        // timestamp
	        return message.getTimestamp();
	    case (short)-23568:
	        // counter
	        return message.getCounter();
		// An unregistered id yields null, the same as a registered field whose value is null, so
		// callers cannot tell the two apart from the result.
		default: return null;
		}
	}

	/**
	 * The switch has only a default, so no field of this message has a compressed form and every
	 * id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
			default:            return null;
		}
	}

	/**
	 * The mirror of getFieldValue: the value is cast to the field's declared type and passed to
	 * its setter. A value of the wrong type for its id, such as a String under id -28971, fails
	 * the Long cast with a ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
	    case (short)-31160:
	        // userId
	        message.setUserId((String)fieldValue);
		    break;
	    case (short)9208:
	        // accountLoginId
	        message.setAccountLoginId((String)fieldValue);
		    break;
	    case (short)-28971:
	        // startTime
	        message.setStartTime((Long)fieldValue);
		    break;
	    case (short)26733:
	        // endTime
	        message.setEndTime((Long)fieldValue);
		    break;
	    case (short)-4597:
	        // getMergedPoss
	        message.setGetMergedPoss((Boolean)fieldValue);
		    break;
	    case (short)-10090:
	        // currencyPrimary
	        message.setCurrencyPrimary((String)fieldValue);
		    break;
	    case (short)-13115:
	        // currencySecondary
	        message.setCurrencySecondary((String)fieldValue);
		    break;
	    case (short)-31457:
	        // getRejectedOrders
	        message.setGetRejectedOrders((Boolean)fieldValue);
		    break;
	    case (short)29772:
	        // orderGroupId
	        message.setOrderGroupId((String)fieldValue);
		    break;
	    case (short)28581:
	        // orderGroupIds
	        message.setOrderGroupIds((Set)fieldValue);
		    break;
	    case (short)-19183:
	        // positionStatus
	        message.setPositionStatus((PositionStatus)fieldValue);
		    break;
	    case (short)14530:
	        // userName
	        message.setUserName((String)fieldValue);
		    break;
	    case (short)15729:
	        // sourceNode
	        message.setSourceNode((String)fieldValue);
		    break;
	    case (short)-23478:
	        // sourceServiceType
	        message.setSourceServiceType((String)fieldValue);
		    break;
	    case (short)28132:
	        // sessionId
	        message.setSessionId((String)fieldValue);
		    break;
	    case (short)-29489:
	        // synchRequestId
	        message.setSynchRequestId((Long)fieldValue);
		    break;
	    case (short)17261:
	        // requestId
	        message.setRequestId((String)fieldValue);
		    break;
	    case (short)-28332:
	        // timestamp
	        message.setTimestamp((Long)fieldValue);
		    break;
	    case (short)-23568:
	        // counter
	        message.setCounter((Long)fieldValue);
		    break;
			// An unknown id is dropped without error, and the message keeps its previous values.
			default: // do nothing
		}
	}

	/**
	 * No field takes compressed bytes, so this does nothing for any id.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Returns a fresh message with no fields set, ready to be populated through setFieldValue.
	 */
	@Override
	public OrderGroupHistRequestMessage createNewInstance() {
		return new OrderGroupHistRequestMessage();
	}

	/**
	 * No field of this message is decoded lazily, so the bytes are discarded for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Returns null for every id, consistent with no field being registered for lazy decoding.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistRequestMessage message) {
		switch(fieldId) {
			default: return null;
		}
	}
}
