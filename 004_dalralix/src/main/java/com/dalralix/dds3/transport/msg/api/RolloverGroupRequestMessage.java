/*
 * Asks for rollover data for a set of instrument names, carried as a message built on
 * AbstractDFSMessage, which also supplies the user name and session fields. The set starts as an
 * empty HashSet, is handed out live by the getter for callers to fill, and can be replaced through
 * the setter. The copy constructor gives the copy its own set holding the same strings. Equality
 * and hashing combine the parent state with the set, and the two toString forms print the set
 * followed by each non-null inherited field.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Request for retrieving rollover data for the given instruments.
 */
@DirectHandler(DirectInvocationHandlerRolloverGroupRequestMessage.class)
@SuppressWarnings("all")
public class RolloverGroupRequestMessage extends AbstractDFSMessage {
    /**
     * Fixed id for Java serialization; a different value on the reading side makes deserialization
     * of stored instances fail.
     */
    private static final long serialVersionUID = 110999999582713868L;

    /**
     * Being a set, an instrument name is held at most once; adding a duplicate leaves the set
     * unchanged, and a HashSet keeps no order.
     */
    private Set<String> instrumentNames = new HashSet<String>();

    public RolloverGroupRequestMessage() {
    }

    /**
     * A new HashSet receives all names from the source, so adding or removing names on one message
     * does not touch the other. If the source set is null, this copy keeps the empty set from the
     * field initializer instead.
     */
    public RolloverGroupRequestMessage(RolloverGroupRequestMessage object) {
        super(object);
        if (object.instrumentNames != null) {
            this.instrumentNames = new HashSet<String>();
            this.instrumentNames.addAll(object.instrumentNames);
        }
    }

    /**
     * Returns the live set; additions made by the caller become part of this request.
     */
    public Set<String> getInstrumentNames() {
        return instrumentNames;
    }

    /**
     * The reference is stored without copying and may be null, which the null checks in equals,
     * hashCode and both toString methods allow for.
     */
    public void setInstrumentNames(Set<String> instrumentNames) {
        this.instrumentNames = instrumentNames;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof RolloverGroupRequestMessage)) {
            return false;
        }
        // The parent's fields, such as user name and session id, must also match for two requests
        // to be equal.
        if (!super.equals(o)) {
            return false;
        }

        RolloverGroupRequestMessage that = (RolloverGroupRequestMessage) o;

        // Two null sets count as equal, null against non-null as unequal, otherwise Set.equals
        // compares contents regardless of insertion order.
        if (this.instrumentNames !=null ? !this.instrumentNames.equals(that.instrumentNames) : that.instrumentNames !=null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();

        // Set.hashCode is the sum of element hashes, so two sets with the same names in any
        // insertion order give the same value; null gives 0.
        result = prime*result + ( instrumentNames != null ? instrumentNames.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<RolloverGroupRequestMessage(");

        // The set is printed only when non-null; inherited fields then follow, each after a comma
        // and only when non-null, in a fixed order starting with the user name.
        if (instrumentNames != null) {
            sb.append("instrumentNames");
            sb.append("=");
            sb.append(objectToString(instrumentNames));
        }


        if (getUserName() != null) {
            sb.append(",");

            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");

            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
     * Builds the same text as toString against a budget passed to each objectToString call, then
     * limits the result to the requested length.
     */
    @Override
    public String toString(int length)
    {
        int origianlLength = length;
        // Three characters or fewer can't fit the "..." marker plus text, so the empty string is
        // returned.
        if (length <= 3)
        {
            return "";
        }

        // The working budget starts one above the limit; the final cut relies on the saved
        // original instead.
        length +=  1;


        StringBuilder sb = new StringBuilder();
        String str;
        // 29 is the length of "<RolloverGroupRequestMessage("; the label subtractions that follow
        // are each the label length plus one for "=".
        sb.append("<RolloverGroupRequestMessage("); length -= 29;

        if (instrumentNames != null) {
            sb.append("instrumentNames");
            sb.append("=");
            length -= 16;
            // The entire set is rendered with the budget that remains, and its actual length is
            // then subtracted, so the budget may become negative.
            str = objectToString(instrumentNames , length); sb.append(str); length -= str.length();
        }


        // The user name comes from AbstractDFSMessage and is budgeted like the other optional
        // fields: one for the comma, nine for "userName=".
        if (getUserName() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("userName"); sb.append("="); length -= 9;
            str = objectToString(getUserName() , length); sb.append(str); length -= str.length();
        }
        if (getSessionId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sessionId"); sb.append("="); length -= 10;
            str = objectToString(getSessionId() , length); sb.append(str); length -= str.length();
        }
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(getSynchRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(getUserId() , length); sb.append(str); length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(getRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(getAccountLoginId() , length); sb.append(str); length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(getSourceNode() , length); sb.append(str); length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(getSourceServiceType() , length); sb.append(str); length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(getTimestamp() , length); sb.append(str); length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(getCounter() , length); sb.append(str); length -= str.length();
        }

        sb.append(")>");
        length -= 2;


        // When the text exceeds the limit it is cut to three below it and "..." appended; a limit
        // of 20 gives "<RolloverGroupReq..." at exactly 20 characters.
        if (sb.length() > origianlLength){
            sb.setLength(origianlLength -3); sb.append("...");
        }
        return sb.toString();
    }
}
