/*
 * Holds an int id and three strings (title, text and takenFrom) as a ProtocolMessage, alongside
 * the header values it inherits from that superclass. The copy constructor lets the superclass
 * copy its part and then copies the four fields. equals and hashCode both start from the
 * superclass result and add the same four fields, so they stay consistent. Both toString variants
 * print the own fields first and then the non-null inherited header values; toString(int) also
 * keeps the text within a character budget.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Describes the source
 */
@DirectHandler(DirectInvocationHandlerSource.class)
public class Source extends ProtocolMessage {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 111000000659248752L;

    private int id;
    private String title;
    private String text;
    private String takenFrom;

    /**
     * Create empty instance.
     */
    public Source() {
    }

    /**
     * Copy constructor
     */
    public Source(Source object) {
        // The superclass copies the inherited header fields first. The Strings below are then
        // shared by reference, and because Strings are immutable the two objects stay independent.
        super(object);
        this.id = object.id;
        this.title = object.title;
        this.text = object.text;
        this.takenFrom = object.takenFrom;
    }

    /**
     * Id of the source
     */
    public int getId() {
        return id;
    }

    /**
     * Id of the source
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Title of the source
     */
    public String getTitle() {
        return title;
    }

    /**
     * Title of the source
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Description of the source
     */
    public String getText() {
        return text;
    }

    /**
     * Description of the source
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Where the source was taken from
     */
    public String getTakenFrom() {
        return takenFrom;
    }

    /**
     * Where the source was taken from
     */
    public void setTakenFrom(String takenFrom) {
        this.takenFrom = takenFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Source)) return false;
        // Superclass fields take part in equality, so two sources with the same id and texts but
        // different header values are not equal.
        if (!super.equals(o)) return false;

        Source that = (Source) o;

        // id is a primitive and is compared directly. Each String is compared null-safely, so two
        // nulls count as equal and a null against a value does not.
        if (this.id != that.id) return false;
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) return false;
        if (this.takenFrom != null ? !this.takenFrom.equals(that.takenFrom) : that.takenFrom != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the superclass hash and mixes in the same fields that equals
        // checks, so equal objects get equal hashes; a null String contributes 0.
        int result = super.hashCode();
        result = prime * result + id;
        result = prime * result + (title != null ? title.hashCode() : 0);
        result = prime * result + (text != null ? text.hashCode() : 0);
        result = prime * result + (takenFrom != null ? takenFrom.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(Source.class.getSimpleName()).append("(");
        // id is a primitive and is always printed, which is why every later field starts with a
        // comma and appears only when non-null. For example, id 5 with a title and no header
        // values gives the id entry, a comma, the title entry, then ")>".
        sb.append("id").append("=").append(objectToString(id));
        if (title != null) {
            sb.append(",");
            sb.append("title").append("=").append(objectToString(title));
        }
        if (text != null) {
            sb.append(",");
            sb.append("text").append("=").append(objectToString(text));
        }
        if (takenFrom != null) {
            sb.append(",");
            sb.append("takenFrom").append("=").append(objectToString(takenFrom));
        }
        // Inherited header values follow the source's own fields, each appearing only when its
        // getter returns non-null.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")").append(">");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int origLength = length;
        // A budget of 3 or less cannot even hold the "..." used for truncation, so the result is
        // an empty string.
        if (length <= 3) {
            return "";
        }

        // length is a running count of the characters still available and serves as the limit for
        // each value's objectToString call. It starts one above the budget and goes down by the
        // header, every comma, every label and each formatted value. Each subtracted label
        // constant equals the label's length plus the '='.
        length += 1;

        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(Source.class.getSimpleName()).append("(");
        // For a budget of 20, the header "<Source(" is 8 characters, so length becomes 21 - 8 =
        // 13. It drops to 10 after "id=", and the id is formatted with a limit of 10.
        length -= sb.length();
        sb.append("id").append("=");
        length -= 3;
        str = objectToString(id, length);
        sb.append(str);
        length -= str.length();
        if (title != null) {
            sb.append(",");
            length--;
            sb.append("title").append("=");
            length -= 6;
            str = objectToString(title, length);
            sb.append(str);
            length -= str.length();
        }
        if (text != null) {
            sb.append(",");
            length--;
            sb.append("text").append("=");
            length -= 5;
            str = objectToString(text, length);
            sb.append(str);
            length -= str.length();
        }
        if (takenFrom != null) {
            sb.append(",");
            length--;
            sb.append("takenFrom").append("=");
            length -= 10;
            str = objectToString(takenFrom, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        length--;
        sb.append(">");

        length--;
        // Only origLength decides the final cut. A longer text is trimmed to origLength - 3
        // characters and "..." is appended, so the result is exactly origLength long; with a
        // budget of 20, a 35-character rendering becomes 17 characters plus "...". Shorter results
        // are returned unchanged.
        if (sb.length() > origLength) {
            sb.setLength(origLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
