/*
 * Pairs an account identifier with a map of exposures in a protocol message. Its equality, hash
 * and text form extend those of ProtocolMessage one field at a time. Both values are stored
 * exactly as given by the setters and the copy constructor, so a copy and its source share the
 * same Map. Fields left unset stay null; toString skips them, and equals treats them as matching
 * only another null.
 */
package com.dalralix.dds3.transport.msg.exposure;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerAccountExposureMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerAccountExposureMessage.class)
public class AccountExposureMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000001462540753L;

    private String accountId;
    /**
     * Raw Map, so keys and values are not type-checked at compile time.
     */
    private Map exposures;

    public AccountExposureMessage() {
    }

    public AccountExposureMessage(AccountExposureMessage object) {
        super(object);
        this.accountId = object.accountId;
        this.exposures = object.exposures;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Map getExposures() {
        return exposures;
    }

    public void setExposures(Map exposures) {
        this.exposures = exposures;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountExposureMessage)) return false;
        if (!super.equals(o)) return false;

        AccountExposureMessage that = (AccountExposureMessage) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        // Map equality compares the entry sets, so insertion order does not affect the result.
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // null. For example, a super hash of 1 with a null accountId and a null map gives
        // 31*(31*1+0)+0 = 961.
        result = 31 * result + (exposures != null ? exposures.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountExposureMessage(");
        if (accountId != null) {
            sb.append("accountId"); sb.append("="); sb.append(objectToString(accountId));
        }
        if (exposures != null) {
            // Exposures are always written with a leading comma, so when accountId is null the
            // text begins "<AccountExposureMessage(,exposures=".
            sb.append(","); sb.append("exposures"); sb.append("="); sb.append(objectToString(exposures));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
