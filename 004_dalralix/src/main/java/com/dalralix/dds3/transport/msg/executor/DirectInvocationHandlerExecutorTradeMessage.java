/*
 * Maps every property of an ExecutorTradeMessage to a short numeric id, so that code working only
 * with ids can read and write the message one field at a time. init registers each property's
 * name, id and Java type through addField. getFieldValue and setFieldValue then dispatch on those
 * same ids to the matching getter or setter, and createNewInstance supplies the message object.
 * The compressed and lazy-decoding hooks have no field cases, so they return null or do nothing
 * for any id. The ids in init and the case labels in both switches must be kept identical by hand,
 * since nothing in this class ties them together.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerExecutorTradeMessage extends DirectInvocationHandler<ExecutorTradeMessage> {

    private static final long serialVersionUID = 222000000331136402L;

    /**
     * Registers twenty-five fields in the order below; each entry pairs the property name with its
     * id and with the class that setFieldValue casts an incoming value to for that id.
     */
    public void init() {
		// One local is reused for every entry, and each FieldInfo is passed to addField straight
		// after it is built.
		FieldInfo<?> field = null;
		field = new FieldInfo<String>("tradeId", (short) 16033, String.class);
		addField(field);
		field = new FieldInfo<String>("orderId", (short) -12183, String.class);
		addField(field);
		field = new FieldInfo<String>("rootOrderId", (short) 14977, String.class);
		addField(field);
		field = new FieldInfo<String>("extOrderId", (short) -28095, String.class);
		addField(field);
		field = new FieldInfo<String>("executorId", (short) -3861, String.class);
		addField(field);
		field = new FieldInfo<String>("brokerId", (short) 20394, String.class);
		addField(field);
		field = new FieldInfo<String>("primeBrokerId", (short) -8268, String.class);
		addField(field);
		field = new FieldInfo<String>("counterparty", (short) -31269, String.class);
		addField(field);
		// side is the only field typed with a project enum; the class given here must agree with
		// the OrderSide cast in setFieldValue's case -7924.
		field = new FieldInfo<com.dalralix.dds3.transport.msg.types.OrderSide>("side", (short) -7924, com.dalralix.dds3.transport.msg.types.OrderSide.class);
		addField(field);
		field = new FieldInfo<String>("instrument", (short) 12424, String.class);
		addField(field);
		// The three BigDecimal fields registered here are read and written as BigDecimal in both
		// switches below, with no conversion in between.
		field = new FieldInfo<java.math.BigDecimal>("executionPrice", (short) -21767, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo<java.math.BigDecimal>("executedAmount", (short) -19638, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo<java.math.BigDecimal>("secondaryAmount", (short) -25009, java.math.BigDecimal.class);
		addField(field);
		field = new FieldInfo<java.util.Date>("valueDate", (short) -157, java.util.Date.class);
		addField(field);
		field = new FieldInfo<java.util.Date>("tradeDate", (short) 15232, java.util.Date.class);
		addField(field);
		field = new FieldInfo<java.util.Date>("transactionTime", (short) 7953, java.util.Date.class);
		addField(field);
		field = new FieldInfo<String>("managerId", (short) 9521, String.class);
		addField(field);
		// The eight fields from synchRequestId through counter use the same names, ids and types
		// as DirectInvocationHandlerLockExecutorRequest, so each of these ids names the same
		// property in both message types.
		field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
		addField(field);
		field = new FieldInfo<String>("userId", (short) -31160, String.class);
		addField(field);
		field = new FieldInfo<String>("requestId", (short) 17261, String.class);
		addField(field);
		field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
		addField(field);
		field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
		addField(field);
		field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		addField(field);
		field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		addField(field);
    }

	/**
	 * Looks the id up in the switch and returns that property through its getter; for example, id
	 * -7924 yields getSide(). An id with no case falls to default and the method returns null,
	 * which cannot be told apart from a property whose value is null.
	 */
	public Object getFieldValue( short field, ExecutorTradeMessage message ) {
		Object bodyFieldValue = null;
		switch (field) {
		case 16033:
			bodyFieldValue = message.getTradeId();
			break;
		case -12183:
			bodyFieldValue = message.getOrderId();
			break;
		case 14977:
			bodyFieldValue = message.getRootOrderId();
			break;
		case -28095:
			bodyFieldValue = message.getExtOrderId();
			break;
		case -3861:
			bodyFieldValue = message.getExecutorId();
			break;
		case 20394:
			bodyFieldValue = message.getBrokerId();
			break;
		case -8268:
			bodyFieldValue = message.getPrimeBrokerId();
			break;
		case -31269:
			bodyFieldValue = message.getCounterparty();
			break;
		case -7924:
			bodyFieldValue = message.getSide();
			break;
		case 12424:
			bodyFieldValue = message.getInstrument();
			break;
		case -21767:
			bodyFieldValue = message.getExecutionPrice();
			break;
		case -19638:
			bodyFieldValue = message.getExecutedAmount();
			break;
	   case -25009:
			bodyFieldValue = message.getSecondaryAmount();
			break;
		case -157:
			bodyFieldValue = message.getValueDate();
			break;
		case 15232:
			bodyFieldValue = message.getTradeDate();
			break;
		case 7953:
			bodyFieldValue = message.getTransactionTime();
			break;
		case 9521:
			bodyFieldValue = message.getManagerId();
			break;
		case -29489:
			bodyFieldValue = message.getSynchRequestId();
			break;
		case -31160:
			bodyFieldValue = message.getUserId();
			break;
		case 17261:
			bodyFieldValue = message.getRequestId();
			break;
		case 9208:
			bodyFieldValue = message.getAccountLoginId();
			break;
		case 15729:
			bodyFieldValue = message.getSourceNode();
			break;
		case -23478:
			bodyFieldValue = message.getSourceServiceType();
			break;
		case -28332:
			bodyFieldValue = message.getTimestamp();
			break;
		case -23568:
			bodyFieldValue = message.getCounter();
			break;
		    default:
			break;
		}

		return bodyFieldValue;
	}
	
	/**
	 * No property of this message has a compressed form, so this returns null for every id.
	 */
	public byte[] getCompressedFieldValue(short field, ExecutorTradeMessage message) {
		return null;
	}

	/**
	 * Casts fieldValue to the type registered for the id in init and passes it to the setter; for
	 * example, id -19638 with a BigDecimal calls setExecutedAmount. A value of another type throws
	 * ClassCastException. A null value passes through the cast unchanged. An unknown id leaves the
	 * message untouched.
	 */
	public void setFieldValue( short field, Object fieldValue, ExecutorTradeMessage message ) {
		switch (field) {
		case 16033:
				message.setTradeId((java.lang.String)fieldValue);
				break;
		case -12183:
				message.setOrderId((java.lang.String)fieldValue);
				break;
		case 14977:
				message.setRootOrderId((java.lang.String)fieldValue);
				break;
		case -28095:
				message.setExtOrderId((java.lang.String)fieldValue);
				break;
		case -3861:
				message.setExecutorId((java.lang.String)fieldValue);
				break;
		case 20394:
				message.setBrokerId((java.lang.String)fieldValue);
				break;
		case -8268:
				message.setPrimeBrokerId((java.lang.String)fieldValue);
				break;
		case -31269:
				message.setCounterparty((java.lang.String)fieldValue);
				break;
		case -7924:
				message.setSide((com.dalralix.dds3.transport.msg.types.OrderSide)fieldValue);
				break;
		case 12424:
				message.setInstrument((java.lang.String)fieldValue);
				break;
		case -21767:
				message.setExecutionPrice((java.math.BigDecimal)fieldValue);
				break;
		case -19638:
				message.setExecutedAmount((java.math.BigDecimal)fieldValue);
				break;
	   case -25009:
				message.setSecondaryAmount((java.math.BigDecimal)fieldValue);
				break;
		case -157:
				message.setValueDate((java.util.Date)fieldValue);
				break;
		case 15232:
				message.setTradeDate((java.util.Date)fieldValue);
				break;
		case 7953:
				message.setTransactionTime((java.util.Date)fieldValue);
				break;
		case 9521:
				message.setManagerId((java.lang.String)fieldValue);
				break;
		case -29489:
				message.setSynchRequestId((java.lang.Long)fieldValue);
				break;
		case -31160:
				message.setUserId((java.lang.String)fieldValue);
				break;
		case 17261:
				message.setRequestId((java.lang.String)fieldValue);
				break;
		case 9208:
				message.setAccountLoginId((java.lang.String)fieldValue);
				break;
		case 15729:
				message.setSourceNode((java.lang.String)fieldValue);
				break;
		case -23478:
				message.setSourceServiceType((java.lang.String)fieldValue);
				break;
		case -28332:
				message.setTimestamp((java.lang.Long)fieldValue);
				break;
		case -23568:
				message.setCounter((java.lang.Long)fieldValue);
				break;
		    default:
			break;
		}
	}

	/**
	 * The switch holds only a default case, so compressed bytes are ignored for every id and the
	 * message is not changed.
	 */
	public void setCompressedFieldValue(short field, byte[] fieldValue, ExecutorTradeMessage message) {
		switch (field) {

		    default:
			break;
		}
	}

    /**
     * Each call builds a new ExecutorTradeMessage rather than handing back a shared instance.
     */
    @Override
    public ExecutorTradeMessage createNewInstance() {
        return new ExecutorTradeMessage();
    }

	/**
	 * No field is decoded lazily, so the bytes passed in are discarded for every id.
	 */
	public void setLazyDecodingFieldValue(short field, byte[] fieldValue, ExecutorTradeMessage message) {
		switch (field) {


		    default:
			break;
		}
	}

	/**
	 * With only a default case, bodyFieldValue stays null, so every id returns null.
	 */
	public byte[] getLazyDecodingFieldValue(short field, ExecutorTradeMessage message) {
		byte[] bodyFieldValue = null;
		switch (field) {

		    default:
			break;
		}

		return bodyFieldValue;
	}

}
