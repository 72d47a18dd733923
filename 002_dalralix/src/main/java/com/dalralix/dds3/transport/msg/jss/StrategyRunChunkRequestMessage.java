/*
 * Holds one request message that carries a file's id, name and raw bytes, a set of strategy
 * parameters, an order number, a finished flag and a stop-on-error flag, on top of the fields it
 * inherits from ExtendedJssMessage. The copy constructor builds a new byte array and a new set
 * container for the copy, while the parameter elements stay shared. Messages sort by their order
 * number through compareTo. equals and hashCode cover every field of this class plus the
 * superclass state. Two text forms exist, a full one and one capped at a given length, and neither
 * includes the file bytes.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.dfs.IOrderedMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Request to launch the strategy on server side.
 */
@DirectHandler(DirectInvocationHandlerStrategyRunChunkRequestMessage.class)
public class StrategyRunChunkRequestMessage extends ExtendedJssMessage
    implements Comparable, IOrderedMessage {

  private static final long serialVersionUID = 110999998212146007L;
  /**
   * Identifier of the file; may be null, in which case equals, hashCode and both text forms treat
   * it as absent.
   */
  private Long fileId;

  /** Actual name of file. */
  private String fileName;
  /** Binary content of file. */
  private byte[] fileContent;
  /** Name/value pairs of strategy parameters. */
  private Set<StrategyParameter> parameters = new HashSet<>();

  /**
   * The only key used by compareTo; any message taking part in a comparison needs a non-null value
   * here, because compareTo is called on it directly.
   */
  private Integer messageOrder;
  
  /**
   * Three-state flag: true, false or unset (null); an unset value is skipped in both text forms
   * and is equal only to another unset value.
   */
  private Boolean finished;

  /**
   * Starts as true for every new instance, including ones built by the no-argument constructor.
   */
  private boolean stopOnError = true;

  /**
   * Default constructor.
   */
  public StrategyRunChunkRequestMessage() {
  }
  
  /**
   * Copies every field of this class from the given message after the superclass copies its part;
   * object must be non-null, since its fields are read without a check.
   */
  public StrategyRunChunkRequestMessage(StrategyRunChunkRequestMessage object){
    super(object);
    this.fileId = object.fileId;
    this.fileName = object.fileName;

    // A null byte array stays null; otherwise a new array of the same length receives the bytes,
    // so writes to one message's content don't show in the other.
    if (object.fileContent != null) {
      this.fileContent = new byte[object.fileContent.length];
      System.arraycopy(object.fileContent, 0, this.fileContent, 0, this.fileContent.length);
    }

    // Field initializers run right after super(object), so parameters already holds an empty set
    // here; a source with a null set therefore yields an empty set in the copy, not null. The set
    // itself is new, but its StrategyParameter elements are the same objects as in the source.
    if (object.parameters != null) {
      this.parameters = new HashSet<>();
      this.parameters.addAll(object.parameters);
    }

    this.messageOrder = object.messageOrder;
    this.finished = object.finished;
    this.stopOnError = object.stopOnError;
  }

  /**
   * Returns file id.
   *
   * @return file id
   */
  public Long getFileId() {
    return fileId;
  }

  /**
   * Sets file id.
   *
   * @param fileId file id
   */
  public void setFileId(Long fileId) {
    this.fileId = fileId;
  }

  /**
   * Gets file name.
   *
   * @return file name
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * Sets file name.
   *
   * @param fileName file name
   */
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Returns content of file.
   *
   * @return binary content of file
   */
  public byte[] getFileContent() {
    // Returns the stored array itself, so changing its bytes alters this message and its equals
    // and hashCode results.
    return fileContent;
  }

  /**
   * Sets content of file.
   *
   * @param fileContent binary content of file
   */
  public void setFileContent(byte[] fileContent) {
    // Keeps a reference to the caller's array, unlike the copy constructor, which copies the
    // bytes.
    this.fileContent = fileContent;
  }

  /**
   * Gets strategy parameters set of name/value pairs of strategy parameters.
   *
   * @return name/value set of strategy parameters.
   */
  public Set<StrategyParameter> getParameters() {
    return parameters;
  }

  /**
   * Sets set of name/value pairs of strategy parameters.
   *
   * @param parameters set of name/value pairs of strategy parameters
   */
  public void setParameters(Set<StrategyParameter> parameters) {
    // Stores the given set as is; null is accepted, and equals, hashCode and toString then treat
    // parameters as absent.
    this.parameters = parameters;
  }

  /**
   * Message order.
   *
   * @return message order
   */
  @Override
  public Integer getMessageOrder() {
    return messageOrder;
  }

  /**
   * Sets message order.
   *
   * @param messageOrder message order
   */
  public void setMessageOrder(Integer messageOrder) {
    this.messageOrder = messageOrder;
  }
  
  /**
   * Is this the last chunk.
   * 
   * @return true if this is the last chunk
   */
  public Boolean getFinished() {
    return finished;
  }
  
  /**
   * Set this the last chunk.
   * 
   * @param flag whether this is the last chunk
   */
  public void setFinished(Boolean flag) {
    this.finished = flag;
  }
  
  public boolean isStopOnError() {
    return stopOnError;
  }

  public void setStopOnError(boolean stopOnError) {
    this.stopOnError = stopOnError;
  }

  /**
   * Compares StrategyRunChunkRequestMessage by messageOrder number.
   *
   * 1 - would mean that "this" object greater than "other"
   */
  @Override
  public int compareTo(Object o) {
    // Returns the result of Integer.compareTo on the two order numbers; for example, order 2
    // against order 5 gives a negative value, which places this message first. A null order number
    // on either side makes this call throw NullPointerException.
    if (o != null
        && o instanceof StrategyRunChunkRequestMessage) {
      return getMessageOrder().compareTo(((StrategyRunChunkRequestMessage) o).getMessageOrder());
    }
    else {
      // A null or a non-matching object always ranks this message as greater, so such objects sort
      // before it.
      return 1;
    }
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof StrategyRunChunkRequestMessage))
      return false;
    // Superclass fields must match too, before any field of this class is checked.
    if (!super.equals(o))
      return false;

    StrategyRunChunkRequestMessage that = (StrategyRunChunkRequestMessage) o;

    if (fileId != null ? !fileId.equals(that.fileId) : that.fileId != null)
      return false;
    if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null)
      return false;
    // Compares the byte arrays element by element; two null arrays count as equal.
    if (!Arrays.equals(fileContent, that.fileContent))
      return false;
    if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null)
      return false;
    if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null)
      return false;
    if (finished != null ? !finished.equals(that.finished) : that.finished != null)
      return false;
    if (stopOnError != that.stopOnError)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int prime = 31;
    // Starts from the superclass hash and folds in each field of this class with the factor 31,
    // using 0 for null fields, so messages that are equal under equals get the same hash. For
    // example, with a superclass hash of 0, all fields null and stopOnError true, the first six
    // steps each give 0 and the last gives 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (this.fileId != null ? this.fileId.hashCode() : 0);
    result = 31 * result + (this.fileName != null ? this.fileName.hashCode() : 0);
    // Hashes the byte content by value, matching the Arrays.equals check in equals.
    result = 31 * result + (this.fileContent != null ? Arrays.hashCode(this.fileContent) : 0);
    result = 31 * result + (this.parameters != null ? this.parameters.hashCode() : 0);
    result = 31 * result + (this.messageOrder != null ? this.messageOrder.hashCode() : 0);
    result = 31 * result + (this.finished != null ? this.finished.hashCode() : 0);
    result = 31 * result +  (stopOnError ? 1 : 0);
    return result;
  }

  /**
   * Returns string representation.
   *
   * @return string representation
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Lists the non-null fields of this class and of the superclass, leaving out fileContent, so
    // the file bytes never appear in the text.
    sb.append("<").append("StrategyRunChunkRequestMessage").append("(");

    if (fileId != null) {
      sb.append("fileId").append("=").append(objectToString(fileId));
    }
    if (fileName != null) {
      sb.append(",").append("fileName").append("=").append(objectToString(fileName));
    }
    if (parameters != null) {
      sb.append(",").append("parameters").append("=").append(objectToString(parameters));
    }
    if (messageOrder != null) {
      sb.append(",").append("messageOrder").append("=").append(objectToString(messageOrder));
    }
    if (finished != null) {
      sb.append(",").append("finished").append("=").append(objectToString(finished));
    }
    // stopOnError and responseRequired are written every time; all other fields appear only when
    // non-null.
    sb.append(",").append("stopOnError").append("=").append(objectToString(stopOnError));
    if (getLoginName() != null) {
      sb.append(",").append("loginName").append("=").append(objectToString(getLoginName()));
    }
    sb.append(",").append("responseRequired").append("=").append(objectToString(isResponseRequired()));
    if (getClientPlatformName() != null) {
      sb.append(",").append("clientPlatformName").append("=").append(objectToString(getClientPlatformName()));
    }
    if (getSessionId() != null) {
      sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
    }
    if (getSynchRequestId() != null) {
      sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
    }
    if (getUserId() != null) {
      sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
    }
    if (getRequestId() != null) {
      sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
      sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
      sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
      sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
      sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
    }
    if (getCounter() != null) {
      sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
    }
    sb.append(")>");

    return sb.toString();
  }

  @Override
  public String toString(int maxLength) {
    // Kept so that the final length check can compare against the caller's limit after maxLength
    // has been used up as a running budget.
    final int initialLength = maxLength;
    // A limit of 3 or less leaves no room for any text plus the three-dot marker, so the result is
    // empty.
    if (maxLength <= 3) {
      return "";
    }

    maxLength++;

    StringBuilder sb = new StringBuilder();
    // The header is 32 characters long and is charged to the budget in full.
    String text = "<StrategyRunChunkRequestMessage(";
    sb.append(text);
    maxLength -= text.length();

    if (fileId != null) {
      sb.append("fileId").append("=");
      // Each label charge equals the length of its name plus the equals sign, here 7 for fileId=,
      // and each leading comma costs one more.
      maxLength -= 7;
      // The remaining budget is passed to objectToString as the limit for this value, and the
      // length of what comes back is then subtracted.
      text = objectToString(fileId, maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (fileName != null) {
      sb.append(",");
      maxLength--;
      sb.append("fileName").append("=");
      maxLength -= 9;
      text = objectToString(fileName, maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (parameters != null) {
      sb.append(",");
      maxLength--;
      sb.append("parameters").append("=");
      maxLength -= 11;
      text = objectToString(parameters, maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (messageOrder != null) {
      sb.append(",");
      maxLength--;
      sb.append("messageOrder").append("=");
      maxLength -= 13;
      text = objectToString(messageOrder, maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (finished != null) {
      sb.append(",");
      maxLength--;
      sb.append("finished").append("=");
      maxLength -= 9;
      text = objectToString(finished, maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    sb.append(",");
    maxLength--;
    sb.append("stopOnError").append("=");
    maxLength -= 12;
    // stopOnError has no null check, so its comma, label and value are charged every time.
    text = objectToString(stopOnError, maxLength);
    sb.append(text);
    maxLength -= text.length();
    if (getLoginName() != null) {
      sb.append(",");
      maxLength--;
      sb.append("loginName").append("=");
      maxLength -= 10;
      text = objectToString(getLoginName(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    sb.append(",");
    maxLength--;
    sb.append("responseRequired").append("=");
    maxLength -= 17;
    text = objectToString(isResponseRequired(), maxLength);
    sb.append(text);
    maxLength -= text.length();
    if (getClientPlatformName() != null) {
      sb.append(",");
      maxLength--;
      sb.append("clientPlatformName").append("=");
      maxLength -= 19;
      text = objectToString(getClientPlatformName(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getSessionId() != null) {
      sb.append(",");
      maxLength--;
      sb.append("sessionId").append("=");
      maxLength -= 10;
      text = objectToString(getSessionId(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getSynchRequestId() != null) {
      sb.append(",");
      maxLength--;
      sb.append("synchRequestId").append("=");
      maxLength -= 15;
      text = objectToString(getSynchRequestId(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getUserId() != null) {
      sb.append(",");
      maxLength--;
      sb.append("userId").append("=");
      maxLength -= 7;
      text = objectToString(getUserId(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getRequestId() != null) {
      sb.append(",");
      maxLength--;
      sb.append("requestId").append("=");
      maxLength -= 10;
      text = objectToString(getRequestId(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getAccountLoginId() != null) {
      sb.append(",");
      maxLength--;
      sb.append("accountLoginId").append("=");
      maxLength -= 15;
      text = objectToString(getAccountLoginId(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getSourceNode() != null) {
      sb.append(",");
      maxLength--;
      sb.append("sourceNode").append("=");
      maxLength -= 11;
      text = objectToString(getSourceNode(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getSourceServiceType() != null) {
      sb.append(",");
      maxLength--;
      sb.append("sourceServiceType").append("=");
      maxLength -= 18;
      text = objectToString(getSourceServiceType(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getTimestamp() != null) {
      sb.append(",");
      maxLength--;
      sb.append("timestamp").append("=");
      maxLength -= 10;
      text = objectToString(getTimestamp(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    if (getCounter() != null) {
      sb.append(",");
      maxLength--;
      sb.append("counter").append("=");
      maxLength -= 8;
      text = objectToString(getCounter(), maxLength);
      sb.append(text);
      maxLength -= text.length();
    }
    sb.append(")>");
    maxLength -= 2;
    // The running budget only limits each value; this check alone bounds the total. With a limit
    // of 20, the 32-character header already exceeds it, so the text is cut to 17 characters and
    // three dots are added, giving exactly 20.
    if (sb.length() > initialLength) {
      sb.setLength(initialLength - 3);
      sb.append("...");
    }

    return sb.toString();
  }
}
