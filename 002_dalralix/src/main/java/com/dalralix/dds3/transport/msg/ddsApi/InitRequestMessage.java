/*
 * Carries the options of an init request on top of the base protocol message fields: three flags,
 * a set of user ids and a session id. The DirectHandler annotation names the class that gives the
 * binary layer id-based access to these fields. equals and hashCode first defer to the base class
 * and then compare or mix the local fields, so the two stay consistent. The two toString forms
 * print the local fields first and then any non-null base fields. The bounded form cuts its output
 * to at most maxSize characters.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Links this message type to its field accessor class for binary encoding.
 */
@DirectHandler(DirectInvocationHandlerInitRequestMessage.class)
public class InitRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000002015504681L;

    /**
     * Defaults to true, as does sendSettlementPrices. sendPacked defaults to false.
     */
    private boolean sendGroups = true;
    private boolean sendPacked = false;
    private boolean sendSettlementPrices = true;
    /**
     * Starts as an empty set rather than null. setUserIdList can still put null in it, and equals,
     * hashCode and toString all handle that case.
     */
    private Set<String> userIdList = new HashSet<String>();
    private String sessionId;

    public InitRequestMessage() {
        super();
    }

    /**
     * Copies the base fields through the superclass, then copies the set into a new HashSet so
     * that later changes to either set do not reach the other. When the source set is null, the
     * copy keeps the empty set from the field initializer.
     */
    public InitRequestMessage(InitRequestMessage source) {
        super(source);
        this.sendGroups = source.sendGroups;
        this.sendPacked = source.sendPacked;
        this.sendSettlementPrices = source.sendSettlementPrices;
        if (source.userIdList != null) {
            this.userIdList = new HashSet<String>();
            this.userIdList.addAll(source.userIdList);
        }
        this.sessionId = source.sessionId;
    }

    public boolean isSendGroups() {
        return this.sendGroups;
    }

    public void setSendGroups(boolean sendGroups) {
        this.sendGroups = sendGroups;
    }

    public boolean isSendPacked() {
        return this.sendPacked;
    }

    public void setSendPacked(boolean sendPacked) {
        this.sendPacked = sendPacked;
    }

    public boolean isSendSettlementPrices() {
        return this.sendSettlementPrices;
    }

    public void setSendSettlementPrices(boolean sendSettlementPrices) {
        this.sendSettlementPrices = sendSettlementPrices;
    }

    public Set<String> getUserIdList() {
        // Returns the live set, so callers that add to it change this message directly.
        return this.userIdList;
    }

    public void setUserIdList(Set<String> userIdList) {
        this.userIdList = userIdList;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        // Uses instanceof, so an instance of a subclass can compare equal. The base fields are
        // checked through super.equals before the local fields.
        if(!(obj instanceof InitRequestMessage)) return false;
        if(!super.equals(obj)) return false;
        InitRequestMessage that = (InitRequestMessage)obj;
        if (this.sendGroups != that.sendGroups) return false;
        if (this.sendPacked != that.sendPacked) return false;
        if (this.sendSettlementPrices != that.sendSettlementPrices) return false;
        // A null set equals only another null set. Otherwise Set.equals compares the members
        // regardless of their order.
        if(this.userIdList != null ? !this.userIdList.equals(that.userIdList) : that.userIdList != null) return false;
        if(this.sessionId != null ? !this.sessionId.equals(that.sessionId) : that.sessionId != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash so that messages that differ only in base fields still tend to
        // hash apart. Each flag adds 1 or 0 before the next multiply by 31.
        int result = super.hashCode();
        result = prime * result + (this.sendGroups ? 1 : 0);
        result = prime * result + (this.sendPacked ? 1 : 0);
        result = prime * result + (this.sendSettlementPrices ? 1 : 0);
        // A null set or null session adds 0, which matches the null handling in equals.
        result = prime * result + (this.userIdList != null ? this.userIdList.hashCode() : 0);
        result = prime * result + (this.sessionId != null ? this.sessionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InitRequestMessage(");
        // The three flags always print because they are primitives. Each is boxed only to pass
        // through objectToString.
        sb.append("sendGroups"); sb.append("="); sb.append(this.objectToString(Boolean.valueOf(this.sendGroups))); sb.append(",");
        sb.append("sendPacked"); sb.append("="); sb.append(this.objectToString(Boolean.valueOf(this.sendPacked))); sb.append(",");
        sb.append("sendSettlementPrices"); sb.append("="); sb.append(this.objectToString(Boolean.valueOf(this.sendSettlementPrices)));
        // Optional fields print only when they are non-null, and each brings its own leading comma
        // since the flags always come before them.
        if(this.userIdList != null) {
        sb.append(","); sb.append("userIdList"); sb.append("="); sb.append(this.objectToString(this.userIdList));
        }
        if(this.sessionId != null) {
        sb.append(","); sb.append("sessionId"); sb.append("="); sb.append(this.objectToString(this.sessionId));
        }
        if(this.getSynchRequestId() != null) {
        sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(this.objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
        sb.append(","); sb.append("userId"); sb.append("="); sb.append(this.objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
        sb.append(","); sb.append("requestId"); sb.append("="); sb.append(this.objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
        sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(this.objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
        sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(this.objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
        sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(this.objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
        sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(this.objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
        sb.append(","); sb.append("counter"); sb.append("="); sb.append(this.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxSize) {
        // Returns an empty string for any limit of 3 or less. Below 3 this also keeps the later
        // setLength(maxSize-3) from getting a negative length.
        if(maxSize <= 3) return "";
        int currentLength = maxSize;
        currentLength++;
        StringBuilder sb = new StringBuilder();
        String str = "<InitRequestMessage(";
        sb.append(str); currentLength -= str.length();
        // Subtracts the label length plus one for "=", here 10+1 for "sendGroups=", and passes
        // what is left of the budget to objectToString for the value.
        sb.append("sendGroups"); sb.append("="); currentLength = currentLength - (10 + 1); str = this.objectToString(Boolean.valueOf(this.sendGroups), currentLength); sb.append(str); currentLength -= str.length(); sb.append(",");
        currentLength--;
        sb.append("sendPacked"); sb.append("="); currentLength = currentLength - (10 + 1); str = this.objectToString(Boolean.valueOf(this.sendPacked), currentLength); sb.append(str); currentLength -= str.length(); sb.append(",");
        currentLength--;
        // 20+1 covers "sendSettlementPrices=". No comma follows here, because each optional field
        // below adds its own.
        sb.append("sendSettlementPrices"); sb.append("="); currentLength = currentLength - (20 + 1); str = this.objectToString(Boolean.valueOf(this.sendSettlementPrices), currentLength); sb.append(str); currentLength -= str.length();
        if(this.userIdList != null) {
        sb.append(","); currentLength--;
        sb.append("userIdList"); sb.append("="); currentLength = currentLength - (10 + 1); str = this.objectToString(this.userIdList, currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.sessionId != null) {
        sb.append(","); currentLength--;
        sb.append("sessionId"); sb.append("="); currentLength = currentLength - (9 + 1); str = this.objectToString(this.sessionId, currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getSynchRequestId() != null) {
        sb.append(","); currentLength--;
        sb.append("synchRequestId"); sb.append("="); currentLength = currentLength - (14 + 1); str = this.objectToString(this.getSynchRequestId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getUserId() != null) {
        sb.append(","); currentLength--;
        sb.append("userId"); sb.append("="); currentLength = currentLength - (6 + 1); str = this.objectToString(this.getUserId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getRequestId() != null) {
        sb.append(","); currentLength--;
        sb.append("requestId"); sb.append("="); currentLength = currentLength - (9 + 1); str = this.objectToString(this.getRequestId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getAccountLoginId() != null) {
        sb.append(","); currentLength--;
        sb.append("accountLoginId"); sb.append("="); currentLength = currentLength - (14 + 1); str = this.objectToString(this.getAccountLoginId(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getSourceNode() != null) {
        sb.append(","); currentLength--;
        sb.append("sourceNode"); sb.append("="); currentLength = currentLength - (10 + 1); str = this.objectToString(this.getSourceNode(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getSourceServiceType() != null) {
        sb.append(","); currentLength--;
        sb.append("sourceServiceType"); sb.append("="); currentLength = currentLength - (17 + 1); str = this.objectToString(this.getSourceServiceType(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getTimestamp() != null) {
        sb.append(","); currentLength--;
        sb.append("timestamp"); sb.append("="); currentLength = currentLength - (9 + 1); str = this.objectToString(this.getTimestamp(), currentLength); sb.append(str); currentLength -= str.length();
        }
        if(this.getCounter() != null) {
        sb.append(","); currentLength--;
        sb.append("counter"); sb.append("="); currentLength = currentLength - (7 + 1); str = this.objectToString(this.getCounter(), currentLength); sb.append(str); currentLength -= str.length();
        }
        sb.append(")>"); currentLength -= 2;
        // The final length is checked against maxSize, not against the running budget. For
        // example, with maxSize 10 the 20-character prefix alone is too long, so the text is cut
        // to 7 characters and "..." is added, giving "<InitRe...", exactly 10 characters.
        if(sb.length() > maxSize) {
          sb.setLength(maxSize-3);
          sb.append("...");
        }
        return sb.toString();
    }

}
