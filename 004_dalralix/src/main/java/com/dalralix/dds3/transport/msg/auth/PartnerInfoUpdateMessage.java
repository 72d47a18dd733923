/*
 * Carries one nullable partner id as a protocol message; equality, hashing and text output each
 * take the ProtocolMessage result first and then add that id.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerPartnerInfoUpdateMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerPartnerInfoUpdateMessage.class)
public class PartnerInfoUpdateMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000002874921344L;

    private Long wlPartnerId;

    public PartnerInfoUpdateMessage() {
    }

    /**
     * Takes the same Long reference as the source; Long is immutable, so later setter calls on
     * either message do not affect the other.
     */
    public PartnerInfoUpdateMessage(PartnerInfoUpdateMessage object) {
        super(object);
        this.wlPartnerId = object.wlPartnerId;
    }

    public Long getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Long wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartnerInfoUpdateMessage)) return false;
        if (!super.equals(o)) return false;

        PartnerInfoUpdateMessage that = (PartnerInfoUpdateMessage) o;

        // Null-safe check: two nulls match, a null and a value do not, and otherwise Long.equals
        // compares the numbers.
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a parent hash of 7 and wlPartnerId 5 give 31 * 7 + 5 = 222, while a null id
        // gives 217.
        result = 31 * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PartnerInfoUpdateMessage(");
        // A null id is left out, but ",super=" and the parent's text are always appended.
        if (wlPartnerId != null) {
            sb.append("wlPartnerId"); sb.append("="); sb.append(objectToString(wlPartnerId));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
