/*
 * Carries one nullable Boolean, subscribeForAllInstruments, in an AbstractDFSMessage that
 * @DirectHandler binds to its handler class. Null, TRUE and FALSE are three distinct states: null
 * matches only null in equals, hashes as 0, and is left out of the text form. The copy constructor
 * passes the source to super before copying the flag.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerDFHistoryChangeSubscribeRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDFHistoryChangeSubscribeRequestMessage.class)
public class DFHistoryChangeSubscribeRequestMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110000000995452442L;

    private Boolean subscribeForAllInstruments;

    public DFHistoryChangeSubscribeRequestMessage() {
    }

    public DFHistoryChangeSubscribeRequestMessage(DFHistoryChangeSubscribeRequestMessage object) {
        super(object);
        this.subscribeForAllInstruments = object.subscribeForAllInstruments;
    }

    public Boolean getSubscribeForAllInstruments() {
        return subscribeForAllInstruments;
    }

    public void setSubscribeForAllInstruments(Boolean subscribeForAllInstruments) {
        this.subscribeForAllInstruments = subscribeForAllInstruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DFHistoryChangeSubscribeRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DFHistoryChangeSubscribeRequestMessage that = (DFHistoryChangeSubscribeRequestMessage) o;

        // Boolean.equals compares values, so two separately boxed TRUE flags are equal.
        if (subscribeForAllInstruments != null ? !subscribeForAllInstruments.equals(that.subscribeForAllInstruments) : that.subscribeForAllInstruments != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each state adds a different
        // amount from null's 0.
        result = 31 * result + (subscribeForAllInstruments != null ? subscribeForAllInstruments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFHistoryChangeSubscribeRequestMessage(");
        if (subscribeForAllInstruments != null) {
            sb.append("subscribeForAllInstruments"); sb.append("="); sb.append(objectToString(subscribeForAllInstruments));
        }
        // When the flag is null the text begins with a comma before super=, as in
        // <DFHistoryChangeSubscribeRequestMessage(,super=...)>.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
