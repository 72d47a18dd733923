/*
 * Carries one StorageFileVersion as the payload of a storage response, next to the response fields
 * inherited from AbstractStorageResponseMessage. equals and hashCode run the superclass check and
 * then the version object's own equals and hashCode. The two toString forms print the version
 * first, then the inherited getters in a fixed order, skipping nulls. toString(int) passes the
 * remaining character budget to objectToString for each value and shortens any result over the cap
 * to exactly the cap, ending it with "...". The copy constructor shares the same version object
 * with the source.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Only the getters listed in the two toString methods appear in the text, so a field later added
 * to the superclass must be listed in both.
 */
@DirectHandler(DirectInvocationHandlerLoadVersionByIdResponseMessage.class)
public class LoadVersionByIdResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization id; under Java serialization, changing it breaks reading of instances
     * written with the old value.
     */
    private static final long serialVersionUID = 110999999430426981L;

    /**
     * May be null, for example on a new message; every method below checks for that.
     */
    private StorageFileVersion version;

    public LoadVersionByIdResponseMessage() {
    }

    public LoadVersionByIdResponseMessage(LoadVersionByIdResponseMessage object) {
        super(object);
        // Copies the reference, so the source and the copy point to one StorageFileVersion, and
        // any change to that object shows in both messages.
        version = object.version;
    }

    public StorageFileVersion getVersion() {
        return version;
    }

    /**
     * Stores the reference as given; null is allowed.
     */
    public void setVersion(StorageFileVersion version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclasses compare equal; super.equals is checked before the version.
        if (!(o instanceof LoadVersionByIdResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadVersionByIdResponseMessage that = (LoadVersionByIdResponseMessage) o;
        // Relies on StorageFileVersion.equals, so the comparison is only as deep as that method;
        // null matches only null.
        if (version != null ? !version.equals(that.version) : that.version != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: with a superclass hash of 7 and a version hashing to 3, the result is
        // 31*7+3 = 220; a null version adds 0.
        _result = 31 * _result + (version != null ? version.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadVersionByIdResponseMessage(");
        // version is the only field printed without a leading comma; each later field prepends
        // one.
        if (version != null) {
            sb.append("version");
            sb.append("=");
            sb.append(objectToString(version));
        }

        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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

        sb.append(")>");

        return sb.toString();
    }

    /**
     * length caps the returned text. A running budget is lowered by each literal and value and
     * passed to objectToString for the next value; the closing cut compares the built text with
     * originalLength.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;

        // No output fits in 3 characters or fewer alongside "...", so an empty string is returned.
        if (length <= 3) {
            return "";
        }

        // Raises only the budget handed to objectToString; the final cut uses originalLength
        // instead.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<LoadVersionByIdResponseMessage(";
        sb.append(str);
        length -= str.length();

        if (version != null) {
            sb.append("version");
            sb.append("=");
            // 8 is the length of "version="; each later deduction is its field name plus "=", and
            // the comma is counted separately by length--.
            length -= 8;
            str = objectToString(version, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Too-long text keeps originalLength-3 characters plus "...", giving exactly
        // originalLength: a cap of 50 on an 80-character build returns 47 characters plus "...".
        // Text within the cap is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
