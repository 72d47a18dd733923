/*
 * Holds one language entry as a message object that carries a code, a name and a national name on
 * top of the header fields inherited from AbstractDFSMessage. Instances are filled through the
 * setters or copied from another instance, then compared with equals and hashCode, both of which
 * start from the superclass result so that inherited state counts too. The plain toString prints
 * every non-null field. The length-limited toString walks the same fields in the same order while
 * spending a character budget, then cuts the text to the requested width. Because hashCode depends
 * on mutable fields, an instance must not change while it sits in a hash-based collection.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerNewsLanguage.class)
public class NewsLanguage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110999999427484128L;

    /**
     * Any of the three text fields may be null; equals, hashCode and both toString forms test for
     * null rather than dereferencing.
     */
    private String code;

    private String name;

    private String nationalName;


    /**
     * Leaves all three local fields null, so toString shows only the inherited fields that are
     * set.
     */
    public NewsLanguage() {
    }

    /**
     * The inherited state is copied by the superclass copy constructor, then the three String
     * references are copied; sharing them is harmless because String is immutable. A null argument
     * throws a NullPointerException no later than the read of object.code.
     */
    public NewsLanguage(NewsLanguage object) {
        super(object);
        this.code = object.code;
        this.name = object.name;
        this.nationalName = object.nationalName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each setter stores the value as given, null included. Changing a field changes hashCode, so
     * an entry already held in the HashSet of NewsLanguagesResponseMessage would no longer be
     * found by contains or remove.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationalName() {
        return nationalName;
    }

    public void setNationalName(String nationalName) {
        this.nationalName = nationalName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsLanguage)) return false;
        if (!super.equals(o)) return false;

        NewsLanguage that = (NewsLanguage) o;

        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (nationalName != null ? !nationalName.equals(that.nationalName) : that.nationalName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same fields that equals compares, so equal objects get equal hashes, with
        // 31 as multiplier and 0 for null. Example: with superclass hash h and only code set, the
        // result is 31*(31*(31*h + code.hashCode()) + 0) + 0.
        int result = super.hashCode();
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (nationalName != null ? nationalName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only code is written without a preceding comma; each later field is added with a comma
        // before it, and any field that is null is left out. The inherited fields follow the local
        // ones in a fixed order.
        StringBuilder sb = new StringBuilder();
        sb.append("<NewsLanguage(");
        if (code != null) {
            sb.append("code");
            sb.append("=");
            sb.append(objectToString(this.code));
        }
        if (name != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(this.name));
        }
        if (nationalName != null) {
            sb.append(",");
            sb.append("nationalName");
            sb.append("=");
            sb.append(objectToString(this.nationalName));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Widths of 3 or less give an empty string. The check also keeps originalLength - 3
        // non-negative for the setLength call at the end, which would throw on a negative
        // argument.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested width before the prefix is subtracted, so each
        // value is offered one character more than the exact remainder.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsLanguage(";
        sb.append(str);
        // Example: for toString(40), the budget is 41 minus the 14 characters of "<NewsLanguage(",
        // which leaves 27.
        length -= str.length();
        if (code != null) {
            sb.append("code");
            sb.append("=");
            // 5 is the length of "code=". Continuing the example, 22 characters are offered to the
            // code value.
            length -= 5;
            str = objectToString(this.code, length);
            sb.append(str);
            length -= str.length();
        }
        if (name != null) {
            sb.append(",");
            length -= 1;
            sb.append("name");
            sb.append("=");
            length -= 5;
            str = objectToString(this.name, length);
            sb.append(str);
            length -= str.length();
        }
        if (nationalName != null) {
            sb.append(",");
            length -= 1;
            sb.append("nationalName");
            sb.append("=");
            // 13 is the length of "nationalName=", with the comma already taken off above. Each
            // later block does the same, using its own label length plus one for the equals sign.
            length -= 13;
            str = objectToString(this.nationalName, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields come next, in the same order and with the same labels as in
        // toString().
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The final check uses the real builder length rather than the tracked budget. If the text
        // is longer than the width, it is cut to the width minus 3 and "..." is appended, so the
        // result is exactly the requested width. Example: a 35-character text with width 20
        // becomes its first 17 characters plus "...". A text of 20 characters or fewer is returned
        // unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
