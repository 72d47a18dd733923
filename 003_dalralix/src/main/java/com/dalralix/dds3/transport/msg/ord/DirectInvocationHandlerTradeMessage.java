/*
 * Maps the 39 fields of a TradeMessage to short ids so the base handler can read and write them by
 * number. init registers name, id and class for each field through addField; getFieldValue and
 * setFieldValue switch on those same ids to reach the matching getter or setter, and
 * createNewInstance returns the empty message that setFieldValue fills. The field list is a
 * trade's identifiers, parties, amounts, prices, flags and fees, followed by the same 18 fields
 * the RasAsyncWritable handler registers, in the same order. Those shared fields get different ids
 * here because numbering restarts for each type. Init and both switches must list the same ids,
 * and no id has a compressed form.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;

public class DirectInvocationHandlerTradeMessage extends DirectInvocationHandler<TradeMessage> {

	/**
	 * Java serialization uses this value to match serialized handler instances; altering it makes
	 * older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 222000000524931937L;

	@Override
	public void init() {
		
		// The single variable is reassigned for each field; each FieldInfo is handed to addField
		// before it is replaced.
		FieldInfo<?> f;
		// Ids begin at Short.MIN_VALUE and rise by one per declaration, so position decides the
		// id: valueDate is the sixteenth field, -32768 + 15 = -32753, and timestamp, the
		// thirty-ninth, is -32768 + 38 = -32730. Reordering or inserting fields renumbers
		// everything after the change.
		f = new FieldInfo<>("tradeId", (short) -32768, Long.class);
		addField(f);
		f = new FieldInfo<>("orderId", (short) -32767, String.class);
		addField(f);
		f = new FieldInfo<>("orderGroupId", (short) -32766, String.class);
		addField(f);
		f = new FieldInfo<>("marketPlace", (short) -32765, String.class);
		addField(f);
		f = new FieldInfo<>("instrument", (short) -32764, String.class);
		addField(f);
		f = new FieldInfo<>("initiator", (short) -32763, String.class);
		addField(f);
		f = new FieldInfo<>("counterParty", (short) -32762, String.class);
		addField(f);
		f = new FieldInfo<>("amountPrimary", (short) -32761, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("amountSecondary", (short) -32760, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("price", (short) -32759, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("refPrice", (short) -32758, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("parentOrderId", (short) -32757, String.class);
		addField(f);
		f = new FieldInfo<>("side", (short) -32756, OrderSide.class);
		addField(f);
		f = new FieldInfo<>("origSystemId", (short) -32755, String.class);
		addField(f);
		// fundTrade, wlTrade and init are registered as primitive boolean.class and set through a
		// Boolean cast.
		f = new FieldInfo<>("fundTrade", (short) -32754, boolean.class);
		addField(f);
		// valueDate is the only java.util.Date field among the handlers shown here.
		f = new FieldInfo<>("valueDate", (short) -32753, Date.class);
		addField(f);
		f = new FieldInfo<>("clientId", (short) -32752, String.class);
		addField(f);
		f = new FieldInfo<>("wlTrade", (short) -32751, boolean.class);
		addField(f);
		f = new FieldInfo<>("feedCommPip", (short) -32750, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("feedCommDukas", (short) -32749, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("feedCommnonDukas", (short) -32748, BigDecimal.class);
		addField(f);
		// From here to the end, the fields repeat the RasAsyncWritable set in the same order but
		// offset by 21: bestBid is -32747 here and -32768 there, so ids cannot be shared across
		// message types.
		f = new FieldInfo<>("bestBid", (short) -32747, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("bestAsk", (short) -32746, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("checkTime", (short) -32745, Long.class);
		addField(f);
		f = new FieldInfo<>("init", (short) -32744, boolean.class);
		addField(f);
		f = new FieldInfo<>("tag", (short) -32743, String.class);
		addField(f);
		f = new FieldInfo<>("internalIp", (short) -32742, String.class);
		addField(f);
		f = new FieldInfo<>("externalIp", (short) -32741, String.class);
		addField(f);
		f = new FieldInfo<>("platform", (short) -32740, String.class);
		addField(f);
		f = new FieldInfo<>("managerId", (short) -32739, String.class);
		addField(f);
		// As in the RasAsyncWritable handler, managerType alone passes ManagerType.TRADER as a
		// fourth argument.
		f = new FieldInfo<>("managerType", (short) -32738, ManagerType.class, ManagerType.TRADER);
		addField(f);
		f = new FieldInfo<>("ts", (short) -32737, Long.class);
		addField(f);
		f = new FieldInfo<>("synchRequestId", (short) -32736, Long.class);
		addField(f);
		f = new FieldInfo<>("userId", (short) -32735, String.class);
		addField(f);
		f = new FieldInfo<>("requestId", (short) -32734, String.class);
		addField(f);
		f = new FieldInfo<>("accountLoginId", (short) -32733, String.class);
		addField(f);
		f = new FieldInfo<>("sourceNode", (short) -32732, String.class);
		addField(f);
		f = new FieldInfo<>("sourceServiceType", (short) -32731, String.class);
		addField(f);
		f = new FieldInfo<>("timestamp", (short) -32730, Long.class);
		addField(f);
	}
	
	@Override
	public Object getFieldValue(short fieldId, TradeMessage msg) {
		// Each case returns the getter for the id assigned in init, and an unlisted id falls
		// through to null; with 39 cases, a single misplaced label swaps two fields silently if
		// their types match.
		switch (fieldId) {
			case -32768: 
				return msg.getTradeId();
			case -32767: 
				return msg.getOrderId();
			case -32766: 
				return msg.getOrderGroupId();
			case -32765: 
				return msg.getMarketPlace();
			case -32764: 
				return msg.getInstrument();
			case -32763: 
				return msg.getInitiator();
			case -32762: 
				return msg.getCounterParty();
			case -32761: 
				return msg.getAmountPrimary();
			case -32760: 
				return msg.getAmountSecondary();
			case -32759: 
				return msg.getPrice();
			case -32758: 
				return msg.getRefPrice();
			case -32757: 
				return msg.getParentOrderId();
			case -32756: 
				return msg.getSide();
			case -32755: 
				return msg.getOrigSystemId();
			// Boolean fields are read through is-prefixed getters, so their values are autoboxed
			// to Boolean on return.
			case -32754: 
				return msg.isFundTrade();
			case -32753: 
				return msg.getValueDate();
			case -32752: 
				return msg.getClientId();
			case -32751: 
				return msg.isWlTrade();
			case -32750: 
				return msg.getFeedCommPip();
			case -32749: 
				return msg.getFeedCommDukas();
			case -32748: 
				return msg.getFeedCommnonDukas();
			case -32747: 
				return msg.getBestBid();
			case -32746: 
				return msg.getBestAsk();
			case -32745: 
				return msg.getCheckTime();
			case -32744: 
				return msg.isInit();
			case -32743: 
				return msg.getTag();
			case -32742: 
				return msg.getInternalIp();
			case -32741: 
				return msg.getExternalIp();
			case -32740: 
				return msg.getPlatform();
			case -32739: 
				return msg.getManagerId();
			case -32738: 
				return msg.getManagerType();
			case -32737: 
				return msg.getTs();
			case -32736: 
				return msg.getSynchRequestId();
			case -32735: 
				return msg.getUserId();
			case -32734: 
				return msg.getRequestId();
			case -32733: 
				return msg.getAccountLoginId();
			case -32732: 
				return msg.getSourceNode();
			case -32731: 
				return msg.getSourceServiceType();
			case -32730: 
				return msg.getTimestamp();

		}
		return null;
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, TradeMessage msg) {
		// The switch has no cases, so null is returned for every id.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object val, TradeMessage msg) {
		// Every cast must match the class registered for that id; for example, -32753 expects a
		// Date, and any other type throws ClassCastException. Ids not listed leave msg untouched.
		switch (fieldId) {
			case -32768: 
				msg.setTradeId((Long)val);
				break;
			case -32767: 
				msg.setOrderId((String)val);
				break;
			case -32766: 
				msg.setOrderGroupId((String)val);
				break;
			case -32765: 
				msg.setMarketPlace((String)val);
				break;
			case -32764: 
				msg.setInstrument((String)val);
				break;
			case -32763: 
				msg.setInitiator((String)val);
				break;
			case -32762: 
				msg.setCounterParty((String)val);
				break;
			case -32761: 
				msg.setAmountPrimary((BigDecimal)val);
				break;
			case -32760: 
				msg.setAmountSecondary((BigDecimal)val);
				break;
			case -32759: 
				msg.setPrice((BigDecimal)val);
				break;
			case -32758: 
				msg.setRefPrice((BigDecimal)val);
				break;
			case -32757: 
				msg.setParentOrderId((String)val);
				break;
			case -32756: 
				msg.setSide((OrderSide)val);
				break;
			case -32755: 
				msg.setOrigSystemId((String)val);
				break;
			case -32754: 
				// The Boolean cast pairs with the boolean.class registration of fundTrade.
				msg.setFundTrade((Boolean)val);
				break;
			case -32753: 
				msg.setValueDate((Date)val);
				break;
			case -32752: 
				msg.setClientId((String)val);
				break;
			case -32751: 
				msg.setWlTrade((Boolean)val);
				break;
			case -32750: 
				msg.setFeedCommPip((BigDecimal)val);
				break;
			case -32749: 
				msg.setFeedCommDukas((BigDecimal)val);
				break;
			case -32748: 
				msg.setFeedCommnonDukas((BigDecimal)val);
				break;
			case -32747: 
				msg.setBestBid((BigDecimal)val);
				break;
			case -32746: 
				msg.setBestAsk((BigDecimal)val);
				break;
			case -32745: 
				msg.setCheckTime((Long)val);
				break;
			case -32744: 
				msg.setInit((Boolean)val);
				break;
			case -32743: 
				msg.setTag((String)val);
				break;
			case -32742: 
				msg.setInternalIp((String)val);
				break;
			case -32741: 
				msg.setExternalIp((String)val);
				break;
			case -32740: 
				msg.setPlatform((String)val);
				break;
			case -32739: 
				msg.setManagerId((String)val);
				break;
			case -32738: 
				// The value must already be a ManagerType instance; the cast does no conversion
				// from its int code.
				msg.setManagerType((ManagerType)val);
				break;
			case -32737: 
				msg.setTs((Long)val);
				break;
			case -32736: 
				msg.setSynchRequestId((Long)val);
				break;
			case -32735: 
				msg.setUserId((String)val);
				break;
			case -32734: 
				msg.setRequestId((String)val);
				break;
			case -32733: 
				msg.setAccountLoginId((String)val);
				break;
			case -32732: 
				msg.setSourceNode((String)val);
				break;
			case -32731: 
				msg.setSourceServiceType((String)val);
				break;
			case -32730: 
				msg.setTimestamp((Long)val);
				break;		
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, TradeMessage msg) {
		// No case labels, so compressed bytes are ignored for every id.
		switch (fieldId) {
		}
	}

	@Override
	public TradeMessage createNewInstance() {
		// Each call yields a new TradeMessage, so a message being filled through setFieldValue is
		// never shared between calls.
		return new TradeMessage();
	}

}
