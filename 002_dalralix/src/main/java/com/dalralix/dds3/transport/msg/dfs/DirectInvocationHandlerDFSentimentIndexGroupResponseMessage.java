/*
 * Maps a DFSentimentIndexGroupResponseMessage to numbered fields for the binary handler it
 * extends. init registers sentimentIndices as a raw List under id -17311, together with the ten
 * common ids. getFieldValue and setFieldValue switch on the same ids to the message's accessors,
 * so ids must match in all three places. Unknown ids read as null and write nothing, and the
 * compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFSentimentIndexGroupResponseMessage extends
    DirectInvocationHandler<DFSentimentIndexGroupResponseMessage> {

  private static final long serialVersionUID = 222000000301072058L;

  @Override
  public void init() {
    FieldInfo<?> fi;
    // The raw List type records only List.class, so nothing here constrains the element type of
    // the list.
    fi = new FieldInfo<List>("sentimentIndices", (short) -17311, List.class);
    addField(fi);
    fi = new FieldInfo<String>("userName", (short) 14530, String.class);
    addField(fi);
    fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
    addField(fi);
    fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
    addField(fi);
    fi = new FieldInfo<String>("userId", (short) -31160, String.class);
    addField(fi);
    fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
    addField(fi);
    fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
    addField(fi);
    fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
    addField(fi);
    fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
    addField(fi);
    fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
    addField(fi);
    fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
    addField(fi);

  }

  @Override
  public Object getFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage value) {
    // fieldId -17311 returns the message's list object itself, as getSentimentIndices() gives it.
    // The remaining cases return the common header fields.
    switch (fieldId) {
      case -17311:
        return (value.getSentimentIndices());
      case 14530:
        return (value.getUserName());

      case 28132:
        return (value.getSessionId());

      case -29489:
        return (value.getSynchRequestId());

      case -31160:
        return (value.getUserId());

      case 17261:
        return (value.getRequestId());

      case 9208:
        return (value.getAccountLoginId());

      case 15729:
        return (value.getSourceNode());

      case -23478:
        return (value.getSourceServiceType());

      case -28332:
        return (value.getTimestamp());

      case -23568:
        return (value.getCounter());

    }
    // Any id not registered in init returns null.
    return null;
  }

  @Override
  public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage value) {
    // With no cases in the switch, every fieldId returns null.
    switch (fieldId) {
    }
    return null;
  }

  @Override
  public void setFieldValue(short fieldId, Object fieldValue, DFSentimentIndexGroupResponseMessage value) {
    // An id with no case is ignored, and the message is not changed.
    switch (fieldId) {
      case -17311:
        // The raw (List) cast checks only that fieldValue is a List, so a list holding any element
        // type is accepted here without error; anything that is not a List throws
        // ClassCastException.
        value.setSentimentIndices((List) fieldValue);
        break;
      case 14530:
        value.setUserName((String) fieldValue);
        break;

      case 28132:
        value.setSessionId((String) fieldValue);
        break;

      case -29489:
        value.setSynchRequestId((Long) fieldValue);
        break;

      case -31160:
        value.setUserId((String) fieldValue);
        break;

      case 17261:
        value.setRequestId((String) fieldValue);
        break;

      case 9208:
        value.setAccountLoginId((String) fieldValue);
        break;

      case 15729:
        value.setSourceNode((String) fieldValue);
        break;

      case -23478:
        value.setSourceServiceType((String) fieldValue);
        break;

      case -28332:
        value.setTimestamp((Long) fieldValue);
        break;

      case -23568:
        value.setCounter((Long) fieldValue);
        break;

    }
  }

  @Override
  public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupResponseMessage fieldValue) {
    // value is the byte array and fieldValue is the message; the empty switch ignores both for
    // every id.
    switch (fieldId) {
    }
  }

  @Override
  public DFSentimentIndexGroupResponseMessage createNewInstance() {
    // Each call returns a new message.
    return new DFSentimentIndexGroupResponseMessage();
  }

  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupResponseMessage fieldValue) {
    switch (fieldId) {
    }
  }

  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage value) {
    switch (fieldId) {
    }
    // The switch is empty, so null is returned for every id.
    return null;
  }
}
