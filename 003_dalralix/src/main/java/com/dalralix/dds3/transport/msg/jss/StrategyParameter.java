/*
 * Describes one strategy parameter as a value object on top of ProtocolMessage. It holds name,
 * type, value, title and description strings, a stepSize that defaults to 1.0, three boolean flags
 * and an optional array of option strings, and names DirectInvocationHandlerStrategyParameter in
 * its DirectHandler annotation. StrategyLiveParametersResponseMessage keeps these objects in a
 * HashSet, so equals and hashCode, which both cover every field here plus the superclass state,
 * decide set membership. The copy constructor duplicates the options array, while getters and
 * setters pass references straight through. toString prints the non-null strings and always prints
 * the primitive fields, and toString(int) does the same under a character budget.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerStrategyParameter.class)
public class StrategyParameter extends ProtocolMessage {

    /**
     * Fixed serialization version; previously written forms stop deserializing if this number
     * changes.
     */
    private static final long serialVersionUID = 110999998415842028L;

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------

    private String name;
    private String type;
    private String value;
    private String title;
    private String description;
    /**
     * New instances start with a step of 1.0 instead of 0.0; the copy constructor carries over
     * whatever value the source holds.
     */
    private double stepSize = 1.0;
    private boolean obligatory;
    private boolean readOnly;
    private boolean dateTimeAsLong;
    /**
     * May be null, which equals, hashCode and toString treat as absent; an empty array counts as
     * different from null, hashing to 1 instead of 0.
     */
    private String[] options;

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    public StrategyParameter() {
    }

    /**
     * Makes shallow copy of argument.
     *
     * @param   object  object to copy from.
     * @throws  NullPointerException    if argument is null.
     */
    public StrategyParameter(StrategyParameter object) {
        // Superclass state is copied first, then each field of this class.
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
        // Copied into a new array of the same length, so replacing an element in one object's
        // array leaves the other's untouched; the strings themselves are shared, which is harmless
        // since String is immutable. A null source array leaves options null.
        if (object.options != null) {
            this.options = new String[object.options.length];
            System.arraycopy(object.options, 0, options, 0, options.length);
        }
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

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
     * Returns the internal array; writing into it changes this parameter, including its hashCode
     * while it sits in a HashSet.
     */
    public String[] getOptions() {
        return options;
    }

    /**
     * Keeps the caller's array without copying, so later writes by the caller show up in this
     * parameter.
     */
    public void setOptions(String[] options) {
        this.options = options;
    }

    // ------------------------------------------------------------------
    // Service methods
    // ------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // checks both class of this and parameter object and nullability of the parameter
        if (!(o instanceof StrategyParameter)) {
            return false;
        }
        // Superclass state must match before any field of this class is compared.
        if (!super.equals(o)) {
            return false;
        }
        StrategyParameter that = (StrategyParameter) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN matches NaN while 0.0 and -0.0 differ, in
        // line with the doubleToLongBits hash below; e.g. two parameters with stepSize NaN are
        // equal here even though NaN == NaN is false.
        if (Double.compare(that.stepSize, stepSize) != 0) {
            return false;
        }
        if (obligatory != that.obligatory) {
            return false;
        }
        if (readOnly != that.readOnly) {
            return false;
        }
        if (dateTimeAsLong != that.dateTimeAsLong) {
            return false;
        }
        // Compares element by element, with null equal only to null, so two different arrays
        // holding the same strings in the same order match.
        if (!Arrays.equals(options, that.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (name != null ? name.hashCode() : 0);
        _result = 31 * _result + (type != null ? type.hashCode() : 0);
        _result = 31 * _result + (value != null ? value.hashCode() : 0);
        _result = 31 * _result + (title != null ? title.hashCode() : 0);
        _result = 31 * _result + (description != null ? description.hashCode() : 0);
        // Folds the 64-bit pattern of stepSize into an int by XORing its high and low halves, as
        // Double.hashCode does, so step sizes that Double.compare calls equal also hash alike.
        long temp = Double.doubleToLongBits(stepSize);
        _result = 31 * _result + (int) (temp ^ (temp >>> 32));
        _result = 31 * _result + (obligatory ? 1 : 0);
        _result = 31 * _result + (readOnly ? 1 : 0);
        _result = 31 * _result + (dateTimeAsLong ? 1 : 0);
        // Arrays.hashCode hashes the contents, matching the element-wise equality check.
        _result = 31 * _result + (options != null ? Arrays.hashCode(options) : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyParameter(");
        if (name != null) {
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }
        if (type != null) {
            sb.append(",");
            sb.append("type");
            sb.append("=");
            sb.append(objectToString(type));
        }
        if (value != null) {
            sb.append(",");
            sb.append("value");
            sb.append("=");
            sb.append(objectToString(value));
        }
        if (title != null) {
            sb.append(",");
            sb.append("title");
            sb.append("=");
            sb.append(objectToString(title));
        }
        if (description != null) {
            sb.append(",");
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(description));
        }
        // The primitives cannot be null, so stepSize and the three flags are written every time,
        // each after a comma.
        sb.append(",");
        sb.append("stepSize");
        sb.append("=");
        sb.append(objectToString(stepSize));
        sb.append(",");
        sb.append("obligatory");
        sb.append("=");
        sb.append(objectToString(obligatory));
        sb.append(",");
        sb.append("readOnly");
        sb.append("=");
        sb.append(objectToString(readOnly));
        sb.append(",");
        sb.append("dateTimeAsLong");
        sb.append("=");
        sb.append(objectToString(dateTimeAsLong));
        if (options != null) {
            sb.append(",");
            sb.append("options");
            sb.append("=");
            sb.append(objectToString(options));
        }
        // accountLoginId is the only inherited field printed, and it comes last.
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string; larger ones keep originalLength - 3 positive
        // for the final setLength.
        if (length <= 3) {
            return "";
        }
        length += 1;
        final StringBuilder sb = new StringBuilder();
        // This header is 19 characters, so a budget of 40 leaves 40 + 1 - 19 = 22 before the first
        // field.
        String str = "<StrategyParameter(";
        sb.append(str);
        length -= str.length();
        if (name != null) {
            sb.append("name");
            sb.append("=");
            length -= 5;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (type != null) {
            sb.append(",");
            length -= 1;
            sb.append("type");
            sb.append("=");
            length -= 5;
            str = objectToString(type, length);
            sb.append(str);
            length -= str.length();
        }
        if (value != null) {
            sb.append(",");
            length -= 1;
            sb.append("value");
            sb.append("=");
            length -= 6;
            str = objectToString(value, length);
            sb.append(str);
            length -= str.length();
        }
        if (title != null) {
            sb.append(",");
            length -= 1;
            sb.append("title");
            sb.append("=");
            length -= 6;
            str = objectToString(title, length);
            sb.append(str);
            length -= str.length();
        }
        if (description != null) {
            sb.append(",");
            length -= 1;
            sb.append("description");
            sb.append("=");
            length -= 12;
            str = objectToString(description, length);
            sb.append(str);
            length -= str.length();
        }
        // Unlike the optional fields, these four labels are deducted on every call: 10 for
        // ",stepSize=", 12 for ",obligatory=", 10 for ",readOnly=" and 16 for ",dateTimeAsLong=",
        // 48 in all. With the header and closing ")>" the text is therefore at least 69
        // characters, so any budget below 69 ends in a cut.
        sb.append(",");
        length -= 1;
        sb.append("stepSize");
        sb.append("=");
        length -= 9;
        str = objectToString(stepSize, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("obligatory");
        sb.append("=");
        length -= 11;
        str = objectToString(obligatory, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("readOnly");
        sb.append("=");
        length -= 9;
        str = objectToString(readOnly, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("dateTimeAsLong");
        sb.append("=");
        length -= 15;
        str = objectToString(dateTimeAsLong, length);
        sb.append(str);
        length -= str.length();
        if (options != null) {
            sb.append(",");
            length -= 1;
            sb.append("options");
            sb.append("=");
            length -= 8;
            str = objectToString(options, length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than requested is cut to originalLength - 3 characters and "..." is
        // appended, e.g. a budget of 50 against 90 built characters returns 47 characters of
        // content plus the dots.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
