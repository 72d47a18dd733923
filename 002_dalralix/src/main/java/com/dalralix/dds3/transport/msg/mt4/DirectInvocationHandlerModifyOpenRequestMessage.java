/*
 * Maps a ModifyOpenRequestMessage to and from numbered fields for the DirectInvocationHandler
 * binary layer, using direct getter and setter calls. init registers each field's name, short id
 * and value class. getFieldValue and setFieldValue switch on those same ids to reach the message's
 * accessors, and createNewInstance supplies the empty object to fill. The ids in init, the case
 * labels and the casts must stay in step. The compressed and lazy-decoding hooks map no field.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerModifyOpenRequestMessage extends DirectInvocationHandler<ModifyOpenRequestMessage>
{
  /**
   * Class version id read by Java serialization; changing it stops earlier serialized forms of
   * this handler from loading.
   */
  private static final long serialVersionUID = 221999998177096358L;

  public DirectInvocationHandlerModifyOpenRequestMessage()
  {
  }

  public void init()
  {
    // Ids must fit in a short. The cast wraps a larger number (40000 becomes -25536), and a case
    // label of 40000 would not compile against the short selector below, so both sides must use
    // the in-range value.
    FieldInfo<?> fi = null;
    fi = new FieldInfo<Long>("ticket", (short) 17184, Long.class);
    this.addField(fi);
    fi = new FieldInfo<Double>("stopLoss", (short) -5879, Double.class);
    this.addField(fi);
    fi = new FieldInfo<Double>("takeProfit", (short) 24446, Double.class);
    this.addField(fi);
    fi = new FieldInfo<String>("notes", (short) -20818, String.class);
    this.addField(fi);
    fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
    this.addField(fi);
    fi = new FieldInfo<String>("userId", (short) -31160, String.class);
    this.addField(fi);
    fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
    this.addField(fi);
    fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
    this.addField(fi);
    fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
    this.addField(fi);
    fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
    this.addField(fi);
    fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
    this.addField(fi);
    fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
    this.addField(fi);
  }

  /**
   * Looks up one field by id; an id with no case returns null, the same result as a field whose
   * getter returns null.
   */
  public Object getFieldValue(short fieldId, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
      case 17184 :
        return o.getTicket();
      case -5879 :
        return o.getStopLoss();
      case 24446 :
        return o.getTakeProfit();
      case -20818 :
        return o.getNotes();
      case -29489 :
        return o.getSynchRequestId();
      case -31160 :
        return o.getUserId();
      case 17261 :
        return o.getRequestId();
      case 9208 :
        return o.getAccountLoginId();
      case 15729 :
        return o.getSourceNode();
      case -23478 :
        return o.getSourceServiceType();
      case -28332 :
        return o.getTimestamp();
      case -23568 :
        return o.getCounter();
    }
    return null;
  }

  public byte[] getCompressedFieldValue(short fieldId, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }

  /**
   * Casts value to the class registered in init and hands it to the matching setter, so (17184,
   * Long 5) calls setTicket with 5 while (17184, Integer 5) throws ClassCastException; an id with
   * no case is dropped without error.
   */
  public void setFieldValue(short fieldId, Object value, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
      case 17184 :
        o.setTicket( (Long)value );
        break;
      case -5879 :
        o.setStopLoss( (Double)value );
        break;
      case 24446 :
        o.setTakeProfit( (Double)value );
        break;
      case -20818 :
        o.setNotes( (String)value );
        break;
      case -29489 :
        o.setSynchRequestId( (Long)value );
        break;
      case -31160 :
        o.setUserId( (String)value );
        break;
      case 17261 :
        o.setRequestId( (String)value );
        break;
      case 9208 :
        o.setAccountLoginId( (String)value );
        break;
      case 15729 :
        o.setSourceNode( (String)value );
        break;
      case -23478 :
        o.setSourceServiceType( (String)value );
        break;
      case -28332 :
        o.setTimestamp( (Long)value );
        break;
      case -23568 :
        o.setCounter( (Long)value );
        break;
    }
  }

  public void setCompressedFieldValue(short fieldId, byte[] value, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
    }
  }

  public ModifyOpenRequestMessage createNewInstance()
  {
    return new ModifyOpenRequestMessage();
  }

  public void setLazyDecodingFieldValue(short fieldId, byte[] value, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
    }
  }

  public byte[] getLazyDecodingFieldValue(short fieldId, ModifyOpenRequestMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }
}
