/*
 * Carries three lists, of added, deleted and modified stocks, on top of the fields of
 * SessionProtocolMessage; the DirectHandler annotation names the class that handles it for binary
 * encoding. The lists are raw List values, so their element types are not checked here. equals,
 * hashCode and toString each combine the three lists with the superclass result.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.List;

/**
 * Message with the fields its handler, DirectInvocationHandlerBioStockInfoResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerBioStockInfoResponseMessage.class)
public class BioStockInfoResponseMessage extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000002505929002L;

    private List addedStocks;
    private List deletedStocks;
    private List modifiedStocks;

    public BioStockInfoResponseMessage() {
    }

    /**
     * Copies the superclass fields through super(object) and then the three list references, so
     * the copy and the original share the same list objects.
     */
    public BioStockInfoResponseMessage(BioStockInfoResponseMessage object) {
        super(object);
        this.addedStocks = object.addedStocks;
        this.deletedStocks = object.deletedStocks;
        this.modifiedStocks = object.modifiedStocks;
    }

    public List getAddedStocks() {
        return addedStocks;
    }

    public void setAddedStocks(List addedStocks) {
        this.addedStocks = addedStocks;
    }

    public List getDeletedStocks() {
        return deletedStocks;
    }

    public void setDeletedStocks(List deletedStocks) {
        this.deletedStocks = deletedStocks;
    }

    public List getModifiedStocks() {
        return modifiedStocks;
    }

    public void setModifiedStocks(List modifiedStocks) {
        this.modifiedStocks = modifiedStocks;
    }

    @Override
    public boolean equals(Object o) {
        // Using instanceof rather than a class comparison lets a subclass instance compare equal
        // when these fields and the superclass fields match.
        if (this == o) return true;
        if (!(o instanceof BioStockInfoResponseMessage)) return false;
        if (!super.equals(o)) return false;

        BioStockInfoResponseMessage that = (BioStockInfoResponseMessage) o;

        if (addedStocks != null ? !addedStocks.equals(that.addedStocks) : that.addedStocks != null) return false;
        if (deletedStocks != null ? !deletedStocks.equals(that.deletedStocks) : that.deletedStocks != null) return false;
        if (modifiedStocks != null ? !modifiedStocks.equals(that.modifiedStocks) : that.modifiedStocks != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds each list in with the factor 31, a null list
        // adding 0, so equal messages hash alike.
        int result = super.hashCode();
        result = 31 * result + (addedStocks != null ? addedStocks.hashCode() : 0);
        result = 31 * result + (deletedStocks != null ? deletedStocks.hashCode() : 0);
        result = 31 * result + (modifiedStocks != null ? modifiedStocks.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioStockInfoResponseMessage(");
        // Only non-null lists appear, and the superclass text is always appended last. With
        // addedStocks null and deletedStocks set, the output starts
        // "<BioStockInfoResponseMessage(,deletedStocks=", because the comma is written before
        // every field after the first.
        if (addedStocks != null) {
            sb.append("addedStocks"); sb.append("="); sb.append(objectToString(addedStocks));
        }
        if (deletedStocks != null) {
            sb.append(","); sb.append("deletedStocks"); sb.append("="); sb.append(objectToString(deletedStocks));
        }
        if (modifiedStocks != null) {
            sb.append(","); sb.append("modifiedStocks"); sb.append("="); sb.append(objectToString(modifiedStocks));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
