/*
 * Maps the eight inherited header fields of the discovery request to short ids and Java types,
 * then reads and writes those fields on a request by id. init registers each field's name, id and
 * type, and getFieldValue and setFieldValue use the same ids for the same fields, in a different
 * case order. The request has no compressed or lazily decoded fields, so those four methods have
 * only empty default branches. createNewInstance supplies a blank request for values to be set
 * into.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCustodianClusterServiceDiscoveryRequest extends DirectInvocationHandler<CustodianClusterServiceDiscoveryRequest> {
  private static final long serialVersionUID = 222000000444995709l;
  
  /**
   * Registers one FieldInfo per header field; each id and type here must agree with the cases in
   * getFieldValue and setFieldValue below.
   */
  public void init() {
    FieldInfo<?> info = null;
    info = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
    addField(info);
    info = new FieldInfo("userId", (short) -31160, java.lang.String.class);
    addField(info);
    info = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
    addField(info);
    info = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
    addField(info);
    info = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
    addField(info);
    info = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
    addField(info);
    info = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
    addField(info);
    info = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
    addField(info);
  }
  
  /**
   * Looks up the getter by id; each case returns the header value registered under the same id in
   * init.
   */
  public Object getFieldValue(short fieldId, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    case (short) -31160: {
      return message.getUserId();
    }
    case (short) -29489: {
      return message.getSynchRequestId();
    }
    case (short) -28332: {
      return message.getTimestamp();
    }
    case (short) -23568: {
      return message.getCounter();
    }
    case (short) -23478: {
      return message.getSourceServiceType();
    }
    case (short) 9208: {
      return message.getAccountLoginId();
    }
    case (short) 15729: {
      return message.getSourceNode();
    }
    case (short) 17261: {
      return message.getRequestId();
    }
    // An id not registered in init falls through and yields null, the same result as a field that
    // is unset.
    default: {
      break;
    }
    }
    
    return null;
  }
  
  /**
   * With only a default branch, this returns null for every id.
   */
  public byte[] getCompressedFieldValue(short fieldId, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    default: {
      break;
    }
    }
    
    return null;
  }
  
  /**
   * Casts the value to the type registered for the id, so a value of another type throws
   * ClassCastException, while null is passed to the setter unchanged.
   */
  public void setFieldValue(short fieldId, Object value, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    case (short) -31160: {
      message.setUserId((java.lang.String) value);
      break;
    }
    case (short) -29489: {
      message.setSynchRequestId((java.lang.Long) value);
      break;
    }
    case (short) -28332: {
      message.setTimestamp((java.lang.Long) value);
      break;
    }
    case (short) -23568: {
      message.setCounter((java.lang.Long) value);
      break;
    }
    case (short) -23478: {
      message.setSourceServiceType((java.lang.String) value);
      break;
    }
    case (short) 9208: {
      message.setAccountLoginId((java.lang.String) value);
      break;
    }
    case (short) 15729: {
      message.setSourceNode((java.lang.String) value);
      break;
    }
    case (short) 17261: {
      message.setRequestId((java.lang.String) value);
      break;
    }
    // Unknown ids are ignored and leave the message untouched.
    default: {
      break;
    }
    }
  }
  
  public void setCompressedFieldValue(short fieldId, byte[] value, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    default: {
      break;
    }
    }
  }
  
  /**
   * Uses the no-argument constructor, so every header value starts out null until it is set by id.
   */
  public CustodianClusterServiceDiscoveryRequest createNewInstance() {
    return new CustodianClusterServiceDiscoveryRequest();
  }
  
  /**
   * No field is lazily decoded, so every id leaves the message unchanged here, and the getter
   * below returns null for every id.
   */
  public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    default: {
      break;
    }
    }
  }
  
  public byte[] getLazyDecodingFieldValue(short fieldId, CustodianClusterServiceDiscoveryRequest message) {
    switch (fieldId) {
    default: {
      break;
    }
    }
    
    return null;
  }
}
