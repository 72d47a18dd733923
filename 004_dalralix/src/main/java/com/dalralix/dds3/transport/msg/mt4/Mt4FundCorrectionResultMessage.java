/*
 * Holds the result of correcting one fund account: a result type, a text message and the account
 * id, on top of the inherited base message fields. Instances are collected as entries in the
 * response message's set. Because that set is a HashSet, the equals and hashCode here decide which
 * entries count as duplicates. The copy constructor copies the same three fields after the
 * parent's. The toString forms print them ahead of the inherited fields, and the int variant cuts
 * the text to a given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerMt4FundCorrectionResultMessage.class)
public class Mt4FundCorrectionResultMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999997875020033L;

    private Mt4FundCorrectionResultType resultType;
    private String message;
    /**
     * Boxed Integer, so "no account" is null rather than 0, and equals, hashCode and toString all
     * skip or match on null.
     */
    private Integer fundAccountId;

    public Mt4FundCorrectionResultMessage() {
    }

    /**
     * Every field is an enum, a String or an Integer, so assigning the references gives a copy
     * that stays independent when the source's setters are called later.
     */
    public Mt4FundCorrectionResultMessage(Mt4FundCorrectionResultMessage object) {
        super(object);
        this.resultType = object.resultType;
        this.message = object.message;
        this.fundAccountId = object.fundAccountId;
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

    public Integer getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(Integer fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclasses; inherited fields are compared by super.equals before the
        // three fields here.
        if (!(o instanceof Mt4FundCorrectionResultMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Mt4FundCorrectionResultMessage that = (Mt4FundCorrectionResultMessage) o;
        if (resultType != null ? !resultType.equals(that.resultType) : that.resultType != null) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (fundAccountId != null ? !fundAccountId.equals(that.fundAccountId) : that.fundAccountId != null) {
            return false;
        }
        return true;
    }


    /**
     * Uses the same fields as equals with multiplier 31 and 0 for nulls. Changing a field after
     * the object has been added to a HashSet alters its hash, and the set may then fail to find
     * it.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((resultType == null) ? 0 : resultType.hashCode());
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + ((fundAccountId == null) ? 0 : fundAccountId.hashCode());
        return result;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      // Only resultType goes in without a leading comma; each later non-null field prepends one,
      // so a null resultType leaves a comma straight after the opening parenthesis.
      sb.append("<Mt4FundCorrectionResultMessage(");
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
      if (fundAccountId != null) {
          sb.append(",");
          sb.append("fundAccountId");
          sb.append("=");
          sb.append(objectToString(fundAccountId));
      }
      // Inherited fields, read through getters, follow in a fixed order and appear only when
      // non-null.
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
     * Budgets of 3 or less give "". Otherwise each field's name, "=" and comma are subtracted from
     * the budget, and the remainder is handed to objectToString for its value. The final text is
     * cut to the budget minus 3 and ended with "..." only when it is longer than the budget.
     * Example: with a budget of 40, the 32-character header leaves room for part of the first
     * field before the cut.
     */
    public String toString(int length) {
      int originalLength = length;
      if (length <= 3) {
        return "";
      }
      length++;
      String str;
      StringBuilder sb = new StringBuilder();
      str = "<Mt4FundCorrectionResultMessage(";
      sb.append(str);
      length -= str.length();
      if (resultType != null) {
          sb.append("resultType");
          sb.append("=");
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
      if (fundAccountId != null) {
          sb.append(",");
          length --;
          sb.append("fundAccountId");
          sb.append("=");
          // 14 is the length of "fundAccountId="; the comma was paid for just above.
          length -= 14;
          str = objectToString(fundAccountId, length);
          sb.append(str);
          length -= str.length();
      }
      if (getSynchRequestId() != null) {
          sb.append(",");
          length --;
          sb.append("synchRequestId");
          sb.append("=");
          // 15 is the length of "synchRequestId="; every remaining subtraction matches its own
          // label in the same way.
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
      // The comparison uses the builder's real length, so the output never exceeds originalLength
      // even when the running budget is off.
      if (sb.length() > originalLength) {
        sb.setLength(originalLength - 3);
        sb.append("...");
      }
      return sb.toString();
    }
}
