/*
 * Represents one news resource on the transport protocol: an int id, a watermark string and three
 * further string attributes, layered over state inherited from ProtocolMessage. The copy
 * constructor, equals and hashCode each cover all five own fields after delegating to the parent,
 * which keeps equality and hashing consistent. toString always prints the id, then each non-null
 * own field, then the inherited fields from synchRequestId to timestamp. toString(int) follows the
 * same layout under a character budget and trims any overflow with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * <p>
 * News requests / responses as it is represented via transport protocol
 */
@DirectHandler(DirectInvocationHandlerNewsResource.class)
public class NewsResource extends ProtocolMessage {
  /**
   * Fixed serialization version; changing it makes previously serialized instances of this class
   * fail to deserialize.
   */
  private static final long serialVersionUID = 111000000700009110L;

  /**
   * Primitive, so it defaults to 0 and is never absent: equals compares it directly and both text
   * forms always print it.
   */
  private int id;
  private String watermark;
  private String attr1;
  private String attr2;
  private String attr3;
  /**
   * Leaves every own field at its default: id is 0 and the four strings are null.
   */
  public NewsResource() {}
  /**
   * Strings are immutable, so copying their references gives the new object independent own
   * fields.
   */
  public NewsResource(NewsResource object) {
    super(object);
    id = object.id;
    watermark = object.watermark;
    attr1 = object.attr1;
    attr2 = object.attr2;
    attr3 = object.attr3;
  }
  public int getId() {
    return id;
  }
  public void setId(int id) {
    this.id = id;
  }
  public String getWatermark() {
    return watermark;
  }
  public void setWatermark(String watermark) {
    this.watermark = watermark;
  }
  public String getAttr1() { return attr1; }
  public void setAttr1(String attr1) { this.attr1 = attr1; }
  public String getAttr2() { return attr2; }
  public void setAttr2(String attr2) { this.attr2 = attr2; }
  public String getAttr3() { return attr3; }
  public void setAttr3(String attr3) { this.attr3 = attr3; }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // This is an instanceof check, not an exact-class check, so an instance of a subclass can
    // compare equal when every compared field matches.
    if (!(o instanceof NewsResource)) return false;

    if (!super.equals(o)) return false;
    NewsResource that = (NewsResource) o;
    // The int id is compared with != directly, while the string fields below use the null-safe
    // pattern in which two nulls are equal.
    if (id != that.id) return false;
    if (watermark != null ? !watermark.equals(that.watermark) : that.watermark != null) return false;
    if (attr1 != null ? !attr1.equals(that.attr1) : that.attr1 != null) return false;
    if (attr2 != null ? !attr2.equals(that.attr2) : that.attr2 != null) return false;
    if (attr3 != null ? !attr3.equals(that.attr3) : that.attr3 != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // The id enters the hash as its raw value. For example, id 5 with every string null and a
    // parent hash of 0 gives 5 * 31^4 = 4617605.
    _result = 31 * _result + id;
    _result = 31 * _result + (watermark != null ? watermark.hashCode() : 0);
    _result = 31 * _result + (attr1 != null ? attr1.hashCode() : 0);
    _result = 31 * _result + (attr2 != null ? attr2.hashCode() : 0);
    _result = 31 * _result + (attr3 != null ? attr3.hashCode() : 0);
    return _result;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("<NewsResource(");

    //id
    sb.append("id");
    sb.append("=");
    // Because the id is always printed and comes first, it is the only field written without a
    // leading comma, and every later field starts with one.
    sb.append(objectToString(Integer.valueOf(id)));

    //watermark
    if (watermark != null) {
      sb.append(",");
      sb.append("watermark");
      sb.append("=");
      sb.append(objectToString(watermark));
    }

    // attr1
    if (attr1 != null) {
      sb.append(",");
      sb.append("attr1");
      sb.append("=");
      sb.append(objectToString(attr1));
    }

    // attr2
    if (attr2 != null) {
      sb.append(",");
      sb.append("attr2");
      sb.append("=");
      sb.append(objectToString(attr2));
    }

    // attr3
    if (attr3 != null) {
      sb.append(",");
      sb.append("attr3");
      sb.append("=");
      sb.append(objectToString(attr3));
    }


    //synchRequestId
    if (getSynchRequestId() != null) {
      // Inherited fields follow the own fields in a fixed order, each appearing only when its
      // getter returns non-null.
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
    // The running budget starts one above the limit and shrinks by every prefix, label, comma and
    // value appended. Each objectToString call receives whatever budget remains.
    length = length + 1;
    StringBuilder sb = new StringBuilder();
    String str = "<NewsResource(";
    sb.append(str);
    length -= str.length();
    //id
    sb.append("id");
    sb.append("=");
    length -= "id=".length();
    // The id's text is charged against the budget like any other value, even though it is never
    // skipped.
    str = objectToString(Integer.valueOf(id), length);
    sb.append(str);
    length -= str.length();
    //watermark
    if (watermark != null) {
      sb.append(",");
      // The comma costs one character of budget, charged separately from the label.
      length--;
      sb.append("watermark");
      sb.append("=");
      length -= "watermark=".length();
      str = objectToString(watermark, length);
      sb.append(str);
      length -= str.length();
    }

    // attr1
    if (attr1 != null) {
      sb.append(",");
      length--;
      sb.append("attr1");
      sb.append("=");
      length -= "attr1=".length();
      str = objectToString(attr1, length);
      sb.append(str);
      length -= str.length();
    }

    // attr2
    if (attr2 != null) {
      sb.append(",");
      length--;
      sb.append("attr2");
      sb.append("=");
      length -= "attr2=".length();
      str = objectToString(attr2, length);
      sb.append(str);
      length -= str.length();
    }

    // attr3
    if (attr3 != null) {
      sb.append(",");
      length--;
      sb.append("attr3");
      sb.append("=");
      length -= "attr3=".length();
      str = objectToString(attr3, length);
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
    // appended. For example, with a limit of 50 and a 64-character result, the first 47 characters
    // plus "..." are returned.
    if (sb.length() > originalLength) {
      sb.setLength(originalLength -3);
      sb.append("...");
    }
    return sb.toString();
  }
}
