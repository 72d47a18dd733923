/*
 * Holds a folder's subfolder and subfile counts, content-type data and owner id on top of the
 * inherited storage-file and message fields, and gives the object value semantics. The copy
 * constructor, equals, hashCode and both toString forms each walk the same five own fields, so a
 * field added here must be added to every one of them to keep copying, equality, hashing and
 * logging in step. equals and hashCode defer to the superclass first, so inherited state also
 * counts. toString(int) builds the same text as toString(), tracks a remaining character budget
 * and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerStorageFolder.class)
public class StorageFolder extends AbstractStorageFile {
    private static final long serialVersionUID = 111000000287063782L;
    private Long contentTypeId;
    /**
     * Starts as an empty list rather than null, so a folder made with the no-arg constructor
     * already has a list to add to. The setter can still put null here, and every method below
     * handles that case.
     */
    private List<FileContentType> fileContentTypes = new ArrayList<>();
    private Long ownerId;
    private Long subfilesCount;
    private Long subfoldersCount;

    public StorageFolder() {
    }

    /**
     * The Long fields are assigned directly. Only the list gets a new ArrayList, so later adds or
     * removes on either object's list do not reach the other, while the FileContentType elements
     * themselves stay shared between the two folders.
     */
    public StorageFolder(StorageFolder object) {
        super(object);
        this.subfoldersCount = object.subfoldersCount;
        this.subfilesCount = object.subfilesCount;
        this.contentTypeId = object.contentTypeId;
        // When the source list is null this branch is skipped and the copy keeps the empty list
        // from the field initializer, so the copy holds an empty list where the source held null.
        if (object.fileContentTypes != null) {
            this.fileContentTypes = new ArrayList<>(object.fileContentTypes);
        }
        this.ownerId = object.ownerId;
    }

    public Long getSubfoldersCount() {
        return this.subfoldersCount;
    }

    public void setSubfoldersCount(Long subfoldersCount) {
        this.subfoldersCount = subfoldersCount;
    }

    public Long getSubfilesCount() {
        return this.subfilesCount;
    }

    public void setSubfilesCount(Long subfilesCount) {
        this.subfilesCount = subfilesCount;
    }

    public Long getContentTypeId() {
        return this.contentTypeId;
    }

    public void setContentTypeId(Long contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this folder's equals and
     * hashCode results. A caller holding the folder in a hash-based set or as a map key must not
     * change the list while it is stored there.
     */
    public List<FileContentType> getFileContentTypes() {
        return this.fileContentTypes;
    }

    /**
     * Stores the given reference without copying it; null is accepted and then treated as its own
     * value by equals, hashCode and both toString forms.
     */
    public void setFileContentTypes(List<FileContentType> fileContentTypes) {
        this.fileContentTypes = fileContentTypes;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Two folders are equal only when the other object is a StorageFolder, the superclass
     * comparison holds and each of the five own fields matches, with two nulls counted as a match
     * and null against a value counted as a mismatch. Lists compare element by element in order,
     * so the same content types in another order make the folders unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, and || short-circuits, so super.equals is only reached
        // with a StorageFolder argument.
        if (!(o instanceof StorageFolder) || !super.equals(o)) {
            return false;
        }
        StorageFolder that = (StorageFolder) o;
        if (this.subfoldersCount != null) {
            if (!this.subfoldersCount.equals(that.subfoldersCount)) {
                return false;
            }
        } else if (that.subfoldersCount != null) {
            return false;
        }
        if (this.subfilesCount != null) {
            if (!this.subfilesCount.equals(that.subfilesCount)) {
                return false;
            }
        } else if (that.subfilesCount != null) {
            return false;
        }
        if (this.contentTypeId != null) {
            if (!this.contentTypeId.equals(that.contentTypeId)) {
                return false;
            }
        } else if (that.contentTypeId != null) {
            return false;
        }
        if (this.fileContentTypes != null) {
            if (!this.fileContentTypes.equals(that.fileContentTypes)) {
                return false;
            }
        } else if (that.fileContentTypes != null) {
            return false;
        }
        if (this.ownerId != null) {
            if (!this.ownerId.equals(that.ownerId)) {
                return false;
            }
        } else if (that.ownerId != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the superclass hash and the five own fields in equals order with the multiply-by-31
     * step, a null field adding 0, so objects equal under equals get the same hash. With all five
     * fields null and super.hashCode() equal to 2, the result is 2 × 31^5 = 57,258,302; larger
     * values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        return (((((((((_result * 31) + (this.subfoldersCount != null ? this.subfoldersCount.hashCode() : 0)) * 31) + (this.subfilesCount != null ? this.subfilesCount.hashCode() : 0)) * 31) + (this.contentTypeId != null ? this.contentTypeId.hashCode() : 0)) * 31) + (this.fileContentTypes != null ? this.fileContentTypes.hashCode() : 0)) * 31) + (this.ownerId != null ? this.ownerId.hashCode() : 0);
    }

    /**
     * Writes "<StorageFolder(", then each non-null field as name=value, own fields first and
     * inherited getters after, and closes with ")>". Null fields are left out entirely rather than
     * printed as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("StorageFolder").append("(");
        // Only this first field is written without a leading comma; every later field puts one
        // before its name no matter which earlier fields were printed.
        if (this.subfoldersCount != null) {
            sb.append("subfoldersCount").append("=").append(objectToString(this.subfoldersCount));
        }
        if (this.subfilesCount != null) {
            sb.append(",").append("subfilesCount").append("=").append(objectToString(this.subfilesCount));
        }
        if (this.contentTypeId != null) {
            sb.append(",").append("contentTypeId").append("=").append(objectToString(this.contentTypeId));
        }
        if (this.fileContentTypes != null) {
            sb.append(",").append("fileContentTypes").append("=").append(objectToString(this.fileContentTypes));
        }
        if (this.ownerId != null) {
            sb.append(",").append("ownerId").append("=").append(objectToString(this.ownerId));
        }
        // The inherited values follow the own fields in the same order here and in toString(int),
        // so the two forms print fields in the same sequence.
        if (getId() != null) {
            sb.append(",").append("id").append("=").append(objectToString(getId()));
        }
        if (getCreated() != null) {
            sb.append(",").append("created").append("=").append(objectToString(getCreated()));
        }
        if (getLastModified() != null) {
            sb.append(",").append("lastModified").append("=").append(objectToString(getLastModified()));
        }
        if (getDescription() != null) {
            sb.append(",").append("description").append("=").append(objectToString(getDescription()));
        }
        if (getName() != null) {
            sb.append(",").append("name").append("=").append(objectToString(getName()));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * length3 holds the characters still free. Each printed field subtracts one for its comma, the
     * width of its label plus "=", and the width of its value text, and the remainder becomes the
     * limit for the next value. The hard cap on the whole string is applied only at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // At 3 or fewer there is no room for any text before a "..." marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        int length2 = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<" + "StorageFolder" + "(";
        sb.append(str);
        // The 15-character header is taken off a budget that starts one above the requested
        // length: for length 40, length3 begins at 41 − 15 = 26.
        int length3 = length2 - str.length();
        if (this.subfoldersCount != null) {
            sb.append("subfoldersCount").append("=");
            // 16 is the width of "subfoldersCount=", the label plus its equals sign. Each later
            // constant is likewise its label's length plus one, so renaming a label means changing
            // its constant too.
            int length4 = length3 - 16;
            // The limit passed here can already be zero or negative once earlier text used up the
            // budget; the check at the end still caps the whole string.
            String str2 = objectToString(this.subfoldersCount, length4);
            sb.append(str2);
            length3 = length4 - str2.length();
        }
        if (this.subfilesCount != null) {
            sb.append(",");
            int length5 = length3 - 1;
            sb.append("subfilesCount").append("=");
            int length6 = length5 - 14;
            String str3 = objectToString(this.subfilesCount, length6);
            sb.append(str3);
            length3 = length6 - str3.length();
        }
        if (this.contentTypeId != null) {
            sb.append(",");
            int length7 = length3 - 1;
            sb.append("contentTypeId").append("=");
            int length8 = length7 - 14;
            String str4 = objectToString(this.contentTypeId, length8);
            sb.append(str4);
            length3 = length8 - str4.length();
        }
        if (this.fileContentTypes != null) {
            sb.append(",");
            int length9 = length3 - 1;
            sb.append("fileContentTypes").append("=");
            int length10 = length9 - 17;
            String str5 = objectToString(this.fileContentTypes, length10);
            sb.append(str5);
            length3 = length10 - str5.length();
        }
        if (this.ownerId != null) {
            sb.append(",");
            int length11 = length3 - 1;
            sb.append("ownerId").append("=");
            int length12 = length11 - 8;
            String str6 = objectToString(this.ownerId, length12);
            sb.append(str6);
            length3 = length12 - str6.length();
        }
        if (getId() != null) {
            sb.append(",");
            int length13 = length3 - 1;
            sb.append("id").append("=");
            int length14 = length13 - 3;
            String str7 = objectToString(getId(), length14);
            sb.append(str7);
            length3 = length14 - str7.length();
        }
        if (getCreated() != null) {
            sb.append(",");
            int length15 = length3 - 1;
            sb.append("created").append("=");
            int length16 = length15 - 8;
            String str8 = objectToString(getCreated(), length16);
            sb.append(str8);
            length3 = length16 - str8.length();
        }
        if (getLastModified() != null) {
            sb.append(",");
            int length17 = length3 - 1;
            sb.append("lastModified").append("=");
            int length18 = length17 - 13;
            String str9 = objectToString(getLastModified(), length18);
            sb.append(str9);
            length3 = length18 - str9.length();
        }
        if (getDescription() != null) {
            sb.append(",");
            int length19 = length3 - 1;
            sb.append("description").append("=");
            int length20 = length19 - 12;
            String str10 = objectToString(getDescription(), length20);
            sb.append(str10);
            length3 = length20 - str10.length();
        }
        if (getName() != null) {
            sb.append(",");
            int length21 = length3 - 1;
            sb.append("name").append("=");
            int length22 = length21 - 5;
            String str11 = objectToString(getName(), length22);
            sb.append(str11);
            length3 = length22 - str11.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            int length23 = length3 - 1;
            sb.append("sessionId").append("=");
            int length24 = length23 - 10;
            String str12 = objectToString(getSessionId(), length24);
            sb.append(str12);
            length3 = length24 - str12.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            int length25 = length3 - 1;
            sb.append("synchRequestId").append("=");
            int length26 = length25 - 15;
            String str13 = objectToString(getSynchRequestId(), length26);
            sb.append(str13);
            length3 = length26 - str13.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            int length27 = length3 - 1;
            sb.append("userId").append("=");
            int length28 = length27 - 7;
            String str14 = objectToString(getUserId(), length28);
            sb.append(str14);
            length3 = length28 - str14.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            int length29 = length3 - 1;
            sb.append("requestId").append("=");
            int length30 = length29 - 10;
            String str15 = objectToString(getRequestId(), length30);
            sb.append(str15);
            length3 = length30 - str15.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            int length31 = length3 - 1;
            sb.append("accountLoginId").append("=");
            int length32 = length31 - 15;
            String str16 = objectToString(getAccountLoginId(), length32);
            sb.append(str16);
            length3 = length32 - str16.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            int length33 = length3 - 1;
            sb.append("sourceNode").append("=");
            int length34 = length33 - 11;
            String str17 = objectToString(getSourceNode(), length34);
            sb.append(str17);
            length3 = length34 - str17.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            int length35 = length3 - 1;
            sb.append("sourceServiceType").append("=");
            int length36 = length35 - 18;
            String str18 = objectToString(getSourceServiceType(), length36);
            sb.append(str18);
            length3 = length36 - str18.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            int length37 = length3 - 1;
            sb.append("timestamp").append("=");
            int length38 = length37 - 10;
            String str19 = objectToString(getTimestamp(), length38);
            sb.append(str19);
            length3 = length38 - str19.length();
        }
        sb.append(")>");
        int length39 = length3 - 2;
        // Trimming to length − 3 and appending "..." makes a truncated result exactly length
        // characters long. For length 40 and a 55-character build, the first 37 characters are
        // kept and "..." follows; output that already fits is returned as built, ")>" included.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
