/*
 * Models one version of a stored file as a message object: its version number, content size,
 * stored size, user-supplied version string and the compressed and actual sizes of its metadata,
 * on top of the common fields inherited from AbstractStorageFile. All six own fields are nullable
 * boxed values, and null means "not set" throughout. equals and hashCode first defer to the parent
 * and then fold in the six fields in a fixed order, so two instances match only when the inherited
 * state and every field agree. toString gives a full rendering. toString(int) builds the same text
 * while tracking a character budget, and cuts the result with "..." when it exceeds the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerStorageFileVersion as the handler for this message
 * type in the binary protocol package.
 */
@DirectHandler( value = DirectInvocationHandlerStorageFileVersion.class )
public class StorageFileVersion extends AbstractStorageFile {
    /**
     * Java serialization compares this value on deserialization, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 111000000441287748l;

    // Version of the file.
    private Long version;

    // Size of the version's content.
    private Long size;

    // Size of the version's part stored on storage.
    private Long storedSize;

    // User's version of the content.
    private String userVersion;

    // Compressed size of the version's metadata.
    private Long metadataCompressedSize;

    // Actual size of the version's metadata.
    private Long metadataActualSize;

    /**
     * No-argument constructor: every own field starts as null, and each is filled through its
     * setter.
     */
    public StorageFileVersion() {
    }

    /**
     * Copy constructor: the parent copy runs first, then the six own fields are assigned from the
     * source; Long and String are immutable, so sharing these references lets neither object
     * change the other's values.
     */
    public StorageFileVersion(StorageFileVersion object) {
        super(object);
        this.version = object.version;
        this.size = object.size;
        this.storedSize = object.storedSize;
        this.userVersion = object.userVersion;
        this.metadataCompressedSize = object.metadataCompressedSize;
        this.metadataActualSize = object.metadataActualSize;
    }


    /**
     * The getters return the boxed values as stored, so any of them may be null and callers must
     * check before unboxing.
     */
    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Long getStoredSize() {
        return storedSize;
    }

    public void setStoredSize(Long storedSize) {
        this.storedSize = storedSize;
    }

    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    public Long getMetadataCompressedSize() {
        return metadataCompressedSize;
    }

    public void setMetadataCompressedSize(Long metadataCompressedSize) {
        this.metadataCompressedSize = metadataCompressedSize;
    }

    public Long getMetadataActualSize() {
        return metadataActualSize;
    }

    public void setMetadataActualSize(Long metadataActualSize) {
        this.metadataActualSize = metadataActualSize;
    }

    /**
     * Field-by-field equality layered on the parent's equality; for each field two nulls count as
     * equal, and a null against a non-null value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageFileVersion)) return false;
        // The parent comparison runs before the cast, so a difference in inherited fields rejects
        // the match without looking at this class's fields.
        if (!super.equals(o)) return false;

        StorageFileVersion that = (StorageFileVersion) o;

        // Each line uses the same null-safe pattern: equals() when this side is set, otherwise the
        // other side must also be null.
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        if (storedSize != null ? !storedSize.equals(that.storedSize) : that.storedSize != null) return false;
        if (userVersion != null ? !userVersion.equals(that.userVersion) : that.userVersion != null) return false;
        if (metadataCompressedSize != null ? !metadataCompressedSize.equals(that.metadataCompressedSize) : that.metadataCompressedSize != null) return false;
        if (metadataActualSize != null ? !metadataActualSize.equals(that.metadataActualSize) : that.metadataActualSize != null) return false;

        return true;
    }

    /**
     * Combines the same fields that equals compares, so equal objects always produce equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and multiplies by 31 before adding each field; for
        // example, with all six fields null and a parent hash h, the result is h times 31 to the
        // sixth power, wrapped to int.
        int result = super.hashCode();
        // A null field contributes 0, which matches equals treating two nulls as equal.
        result = prime * result + ((version != null) ? version.hashCode() : 0);
        result = prime * result + ((size != null) ? size.hashCode() : 0);
        result = prime * result + ((storedSize != null) ? storedSize.hashCode() : 0);
        result = prime * result + ((userVersion != null) ? userVersion.hashCode() : 0);
        result = prime * result + ((metadataCompressedSize != null) ? metadataCompressedSize.hashCode() : 0);
        result = prime * result + ((metadataActualSize != null) ? metadataActualSize.hashCode() : 0);

        return result;
    }

    /**
     * Full rendering with no length limit: own fields come first, then the inherited ones, and
     * only non-null values are written.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StorageFileVersion(");
        // Only this first field is written without a leading comma; every later field prepends
        // one.
        if (version!= null) {
            sb.append("version");
            sb.append("=");
            sb.append(objectToString(version));
        }
        if (size!= null) {
            sb.append(",");
            sb.append("size");
            sb.append("=");
            sb.append(objectToString(size));
        }
        if (storedSize!= null) {
            sb.append(",");
            sb.append("storedSize");
            sb.append("=");
            sb.append(objectToString(storedSize));
        }
        if (userVersion!= null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }
        if (metadataCompressedSize!= null) {
            sb.append(",");
            sb.append("metadataCompressedSize");
            sb.append("=");
            sb.append(objectToString(metadataCompressedSize));
        }
        if (metadataActualSize!= null) {
            sb.append(",");
            sb.append("metadataActualSize");
            sb.append("=");
            sb.append(objectToString(metadataActualSize));
        }
        // From here on the values come from the inherited getters, listed after this class's own
        // fields.
        if (getId()!= null) {
            sb.append(",");
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(getId()));
        }
        if (getCreated()!= null) {
            sb.append(",");
            sb.append("created");
            sb.append("=");
            sb.append(objectToString(getCreated()));
        }
        if (getLastModified()!= null) {
            sb.append(",");
            sb.append("lastModified");
            sb.append("=");
            sb.append(objectToString(getLastModified()));
        }
        if (getDescription()!= null) {
            sb.append(",");
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(getDescription()));
        }
        if (getName()!= null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(getName()));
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

        // The closing marker is always appended, so the output is "<StorageFileVersion(" plus the
        // set fields plus ")>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString(), but a remaining character budget in length is decreased for every
     * piece that is appended.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string, because there is no room for even the "..."
        // marker.
        if (length <= 3) return "";
        // The budget is raised by one before any deductions; the final cut later measures against
        // originalLength, not against this counter.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<StorageFileVersion(";
        sb.append(str);
        // The header is 20 characters; for example, with toString(100) the budget becomes 101 and
        // then drops to 81.
        length -= str.length();
        if (version!= null) {
            sb.append("version");
            sb.append("=");
            // 8 is the length of "version="; each later field likewise subtracts one for its comma
            // and then the length of its name plus "=", as 5 for "size=".
            length -= 8;
            // The remaining budget goes to the helper with each value, so later values receive
            // smaller budgets; continuing the example, version gets 73.
            str = objectToString(version, length);
            sb.append(str);
            // The budget is reduced by the length of the text actually appended, which may go
            // below zero once the limit is reached.
            length -= str.length();
        }
        if (size!= null) {
            sb.append(",");
            length -= 1;
            sb.append("size");
            sb.append("=");
            length -= 5;
            str = objectToString(size, length);
            sb.append(str);
            length -= str.length();
        }
        if (storedSize!= null) {
            sb.append(",");
            length -= 1;
            sb.append("storedSize");
            sb.append("=");
            length -= 11;
            str = objectToString(storedSize, length);
            sb.append(str);
            length -= str.length();
        }
        if (userVersion!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userVersion");
            sb.append("=");
            length -= 12;
            str = objectToString(userVersion, length);
            sb.append(str);
            length -= str.length();
        }
        if (metadataCompressedSize!= null) {
            sb.append(",");
            length -= 1;
            sb.append("metadataCompressedSize");
            sb.append("=");
            length -= 23;
            str = objectToString(metadataCompressedSize, length);
            sb.append(str);
            length -= str.length();
        }
        if (metadataActualSize!= null) {
            sb.append(",");
            length -= 1;
            sb.append("metadataActualSize");
            sb.append("=");
            length -= 19;
            str = objectToString(metadataActualSize, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields follow in the same order as in toString(), each charged against the
        // same shared budget.
        if (getId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("id");
            sb.append("=");
            length -= 3;
            str = objectToString(getId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCreated()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("created");
            sb.append("=");
            length -= 8;
            str = objectToString(getCreated(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLastModified()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("lastModified");
            sb.append("=");
            length -= 13;
            str = objectToString(getLastModified(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getDescription()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("description");
            sb.append("=");
            length -= 12;
            str = objectToString(getDescription(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("name");
            sb.append("=");
            length -= 5;
            str = objectToString(getName(), length);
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

        // The closing marker is appended unconditionally; it is also subject to the truncation
        // check that follows.
        sb.append(")>");
        length -= 2;
        // The final cap is based on the actual builder length rather than the running budget.
        if (sb.length() > originalLength) {
            // Keeps originalLength minus 3 characters and adds "...", so the result is exactly
            // originalLength long; for example, an 80-character rendering with a limit of 30
            // becomes 27 characters plus "...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
