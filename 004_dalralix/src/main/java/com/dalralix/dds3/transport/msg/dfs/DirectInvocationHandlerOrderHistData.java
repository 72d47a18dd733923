/*
 * Maps each field of an OrderHistData message to a short numeric id, a name and a Java type token,
 * and reads or writes that field on a message by id. init registers the 27 descriptors through
 * addField. getFieldValue and setFieldValue switch on the same ids and call the matching getter or
 * setter, so a field added in init needs a case in both switches to round-trip. createNewInstance
 * supplies the empty message that setFieldValue fills. The compressed and lazy-decoding hooks have
 * empty switches, so they return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.OrderDirection;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerOrderHistData extends DirectInvocationHandler<OrderHistData> {

	/**
	 * Fixed stream identifier for Java serialization of this handler; changing it makes instances
	 * serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 221999998683562604L;

	/**
	 * Registers one FieldInfo per message field, pairing its name with its id and type. Each id
	 * must be unique within this message and must equal the case label used for that field in both
	 * switches below. For example, orderId is -12183 in all three places.
	 */
	public void init() {
		FieldInfo<?> field;

		// rollOver, lastChanged and createdDate use the primitive type tokens Boolean.TYPE and
		// Long.TYPE. synchRequestId, timestamp and counter further down use the wrapper Long.class
		// instead.
		field = new FieldInfo<Boolean>("rollOver", (short)-7503, Boolean.TYPE);
		addField(field);

		// orderGroupId has id 29772, the same id the order history request handler gives this
		// field.
		field = new FieldInfo<String>("orderGroupId", (short)29772, String.class);
		addField(field);

		field = new FieldInfo<OrderDirection>("orderDirection", (short)-28740, OrderDirection.class);
		addField(field);

		field = new FieldInfo<OrderState>("orderState", (short)-19353, OrderState.class);
		addField(field);

		field = new FieldInfo<String>("orderId", (short)-12183, String.class);
		addField(field);

		field = new FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class);
		addField(field);

		field = new FieldInfo<Long>("lastChanged", (short)19134, Long.TYPE);
		addField(field);

		field = new FieldInfo<Long>("createdDate", (short)8327, Long.TYPE);
		addField(field);

		field = new FieldInfo<BigDecimal>("priceClient", (short)14767, BigDecimal.class);
		addField(field);

		field = new FieldInfo<OrderSide>("side", (short)-7924, OrderSide.class);
		addField(field);

		field = new FieldInfo<String>("extSysId", (short)-27268, String.class);
		addField(field);

		field = new FieldInfo<String>("instrument", (short)12424, String.class);
		addField(field);

		field = new FieldInfo<String>("origGroupId", (short)-25415, String.class);
		addField(field);

		field = new FieldInfo<BigDecimal>("orderCommission", (short)-10060, BigDecimal.class);
		addField(field);

		field = new FieldInfo<BigDecimal>("priceStop", (short)-30914, BigDecimal.class);
		addField(field);

		field = new FieldInfo<String>("stopDirection", (short)-19375, String.class);
		addField(field);

		field = new FieldInfo<String>("comment", (short)7925, String.class);
		addField(field);

		field = new FieldInfo<BigDecimal>("originalAmount", (short)15740, BigDecimal.class);
		addField(field);

		// sessionId through counter form a trailing group of nine fields. Each handler in this
		// package registers this group with the same names, ids and types.
		field = new FieldInfo<String>("sessionId", (short)28132, String.class);
		addField(field);

		field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
		addField(field);

		field = new FieldInfo<String>("userId", (short)-31160, String.class);
		addField(field);

		field = new FieldInfo<String>("requestId", (short)17261, String.class);
		addField(field);

		field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
		addField(field);

		field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
		addField(field);

		field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
		addField(field);

		field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
		addField(field);

		field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
		addField(field);

	}

	/**
	 * Returns the field selected by fieldId, and autoboxes any primitive getter result to fit the
	 * Object return type. The cases run in ascending id order, from -31160 to 29772. An id not
	 * registered in init falls out of the switch and yields null, which is the same result as a
	 * registered field whose value is null.
	 */
	@Override
	public Object getFieldValue(short fieldId, OrderHistData message) {

		switch (fieldId) {
			case (short)-31160 :
				return message.getUserId();

			case (short)-30914 :
				return message.getPriceStop();

			case (short)-29489 :
				return message.getSynchRequestId();

			case (short)-28740 :
				return message.getOrderDirection();

			case (short)-28332 :
				return message.getTimestamp();

			case (short)-27268 :
				return message.getExtSysId();

			case (short)-25415 :
				return message.getOrigGroupId();

			case (short)-23568 :
				return message.getCounter();

			case (short)-23478 :
				return message.getSourceServiceType();

			case (short)-19375 :
				return message.getStopDirection();

			case (short)-19353 :
				return message.getOrderState();

			case (short)-12183 :
				return message.getOrderId();

			case (short)-10060 :
				return message.getOrderCommission();

			case (short)-7924 :
				return message.getSide();

			case (short)-7503 :
				return message.isRollOver();

			case (short)-5158 :
				return message.getAmount();

			case (short)7925 :
				return message.getComment();

			case (short)8327 :
				return message.getCreatedDate();

			case (short)9208 :
				return message.getAccountLoginId();

			case (short)12424 :
				return message.getInstrument();

			case (short)14767 :
				return message.getPriceClient();

			case (short)15729 :
				return message.getSourceNode();

			case (short)15740 :
				return message.getOriginalAmount();

			case (short)17261 :
				return message.getRequestId();

			case (short)19134 :
				return message.getLastChanged();

			case (short)28132 :
				return message.getSessionId();

			case (short)29772 :
				return message.getOrderGroupId();

		}

		// Reached only for ids that have no case above.
		return null;

	}

	/**
	 * No field of OrderHistData has a compressed form in this handler, so every id reaches return
	 * null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, OrderHistData message) {

		switch (fieldId) {
		}

		return null;

	}

	/**
	 * Casts fieldValue to the type registered for fieldId and passes it to the setter. A value of
	 * another class throws ClassCastException, for instance a String sent for amount (-5158),
	 * which expects BigDecimal. Ids without a case are ignored silently and leave the message
	 * unchanged.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, OrderHistData message) {

		switch (fieldId) {
			case (short)-31160 :
				message.setUserId((String)fieldValue);
				return;

			case (short)-30914 :
				message.setPriceStop((BigDecimal)fieldValue);
				return;

			case (short)-29489 :
				message.setSynchRequestId((Long)fieldValue);
				return;

			case (short)-28740 :
				message.setOrderDirection((OrderDirection)fieldValue);
				return;

			case (short)-28332 :
				message.setTimestamp((Long)fieldValue);
				return;

			case (short)-27268 :
				message.setExtSysId((String)fieldValue);
				return;

			case (short)-25415 :
				message.setOrigGroupId((String)fieldValue);
				return;

			case (short)-23568 :
				message.setCounter((Long)fieldValue);
				return;

			case (short)-23478 :
				message.setSourceServiceType((String)fieldValue);
				return;

			case (short)-19375 :
				message.setStopDirection((String)fieldValue);
				return;

			case (short)-19353 :
				message.setOrderState((OrderState)fieldValue);
				return;

			case (short)-12183 :
				message.setOrderId((String)fieldValue);
				return;

			case (short)-10060 :
				message.setOrderCommission((BigDecimal)fieldValue);
				return;

			case (short)-7924 :
				message.setSide((OrderSide)fieldValue);
				return;

			case (short)-7503 :
				message.setRollOver((Boolean)fieldValue);
				return;

			case (short)-5158 :
				message.setAmount((BigDecimal)fieldValue);
				return;

			case (short)7925 :
				message.setComment((String)fieldValue);
				return;

			case (short)8327 :
				message.setCreatedDate((Long)fieldValue);
				return;

			case (short)9208 :
				message.setAccountLoginId((String)fieldValue);
				return;

			case (short)12424 :
				message.setInstrument((String)fieldValue);
				return;

			case (short)14767 :
				message.setPriceClient((BigDecimal)fieldValue);
				return;

			case (short)15729 :
				message.setSourceNode((String)fieldValue);
				return;

			case (short)15740 :
				message.setOriginalAmount((BigDecimal)fieldValue);
				return;

			case (short)17261 :
				message.setRequestId((String)fieldValue);
				return;

			case (short)19134 :
				message.setLastChanged((Long)fieldValue);
				return;

			case (short)28132 :
				message.setSessionId((String)fieldValue);
				return;

			case (short)29772 :
				message.setOrderGroupId((String)fieldValue);
				return;

		}

	}

	/**
	 * Ignores every id, because no field here is set from a compressed byte array.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, OrderHistData message) {

		switch (fieldId) {
		}

	}

	/**
	 * Supplies a new, empty OrderHistData for setFieldValue to populate.
	 */
	@Override
	public OrderHistData createNewInstance() {
		return new OrderHistData();
	}

	/**
	 * The switch has no case, so lazyDecodingDecodedBuffer is never applied to the message.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingDecodedBuffer, OrderHistData message) {

		switch (fieldId) {
		}

	}

	/**
	 * Returns null for every id because the switch has no case.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, OrderHistData message) {

		switch (fieldId) {
		}

		return null;
	}

}
