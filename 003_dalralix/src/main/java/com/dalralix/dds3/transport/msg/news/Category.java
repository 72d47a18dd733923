/*
 * A news category message that carries a numeric id, a parent id and an optional name on top of
 * the request metadata inherited from ProtocolMessage; its wire fields are bound through the
 * handler class named in the annotation. equals and hashCode combine the parent's result with
 * these three fields, so two categories match only when their inherited state also matches.
 * toString renders every field that is set on one line. toString(int) renders the same text while
 * tracking a character budget, then cuts the result to that budget and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation ties this class to DirectInvocationHandlerCategory, whose init registers the
 * field ids used to read and write id, parentId, name and the inherited fields.
 */
@DirectHandler(DirectInvocationHandlerCategory.class)
public class Category extends ProtocolMessage {
    private static final long serialVersionUID = 111000000482044435L;
    private int id;
    private int parentId;
    private String name;
    
    public Category() {
    }
    
    /**
     * The parent constructor copies the inherited state, then the three own fields are copied;
     * name shares the same String instance, which is immutable.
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
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        // The parent comparison runs before the field checks, so differing inherited values make
        // two categories unequal even when id, parentId and name match.
        if (!super.equals(o)) {
            return false;
        }
        Category that = (Category) o;
        if (this.id != that.id) {
            return false;
        }
        if (this.parentId != that.parentId) {
            return false;
        }
        // Null-aware name check: the categories are unequal when exactly one name is null, or when
        // both are set and differ. Two null names count as equal.
        if (this.name != null ? (this.name.equals(that.name) ? false : true) : that.name != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in each field with the usual multiplier 31,
        // covering the same fields equals compares; a null name adds 0.
        int _result = super.hashCode();
        _result = 31 * _result + this.id;
        _result = 31 * _result + this.parentId;
        _result = 31 * _result + (this.name != null ? this.name.hashCode() : 0);
        return _result;
    }

    /**
     * id and parentId are primitives and are always printed. name and each inherited value appear
     * only when non-null, each preceded by a comma, so with nothing inherited set the text has the
     * shape <Category(id=…,parentId=…,name=…)>.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Category(");
        sb.append("id");
        sb.append("=");
        sb.append(objectToString(id));
        sb.append(",");
        sb.append("parentId");
        sb.append("=");
        sb.append(objectToString(parentId));
        if (name != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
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
     * A budget of 3 or less gives an empty string. Otherwise the budget is raised by one and then
     * reduced by each literal and each rendered value as it is appended, and the remaining budget
     * is passed to objectToString for each value.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<Category(";
        sb.append(str);
        length = length - str.length();
        sb.append("id");
        sb.append("=");
        // 3 is the length of "id=". In the same way, 9 below covers "parentId=", and each later
        // constant is the length of its label plus "="; the preceding comma is counted by its own
        // decrement.
        length = length - 3;
        str = objectToString(id, length);
        sb.append(str);
        length = length - str.length();
        sb.append(",");
        length--;
        sb.append("parentId");
        sb.append("=");
        length = length - 9;
        str = objectToString(parentId, length);
        sb.append(str);
        length = length - str.length();
        if (name != null) {
            sb.append(",");
            length--;
            sb.append("name");
            sb.append("=");
            length = length - 5;
            str = objectToString(name, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length -= 2;
        // The final cut uses the real builder length, not the tracked budget. For example, with a
        // limit of 20 and a 40-character result, the text is cut to 17 characters and "..." is
        // appended, giving exactly 20. Any limit of 4 or more keeps at least one character before
        // the dots.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
