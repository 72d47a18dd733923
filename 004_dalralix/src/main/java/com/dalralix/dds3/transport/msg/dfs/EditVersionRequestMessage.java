/*
 * Holds four nullable version-edit fields (a description, a numeric id, a user-given version
 * string and a tri-state Boolean) on top of the request fields inherited from the storage request
 * parent. The copy constructor fills in the parent part through super and then copies the four
 * fields. Equality and hashing both begin from the parent result and then combine the four fields
 * in declaration order. Both text forms print the non-null own fields first and the inherited ones
 * after, in the same fixed order; the length-taking form keeps a character budget and trims its
 * result to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation links this message type to the handler class it names, so a rename or move of
 * either class has to update this reference.
 */
@DirectHandler(DirectInvocationHandlerEditVersionRequestMessage.class)
public class EditVersionRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Fixes the Java serialization version identifier; streams carrying a different value are
     * refused on read, so editing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 110999999027161635L;

    //fields
    private String versionDescription;
    /**
     * Boxed and nullable: null means unset, is skipped in both text forms and is equal only to
     * another null.
     */
    private Long versionId;
    private String userVersion;
    /**
     * Tri-state: null, TRUE and FALSE are all distinct for equals and hashCode, so an unset flag
     * does not match an explicit FALSE.
     */
    private Boolean grantAccessForCurrentPlatformOnly;

    //constructors
    public EditVersionRequestMessage() {
    }

    /**
     * Copy constructor for EditVersionRequestMessage
     */
    public EditVersionRequestMessage(EditVersionRequestMessage object) {
        // A null source fails with NullPointerException no later than the first field read below.
        super(object);
        // The fields are String, Long and Boolean, which are all immutable, so sharing references
        // with the source keeps the copy independent of later changes to it.
        this.versionDescription = object.versionDescription;
        this.versionId = object.versionId;
        this.userVersion = object.userVersion;
        this.grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    //getters/setters
    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    /**
     * Order of checks: identity, then an instanceof test (a subclass instance can pass it), then
     * the parent's equality, then each own field compared null-safely; the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof EditVersionRequestMessage) == false) return false;
        if (!super.equals(o)) return false;
        EditVersionRequestMessage that = (EditVersionRequestMessage)o;
        if (this.versionDescription != null ? !this.versionDescription.equals(that.versionDescription) : that.versionDescription != null) return false;
        if (this.versionId != null ? !this.versionId.equals(that.versionId) : that.versionId != null) return false;
        if (this.userVersion != null ? !this.userVersion.equals(that.userVersion) : that.userVersion != null) return false;
        if (this.grantAccessForCurrentPlatformOnly != null ? !this.grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null) return false;

        return true;
    }

    /**
     * Folds the parent hash with the four fields in the order equals checks them, multiplying by
     * 31 at each step. Example: with parent hash h, only the flag set to TRUE (whose Boolean hash
     * is 1231) and the other three null, the result is 923521*h + 1231.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each null field adds 0 but still costs a multiply by 31, so moving fields around changes
        // the hash values.
        result = prime * result + ((versionDescription != null) ? versionDescription.hashCode() : 0);
        result = prime * result + ((versionId != null) ? versionId.hashCode() : 0);
        result = prime * result + ((userVersion != null) ? userVersion.hashCode() : 0);
        result = prime * result + ((grantAccessForCurrentPlatformOnly != null) ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    /**
     * Builds the unbounded text form; own fields come first, then inherited fields read through
     * getters, and only non-null values appear, each formatted by objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<EditVersionRequestMessage(");
        if (versionDescription != null) {
            sb.append("versionDescription");
            sb.append("=");
            sb.append(objectToString(versionDescription));
        }
        if (versionId != null) {
            sb.append(",");
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }
        if (userVersion != null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // The inherited fields start here, in a fixed order that toString(int) repeats; keep the
        // two methods in step when changing either one.
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
        // Always closes the text, so an all-null message prints as
        // "<EditVersionRequestMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same text as toString() but capped at length characters. A running budget l drops by each
     * piece appended and is passed to objectToString for every value, and any overflow is cut at
     * the end.
     */
    @Override
    public String toString(final int length) {
        int originalLength = length;
        // Requests of 3 or fewer characters yield an empty string; this also keeps originalLength
        // - 3 positive for the setLength call below.
        if (length <= 3) return "";
        int l = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<EditVersionRequestMessage(";
        sb.append(str);
        // The header is 27 characters, so for length 40 the budget becomes 41 - 27 = 14.
        l -= str.length();
        if (versionDescription != null) {
            sb.append("versionDescription");
            sb.append("=");
            // 19 is "versionDescription" (18 characters) plus the "=". Each later literal is
            // likewise the label length plus one and must change whenever its label does.
            l -= 19;

            // The budget handed over here may already be zero or negative; the returned string is
            // charged by its actual length either way.
            str = objectToString(versionDescription, l);
            sb.append(str);
            l -= str.length();
        }
        if (versionId != null) {
            sb.append(",");
            l -= 1;
            sb.append("versionId");
            sb.append("=");
            l -= 10;

            str = objectToString(versionId, l);
            sb.append(str);
            l -= str.length();
        }
        if (userVersion != null) {
            sb.append(",");
            l -= 1;
            sb.append("userVersion");
            sb.append("=");
            l -= 12;

            str = objectToString(userVersion, l);
            sb.append(str);
            l -= str.length();
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            l -= 1;
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            // 34 is the 33-character label plus "=".
            l -= 34;

            str = objectToString(grantAccessForCurrentPlatformOnly, l);
            sb.append(str);
            l -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            l -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            l -= 17;

            str = objectToString(getWlEnvironmentKey(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            l -= 1;
            sb.append("clientVersion");
            sb.append("=");
            l -= 14;

            str = objectToString(getClientVersion(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            l -= 1;
            sb.append("userName");
            sb.append("=");
            l -= 9;

            str = objectToString(getUserName(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            l -= 1;
            sb.append("sessionId");
            sb.append("=");
            l -= 10;

            str = objectToString(getSessionId(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            l -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            l -= 15;

            str = objectToString(getSynchRequestId(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            l -= 1;
            sb.append("userId");
            sb.append("=");
            l -= 7;

            str = objectToString(getUserId(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            l -= 1;
            sb.append("requestId");
            sb.append("=");
            l -= 10;

            str = objectToString(getRequestId(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            l -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            l -= 15;

            str = objectToString(getAccountLoginId(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            l -= 1;
            sb.append("sourceNode");
            sb.append("=");
            l -= 11;

            str = objectToString(getSourceNode(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            l -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            l -= 18;

            str = objectToString(getSourceServiceType(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            l -= 1;
            sb.append("timestamp");
            sb.append("=");
            l -= 10;

            str = objectToString(getTimestamp(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            l -= 1;
            sb.append("counter");
            sb.append("=");
            l -= 8;

            str = objectToString(getCounter(), l);
            sb.append(str);
            l -= str.length();
        }
        sb.append(")>");
        l -= 2;
        // Trims any overflow to exactly the requested size. Example: at length 30 an all-null
        // message is 29 characters and is returned whole, but any set field pushes it past 30, so
        // it becomes the first 27 characters followed by "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
