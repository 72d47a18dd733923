/*
 * Holds the data for a key-creation request: one fileHeaderId of its own, plus the key details and
 * request fields inherited from AbstractKeyDetailesRequestMessage and read through getters. The
 * no-argument constructor and setter fill it, and the copy constructor duplicates it. equals and
 * hashCode extend the superclass results with fileHeaderId, which keeps the two consistent. Both
 * toString methods write fileHeaderId first and then every inherited field in a fixed order; the
 * int variant tracks a character budget and trims its result to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to DirectInvocationHandlerCreateKeyRequestMessage, so
 * renaming or moving either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerCreateKeyRequestMessage.class)
public class CreateKeyRequestMessage extends AbstractKeyDetailesRequestMessage {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
     * makes previously serialized messages fail to deserialize.
     */
    private static final long serialVersionUID = 111000000375406840L;

    /**
     * fileHeaderId is the only field this class adds. Null means it was never set; it then counts
     * as 0 in hashCode and is left out of both toString outputs.
     */
    private Long fileHeaderId;

    /**
     * Leaves fileHeaderId null until setFileHeaderId is called.
     */
    public CreateKeyRequestMessage() {
    }

    /**
     * Passes object to the superclass constructor first, then copies fileHeaderId; since Long is
     * immutable, sharing the reference is harmless. A null argument ends in a NullPointerException
     * at the latest when object.fileHeaderId is read.
     */
    public CreateKeyRequestMessage(CreateKeyRequestMessage object) {
        super(object);
        this.fileHeaderId = object.fileHeaderId;
    }

    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    public void setFileHeaderId(Long fileHeaderId) {
        this.fileHeaderId = fileHeaderId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and unrelated types but accepts subclass instances. The
        // inherited key details and request fields are compared next through super.equals, before
        // the one local field.
        if (this == o) return true;
        if (!(o instanceof CreateKeyRequestMessage)) return false;
        if (!super.equals(o)) return false;

        CreateKeyRequestMessage that = (CreateKeyRequestMessage) o;

        // Null-safe comparison: two nulls are equal, a null and a value are not, and two values
        // are compared with Long.equals, so 5L matches 5L even when the objects differ.
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds fileHeaderId into the superclass hash with multiplier 31, counting null as 0. With
        // super hash 7, fileHeaderId 3L gives 7 * 31 + 3 = 220 and null gives 217; int overflow
        // wraps silently.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Writes "<", the simple class name and "(", then name=value pairs rendered by
        // objectToString, and closes with ")>".
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(CreateKeyRequestMessage.class.getSimpleName());
        sb.append("(");
        // fileHeaderId comes first, so it has no leading comma; every block after it puts a comma
        // in front of its pair.
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        // From here on, every field comes from the superclass chain through its getter: first the
        // key details from name to currency, then the common request fields. A field added to
        // either level needs a matching block both here and in toString(int).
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
        // The common request fields follow in the same order used by CreateFolderRequestMessage,
        // which keeps the log output of the two messages aligned.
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
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength stays fixed for the final trim, while length is the running budget that
        // each block reduces.
        int originalLength = length;
        // A budget of 3 or less returns an empty string, because below 3 the final
        // setLength(originalLength - 3) would get a negative argument.
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one before the subtractions begin. It only steers what
        // objectToString receives; the final cut depends solely on originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        // The prefix "<CreateKeyRequestMessage(" is 25 characters, so a request for 60 leaves 61 -
        // 25 = 36.
        String str = "<" + CreateKeyRequestMessage.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // "fileHeaderId=" is 13 characters, so in the example objectToString is offered 36 -
            // 13 = 23.
            length -= "fileHeaderId".length() + 1;
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            // Subtracting the actual rendered length passes any unused budget on to the later
            // fields.
            length -= str.length();
        }
        if (getName() != null) {
            sb.append(",");
            // Each separating comma costs one character of budget, followed by the label and its
            // "=".
            length--;
            sb.append("name");
            sb.append("=");
            length -= "name".length() + 1;
            str = objectToString(getName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getDescription() != null) {
            sb.append(",");
            length--;
            sb.append("description");
            sb.append("=");
            length -= "description".length() + 1;
            str = objectToString(getDescription(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getKeyType() != null) {
            sb.append(",");
            length--;
            sb.append("keyType");
            sb.append("=");
            length -= "keyType".length() + 1;
            str = objectToString(getKeyType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExecutionPlace() != null) {
            sb.append(",");
            length--;
            sb.append("executionPlace");
            sb.append("=");
            length -= "executionPlace".length() + 1;
            str = objectToString(getExecutionPlace(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExecutionPlatform() != null) {
            sb.append(",");
            length--;
            sb.append("executionPlatform");
            sb.append("=");
            length -= "executionPlatform".length() + 1;
            str = objectToString(getExecutionPlatform(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getValidityFrom() != null) {
            sb.append(",");
            length--;
            sb.append("validityFrom");
            sb.append("=");
            length -= "validityFrom".length() + 1;
            str = objectToString(getValidityFrom(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getValidityTo() != null) {
            sb.append(",");
            length--;
            sb.append("validityTo");
            sb.append("=");
            length -= "validityTo".length() + 1;
            str = objectToString(getValidityTo(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionCount() != null) {
            sb.append(",");
            length--;
            sb.append("sessionCount");
            sb.append("=");
            length -= "sessionCount".length() + 1;
            str = objectToString(getSessionCount(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getDistributionType() != null) {
            sb.append(",");
            length--;
            sb.append("distributionType");
            sb.append("=");
            length -= "distributionType".length() + 1;
            str = objectToString(getDistributionType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getPrice() != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= "price".length() + 1;
            str = objectToString(getPrice(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCurrency() != null) {
            sb.append(",");
            length--;
            sb.append("currency");
            sb.append("=");
            length -= "currency".length() + 1;
            str = objectToString(getCurrency(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length--;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= "wlEnvironmentKey".length() + 1;
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length--;
            sb.append("clientVersion");
            sb.append("=");
            length -= "clientVersion".length() + 1;
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= "userName".length() + 1;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= "sessionId".length() + 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget may already be negative by now, so this check alone bounds the output. A
        // longer build is cut to originalLength - 3 characters and "..." is appended, giving
        // exactly originalLength; a 140-character build with a budget of 60 becomes 57 characters
        // plus "...". Output that already fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
