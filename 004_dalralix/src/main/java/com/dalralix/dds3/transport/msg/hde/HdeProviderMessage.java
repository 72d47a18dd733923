/*
 * A protocol message that adds an Integer id and a String name to the fields it inherits from
 * ProtocolMessage. It offers a copy constructor, value-based equality and two text forms. Both
 * equals and hashCode start from the superclass result and then fold in id and name, so objects
 * that compare equal also hash the same. The plain toString lists every non-null field.
 * toString(int) builds the same text while tracking a character budget, and it cuts the final text
 * with "..." when it exceeds the requested length.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerHdeProviderMessage.class)
public class HdeProviderMessage extends ProtocolMessage {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds; if it changes,
     * previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 111000000496589560L;

    private Integer id;

    private String name;

    public HdeProviderMessage() {
    }

    /**
     * The superclass constructor copies the inherited fields first, then id and name are copied by
     * reference. Integer and String are immutable, so the copy and the source share no state that
     * either can change. A null argument ends in a NullPointerException.
     */
    public HdeProviderMessage(HdeProviderMessage object) {
        super(object);

        this.id = object.id;
        this.name = object.name;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof is false for null and for unrelated types, while subclasses of this message
        // pass this check.
        if( !( o instanceof HdeProviderMessage)) return false;
        // Inherited fields must match before the two added fields are compared.
        if(!super.equals(o)) return false;

        HdeProviderMessage that = (HdeProviderMessage) o;

        // Null-tolerant comparison: two nulls count as equal, and exactly one null counts as
        // unequal.
        if(id != null ? !id.equals(that.id) : that.id != null) return false;
        if(name != null ? !name.equals(that.name) : that.name != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*31 plus its hash, with a null contributing 0. For example,
        // with both fields null the result is 31*31*super.hashCode().
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (id != null ? id.hashCode() : 0);
        result = prime * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<HdeProviderMessage(");

        if (id != null) {
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(id));
        }

        if (name != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }

        // Inherited fields follow the message's own fields in a fixed order, each shown only when
        // non-null.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * A limit of 3 or less returns an empty string, because the "..." marker alone would already
     * use the whole allowance.
     */
    public String toString(int length) {
        if (length <= 3) return "";

        final StringBuilder uiTxt = new StringBuilder();

        // The running budget starts at length plus one and drops by 20 for the header. Each later
        // field subtracts its comma, label and '=' before its value is rendered with whatever
        // budget remains.
        int available = length + 1;
        {
            uiTxt.append("<HdeProviderMessage(");
            available -= ("<HdeProviderMessage(").length();
        }

        if (id != null) {

            uiTxt.append("id");

            uiTxt.append("=");

            // The id is the first field, so no comma is counted: "id=" costs 3.
            available -= 3;
            String value = objectToString(id, available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (name != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("name");

            uiTxt.append("=");

            // The 4-character label plus '=' gives 5, and the comma was already subtracted above.
            available -= 5;
            String value = objectToString(name, available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getSynchRequestId() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("synchRequestId");

            uiTxt.append("=");

            // "synchRequestId" (14) plus '=' gives 15. Every other field follows the same rule:
            // label length plus one.
            available -= 15;
            String value = objectToString(getSynchRequestId(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getUserId() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("userId");

            uiTxt.append("=");

            available -= 7;
            String value = objectToString(getUserId(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getRequestId() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("requestId");

            uiTxt.append("=");

            available -= 10;
            String value = objectToString(getRequestId(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getAccountLoginId() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("accountLoginId");

            uiTxt.append("=");

            available -= 15;
            String value = objectToString(getAccountLoginId(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getSourceNode() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("sourceNode");

            uiTxt.append("=");

            available -= 11;
            String value = objectToString(getSourceNode(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getSourceServiceType() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("sourceServiceType");

            uiTxt.append("=");

            // "sourceServiceType" has 17 characters plus '=', giving 18.
            available -= 18;
            String value = objectToString(getSourceServiceType(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getTimestamp() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("timestamp");

            uiTxt.append("=");

            available -= 10;
            String value = objectToString(getTimestamp(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        if (getCounter() != null) {

            uiTxt.append(",");
            available--;

            uiTxt.append("counter");

            uiTxt.append("=");

            available -= 8;
            String value = objectToString(getCounter(), available);
            uiTxt.append(value);
            available -= value.length();
        }

        {
            uiTxt.append(")>");
            available -= 2;
        }

        // The hard cap is applied here, whatever the budget did. The text is cut to length-3 and
        // "..." is appended, so the result is exactly length characters. For example, with length
        // 10 the 20-character header alone overflows, giving "<HdePro...".
        if (uiTxt.length() > length) {
            uiTxt.setLength(length - 3);
            uiTxt.append("...");
        }

        return uiTxt.toString();
    }


}
