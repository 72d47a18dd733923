/*
 * Holds the outcome of a delist download: a result value, a text message, a set of DelistMessage
 * objects and two sets of isin strings, on top of the inherited ProtocolMessage fields. The copy
 * constructor rebuilds the three sets but shares the elements, the result value and the message.
 * The getters and setters pass the live objects with no copy. Equality and hashing use all five
 * fields plus the inherited state. The two text forms list these fields and then the inherited
 * ones, the second form cut to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 *
 * Sends back to caller Delists, in case of error - reason of failure, also contain all Isins which
 * no actions taken, also Isins which delist couldn't read/parse properly
 */
@DirectHandler(DirectInvocationHandlerDownloadDelistsResponseMessage.class)
public class DownloadDelistsResponseMessage extends ProtocolMessage {

    /**
     * Java serialization checks this identifier on reading, so changing it stops earlier
     * serialized forms from being read back.
     */
    private static final long serialVersionUID = 110999999549391321L;

    private ResponseResult responseResult;
    private String message;
    /**
     * HashSet membership and set equality depend on DelistMessage's own equals and hashCode, so a
     * DelistMessage changed after being added can become unreachable inside the set.
     */
    private Set<DelistMessage> delists = new HashSet<>();

    /**
     * Isins where no action was made
     */
    private Set<String> noActionProvided = new HashSet<>();

    /**
     * Isins which could not be parsed
     */
    private Set<String> notParsed = new HashSet<>();

    public DownloadDelistsResponseMessage() {
        super();
    }

    /**
     * Each set that is not null in the source is copied into a new HashSet, so adding or removing
     * entries on one message leaves the other alone. The DelistMessage objects themselves are
     * shared, not cloned. A null set in the source leaves this copy with the empty set from the
     * initializer, so the copy and its source then compare unequal.
     */
    public DownloadDelistsResponseMessage(DownloadDelistsResponseMessage object){
        super(object);
        // The result value and the message are copied by reference.
        this.responseResult = object.responseResult;
        this.message = object.message;
        if (object.delists != null) {
            this.delists = new HashSet<>();
            this.delists.addAll(object.delists);
        }
        if (object.noActionProvided != null) {
            this.noActionProvided = new HashSet<>();
            this.noActionProvided.addAll(object.noActionProvided);
        }
        if (object.notParsed != null) {
            this.notParsed = new HashSet<>();
            this.notParsed.addAll(object.notParsed);
        }
    }

    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live set, so changes through it alter this message's equality and hash code.
     */
    public Set<DelistMessage> getDelists() {
        return delists;
    }

    /**
     * Keeps the caller's set by reference; null is accepted and handled by every null check in
     * this class.
     */
    public void setDelists(Set<DelistMessage> delists) {
        this.delists = delists;
    }

    public Set<String> getNoActionProvided() {
        return noActionProvided;
    }

    public void setNoActionProvided(Set<String> noActionProvided) {
        this.noActionProvided = noActionProvided;
    }

    public Set<String> getNotParsed() {
        return notParsed;
    }

    public void setNotParsed(Set<String> notParsed) {
        this.notParsed = notParsed;
    }

    /**
     * Equal only when o is this type, the inherited ProtocolMessage comparison agrees, and all
     * five fields match; a null o fails the instanceof test.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof DownloadDelistsResponseMessage) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DownloadDelistsResponseMessage that = (DownloadDelistsResponseMessage) o;
        // Each field is compared null-safely: two nulls match, a null and a non-null value do not.
        if (responseResult != null? !responseResult.equals(that.responseResult): that.responseResult != null) {
            return false;
        }
        if (message != null? !message.equals(that.message): that.message != null) {
            return false;
        }
        if (delists != null? !delists.equals(that.delists): that.delists != null) {
            return false;
        }
        if (noActionProvided != null? !noActionProvided.equals(that.noActionProvided): that.noActionProvided != null) {
            return false;
        }
        if (notParsed != null? !notParsed.equals(that.notParsed): that.notParsed != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash in with multiplier 31, with null counting as 0; if all five fields
     * are null and the inherited hash is h, the result is h * 28629151 (31 to the fifth power),
     * and int overflow simply wraps.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((responseResult!= null)?responseResult.hashCode(): 0);
        result = prime * result + ((message!= null)?message.hashCode(): 0);
        result = prime * result + ((delists!= null)?delists.hashCode(): 0);
        result = prime * result + ((noActionProvided!= null)?noActionProvided.hashCode(): 0);
        result = prime * result + ((notParsed!= null)?notParsed.hashCode(): 0);
        return result;
    }

    /**
     * Writes the five own fields and then the inherited ones in a fixed order, leaving out nulls;
     * values go through the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DownloadDelistsResponseMessage(");
        // responseResult is written first with no leading comma, and every later field is given
        // one.
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.responseResult));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        if (delists != null) {
            sb.append(",");
            sb.append("delists");
            sb.append("=");
            sb.append(objectToString(this.delists));
        }
        if (noActionProvided != null) {
            sb.append(",");
            sb.append("noActionProvided");
            sb.append("=");
            sb.append(objectToString(this.noActionProvided));
        }
        if (notParsed != null) {
            sb.append(",");
            sb.append("notParsed");
            sb.append("=");
            sb.append(objectToString(this.notParsed));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Works like toString() but stays within length characters. A running budget drops by each
     * prefix, comma and "name=" written, and what remains is passed to objectToString for each
     * value. If the result still runs over, it is cut to length - 3 and "..." is added, so it is
     * exactly length long. For length 25 the 32-character prefix alone overflows, giving
     * "<DownloadDelistsRespon...".
     */
    public String toString(int length) {
        int originalLength = length;
        // Three or fewer characters leave no room for anything before the "...", so an empty
        // string comes back.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<DownloadDelistsResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            // 15 is the length of "responseResult="; later blocks deduct 1 for the comma plus
            // their "name=" length, such as 17 for "noActionProvided=".
            length -= 15;
            str = objectToString(this.responseResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length -= 1;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(this.message, length);
            sb.append(str);
            length -= str.length();
        }
        if (delists != null) {
            sb.append(",");
            length -= 1;
            sb.append("delists");
            sb.append("=");
            length -= 8;
            str = objectToString(this.delists, length);
            sb.append(str);
            length -= str.length();
        }
        if (noActionProvided != null) {
            sb.append(",");
            length -= 1;
            sb.append("noActionProvided");
            sb.append("=");
            length -= 17;
            str = objectToString(this.noActionProvided, length);
            sb.append(str);
            length -= str.length();
        }
        if (notParsed != null) {
            sb.append(",");
            length -= 1;
            sb.append("notParsed");
            sb.append("=");
            length -= 10;
            str = objectToString(this.notParsed, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The truncation is based on the builder's real length, not the budget, so the limit holds
        // whatever objectToString returned.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
