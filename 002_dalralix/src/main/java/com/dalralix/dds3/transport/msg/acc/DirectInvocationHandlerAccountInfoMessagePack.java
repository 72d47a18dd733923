/*
 * Binds AccountInfoMessagePack to a binary field table through direct getter and setter calls.
 * init registers eleven named fields, each with a signed 16-bit id and a Java type, and the per-id
 * switches read or write the matching message property. A decoder gets an empty target from
 * createNewInstance and then fills it one id at a time. The accountInfo field (id -26672) is the
 * only one also wired to the lazy-decoding pair, which exchange its raw encoded bytes instead of a
 * decoded ProtocolMessage. No field has a compressed form, so both compressed methods do nothing.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAccountInfoMessagePack extends DirectInvocationHandler<AccountInfoMessagePack> {
  
  /**
   * Java serialization stream identifier for this class; changing it makes data written under the
   * old value unreadable by standard deserialization.
   */
  private static final long serialVersionUID = 222000001934798019L;

  public DirectInvocationHandlerAccountInfoMessagePack() {
    super();
  }

  /**
   * Registers each field's name, id and value type with the base class. Every id here must also
   * appear in the switches below: a registered field missing from getFieldValue would read as
   * null, and setFieldValue would silently drop it.
   */
  @Override
  public void init() {
    // The same local is reused for each descriptor; reassigning it does not alter descriptors
    // already passed to addField.
    FieldInfo<?> fieldInfo = null;

    // This is the only descriptor here built with the extra true argument, and its id is the only
    // one the lazy-decoding methods handle. Its value type comes from the dds4 package, unlike the
    // dds3 AccountState below.
    fieldInfo = new FieldInfo<com.dalralix.dds4.transport.msg.system.ProtocolMessage>("accountInfo", (short)-26672, true, com.dalralix.dds4.transport.msg.system.ProtocolMessage.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<com.dalralix.dds3.transport.msg.types.AccountState>("accountState", (short)1838, com.dalralix.dds3.transport.msg.types.AccountState.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("sessionId", (short)28132, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("synchRequestId", (short)-29489, java.lang.Long.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("userId", (short)-31160, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("requestId", (short)17261, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("accountLoginId", (short)9208, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("sourceNode", (short)15729, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.String>("sourceServiceType", (short)-23478, java.lang.String.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("timestamp", (short)-28332, java.lang.Long.class);
    this.addField(fieldInfo);

    fieldInfo = new FieldInfo<java.lang.Long>("counter", (short)-23568, java.lang.Long.class);
    this.addField(fieldInfo);

  }


  /**
   * Returns the property for the id, boxed as Object; for example, id 28132 yields getSessionId().
   * Unknown ids fall to default and return null, which a caller cannot tell apart from a property
   * that is itself null.
   */
  @Override
  public Object getFieldValue(short fieldId, AccountInfoMessagePack message) {
    // Cases run in ascending numeric order, starting at -31160; the order has no effect on which
    // case an id selects.
    switch (fieldId) {
      case (short)-31160:
        return message.getUserId();

      case (short)-29489:
        return message.getSynchRequestId();

      case (short)-28332:
        return message.getTimestamp();

      case (short)-26672:
        return message.getAccountInfo();

      case (short)-23568:
        return message.getCounter();

      case (short)-23478:
        return message.getSourceServiceType();

      case (short)1838:
        return message.getAccountState();

      case (short)9208:
        return message.getAccountLoginId();

      case (short)15729:
        return message.getSourceNode();

      case (short)17261:
        return message.getRequestId();

      case (short)28132:
        return message.getSessionId();

      default:
        return null;
    }
  }

  /**
   * No field of this message has a compressed encoding, so every id returns null.
   */
  @Override
  public byte[] getCompressedFieldValue(short fieldId, AccountInfoMessagePack message) {
    switch (fieldId) {
      default:
        return null;
    }
  }

  /**
   * Each cast checks only the declared type. A null value passes any cast and is stored as null,
   * while an Integer given for id -28332 throws ClassCastException before setTimestamp runs.
   * Unknown ids leave the message untouched.
   */
  @Override
  public void setFieldValue(short fieldId, Object value, AccountInfoMessagePack message) {
    switch (fieldId) {
      case (short)-31160:
        message.setUserId((java.lang.String) value);
        break;

      case (short)-29489:
        message.setSynchRequestId((java.lang.Long) value);
        break;

      case (short)-28332:
        message.setTimestamp((java.lang.Long) value);
        break;

      case (short)-26672:
        message.setAccountInfo((com.dalralix.dds4.transport.msg.system.ProtocolMessage) value);
        break;

      case (short)-23568:
        message.setCounter((java.lang.Long) value);
        break;

      case (short)-23478:
        message.setSourceServiceType((java.lang.String) value);
        break;

      case (short)1838:
        message.setAccountState((com.dalralix.dds3.transport.msg.types.AccountState) value);
        break;

      case (short)9208:
        message.setAccountLoginId((java.lang.String) value);
        break;

      case (short)15729:
        message.setSourceNode((java.lang.String) value);
        break;

      case (short)17261:
        message.setRequestId((java.lang.String) value);
        break;

      case (short)28132:
        message.setSessionId((java.lang.String) value);
        break;

      default:
        break;
    }
  }

  /**
   * Ignores both the id and the bytes, since no field here is stored compressed.
   */
  @Override
  public void setCompressedFieldValue(short fieldId, byte[] compressedValue, AccountInfoMessagePack message) {
    switch (fieldId) {
      default:
        break;
    }
  }

  /**
   * Supplies the empty message that setFieldValue and setLazyDecodingFieldValue then populate.
   */
  @Override
  public AccountInfoMessagePack createNewInstance() {
    return new AccountInfoMessagePack();
  }

  /**
   * For id -26672, passes the raw bytes to the message's encoded-accountInfo setter instead of a
   * decoded object. Every other id is ignored.
   */
  @Override
  public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingValue, AccountInfoMessagePack message) {
    switch (fieldId) {
      case (short)-26672:
        message._encoded_accountInfo_set(lazyDecodingValue);
        break;

      default:
        break;
    }
  }

  /**
   * Counterpart of setLazyDecodingFieldValue: returns the message's stored encoded bytes for
   * -26672 and null for any other id.
   */
  @Override
  public byte[] getLazyDecodingFieldValue(short fieldId, AccountInfoMessagePack message) {
    switch (fieldId) {
      case (short)-26672:
        return message._encoded_accountInfo_get();

      default:
        return null;
    }
  }

}
