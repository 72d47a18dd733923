/*
 * Holds the data of one stored file version as a mutable value object: a version number, two sizes
 * and a userVersion string, on top of values read through inherited getters. StorageFileHeader
 * keeps one of these as its last version and relies on the equals and hashCode defined here.
 * equals and hashCode extend the parent's results with the four fields declared here. toString
 * writes every non-null field, while toString(int) spends a character budget and trims to the
 * requested length, using the same field order.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The class has no locking, and its setters store any value, null included, without checks, so
 * each field may be null when read.
 */
@DirectHandler(DirectInvocationHandlerStorageFileVersion.class)
public class StorageFileVersion extends AbstractStorageFile {
    /**
     * Java serialization compares this value when a stored instance is read back, so changing it
     * makes previously serialized versions fail to load as this class.
     */
    private static final long serialVersionUID = 111000000441287748L;
    private Long version;
    private Long size;
    private Long storedSize;
    private String userVersion;

    /**
     * Leaves the four fields declared here null until the setters fill them.
     */
    public StorageFileVersion() {
    }

    /**
     * Copies the four values declared here after the parent's copy. Long and String are immutable,
     * so afterwards the copy and the original cannot affect each other through these fields. A
     * null argument ends in an exception, at the latest when object.version is read.
     */
    public StorageFileVersion(StorageFileVersion object) {
        super(object);
        this.version = object.version;
        this.size = object.size;
        this.storedSize = object.storedSize;
        this.userVersion = object.userVersion;
    }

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

    /**
     * Two versions match only when the parent's equals agrees and all four fields here match.
     * instanceof makes null and foreign types return false, while letting subclass instances
     * through.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageFileVersion)) return false;
        if (!super.equals(o)) return false;

        StorageFileVersion that = (StorageFileVersion) o;

        // Long.equals compares numeric values rather than identity, so two separate Long objects
        // holding 1000 count as equal here even where == would not.
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        if (storedSize != null ? !storedSize.equals(that.storedSize) : that.storedSize != null) return false;
        if (userVersion != null ? !userVersion.equals(that.userVersion) : that.userVersion != null) return false;

        return true;
    }

    /**
     * Starts from the parent's hash and folds in the four fields equals compares, multiplying by
     * 31 before each one, with null contributing 0. With parent hash h and only version set to 1,
     * Long.hashCode gives 1, so the result is (31h + 1) times 31 cubed, wrapped into int range.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (version != null ? version.hashCode() : 0);
        _result = 31 * _result + (size != null ? size.hashCode() : 0);
        _result = 31 * _result + (storedSize != null ? storedSize.hashCode() : 0);
        _result = 31 * _result + (userVersion != null ? userVersion.hashCode() : 0);
        return _result;
    }

    /**
     * Produces the unbounded text form: own fields first, then the inherited ones, each written as
     * name=value only when non-null. With only version and size set, the shape is
     * "<StorageFileVersion(version=…,size=…)>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StorageFileVersion(");
        // Version is the only entry written without a leading comma, and every later entry opens
        // with one.
        if (version != null) {
            sb.append("version");
            sb.append("=");
            sb.append(objectToString(version));
        }
        if (size != null) {
            sb.append(",");
            sb.append("size");
            sb.append("=");
            sb.append(objectToString(size));
        }
        if (storedSize != null) {
            sb.append(",");
            sb.append("storedSize");
            sb.append("=");
            sb.append(objectToString(storedSize));
        }
        if (userVersion != null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }
        // Inherited entries follow in the same fixed order used by toString(int), so both forms
        // must change together.
        if (this.getId() != null) {
            sb.append(",");
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(this.getId()));
        }
        if (this.getCreated() != null) {
            sb.append(",");
            sb.append("created");
            sb.append("=");
            sb.append(objectToString(this.getCreated()));
        }
        if (this.getLastModified() != null) {
            sb.append(",");
            sb.append("lastModified");
            sb.append("=");
            sb.append(objectToString(this.getLastModified()));
        }
        if (this.getDescription() != null) {
            sb.append(",");
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(this.getDescription()));
        }
        if (this.getName() != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(this.getName()));
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the bounded text form. It builds the same entries as toString, hands each value's
     * rendering the characters still left, and trims so the result never exceeds length. A length
     * of 3 or less yields an empty string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // The trim below calls setLength(length - 3), which throws for a negative size, so lengths
        // under 3 must stop here. At exactly 3, the method also returns "".
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the cap. For length 40, this gives 41 here, 21 after the
        // 20-character prefix, and 13 for the version value once "version=" (8) is subtracted.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<StorageFileVersion(";
        sb.append(str);
        length = length - str.length();
        if (version != null) {
            sb.append("version");
            sb.append("=");
            length = length - 8;
            str = objectToString(version, length);
            sb.append(str);
            // Subtracting the rendered length passes what remains to the next entry, and fixed
            // costs can push it below zero. For length 24, 25 minus 20 leaves 5, so the version
            // value is handed -3, and only the final trim keeps the cap.
            length = length - str.length();
        }
        if (size != null) {
            sb.append(",");
            length = length - 1;
            sb.append("size");
            sb.append("=");
            length = length - 5;
            str = objectToString(size, length);
            sb.append(str);
            length = length - str.length();
        }
        if (storedSize != null) {
            sb.append(",");
            length = length - 1;
            sb.append("storedSize");
            sb.append("=");
            length = length - 11;
            str = objectToString(storedSize, length);
            sb.append(str);
            length = length - str.length();
        }
        if (userVersion != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userVersion");
            sb.append("=");
            length = length - 12;
            str = objectToString(userVersion, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited entries use the same bookkeeping, where each fixed subtraction is the name
        // length plus one for "=", plus 1 for the comma. Changing a name without its number skews
        // every later budget.
        if (this.getId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("id");
            sb.append("=");
            length = length - 3;
            str = objectToString(this.getId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getCreated() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("created");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCreated(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getLastModified() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("lastModified");
            sb.append("=");
            length = length - 13;
            str = objectToString(this.getLastModified(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getDescription() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("description");
            sb.append("=");
            length = length - 12;
            str = objectToString(this.getDescription(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("name");
            sb.append("=");
            length = length - 5;
            str = objectToString(this.getName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // When over the cap, the trim keeps the first length - 3 characters and appends "...",
        // giving exactly length characters; for length 15, the result is "<StorageFile...".
        // Shorter text is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
