/*
 * Carries one news source record, an int id and three strings (title, text and takenFrom), on top
 * of the inherited protocol-message state. It is filled field by field or cloned with the copy
 * constructor. equals and hashCode check the superclass state first and then the same four fields.
 * The two toString methods render them, the second cutting its output to a character budget.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Binds this message type to the handler class named in the annotation; nothing else in this class
 * refers to it.
 */
@DirectHandler(DirectInvocationHandlerSource.class)
public class Source
    extends ProtocolMessage
{

    /**
     * Java serialization checks this number when reading a serialized instance; changing it makes
     * older serialized records unreadable.
     */
    private static final long serialVersionUID = 111000000659248752L;

    /**
     * Defaults to 0; as a primitive it is always compared, hashed and printed.
     */
    private int id;
    private String title;
    private String text;
    private String takenFrom;

    public Source() {
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then the four fields;
     * the strings are immutable, so sharing their references leaves the copy independent.
     */
    public Source(Source object) {
        super(object);
        id = object.id;
        title = object.title;
        text = object.text;
        takenFrom = object.takenFrom;
    }

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getTakenFrom() {
        return takenFrom;
    }

    public void setTakenFrom(String value) {
        this.takenFrom = value;
    }

    /**
     * Matches when the superclass state is equal and id, title, text and takenFrom are all equal,
     * two null strings counting as equal.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Source))
            return false;
        if (!super.equals(o))
            return false;

        Source that = ((Source) o);
        if (id!= that.id)
            return false;
        // Null-safe pattern: a non-null title decides through String.equals, a null title requires
        // the other title to be null as well.
        if (title!= null ?!title.equals(that.title): that.title!= null)
            return false;
        if (text!= null ?!text.equals(that.text): that.text!= null)
            return false;
        if (takenFrom!= null ?!takenFrom.equals(that.takenFrom): that.takenFrom!= null)
            return false;
        return true;
    }

    /**
     * Folds the fields into the superclass hash with the multiply-by-31 step, null strings adding
     * 0; with super hash h, id 7 and all strings null the result is (31h + 7) * 29791, since the
     * three null strings each multiply by 31.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 *_result +id);
        _result = (31 *_result +(title!= null?title.hashCode(): 0));
        _result = (31 *_result +(text!= null?text.hashCode(): 0));
        _result = (31 *_result +(takenFrom!= null?takenFrom.hashCode(): 0));
        return _result;
    }

    /**
     * Always begins with the id, so the first pair never needs a leading comma; the strings follow
     * only when non-null.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<Source(");
        sb.append("id");
        sb.append("=");
        sb.append(objectToString(id));
        if (title!= null) {
            sb.append(",");
            sb.append("title");
            sb.append("=");
            sb.append(objectToString(title));
        }
        if (text!= null) {
            sb.append(",");
            sb.append("text");
            sb.append("=");
            sb.append(objectToString(text));
        }
        if (takenFrom!= null) {
            sb.append(",");
            sb.append("takenFrom");
            sb.append("=");
            sb.append(objectToString(takenFrom));
        }
        // Inherited fields come last, read through their getters and each printed only when
        // non-null.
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same budget scheme as the request message: the remaining length is passed to objectToString
     * for each value, and the finished text is cut to the requested size.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A budget of 3 or less cannot hold any text plus "...", and a negative setLength would
        // throw, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        length -= 1;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<Source(";
        sb.append(str);
        length -= str.length();
        sb.append("id");
        sb.append("=");
        // 3 covers "id="; each later constant is the field name length plus one for "=".
        length -= (3);
        str = objectToString(id, length);
        sb.append(str);
        length -= str.length();
        if (title!= null) {
            sb.append(",");
            length -= 1;
            sb.append("title");
            sb.append("=");
            length -= (6);
            str = objectToString(title, length);
            sb.append(str);
            length -= (str.length());
        }
        if (text!= null) {
            sb.append(",");
            length -= 1;
            sb.append("text");
            sb.append("=");
            length -= (5);
            str = objectToString(text, length);
            sb.append(str);
            length -= (str.length());
        }
        if (takenFrom!= null) {
            sb.append(",");
            length -= 1;
            sb.append("takenFrom");
            sb.append("=");
            length -= (10);
            str = objectToString(takenFrom, length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= (15);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= (7);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= (10);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= (15);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= (11);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= (18);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= (str.length());
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= (10);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= (str.length());
        }
        sb.append(")>");
        length -= 2;
        // Cuts to originalLength minus 3 characters plus "..."; for toString(8) the builder
        // already starts with the 8-character "<Source(" and then grows, so the result is
        // "<Sour...", exactly 8 characters.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
