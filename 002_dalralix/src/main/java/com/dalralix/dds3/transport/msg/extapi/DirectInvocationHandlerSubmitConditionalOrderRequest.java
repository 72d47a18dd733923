/*
 * Maps the twenty-one fields of a SubmitConditionalOrderRequest to short numeric ids, so a binary
 * codec can read and write the message through direct getter and setter calls. Besides instrument,
 * side, amount and price, the message carries slippage, a stop direction, a good-till time, and
 * separate stop-loss and take-profit legs, each a BigDecimal price paired with a String direction.
 * The request metadata fields follow. init records name, id and type for each field. getFieldValue
 * and setFieldValue dispatch on those ids, and createNewInstance supplies the message that
 * setFieldValue fills. The compressed and lazy-decoding hooks have only default branches.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSubmitConditionalOrderRequest extends DirectInvocationHandler<SubmitConditionalOrderRequest> {

    /**
     * Explicit serialization version for this handler class.
     */
    private static final long serialVersionUID = 221999997896299757L;

    /**
     * The id, the case labels in both switches, and the class used in each cast must agree for
     * every field. Adding a field means adding an entry here plus a case in getFieldValue and in
     * setFieldValue. Ids must also be distinct within a handler, because Java rejects duplicate
     * case labels. For example, takeProfitPrice is 24693 and positionId, in other handlers, is
     * 24683.
     */
    public void init() {
        addField(new FieldInfo("instrument", (short) 12424, String.class));
        addField(new FieldInfo("side", (short) 6236, String.class));
        addField(new FieldInfo("label", (short) -14442, String.class));
        addField(new FieldInfo("comments", (short) 3213, String.class));
        addField(new FieldInfo("amount", (short) -5158, BigDecimal.class));
        addField(new FieldInfo("price", (short) 4726, BigDecimal.class));
        addField(new FieldInfo("slippage", (short) 22597, BigDecimal.class));
        addField(new FieldInfo("stopDirection", (short) -19375, String.class));
        addField(new FieldInfo("goodTillTime", (short) -15959, String.class));
        addField(new FieldInfo("stopLossPrice", (short) -9154, BigDecimal.class));
        addField(new FieldInfo("stopLossDirection", (short) 27268, String.class));
        addField(new FieldInfo("takeProfitPrice", (short) 24693, BigDecimal.class));
        addField(new FieldInfo("takeProfitDirection", (short) -20837, String.class));
        addField(new FieldInfo("synchRequestId", (short) -29489, Long.class));
        addField(new FieldInfo("userId", (short) -31160, String.class));
        addField(new FieldInfo("requestId", (short) 17261, String.class));
        addField(new FieldInfo("accountLoginId", (short) 9208, String.class));
        addField(new FieldInfo("sourceNode", (short) 15729, String.class));
        addField(new FieldInfo("sourceServiceType", (short) -23478, String.class));
        addField(new FieldInfo("timestamp", (short) -28332, Long.class));
        addField(new FieldInfo("counter", (short) -23568, Long.class));
    }

    /**
     * For example, -9154 returns getStopLossPrice() and 27268 returns getStopLossDirection().
     * Because the short is promoted to int before matching, negative ids like -20837 match their
     * labels directly. Any id without a case returns null.
     */
    public Object getFieldValue(short fieldID, SubmitConditionalOrderRequest message) {
        switch (fieldID) {
            case 12424: return message.getInstrument();
            case 6236: return message.getSide();
            case -14442: return message.getLabel();
            case 3213: return message.getComments();
            case -5158: return message.getAmount();
            case 4726: return message.getPrice();
            case 22597: return message.getSlippage();
            case -19375: return message.getStopDirection();
            case -15959: return message.getGoodTillTime();
            case -9154: return message.getStopLossPrice();
            case 27268: return message.getStopLossDirection();
            case 24693: return message.getTakeProfitPrice();
            case -20837: return message.getTakeProfitDirection();
            case -29489: return message.getSynchRequestId();
            case -31160: return message.getUserId();
            case 17261: return message.getRequestId();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case -23478: return message.getSourceServiceType();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            default: return null;
        }
    }

	/**
	 * Returns null for every id.
	 */
	public byte[] getCompressedFieldValue(short field_id, SubmitConditionalOrderRequest message) {
		switch (field_id) {
			default: return null;
		}
	}

    /**
     * Prices and amounts are cast to BigDecimal, directions, side and goodTillTime to String, and
     * synchRequestId, timestamp and counter to Long. A mismatched runtime type throws
     * ClassCastException, and an unknown id leaves the message as it was.
     */
    public void setFieldValue(short fieldID, Object value, SubmitConditionalOrderRequest message) {
        switch (fieldID) {
            case 12424: message.setInstrument((String) value);break;
            case 6236: message.setSide((String) value);break;
            case -14442: message.setLabel((String) value);break;
            case 3213: message.setComments((String) value);break;
            case -5158: message.setAmount((BigDecimal) value);break;
            case 4726: message.setPrice((BigDecimal) value);break;
            case 22597: message.setSlippage((BigDecimal) value);break;
            case -19375: message.setStopDirection((String) value);break;
            case -15959: message.setGoodTillTime((String) value);break;
            case -9154: message.setStopLossPrice((BigDecimal) value);break;
            case 27268: message.setStopLossDirection((String) value);break;
            case 24693: message.setTakeProfitPrice((BigDecimal) value);break;
            case -20837: message.setTakeProfitDirection((String) value);break;
            case -29489: message.setSynchRequestId((Long) value);break;
            case -31160: message.setUserId((String) value);break;
            case 17261: message.setRequestId((String) value);break;
            case 9208: message.setAccountLoginId((String) value);break;
            case 15729: message.setSourceNode((String) value);break;
            case -23478: message.setSourceServiceType((String) value);break;
            case -28332: message.setTimestamp((Long) value);break;
            case -23568: message.setCounter((Long) value);break;
        }
    }

	/**
	 * Ignores every id and value.
	 */
	public void setCompressedFieldValue(short field_id, byte[] value, SubmitConditionalOrderRequest message) {
		switch (field_id) {
			default: break;		}
	}

    /**
     * Supplies the target that setFieldValue populates one decoded id at a time.
     */
    public SubmitConditionalOrderRequest createNewInstance() {
        return new SubmitConditionalOrderRequest();
    }

 	/**
 	 * Ignores every id and value.
 	 */
 	public void setLazyDecodingFieldValue(short field_id, byte[] value, SubmitConditionalOrderRequest instance) {
		switch (field_id) {
			default: break;
		}
	}

	/**
	 * Returns null for every id.
	 */
	public byte[] getLazyDecodingFieldValue(short field_id, SubmitConditionalOrderRequest instance) {
		switch (field_id) {
			default: return null;
		}
	}

	
}
