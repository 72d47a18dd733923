/*
 * Carries the outcome of a fund-correction request: an overall result type, a text message and a
 * set of per-account result entries, on top of the fields inherited from the base message. The
 * copy constructor, equals and hashCode all cover these three fields plus the parent's state, so a
 * copy compares equal to its source. Both toString forms print the own fields first and then the
 * inherited ones read through getters. The int variant also tracks a character budget as it goes
 * and cuts the finished text to fit it.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler (DirectInvocationHandlerMt4FundCorrectionResponseMessage.class)
public class Mt4FundCorrectionResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000002023443101L;

    // Overall outcome of the whole correction; may be null, and the null checks in equals,
    // hashCode and toString allow for that.
    private Mt4FundCorrectionResultType resultType;
    private String message;
    // Starts as an empty set, so a newly built message has no results rather than null. Because
    // entries are held in a HashSet and the result message compares all its fields, two entries
    // with identical field values collapse into one.
    private Set<Mt4FundCorrectionResultMessage> correctionResults = new HashSet<>();

    public Mt4FundCorrectionResponseMessage() {
    }

    // The parent's copy constructor handles the inherited state. If the source's set is null, this
    // object keeps the empty set from its field initializer, so a copy never carries a null set.
    // The set itself is new, but its elements are the same instances as the source's.
    public Mt4FundCorrectionResponseMessage(Mt4FundCorrectionResponseMessage object) {
        super(object);
        this.resultType = object.resultType;
        this.message = object.message;
        if (object.correctionResults != null) {
            this.correctionResults = new HashSet<>();
            this.correctionResults.addAll(object.correctionResults);
        }
    }

    public Mt4FundCorrectionResultType getResultType() {
        return resultType;
    }

    public void setResultType(Mt4FundCorrectionResultType resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // Returns the stored set itself, so callers that add or remove entries change this message
    // directly.
    public Set<Mt4FundCorrectionResultMessage> getCorrectionResults() {
        return correctionResults;
    }

    // Stores the given reference as is, including null, which the null-tolerant equals, hashCode
    // and toString accept.
    public void setCorrectionResults(Set<Mt4FundCorrectionResultMessage> correctionResults) {
        this.correctionResults = correctionResults;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof, not a class comparison, so a subclass instance can pass this check;
        // super.equals then compares the inherited fields.
        if (!(o instanceof Mt4FundCorrectionResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Mt4FundCorrectionResponseMessage that = (Mt4FundCorrectionResponseMessage) o;
        if (resultType != null ? !resultType.equals(that.resultType) : that.resultType != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (correctionResults != null ? !correctionResults.equals(that.correctionResults) : that.correctionResults != null) {
            return false;
        }
        return true;
    }


    // Combines the parent hash with each field using multiplier 31, and a null field adds 0. It
    // uses the same fields as equals, so equal messages hash alike.
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((resultType == null) ? 0 : resultType.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + ((correctionResults == null) ? 0 : correctionResults.hashCode());
        return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      // Only resultType is written without a leading comma. Every later field adds one whether or
      // not anything comes before it.
      sb.append("<Mt4FundCorrectionResponseMessage(");
      if (resultType != null) {
          sb.append("resultType");
          sb.append("=");
          sb.append(objectToString(resultType));
      }
      if (message != null) {
          sb.append(",");
          sb.append("message");
          sb.append("=");
          sb.append(objectToString(message));
      }
      if (correctionResults != null) {
          sb.append(",");
          sb.append("correctionResults");
          sb.append("=");
          sb.append(objectToString(correctionResults));
      }
      // Inherited fields follow the class's own, each printed only when non-null.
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

    // Returns "" for budgets of 3 or less. Otherwise the budget is reduced by each fixed piece of
    // text, and what is left is passed to objectToString for each value. If the built text is
    // longer than the budget, it is cut to budget minus 3 and "..." is appended, so the result is
    // exactly the budget long. Example: with 20, the 34-character header alone overflows, so the
    // result is its first 17 characters plus "...".
    public String toString(int length) {
      int originalLength = length;
      if (length <= 3) {
        return "";
      }
      length++;
      String str;
      StringBuilder sb = new StringBuilder();
      str = "<Mt4FundCorrectionResponseMessage(";
      sb.append(str);
      length -= str.length();
      if (resultType != null) {
          sb.append("resultType");
          sb.append("=");
          // 11 is the length of "resultType=". Each later subtraction likewise equals the length
          // of its name plus "=", and the preceding decrement pays for the comma.
          length -= 11;
          str = objectToString(resultType, length);
          sb.append(str);
          length -= str.length();
      }
      if (message != null) {
          sb.append(",");
          length --;
          sb.append("message");
          sb.append("=");
          length -= 8;
          str = objectToString(message, length);
          sb.append(str);
          length -= str.length();
      }
      if (correctionResults != null) {
          sb.append(",");
          length --;
          sb.append("correctionResults");
          sb.append("=");
          // 18 covers the 17-character name plus "=".
          length -= 18;
          str = objectToString(correctionResults, length);
          sb.append(str);
          length -= str.length();
      }
      if (getSynchRequestId() != null) {
          sb.append(",");
          length --;
          sb.append("synchRequestId");
          sb.append("=");
          length -= 15;
          str = objectToString(getSynchRequestId(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getUserId() != null) {
          sb.append(",");
          length --;
          sb.append("userId");
          sb.append("=");
          length -= 7;
          str = objectToString(getUserId(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getRequestId() != null) {
          sb.append(",");
          length --;
          sb.append("requestId");
          sb.append("=");
          length -= 10;
          str = objectToString(getRequestId(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getAccountLoginId() != null) {
          sb.append(",");
          length --;
          sb.append("accountLoginId");
          sb.append("=");
          length -= 15;
          str = objectToString(getAccountLoginId(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getSourceNode() != null) {
          sb.append(",");
          length --;
          sb.append("sourceNode");
          sb.append("=");
          length -= 11;
          str = objectToString(getSourceNode(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getSourceServiceType() != null) {
          sb.append(",");
          length --;
          sb.append("sourceServiceType");
          sb.append("=");
          length -= 18;
          str = objectToString(getSourceServiceType(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getTimestamp() != null) {
          sb.append(",");
          length --;
          sb.append("timestamp");
          sb.append("=");
          length -= 10;
          str = objectToString(getTimestamp(), length);
          sb.append(str);
          length -= str.length();
      }
      if (getCounter() != null) {
          sb.append(",");
          length --;
          sb.append("counter");
          sb.append("=");
          length -= 8;
          str = objectToString(getCounter(), length);
          sb.append(str);
          length -= str.length();
      }
      sb.append(")>");
      length -= 2;
      // The check uses the actual builder length, not the running budget, so the cut stays correct
      // even if a value came back longer than its share.
      if (sb.length() > originalLength) {
        sb.setLength(originalLength - 3);
        sb.append("...");
      }
      return sb.toString();
    }
}
