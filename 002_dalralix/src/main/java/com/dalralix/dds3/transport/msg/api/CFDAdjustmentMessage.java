/*
 * Carries one byte array and compares and hashes it by content, not by array identity, on top of
 * the parent's state.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

/**
 * Message with the fields its handler, DirectInvocationHandlerCFDAdjustmentMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCFDAdjustmentMessage.class)
public class CFDAdjustmentMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000001106026487L;

    private byte[] adjustmentDetails;

    public CFDAdjustmentMessage() {
    }

    public CFDAdjustmentMessage(CFDAdjustmentMessage object) {
        super(object);
        // Shares the same array with the source, so changing a byte through either message changes
        // it for both.
        this.adjustmentDetails = object.adjustmentDetails;
    }

    public byte[] getAdjustmentDetails() {
        return adjustmentDetails;
    }

    public void setAdjustmentDetails(byte[] adjustmentDetails) {
        this.adjustmentDetails = adjustmentDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CFDAdjustmentMessage)) return false;
        if (!super.equals(o)) return false;

        CFDAdjustmentMessage that = (CFDAdjustmentMessage) o;

        // Arrays.equals counts two null arrays as equal and otherwise needs the same length and
        // the same bytes in order, so two distinct arrays with equal content match.
        if (!Arrays.equals(adjustmentDetails, that.adjustmentDetails)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Arrays.hashCode gives 0 for a null array and a content-based value otherwise, matching
        // the rule equals uses above.
        result = 31 * result + Arrays.hashCode(adjustmentDetails);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CFDAdjustmentMessage(");
        if (adjustmentDetails != null) {
            sb.append("adjustmentDetails"); sb.append("="); sb.append(objectToString(adjustmentDetails));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
