/*
 * Carries a schema's name, two login names, default and owner ids, a creation value, a children
 * count and a StorageUser on top of the session-message fields, and gives the object value
 * semantics. The copy constructor, equals, hashCode and both toString forms walk the same eight
 * own fields in the same order, so a new field must be added to each to keep copying, equality,
 * hashing and logging consistent. Inherited state joins equality and hashing through the super
 * calls, and inherited getters are printed after the own fields. toString(int) produces the same
 * text as toString() but bounded to a requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerStorageSchema.class)
public class StorageSchema extends SessionProtocolMessage {
    private static final long serialVersionUID = 111000000648042521L;
    private Long childrenCount;
    private String clientLoginName;
    private String communityLoginName;
    private Long created;
    private Long defaultId;
    private String name;
    private Long ownerUserId;
    /**
     * Holds another message object, so equals, hashCode and toString of this schema call
     * StorageUser's own methods; its notion of equality and its printed form carry over into this
     * class.
     */
    private StorageUser storageUser;

    public StorageSchema() {
    }

    /**
     * Every field is assigned directly. The Strings and Longs cannot change, but storageUser ends
     * up as the same object in both schemas, so a change made to that user through one schema
     * shows through the other.
     */
    public StorageSchema(StorageSchema object) {
        super(object);
        this.name = object.name;
        this.communityLoginName = object.communityLoginName;
        this.clientLoginName = object.clientLoginName;
        this.defaultId = object.defaultId;
        this.ownerUserId = object.ownerUserId;
        this.created = object.created;
        this.childrenCount = object.childrenCount;
        this.storageUser = object.storageUser;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityLoginName() {
        return this.communityLoginName;
    }

    public void setCommunityLoginName(String communityLoginName) {
        this.communityLoginName = communityLoginName;
    }

    public String getClientLoginName() {
        return this.clientLoginName;
    }

    public void setClientLoginName(String clientLoginName) {
        this.clientLoginName = clientLoginName;
    }

    public Long getDefaultId() {
        return this.defaultId;
    }

    public void setDefaultId(Long defaultId) {
        this.defaultId = defaultId;
    }

    public Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public Long getCreated() {
        return this.created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getChildrenCount() {
        return this.childrenCount;
    }

    public void setChildrenCount(Long childrenCount) {
        this.childrenCount = childrenCount;
    }

    public StorageUser getStorageUser() {
        return this.storageUser;
    }

    /**
     * Stores the reference as given; later changes to that StorageUser change this schema's equals
     * and hashCode results, and null is accepted.
     */
    public void setStorageUser(StorageUser storageUser) {
        this.storageUser = storageUser;
    }

    /**
     * Equal only when the other object is a StorageSchema, the superclass comparison succeeds and
     * all eight fields match pairwise, with two nulls counted as equal. Checks stop at the first
     * mismatch, so storageUser, compared last, goes through StorageUser.equals only when every
     * earlier field matched.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null and for other types, so super.equals is reached only with a
        // StorageSchema argument.
        if (!(o instanceof StorageSchema) || !super.equals(o)) {
            return false;
        }
        StorageSchema that = (StorageSchema) o;
        if (this.name != null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        if (this.communityLoginName != null) {
            if (!this.communityLoginName.equals(that.communityLoginName)) {
                return false;
            }
        } else if (that.communityLoginName != null) {
            return false;
        }
        if (this.clientLoginName != null) {
            if (!this.clientLoginName.equals(that.clientLoginName)) {
                return false;
            }
        } else if (that.clientLoginName != null) {
            return false;
        }
        if (this.defaultId != null) {
            if (!this.defaultId.equals(that.defaultId)) {
                return false;
            }
        } else if (that.defaultId != null) {
            return false;
        }
        if (this.ownerUserId != null) {
            if (!this.ownerUserId.equals(that.ownerUserId)) {
                return false;
            }
        } else if (that.ownerUserId != null) {
            return false;
        }
        if (this.created != null) {
            if (!this.created.equals(that.created)) {
                return false;
            }
        } else if (that.created != null) {
            return false;
        }
        if (this.childrenCount != null) {
            if (!this.childrenCount.equals(that.childrenCount)) {
                return false;
            }
        } else if (that.childrenCount != null) {
            return false;
        }
        if (this.storageUser != null) {
            if (!this.storageUser.equals(that.storageUser)) {
                return false;
            }
        } else if (that.storageUser != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from super.hashCode() and, for each of the eight fields in equals order, multiplies
     * by 31 and adds that field's hash, or 0 for null. With a super hash of 0 and only
     * childrenCount set to 2 (a Long hashing to 2), the result is 2 × 31 = 62, because storageUser
     * follows it and adds 0.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        return (((((((((((((((_result * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.communityLoginName != null ? this.communityLoginName.hashCode() : 0)) * 31) + (this.clientLoginName != null ? this.clientLoginName.hashCode() : 0)) * 31) + (this.defaultId != null ? this.defaultId.hashCode() : 0)) * 31) + (this.ownerUserId != null ? this.ownerUserId.hashCode() : 0)) * 31) + (this.created != null ? this.created.hashCode() : 0)) * 31) + (this.childrenCount != null ? this.childrenCount.hashCode() : 0)) * 31) + (this.storageUser != null ? this.storageUser.hashCode() : 0);
    }

    /**
     * Writes "<StorageSchema(", then each non-null field as name=value, own fields first and
     * inherited getters after, and ends with ")>". Null fields are skipped rather than printed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("StorageSchema").append("(");
        // Only name is written without a leading comma; each later field adds one before its label
        // regardless of which fields came before it.
        if (this.name != null) {
            sb.append("name").append("=").append(objectToString(this.name));
        }
        if (this.communityLoginName != null) {
            sb.append(",").append("communityLoginName").append("=").append(objectToString(this.communityLoginName));
        }
        if (this.clientLoginName != null) {
            sb.append(",").append("clientLoginName").append("=").append(objectToString(this.clientLoginName));
        }
        if (this.defaultId != null) {
            sb.append(",").append("defaultId").append("=").append(objectToString(this.defaultId));
        }
        if (this.ownerUserId != null) {
            sb.append(",").append("ownerUserId").append("=").append(objectToString(this.ownerUserId));
        }
        if (this.created != null) {
            sb.append(",").append("created").append("=").append(objectToString(this.created));
        }
        if (this.childrenCount != null) {
            sb.append(",").append("childrenCount").append("=").append(objectToString(this.childrenCount));
        }
        if (this.storageUser != null) {
            sb.append(",").append("storageUser").append("=").append(objectToString(this.storageUser));
        }
        // The inherited message fields come from getters and follow the own fields in the same
        // order in both toString forms.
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
     * Mirrors toString() while length3 tracks the characters still free. Each printed field
     * subtracts one for its comma, its label width plus one for "=", and the width of the value
     * text, and what is left becomes the limit for the next value. The hard cap is applied to the
     * whole string at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A length of 3 or less leaves no room for text before a "..." marker, so an empty string
        // is returned.
        if (length <= 3) {
            return "";
        }
        int length2 = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<" + "StorageSchema" + "(";
        sb.append(str);
        // The header "<StorageSchema(" is 15 characters and the budget starts one above the
        // requested length, so for length 40 length3 begins at 41 − 15 = 26.
        int length3 = length2 - str.length();
        if (this.name != null) {
            sb.append("name").append("=");
            // 5 is the width of "name=". Every constant below is its label's length plus one for
            // "=", such as 19 for "communityLoginName=", so renaming a label means changing its
            // constant.
            int length4 = length3 - 5;
            // The limit can be zero or negative once earlier text has used the budget up; the
            // final check still caps the total.
            String str2 = objectToString(this.name, length4);
            sb.append(str2);
            length3 = length4 - str2.length();
        }
        if (this.communityLoginName != null) {
            sb.append(",");
            int length5 = length3 - 1;
            sb.append("communityLoginName").append("=");
            int length6 = length5 - 19;
            String str3 = objectToString(this.communityLoginName, length6);
            sb.append(str3);
            length3 = length6 - str3.length();
        }
        if (this.clientLoginName != null) {
            sb.append(",");
            int length7 = length3 - 1;
            sb.append("clientLoginName").append("=");
            int length8 = length7 - 16;
            String str4 = objectToString(this.clientLoginName, length8);
            sb.append(str4);
            length3 = length8 - str4.length();
        }
        if (this.defaultId != null) {
            sb.append(",");
            int length9 = length3 - 1;
            sb.append("defaultId").append("=");
            int length10 = length9 - 10;
            String str5 = objectToString(this.defaultId, length10);
            sb.append(str5);
            length3 = length10 - str5.length();
        }
        if (this.ownerUserId != null) {
            sb.append(",");
            int length11 = length3 - 1;
            sb.append("ownerUserId").append("=");
            int length12 = length11 - 12;
            String str6 = objectToString(this.ownerUserId, length12);
            sb.append(str6);
            length3 = length12 - str6.length();
        }
        if (this.created != null) {
            sb.append(",");
            int length13 = length3 - 1;
            sb.append("created").append("=");
            int length14 = length13 - 8;
            String str7 = objectToString(this.created, length14);
            sb.append(str7);
            length3 = length14 - str7.length();
        }
        if (this.childrenCount != null) {
            sb.append(",");
            int length15 = length3 - 1;
            sb.append("childrenCount").append("=");
            int length16 = length15 - 14;
            String str8 = objectToString(this.childrenCount, length16);
            sb.append(str8);
            length3 = length16 - str8.length();
        }
        if (this.storageUser != null) {
            sb.append(",");
            int length17 = length3 - 1;
            sb.append("storageUser").append("=");
            int length18 = length17 - 12;
            // The nested user is printed with whatever budget remains at this point, so an earlier
            // long field leaves less room for the user's text.
            String str9 = objectToString(this.storageUser, length18);
            sb.append(str9);
            length3 = length18 - str9.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            int length19 = length3 - 1;
            sb.append("sessionId").append("=");
            int length20 = length19 - 10;
            String str10 = objectToString(getSessionId(), length20);
            sb.append(str10);
            length3 = length20 - str10.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            int length21 = length3 - 1;
            sb.append("synchRequestId").append("=");
            int length22 = length21 - 15;
            String str11 = objectToString(getSynchRequestId(), length22);
            sb.append(str11);
            length3 = length22 - str11.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            int length23 = length3 - 1;
            sb.append("userId").append("=");
            int length24 = length23 - 7;
            String str12 = objectToString(getUserId(), length24);
            sb.append(str12);
            length3 = length24 - str12.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            int length25 = length3 - 1;
            sb.append("requestId").append("=");
            int length26 = length25 - 10;
            String str13 = objectToString(getRequestId(), length26);
            sb.append(str13);
            length3 = length26 - str13.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            int length27 = length3 - 1;
            sb.append("accountLoginId").append("=");
            int length28 = length27 - 15;
            String str14 = objectToString(getAccountLoginId(), length28);
            sb.append(str14);
            length3 = length28 - str14.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            int length29 = length3 - 1;
            sb.append("sourceNode").append("=");
            int length30 = length29 - 11;
            String str15 = objectToString(getSourceNode(), length30);
            sb.append(str15);
            length3 = length30 - str15.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            int length31 = length3 - 1;
            sb.append("sourceServiceType").append("=");
            int length32 = length31 - 18;
            String str16 = objectToString(getSourceServiceType(), length32);
            sb.append(str16);
            length3 = length32 - str16.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            int length33 = length3 - 1;
            sb.append("timestamp").append("=");
            int length34 = length33 - 10;
            String str17 = objectToString(getTimestamp(), length34);
            sb.append(str17);
            length3 = length34 - str17.length();
        }
        sb.append(")>");
        int length35 = length3 - 2;
        // Cutting to length − 3 and adding "..." gives a truncated result of exactly length
        // characters. For length 40 and a 52-character build, 37 characters are kept and "..."
        // follows; a build of 40 or fewer is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
