/*
 * Carries one strategy parameter as a ProtocolMessage: five descriptive strings, a step size,
 * three flags and an optional array of option strings. Instances are plain mutable holders. The
 * copy constructor duplicates them, equals and hashCode cover the superclass state plus all ten
 * fields, and the two toString forms render the fields for logs, the second within a character
 * budget. Because hashCode depends on every mutable field, an instance held in a hash-based
 * collection must not be changed while it is there.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerStrategyParameter.class)
public class StrategyParameter extends ProtocolMessage {

    private static final long serialVersionUID = 110999998415842028L;
    
    private String name;
    private String type;
    private String value;
    private String title;
    private String description;
    /**
     * Objects built with the no-argument constructor start at 1.0, and the copy constructor
     * overwrites it with the source's value.
     */
    private double stepSize = 1.0;
    private boolean obligatory;
    private boolean readOnly;
    private boolean dateTimeAsLong;
    /**
     * Null when no options are set: toString then leaves the entry out, and equals treats two null
     * arrays as equal.
     */
    private String[] options;

    public StrategyParameter() {
    }

    /**
     * Copies every field from object. Strings are shared since they are immutable, while options
     * gets a new array of the same length holding the same element references, so later writes
     * into either array do not reach the other.
     */
    public StrategyParameter(StrategyParameter object) {
        super(object);
        this.name = object.name;
        this.type = object.type;
        this.value = object.value;
        this.title = object.title;
        this.description = object.description;
        this.stepSize = object.stepSize;
        this.obligatory = object.obligatory;
        this.readOnly = object.readOnly;
        this.dateTimeAsLong = object.dateTimeAsLong;
        // A null source array leaves options null in the copy.
        if (object.options != null) {
            options = new String[object.options.length];
            System.arraycopy(object.options, 0, options, 0, options.length);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getStepSize() {
        return stepSize;
    }

    public void setStepSize(double stepSize) {
        this.stepSize = stepSize;
    }

    public boolean isObligatory() {
        return obligatory;
    }

    public void setObligatory(boolean obligatory) {
        this.obligatory = obligatory;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isDateTimeAsLong() {
        return dateTimeAsLong;
    }

    public void setDateTimeAsLong(boolean dateTimeAsLong) {
        this.dateTimeAsLong = dateTimeAsLong;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's state and its
     * hashCode.
     */
    public String[] getOptions() {
        return options;
    }

    /**
     * Stores the caller's array without copying; the copy constructor is the only place here that
     * makes a separate array.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * Requires a StrategyParameter with equal superclass state, then compares each field in turn,
     * with a null reference matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyParameter)) return false;
        if (!super.equals(o)) return false;

        StrategyParameter that = (StrategyParameter) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        // Double.compare treats two NaN step sizes as equal and tells 0.0 from -0.0, in line with
        // the bit-based hash below.
        if (Double.compare(that.stepSize, stepSize) != 0) return false;
        if (obligatory != that.obligatory) return false;
        if (readOnly != that.readOnly) return false;
        if (dateTimeAsLong != that.dateTimeAsLong) return false;
        // Arrays.equals compares element by element, so two distinct arrays with the same strings
        // in the same order match.
        if (!Arrays.equals(options, that.options)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        // Folds the 64-bit pattern of stepSize into an int by XORing its high and low halves.
        long temp = Double.doubleToLongBits(stepSize);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (obligatory ? 1 : 0);
        result = 31 * result + (readOnly ? 1 : 0);
        result = 31 * result + (dateTimeAsLong ? 1 : 0);
        result = 31 * result + (options != null ? Arrays.hashCode(options) : 0);
        return result;
    }

    /**
     * Null reference fields are left out, while the four primitive fields always appear. Each
     * value is rendered through the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyParameter(");
        if (name != null) {
            sb.append("name").append("=").append(objectToString(name));
        }
        if (type != null) {
            sb.append(",").append("type").append("=").append(objectToString(type));
        }
        if (value != null) {
            sb.append(",").append("value").append("=").append(objectToString(value));
        }
        if (title != null) {
            sb.append(",").append("title").append("=").append(objectToString(title));
        }
        if (description != null) {
            sb.append(",").append("description").append("=").append(objectToString(description));
        }
        sb.append(",").append("stepSize").append("=").append(objectToString(stepSize));
        sb.append(",").append("obligatory").append("=").append(objectToString(obligatory));
        sb.append(",").append("readOnly").append("=").append(objectToString(readOnly));
        sb.append(",").append("dateTimeAsLong").append("=").append(objectToString(dateTimeAsLong));
        if (options != null) {
            sb.append(",").append("options").append("=").append(objectToString(options));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but passes a shrinking budget to each objectToString
     * call. If the result is longer than length, it is cut to exactly length characters, the last
     * three being "...". For length 10, the 19-character header alone overflows, so the result is
     * the first 7 characters plus "...", giving "<Strate...". A length of 3 or less returns an
     * empty string.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested length. Each later subtraction equals the text
        // just appended: the label plus one for "=", e.g. 5 for "name=" and 12 for "description=".
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append(str = "<StrategyParameter(");
        length -= str.length();
        if (name != null) {
            sb.append("name").append("=");
            length -= 5;
            sb.append(str = objectToString(name, length));
            length -= str.length();
        }
        if (type != null) {
            sb.append(",");
            --length;
            sb.append("type").append("=");
            length -= 5;
            sb.append(str = objectToString(type, length));
            length -= str.length();
        }
        if (value != null) {
            sb.append(",");
            --length;
            sb.append("value").append("=");
            length -= 6;
            sb.append(str = objectToString(value, length));
            length -= str.length();
        }
        if (title != null) {
            sb.append(",");
            --length;
            sb.append("title").append("=");
            length -= 6;
            sb.append(str = objectToString(title, length));
            length -= str.length();
        }
        if (description != null) {
            sb.append(",");
            --length;
            sb.append("description").append("=");
            length -= 12;
            sb.append(str = objectToString(description, length));
            length -= str.length();
        }
        sb.append(",");
        --length;
        sb.append("stepSize").append("=");
        length -= 9;
        sb.append(str = objectToString(stepSize, length));
        length -= str.length();
        sb.append(",");
        --length;
        sb.append("obligatory").append("=");
        length -= 11;
        sb.append(str = objectToString(obligatory, length));
        length -= str.length();
        sb.append(",");
        --length;
        sb.append("readOnly").append("=");
        length -= 9;
        sb.append(str = objectToString(readOnly, length));
        length -= str.length();
        sb.append(",");
        --length;
        sb.append("dateTimeAsLong").append("=");
        length -= 15;
        sb.append(str = objectToString(dateTimeAsLong, length));
        length -= str.length();
        if (options != null) {
            sb.append(",");
            --length;
            sb.append("options").append("=");
            length -= 8;
            sb.append(str = objectToString(options, length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This check on the builder, not the running budget, decides the cut. The result is
        // therefore at most originalLength characters even when the budget has gone negative.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
