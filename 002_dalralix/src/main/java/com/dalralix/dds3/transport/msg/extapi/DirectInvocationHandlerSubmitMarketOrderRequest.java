/*
 * Reads and writes each field of a SubmitMarketOrderRequest by a short id, calling the matching
 * getter or setter. init registers thirteen FieldInfo entries, each pairing a field name, a short
 * id and a Java type. getFieldValue and setFieldValue switch on the same ids, and
 * createNewInstance supplies the empty object that setFieldValue fills. The compressed and
 * lazy-decoding methods have no cases, so for any id they return null or leave the object
 * unchanged.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerSubmitMarketOrderRequest extends DirectInvocationHandler<SubmitMarketOrderRequest>
{
    /**
     * If this handler is serialized, Java serialization compares this value when reading it back,
     * so changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 221999998043027991L;

    @Override
    public void init()
    {
        // Each id here must equal the case label for that field in both switches, and each class
        // must equal the setter's cast. Otherwise a value read or written by id reaches the wrong
        // field or fails the cast.
        FieldInfo<?> fi;
        fi = new FieldInfo<String>("instrument", (short)12424, String.class);addField(fi);
        fi = new FieldInfo<String>("side", (short)6236, String.class);addField(fi);
        fi = new FieldInfo<String>("label", (short)-14442, String.class);addField(fi);
        fi = new FieldInfo<String>("comments", (short)3213, String.class);addField(fi);
        // amount is the only BigDecimal field here, so setFieldValue casts id -5158 to BigDecimal,
        // and a Double passed under that id throws ClassCastException.
        fi = new FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class);addField(fi);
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
    public Object getFieldValue(short id, SubmitMarketOrderRequest obj)
    {
        // The case labels are int literals but must fit the short range -32768..32767 to compile.
        // For example, (short)12424 from init matches case 12424 and returns getInstrument(). The
        // switch matches by value, so the case order differs from init without effect.
        switch (id) {

             case  -31160 : return obj.getUserId();
             case  -29489 : return obj.getSynchRequestId();
             case  -28332 : return obj.getTimestamp();
             case  -23568 : return obj.getCounter();
             case  -23478 : return obj.getSourceServiceType();
             case  17261 : return obj.getRequestId();
             case  15729 : return obj.getSourceNode();
             case  9208 : return obj.getAccountLoginId();
             case  12424 : return obj.getInstrument();
             case  6236 : return obj.getSide();
             case  3213 : return obj.getComments();
             case  -14442 : return obj.getLabel();
             case  -5158 : return obj.getAmount();
        }
        // Any id not registered in init ends here, so a null result can mean either an unknown id
        // or a field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, SubmitMarketOrderRequest obj)
    {
        // No field of this message has a compressed form, so every id falls through to null.
        switch (id) {

        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,SubmitMarketOrderRequest obj)
    {
        // A null value passes any cast and is handed to the setter unchanged. A value of another
        // type throws ClassCastException before obj changes, and an id with no case returns
        // without touching obj.
        switch (id) {

             case  -31160 : obj.setUserId((String) value);return;
             case  -29489 : obj.setSynchRequestId((Long) value);return;
             case  -28332 : obj.setTimestamp((Long) value);return;
             case  -23568 : obj.setCounter((Long) value);return;
             case  -23478 : obj.setSourceServiceType((String) value);return;
             case  17261 : obj.setRequestId((String) value);return;
             case  15729 : obj.setSourceNode((String) value);return;
             case  9208 : obj.setAccountLoginId((String) value);return;
             case  12424 : obj.setInstrument((String) value);return;
             case  6236 : obj.setSide((String) value);return;
             case  3213 : obj.setComments((String) value);return;
             case  -14442 : obj.setLabel((String) value);return;
             case  -5158 : obj.setAmount((BigDecimal) value);return;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,SubmitMarketOrderRequest obj)
    {
        // No field is set from compressed bytes, and the array is ignored for every id.
        switch (id) {

        }
    }

    @Override
    public SubmitMarketOrderRequest createNewInstance()
    {
        // Returns an object with no fields set, which setFieldValue then fills one id at a time.
        return new SubmitMarketOrderRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,SubmitMarketOrderRequest obj)
    {
        // No field is lazily decoded here, so the bytes are dropped whatever the id.
        switch (id) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, SubmitMarketOrderRequest obj)
    {
        // Always null, matching the empty lazy setter above.
        switch (id) {

        }
        return null;
    }

}
