/*
 * Binds each field of FxSentimentIndex to a short id so a binary protocol layer can read and write
 * it without knowing its name. init lists the fields with their ids and classes via addField.
 * getFieldValue and setFieldValue use those ids to reach the getters and setters. The compressed
 * and lazy-decoding methods match no id, and createNewInstance returns the empty object that
 * decoding fills in.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFxSentimentIndex
    extends DirectInvocationHandler<FxSentimentIndex>
{
    /**
     * Serialization identity of this handler; altering it breaks deserialization of instances
     * saved with the old value.
     */
    private static final long serialVersionUID = 221999999323122540L;

    /**
     * Registers thirteen fields. Unlike the other handlers here, it has no sessionId, so id 28132
     * falls outside every switch below.
     */
    public void init() {
        FieldInfo<?> fi;
        // An id registered here must reappear as a case label in both switches, since dispatch
        // uses only this number; for example, -18110 routes to getPrimaryCurrency and
        // setPrimaryCurrency.
        fi = new FieldInfo("primaryCurrency", (short) -18110, String.class);
        addField(fi);

        fi = new FieldInfo("secondaryCurrency", (short) -15121, String.class);
        addField(fi);

        fi = new FieldInfo("time", (short) -9533, Long.class);
        addField(fi);

        // shorts and longs are declared as Double, which is the type the setter cases cast to.
        fi = new FieldInfo("shorts", (short) -29200, Double.class);
        addField(fi);

        fi = new FieldInfo("longs", (short) 18229, Double.class);
        addField(fi);

        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);

        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    /**
     * Returns the getter's result for the id as Object. An unknown id, including 28132 here, gives
     * null, the same as an unset field.
     */
    public Object getFieldValue(short field, FxSentimentIndex ob) {
        switch(field) {
          case (short)-18110:
            return ob.getPrimaryCurrency();
          case (short)-15121:
            return ob.getSecondaryCurrency();
          case (short)-9533:
            return ob.getTime();
          case (short)-29200:
            return ob.getShorts();
          case (short)18229:
            return ob.getLongs();
          case (short)-29489:
            return ob.getSynchRequestId();
          case (short)-31160:
            return ob.getUserId();
          case (short)17261:
            return ob.getRequestId();
          case (short)9208:
            return ob.getAccountLoginId();
          case (short)15729:
            return ob.getSourceNode();
          case (short)-23478:
            return ob.getSourceServiceType();
          case (short)-28332:
            return ob.getTimestamp();
          case (short)-23568:
            return ob.getCounter();
        }
        return null;
    }

    /**
     * The switch is empty, so null comes back for all ids.
     */
    public byte[] getCompressedFieldValue(short field, FxSentimentIndex ob) {
        switch(field) {
        }
        return null;
    }

    /**
     * Casts to the class given in init. A wrong type throws ClassCastException, a null goes
     * straight to the setter, and an unmatched id is ignored without error.
     */
    public void setFieldValue(short field, Object fieldValue, FxSentimentIndex ob) {
        switch(field) {
          case (short)-18110:
            ob.setPrimaryCurrency((String) fieldValue);
            break;
          case (short)-15121:
            ob.setSecondaryCurrency((String) fieldValue);
            break;
          case (short)-9533:
            ob.setTime((Long) fieldValue);
            break;
          case (short)-29200:
            ob.setShorts((Double) fieldValue);
            break;
          case (short)18229:
            ob.setLongs((Double) fieldValue);
            break;
          case (short)-29489:
            ob.setSynchRequestId((Long) fieldValue);
            break;
          case (short)-31160:
            ob.setUserId((String) fieldValue);
            break;
          case (short)17261:
            ob.setRequestId((String) fieldValue);
            break;
          case (short)9208:
            ob.setAccountLoginId((String) fieldValue);
            break;
          case (short)15729:
            ob.setSourceNode((String) fieldValue);
            break;
          case (short)-23478:
            ob.setSourceServiceType((String) fieldValue);
            break;
          case (short)-28332:
            ob.setTimestamp((Long) fieldValue);
            break;
          case (short)-23568:
            ob.setCounter((Long) fieldValue);
            break;
        }
    }

    /**
     * No cases, so fieldData has no effect for any id.
     */
    public void setCompressedFieldValue(short field, byte[] fieldData, FxSentimentIndex ob) {
        switch(field) {
        }
    }

    /**
     * Creates the blank object that setFieldValue fills during decoding.
     */
    public FxSentimentIndex createNewInstance() {
        return new FxSentimentIndex();
    }

    public void setLazyDecodingFieldValue(short field, byte[] data, FxSentimentIndex ob) {
        switch(field) {
        }
    }

    /**
     * Returns null for any id, as no case exists.
     */
    public byte[] getLazyDecodingFieldValue(short field, FxSentimentIndex ob) {
        switch(field) {
        }
        return null;
    }
}
