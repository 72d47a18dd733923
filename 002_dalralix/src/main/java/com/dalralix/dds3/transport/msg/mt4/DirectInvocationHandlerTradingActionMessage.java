/*
 * Binds the nine fields of TradingActionMessage to short ids for the DirectInvocationHandler
 * binary layer. These are notes plus the synchRequestId, user, request, account, source, timestamp
 * and counter fields. Each uses the same name and id as in the modify handlers of this package, so
 * a given id means the same field across these message types. init registers them, the two
 * switches route ids to accessors, and createNewInstance supplies the empty target.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradingActionMessage extends DirectInvocationHandler<TradingActionMessage>
{
  private static final long serialVersionUID = 221999998712526650L;

  public DirectInvocationHandlerTradingActionMessage()
  {
  }

  public void init()
  {
    // Only the shared fields are registered; an id such as 17184, which the modify handlers use
    // for ticket, has no entry or case here.
    FieldInfo<?> fi = null;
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
   * Returns null for any id other than the nine listed, including ids registered only by other
   * handlers.
   */
  public Object getFieldValue(short fieldId, TradingActionMessage o)
  {
    switch(fieldId) {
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

  public byte[] getCompressedFieldValue(short fieldId, TradingActionMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }

  /**
   * Casts to the class registered in init before each setter. (-28332, Long 1000) calls
   * setTimestamp(1000), while an Integer for the same id throws ClassCastException and an unknown
   * id is ignored.
   */
  public void setFieldValue(short fieldId, Object value, TradingActionMessage o)
  {
    switch(fieldId) {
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

  public void setCompressedFieldValue(short fieldId, byte[] value, TradingActionMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * New empty message for setFieldValue to populate.
   */
  public TradingActionMessage createNewInstance()
  {
    return new TradingActionMessage();
  }

  public void setLazyDecodingFieldValue(short fieldId, byte[] value, TradingActionMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * No field has a lazy form here, so null comes back for every id.
   */
  public byte[] getLazyDecodingFieldValue(short fieldId, TradingActionMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }
}
