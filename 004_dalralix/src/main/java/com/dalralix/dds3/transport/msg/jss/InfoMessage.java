/*
 * Carries an id and a byte payload, held either decoded in info or compressed in _compressed_info,
 * on top of the state inherited from AbstractJSSMessage. Each setter stores one form and clears
 * the other. On first read, getInfo decompresses the compressed form under a lock on the message
 * and caches the result, after which both fields are set. _compressed_info_get and
 * _compressed_info_set work on the compressed bytes without decoding them. Equality, hashing and
 * both toString forms read the info field as it stands and never trigger decompression.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerInfoMessage.class)
public class InfoMessage extends AbstractJSSMessage {

  private static final long serialVersionUID = 110999998438493551L;
  private String id;
  /**
   * Both payload fields are volatile, so the unlocked null checks in getInfo see writes made by
   * the setters or by another thread's decompression.
   */
  private volatile byte[] info;
  private volatile byte[] _compressed_info;

  public InfoMessage() {

    super();
  }

  /**
   * The decoded bytes go into a fresh array, so later writes to one message's array do not show in
   * the other. The compressed array is shared by reference.
   */
  public InfoMessage(InfoMessage object) {

    super(object);
    this.id = object.id;
    if (object.info != null) {
      this.info = new byte[object.info.length];
      System.arraycopy(object.info, 0, this.info, 0, this.info.length);
    }
    this._compressed_info = object._compressed_info;
  }

  public String getId() {

    return id;
  }

  public void setId(String id) {

    this.id = id;
  }

  /**
   * Uses double-checked lazy decoding. The first test runs without the lock and is repeated inside
   * synchronized(this), so a thread that waited on the lock finds info already filled and skips
   * the work.
   */
  public byte[] getInfo() {

    if ((this.info == null) && (this._compressed_info != null)) {
      synchronized (this) {
        // Reading the volatile field once into a local makes the null check and the decompress
        // call use the same array. This matters because setInfo and _compressed_info_set can run
        // concurrently, since they do not take the lock.
        byte[] _compressed_info = this._compressed_info;
        if ((info == null) && (_compressed_info != null)) {
          // decompress is inherited and is asked for a byte[]. Its result is cached in info, and
          // _compressed_info is left in place.
          info = (byte[]) decompress(_compressed_info, byte[].class);
        }
      }
    }
    // Returns null when neither form is set.
    return info;
  }

  public byte[] _compressed_info_get() {

    return _compressed_info;
  }

  /**
   * Clearing the compressed copy has two effects. _compressed_info_get cannot return bytes that no
   * longer match the payload, and setInfo(null) cannot let getInfo revive the old payload.
   */
  public void setInfo(byte[] info) {

    this.info = info;
    this._compressed_info = null;
  }

  /**
   * Stores the compressed bytes as received and clears info, so the next getInfo decodes them
   * rather than returning the previous payload.
   */
  public void _compressed_info_set(byte[] _compressed_info) {

    this._compressed_info = _compressed_info;
    this.info = null;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }

    if (!(o instanceof InfoMessage)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    InfoMessage that = (InfoMessage) o;

    if (id != null ? !id.equals(that.id) : that.id != null) {
      return false;
    }

    if (!Arrays.equals(this.info, that.info)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {

    // Folds the id and the content hash of info into the superclass hash with multiplier 31, using
    // 0 for null. These are the same fields that equals compares.
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (id != null ? id.hashCode() : 0);
    result = prime * result + (info != null ? Arrays.hashCode(this.info) : 0);
    return result;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("<InfoMessage(");
    if (id != null) {
      sb.append("id");
      sb.append("=");
      sb.append(this.objectToString(id));
    }
    if (info != null) {
      sb.append(",");
      sb.append("info");
      sb.append("=");
      sb.append("COMPRESSED");
    }
    if (getJssVersion() != null) {
      sb.append(",");
      sb.append("jssVersion");
      sb.append("=");
      sb.append(this.objectToString(getJssVersion()));
    }
    if (getSessionId() != null) {
      sb.append(",");
      sb.append("sessionId");
      sb.append("=");
      sb.append(this.objectToString(getSessionId()));
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(this.objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(this.objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(this.objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(this.objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(this.objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(this.objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(this.objectToString(getTimestamp()));
    }
    if (getCounter() != null) {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(this.objectToString(getCounter()));
    }
    sb.append(")>");
    return sb.toString();
  }

  @Override
  public String toString(int length) {

    int originalLength = length;
    String str;
    if (length <= 3) {
      return "";
    }
    length++;

    StringBuilder sb = new StringBuilder();
    str = "<InfoMessage(";
    sb.append(str);
    length -= str.length();
    if (id != null) {
      sb.append("id");
      sb.append("=");
      length -= "id".length() + 1;
      str = this.objectToString(id, length);
      sb.append(str);
      length -= str.length();
    }
    if (info != null) {
      sb.append(",");
      length -= 1;
      sb.append("info");
      sb.append("=");
      length -= "info".length() + 1;
      sb.append("COMPRESSED");
      // Subtracts the ten characters of the COMPRESSED placeholder, which is appended directly
      // instead of going through objectToString.
      length -= 10;
    }
    if (getJssVersion() != null) {
      sb.append(",");
      length -= 1;
      sb.append("jssVersion");
      sb.append("=");
      length -= "jssVersion".length() + 1;
      str = this.objectToString(getJssVersion(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSessionId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sessionId");
      sb.append("=");
      length -= "sessionId".length() + 1;
      str = this.objectToString(getSessionId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("synchRequestId");
      sb.append("=");
      length -= "synchRequestId".length() + 1;
      str = this.objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("userId");
      sb.append("=");
      length -= "userId".length() + 1;
      str = this.objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("requestId");
      sb.append("=");
      length -= "requestId".length() + 1;
      str = this.objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("accountLoginId");
      sb.append("=");
      length -= "accountLoginId".length() + 1;
      str = this.objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceNode");
      sb.append("=");
      length -= "sourceNode".length() + 1;
      str = this.objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= "sourceServiceType".length() + 1;
      str = this.objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      length -= 1;
      sb.append("timestamp");
      sb.append("=");
      length -= "timestamp".length() + 1;
      str = this.objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getCounter() != null) {
      sb.append(",");
      length -= 1;
      sb.append("counter");
      sb.append("=");
      length -= "counter".length() + 1;
      str = this.objectToString(getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;

    // When the finished text exceeds the limit, it is cut to originalLength - 3 characters and
    // "..." is appended. For example, a limit of 4 against the 13-character "<InfoMessage(" prefix
    // yields "<...".
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }

    return sb.toString();
  }

}
