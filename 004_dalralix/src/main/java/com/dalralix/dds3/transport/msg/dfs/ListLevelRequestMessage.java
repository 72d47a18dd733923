/*
 * Holds the parameters of a list-level storage request: five optional values of its own, on top of
 * the state inherited from AbstractStorageRequestMessage. A copy constructor, null-safe equals and
 * hashCode, and two text renderings all work over the same set of fields, own fields first and
 * inherited ones after. The plain toString lists every non-null value. toString(int) builds the
 * same text while charging each piece against a character budget, and cuts any overrun to exactly
 * the requested length ending in "...". Instances are plain mutable holders, and the code needs no
 * particular order of calls.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names DirectInvocationHandlerListLevelRequestMessage as the handler class for this message type,
 * so renaming or moving that class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerListLevelRequestMessage.class)
public class ListLevelRequestMessage extends AbstractStorageRequestMessage {

  /**
   * Fixed serialization version; changing it makes Java serialization reject streams written with
   * the previous value.
   */
  private static final long serialVersionUID = 110999998700816763L;

  /**
   * Own fields are boxed, so each can be null; a null value is left out of both toString variants,
   * and equals treats it as matching only another null.
   */
  private Long parentFolderId;

  private Long parentFolderContentTypeId;

  /**
   * Boolean with three states: true, false, or null when unset.
   */
  private Boolean loadKeyedFiles;

  /**
   * Compared with String.equals in equals, so two masks that differ only in letter case make the
   * messages unequal.
   */
  private String filterMask;

  private Long ownerId;

  public ListLevelRequestMessage() {
  }

  /**
   * Copies inherited state through super(object) first, then the five own fields; each is an
   * immutable Long, Boolean or String, so sharing the reference is enough for an independent copy.
   */
  public ListLevelRequestMessage(ListLevelRequestMessage object) {
    super(object);
    this.parentFolderId = object.parentFolderId;
    this.parentFolderContentTypeId = object.parentFolderContentTypeId;
    this.loadKeyedFiles = object.loadKeyedFiles;
    this.filterMask = object.filterMask;
    this.ownerId = object.ownerId;
  }

  public Long getParentFolderId() {
    return parentFolderId;
  }

  /**
   * Setters store values as given, with no range or null checks.
   */
  public void setParentFolderId(Long parentFolderId) {
    this.parentFolderId = parentFolderId;
  }

  public Long getParentFolderContentTypeId() {
    return parentFolderContentTypeId;
  }

  public void setParentFolderContentTypeId(Long parentFolderContentTypeId) {
    this.parentFolderContentTypeId = parentFolderContentTypeId;
  }

  public Boolean getLoadKeyedFiles() {
    return loadKeyedFiles;
  }

  public void setLoadKeyedFiles(Boolean loadKeyedFiles) {
    this.loadKeyedFiles = loadKeyedFiles;
  }

  public String getFilterMask() {
    return filterMask;
  }

  public void setFilterMask(String filterMask) {
    this.filterMask = filterMask;
  }

  public Long getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses instanceof, so an instance of a subclass can compare equal to this class when all
    // checked fields match.
    if (!(o instanceof ListLevelRequestMessage)) {
      return false;
    }
    // Inherited state is compared first; any difference there returns false before the own fields
    // are looked at.
    if (!super.equals(o)) {
      return false;
    }

    ListLevelRequestMessage that = (ListLevelRequestMessage) o;

    // Each own field follows the same null-safe pattern: two nulls match, a null and a value do
    // not, and two values match by their own equals.
    if (parentFolderId != null ? !parentFolderId.equals(that.parentFolderId) : that.parentFolderId != null) {
      return false;
    }
    if (parentFolderContentTypeId != null ? !parentFolderContentTypeId.equals(that.parentFolderContentTypeId) : that.parentFolderContentTypeId != null) {
      return false;
    }
    if (loadKeyedFiles != null ? !loadKeyedFiles.equals(that.loadKeyedFiles) : that.loadKeyedFiles != null) {
      return false;
    }
    if (filterMask != null ? !filterMask.equals(that.filterMask) : that.filterMask != null) {
      return false;
    }
    if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash, so inherited state takes part, then folds in each own field
    // with factor 31, counting null as 0. With all five own fields null, the result is
    // super.hashCode() times 31^5, that is times 28629151, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (parentFolderId != null ? parentFolderId.hashCode() : 0);
    result = 31 * result + (parentFolderContentTypeId != null ? parentFolderContentTypeId.hashCode() : 0);
    result = 31 * result + (loadKeyedFiles != null ? loadKeyedFiles.hashCode() : 0);
    result = 31 * result + (filterMask != null ? filterMask.hashCode() : 0);
    result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only non-null values: own fields first, then inherited ones read through their
    // getters, in the same fixed order that toString(int) uses.
    StringBuilder sb = new StringBuilder();
    sb.append("<ListLevelRequestMessage(");
    // The first field carries no leading comma; every later field prepends one.
    if (parentFolderId != null) {
      sb.append("parentFolderId");
      sb.append("=");
      sb.append(objectToString(parentFolderId));
    }
    if (parentFolderContentTypeId != null) {
      sb.append(",");
      sb.append("parentFolderContentTypeId");
      sb.append("=");
      sb.append(objectToString(parentFolderContentTypeId));
    }
    if (loadKeyedFiles != null) {
      sb.append(",");
      sb.append("loadKeyedFiles");
      sb.append("=");
      sb.append(objectToString(loadKeyedFiles));
    }
    if (filterMask != null) {
      sb.append(",");
      sb.append("filterMask");
      sb.append("=");
      sb.append(objectToString(filterMask));
    }
    if (ownerId != null) {
      sb.append(",");
      sb.append("ownerId");
      sb.append("=");
      sb.append(objectToString(ownerId));
    }
    // From here on, the values come from inherited getters.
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
    // originalLength keeps the caller's limit for the final cut, because length itself is spent
    // down as pieces are appended.
    int originalLength = length;
    // A limit of 3 or less returns an empty string, since the "..." marker alone would fill it.
    if (length <= 3) {
      return "";
    }
    length++;
    StringBuilder sb = new StringBuilder();
    String str = "<ListLevelRequestMessage(";
    sb.append(str);
    // The prefix is 25 characters and is charged in full.
    length -= str.length();
    if (parentFolderId != null) {
      sb.append("parentFolderId");
      sb.append("=");
      // 15 is "parentFolderId" plus "="; each later field pays a separate 1 for its comma, then
      // its name length plus one.
      length -= 15;
      // The remaining budget is passed as the limit for this value's rendering, and the length
      // actually returned is then deducted, so later fields get less room.
      str = objectToString(parentFolderId, length);
      sb.append(str);
      length -= str.length();
    }
    if (parentFolderContentTypeId != null) {
      sb.append(",");
      length -= 1;
      sb.append("parentFolderContentTypeId");
      sb.append("=");
      // 26 covers the 25-letter name and its "=".
      length -= 26;
      str = objectToString(parentFolderContentTypeId, length);
      sb.append(str);
      length -= str.length();
    }
    if (loadKeyedFiles != null) {
      sb.append(",");
      length -= 1;
      sb.append("loadKeyedFiles");
      sb.append("=");
      length -= 15;
      str = objectToString(loadKeyedFiles, length);
      sb.append(str);
      length -= str.length();
    }
    if (filterMask != null) {
      sb.append(",");
      length -= 1;
      sb.append("filterMask");
      sb.append("=");
      length -= 11;
      str = objectToString(filterMask, length);
      sb.append(str);
      length -= str.length();
    }
    if (ownerId != null) {
      sb.append(",");
      length -= 1;
      sb.append("ownerId");
      sb.append("=");
      length -= 8;
      str = objectToString(ownerId, length);
      sb.append(str);
      length -= str.length();
    }
    // Inherited values are charged the same way: 1 for the comma, the name plus "=", then the
    // rendered value.
    if (getWlEnvironmentKey() != null) {
      sb.append(",");
      length -= 1;
      sb.append("wlEnvironmentKey");
      sb.append("=");
      length -= 17;
      str = objectToString(getWlEnvironmentKey(), length);
      sb.append(str);
      length -= str.length();
    }
    if (getClientVersion() != null) {
      sb.append(",");
      length -= 1;
      sb.append("clientVersion");
      sb.append("=");
      length -= 14;
      str = objectToString(getClientVersion(), length);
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
    // The closing ")>" is always appended, so the built text can pass the limit even when each
    // value was shortened.
    sb.append(")>");
    length -= 2;
    // Cuts the text to exactly the limit. For example, with only parentFolderId set and rendered
    // as "5", the text "<ListLevelRequestMessage(parentFolderId=5)>" is 43 characters; with length
    // 20 it keeps the first 17 characters and adds "...", returning 20.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength - 3);
      sb.append("...");
    }
    return sb.toString();
  }
}
