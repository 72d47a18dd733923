/*
 * Carries a single nullable Boolean, subscribedForAllInstruments, in an AbstractDFSMessage that
 * @DirectHandler binds to its handler class. The flag joins the inherited state in equals,
 * hashCode and toString. The copy constructor passes the source to super before copying the flag.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerDFHistoryChangeSubscribeResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDFHistoryChangeSubscribeResponseMessage.class)
public class DFHistoryChangeSubscribeResponseMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110000001896302002L;

    private Boolean subscribedForAllInstruments;

    public DFHistoryChangeSubscribeResponseMessage() {
    }

    /**
     * Boolean is immutable, so sharing the reference still gives the copy its own flag.
     */
    public DFHistoryChangeSubscribeResponseMessage(DFHistoryChangeSubscribeResponseMessage object) {
        super(object);
        this.subscribedForAllInstruments = object.subscribedForAllInstruments;
    }

    public Boolean getSubscribedForAllInstruments() {
        return subscribedForAllInstruments;
    }

    public void setSubscribedForAllInstruments(Boolean subscribedForAllInstruments) {
        this.subscribedForAllInstruments = subscribedForAllInstruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DFHistoryChangeSubscribeResponseMessage)) return false;
        // Inherited fields are checked first, and a mismatch there returns false before the flag
        // is read.
        if (!super.equals(o)) return false;

        DFHistoryChangeSubscribeResponseMessage that = (DFHistoryChangeSubscribeResponseMessage) o;

        if (subscribedForAllInstruments != null ? !subscribedForAllInstruments.equals(that.subscribedForAllInstruments) : that.subscribedForAllInstruments != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With an inherited hash h, the result is 31*h plus 1231 for true, 1237 for false or 0 for
        // null.
        result = 31 * result + (subscribedForAllInstruments != null ? subscribedForAllInstruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFHistoryChangeSubscribeResponseMessage(");
        if (subscribedForAllInstruments != null) {
            sb.append("subscribedForAllInstruments"); sb.append("="); sb.append(objectToString(subscribedForAllInstruments));
        }
        // The inherited text always follows, so even a message with no flag set shows its base
        // state.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
