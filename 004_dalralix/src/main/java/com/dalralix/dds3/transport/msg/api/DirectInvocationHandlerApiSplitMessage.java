/*
 * Maps each field of ApiSplitMessage to a short numeric id so a binary protocol layer can read and
 * write the field by id. init registers each field's name, id and Java type through addField.
 * getFieldValue and setFieldValue then switch on those same ids to call the matching getter or
 * setter. The compressed and lazy-decoding accessors handle no ids, and createNewInstance supplies
 * an empty message for decoding to fill.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerApiSplitMessage
    extends DirectInvocationHandler<ApiSplitMessage>
{
    /**
     * Fixes the serialized form of this handler; changing it makes Java serialization reject
     * handler instances written with the old value.
     */
    private static final long serialVersionUID = 221999998494535504L;

    /**
     * Registers thirteen fields. The class given to each FieldInfo matches the cast its
     * setFieldValue case applies, so a type change has to be made in both places.
     */
    public void init() {
        FieldInfo<?> fi;
        // Each id here must equal a case label in both switches, because they pick the accessor by
        // this number alone; for example, id 12424 reaches getInstrument and setInstrument.
        fi = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fi);

        fi = new FieldInfo("eventDate", (short) -18155, Long.class);
        addField(fi);

        fi = new FieldInfo("splitRatio", (short) -28378, BigDecimal.class);
        addField(fi);

        fi = new FieldInfo("eventType", (short) 11024, ApiCorporateActionEventType.class);
        addField(fi);

        // sessionId and the fields after it use the same ids that the other handlers here give
        // fields of the same name, such as 28132 for sessionId.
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
     * Returns the field's current value boxed as Object. An id with no case returns null, which a
     * caller cannot tell apart from a getter that returned null.
     */
    public Object getFieldValue(short field, ApiSplitMessage ob) {
        switch(field) {
          case (short)12424:
            return ob.getInstrument();
          case (short)-18155:
            return ob.getEventDate();
          case (short)-28378:
            return ob.getSplitRatio();
          case (short)11024:
            return ob.getEventType();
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
     * The switch has no cases, so every id falls through to null.
     */
    public byte[] getCompressedFieldValue(short field, ApiSplitMessage ob) {
        switch(field) {
        }
        return null;
    }

    /**
     * Casts fieldValue to the class registered in init. A value of another type throws
     * ClassCastException before the setter runs, a null reaches the setter as is, and an unknown
     * id changes nothing.
     */
    public void setFieldValue(short field, Object fieldValue, ApiSplitMessage ob) {
        switch(field) {
          case (short)12424:
            ob.setInstrument((String) fieldValue);
            break;
          case (short)-18155:
            ob.setEventDate((Long) fieldValue);
            break;
          case (short)-28378:
            ob.setSplitRatio((BigDecimal) fieldValue);
            break;
          case (short)11024:
            ob.setEventType((ApiCorporateActionEventType) fieldValue);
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
     * No case matches, so fieldData is ignored for every id.
     */
    public void setCompressedFieldValue(short field, byte[] fieldData, ApiSplitMessage ob) {
        switch(field) {
        }
    }

    /**
     * Gives a fresh message that setFieldValue can then fill one field at a time.
     */
    public ApiSplitMessage createNewInstance() {
        return new ApiSplitMessage();
    }

    public void setLazyDecodingFieldValue(short field, byte[] data, ApiSplitMessage ob) {
        switch(field) {
        }
    }

    /**
     * With no cases, this returns null for any id.
     */
    public byte[] getLazyDecodingFieldValue(short field, ApiSplitMessage ob) {
        switch(field) {
        }
        return null;
    }
}
