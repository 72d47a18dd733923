/*
 * Holds a nullable key identifier on top of the key-detail and request fields inherited from the
 * parent message, and gives value-based equality, hashing and two text forms. The copy constructor
 * builds the parent part through super, then copies the identifier. Equality and hashing both
 * start from the parent's result and then fold in the identifier, so objects that compare equal
 * also hash alike. Both text forms walk the same fields in the same order and print only the
 * non-null ones; the length-taking form also tracks a character budget and cuts the result down to
 * the requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to the handler class named in it, so renaming or moving
 * either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerEditKeyRequestMessage.class)
public class EditKeyRequestMessage extends AbstractKeyDetailesRequestMessage {

    /**
     * Pins the Java serialization version identifier; a stream written with a different identifier
     * is rejected on read, so changing this number breaks reading instances written earlier.
     */
    private static final long serialVersionUID = 111000001860945130L;

    //fields
    private Long keyId;

    //constructors
    public EditKeyRequestMessage() {
    }

    /**
     * Copy constructor for EditKeyRequestMessage
     */
    public EditKeyRequestMessage(EditKeyRequestMessage object) {
        // The parent state is copied first through the parent's own copy constructor; a null
        // argument fails with NullPointerException no later than the read of object.keyId below.
        super(object);
        // Long is immutable, so sharing the same instance with the source leaves the two messages
        // independent.
        this.keyId = object.keyId;
    }

    //getters/setters
    public Long getKeyId() {
        return keyId;
    }

    /**
     * Null is accepted; a null keyId is left out of both text forms and counts as equal only to
     * another null keyId in equals.
     */
    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     * Checks run cheapest first: identity, then type, then the parent's fields, then keyId. The
     * type test uses instanceof, so an instance of a subclass can pass it; the parent comparison
     * must also succeed before keyId is looked at.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof EditKeyRequestMessage) == false) return false;
        if (!super.equals(o)) return false;
        EditKeyRequestMessage that = (EditKeyRequestMessage)o;
        // Null-safe comparison: two null ids are equal, while null against 5L, or 5L against 6L,
        // makes the objects unequal.
        if (this.keyId != null ? !this.keyId.equals(that.keyId) : that.keyId != null) return false;

        return true;
    }

    /**
     * Combines the parent hash with keyId the same way equals combines them, which keeps the hash
     * consistent with equality. Example: with a parent hash of h and keyId 5L, whose Long hash is
     * 5, the result is 31*h + 5.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null keyId adds 0, so it hashes the same as a keyId whose own hash is 0.
        result = prime * result + ((keyId != null) ? keyId.hashCode() : 0);
        return result;
    }

    /**
     * Builds the full, unbounded text form; every non-null field is written as name=value, with
     * each value formatted by objectToString, and null fields are skipped entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<EditKeyRequestMessage(");
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            sb.append(objectToString(keyId));
        }
        // Inherited fields are read through their getters in a fixed order; toString(int) uses the
        // same order, so a change to one method should be mirrored in the other.
        if (getName() != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(getName()));
        }
        if (getDescription() != null) {
            sb.append(",");
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(getDescription()));
        }
        if (getKeyType() != null) {
            sb.append(",");
            sb.append("keyType");
            sb.append("=");
            sb.append(objectToString(getKeyType()));
        }
        if (getExecutionPlace() != null) {
            sb.append(",");
            sb.append("executionPlace");
            sb.append("=");
            sb.append(objectToString(getExecutionPlace()));
        }
        if (getExecutionPlatform() != null) {
            sb.append(",");
            sb.append("executionPlatform");
            sb.append("=");
            sb.append(objectToString(getExecutionPlatform()));
        }
        if (getValidityFrom() != null) {
            sb.append(",");
            sb.append("validityFrom");
            sb.append("=");
            sb.append(objectToString(getValidityFrom()));
        }
        if (getValidityTo() != null) {
            sb.append(",");
            sb.append("validityTo");
            sb.append("=");
            sb.append(objectToString(getValidityTo()));
        }
        if (getSessionCount() != null) {
            sb.append(",");
            sb.append("sessionCount");
            sb.append("=");
            sb.append(objectToString(getSessionCount()));
        }
        if (getDistributionType() != null) {
            sb.append(",");
            sb.append("distributionType");
            sb.append("=");
            sb.append(objectToString(getDistributionType()));
        }
        if (getPrice() != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(getPrice()));
        }
        if (getCurrency() != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(getCurrency()));
        }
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
        // The closing marker is always appended, so a message with every field null still prints
        // as "<EditKeyRequestMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but never longer than length characters. It keeps a
     * running budget l, lowers it for every piece appended, and hands the remaining budget to
     * objectToString for each value. Any overflow is cut at the end and marked with "...".
     */
    @Override
    public String toString(final int length) {
        int originalLength = length;
        // Lengths of 3 or less give an empty string instead of a bare ellipsis; this guard also
        // keeps originalLength - 3 at 1 or more for the setLength call at the end.
        if (length <= 3) return "";
        // The budget starts one above the requested length and is lowered by each character
        // appended, including the header just below.
        int l = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<EditKeyRequestMessage(";
        sb.append(str);
        // The header is 23 characters, so a request of length 50 leaves l = 51 - 23 = 28 for the
        // fields.
        l -= str.length();
        if (keyId != null) {
            sb.append("keyId");
            sb.append("=");
            // 6 is the length of "keyId=". Every literal subtracted below is the label length plus
            // one for "=", so renaming a label means updating its number too.
            l -= 6;

            // The budget passed here can already be zero or negative once earlier parts have used
            // it up; the string that comes back is charged by its actual length, whatever that
            // length is.
            str = objectToString(keyId, l);
            sb.append(str);
            l -= str.length();
        }
        if (getName() != null) {
            sb.append(",");
            // The comma separator is charged on its own, apart from the label and "=".
            l -= 1;
            sb.append("name");
            sb.append("=");
            l -= 5;

            str = objectToString(getName(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getDescription() != null) {
            sb.append(",");
            l -= 1;
            sb.append("description");
            sb.append("=");
            l -= 12;

            str = objectToString(getDescription(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getKeyType() != null) {
            sb.append(",");
            l -= 1;
            sb.append("keyType");
            sb.append("=");
            l -= 8;

            str = objectToString(getKeyType(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getExecutionPlace() != null) {
            sb.append(",");
            l -= 1;
            sb.append("executionPlace");
            sb.append("=");
            l -= 15;

            str = objectToString(getExecutionPlace(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getExecutionPlatform() != null) {
            sb.append(",");
            l -= 1;
            sb.append("executionPlatform");
            sb.append("=");
            l -= 18;

            str = objectToString(getExecutionPlatform(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getValidityFrom() != null) {
            sb.append(",");
            l -= 1;
            sb.append("validityFrom");
            sb.append("=");
            l -= 13;

            str = objectToString(getValidityFrom(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getValidityTo() != null) {
            sb.append(",");
            l -= 1;
            sb.append("validityTo");
            sb.append("=");
            l -= 11;

            str = objectToString(getValidityTo(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getSessionCount() != null) {
            sb.append(",");
            l -= 1;
            sb.append("sessionCount");
            sb.append("=");
            l -= 13;

            str = objectToString(getSessionCount(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getDistributionType() != null) {
            sb.append(",");
            l -= 1;
            sb.append("distributionType");
            sb.append("=");
            l -= 17;

            str = objectToString(getDistributionType(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getPrice() != null) {
            sb.append(",");
            l -= 1;
            sb.append("price");
            sb.append("=");
            l -= 6;

            str = objectToString(getPrice(), l);
            sb.append(str);
            l -= str.length();
        }
        if (getCurrency() != null) {
            sb.append(",");
            l -= 1;
            sb.append("currency");
            sb.append("=");
            l -= 9;

            str = objectToString(getCurrency(), l);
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
        // Final cut: if the built text is longer than requested, it is trimmed to length - 3 and
        // "..." is added, giving exactly the requested length. Example: with length 20, the
        // 23-character header alone overflows, so the result is its first 17 characters followed
        // by "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
