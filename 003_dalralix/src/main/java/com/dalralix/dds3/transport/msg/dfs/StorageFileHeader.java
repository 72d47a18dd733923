/*
 * Holds the descriptive data of a stored file as a mutable value object. Its own fields are a
 * title, version and key counts, the most recent StorageFileVersion, a content type, an owner id
 * and a StorageKey, alongside the values read through inherited getters. The copy constructor
 * duplicates the field references, and equals and hashCode extend the parent's results with the
 * seven fields declared here. Two text forms read all fields in one fixed order. toString writes
 * every non-null field, while toString(int) spends a shrinking character budget and trims the
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The class has no locking, and its setters store any value, null included, without checks, so a
 * reader must allow for null in every field declared here.
 */
@DirectHandler(DirectInvocationHandlerStorageFileHeader.class)
public class StorageFileHeader extends AbstractStorageFile {
    /**
     * Java serialization compares this value when a stored instance is read back, so changing it
     * makes previously serialized headers fail to load as this class.
     */
    private static final long serialVersionUID = 111000000582737313L;
    private String title;
    private Long versionsCount;
    private Long keysCount;
    /**
     * The nested version object is held by reference. equals and hashCode below call its own
     * equals and hashCode, so mutating the held version changes this header's hash and equality.
     */
    private StorageFileVersion lastVersion;
    private FileContentType contentType;
    private Long ownerId;
    /**
     * Like lastVersion, this is held by reference and compared only through its own equals and
     * hashCode.
     */
    private StorageKey key;

    /**
     * Leaves all seven fields declared here null, so callers fill them through the setters.
     */
    public StorageFileHeader() {
    }

    /**
     * Makes a shallow copy. Strings and Longs are immutable, but lastVersion and key end up as the
     * very same objects in both headers, so a change made to either one is seen through both. A
     * null argument ends in an exception, at the latest when object.title is read.
     */
    public StorageFileHeader(StorageFileHeader object) {
        super(object);
        this.title = object.title;
        this.versionsCount = object.versionsCount;
        this.keysCount = object.keysCount;
        this.lastVersion = object.lastVersion;
        this.contentType = object.contentType;
        this.ownerId = object.ownerId;
        this.key = object.key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getVersionsCount() {
        return versionsCount;
    }

    public void setVersionsCount(Long versionsCount) {
        this.versionsCount = versionsCount;
    }

    public Long getKeysCount() {
        return keysCount;
    }

    public void setKeysCount(Long keysCount) {
        this.keysCount = keysCount;
    }

    public StorageFileVersion getLastVersion() {
        return lastVersion;
    }

    /**
     * Keeps the given object itself rather than a copy, so later changes the caller makes to it
     * also alter this header's equals and hashCode results.
     */
    public void setLastVersion(StorageFileVersion lastVersion) {
        this.lastVersion = lastVersion;
    }

    public FileContentType getContentType() {
        return contentType;
    }

    public void setContentType(FileContentType contentType) {
        this.contentType = contentType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public StorageKey getKey() {
        return key;
    }

    public void setKey(StorageKey key) {
        this.key = key;
    }

    /**
     * Two headers match only when the parent's equals agrees and all seven fields here match.
     * Because the type test uses instanceof, null and foreign types return false, while subclass
     * instances pass the type test.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageFileHeader)) return false;
        // Parent fields are compared first, so a mismatch there returns before any field below is
        // touched.
        if (!super.equals(o)) return false;

        StorageFileHeader that = (StorageFileHeader) o;

        // Each field follows the same null-safe rule: two nulls count as equal, null against a
        // value does not, and two values defer to the field type's equals. For example, a null
        // title against "Report" returns false.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (versionsCount != null ? !versionsCount.equals(that.versionsCount) : that.versionsCount != null)
            return false;
        if (keysCount != null ? !keysCount.equals(that.keysCount) : that.keysCount != null) return false;
        if (lastVersion != null ? !lastVersion.equals(that.lastVersion) : that.lastVersion != null) return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null) return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;

        return true;
    }

    /**
     * Starts from the parent's hash and folds in the same seven fields that equals compares,
     * multiplying by 31 before each one, with null contributing 0, so headers that compare equal
     * hash equally. With parent hash h and every field null, the result is h times 31 to the
     * seventh, wrapped into int range. With only title "a" set, it is (31h + 97) times 31 to the
     * sixth, also wrapped.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        _result = 31 * _result + (versionsCount != null ? versionsCount.hashCode() : 0);
        _result = 31 * _result + (keysCount != null ? keysCount.hashCode() : 0);
        _result = 31 * _result + (lastVersion != null ? lastVersion.hashCode() : 0);
        _result = 31 * _result + (contentType != null ? contentType.hashCode() : 0);
        _result = 31 * _result + (ownerId != null ? ownerId.hashCode() : 0);
        _result = 31 * _result + (key != null ? key.hashCode() : 0);
        return _result;
    }

    /**
     * Produces the unbounded text form: own fields in declaration order, then the inherited ones,
     * each written as name=value only when non-null, all inside "<StorageFileHeader(" and ")>".
     * With only title and id set, the shape is "<StorageFileHeader(title=…,id=…)>", and rendering
     * each value is left to objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StorageFileHeader(");
        // Title is the only entry written without a leading comma, and every later entry opens
        // with one.
        if (title != null) {
            sb.append("title");
            sb.append("=");
            sb.append(objectToString(title));
        }
        if (versionsCount != null) {
            sb.append(",");
            sb.append("versionsCount");
            sb.append("=");
            sb.append(objectToString(versionsCount));
        }
        if (keysCount != null) {
            sb.append(",");
            sb.append("keysCount");
            sb.append("=");
            sb.append(objectToString(keysCount));
        }
        if (lastVersion != null) {
            sb.append(",");
            sb.append("lastVersion");
            sb.append("=");
            sb.append(objectToString(lastVersion));
        }
        if (contentType != null) {
            sb.append(",");
            sb.append("contentType");
            sb.append("=");
            sb.append(objectToString(contentType));
        }
        if (ownerId != null) {
            sb.append(",");
            sb.append("ownerId");
            sb.append("=");
            sb.append(objectToString(ownerId));
        }
        if (key != null) {
            sb.append(",");
            sb.append("key");
            sb.append("=");
            sb.append(objectToString(key));
        }
        // The remaining entries come from inherited getters in a fixed order. A new field must be
        // added both here and in toString(int) at the matching place to keep the two forms
        // aligned.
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
     * Produces the bounded text form. It builds the same entries as toString, but passes each
     * value's rendering the number of characters still left, then trims so the result never
     * exceeds length. A length of 3 or less yields an empty string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // The trim below calls setLength(length - 3), which throws for a negative size, so any
        // length under 3 must stop here. At exactly 3, the method also returns "" rather than
        // "...".
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the cap. For length 50, this gives 51 here, 32 after
        // the 19-character prefix, and 26 handed to the title value once "title=" is subtracted.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<StorageFileHeader(";
        sb.append(str);
        length = length - str.length();
        // A small cap can drive the budget negative before any value is written. For length 20, 21
        // minus 19 leaves 2, so the title value is handed -4.
        if (title != null) {
            sb.append("title");
            sb.append("=");
            // Before rendering, each entry subtracts its fixed text: the name plus "=" here (6),
            // and for later entries 1 more for the comma, as in 1 plus 14 for "versionsCount=".
            length = length - 6;
            str = objectToString(title, length);
            sb.append(str);
            // Subtracting the length the value actually produced leaves the remaining room for the
            // next entry. The budget may fall to zero or below, yet the final trim still holds the
            // cap.
            length = length - str.length();
        }
        if (versionsCount != null) {
            sb.append(",");
            length = length - 1;
            sb.append("versionsCount");
            sb.append("=");
            length = length - 14;
            str = objectToString(versionsCount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (keysCount != null) {
            sb.append(",");
            length = length - 1;
            sb.append("keysCount");
            sb.append("=");
            length = length - 10;
            str = objectToString(keysCount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (lastVersion != null) {
            sb.append(",");
            length = length - 1;
            sb.append("lastVersion");
            sb.append("=");
            length = length - 12;
            str = objectToString(lastVersion, length);
            sb.append(str);
            length = length - str.length();
        }
        if (contentType != null) {
            sb.append(",");
            length = length - 1;
            sb.append("contentType");
            sb.append("=");
            length = length - 12;
            str = objectToString(contentType, length);
            sb.append(str);
            length = length - str.length();
        }
        if (ownerId != null) {
            sb.append(",");
            length = length - 1;
            sb.append("ownerId");
            sb.append("=");
            length = length - 8;
            str = objectToString(ownerId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (key != null) {
            sb.append(",");
            length = length - 1;
            sb.append("key");
            sb.append("=");
            length = length - 4;
            str = objectToString(key, length);
            sb.append(str);
            length = length - str.length();
        }
        // Inherited entries follow with the same bookkeeping, where each fixed subtraction equals
        // the name length plus one. Changing a name string without its number skews the budget
        // handed to every later value.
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
        // giving exactly length characters; for length 12, the result is "<StorageF...". Text that
        // already fits is returned as built, possibly shorter than the cap.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
