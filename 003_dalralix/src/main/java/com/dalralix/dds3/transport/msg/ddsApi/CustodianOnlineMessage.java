/*
 * Carries one boolean flag on top of the inherited protocol message values. The flag takes part in
 * equality, hashing and both text forms, and is always printed first. The length-bounded text form
 * keeps a running character budget, passes what is left to each value's formatting, and trims the
 * final text to the requested size. The invocation handler in this package creates instances
 * through the protected no-argument constructor and fills the flag through setOnline.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Status message sent by ddsApi component, telling whether ddsApi server is running
 */
@DirectHandler(DirectInvocationHandlerCustodianOnlineMessage.class)
@SuppressWarnings("PMD")
public class CustodianOnlineMessage extends com.dalralix.dds4.transport.msg.system.ProtocolMessage {

    private static final long serialVersionUID = 111000001403679719L;
    /**
     * Primitive, so it stays false until set, including on instances made by the protected
     * constructor.
     */
    private boolean online;

    /**
     * Goes through setOnline, so construction and later updates store the flag the same way.
     */
    public CustodianOnlineMessage(boolean online) {
        setOnline(online);
    }

    /**
     * Leaves online false and every inherited value at its default; the handler's
     * createNewInstance in this package calls it.
     */
    protected CustodianOnlineMessage() {
    }

    /**
     * The parent copy constructor handles the inherited values, and online is read straight from
     * the source's field.
     */
    public CustodianOnlineMessage(CustodianOnlineMessage object) {
        super(object);
        this.online = object.online;
    }

    /**
     * Get status value, true if ddsApi server is running normal, false otherwise
     * 
     * 
     * @return
     *     online value value
     */
    public boolean isOnline() {
        return online;
    }

    /**
     * Set status value, true if ddsApi server is running normal, false otherwise
     * 
     * 
     * @param online
     *     online value value
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Equal only when the parent comparison passes and both flags match; identity returns true
     * early, and instanceof rejects null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustodianOnlineMessage)) return false;
        if (!super.equals(o)) return false;
        CustodianOnlineMessage that = (CustodianOnlineMessage)o;
        if (online != that.online) return false;
        return true;
    }

    /**
     * Folds the flag into the parent hash with the usual multiplier of 31. A parent hash of 7
     * gives 31*7+1 = 218 when online is true, and 217 when it is false.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31*_result + (online? 1 : 0);
        return _result;
    }

    /**
     * Because online is written unconditionally right after the opening parenthesis, every
     * optional value after it can safely carry a leading comma; null optional values are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianOnlineMessage(");
        sb.append("online"); sb.append("="); sb.append(objectToString(online));
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Mirrors toString but keeps a budget that starts at length plus one. Every literal, comma and
     * value text is subtracted from it, so each objectToString call gets what remains.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of three or fewer return an empty string, because the truncation below needs
        // three characters for the dots.
        if (length <= 3)return "";
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CustodianOnlineMessage(";
        sb.append(str);
        length = length - str.length();
        // Seven is the length of the online= label; the flag is then formatted with the budget
        // that is left.
        sb.append("online"); sb.append("="); length = length - 7;
        str = objectToString(online, length);
        sb.append(str);
        length = length - str.length();
        if (getSynchRequestId() != null) {
            // Each comma costs one character of budget, on top of the name and equals sign counted
            // on the next line.
            sb.append(","); length = length - 1;
            sb.append("synchRequestId"); sb.append("="); length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(","); length = length - 1;
            sb.append("userId"); sb.append("="); length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(","); length = length - 1;
            sb.append("requestId"); sb.append("="); length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(","); length = length - 1;
            sb.append("accountLoginId"); sb.append("="); length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(","); length = length - 1;
            sb.append("sourceNode"); sb.append("="); length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(","); length = length - 1;
            sb.append("sourceServiceType"); sb.append("="); length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(","); length = length - 1;
            sb.append("timestamp"); sb.append("="); length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Text longer than the limit is cut to the limit minus three and given three dots. With a
        // limit of 20, the 24-character opening alone is too long, so the result is
        // <CustodianOnlineM...
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
