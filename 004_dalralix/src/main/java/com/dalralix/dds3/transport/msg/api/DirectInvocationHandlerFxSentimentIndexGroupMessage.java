/*
 * Exposes the fields of FxSentimentIndexGroupMessage by short numeric id for a binary protocol
 * layer. init registers each field name, id and class with addField. getFieldValue and
 * setFieldValue use the same ids to dispatch to the message's accessors. The compressed and
 * lazy-decoding variants match no id, and createNewInstance provides the empty message that
 * decoding fills.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerFxSentimentIndexGroupMessage
    extends DirectInvocationHandler<FxSentimentIndexGroupMessage>
{
    /**
     * Serialization identity for this handler class; changing it rejects instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 221999999591604756L;

    /**
     * Declares eleven fields; each class here must agree with the cast in the corresponding
     * setFieldValue case.
     */
    public void init() {
        FieldInfo<?> fi;
        // sentimentIndices is registered only as a raw List, so the element type is not part of
        // this field entry. Its id -17311 must match the case labels below.
        fi = new FieldInfo("sentimentIndices", (short) -17311, List.class);
        addField(fi);

        fi = new FieldInfo("userName", (short) 14530, String.class);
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
     * Dispatches on the id to a getter and returns the value as Object, or null when no case
     * matches.
     */
    public Object getFieldValue(short field, FxSentimentIndexGroupMessage ob) {
        switch(field) {
          case (short)-17311:
            return ob.getSentimentIndices();
          case (short)14530:
            return ob.getUserName();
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
     * Every id returns null, because no case is defined.
     */
    public byte[] getCompressedFieldValue(short field, FxSentimentIndexGroupMessage ob) {
        switch(field) {
        }
        return null;
    }

    /**
     * Applies the cast matching init's class, then calls the setter. The raw List cast checks only
     * that the value is a List, so wrongly typed elements surface later when they are read. A null
     * passes through, and an unknown id is ignored.
     */
    public void setFieldValue(short field, Object fieldValue, FxSentimentIndexGroupMessage ob) {
        switch(field) {
          case (short)-17311:
            ob.setSentimentIndices((List) fieldValue);
            break;
          case (short)14530:
            ob.setUserName((String) fieldValue);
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
     * Ignores fieldData for every id, since the switch is empty.
     */
    public void setCompressedFieldValue(short field, byte[] fieldData, FxSentimentIndexGroupMessage ob) {
        switch(field) {
        }
    }

    /**
     * Returns an empty message for setFieldValue to populate.
     */
    public FxSentimentIndexGroupMessage createNewInstance() {
        return new FxSentimentIndexGroupMessage();
    }

    public void setLazyDecodingFieldValue(short field, byte[] data, FxSentimentIndexGroupMessage ob) {
        switch(field) {
        }
    }

    /**
     * Returns null for all ids.
     */
    public byte[] getLazyDecodingFieldValue(short field, FxSentimentIndexGroupMessage ob) {
        switch(field) {
        }
        return null;
    }
}
