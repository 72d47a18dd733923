/*
 * Message object that carries an action string and a string-to-string property map on top of the
 * fields inherited from ProtocolMessage, such as request, user and source identifiers. The public
 * constructors either set the action or copy another message, and a copy gets its own property
 * map. The protected no-argument constructor leaves the action null and the map empty. equals and
 * hashCode first defer to the superclass and then compare or mix the same two local fields, so the
 * two stay consistent. Both toString forms print only non-null fields in a fixed order, and the
 * second one cuts the text to a character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * DTO carrying an action and its properties.
 * 
 */

@DirectHandler(DirectInvocationHandlerAQMessage.class)
public class AQMessage extends ProtocolMessage {
    /**
     * Serialization identity of the class; changing it makes streams written with the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 110999999658245316L;

    /**
     * A map of properties.
     */
    private Map<String, String> properties = new HashMap<>();

    /**
     * Action to be done
     */
    private String action;

    /**
     * Constructor for AQMessage with parameter.
     */
    public AQMessage(String action) {
        // Goes through the setter, so an override of setAction in a subclass also runs here; the
        // property map keeps the empty HashMap from its field initializer.
        setAction(action);
    }

    /**
     * Constructor for AQMessage without parameter.
     */
    protected AQMessage() {
    }

    /**
     * Constructor for AQMessage with parameter.
     */
    public AQMessage(AQMessage object) {
        // The inherited fields are copied by the ProtocolMessage copy constructor before the two
        // local fields are set.
        super(object);
        // The map is copied into a fresh HashMap, so later puts or removes on either message don't
        // show in the other; the String keys and values are immutable, so sharing them creates no
        // link. If the source map is null, the copy keeps the empty map from the field initializer
        // rather than null.
        if (null != object.properties) {
            properties = new HashMap<String, String> ();
            properties.putAll(object.properties);
        }
        this.action = object.action;
    }

    /**
     * Returns the properties.
     * 
     * @return the properties
     */
    public Map<String, String> getProperties() {
        // Returns the live map, not a copy, so changes made through it alter this message and its
        // equals and hashCode results.
        return properties;
    }

    /**
     * Sets the properties.
     * 
     * @param properties the properties to set
     */
    public void setProperties(Map<String, String> properties) {
        // Stores the given reference as is, null included; equals, hashCode and both toString
        // forms check for null before using it.
        this.properties = properties;
    }

    /**
     * Returns the action.
     * 
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the action.
     * 
     * @param action the action to set
     */
    public void setAction(String action) {
        this.action = action;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof test also admits subclasses, and super.equals must agree before the local
        // fields are compared.
        if (this == o) return true;
        if (!(o instanceof AQMessage)) return false;
        if (!super.equals(o)) return false;

        AQMessage that = (AQMessage) o;

        // Null-safe comparison: two null maps are equal, while a null map and an empty map are
        // not.
        if (this.properties != null ? !this.properties.equals(that.properties) : that.properties != null) return false;
        if (this.action != null ? !this.action.equals(that.action) : that.action != null) return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in each field with the factor 31, with a null
        // field adding 0 to match the null handling in equals. Example: superclass hash 7, an
        // empty map (hash 0) and a null action give 31*(31*7+0)+0 = 6727.
        int result = super.hashCode();
        result = prime * result + (this.properties != null ? this.properties.hashCode() : 0);
        result = prime * result + (this.action != null ? this.action.hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields are appended only when non-null, in the order properties, action, then the
        // inherited fields; properties is the only one written without a leading comma.
        sb.append("<" + AQMessage.class.getSimpleName() + "(");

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

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();

    }

    /**
     * Returns the string representation truncated to the given length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less gives an empty string, since the final cut needs room for the
        // three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit, and every appended piece is subtracted from it;
        // what is left is handed to objectToString as the room for each value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + AQMessage.class.getSimpleName() + "(";
        sb.append(str);
        // For example, a limit of 40 becomes 41, and the 11-character prefix "<AQMessage(" leaves
        // 30.
        length -= str.length();

        if (this.properties != null) {
            sb.append("properties");
            sb.append("=");
            // 11 is the length of "properties=", the label just appended, which has no comma
            // before it.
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
            // 7 covers "action=", and the comma was already taken off just above; each later field
            // follows the same pattern of one for the comma plus the label length plus one.
            length -= 7;
            str = objectToString(this.action, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The per-field budgets do not bound the total, so the text is cut here to exactly the
        // limit. For a limit of 40 and a 65-character build, the first 37 characters are kept and
        // "..." is appended, giving 40; a build of 40 or fewer characters is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
