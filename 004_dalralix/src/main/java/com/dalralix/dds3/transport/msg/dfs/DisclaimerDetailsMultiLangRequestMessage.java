/*
 * Message value object that holds two sets, languageCodes strings and typeIds numbers, on top of
 * the fields it inherits from ProtocolMessage. A caller fills the sets through the getters or
 * replaces them through the setters. The copy constructor builds a second instance with its own
 * sets. equals and hashCode compare and hash the superclass state first and then both sets, so two
 * messages with equal sets and equal inherited state match. There are two renderings: toString
 * lists every non-null field, and toString(int) builds the same text while tracking a character
 * budget, then cuts the result to that length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsMultiLangRequestMessage.class)
public class DisclaimerDetailsMultiLangRequestMessage extends ProtocolMessage {

    /**
     * Fixed serialization version for this class; changing it makes Java serialization reject
     * instances written with the old value.
     */
    private static final long serialVersionUID = 110999999281219259L;

    /**
     * Starts as an empty HashSet, so a new instance is not null here until setLanguageCodes(null)
     * is called; duplicates collapse because it is a set.
     */
    private Set<String> languageCodes = new java.util.HashSet<String>();

    /**
     * Starts as an empty HashSet as well; equality of two messages depends on Long.equals of the
     * elements, not on insertion order.
     */
    private Set<Long> typeIds = new java.util.HashSet<Long>();

    public DisclaimerDetailsMultiLangRequestMessage() {
    }

    /**
     * Copies the inherited state through super(object) and then gives this instance its own sets,
     * so adding to the copy's sets later does not change the source. The elements are Strings and
     * Longs and are not duplicated.
     */
    public DisclaimerDetailsMultiLangRequestMessage(DisclaimerDetailsMultiLangRequestMessage object) {
        super(object);
        // When the source set is null the branch is skipped, and this field keeps the empty
        // HashSet from its initializer rather than becoming null.
        if (object.languageCodes != null) {
            this.languageCodes = new java.util.HashSet<String>();
            this.languageCodes.addAll(object.languageCodes);
        }
        if (object.typeIds != null) {
            this.typeIds = new java.util.HashSet<Long>();
            this.typeIds.addAll(object.typeIds);
        }
    }

    /**
     * Returns the live set and not a copy, so a caller that adds codes here changes this message
     * directly, as well as its equals and hashCode results.
     */
    public Set<String> getLanguageCodes() {
        return languageCodes;
    }

    /**
     * Stores the given reference as is, including null; later changes to the caller's set show up
     * in this message.
     */
    public void setLanguageCodes(Set<String> languageCodes) {
        this.languageCodes = languageCodes;
    }

    public Set<Long> getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(Set<Long> typeIds) {
        this.typeIds = typeIds;
    }

    /**
     * Determine whether another object is equal to this one.
     *
     * An object is equal to this one if it is also a DisclaimerDetailsMultiLangRequestMessage and if:
     * <ul>
     *   <li>it is the same instance, or</li>
     *   <li>the same fields have been set</li>
     * </ul>
     *
     * @param obj The reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof lets subclass instances through this check, and null always fails it.
        if (!(obj instanceof DisclaimerDetailsMultiLangRequestMessage)) {
            return false;
        }
        // The inherited fields must match before the two sets are compared.
        if (!super.equals(obj)) {
            return false;
        }
        DisclaimerDetailsMultiLangRequestMessage that = ((DisclaimerDetailsMultiLangRequestMessage) obj);
        // Null-safe comparison: two null sets are equal, while a null set and an empty set are
        // not.
        if (!(this.languageCodes == null ? that.languageCodes == null : this.languageCodes.equals(that.languageCodes))) {
            return false;
        }
        if (!(this.typeIds == null ? that.typeIds == null : this.typeIds.equals(that.typeIds))) {
            return false;
        }
        return true;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return A hash code for this object.
     * @see #equals(Object obj)
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the superclass hash, then folds in each set with the usual 31
        // multiplier, counting null as 0, so objects equal under equals hash alike.
        int result = super.hashCode();
        result = ((prime * result) + (languageCodes == null ? 0 : languageCodes.hashCode()));
        result = ((prime * result) + (typeIds == null ? 0 : typeIds.hashCode()));
        return result;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form <DisclaimerDetailsMultiLangRequestMessage(name=value,...)>, and
        // a null field is left out entirely.
        sb.append("<DisclaimerDetailsMultiLangRequestMessage(");
        if (languageCodes != null) {
            sb.append("languageCodes");
            sb.append("=");
            sb.append(objectToString(languageCodes));
        }
        if (typeIds != null) {
            sb.append(",");
            sb.append("typeIds");
            sb.append("=");
            sb.append(objectToString(typeIds));
        }
        // The fields from here on are read through inherited getters, and each one is printed only
        // when it is non-null.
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
     * Returns a string representation of the object cut to the defined length.
     *
     * @return A string representation of the object cut to the defined length.
     */
    public String toString(int maxSymbols) {
        // Keeps the caller's limit so the final length check can use it; maxSymbols itself is then
        // used as a running budget.
        int originalCount = maxSymbols;
        // A limit of 3 or less leaves no room for text plus "...", so an empty string is returned.
        if (maxSymbols <= 3) {
            return "";
        }
        // The running budget starts one above the limit before the prefix and each field are taken
        // off it.
        maxSymbols += 1;
        StringBuilder sb = new StringBuilder();
        String string = "<DisclaimerDetailsMultiLangRequestMessage(";
        sb.append(string);
        // The prefix is 42 characters, so a limit of 100 leaves 101 - 42 = 59 in the budget.
        maxSymbols -= string.length();
        if (languageCodes != null) {
            sb.append("languageCodes");
            sb.append("=");
            // 14 is the length of "languageCodes=" (13 letters plus "="); in the example, 59 - 14
            // = 45 is then passed to objectToString for the set.
            maxSymbols -= 14;
            // objectToString receives whatever budget is left, and the budget then shrinks by the
            // length of the text it actually returned.
            string = objectToString(languageCodes, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (typeIds != null) {
            sb.append(",");
            // Each later field charges 1 for the comma and then the length of its name plus "=":
            // here "typeIds=" is 8.
            maxSymbols -= 1;
            sb.append("typeIds");
            sb.append("=");
            maxSymbols -= 8;
            string = objectToString(typeIds, maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getSynchRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("userId");
            sb.append("=");
            maxSymbols -= 7;
            string = objectToString(getUserId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("requestId");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getRequestId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxSymbols -= 15;
            string = objectToString(getAccountLoginId(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxSymbols -= 11;
            string = objectToString(getSourceNode(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxSymbols -= 18;
            string = objectToString(getSourceServiceType(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxSymbols -= 10;
            string = objectToString(getTimestamp(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxSymbols -= 1;
            sb.append("counter");
            sb.append("=");
            maxSymbols -= 8;
            string = objectToString(getCounter(), maxSymbols);
            sb.append(string);
            maxSymbols -= string.length();
        }
        sb.append(")>");
        maxSymbols -= 2;
        // The final length check is against the original limit. With limit 100 and 130 characters
        // built, the text is cut to 97 and "..." is added, so the result is exactly 100
        // characters.
        if (sb.length() > originalCount) {
            sb.setLength((originalCount - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
