/*
 * Lets the DirectInvocationHandler binary layer read and write ModifyPendingResponseMessage fields
 * by short id. Its fields and ids are the same as those of
 * DirectInvocationHandlerModifyOpenResponseMessage. init records name, id and class for each, and
 * getFieldValue and setFieldValue map ids to accessors with casts to the registered class.
 * createNewInstance yields the blank object to populate, and the compressed and lazy hooks cover
 * no fields.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerModifyPendingResponseMessage extends DirectInvocationHandler<ModifyPendingResponseMessage>
{
  private static final long serialVersionUID = 221999999574484787L;

  public DirectInvocationHandlerModifyPendingResponseMessage()
  {
  }

  public void init()
  {
    // Changing an id here without changing the matching case in both switches below makes that
    // field read as null and ignores writes to it.
    FieldInfo<?> fi = null;
    fi = new FieldInfo<Long>("ticket", (short) 17184, Long.class);
    this.addField(fi);
    fi = new FieldInfo<Status>("status", (short) 12873, Status.class);
    this.addField(fi);
    fi = new FieldInfo<String>("message", (short) 18888, String.class);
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
   * Twelve cases, one per registered id; an unlisted id yields null.
   */
  public Object getFieldValue(short fieldId, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
      case 17184 :
        return o.getTicket();
      case 12873 :
        return o.getStatus();
      case 18888 :
        return o.getMessage();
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
   * No cases, so null is returned for every id.
   */
  public byte[] getCompressedFieldValue(short fieldId, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }

  /**
   * The cast picks the class by id: 18888 expects a String for setMessage and 12873 a Status for
   * setStatus, so swapping the two values throws ClassCastException at the first cast.
   */
  public void setFieldValue(short fieldId, Object value, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
      case 17184 :
        o.setTicket( (Long)value );
        break;
      case 12873 :
        o.setStatus( (Status)value );
        break;
      case 18888 :
        o.setMessage( (String)value );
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
   * Nothing is written for any id; the byte array is ignored.
   */
  public void setCompressedFieldValue(short fieldId, byte[] value, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * Supplies a fresh response for setFieldValue to fill.
   */
  public ModifyPendingResponseMessage createNewInstance()
  {
    return new ModifyPendingResponseMessage();
  }

  public void setLazyDecodingFieldValue(short fieldId, byte[] value, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
    }
  }

  /**
   * Always null, whatever id is passed.
   */
  public byte[] getLazyDecodingFieldValue(short fieldId, ModifyPendingResponseMessage o)
  {
    switch(fieldId) {
    }
    return null;
  }
}
