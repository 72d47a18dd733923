/*
 * Carries a holiday schedule request as two string sets, holidayScheduleTypes and instruments, on
 * top of the fields inherited from AbstractDFSMessage. Both sets start empty, and the copy
 * constructor copies them into new HashSets. They take part in equals, hashCode and both string
 * forms together with superclass state, and the string forms also print the inherited userName
 * after the two sets.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(value = DirectInvocationHandlerHolidayScheduleRequestMessage.class)
public class HolidayScheduleRequestMessage extends AbstractDFSMessage {

    /**
     * Java serialization compares this value when reading an instance, so changing it breaks
     * compatibility with instances written under the old value.
     */
    private static final long serialVersionUID = 110999999931129261L;

    /**
     * Both sets start empty so callers can add to them directly; a HashSet drops duplicate strings
     * and keeps no defined order.
     */
    private Set<String> holidayScheduleTypes = new HashSet<String>();
    private Set<String> instruments = new HashSet<String>();

    /**
     * Default constructor
     */
    public HolidayScheduleRequestMessage() {
    }

    /**
     * Copy constructor
     *
     * @param object the source object
     */
    public HolidayScheduleRequestMessage(HolidayScheduleRequestMessage object) {
        // Copies inherited fields through the superclass, then builds fresh HashSets from the
        // source's sets, so later additions or removals on either message stay separate.
        super(object);
        // A null source set leaves this copy with its initial empty set rather than null.
        if (object.holidayScheduleTypes != null) {
            this.holidayScheduleTypes = new HashSet<String>();
            this.holidayScheduleTypes.addAll(object.holidayScheduleTypes);
        }
        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Returns the live set, so adding through it changes this message's equality, hash and output.
     */
    public Set<String> getHolidayScheduleTypes() {
        return this.holidayScheduleTypes;
    }

    /**
     * Keeps the caller's set by reference, with no copy, and accepts null.
     */
    public void setHolidayScheduleTypes(Set<String> holidayScheduleTypes) {
        this.holidayScheduleTypes = holidayScheduleTypes;
    }

    public Set<String> getInstruments() {
        return this.instruments;
    }

    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    /**
     * Checks identity, type and superclass equality before the two sets. Set.equals ignores order,
     * so {"A","B"} equals {"B","A"}, but a null set and an empty set do not match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HolidayScheduleRequestMessage)) return false;
        if (!super.equals(o)) return false;

        HolidayScheduleRequestMessage that = (HolidayScheduleRequestMessage) o;

        if (holidayScheduleTypes != null ? !holidayScheduleTypes.equals(that.holidayScheduleTypes) : that.holidayScheduleTypes != null) return false;
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;

        return true;
    }

    /**
     * Mirrors equals: superclass hash first, then each set folded in with multiplier 31 and 0 for
     * null. Set.hashCode sums element hashes, so element order never changes the result.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (holidayScheduleTypes != null ? holidayScheduleTypes.hashCode() : 0);
        result = prime * result + (instruments != null ? instruments.hashCode() : 0);
        return result;
    }

    /**
     * Writes holidayScheduleTypes without a leading comma, then instruments and the inherited
     * fields starting with userName, each with a leading comma; any field that is null is skipped.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("HolidayScheduleRequestMessage").append("(");
        if (holidayScheduleTypes != null) {
            sb.append("holidayScheduleTypes");
            sb.append("=").append(objectToString(holidayScheduleTypes));
        }
        if (instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=").append(objectToString(instruments));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=").append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Works like the budgeted toString(int) of HolidayScheduleMessage: the budget starts at length
     * + 1, and each step subtracts exactly the characters it appends, so each renderer is offered
     * what remains of that budget.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less gives an empty string, so the clip below always keeps at least one
        // character before the dots.
        if(length <= 3) {
            return "";
        }
        String str = "";
        length++;

        StringBuilder sb = new StringBuilder();
        // This prefix is 31 characters, so toString(100) leaves 101 - 31 = 70, and after
        // "holidayScheduleTypes=" (21 characters) the types renderer is offered 49.
        str = "<" + "HolidayScheduleRequestMessage" + "(";
        sb.append(str);
        length -= str.length();
        if (holidayScheduleTypes != null) {
            sb.append("holidayScheduleTypes");
            sb.append("=");
            length -= 21;
            str = objectToString(holidayScheduleTypes, length);
            sb.append(str);
            length -= str.length();
        }
        if (instruments != null) {
            sb.append(",");
            length--;
            sb.append("instruments");
            sb.append("=");
            // 12 is "instruments" plus "=", with the comma deducted just above; later blocks
            // follow the same name-length-plus-one rule.
            length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than length is cut to length-3 characters plus "...". For toString(20) that
        // gives "<HolidayScheduleR...", because the 31-character prefix alone already overflows.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
