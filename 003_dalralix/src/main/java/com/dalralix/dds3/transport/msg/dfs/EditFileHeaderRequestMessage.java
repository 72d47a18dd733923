/*
 * Carries a request to change a stored file's title and description, picked out by a Long id, on
 * top of the state inherited from AbstractStorageRequestMessage. The three fields are filled
 * through setters or copied from another instance. equals and hashCode fold them into the
 * superclass result, so two requests match only when both the inherited state and all three values
 * match. toString lists every non-null field, own fields first and then inherited ones.
 * toString(int) builds the same text while handing a shrinking character budget to each value,
 * then cuts the whole to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation links this type to
 * DirectInvocationHandlerEditFileHeaderRequestMessage, so renaming either class means updating
 * this reference.
 */
@DirectHandler(DirectInvocationHandlerEditFileHeaderRequestMessage.class)
public class EditFileHeaderRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Fixed serial version; if instances go through Java serialization, changing it makes earlier
     * serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 111000000394917998L;
  /**
   * Each of the three fields may be null; a null field is skipped in both toString forms and is
   * compared null-safely in equals.
   */
  private java.lang.String fileTitle;
  private java.lang.String fileDescription;
  private java.lang.Long fileId;


  public EditFileHeaderRequestMessage() {
  }

  /**
   * The superclass copies its own state first, then the three references are assigned, so the copy
   * shares the same String and Long objects, which are immutable.
   */
  public EditFileHeaderRequestMessage(EditFileHeaderRequestMessage object) {
    super(object);
    this.fileTitle = object.fileTitle;
    this.fileDescription = object.fileDescription;
    this.fileId = object.fileId;
  }

  public java.lang.String getFileTitle() {
    return fileTitle;
  }

  public void setFileTitle(java.lang.String fileTitle) {
    this.fileTitle = fileTitle;
  }

  public java.lang.String getFileDescription() {
    return fileDescription;
  }

  public void setFileDescription(java.lang.String fileDescription) {
    this.fileDescription = fileDescription;
  }

  public java.lang.Long getFileId() {
    return fileId;
  }

  public void setFileId(java.lang.Long fileId) {
    this.fileId = fileId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof rather than a class comparison, so a subclass instance with matching fields can
    // be equal; a null argument fails this test and yields false.
    if (!(o instanceof EditFileHeaderRequestMessage)) return false;
    // Inherited state is compared before the own fields, so requests that differ only in
    // superclass values are unequal.
    if (!super.equals(o)) return false;

    EditFileHeaderRequestMessage that = (EditFileHeaderRequestMessage) o;

    // Null-safe comparison: two nulls count as equal, while one null against a value does not.
    if (fileTitle != null ? !fileTitle.equals(that.fileTitle) : that.fileTitle != null) return false;
    if (fileDescription != null ? !fileDescription.equals(that.fileDescription) : that.fileDescription != null) return false;
    if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field with multiplier 31, a null counting
    // as 0; it uses the same fields equals checks, so equal messages hash alike.
    int _result = super.hashCode();
    _result = 31 * _result + (fileTitle != null ? fileTitle.hashCode() : 0);
    _result = 31 * _result + (fileDescription != null ? fileDescription.hashCode() : 0);
    _result = 31 * _result + (fileId != null ? fileId.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<EditFileHeaderRequestMessage(");
    // Only non-null values are written; the first field carries no leading comma, every later one
    // is preceded by one, and inherited values follow in a fixed order from schemaName to
    // timestamp.
    if (fileTitle != null) {
      sb.append("fileTitle");
      sb.append("=");
      sb.append(objectToString(fileTitle));
    }
    if (fileDescription != null) {
      sb.append(",");
      sb.append("fileDescription");
      sb.append("=");
      sb.append(objectToString(fileDescription));
    }
    if (fileId != null) {
      sb.append(",");
      sb.append("fileId");
      sb.append("=");
      sb.append(objectToString(fileId));
    }
    if (getSchemaName() != null) {
      sb.append(",");
      sb.append("schemaName");
      sb.append("=");
      sb.append(objectToString(getSchemaName()));
    }
    if (getWlEnvironmentKey() != null) {
      sb.append(",");
      sb.append("wlEnvironmentKey");
      sb.append("=");
      sb.append(objectToString(getWlEnvironmentKey()));
    }
    if (getClientVersion() != null) {
      sb.append(",");
      sb.append("clientVersion");
      sb.append("=");
      sb.append(objectToString(getClientVersion()));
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
    // originalLength keeps the caller's limit for the final cut, while length is used up as a
    // running budget.
    final int originalLength = length;
    // A limit of 3 or less returns an empty string, since the final cut needs room for the
    // three-character ellipsis.
    if (length <= 3) {
      return "";
    }
    // The budget starts one above the limit and loses the 30-character header; with a limit of 50
    // it becomes 51 and then 21.
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<EditFileHeaderRequestMessage(";
    sb.append(str);
    length = length - str.length();
    if (fileTitle != null) {
      sb.append("fileTitle");
      sb.append("=");
      // 10 is the width of "fileTitle="; objectToString gets only what is left of the budget, and
      // the value's actual length is subtracted afterwards.
      length = length - 10;
      str = objectToString(fileTitle, length);
      sb.append(str);
      length = length - str.length();
    }
    if (fileDescription != null) {
      sb.append(",");
      // Each later field subtracts one for the comma plus the width of its name and equals sign,
      // here 16 for "fileDescription=".
      length = length - 1;
      sb.append("fileDescription");
      sb.append("=");
      length = length - 16;
      str = objectToString(fileDescription, length);
      sb.append(str);
      length = length - str.length();
    }
    if (fileId != null) {
      sb.append(",");
      length = length - 1;
      sb.append("fileId");
      sb.append("=");
      length = length - 7;
      str = objectToString(fileId, length);
      sb.append(str);
      length = length - str.length();
    }
    if (getSchemaName() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("schemaName");
      sb.append("=");
      length = length - 11;
      str = objectToString(getSchemaName(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getWlEnvironmentKey() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("wlEnvironmentKey");
      sb.append("=");
      length = length - 17;
      str = objectToString(getWlEnvironmentKey(), length);
      sb.append(str);
      length = length - str.length();
    }
    if (getClientVersion() != null) {
      sb.append(",");
      length = length - 1;
      sb.append("clientVersion");
      sb.append("=");
      length = length - 14;
      str = objectToString(getClientVersion(), length);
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
    // If the built text exceeds the limit, it is cut to limit minus 3 and "..." is appended, so
    // the result is exactly originalLength long; a limit of 40 with 55 built characters gives 37
    // characters plus "...".
    if ((sb.length()) > originalLength) {
      sb.setLength((originalLength - 3));
      sb.append("...");
    }
    return sb.toString();
  }

}
