/*
 * Carries the two community credentials of a link request on top of the fields of
 * AbstractStorageRequestMessage, and adds value equality and two text forms. The copy constructor,
 * equals and hashCode each handle the superclass state first, by delegating to super, and then the
 * two local strings, so all three stay consistent. toString lists each non-null field, the local
 * ones first and then those read through inherited getters, and shows the password only as a mask.
 * toString(int) builds the same text while counting down a character budget, then cuts the result
 * to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message type whose own state is two nullable strings. A null field equals only another null,
 * adds 0 to the hash and is left out of both string forms.
 */
@DirectHandler(DirectInvocationHandlerCreateCommunityAccountLinkRequestMessage.class)
public class CreateCommunityAccountLinkRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixed version number for Java serialization. Changing it makes streams written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999998835251733L;

    /**
     * Written as is into both string forms whenever it is non-null.
     */
    private String communityUserName;
    /**
     * Kept as plain text in the object and used by equals and hashCode, but only a fixed mask
     * reaches either string form.
     */
    private String communityUserPassword;

    /**
     * Leaves both local fields null; callers fill them in through the setters.
     */
    public CreateCommunityAccountLinkRequestMessage() {
    }

    /**
     * super(object) copies the inherited state first. The two strings are then shared by
     * reference, which is harmless because String is immutable.
     */
    public CreateCommunityAccountLinkRequestMessage(CreateCommunityAccountLinkRequestMessage object) {
        super(object);
        communityUserName = object.communityUserName;
        communityUserPassword = object.communityUserPassword;
    }

    public String getCommunityUserName() {
        return communityUserName;
    }

    public void setCommunityUserName(String communityUserName) {
        this.communityUserName = communityUserName;
    }

    public String getCommunityUserPassword() {
        return communityUserPassword;
    }

    /**
     * Stores the value without checks. Null is accepted and drops the field from both string
     * forms.
     */
    public void setCommunityUserPassword(String communityUserPassword) {
        this.communityUserPassword = communityUserPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so an instance of a subclass can pass
        // this test. super.equals must succeed before the local fields are compared.
        if (!(o instanceof CreateCommunityAccountLinkRequestMessage)) return false;
        if (!super.equals(o)) return false;

        CreateCommunityAccountLinkRequestMessage that = (CreateCommunityAccountLinkRequestMessage) o;

        // Null-safe comparison: two nulls match, while a null never matches a non-null value.
        if (communityUserName != null ? !communityUserName.equals(that.communityUserName) : that.communityUserName != null)
            return false;
        if (communityUserPassword != null ? !communityUserPassword.equals(that.communityUserPassword) : that.communityUserPassword != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in each field with the factor 31, with a null
        // adding 0. Because it uses the same fields as equals, equal messages always hash alike.
        // Example: with superclass hash h, user name hash a and a null password, the result is
        // 31*(31*h + a) + 0, and any int overflow simply wraps.
        int result = super.hashCode();
        result = prime * result + (communityUserName != null ? communityUserName.hashCode() : 0);
        result = prime * result + (communityUserPassword != null ? communityUserPassword.hashCode() : 0);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The first field is written without a leading comma and every later block starts with
        // one. The order of these blocks therefore fixes the output layout.
        sb.append("<CreateCommunityAccountLinkRequestMessage(");
                if(communityUserName != null) {
                    sb.append("communityUserName");
                    sb.append("=");
                    sb.append(objectToString(communityUserName));
                }
                if(communityUserPassword != null) {
                    sb.append(",");
                    sb.append("communityUserPassword");
                    sb.append("=");
                    // the password itself is never written out
                    sb.append("*****");
                }
                // From here on the values come from the superclass through its getters, each
                // formatted by objectToString.
                if(getWlEnvironmentKey() != null) {
                    sb.append(",");
                    sb.append("wlEnvironmentKey");
                    sb.append("=");
                    sb.append(objectToString(getWlEnvironmentKey()));
                }
                if(getClientVersion() != null) {
                    sb.append(",");
                    sb.append("clientVersion");
                    sb.append("=");
                    sb.append(objectToString(getClientVersion()));
                }
                if(getUserName() != null) {
                    sb.append(",");
                    sb.append("userName");
                    sb.append("=");
                    sb.append(objectToString(getUserName()));
                }
                if(getSessionId() != null) {
                    sb.append(",");
                    sb.append("sessionId");
                    sb.append("=");
                    sb.append(objectToString(getSessionId()));
                }
                if(getSynchRequestId() != null) {
                    sb.append(",");
                    sb.append("synchRequestId");
                    sb.append("=");
                    sb.append(objectToString(getSynchRequestId()));
                }
                if(getUserId() != null) {
                    sb.append(",");
                    sb.append("userId");
                    sb.append("=");
                    sb.append(objectToString(getUserId()));
                }
                if(getRequestId() != null) {
                    sb.append(",");
                    sb.append("requestId");
                    sb.append("=");
                    sb.append(objectToString(getRequestId()));
                }
                if(getAccountLoginId() != null) {
                    sb.append(",");
                    sb.append("accountLoginId");
                    sb.append("=");
                    sb.append(objectToString(getAccountLoginId()));
                }
                if(getSourceNode() != null) {
                    sb.append(",");
                    sb.append("sourceNode");
                    sb.append("=");
                    sb.append(objectToString(getSourceNode()));
                }
                if(getSourceServiceType() != null) {
                    sb.append(",");
                    sb.append("sourceServiceType");
                    sb.append("=");
                    sb.append(objectToString(getSourceServiceType()));
                }
                if(getTimestamp() != null) {
                    sb.append(",");
                    sb.append("timestamp");
                    sb.append("=");
                    sb.append(objectToString(getTimestamp()));
                }
                if(getCounter() != null) {
                    sb.append(",");
                    sb.append("counter");
                    sb.append("=");
                    sb.append(objectToString(getCounter()));
                }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but never returns more than length characters. Each
     * block subtracts its comma, its label with "=", and the formatted value from a running
     * budget. That budget is also handed to objectToString, so later fields get less room once
     * earlier ones have used it up.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string rather than a bare ellipsis.
        if(length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. The final comparison against
        // originalLength still enforces the exact limit.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CreateCommunityAccountLinkRequestMessage(";
        sb.append(str);
        // The prefix is 42 characters long. For example, a limit of 100 leaves a budget of 101 -
        // 42 = 59 for the fields.
        length -= str.length();
                if(communityUserName != null) {
                    sb.append("communityUserName");
                    sb.append("=");
                    // 18 is "communityUserName" (17 characters) plus the equals sign. Each later
                    // block takes 1 for its comma and its label length plus 1, so these constants
                    // must change whenever a label is renamed.
                    length -= 18;
                    // Receives only the remaining budget, which can already be zero or negative at
                    // this point.
                    str = objectToString(communityUserName, length);
                    sb.append(str);
                    length -= str.length();
                }
                if(communityUserPassword != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("communityUserPassword");
                    sb.append("=");
                    // 22 covers "communityUserPassword="; the mask below then costs 5 more.
                    length -= 22;
                    // the password itself is never written out
                    str = "*****";
                    sb.append(str);
                    length -= str.length();
                }
                if(getWlEnvironmentKey() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("wlEnvironmentKey");
                    sb.append("=");
                    length -= 17;
                    str = objectToString(getWlEnvironmentKey(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getClientVersion() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("clientVersion");
                    sb.append("=");
                    length -= 14;
                    str = objectToString(getClientVersion(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getUserName() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("userName");
                    sb.append("=");
                    length -= 9;
                    str = objectToString(getUserName(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSessionId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sessionId");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getSessionId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSynchRequestId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("synchRequestId");
                    sb.append("=");
                    length -= 15;
                    str = objectToString(getSynchRequestId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getUserId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("userId");
                    sb.append("=");
                    length -= 7;
                    str = objectToString(getUserId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getRequestId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("requestId");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getRequestId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getAccountLoginId() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("accountLoginId");
                    sb.append("=");
                    length -= 15;
                    str = objectToString(getAccountLoginId(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSourceNode() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sourceNode");
                    sb.append("=");
                    length -= 11;
                    str = objectToString(getSourceNode(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getSourceServiceType() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("sourceServiceType");
                    sb.append("=");
                    length -= 18;
                    str = objectToString(getSourceServiceType(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getTimestamp() != null) {
                    sb.append(",");
                    length -= 1;
                    sb.append("timestamp");
                    sb.append("=");
                    length -= 10;
                    str = objectToString(getTimestamp(), length);
                    sb.append(str);
                    length -= str.length();
                }
                if(getCounter() != null) {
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
        // Example: toString(20). The 42-character prefix alone exceeds 20, so the builder is cut
        // to 17 characters and "..." is appended. The result is "<CreateCommunityA...", exactly 20
        // characters long.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
