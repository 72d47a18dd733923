/*
 * Carries a batch of DbWriteMessage objects together with a ucn string as a ProtocolMessage, and
 * adds value equality, hashing and two text renderings on top of the inherited header fields. The
 * public constructor goes through the setters, which keep the given list by reference. The copy
 * constructor instead builds a new list holding the same elements. equals, hashCode and both
 * toString methods handle the two own fields first and then fold in the inherited state through
 * super.equals, super.hashCode or the inherited getters. Adding a field therefore means changing
 * all of them and the copy constructor together.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerRASWritePackMessage.class)
public class RASWritePackMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 110999999815185763L;
    
    /**
     * Starts as an empty mutable list, so an object built with the protected constructor can be
     * filled without a null check. The setter can still replace it with null or with a list owned
     * by the caller.
     */
    private List<DbWriteMessage> writeMessages = new ArrayList<DbWriteMessage>();
    private String ucn;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in the
     * message; a null list is stored as null.
     */
    public RASWritePackMessage(List<DbWriteMessage> writeMessages, String ucn) {
        setWriteMessages(writeMessages);
        setUcn(ucn);
    }

    /**
     * Leaves writeMessages as the empty initial list and ucn null. Being protected, it can be
     * called only from subclasses and this package.
     */
    protected RASWritePackMessage() {
    }

    /**
    * Copy constructor.
    * Please make sure that you modify this code when modifying message's fields.
    */
    public RASWritePackMessage(RASWritePackMessage object) {
        super(object);

        // The new ArrayList holds the same DbWriteMessage objects. Adding or removing entries on
        // the copy leaves the source alone, but both see changes made inside an entry. When the
        // source list is null, the field keeps its initializer, so the copy carries an empty list
        // instead of null.
        if(object.writeMessages != null) {
            writeMessages = new ArrayList<DbWriteMessage>(object.writeMessages);
        }

        // String is immutable, so sharing the reference with the source is enough.
        ucn = object.ucn;
    }

    public List<DbWriteMessage> getWriteMessages() {
        return writeMessages;
    }

    public void setWriteMessages(List<DbWriteMessage> writeMessages) {
        this.writeMessages = writeMessages;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
    * API structures equality method.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        // instanceof is also false for null, which covers the null argument without a separate
        // check.
        if(!(o instanceof RASWritePackMessage)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        RASWritePackMessage that = (RASWritePackMessage)o;

        // Two null lists match, and a null list never matches a non-null one. Otherwise
        // List.equals compares element by element in order, so the same writes in a different
        // order are unequal.
        if (writeMessages != null ? !writeMessages.equals(that.writeMessages) : that.writeMessages != null) {
            return false;
        }

        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) {
            return false;
        }

        return true;
    }

    /**
    * API structures hash coder method.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the inherited hash so that objects equal under equals hash alike. Each field
        // then adds as 31 * result + hash, with 0 for null. Example: an inherited hash of 1, an
        // empty list (hash 1) and a null ucn give 31 * (31 * 1 + 1) + 0 = 992.
        int result = super.hashCode();

        result = 31 * result +  (writeMessages != null ? writeMessages.hashCode() : 0);
        result = 31 * result +  (ucn != null ? ucn.hashCode() : 0);

        return result;
    }

    /**
    * Returns textual state of the message.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written as name=value only when it is non-null. Every field after
        // writeMessages is preceded by a comma, and the inherited fields follow in a fixed order.
        sb.append("<RASWritePackMessage(");

        if (writeMessages != null) {
            sb.append("writeMessages");
            sb.append("=");
            sb.append(objectToString(writeMessages));
        }

        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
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
    * Returns textual state of the message with limited size.
    * @param size - number of characters
    * Please make sure that you modify this code when modifying message's fields.
    */
    public String toString(int size) {
        // originalSize is kept aside because size is used up as a running budget below; only
        // originalSize decides the final cut.
        int originalSize = size;

        // A limit of 3 or less returns an empty string. Below 3, the cut at the end would
        // otherwise call setLength with a negative length and throw.
        if(size <= 3) {
            return "";
        }

        size++;

        StringBuilder sb = new StringBuilder();
        String value = "<RASWritePackMessage(";
        sb.append(value);
        // The header is 21 characters, so a limit of 40 leaves a budget of 41 - 21 = 20 after the
        // increment above.
        size -= value.length();

        if(writeMessages != null) {
            sb.append("writeMessages");
            sb.append("=");
            // 14 is the length of "writeMessages="; each later block likewise subtracts one for
            // its comma and then its name plus the equals sign.
            size -= 14;

            // The budget is passed as it stands, possibly zero or negative, and the returned
            // text's length is taken off before the next field.
            value = objectToString(writeMessages, size);
            sb.append(value);
            size -= value.length();
        }

        if(ucn != null) {
            sb.append(",");
            size--;

            sb.append("ucn");
            sb.append("=");
            size -= 4;

            value = objectToString(ucn, size);
            sb.append(value);
            size -= value.length();
        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            size--;

            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;

            value = objectToString(getSynchRequestId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            size--;

            sb.append("userId");
            sb.append("=");
            size -= 7;

            value = objectToString(getUserId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            size--;

            sb.append("requestId");
            sb.append("=");
            size -= 10;

            value = objectToString(getRequestId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            --size;

            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;

            value = objectToString(getAccountLoginId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            --size;

            sb.append("sourceNode");
            sb.append("=");
            size -= 11;

            value = objectToString(getSourceNode(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            --size;

            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;

            value = objectToString(getSourceServiceType(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            --size;

            sb.append("timestamp");
            sb.append("=");
            size -= 10;

            value = objectToString(getTimestamp(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getCounter() != null) {
            sb.append(",");
            --size;

            sb.append("counter");
            sb.append("=");
            size -= 8;

            value = objectToString(getCounter(), size);
            sb.append(value);
            size -= value.length();
        }

        sb.append(")>");
        size -= 2;

        // Truncation looks at the text actually built, not at the budget. It keeps originalSize -
        // 3 characters and appends "...", so the result is exactly originalSize long. With a limit
        // of 10, the header alone exceeds it and the result is "<RASWri...".
        if(sb.length() > originalSize) {
            sb.setLength(originalSize - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
