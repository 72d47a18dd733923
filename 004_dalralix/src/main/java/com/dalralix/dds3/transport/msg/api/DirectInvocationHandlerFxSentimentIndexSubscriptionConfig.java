/*
 * Gives a binary protocol layer id-based access to the fields of
 * FxSentimentIndexSubscriptionConfig. init records each field's name, short id and class via
 * addField. getFieldValue and setFieldValue switch on the same ids to call the config's getters
 * and setters. The compressed and lazy-decoding methods have no cases, and createNewInstance
 * returns the empty object that decoding fills.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerFxSentimentIndexSubscriptionConfig
    extends DirectInvocationHandler<FxSentimentIndexSubscriptionConfig>
{
    /**
     * Serialization identity of this handler; a new value prevents deserializing instances written
     * with the old one.
     */
    private static final long serialVersionUID = 222000001509991243L;

    /**
     * Registers eleven fields, each with the class that setFieldValue casts to for that id.
     */
    public void init() {
        FieldInfo<?> fi;
        // The ids here are also the case labels in both switches; for example, -8410 selects
        // getSubscribe and setSubscribe, so the two must stay equal.
        fi = new FieldInfo("subscribe", (short) -8410, Boolean.class);
        addField(fi);

        // instruments is declared as a raw Set, so only the collection type is recorded, not its
        // elements.
        fi = new FieldInfo("instruments", (short) -10266, Set.class);
        addField(fi);

        fi = new FieldInfo("sessionId", (short) 28132, String.class);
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
     * Returns the accessor's value boxed as Object. An id without a case returns null, the same
     * result as a null field.
     */
    public Object getFieldValue(short field, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
          case (short)-8410:
            return ob.getSubscribe();
          case (short)-10266:
            return ob.getInstruments();
          case (short)28132:
            return ob.getSessionId();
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
     * No cases, so null is returned for every id.
     */
    public byte[] getCompressedFieldValue(short field, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
        }
        return null;
    }

    /**
     * Casts to the registered class and calls the setter. A wrong type throws ClassCastException,
     * and the raw Set cast leaves element types unchecked. A null, including a null Boolean for
     * subscribe, reaches the setter unchanged, and an unknown id is skipped.
     */
    public void setFieldValue(short field, Object fieldValue, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
          case (short)-8410:
            ob.setSubscribe((Boolean) fieldValue);
            break;
          case (short)-10266:
            ob.setInstruments((Set) fieldValue);
            break;
          case (short)28132:
            ob.setSessionId((String) fieldValue);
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
     * fieldData is ignored for any id because the switch is empty.
     */
    public void setCompressedFieldValue(short field, byte[] fieldData, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
        }
    }

    /**
     * Produces a new, empty config for setFieldValue to fill.
     */
    public FxSentimentIndexSubscriptionConfig createNewInstance() {
        return new FxSentimentIndexSubscriptionConfig();
    }

    public void setLazyDecodingFieldValue(short field, byte[] data, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
        }
    }

    /**
     * Returns null regardless of id.
     */
    public byte[] getLazyDecodingFieldValue(short field, FxSentimentIndexSubscriptionConfig ob) {
        switch(field) {
        }
        return null;
    }
}
