/*
 * Carries a set of response messages in addition to the inherited protocol-message fields, and
 * provides a copy constructor, value-based equals and hashCode, and full and length-bounded text
 * forms. The copy constructor puts the source's elements into a new set, while the getter and
 * setter share the set reference with the caller. equals and hashCode first defer to super for the
 * inherited fields and then fold in the set, so the two stay consistent. Both toString forms list
 * the set first and then eight inherited fields, each only when non-null; the bounded form tracks
 * a remaining budget and truncates with "..." at the end.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMt4WlFundCorrectionGroupResponseMessage.class)
public class Mt4WlFundCorrectionGroupResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998995436677L;
    /**
     * Initialized empty, so the set is null only after setResponses(null) is called.
     */
    private Set<Mt4WlFundCorrectionResponseMessage> responses = new HashSet<>();

    /**Default constructor*/
    public Mt4WlFundCorrectionGroupResponseMessage() {}

    /**
     * super(object) copies the inherited fields. When the source set is null, the body does
     * nothing and the field keeps the empty set from its initializer rather than becoming null.
     */
    public Mt4WlFundCorrectionGroupResponseMessage(Mt4WlFundCorrectionGroupResponseMessage object) {
        super(object);
        //COLLECTION
        if (null != object.responses) {
            // Because the copy has a separate HashSet, adding or removing entries on one message
            // does not affect the other, but the response objects inside are the same instances.
            this.responses = new HashSet<>();
            this.responses.addAll(object.responses);
        }
    }

    @SuppressWarnings("unchecked")
    public Set<Mt4WlFundCorrectionResponseMessage> getResponses() {
        // Returns the set itself, so changes through it show up in equals, hashCode and toString
        // of this message.
        return this.responses;
    }

    public void setResponses(Set<Mt4WlFundCorrectionResponseMessage> argValue) {
        // Stores the reference unchanged, and null is allowed. Every method that reads the set
        // tests for null first.
        this.responses = argValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and non-matching types, but lets subclass instances through.
        if (!(obj instanceof Mt4WlFundCorrectionGroupResponseMessage)) {
            return false;
        }
        // The inherited fields must be equal before the responses set is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        Mt4WlFundCorrectionGroupResponseMessage theMessage = (Mt4WlFundCorrectionGroupResponseMessage) obj;
        // Null-safe comparison: two nulls match and one null does not. Otherwise HashSet equality
        // requires the same elements, in any order.
        if (this.responses != null ? !this.responses.equals(theMessage.responses) : theMessage.responses != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // The formula is 31 times the inherited hash plus the set's hash, with a null set counting
        // as 0, which matches equals.
        result = (prime * result) + ((this.responses == null) ? 0 : this.responses.hashCode());
        return result;
    }

    /**
     * @return Entire message Object as String.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4WlFundCorrectionGroupResponseMessage(");
        // responses is printed first without a separator; each later non-null field adds a comma
        // before its name.
        if (responses != null) {
            sb.append("responses");
            sb.append("=");
            sb.append(objectToString(this.responses));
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
     * @return Entire message Object as String limited to maxSymbols symbols
     */
    public String toString(int maxSymbols) {
        int maxSymbolsConst = maxSymbols;
        // "..." needs three characters, so a limit of 3 or less returns an empty string.
        if (maxSymbols <= 3) {
            return "";
        }
        // The budget is raised by one before use. It only sets the limits passed to
        // objectToString, while truncation below compares against maxSymbolsConst.
        maxSymbols++;

        StringBuilder sb = new StringBuilder();
        String tmpString = "<Mt4WlFundCorrectionGroupResponseMessage(";
        sb.append(tmpString);
        maxSymbols -= tmpString.length();

        if (this.responses != null) {
            sb.append("responses");
            sb.append("=");
            // 10 is the length of "responses=".
            maxSymbols -= 10; //(responses=)
            // The remaining budget, which may have reached zero or below, is passed as the limit
            // for the set's text.
            tmpString = objectToString(this.responses, maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("synchRequestId");
            sb.append("=");
            maxSymbols -= 15; //(synchRequestId=)
            tmpString = objectToString(getSynchRequestId(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getUserId() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("userId");
            sb.append("=");
            maxSymbols -= 7; //(userId=)
            tmpString = objectToString(getUserId(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("requestId");
            sb.append("=");
            maxSymbols -= 10; //(requestId=)
            tmpString = objectToString(getRequestId(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("accountLoginId");
            sb.append("=");
            maxSymbols -= 15; //(accountLoginId=)
            tmpString = objectToString(getAccountLoginId(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("sourceNode");
            sb.append("=");
            maxSymbols -= 11; //(sourceNode=)
            tmpString = objectToString(getSourceNode(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxSymbols -= 18; //(sourceServiceType=)
            tmpString = objectToString(getSourceServiceType(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("timestamp");
            sb.append("=");
            maxSymbols -= 10; //(timestamp=)
            tmpString = objectToString(getTimestamp(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        if (getCounter() != null) {
            sb.append(",");
            maxSymbols--;
            sb.append("counter");
            sb.append("=");
            maxSymbols -= 8; //(counter=)
            tmpString = objectToString(getCounter(), maxSymbols);
            sb.append(tmpString);
            maxSymbols -= tmpString.length(); //for next field
        }
        sb.append(")>");
        maxSymbols -= 2;
        // The check uses the real length of sb, so an overflowing result is cut to maxSymbolsConst
        // - 3 characters plus "...". For example, a limit of 10 gives "<Mt4WlF...", since the
        // header alone is 41 characters.
        if (sb.length() > maxSymbolsConst) {
            sb.setLength(maxSymbolsConst - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
