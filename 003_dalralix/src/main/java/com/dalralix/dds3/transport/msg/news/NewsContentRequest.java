/*
 * Represents a request for news content on the transport protocol, identified by an id and a
 * NewsSource, on top of the session and routing fields inherited from AbstractDFSMessage. The copy
 * constructor, equals and hashCode each cover both own fields after delegating to the parent.
 * toString lists every non-null field, own fields first and then inherited ones. toString(int)
 * builds the same layout while passing a shrinking character budget to each value, and ends with
 * an ellipsis cut when the limit is exceeded.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * <p>
 * News request / response format as it is represented via transport protocol
 */
@DirectHandler(DirectInvocationHandlerNewsContentRequest.class)
public class NewsContentRequest extends AbstractDFSMessage {

  /**
   * Fixed serialization version; changing it makes previously serialized instances of this class
   * fail to deserialize.
   */
  private static final long serialVersionUID = 110999998726802526L;

  private String id;
  private NewsSource source;

  public NewsContentRequest() {
    super();
  }

  public NewsContentRequest(NewsContentRequest object) {
    super(object);
    // Copies references only; the id is an immutable String and source is an enum constant, so the
    // copy shares no mutable state through these two fields.
    id = object.id;
    source = object.source;
  }

  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }
  public NewsSource getSource() {
    return source;
  }
  public void setSource(NewsSource source) {
    this.source = source;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NewsContentRequest)) return false;

    // The parent comparison runs first, so a mismatch in inherited fields decides the result
    // before the own fields are examined.
    if (!super.equals(o)) return false;
    NewsContentRequest that = (NewsContentRequest) o;
    // Null-safe comparison: two null ids match, while a null against a non-null id does not.
    if (id != null ? !id.equals(that.id) : that.id != null) return false;
    if (source != null ? !source.equals(that.source) : that.source != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Uses the usual 31-multiplier fold, with null fields contributing 0; with both fields null
    // the result is 961 times the parent hash (31 * (31 * h + 0) + 0).
    _result = 31 * _result + (id != null ? id.hashCode() : 0);
    _result = 31 * _result + (source != null ? source.hashCode() : 0);
    return _result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<NewsContentRequest(");

    if (id != null) {
      sb.append("id");
      sb.append("=");
      sb.append(objectToString(id));
    }

    // Every field after id is written with a leading comma, and null fields are skipped entirely
    // rather than printed.
    if (source != null) {
      sb.append(",");
      sb.append("source");
      sb.append("=");
      sb.append(objectToString(source));
    }

    //userName
    if (getUserName() != null) {
      sb.append(",");
      sb.append("userName");
      sb.append("=");
      sb.append(objectToString(getUserName()));
    }

    //sessionId
    if (getSessionId() != null) {
      sb.append(",");
      sb.append("sessionId");
      sb.append("=");
      sb.append(objectToString(getSessionId()));
    }

    //synchRequestId
    if (getSynchRequestId() != null) {
      sb.append(",");
      sb.append("synchRequestId");
      sb.append("=");
      sb.append(objectToString(getSynchRequestId()));
    }

    //userId
    if (getUserId() != null) {
      sb.append(",");
      sb.append("userId");
      sb.append("=");
      sb.append(objectToString(getUserId()));
    }

    //requestId
    if (getRequestId() != null) {
      sb.append(",");
      sb.append("requestId");
      sb.append("=");
      sb.append(objectToString(getRequestId()));
    }

    //accountLoginId
    if (getAccountLoginId() != null) {
      sb.append(",");
      sb.append("accountLoginId");
      sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
    }

    //sourceNode
    if (getSourceNode() != null) {
      sb.append(",");
      sb.append("sourceNode");
      sb.append("=");
      sb.append(objectToString(getSourceNode()));
    }

    //sourceServiceType
    if (getSourceServiceType() != null) {
      sb.append(",");
      sb.append("sourceServiceType");
      sb.append("=");
      sb.append(objectToString(getSourceServiceType()));
    }

    //timestamp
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
    int originalLength = length;
    // A limit of 3 or less returns empty text, since nothing would fit beside the ellipsis.
    if (length <= 3) {
      return "";
    }
    // The running budget starts one above the limit and shrinks by each label, comma and value as
    // it is appended. objectToString receives whatever budget remains as its second argument.
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<NewsContentRequest(";
    sb.append(str);
    length -= str.length();
    //id
    if (id != null) {
      sb.append("id");
      sb.append("=");
      length -= "id=".length();
      str = objectToString(id, length);
      sb.append(str);
      length -= str.length();
    }
    //source
    if (source != null) {
      sb.append(",");
      // The comma costs one character of budget, charged separately from the label.
      length--;
      sb.append("source");
      sb.append("=");
      length -= "source=".length();
      str = objectToString(source, length);
      sb.append(str);
      length -= str.length();
    }

    //userName
    if (getUserName() != null) {
      sb.append(",");
      length--;
      sb.append("userName");
      sb.append("=");
      length -= "userName=".length();
      str = objectToString(getUserName(), length);
      sb.append(str);
      length -= str.length();
    }

    //sessionId
    if (getSessionId() != null) {
      sb.append(",");
      length--;
      sb.append("sessionId");
      sb.append("=");
      length -= "sessionId=".length();
      str = objectToString(getSessionId(), length);
      sb.append(str);
      length -= str.length();
    }

    //synchRequestId
    if (getSynchRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("synchRequestId");
      sb.append("=");
      length -= "synchRequestId=".length();
      str = objectToString(getSynchRequestId(), length);
      sb.append(str);
      length -= str.length();
    }

    //userId
    if (getUserId() != null) {
      sb.append(",");
      length--;
      sb.append("userId");
      sb.append("=");
      length -= "userId=".length();
      str = objectToString(getUserId(), length);
      sb.append(str);
      length -= str.length();
    }

    //requestId
    if (getRequestId() != null) {
      sb.append(",");
      length--;
      sb.append("requestId");
      sb.append("=");
      length -= "requestId=".length();
      str = objectToString(getRequestId(), length);
      sb.append(str);
      length -= str.length();
    }

    //accountLoginId
    if (getAccountLoginId() != null) {
      sb.append(",");
      length--;
      sb.append("accountLoginId");
      sb.append("=");
      length -= "accountLoginId=".length();
      str = objectToString(getAccountLoginId(), length);
      sb.append(str);
      length -= str.length();
    }

    //sourceNode
    if (getSourceNode() != null) {
      sb.append(",");
      length--;
      sb.append("sourceNode");
      sb.append("=");
      length -= "sourceNode=".length();
      str = objectToString(getSourceNode(), length);
      sb.append(str);
      length -= str.length();
    }

    //sourceServiceType
    if (getSourceServiceType() != null) {
      sb.append(",");
      length--;
      sb.append("sourceServiceType");
      sb.append("=");
      length -= "sourceServiceType=".length();
      str = objectToString(getSourceServiceType(), length);
      sb.append(str);
      length -= str.length();
    }

    //timestamp
    if (getTimestamp() != null) {
      sb.append(",");
      length--;
      sb.append("timestamp");
      sb.append("=");
      length -= "timestamp=".length();
      str = objectToString(getTimestamp(), length);
      sb.append(str);
      length -= str.length();
    }

    sb.append(")>");
    length -= ")>".length();

    // Final cut: a result longer than the limit is shortened to limit − 3 characters and "..." is
    // appended. For example, with a limit of 40 and a 55-character result, the first 37 characters
    // plus "..." are returned.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength -3);
      sb.append("...");
    }
    return sb.toString();
  }
}
