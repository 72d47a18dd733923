/*
 * Carries a stored item's Long id, two Long values named created and lastModified, and the Strings
 * description and name, on top of the state inherited from SessionProtocolMessage. Instances are
 * filled through the setters or duplicated with the copy constructor. equals and hashCode first
 * defer to the superclass and then fold in the five fields, with null matching only null. Both
 * toString forms print the five fields followed by eight inherited values read through getters,
 * and leave out any that are null. The length-bounded form tracks a character budget field by
 * field and finally cuts the text to the requested length, ending it with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Abstract message with all required for storing fields for other messages
 */
@DirectHandler(DirectInvocationHandlerAbstractStorageFile.class)
public class AbstractStorageFile extends SessionProtocolMessage{

    /**
     * If instances are written with Java serialization, the reading side must have the same value
     * or it rejects the stream.
     */
    private static final long serialVersionUID = 111000000888428402L;

    /**
     * All five fields are nullable boxed values. A null field is left out of both toString forms
     * and adds 0 to hashCode.
     */
    private Long id;
    private Long created;
    private Long lastModified;
    private String description;
    private String name;


    /**
     * No-arg constructor.
     *
     */
    public AbstractStorageFile() {
        super();
    }

    /**
     * Copy constructor.
     *
     */
    public AbstractStorageFile(AbstractStorageFile object) {
        // The superclass copies its own state first, then the five references are assigned. Long
        // and String are immutable, so the copy and the source share no mutable data through these
        // fields.
        super(object);
        this.id = object.id;
        this.created = object.created;
        this.lastModified = object.lastModified;
        this.description = object.description;
        this.name = object.name;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses, and it is false for null, so equals(null) returns
        // false without reaching any field.
        if (!(o instanceof AbstractStorageFile)) return false;
        // Inherited state is compared before the own fields. Two files with equal own fields but
        // different inherited values are therefore unequal.
        if (!super.equals(o)) return false;

        final AbstractStorageFile that = (AbstractStorageFile) o;

        // Every field check is null-safe: two nulls match, a null against a non-null value does
        // not, and otherwise the wrapped value's equals decides.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        if (lastModified != null ? !lastModified.equals(that.lastModified) : that.lastModified != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;

        return true;
    }

    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the multiplier 31, a null
        // adding 0, so objects that are equal under equals hash alike. Example: with only id = 5L
        // set and a superclass hash h, the result is (31*h + 5) * 31^4 in int arithmetic, which
        // wraps on overflow.
        int _result = super.hashCode();
        _result = 31 * _result + (id != null ? id.hashCode() : 0);
        _result = 31 * _result + (created != null ? created.hashCode() : 0);
        _result = 31 * _result + (lastModified != null ? lastModified.hashCode() : 0);
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        _result = 31 * _result + (name != null ? name.hashCode() : 0);
        return _result;
    }

    /**
     * Returns a string representation of the class.
     *
     */
    public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("<AbstractStorageFile(");
            // Entries come in a fixed order: id, created, lastModified, description, name, then
            // the inherited values. Every entry after id is preceded by a comma.
            if (id != null) {
                sb.append("id");
                sb.append("=");
                sb.append(objectToString(this.id));
            }
            if (created != null) {
                sb.append(",");
                sb.append("created");
                sb.append("=");
                sb.append(objectToString(this.created));
            }
            if (lastModified != null) {
                sb.append(",");
                sb.append("lastModified");
                sb.append("=");
                sb.append(objectToString(this.lastModified));
            }
            if (description != null) {
                sb.append(",");
                sb.append("description");
                sb.append("=");
                sb.append(objectToString(this.description));
            }
            if (name != null) {
                sb.append(",");
                sb.append("name");
                sb.append("=");
                sb.append(objectToString(this.name));
            }
            // Inherited values are read through their getters rather than fields. Like the own
            // fields, they are skipped when null.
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
            sb.append(")>");
            return sb.toString();
    }

    /**
     * Returns a truncated string representation of the class.
     *
     */
        public String toString(int length) {
        // Keeps the requested limit for the final cut, because length itself is used up below as a
        // running budget.
        int originalLength = length;
        // A limit of 3 or less yields an empty string, which also keeps originalLength - 3 in the
        // final cut at 1 or more. For larger limits the working budget starts one above the limit.
        if (length <= 3) return "";
        else length++;
            StringBuilder sb = new StringBuilder();
            String str="<AbstractStorageFile(";
            sb.append(str);
            // The prefix is 21 characters long, so a limit of 100 leaves a budget of 101 - 21 = 80
            // for the first field.
            length-=str.length();
        if (id != null) {
            sb.append("id");
            sb.append("=");
            // Each field first pays for its label plus the equals sign, 3 for "id=". Every later
            // field pays one more for its comma, for example 1 + 8 for ",created=".
            length-=3;
            // objectToString receives whatever budget remains. The budget then drops by the length
            // actually returned, so each later field gets only what the earlier ones left.
            str=objectToString(this.id,length);
            sb.append(str);
            length-=str.length();
        }
        if (created != null) {
            sb.append(",");
            length--;
            sb.append("created");
            sb.append("=");
            length-=8;
            str=objectToString(this.created,length);
            sb.append(str);
            length-=str.length();
        }
        if (lastModified != null) {
            sb.append(",");
            length--;
            sb.append("lastModified");
            sb.append("=");
            length-=13;
            str=objectToString(this.lastModified,length);
            sb.append(str);
            length-=str.length();
        }
        if (description != null) {
            sb.append(",");
            length--;
            sb.append("description");
            sb.append("=");
            length-=12;
            str=objectToString(this.description,length);
            sb.append(str);
            length-=str.length();
        }
        if (name != null) {
            sb.append(",");
            length--;
            sb.append("name");
            sb.append("=");
            length-=5;
            str=objectToString(this.name,length);
            sb.append(str);
            length-=str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length-=10;
            str=objectToString(this.getSessionId(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length-=15;
            str=objectToString(this.getSynchRequestId(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length-=7;
            str=objectToString(this.getUserId(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length-=10;
            str=objectToString(this.getRequestId(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length-=15;
            str=objectToString(this.getAccountLoginId(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length-=11;
            str=objectToString(this.getSourceNode(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length-=18;
            str=objectToString(this.getSourceServiceType(),length);
            sb.append(str);
            length-=str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length-=10;
            str=objectToString(this.getTimestamp(),length);
            sb.append(str);
            length-=str.length();
        }
        sb.append(")>");
        length-=2;

        // Enforces the hard limit. Text longer than requested is cut to originalLength - 3
        // characters and "..." is appended, giving exactly originalLength characters. Example: a
        // limit of 10 yields "<Abstra..." for any instance, while text already within the limit is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
