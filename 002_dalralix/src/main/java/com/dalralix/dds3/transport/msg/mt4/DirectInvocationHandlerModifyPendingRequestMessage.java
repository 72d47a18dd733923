/*
 * Field table for ModifyPendingRequestMessage in the DirectInvocationHandler binary layer. init
 * declares fourteen named fields with short ids and classes, including priceTrigger and
 * expirationDate beside stopLoss and takeProfit. The two switches translate each id into the
 * matching getter or setter call. createNewInstance produces the empty message that setFieldValue
 * fills, and the compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;

public class DirectInvocationHandlerModifyPendingRequestMessage extends DirectInvocationHandler<ModifyPendingRequestMessage>
{
  private static final long serialVersionUID = 222000001806085675L;

  public DirectInvocationHandlerModifyPendingRequestMessage()
  {
  }

  public void init()
  {
    FieldInfo<?> fi = null;
    fi = new FieldInfo<Long>("ticket", (short) 17184, Long.class);
    this.addField(fi);
    fi = new FieldInfo<Double>("priceTrigger", (short) 13500, Double.class);
    this.addField(fi);
    fi = new FieldInfo<Double>("stopLoss", (short) -5879, Double.class);
    this.addField(fi);
    fi = new FieldInfo<Double>("takeProfit", (short) 24446, Double.class);
    this.addField(fi);
    // expirationDate is registered with Date.class, so the value handed to setFieldValue for id
    // 9962 must be a java.util.Date; a Long of epoch milliseconds fails the cast.
    fi = new FieldInfo<Date>("expirationDate", (short) 9962, Date.class);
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
   * Dispatches on the id; the fourteen cases mirror the ids added in init, and any other id
   * returns null.
   */
  public Object getFieldValue(short fieldId, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
      case 17184 :
        return o.getTicket();
      case 13500 :
        return o.getPriceTrigger();
      case -5879 :
        return o.getStopLoss();
      case 24446 :
        return o.getTakeProfit();
      case 9962 :
        return o.getExpirationDate();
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

  /**
   * Empty switch: every id returns null, so this handler supplies no compressed bytes for any
   * field.
   */
  public byte[] getCompressedFieldValue(short fieldId, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }

  /**
   * Worked case: (13500, Double 1.25) calls setPriceTrigger(1.25). (13500, Float 1.25f) throws
   * ClassCastException because the cast is to Double, not a numeric conversion. An id without a
   * case changes nothing.
   */
  public void setFieldValue(short fieldId, Object value, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
      case 17184 :
        o.setTicket( (Long)value );
        break;
      case 13500 :
        o.setPriceTrigger( (Double)value );
        break;
      case -5879 :
        o.setStopLoss( (Double)value );
        break;
      case 24446 :
        o.setTakeProfit( (Double)value );
        break;
      case 9962 :
        o.setExpirationDate( (Date)value );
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

  /**
   * No case matches, so compressed bytes passed in are discarded and the message is left as it
   * was.
   */
  public void setCompressedFieldValue(short fieldId, byte[] value, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
    }
  }

  public ModifyPendingRequestMessage createNewInstance()
  {
    return new ModifyPendingRequestMessage();
  }

  /**
   * Lazy-decoding bytes are likewise ignored for every id.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * Returns null for every id; no field is kept as undecoded bytes.
   */
  public byte[] getLazyDecodingFieldValue(short fieldId, ModifyPendingRequestMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }
}
