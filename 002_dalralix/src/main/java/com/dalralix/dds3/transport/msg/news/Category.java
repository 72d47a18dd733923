/*
 * Carries a category record (integer id, integer parentId and optional name) on top of the
 * inherited ProtocolMessage header fields. It gives the record value equality, a matching hash and
 * two log renderings. Id and parentId are primitives that default to 0, so equals, hashCode and
 * both toString methods handle them unconditionally, and only name and the inherited fields are
 * tested for null. A new field belongs in the copy constructor, equals, hashCode and both toString
 * methods alike.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerCategory.class)
public class Category extends ProtocolMessage {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * Java serialization.
     */
    private static final long serialVersionUID = 111000000482044435L;
    private int id;
    private int parentId;
    private String name;

    public Category() {
    }

    /**
     * super(object) copies the inherited header state first. The two ints are copied by value and
     * the immutable name by reference. A null argument fails with NullPointerException.
     */
    public Category(Category object) {
        super(object);
        this.id = object.id;
        this.parentId = object.parentId;
        this.name = object.name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Equal only when super.equals holds and id, parentId and name all match. The instanceof test
     * rejects null and accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        if (!super.equals(o)) return false;

        Category category = (Category) o;

        if (id != category.id) return false;
        if (parentId != category.parentId) return false;
        // Null-safe: two null names are equal, while null against a non-null name is not.
        if (name != null ? !name.equals(category.name) : category.name != null) return false;

        return true;
    }

    /**
     * Folds id, parentId and name into the inherited hash in that order, matching equals. For
     * example, an inherited hash of 1 with id 2, parentId 3 and a null name gives
     * ((31+2)*31+3)*31+0 = 31806.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + id;
        result = prime * result + parentId;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Category(");
        // Id and parentId are always written, even when they hold their default 0. This is why
        // every later field starts with a comma.
        sb.append("id"); sb.append("="); sb.append(objectToString(Integer.valueOf(id)));
        sb.append(","); sb.append("parentId"); sb.append("="); sb.append(objectToString(Integer.valueOf(parentId)));
        if(name != null) {
            sb.append(","); sb.append("name"); sb.append("="); sb.append(objectToString(name));
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    /**
     * Same text as toString(), capped at the given limit. Label sizes are deducted from a running
     * budget, and what is left is passed to objectToString for each value, so later fields get
     * less room.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less cannot hold more than the "..." marker, so an empty string is
        // returned.
        if(length <= 3) {
            return "";
        }
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<Category(";
        sb.append(str);
        length -= str.length();
            // 3 is the length of "id=", and the 9 below is that of ",parentId=" including its
            // comma.
            sb.append("id"); sb.append("="); length -= 3;
            str = objectToString(Integer.valueOf(id), length);
            sb.append(str); length -= str.length();
            sb.append(","); length -= 1; sb.append("parentId"); sb.append("="); length -= 9;
            str = objectToString(Integer.valueOf(parentId), length);
            sb.append(str); length -= str.length();
        if(name != null) {
            sb.append(","); length -= 1; sb.append("name"); sb.append("="); length -= 5;
            str = objectToString(name, length);
            sb.append(str); length -= str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); length -= 1; sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(","); length -= 1; sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(","); length -= 1; sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); length -= 1; sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(","); length -= 1; sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); length -= 1; sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(","); length -= 1; sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getCounter() != null) {
            sb.append(","); length -= 1; sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str); length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // For a limit of 30 and a 70-character result, the first 27 characters are kept and "..."
        // is appended, giving exactly 30; shorter text is returned unchanged.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
