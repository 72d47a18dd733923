/*
 * Holds a corporate action that changes an instrument's symbol, building on CorporateActionMessage
 * with the old and new security symbols, the old and new company names and a set of external
 * symbols for the new instrument. The class names
 * DirectInvocationHandlerSymbolChangeCorporateActionMessage as its direct handler. An instance
 * starts with an empty external symbol set and is filled through setters, or is copied from
 * another one, in which case the set is copied rather than shared. equals and hashCode add these
 * five fields to the superclass results. The two toString forms print non-null fields, these first
 * and the inherited ones after, and the int form caps output length with a "..." ending.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Corporate Action message for changing symbol of an instrument
 */
@DirectHandler(value =  DirectInvocationHandlerSymbolChangeCorporateActionMessage.class)
public class SymbolChangeCorporateActionMessage extends CorporateActionMessage {

    private static final long serialVersionUID = 110999998075445139L;

    public SymbolChangeCorporateActionMessage() {
    }

    /**
     * Copy constructor: the superclass copies its part first, then the strings are shared (they
     * are immutable) and the external symbol set is duplicated.
     */
    public SymbolChangeCorporateActionMessage(SymbolChangeCorporateActionMessage object) {
        super(object);
        oldSecuritySymbol = object.oldSecuritySymbol;
        newSecuritySymbol = object.newSecuritySymbol;
        // The set is copied into a new HashSet so that changes to one message's set do not show in
        // the other. If the source set is null, this branch is skipped and the copy keeps the
        // empty set from the field initializer, so it does not equal the source under equals.
        if (object.newExternalSymbols != null) {
            newExternalSymbols = new HashSet<String>();
            newExternalSymbols.addAll(object.newExternalSymbols);
        }
        oldCompanyName = object.oldCompanyName;
        newCompanyName = object.newCompanyName;
    }
    /**
     * The old security symbol.
     */
    private String oldSecuritySymbol;
    /**
     * The new security symbol.
     */
    private String newSecuritySymbol;
    /**
     * The external symbols of the new instrument
     */
    private Set<String> newExternalSymbols = new HashSet<String>();
    /**
     * The old corporate entity name
     */
    private String oldCompanyName;
    /**
     * The new corporate entity name
     */
    private String newCompanyName;

    /**
     * The old security symbol.
     */
    public String getOldSecuritySymbol() {
        return oldSecuritySymbol;
    }

    /**
     * The old security symbol.
     */
    public void setOldSecuritySymbol(String oldSecuritySymbol) {
        this.oldSecuritySymbol = oldSecuritySymbol;
    }

    /**
     * The new security symbol.
     */
    public String getNewSecuritySymbol() {
        return newSecuritySymbol;
    }

    /**
     * The new security symbol.
     */
    public void setNewSecuritySymbol(String newSecuritySymbol) {
        this.newSecuritySymbol = newSecuritySymbol;
    }

    /**
     * The external symbols of the new instrument
     */
    public Set<String> getNewExternalSymbols() {
        // Returns the stored set itself, not a copy, so changes made by the caller change this
        // message's state and its hashCode.
        return newExternalSymbols;
    }

    /**
     * The external symbols of the new instrument
     */
    public void setNewExternalSymbols(Set<String> newExternalSymbols) {
        // Keeps the caller's set by reference, and null is accepted; equals, hashCode and both
        // toString forms all handle a null set.
        this.newExternalSymbols = newExternalSymbols;
    }

    /**
     * The old corporate entity name
     */
    public String getOldCompanyName() {
        return oldCompanyName;
    }

    /**
     * The old corporate entity name
     */
    public void setOldCompanyName(String oldCompanyName) {
        this.oldCompanyName = oldCompanyName;
    }

    /**
     * The new corporate entity name
     */
    public String getNewCompanyName() {
        return newCompanyName;
    }

    /**
     * The new corporate entity name
     */
    public void setNewCompanyName(String newCompanyName) {
        this.newCompanyName = newCompanyName;
    }

    /**
     * Equal only if the superclass equality holds and all five fields match, with null matching
     * only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SymbolChangeCorporateActionMessage)) return false;
        // The inherited corporate action fields are compared first, so a difference there returns
        // false before this class's fields are checked.
        if (!super.equals(o)) return false;

        SymbolChangeCorporateActionMessage that = (SymbolChangeCorporateActionMessage) o;

        if (oldSecuritySymbol != null ? !oldSecuritySymbol.equals(that.oldSecuritySymbol) : that.oldSecuritySymbol != null) return false;
        if (newSecuritySymbol != null ? !newSecuritySymbol.equals(that.newSecuritySymbol) : that.newSecuritySymbol != null) return false;
        // Set equality goes by content and ignores order: {"A","B"} equals {"B","A"} no matter
        // which Set type each side uses. An empty set does not equal null.
        if (newExternalSymbols != null ? !newExternalSymbols.equals(that.newExternalSymbols) : that.newExternalSymbols != null) return false;
        if (oldCompanyName != null ? !oldCompanyName.equals(that.oldCompanyName) : that.oldCompanyName != null) return false;
        if (newCompanyName != null ? !newCompanyName.equals(that.newCompanyName) : that.newCompanyName != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each field with multiplier 31, in the same
     * order as equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (oldSecuritySymbol != null ? oldSecuritySymbol.hashCode() : 0);
        result = prime * result + (newSecuritySymbol != null ? newSecuritySymbol.hashCode() : 0);
        // A set's hash is the sum of its elements' hashes, so sets that equals treats as equal
        // hash alike whatever their order.
        result = prime * result + (newExternalSymbols != null  ? newExternalSymbols.hashCode() : 0);
        result = prime * result + (oldCompanyName != null ? oldCompanyName.hashCode() : 0);
        result = prime * result + (newCompanyName != null ? newCompanyName.hashCode() : 0);
        return result;
    }

    /**
     * Writes "<SymbolChangeCorporateActionMessage(" with name=value pairs for every non-null
     * field, then ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(SymbolChangeCorporateActionMessage.class.getSimpleName());
        sb.append("(");
        // Only this first pair has no leading comma; every later field puts "," in front.
        if (oldSecuritySymbol != null) {
            sb.append("oldSecuritySymbol");
            sb.append("=");
            sb.append(objectToString(oldSecuritySymbol));
        }
        if (newSecuritySymbol != null) {
            sb.append(",");
            sb.append("newSecuritySymbol");
            sb.append("=");
            sb.append(objectToString(newSecuritySymbol));
        }
        // The set starts out empty rather than null, so by default this prints
        // "newExternalSymbols=" with however objectToString formats an empty set.
        if (newExternalSymbols != null) {
            sb.append(",");
            sb.append("newExternalSymbols");
            sb.append("=");
            sb.append(objectToString(newExternalSymbols));
        }
        if (oldCompanyName != null) {
            sb.append(",");
            sb.append("oldCompanyName");
            sb.append("=");
            sb.append(objectToString(oldCompanyName));
        }
        if (newCompanyName != null) {
            sb.append(",");
            sb.append("newCompanyName");
            sb.append("=");
            sb.append(objectToString(newCompanyName));
        }
        // The inherited fields follow, read through the superclass getters in a fixed order:
        // sequence id through lastUpdateDate, then the shared protocol fields up to counter.
        if (getSequenceId() != null) {
            sb.append(",");
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(getSequenceId()));
        }
        if (getContext() != null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(getContext()));
        }
        if (getEventType() != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(getEventType()));
        }
        if (getInstrument() != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        if (getExternalSymbols() != null) {
            sb.append(",");
            sb.append("externalSymbols");
            sb.append("=");
            sb.append(objectToString(getExternalSymbols()));
        }
        if (getCreateDate() != null) {
            sb.append(",");
            sb.append("createDate");
            sb.append("=");
            sb.append(objectToString(getCreateDate()));
        }
        if (getEventDate() != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(getEventDate()));
        }
        if (getLastUpdateDate() != null) {
            sb.append(",");
            sb.append("lastUpdateDate");
            sb.append("=");
            sb.append(objectToString(getLastUpdateDate()));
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
     * Builds the same text as toString() within a budget of length characters. A running count is
     * lowered by each label, comma and value, and the remainder is passed to objectToString to
     * limit the next value. The final size check uses the real built length.
     */
    @Override
    public String toString(int length) {
        String str;
        int originalLength = length;
        // A budget of 3 or less returns an empty string, with no "..." text.
        if (length <= 3) return "";
        length += 1;
        StringBuilder sb = new StringBuilder();
        // The header is 36 characters long. For toString(50) the budget is 51 after the increment
        // and 15 once the header is taken off.
        str = "<" + SymbolChangeCorporateActionMessage.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();
        if (oldSecuritySymbol != null) {
            sb.append("oldSecuritySymbol");
            sb.append("=");
            // 18 is the length of "oldSecuritySymbol=". In the toString(50) example this leaves -3
            // as the budget for the symbol's value.
            length -= 18;
            str = objectToString(oldSecuritySymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (newSecuritySymbol != null) {
            sb.append(",");
            length -= 1;
            sb.append("newSecuritySymbol");
            sb.append("=");
            length -= 18;
            str = objectToString(newSecuritySymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (newExternalSymbols != null) {
            sb.append(",");
            length -= 1;
            sb.append("newExternalSymbols");
            sb.append("=");
            // 19 covers "newExternalSymbols="; the comma before it was taken off separately.
            length -= 19;
            str = objectToString(newExternalSymbols, length);
            sb.append(str);
            length -= str.length();
        }
        if (oldCompanyName != null) {
            sb.append(",");
            length -= 1;
            sb.append("oldCompanyName");
            sb.append("=");
            length -= 15;
            str = objectToString(oldCompanyName, length);
            sb.append(str);
            length -= str.length();
        }
        if (newCompanyName != null) {
            sb.append(",");
            length -= 1;
            sb.append("newCompanyName");
            sb.append("=");
            length -= 15;
            str = objectToString(newCompanyName, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted the same way: the comma costs 1, and 11 is the length of
        // "sequenceId=".
        if (getSequenceId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sequenceId");
            sb.append("=");
            length -= 11;
            str = objectToString(getSequenceId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getContext() != null) {
            sb.append(",");
            length -= 1;
            sb.append("context");
            sb.append("=");
            length -= 8;
            str = objectToString(getContext(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getInstrument() != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalSymbols() != null) {
            sb.append(",");
            length -= 1;
            sb.append("externalSymbols");
            sb.append("=");
            length -= 16;
            str = objectToString(getExternalSymbols(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCreateDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("createDate");
            sb.append("=");
            length -= 11;
            str = objectToString(getCreateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLastUpdateDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("lastUpdateDate");
            sb.append("=");
            length -= 15;
            str = objectToString(getLastUpdateDate(), length);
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
        // The closing ")>" is counted as 2 characters.
        sb.append(")>");
        length -= 2;
        // Truncation works on the actual text. For toString(40) and a 120-character result, the
        // builder is cut to 37 characters and "..." is added, giving exactly 40. A result that
        // already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
