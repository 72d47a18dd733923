/*
 * Maps UpdateCommissionMultipliersMessage fields to short ids for the DirectInvocationHandler
 * binary layer. These are a commissionMultipliers Map plus the shared synchRequestId, user,
 * request, account, source, timestamp and counter fields, each with the same id as in the other
 * handlers here; there is no notes field. init declares them, getFieldValue and setFieldValue
 * switch on the ids, and createNewInstance returns the empty message to fill.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerUpdateCommissionMultipliersMessage extends DirectInvocationHandler<UpdateCommissionMultipliersMessage>
{
  private static final long serialVersionUID = 222000000417125107L;

  public DirectInvocationHandlerUpdateCommissionMultipliersMessage()
  {
  }

  public void init()
  {
    FieldInfo<?> fi = null;
    // The Map is registered with the raw Map class, so only the map type is recorded, not its key
    // or value types.
    fi = new FieldInfo<Map>("commissionMultipliers", (short) -25158, Map.class);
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

  public Object getFieldValue(short fieldId, UpdateCommissionMultipliersMessage o)
  {
    // Returns the stored map for -25158; id -20818, which the other handlers use for notes, has no
    // case here and yields null.
    switch(fieldId) {
      case -25158 :
        return o.getCommissionMultipliers();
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

  public byte[] getCompressedFieldValue(short fieldId, UpdateCommissionMultipliersMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }

  public void setFieldValue(short fieldId, Object value, UpdateCommissionMultipliersMessage o)
  {
    switch(fieldId) {
      case -25158 :
        // This cast checks only that value is a Map; entries of any key or value type pass it, and
        // a non-Map throws ClassCastException.
        o.setCommissionMultipliers( (Map)value );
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
   * Compressed bytes are ignored for every id.
   */
  public void setCompressedFieldValue(short fieldId, byte[] value, UpdateCommissionMultipliersMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * Gives the empty message that setFieldValue then fills.
   */
  public UpdateCommissionMultipliersMessage createNewInstance()
  {
    return new UpdateCommissionMultipliersMessage();
  }

  public void setLazyDecodingFieldValue(short fieldId, byte[] value, UpdateCommissionMultipliersMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * Returns null for every id, as no case exists.
   */
  public byte[] getLazyDecodingFieldValue(short fieldId, UpdateCommissionMultipliersMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }
}
