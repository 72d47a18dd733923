/*
 * Carries the result of a file header edit: a single StorageFileHeader, updatedFile, next to the
 * response fields inherited from AbstractStorageResponseMessage. It follows the request message's
 * pattern. A copy constructor and setters fill it, and equals and hashCode build on the superclass
 * result. A full toString writes the non-null fields, and a length-limited toString(int) spends a
 * character budget field by field, then cuts the result to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation links this type to
 * DirectInvocationHandlerEditFileHeaderResponseMessage, so renaming either class means updating
 * this reference.
 */
@DirectHandler(DirectInvocationHandlerEditFileHeaderResponseMessage.class)
public class EditFileHeaderResponseMessage extends AbstractStorageResponseMessage {
    /**
     * Fixed serial version; if instances go through Java serialization, changing it makes earlier
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 110999998777959760L;
  /**
   * May be null; when null it is left out of both toString forms and equals only another null.
   */
  private StorageFileHeader updatedFile;


  public EditFileHeaderResponseMessage() {
  }

  /**
   * The reference is assigned, not cloned, so the copy and the original share one
   * StorageFileHeader, and a change made through one shows through the other.
   */
  public EditFileHeaderResponseMessage(EditFileHeaderResponseMessage object) {
    super(object);
    this.updatedFile = object.updatedFile;
  }

  public StorageFileHeader getUpdatedFile() {
    return updatedFile;
  }

  public void setUpdatedFile(StorageFileHeader updatedFile) {
    this.updatedFile = updatedFile;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof admits subclass instances with matching state; a null argument yields false.
    if (!(o instanceof EditFileHeaderResponseMessage)) return false;
    if (!super.equals(o)) return false;

    EditFileHeaderResponseMessage that = (EditFileHeaderResponseMessage) o;

    // Delegates to StorageFileHeader.equals, so what counts as the same header is decided by that
    // class.
    if (updatedFile != null ? !updatedFile.equals(that.updatedFile) : that.updatedFile != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Superclass hash folded with updatedFile's hash by 31, a null counting as 0, consistent with
    // equals.
    _result = 31 * _result + (updatedFile != null ? updatedFile.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<EditFileHeaderResponseMessage(");
    // updatedFile comes first and has no comma; inherited values follow, starting with
    // responseResult and serverVersion where the request writes schemaName, wlEnvironmentKey and
    // clientVersion.
    if (updatedFile != null) {
      sb.append("updatedFile");
      sb.append("=");
      sb.append(objectToString(updatedFile));
    }
    if (getResponseResult() != null) {
      sb.append(",");
      sb.append("responseResult");
      sb.append("=");
      sb.append(objectToString(getResponseResult()));
    }
    if (getServerVersion() != null) {
      sb.append(",");
      sb.append("serverVersion");
      sb.append("=");
      sb.append(objectToString(getServerVersion()));
    }
    if (getUserName() != null) {
      sb.append(",");
      sb.append("userName");
      sb.append("=");
      sb.append(objectToString(getUserName()));
    }
    if (getSessionId() != null) {
      sb.append(",");
      sb.append("sessionId");
      sb.append("=");
      sb.append(objectToString(getSessionId()));
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",");
      sb.append("timestamp");
      sb.append("=");
      sb.append(objectToString(getTimestamp()));
    }
    sb.append(")>");
    return sb.toString();
  }

  @Override
  public String toString(int length) {
    final int originalLength = length;
    // A limit of 3 or less yields an empty string, since the final cut needs room for "...".
    if (length <= 3) {
      return "";
    }
    // The budget starts one above the limit and loses the 31-character header; a limit of 60
    // leaves 30.
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<EditFileHeaderResponseMessage(";
    sb.append(str);
    length = length - str.length();
    if (updatedFile != null) {
      sb.append("updatedFile");
      sb.append("=");
      // 12 is the width of "updatedFile="; the header object is rendered within what remains, and
      // its actual length is then subtracted.
      length = length - 12;
      str = objectToString(updatedFile, length);
      sb.append(str);
      length = length - str.length();
    }
    if (getResponseResult() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("responseResult");
      sb.append("=");
      // One for the comma plus 15 for "responseResult="; every later field repeats this pattern
      // with its own name width.
      length = length - 15;
      str = objectToString(getResponseResult(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getServerVersion() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("serverVersion");
      sb.append("=");
      length = length - 14;
      str = objectToString(getServerVersion(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getUserName() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("userName");
      sb.append("=");
      length = length - 9;
      str = objectToString(getUserName(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getSessionId() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("sessionId");
      sb.append("=");
      length = length - 10;
      str = objectToString(getSessionId(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("synchRequestId");
      sb.append("=");
      length = length - 15;
      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("userId");
      sb.append("=");
      length = length - 7;
      str = objectToString(getUserId(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("requestId");
      sb.append("=");
      length = length - 10;
      str = objectToString(getRequestId(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("accountLoginId");
      sb.append("=");
      length = length - 15;
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("sourceNode");
      sb.append("=");
      length = length - 11;
      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("sourceServiceType");
      sb.append("=");
      length = length - 18;
      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("timestamp");
      sb.append("=");
      length = length - 10;
      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length = length - str.length();
    }
    sb.append(")>");
    length = length - 2;
    // Over-long text is cut to limit minus 3 with "..." appended; a limit of 60 with 90 built
    // characters returns 57 characters plus "...".
    if ((sb.length()) > originalLength) {
      sb.setLength((originalLength - 3));
      sb.append("...");
    }
    return sb.toString();
  }

}
