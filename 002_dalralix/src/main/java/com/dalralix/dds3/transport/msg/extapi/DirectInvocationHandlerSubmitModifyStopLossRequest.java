/*
 * Reads and writes each field of a SubmitModifyStopLossRequest by a short id. init registers
 * twelve FieldInfo entries whose ids the getter and setter switches repeat, and createNewInstance
 * supplies the empty object to fill. The compressed and lazy-decoding methods have no cases, so
 * they return null or leave the object unchanged for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerSubmitModifyStopLossRequest extends DirectInvocationHandler<SubmitModifyStopLossRequest>
{
    /**
     * If this handler is serialized, changing this value makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 221999998065709526L;

    @Override
    public void init()
    {
        // orderId, price and slippage keep the ids used in the modify-order handler, and offerSide
        // at 24910 appears in no other handler here. This request registers no amount, so id -5158
        // has no case below. getFieldValue returns null for it, and setFieldValue ignores it.
        FieldInfo<?> fi;
        fi = new FieldInfo<String>("orderId", (short)-12183, String.class);addField(fi);
        fi = new FieldInfo<String>("offerSide", (short)24910, String.class);addField(fi);
        fi = new FieldInfo<BigDecimal>("price", (short)4726, BigDecimal.class);addField(fi);
        fi = new FieldInfo<BigDecimal>("slippage", (short)22597, BigDecimal.class);addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);addField(fi);
    }

    @Override
    public Object getFieldValue(short id, SubmitModifyStopLossRequest obj)
    {
        // For example, (short)24910 matches case 24910 and returns getOfferSide(). The switch
        // matches by value, so case order does not matter.
        switch (id) {

             case  -31160 : return obj.getUserId();
             case  -29489 : return obj.getSynchRequestId();
             case  -28332 : return obj.getTimestamp();
             case  -23568 : return obj.getCounter();
             case  -23478 : return obj.getSourceServiceType();
             case  17261 : return obj.getRequestId();
             case  15729 : return obj.getSourceNode();
             case  9208 : return obj.getAccountLoginId();
             case  -12183 : return obj.getOrderId();
             case  22597 : return obj.getSlippage();
             case  24910 : return obj.getOfferSide();
             case  4726 : return obj.getPrice();
        }
        // Ids not registered in init end here with the same null an unset field gives.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, SubmitModifyStopLossRequest obj)
    {
        // This message has no compressed field, so null comes back for every id.
        switch (id) {

        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,SubmitModifyStopLossRequest obj)
    {
        // price and slippage are cast to BigDecimal and offerSide to String, as registered in
        // init. A value of another type throws ClassCastException before obj changes, and an id
        // without a case returns with obj untouched.
        switch (id) {

             case  -31160 : obj.setUserId((String) value);return;
             case  -29489 : obj.setSynchRequestId((Long) value);return;
             case  -28332 : obj.setTimestamp((Long) value);return;
             case  -23568 : obj.setCounter((Long) value);return;
             case  -23478 : obj.setSourceServiceType((String) value);return;
             case  17261 : obj.setRequestId((String) value);return;
             case  15729 : obj.setSourceNode((String) value);return;
             case  9208 : obj.setAccountLoginId((String) value);return;
             case  -12183 : obj.setOrderId((String) value);return;
             case  22597 : obj.setSlippage((BigDecimal) value);return;
             case  24910 : obj.setOfferSide((String) value);return;
             case  4726 : obj.setPrice((BigDecimal) value);return;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,SubmitModifyStopLossRequest obj)
    {
        // Compressed bytes are ignored for every id.
        switch (id) {

        }
    }

    @Override
    public SubmitModifyStopLossRequest createNewInstance()
    {
        // Returns a request with no fields set, for setFieldValue to fill by id.
        return new SubmitModifyStopLossRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,SubmitModifyStopLossRequest obj)
    {
        // No field is lazily decoded, so the bytes are dropped.
        switch (id) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, SubmitModifyStopLossRequest obj)
    {
        // Always null, like the compressed getter above.
        switch (id) {

        }
        return null;
    }

}
