/*
 * Carries a set of instrument messages on top of the inherited protocol-message fields, and
 * supports copying, value equality, hashing and two text forms. The copy constructor builds a new
 * set that holds the same element references, while the getter and setter hand the caller's set
 * across directly. equals and hashCode both combine the inherited fields, reached through super,
 * with the set, so they agree with each other. Both toString forms print the set first and then
 * eight inherited fields, each one only when it is non-null; the bounded form also tracks a
 * character budget and cuts the text to the requested length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerMt4UpdateInstrumentsMessage.class)
public class Mt4UpdateInstrumentsMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998135356618L;
    /**
     * Starts as an empty set, so a message built with the default constructor does not return null
     * here until setInstruments(null) is called.
     */
    private Set<Mt4InstrumentMessage> instruments = new HashSet<>();

    /**Default constructor*/
    public Mt4UpdateInstrumentsMessage() {}

    /**
     * super(object) copies the inherited fields. The field initializer runs before the body, so
     * when the source set is null the copy keeps an empty set rather than null.
     */
    public Mt4UpdateInstrumentsMessage(Mt4UpdateInstrumentsMessage object) {
        super(object);
        //COLLECTION
        if (null != object.instruments) {
            // Because the copy gets a fresh HashSet, adding or removing entries on it leaves the
            // source's set unchanged, but the element objects are shared between the two.
            this.instruments = new HashSet<>();
            this.instruments.addAll(object.instruments);
        }
    }

    @SuppressWarnings("unchecked")
    public Set<Mt4InstrumentMessage> getInstruments() {
        // Returns the live set, so changes made through it alter this message and its hash code.
        return this.instruments;
    }

    public void setInstruments(Set<Mt4InstrumentMessage> argValue) {
        // Stores the given reference as it is, including null. equals, hashCode and both toString
        // forms treat null as no instruments and do not fail on it.
        this.instruments = argValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof lets subclasses compare equal and returns false for null.
        if (!(obj instanceof Mt4UpdateInstrumentsMessage)) {
            return false;
        }
        // Inherited fields are compared first, and a mismatch there ends the check before the set
        // is examined.
        if (!super.equals(obj)) {
            return false;
        }
        Mt4UpdateInstrumentsMessage theMessage = (Mt4UpdateInstrumentsMessage) obj;
        // The comparison is null-safe: two null sets are equal, and a null set never equals a
        // non-null one. Otherwise Set.equals compares the elements without regard to order.
        if (this.instruments != null ? !this.instruments.equals(theMessage.instruments) : theMessage.instruments != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // A null set contributes 0, which matches equals treating two null sets as equal.
        result = (prime * result) + ((this.instruments == null) ? 0 : this.instruments.hashCode());
        return result;
    }

    /**
     * @return Entire message Object as String.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4UpdateInstrumentsMessage(");
        // The instruments entry comes first and has no leading comma; each later field writes its
        // comma before its name.
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(this.instruments));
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
        // Three characters is the least room needed for the "..." marker, so any budget of 3 or
        // less yields an empty string.
        if (maxSymbols <= 3) {
            return "";
        }
        // The working budget starts one above the limit. It is only passed on as a per-field limit
        // to objectToString, while the final cut uses the exact limit saved in maxSymbolsConst.
        maxSymbols++;

        StringBuilder sb = new StringBuilder();
        String tmpString = "<Mt4UpdateInstrumentsMessage(";
        sb.append(tmpString);
        maxSymbols -= tmpString.length();

        if (this.instruments != null) {
            sb.append("instruments");
            sb.append("=");
            // 12 is the length of "instruments=".
            maxSymbols -= 12; //(instruments=)
            // The remaining budget is the limit handed to objectToString for this field, and it
            // may already be zero or negative.
            tmpString = objectToString(this.instruments, maxSymbols);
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
        // The cut is based on the real length of sb, not on the running budget, so the result
        // never exceeds maxSymbolsConst. For example, with a limit of 20 the 29-character header
        // alone overflows, and the result is "<Mt4UpdateInstrum...": 17 characters plus "...", 20
        // in all.
        if (sb.length() > maxSymbolsConst) {
            sb.setLength(maxSymbolsConst - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
