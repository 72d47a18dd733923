/*
 * Holds a request whose own content is one set of strings, isins, added to the header fields
 * inherited from ProtocolMessage. The set starts empty; the copy constructor, equals and hashCode
 * all look at it after delegating to the superclass, and both toString variants print it before
 * the inherited header fields.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadRightOffersRequestMessage.class)
public class DownloadRightOffersRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000762428196L;
    /**
     * Starts as an empty set rather than null; setIsins can still store null, which equals,
     * hashCode and both toString variants each handle.
     */
    private Set<String> isins = new HashSet<String>();

    public DownloadRightOffersRequestMessage() {
    }
    /**
     * Copies the inherited fields through the superclass, then gives the copy its own HashSet
     * holding the same strings, so changing one message's set never changes the other's. A null
     * set in the source leaves the empty default here, so the copy holds an empty set where the
     * source held null.
     */
    public DownloadRightOffersRequestMessage(DownloadRightOffersRequestMessage object) {
        super(object);
        if(object.isins != null) {
            this.isins = new HashSet<String>();
            this.isins.addAll(object.isins);
        }
    }

    

    /**
     * Returns the live set, not a copy, so a caller that adds to it changes this message's
     * equality, hash and text.
     */
    public Set<String> getIsins() {
        return isins;
    }
    
    /**
     * Keeps the caller's set by reference and accepts null.
     */
    public void setIsins(Set<String> isins) {
        this.isins = isins;
    }

    /**
     * Equal only when the superclass check passes and both sets hold the same strings or both are
     * null; order inside the sets does not matter. The instanceof test lets a subclass instance
     * pass the type check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadRightOffersRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DownloadRightOffersRequestMessage that = (DownloadRightOffersRequestMessage)o;

        		if(isins != null ? !isins.equals(that.isins) : that.isins != null)return false;

        return true;
    }

    /**
     * Multiplies the superclass hash by 31 and adds the set's hash, or 0 when it is null, matching
     * the fields that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (isins != null ? isins.hashCode() : 0);
        return result;
    }

    /**
     * Writes isins first with no leading comma, then each non-null inherited header field preceded
     * by a comma, with values rendered by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadRightOffersRequestMessage(");
        if (isins != null) {
            sb.append("isins");
            sb.append("=");
            sb.append(objectToString(isins));
        }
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
     * Produces the toString() text within a character limit, with length tracking the room left
     * and passed to objectToString as the limit for each value in turn.
     */
    public String toString(int length) {
        int originalLength = length;
        // No room for more than the ellipsis, so an empty string is returned; a limit of 3 gives
        // "".
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadRightOffersRequestMessage(";
        sb.append(str);
        // The prefix is 35 characters, so a limit of 100 leaves 100 + 1 - 35 = 66 for the fields.
        length = length - str.length();

        if (this.isins != null) {
            sb.append("isins");
            sb.append("=");
            // 6 is the length of "isins="; each later header field subtracts one for its comma
            // plus its own name and equals sign.
            length = length - 6;
            str = objectToString(this.isins, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // Names and separators are appended even after length runs negative, so the finished text
        // is checked against the original limit. Longer text is cut to three under the limit and
        // "..." is appended, making a limit of 40 yield 37 characters plus the ellipsis.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
