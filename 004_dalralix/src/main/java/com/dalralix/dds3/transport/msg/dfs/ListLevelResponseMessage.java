/*
 * Holds the result of a list-level storage request: a Boolean flag plus three optional lists of
 * schemas, folders and file headers, on top of state inherited from
 * AbstractStorageResponseMessage. The copy constructor duplicates the lists shallowly, while the
 * getters and setters pass the stored list itself back and forth. equals and hashCode combine the
 * inherited comparison with the flag and the lists' own equality, so both list contents and order
 * count. toString lists the non-null values; toString(int) renders the same text under a character
 * budget and cuts an overrun to exactly that length, ending in "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Names DirectInvocationHandlerListLevelResponseMessage as the handler class for this message
 * type.
 */
@DirectHandler(DirectInvocationHandlerListLevelResponseMessage.class)
public class ListLevelResponseMessage extends AbstractStorageResponseMessage {

  /**
   * Fixed serialization version; changing it makes Java serialization reject streams written with
   * the earlier value.
   */
  private static final long serialVersionUID = 111000002095396323L;

  /**
   * Boxed, so null (unset) is distinct from false in equals and is left out of both renderings.
   */
  private Boolean useSchemaName;

  /**
   * Each list stays null until set. A null list and an empty list are not equal in equals, and
   * only the empty one appears in toString output.
   */
  private List<StorageSchema> schemasSlice = null;

  private List<StorageFolder> foldersSlice = null;

  private List<StorageFileHeader> filesSlice = null;

  public ListLevelResponseMessage() {
  }

  /**
   * Inherited state is copied by super(object). Each non-null list is copied into a new ArrayList,
   * so adding to or removing from the copy leaves the source unchanged, but the element objects
   * are shared. Null lists stay null.
   */
  public ListLevelResponseMessage(ListLevelResponseMessage object) {
    super(object);
    this.useSchemaName = object.useSchemaName;
    if (object.schemasSlice != null) {
      this.schemasSlice = new ArrayList<StorageSchema>(object.schemasSlice);
    }
    if (object.foldersSlice != null) {
      this.foldersSlice = new ArrayList<StorageFolder>(object.foldersSlice);
    }
    if (object.filesSlice != null) {
      this.filesSlice = new ArrayList<StorageFileHeader>(object.filesSlice);
    }
  }

  public Boolean getUseSchemaName() {
    return useSchemaName;
  }

  public void setUseSchemaName(Boolean useSchemaName) {
    this.useSchemaName = useSchemaName;
  }

  /**
   * Returns the stored list itself, so a caller's changes to it change this message.
   */
  public List<StorageSchema> getSchemasSlice() {
    return schemasSlice;
  }

  /**
   * Keeps the caller's list rather than a copy; later edits by the caller show up here and change
   * the results of equals and hashCode.
   */
  public void setSchemasSlice(List<StorageSchema> schemasSlice) {
    this.schemasSlice = schemasSlice;
  }

  public List<StorageFolder> getFoldersSlice() {
    return foldersSlice;
  }

  public void setFoldersSlice(List<StorageFolder> foldersSlice) {
    this.foldersSlice = foldersSlice;
  }

  public List<StorageFileHeader> getFilesSlice() {
    return filesSlice;
  }

  public void setFilesSlice(List<StorageFileHeader> filesSlice) {
    this.filesSlice = filesSlice;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListLevelResponseMessage)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ListLevelResponseMessage that = (ListLevelResponseMessage) o;

    if (useSchemaName != null ? !useSchemaName.equals(that.useSchemaName) : that.useSchemaName != null) {
      return false;
    }
    // List.equals compares size and then elements pairwise in order, so the same items in a
    // different order make the messages unequal.
    if (schemasSlice != null ? !schemasSlice.equals(that.schemasSlice) : that.schemasSlice != null) {
      return false;
    }
    if (foldersSlice != null ? !foldersSlice.equals(that.foldersSlice) : that.foldersSlice != null) {
      return false;
    }
    if (filesSlice != null ? !filesSlice.equals(that.filesSlice) : that.filesSlice != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Begins with the superclass hash and folds in each field with factor 31, counting null as 0.
    // List hashes depend on current contents, so changing a list after the message has been put in
    // a hash-based collection leaves the message filed under a stale hash.
    int result = super.hashCode();
    result = 31 * result + (useSchemaName != null ? useSchemaName.hashCode() : 0);
    result = 31 * result + (schemasSlice != null ? schemasSlice.hashCode() : 0);
    result = 31 * result + (foldersSlice != null ? foldersSlice.hashCode() : 0);
    result = 31 * result + (filesSlice != null ? filesSlice.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<ListLevelResponseMessage(");
    // useSchemaName is printed without a leading comma, and each later non-null field prepends
    // one; own fields come first, then inherited ones.
    if (useSchemaName != null) {
      sb.append("useSchemaName");
      sb.append("=");
      sb.append(objectToString(useSchemaName));
    }
    if (schemasSlice != null) {
      sb.append(",");
      sb.append("schemasSlice");
      sb.append("=");
      sb.append(objectToString(schemasSlice));
    }
    if (foldersSlice != null) {
      sb.append(",");
      sb.append("foldersSlice");
      sb.append("=");
      sb.append(objectToString(foldersSlice));
    }
    if (filesSlice != null) {
      sb.append(",");
      sb.append("filesSlice");
      sb.append("=");
      sb.append(objectToString(filesSlice));
    }
    // serverVersion and the fields after it come from inherited getters.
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
    if (getCounter() != null) {
      sb.append(",");
      sb.append("counter");
      sb.append("=");
      sb.append(objectToString(getCounter()));
    }
    sb.append(")>");
    return sb.toString();
  }

  /**
   * Outputs object state with length restriction.
   */
  @Override
  public String toString(int length) {
    // originalLength holds the caller's limit for the final cut while length is spent down; a
    // limit of 3 or less gives an empty string.
    int originalLength = length;
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<ListLevelResponseMessage(";
    sb.append(str);
    // The prefix is 26 characters and is charged in full.
    length -= str.length();
    if (useSchemaName != null) {
      sb.append("useSchemaName");
      sb.append("=");
      // 14 is "useSchemaName" plus "="; each later field also pays 1 for its comma.
      length -= 14;
      str = objectToString(useSchemaName, length);
      sb.append(str);
      length -= str.length();
    }
    if (schemasSlice != null) {
      sb.append(",");
      length -= 1;
      sb.append("schemasSlice");
      sb.append("=");
      length -= 13;
      // The remaining budget is passed as the rendering limit for the list, and the length
      // actually returned is deducted before the next field is charged.
      str = objectToString(schemasSlice, length);
      sb.append(str);
      length -= str.length();
    }
    if (foldersSlice != null) {
      sb.append(",");
      length -= 1;
      sb.append("foldersSlice");
      sb.append("=");
      length -= 13;
      str = objectToString(foldersSlice, length);
      sb.append(str);
      length -= str.length();
    }
    if (filesSlice != null) {
      sb.append(",");
      length -= 1;
      sb.append("filesSlice");
      sb.append("=");
      // 11 covers "filesSlice" and its "=".
      length -= 11;
      str = objectToString(filesSlice, length);
      sb.append(str);
      length -= str.length();
    }
    // Inherited values follow the same pattern: 1 for the comma, the name plus "=", then the
    // rendered value.
    if (getServerVersion() != null) {
      sb.append(",");
      length -= 1;
      sb.append("serverVersion");
      sb.append("=");
      length -= 14;
      str = objectToString(getServerVersion(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getUserName() != null) {
      sb.append(",");
      length -= 1;
      sb.append("userName");
      sb.append("=");
      length -= 9;
      str = objectToString(getUserName(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSessionId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sessionId");
      sb.append("=");
      length -= 10;
      str = objectToString(getSessionId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("synchRequestId");
      sb.append("=");
      length -= 15;
      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("userId");
      sb.append("=");
      length -= 7;
      str = objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("requestId");
      sb.append("=");
      length -= 10;
      str = objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      length -= 1;
      sb.append("accountLoginId");
      sb.append("=");
      length -= 15;
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceNode");
      sb.append("=");
      length -= 11;
      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      length -= 1;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= 18;
      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      length -= 1;
      sb.append("timestamp");
      sb.append("=");
      length -= 10;
      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getCounter() != null) {
      sb.append(",");
      length -= 1;
      sb.append("counter");
      sb.append("=");
      length -= 8;
      str = objectToString(getCounter(), length);
      sb.append(str);
      length -= str.length();
    }
    sb.append(")>");
    length -= 2;
    // Cuts any overrun to exactly the limit. For example, a 60-character rendering with length 30
    // keeps the first 27 characters and appends "...", giving 30.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
