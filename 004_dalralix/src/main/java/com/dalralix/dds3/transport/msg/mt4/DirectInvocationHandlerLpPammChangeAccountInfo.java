/*
 * Maps an LpPammChangeAccountInfo to and from short field ids for the binary protocol layer. init
 * registers eleven fields: a Long id, an Integer fund account id, a BigDecimal ratio and the
 * common metadata fields. getFieldValue and setFieldValue switch on those ids to call the
 * message's accessors, so each id registered in init should also appear in both switches.
 * createNewInstance returns the empty message that setFieldValue populates, and the compressed and
 * lazy-decoding hooks cover no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Works only on the msg passed to each method and declares no instance fields.
 */
public class DirectInvocationHandlerLpPammChangeAccountInfo extends DirectInvocationHandler<LpPammChangeAccountInfo> { 

	/**
	 * If handler instances are serialized, changing this value makes previously serialized forms
	 * incompatible.
	 */
	private static final long serialVersionUID = 221999998630933004L;

    /**
     * Every assignment to fieldInfo is followed by addField, as the variable holds only the most
     * recent entry.
     */
    public void init() {
        // Id -1307 is reused for the id field in the LpPammChangeResult handler.
        FieldInfo<?> fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lppammFundAccountId", (short) 14960, Integer.class);
        addField(fieldInfo);
        // The ratio uses BigDecimal, so setFieldValue must receive a BigDecimal; a Double would
        // fail the cast.
        fieldInfo = new FieldInfo("lppammRatio", (short) 4876, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }    

    /**
     * Factory method for new instance creation
     * @return Message instance.
     */
    @Override
    public LpPammChangeAccountInfo createNewInstance() {
        return new LpPammChangeAccountInfo();
    }

    /**
     * For example, id 4876 returns msg.getLppammRatio() and id 14960 returns
     * msg.getLppammFundAccountId(). Any other unlisted id falls through to null, the same result
     * as a property that is null.
     */
    public Object getFieldValue(short fieldId, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
            case (short) -1307:
                return msg.getId();
            case (short) 14960:
                return msg.getLppammFundAccountId();
            case (short) 4876:
                return msg.getLppammRatio();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -31160:
                return msg.getUserId();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
        }
        return null;
    }


    /**
     * Casts follow the types registered in init; a mismatch throws ClassCastException before the
     * setter is reached, and unknown ids leave msg unchanged.
     */
    public void setFieldValue(short fieldId, Object value, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
            case (short) -1307:
                msg.setId((Long) value);
                break;
            case (short) 14960:
                // Accepts only an Integer or null; a Long value for this id would throw here.
                msg.setLppammFundAccountId((Integer) value);
                break;
            case (short) 4876:
                msg.setLppammRatio((BigDecimal) value);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                msg.setUserId((String) value);
                break;
            case (short) 17261:
                msg.setRequestId((String) value);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                msg.setSourceNode((String) value);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) value);
                break;
            case (short) -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * An empty switch, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
        }
        return null;
    }

    /**
     * Discards the value for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
        }

    }
  
    /**
     * Null is returned for any id, as no field is decoded lazily here.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Leaves msg unchanged for all ids.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LpPammChangeAccountInfo msg) {
        switch(fieldId) {
        }

    }
}
