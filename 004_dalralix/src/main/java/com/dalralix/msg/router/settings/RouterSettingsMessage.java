/*
 * A message type with no fields of its own, carrying only the request and routing metadata it
 * inherits from ProtocolMessage. Equality and hashing defer wholly to the parent. Both toString
 * forms walk the same eight inherited getters in a fixed order and print each value only when it
 * is non-null. The sized variant keeps a running character budget while it builds, then clips the
 * finished text to the requested length.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerRouterSettingsMessage.class)
public class RouterSettingsMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998826390094L;

    public RouterSettingsMessage() {
    }

    /**
     * Copies through the parent's copy constructor, since there is no local state to copy.
     */
    public RouterSettingsMessage(RouterSettingsMessage object) {
        super(object);
    }



    /**
     * Two instances are equal when the other object is a RouterSettingsMessage (or a subclass) and
     * the parent's comparison agrees, because no local fields exist to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RouterSettingsMessage)) return false;
        if (!super.equals(o)) return false;

        RouterSettingsMessage that = (RouterSettingsMessage) o;

        return true;
    }

    /**
     * Returns the parent hash unchanged, which keeps it consistent with equals, where only parent
     * state is compared.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RouterSettingsMessage(");
    // Each inherited value is written as name=value only when its getter returns non-null, and
    // every entry after synchRequestId is preceded by a comma.
    if (getSynchRequestId() != null) {
           sb.append("synchRequestId");sb.append("=");
           sb.append(objectToString(getSynchRequestId()));
        }
    if (getUserId() != null) {
        sb.append(",");sb.append("userId");sb.append("=");
        sb.append(objectToString(getUserId()));
    }
    if (getRequestId() != null) {
        sb.append(",");sb.append("requestId");sb.append("=");
        sb.append(objectToString(getRequestId()));
    }
    if (getAccountLoginId() != null) {
        sb.append(",");sb.append("accountLoginId");sb.append("=");
        sb.append(objectToString(getAccountLoginId()));
    }
    if (getSourceNode() != null) {
        sb.append(",");sb.append("sourceNode");sb.append("=");
        sb.append(objectToString(getSourceNode()));
    }
    if (getSourceServiceType() != null) {
        sb.append(",");sb.append("sourceServiceType");sb.append("=");
        sb.append(objectToString(getSourceServiceType()));
    }
    if (getTimestamp() != null) {
        sb.append(",");sb.append("timestamp");sb.append("=");
        sb.append(objectToString(getTimestamp()));
    }
    if (getCounter() != null) {
        sb.append(",");sb.append("counter");sb.append("=");
        sb.append(objectToString(getCounter()));
    }
    sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns string of a limited max size
     */
    public String toString(int maxSize) {
        // initMaxSize keeps the caller's limit for the final clip. maxSize becomes a running
        // budget that shrinks by each appended piece and is passed to objectToString as the room
        // left for that value.
        int initMaxSize = maxSize;
        // Limits of 3 or less give an empty string, because the clip below keeps initMaxSize - 3
        // characters before adding the three-character ellipsis.
        if(maxSize <= 3) return "";

        maxSize += 1;
        StringBuilder sb = new StringBuilder();
        String value = "<RouterSettingsMessage(";
        // Example: with maxSize 100 the budget starts at 101 and drops by 23 for the prefix to 78.
        // It then drops by 15 for "synchRequestId=", so 63 is offered to that value.
        sb.append(value); maxSize -= value.length();
        if (getSynchRequestId() != null) {
           sb.append("synchRequestId"); sb.append("="); maxSize -= 15;
           value = objectToString(getSynchRequestId(), maxSize);
           sb.append(value); maxSize -= value.length();
        }
         if (getUserId() != null) {
            // Each constant subtracted matches the length of the literal just appended, for
            // example 1 for the comma and 7 for "userId=".
            sb.append(","); maxSize -= 1;
            sb.append("userId"); sb.append("="); maxSize -= 7;
            value = objectToString(getUserId(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getRequestId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("requestId"); sb.append("="); maxSize -= 10;
            value = objectToString(getRequestId(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getAccountLoginId() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("accountLoginId"); sb.append("="); maxSize -= 15;
            value = objectToString(getAccountLoginId(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getSourceNode() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("sourceNode"); sb.append("="); maxSize -= 11;
            value = objectToString(getSourceNode(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getSourceServiceType() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("sourceServiceType"); sb.append("="); maxSize -= 18;
            value = objectToString(getSourceServiceType(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getTimestamp() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("timestamp"); sb.append("="); maxSize -= 10;
            value = objectToString(getTimestamp(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
         if (getCounter() != null) {
            sb.append(","); maxSize -= 1;
            sb.append("counter"); sb.append("="); maxSize -= 8;
            value = objectToString(getCounter(), maxSize);
            sb.append(value); maxSize -= value.length();
         }
        sb.append(")>"); maxSize -= 2;
        // Final clip: a 150-character result with maxSize 40 becomes its first 37 characters plus
        // "...", exactly 40 characters. Results within the limit are returned whole.
        if(sb.length() > initMaxSize) {
            sb.setLength(initMaxSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
