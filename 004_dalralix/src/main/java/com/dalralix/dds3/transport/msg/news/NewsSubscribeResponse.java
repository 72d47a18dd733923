/*
 * Carries the reply to a news subscription: a map from each NewsSource to a SubscribeRequestType,
 * on top of the fields of AbstractDFSMessage. As with the request, the accessors pass the map
 * reference straight through, and only the copy constructor builds a new map. equals and hashCode
 * combine the superclass result with the map. Two toString forms list the map first and then the
 * inherited fields; the int form caps the text at the given length.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerNewsSubscribeResponse.class)
public class NewsSubscribeResponse
    extends com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage
{

    /**
     * Fixed stream version for Java serialization; changing it makes data written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001470742051L;
    /**
     * Starts as an empty HashMap, so a new response never reports null. A NewsSource key appears
     * at most once, so a later put for the same source replaces its type.
     */
    private java.util.Map<com.dalralix.dds3.transport.msg.news.NewsSource, com.dalralix.dds3.transport.msg.news.SubscribeRequestType> subscribeResult = new java.util.HashMap<com.dalralix.dds3.transport.msg.news.NewsSource, com.dalralix.dds3.transport.msg.news.SubscribeRequestType>();

    public NewsSubscribeResponse() {
        super();
    }

    /**
     * Superclass fields are copied first. The map is rebuilt as a new HashMap holding the same key
     * and value objects, so puts and removes on the copy don't reach the source. A null source map
     * leaves this copy's initializer-created empty map in place.
     */
    public NewsSubscribeResponse(com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse object) {
        super(object);
        {
            if (object.subscribeResult!= null) {
                this.subscribeResult = new java.util.HashMap<com.dalralix.dds3.transport.msg.news.NewsSource, com.dalralix.dds3.transport.msg.news.SubscribeRequestType>();
                this.subscribeResult.putAll(object.subscribeResult);
            }
        }
    }

    /**
     * Returns the live map; changes made through it alter this response, including its hashCode.
     */
    public java.util.Map<com.dalralix.dds3.transport.msg.news.NewsSource, com.dalralix.dds3.transport.msg.news.SubscribeRequestType> getSubscribeResult() {
        return subscribeResult;
    }

    /**
     * Keeps the caller's map itself, not a copy; null is allowed and is checked by equals,
     * hashCode and both toString forms.
     */
    public void setSubscribeResult(java.util.Map<com.dalralix.dds3.transport.msg.news.NewsSource, com.dalralix.dds3.transport.msg.news.SubscribeRequestType> subscribeResult) {
        this.subscribeResult = subscribeResult;
    }

    /**
     * Equal when super.equals holds and both maps hold the same source-to-type pairs, whatever
     * their order. A null map matches only null, so a null map does not equal an empty one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse that = (com.dalralix.dds3.transport.msg.news.NewsSubscribeResponse) o;
        if (subscribeResult!= null) {
            if (!subscribeResult.equals(that.subscribeResult)) {
                return false;
            }
        } else {
            if (that.subscribeResult!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Result is 31 * super.hashCode() plus the map's hash, or plus 0 for a null map. Map.hashCode
     * sums its entries' hashes, so insertion order does not affect it.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((subscribeResult!= null)?subscribeResult.hashCode(): 0));
        return result;
    }

    /**
     * The map goes first with no leading comma, and every inherited field after it is preceded by
     * one. A null map therefore prints as "<NewsSubscribeResponse(,userName=..." when userName is
     * set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsSubscribeResponse(");
        if (subscribeResult!= null) {
            sb.append("subscribeResult");
            sb.append("=");
            sb.append(objectToString(subscribeResult));
        }
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Budget logic matches the request's bounded toString: length + 1, minus 23 for
     * "<NewsSubscribeResponse(", then minus each label's width and each value's text. Each value
     * receives whatever budget is left, even when it is negative.
     */
    public String toString(int length) {
        int originalLength = length;
        // Inputs of 3 or less give an empty string, which keeps originalLength - 3 positive in the
        // truncation below.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsSubscribeResponse(";
        sb.append(str);
        // Example: length 50 gives 51 - 23 = 28 left for the map label and value.
        length -= str.length();
        if (subscribeResult!= null) {
            sb.append("subscribeResult");
            sb.append("=");
            // Only the 16 characters of "subscribeResult=" are charged here, since the map is
            // written without a leading comma.
            length -= 16;
            str = objectToString(subscribeResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text that runs too long is cut to originalLength - 3 characters and ends in "...". With
        // length 10 the prefix alone is too long, so the result is "<NewsSu...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
