/*
 * Carries one auth session update entry that declares no fields of its own: every value it prints
 * comes from getters inherited from ProtocolMessage. The @DirectHandler annotation ties it to
 * DirectInvocationHandlerAuthSessionUpdateDetail, which reads and writes those inherited fields by
 * numeric id. Equality and hashing defer wholly to the superclass. The two toString forms render
 * whichever inherited fields are non-null, the second within a caller-given character budget.
 */
package com.dalralix.dds3.transport.msg.auth;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAuthSessionUpdateDetail.class)
public class AuthSessionUpdateDetail extends ProtocolMessage {
    private static final long serialVersionUID = 111000000728181640L;

    public AuthSessionUpdateDetail() {
    }


    /**
     * Copies only through super(object), because this class holds no instance state of its own to
     * duplicate.
     */
    public AuthSessionUpdateDetail(AuthSessionUpdateDetail object){
        super(object);
    }

    /**
     * Two details are equal when both are of this type and the superclass comparison holds; with
     * no own fields there is nothing further to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthSessionUpdateDetail)) return false;
        if (!super.equals(o)) return false;

        AuthSessionUpdateDetail that = (AuthSessionUpdateDetail) o;

        return true;
    }

    /**
     * Returns the superclass hash unchanged, matching equals above, which also adds nothing beyond
     * the superclass check.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Each present field appears as name=value, with the value text produced by the inherited
     * objectToString; null fields are left out entirely, and fields after the first carry a
     * leading comma.
     */
    @Override
    public String toString(){
        StringBuilder sb=new StringBuilder();
        sb.append("<AuthSessionUpdateDetail(");
        if (getSynchRequestId() != null) {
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
     * Renders the same fields within a budget of length characters. After each label and value is
     * written, its width is subtracted from the remaining budget, and that remainder is what
     * objectToString receives, so fields rendered later get less room than earlier ones.
     */
    public String toString(int length){
        int originalLength = length;
        // A budget of 3 or less cannot hold anything beyond an ellipsis, so an empty string is
        // returned at once.
        if (length <= 3){
            return "";
        }
        // The working budget gets one extra character before the 25-character prefix is charged;
        // only originalLength decides the final cut below.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AuthSessionUpdateDetail(";
        sb.append(str);
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the width of "synchRequestId="; each later subtraction likewise equals its own
            // label plus the equals sign, for example 7 for "userId=" and 18 for
            // "sourceServiceType=".
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Final cap: text longer than the budget is cut to originalLength - 3 and then "..." is
        // appended. A budget of 40 therefore yields 37 characters plus the ellipsis, exactly 40 in
        // all.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
