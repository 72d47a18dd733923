/*
 * Carries one list of records as a protocol message, with equality, hashing and the text form each
 * built on the ProtocolMessage result before the list is added. The list is kept by reference
 * through the setter, the getter and the copy constructor, so the message, its copies and the
 * caller that passed the list in all see the same contents.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerDFWBiopFinancialRecordGroupMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDFWBiopFinancialRecordGroupMessage.class)
public class DFWBiopFinancialRecordGroupMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110000001105754203L;

    /**
     * Raw List, so element types are not checked at compile time. It stays null after the
     * no-argument constructor until the setter is called.
     */
    private List biopFinancialRecords;

    public DFWBiopFinancialRecordGroupMessage() {
    }

    public DFWBiopFinancialRecordGroupMessage(DFWBiopFinancialRecordGroupMessage object) {
        super(object);
        // Shallow copy: the new message shares this List instance rather than a duplicate of it.
        this.biopFinancialRecords = object.biopFinancialRecords;
    }

    public List getBiopFinancialRecords() {
        return biopFinancialRecords;
    }

    public void setBiopFinancialRecords(List biopFinancialRecords) {
        this.biopFinancialRecords = biopFinancialRecords;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DFWBiopFinancialRecordGroupMessage)) return false;
        if (!super.equals(o)) return false;

        DFWBiopFinancialRecordGroupMessage that = (DFWBiopFinancialRecordGroupMessage) o;

        // List equality is order-sensitive, so the same records in another order make the messages
        // unequal. Two null lists count as equal.
        if (biopFinancialRecords != null ? !biopFinancialRecords.equals(that.biopFinancialRecords) : that.biopFinancialRecords != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (biopFinancialRecords != null ? biopFinancialRecords.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWBiopFinancialRecordGroupMessage(");
        if (biopFinancialRecords != null) {
            sb.append("biopFinancialRecords"); sb.append("="); sb.append(objectToString(biopFinancialRecords));
        }
        // The super part always carries its leading comma, so with a null list the text is
        // "<DFWBiopFinancialRecordGroupMessage(,super=...)>".
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
