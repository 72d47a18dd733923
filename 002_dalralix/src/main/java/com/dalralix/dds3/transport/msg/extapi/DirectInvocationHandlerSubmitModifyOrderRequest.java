/*
 * Reads and writes each field of a SubmitModifyOrderRequest by a short id. init registers thirteen
 * FieldInfo entries, and getFieldValue and setFieldValue switch on the same ids to reach each
 * getter and setter. createNewInstance gives the empty object for setFieldValue to fill. The
 * compressed and lazy-decoding methods have no cases, so they return null or ignore their bytes
 * for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerSubmitModifyOrderRequest extends DirectInvocationHandler<SubmitModifyOrderRequest>
{
    /**
     * If this handler is serialized, changing this value makes previously serialized instances
     * fail to load.
     */
    private static final long serialVersionUID = 222000001969295765L;

    @Override
    public void init()
    {
        // amount, price and slippage are registered as BigDecimal, but goodTillTime is registered
        // as String. A numeric value under id -15959 therefore fails the String cast in
        // setFieldValue. amount keeps -5158 as in the market-order handler, and the last eight
        // entries repeat the ids shared by all these handlers.
        FieldInfo<?> fi;
        fi = new FieldInfo<String>("orderId", (short)-12183, String.class);addField(fi);
        fi = new FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class);addField(fi);
        fi = new FieldInfo<BigDecimal>("price", (short)4726, BigDecimal.class);addField(fi);
        fi = new FieldInfo<BigDecimal>("slippage", (short)22597, BigDecimal.class);addField(fi);
        fi = new FieldInfo<String>("goodTillTime", (short)-15959, String.class);addField(fi);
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
    public Object getFieldValue(short id, SubmitModifyOrderRequest obj)
    {
        // For example, (short)4726 matches case 4726 and returns getPrice(), and (short)-12183
        // returns getOrderId(). The case labels only need to fit the short range to compile
        // against the short selector.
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
             case  -15959 : return obj.getGoodTillTime();
             case  -5158 : return obj.getAmount();
             case  4726 : return obj.getPrice();
        }
        // Any id without a case ends here, so null may mean unknown id or unset field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, SubmitModifyOrderRequest obj)
    {
        // This message has no compressed fields, so null comes back for every id.
        switch (id) {

        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,SubmitModifyOrderRequest obj)
    {
        // Casts follow the classes registered in init. A null value passes through to the setter,
        // a mistyped value throws ClassCastException before obj changes, and an unlisted id
        // returns silently.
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
             case  -15959 : obj.setGoodTillTime((String) value);return;
             case  -5158 : obj.setAmount((BigDecimal) value);return;
             case  4726 : obj.setPrice((BigDecimal) value);return;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,SubmitModifyOrderRequest obj)
    {
        // Compressed bytes are ignored whatever the id.
        switch (id) {

        }
    }

    @Override
    public SubmitModifyOrderRequest createNewInstance()
    {
        // Returns an unfilled request for setFieldValue to populate.
        return new SubmitModifyOrderRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,SubmitModifyOrderRequest obj)
    {
        // Nothing is lazily decoded, so the bytes are dropped.
        switch (id) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, SubmitModifyOrderRequest obj)
    {
        // Always null for this message.
        switch (id) {

        }
        return null;
    }

}
