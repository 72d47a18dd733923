package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Request naming an action, with optional string key/value properties.
 */
@DirectHandler(DirectInvocationHandlerAccountInfoRequest.class)
public class AccountInfoRequest extends ProtocolMessage
{

    private static final long serialVersionUID = 110999999947287879L;
    /**
     * Starts as an empty mutable map, so addProp works with the action-only constructors.
     */
    private Map<String, String> properties = new HashMap<String, String>();
    private String action;

    public AccountInfoRequest(String action)
    {
        setAction(action);
    }

    public AccountInfoRequest(String action, Map<String, String> properties)
    {
        setAction(action);
        // Keeps the caller's map by reference. Later changes to that map by the caller show up in
        // this request.
        setProperties(properties);
    }

    /**
     * Leaves action null and properties as the empty map from the field initializer.
     */
    protected AccountInfoRequest()
    {
        super();
    }

    public AccountInfoRequest(AccountInfoRequest object)
    {
        super(object);

        // Copies the entries into a new HashMap, so adding to one request does not change the
        // other. When the source holds null, the copy keeps the initializer's empty map, and
        // equals then treats the two as different.
        if (object.properties != null) {
            this.properties = new HashMap<String, String>();
            this.properties.putAll(object.properties);
        }
        this.action = object.action;
    }

    /**
     * Returns the live map. Changes made through it change this request, including its equals and
     * hashCode.
     */
    public Map<String, String> getProperties()
    {
        return properties;
    }

    public void setProperties(Map<String, String> properties)
    {
        this.properties = properties;
    }

    /**
     * Gets the value of the action property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Sets the value of the action property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAction(String value)
    {
        this.action = value;
    }

    /**
     * Writes into whatever map is currently held. A duplicate key replaces the earlier value. A
     * null map from setProperties makes this throw NullPointerException. The live map is returned,
     * not a copy.
     */
    public Map<String, String>addProp(String key, String value)
    {
        properties.put(key, value);
        return properties;
    }

    /**
     * Compares specified object with this {@code AccountInfoRequest} object for equality.
     * 
     * @param o An object to be compared.
     * @return {@code false} if a passed object {@code o} is not an instance of AccountInfoRequest class,
     *         or is null, or corresponding data fields in both objects are not equal otherwise {@code true}.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (! (o instanceof AccountInfoRequest))
            return false;
        if (! super.equals(o))
            return false;

        AccountInfoRequest that = (AccountInfoRequest) o;

        // Uses Map.equals, so entry order does not matter. A null map and an empty map are not
        // equal.
        if (this.properties != null ? ! this.properties.equals(that.properties) : that.properties != null)
            return false;
        if (this.action != null ? ! this.action.equals(that.action) : that.action != null)
            return false;

        return true;
    }

    /**
     * Calculates and returns hash code value for this {@code AccountInfoRequest} object. The hash code
     * algorithm incorporates all data fields of AccountInfoRequest class.
     * <p>Two objects of type {@code AccountInfoRequest} with equal data fields must have the equal hash codes.
     * 
     * @return Hash code for this {@code AccountInfoRequest} object.
     */
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (this.properties != null ? this.properties.hashCode() : 0);
        result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
        return result;
    }

    /**
     * Returns a string representation of this {@code AccountInfoRequest} object.
     * <p>The result includes the non-null data fields in "name=value" format, surrounded by angle brackets.
     * 
     * @return A string representation of the object.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<");

        sb.append("AccountInfoRequest");
        sb.append("(");

        if (this.properties != null) {
            sb.append("properties");
            sb.append("=");
            sb.append(objectToString(this.properties));
        }

        if (this.action != null) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            sb.append(objectToString(this.action));
        }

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

        if (null != getTimestamp()) {
            sb.append(',');
            sb.append("timestamp");
            sb.append('=');
            sb.append(objectToString(getTimestamp()));
        }

        if (null != getCounter()) {
            sb.append(',');
            sb.append("counter");
            sb.append('=');
            sb.append(objectToString(getCounter()));
        }

        sb.append(")");

        sb.append(">");
        return sb.toString();
    }

    /**
     * Returns a string representation of this {@code AccountInfoRequest} object limited to given
     * {@code length} characters.
     * 
     * @param length maximal number of characters in the string representation.
     * @return A string representation of the object of given {@code length}.
     * @see #toString()
     */
    public String toString(int length)
    {
        // Budget-limited form of toString(). For example, "properties=" costs 11 and "action="
        // costs 7, and each value gets the budget left after the previous fields.
        int originalLength = length;
        // A limit of 3 or less leaves no room beyond the "..." marker, so the result is empty.
        if (length <= 3)
            return "";
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str;
        String title = "<AccountInfoRequest(";
        sb.append(title);
        length -= title.length();

        if (this.properties != null) {
            sb.append("properties");
            sb.append("=");
            length -= 11;

            str = objectToString(this.properties, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.action != null) {
            sb.append(",");
            length--;
            sb.append("action");
            sb.append("=");
            length -= 7;

            str = objectToString(this.action, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (null != getTimestamp()) {
            sb.append(',');
            length--;
            sb.append("timestamp");
            sb.append('=');
            length -= 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (null != getCounter()) {
            sb.append(',');
            length--;
            sb.append("counter");
            sb.append('=');
            length -= 8;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")");

        sb.append(">");
        length -= 2;

        // The result is cut to exactly originalLength characters. For example, a limit of 25 keeps
        // 22 characters and appends "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
