/*
 * Defines a serializable protocol message that carries an int id, a watermark and three attribute
 * strings on top of the fields it inherits from ProtocolMessage. Instances start empty and are
 * filled through setters, or they are cloned with the copy constructor. equals and hashCode cover
 * the same fields and both fold in the superclass result first, so they stay consistent with each
 * other. The two toString forms write fields in the same order, and the int form caps the output
 * at a requested width.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerNewsResource.class)
public class NewsResource
    extends ProtocolMessage
{

    /**
     * Kept fixed so that Java serialization can still read instances written earlier; changing it
     * makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000700009110L;
    /**
     * This field is primitive, so it defaults to 0 and is never null. That is why equals compares
     * it with != and why both toString forms always print it.
     */
    private int id;
    private String watermark;
    private String attr1;
    private String attr2;
    private String attr3;

    public NewsResource() {
    }

    /**
     * Copies the superclass state first, then each field by reference. Strings are immutable, so a
     * later setter call on either object never changes the other.
     */
    public NewsResource(NewsResource object) {
        super(object);
        this.id = object.id;
        this.watermark = object.watermark;
        this.attr1 = object.attr1;
        this.attr2 = object.attr2;
        this.attr3 = object.attr3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    /**
     * Two instances are equal only when the superclass fields match and each local field matches.
     * Two nulls count as equal; null against non-null counts as unequal. The instanceof test also
     * admits subclasses, and the cast below relies on it having passed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof NewsResource) == false) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NewsResource that = ((NewsResource) o);
        if (this.id!= that.id) {
            return false;
        }
        // Calling equals on a null field would throw, so the null case is handled in the else
        // branch instead. The same pattern repeats for each attribute below.
        if (this.watermark!= null) {
        if (!this.watermark.equals(that.watermark)) {
            return false;
        }
        } else {
        if (that.watermark!= null) {
            return false;
        }
        }
        if (this.attr1!= null) {
        if (!this.attr1 .equals(that.attr1 )) {
            return false;
        }
        } else {
        if (that.attr1 != null) {
            return false;
        }
        }
        if (this.attr2!= null) {
        if (!this.attr2 .equals(that.attr2 )) {
            return false;
        }
        } else {
        if (that.attr2 != null) {
            return false;
        }
        }
        if (this.attr3 != null) {
        if (!this.attr3 .equals(that.attr3)) {
            return false;
        }
        } else {
        if (that.attr3 != null) {
            return false;
        }
        }
        return true;
    }

    /**
     * Folds each field into a running value with multiplier 31, starting from the superclass hash;
     * a null string adds 0 and int overflow simply wraps. Example: with super hash h, id 2 and
     * every string null, the result is 31^5*h + 2*31^4 = 31^5*h + 1847042. It reads exactly the
     * fields equals checks, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + id;
        result = prime * result +((this.watermark == null)? 0 :this.watermark.hashCode());
        result = prime * result +((this.attr1 == null)? 0 :this.attr1 .hashCode());
        result = prime * result +((this.attr2 == null)? 0 :this.attr2 .hashCode());
        result = prime * result +((this.attr3 == null)? 0 :this.attr3 .hashCode());
        return result;
    }

    /**
     * Writes id first, then each local field and each inherited field from synchRequestId through
     * counter, in fixed order. Any null field is skipped, and each present field after id is
     * preceded by a comma. Values are rendered through the inherited objectToString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<NewsResource(");
        sb.append("id");
        sb.append("=");
        sb.append(objectToString(this.id));
        if (this.watermark!= null) {
            sb.append(",");
            sb.append("watermark");
            sb.append("=");
            sb.append(objectToString(this.watermark));
        }
        if (this.attr1 != null) {
            sb.append(",");
            sb.append("attr1");
            sb.append("=");
            sb.append(objectToString(this.attr1));
        }
        if (this.attr2 != null) {
            sb.append(",");
            sb.append("attr2");
            sb.append("=");
            sb.append(objectToString(this.attr2));
        }
        if (this.attr3 != null) {
            sb.append(",");
            sb.append("attr3");
            sb.append("=");
            sb.append(objectToString(this.attr3));
        }
        // Inherited values are read through ProtocolMessage getters and always follow this class's
        // own fields.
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Uses the same layout as toString(), capped at length characters. A request of 3 or less
     * returns an empty string. A running budget is reduced by each literal piece and each rendered
     * value, then passed to objectToString as the room left for the next value. The cap itself
     * comes from the builder's real length. Example: with length 10, the prefix "<NewsResource("
     * alone is 14 characters, so whatever follows, the result is its first 7 characters plus
     * "...", giving "<NewsRe...".
     */
    public String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested width. It only sets the limits handed to
        // objectToString; the final cut does not use it.
        length += 1;
        final StringBuilder sb = new StringBuilder();
        String str = "<NewsResource(";
        sb.append(str);
        length -= str.length();
        sb.append("id");
        sb.append("=");
        // 3 is the width of "id=". In each later block, 1 is the comma and the larger constant is
        // the field name plus "=", for example 10 for "watermark=". A renamed field needs its
        // constant updated by hand.
        length -= 3;
        str = objectToString(this.id, length);
        sb.append(str);
        length -= str.length();
        if (this.watermark!= null) {
            sb.append(",");
            length -= 1;
            sb.append("watermark");
            sb.append("=");
            length -= 10;
            str = objectToString(this.watermark, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.attr1 != null) {
            sb.append(",");
            length -= 1;
            sb.append("attr1");
            sb.append("=");
            length -= 6;
            str = objectToString(this.attr1, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.attr2 != null) {
            sb.append(",");
            length -= 1;
            sb.append("attr2");
            sb.append("=");
            length -= 6;
            str = objectToString(this.attr2, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.attr3 != null) {
            sb.append(",");
            length -= 1;
            sb.append("attr3");
            sb.append("=");
            length -= 6;
            str = objectToString(this.attr3, length);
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
        sb.append(")>");
        length -= 2;
        // Keeps originalLength - 3 characters and adds "...", so a trimmed result is exactly
        // originalLength long. The earlier length <= 3 guard keeps setLength from getting a
        // negative argument, which would throw.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
