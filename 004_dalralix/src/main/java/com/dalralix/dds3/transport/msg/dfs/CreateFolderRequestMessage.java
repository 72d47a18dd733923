/*
 * Holds the parameters of a folder-creation request (name, description, parent folder id, owner id
 * and a platform-only access flag) on top of the request fields inherited from
 * AbstractStorageRequestMessage. Instances are filled through the no-argument constructor and the
 * setters, or duplicated by the copy constructor. equals and hashCode both start from the
 * superclass result and then fold in the same five fields, which keeps them consistent. Both
 * toString methods list the same fields in one fixed order, own fields first and inherited getters
 * after; the int variant tracks a running character budget and trims its finished text to the
 * requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message type to DirectInvocationHandlerCreateFolderRequestMessage, so
 * renaming or moving either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerCreateFolderRequestMessage.class)
public class CreateFolderRequestMessage extends AbstractStorageRequestMessage {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
     * makes previously serialized messages fail to deserialize.
     */
    private static final long serialVersionUID = 110999998726234277L;

    /**
     * Every field is a boxed type, so null marks a value that was never set: equals treats two
     * nulls as equal, hashCode counts a null as 0, and both toString methods leave null fields
     * out.
     */
    private String folderName;
    private String folderDescription;
    private Long parentFolderId;
    private Long ownerId;
    /**
     * Being a Boolean, this holds three states, and null is not the same as false, both in equals
     * and in whether toString prints it.
     */
    private Boolean grantAccessForCurrentPlatformOnly;

    /**
     * Leaves all five fields null until the setters run.
     */
    public CreateFolderRequestMessage() {
    }

    /**
     * Passes object to the superclass constructor first, then copies the five fields by reference;
     * String, Long and Boolean are immutable, so the copy and the source cannot change each other
     * through them. A null argument ends in a NullPointerException at the latest when its fields
     * are read.
     */
    public CreateFolderRequestMessage(CreateFolderRequestMessage object) {
        super(object);
        this.folderName = object.folderName;
        this.folderDescription = object.folderDescription;
        this.parentFolderId = object.parentFolderId;
        this.ownerId = object.ownerId;
        this.grantAccessForCurrentPlatformOnly = object.grantAccessForCurrentPlatformOnly;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderDescription() {
        return folderDescription;
    }

    public void setFolderDescription(String folderDescription) {
        this.folderDescription = folderDescription;
    }

    public Long getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(Long parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Boolean getGrantAccessForCurrentPlatformOnly() {
        return grantAccessForCurrentPlatformOnly;
    }

    public void setGrantAccessForCurrentPlatformOnly(Boolean grantAccessForCurrentPlatformOnly) {
        this.grantAccessForCurrentPlatformOnly = grantAccessForCurrentPlatformOnly;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check is only a shortcut; instanceof also rejects null, and because it is
        // instanceof rather than a class comparison, a subclass instance can pass this test.
        if (this == o) return true;
        if (!(o instanceof CreateFolderRequestMessage)) return false;
        // Inherited fields are compared first, so two messages with equal folder data but
        // different inherited values are still unequal.
        if (!super.equals(o)) return false;

        CreateFolderRequestMessage that = (CreateFolderRequestMessage) o;

        // Each field is compared null-safely: equal when both are null or when equals returns
        // true, so "a" against null, or null against "a", returns false.
        if (folderName != null ? !folderName.equals(that.folderName) : that.folderName != null) return false;
        if (folderDescription != null ? !folderDescription.equals(that.folderDescription) : that.folderDescription != null)
            return false;
        if (parentFolderId != null ? !parentFolderId.equals(that.parentFolderId) : that.parentFolderId != null)
            return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) return false;
        if (grantAccessForCurrentPlatformOnly != null ? !grantAccessForCurrentPlatformOnly.equals(that.grantAccessForCurrentPlatformOnly) : that.grantAccessForCurrentPlatformOnly != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field in declaration order,
        // multiplying by 31 each time and counting null as 0. Example: super hash 1 and only
        // ownerId = 5L gives 31, 961, 29791, then 29791 * 31 + 5 = 923526, then 923526 * 31 =
        // 28629306. Larger values wrap around silently in int arithmetic.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (folderName != null ? folderName.hashCode() : 0);
        result = prime * result + (folderDescription != null ? folderDescription.hashCode() : 0);
        result = prime * result + (parentFolderId != null ? parentFolderId.hashCode() : 0);
        result = prime * result + (ownerId != null ? ownerId.hashCode() : 0);
        result = prime * result + (grantAccessForCurrentPlatformOnly != null ? grantAccessForCurrentPlatformOnly.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text as "<", the simple class name, "(", name=value pairs whose values come
        // from objectToString, and ")>".
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(CreateFolderRequestMessage.class.getSimpleName());
        sb.append("(");
        // folderName is written without a leading comma because it comes first; every later block
        // puts a comma in front of its pair.
        if (folderName != null) {
            sb.append("folderName");
            sb.append("=");
            sb.append(objectToString(folderName));
        }
        if (folderDescription != null) {
            sb.append(",");
            sb.append("folderDescription");
            sb.append("=");
            sb.append(objectToString(folderDescription));
        }
        if (parentFolderId != null) {
            sb.append(",");
            sb.append("parentFolderId");
            sb.append("=");
            sb.append(objectToString(parentFolderId));
        }
        if (ownerId != null) {
            sb.append(",");
            sb.append("ownerId");
            sb.append("=");
            sb.append(objectToString(ownerId));
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            sb.append(objectToString(grantAccessForCurrentPlatformOnly));
        }
        // From here on, the inherited fields are read through their getters in a fixed order. Any
        // field added to this class or its superclass needs a matching block both here and in
        // toString(int).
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
        // originalLength stays fixed for the final trim, while length becomes the running budget
        // that each field block reduces.
        int originalLength = length;
        // A budget of 3 or less returns an empty string. Below 3, the trim at the end would call
        // setLength with a negative argument.
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one before any subtraction. The running value only decides what
        // objectToString receives; the final trim depends on originalLength alone.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + CreateFolderRequestMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The prefix "<CreateFolderRequestMessage(" is 28 characters, so a request for 100 leaves
        // 101 - 28 = 73.
        length -= str.length();
        if (folderName != null) {
            sb.append("folderName");
            sb.append("=");
            // The label and its "=" are subtracted before the value is rendered, so objectToString
            // gets only what remains. Continuing the example, "folderName=" takes 11 and leaves
            // 62.
            length -= "folderName".length() + 1;
            str = objectToString(folderName, length);
            sb.append(str);
            // The real length of the rendered value is subtracted, which may be less than the
            // budget that was offered.
            length -= str.length();
        }
        if (folderDescription != null) {
            sb.append(",");
            // Each separating comma costs one character of budget before the label is counted.
            length--;
            sb.append("folderDescription");
            sb.append("=");
            length -= "folderDescription".length() + 1;
            str = objectToString(folderDescription, length);
            sb.append(str);
            length -= str.length();
        }
        if (parentFolderId != null) {
            sb.append(",");
            length--;
            sb.append("parentFolderId");
            sb.append("=");
            length -= "parentFolderId".length() + 1;
            str = objectToString(parentFolderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (ownerId != null) {
            sb.append(",");
            length--;
            sb.append("ownerId");
            sb.append("=");
            length -= "ownerId".length() + 1;
            str = objectToString(ownerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (grantAccessForCurrentPlatformOnly != null) {
            sb.append(",");
            length--;
            sb.append("grantAccessForCurrentPlatformOnly");
            sb.append("=");
            length -= "grantAccessForCurrentPlatformOnly".length() + 1;
            str = objectToString(grantAccessForCurrentPlatformOnly, length);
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
        // The running budget can fall below zero along the way, so this check is what bounds the
        // output. Text longer than originalLength is cut to originalLength - 3 characters and
        // "..." is appended, giving exactly originalLength; a 95-character build with a budget of
        // 40 becomes 37 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
