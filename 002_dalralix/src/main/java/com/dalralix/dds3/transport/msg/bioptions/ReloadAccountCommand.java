/*
 * Carries a command with a manager id and a wlPartnerId on top of the inherited ProtocolMessage
 * fields. The copy constructor, equals and hashCode hand the inherited part to the superclass and
 * then handle the two local fields, either of which may be null. toString lists the local fields
 * and then the inherited ones through their getters, skipping any null. toString(int) builds the
 * same text while tracking a length budget, and cuts anything longer than the limit so it ends in
 * an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Names the handler class bound to this command type.
 */
@DirectHandler(DirectInvocationHandlerReloadAccountCommand.class)
public class ReloadAccountCommand extends ProtocolMessage {
    private static final long serialVersionUID = 110999998850767508L;

    private String managerId;
    /**
     * Boxed, so null is allowed and means the value is absent.
     */
    private Long wlPartnerId;

    public ReloadAccountCommand() {
    }

    /**
     * Copies the inherited fields through the superclass constructor, then both local references.
     * String and Long are immutable, so later setter calls on either message do not affect the
     * other's local fields.
     */
    public ReloadAccountCommand(ReloadAccountCommand object) {
        super(object);
        this.managerId = object.managerId;
        this.wlPartnerId = object.wlPartnerId;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public Long getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Long wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Rejects null and objects that are not ReloadAccountCommand. Subclasses pass this check
        // and are then compared field by field.
        if (!(o instanceof ReloadAccountCommand))
            return false;
        if (!super.equals(o))
            return false;

        ReloadAccountCommand that = (ReloadAccountCommand) o;

        // Null-safe comparison: two null managerIds match, and a null and a non-null do not.
        if (managerId != null ? !managerId.equals(that.managerId) : that.managerId != null)
            return false;
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the superclass hash and folds each field in as 31 * result + h, with 0 for
        // null. For example, with both fields null the result is 961 * super.hashCode(), wrapping
        // on int overflow. Equal commands therefore get equal hashes.
        int result = super.hashCode();

        result = prime * result + (managerId != null ? managerId.hashCode() : 0);
        result = prime * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // managerId, when present, is written with no comma before it. Every later field prefixes
        // its own comma.
        sb.append("<ReloadAccountCommand(");
        if (managerId != null) {
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(managerId));
        }
        if (wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        // Inherited fields are read through the superclass getters and omitted when null.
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
     * Returns at most maxLength characters: the same text as toString(), cut and ended with '...'
     * when it is longer.
     */
    @Override
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // A limit of 3 or less has no room beyond the ellipsis, so the result is empty.
        if (maxLength <= 3) {
            return "";
        }
        maxLength++;

        StringBuilder sb = new StringBuilder();
        String text = "<ReloadAccountCommand(";
        sb.append(text);
        // The budget shrinks by every appended piece, so each objectToString call is limited to
        // the space left. Because the budget starts one above the limit, the 22-character header
        // alone brings it to zero or below for any limit of 21 or less.
        maxLength -= text.length();

        if (managerId != null) {
            sb.append("managerId");
            sb.append("=");
            // 10 covers "managerId=". The wlPartnerId block deducts 1 for the comma and 12 for
            // "wlPartnerId=". Renaming a label requires changing its constant.
            maxLength -= 10;
            text = objectToString(managerId, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (wlPartnerId != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("wlPartnerId");
            sb.append("=");
            maxLength -= 12;
            text = objectToString(wlPartnerId, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            text = objectToString(getSynchRequestId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            text = objectToString(getUserId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            text = objectToString(getRequestId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            text = objectToString(getAccountLoginId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            text = objectToString(getSourceNode(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            text = objectToString(getSourceServiceType(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            text = objectToString(getTimestamp(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            text = objectToString(getCounter(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Decided from the builder's actual length, not from the budget. For example, maxLength 10
        // keeps the first 7 characters and appends '...', giving "<Reload...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
