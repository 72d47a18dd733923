/*
 * Asks for account information by naming an action string and an optional map of string
 * properties, on top of the routing and request fields of ProtocolMessage. Callers build it with a
 * public constructor and may then add properties one at a time with addProp, which mutates the
 * same map the getter returns. equals and hashCode cover both fields plus the base state. The two
 * toString forms print them followed by the base-class fields, with the bounded form capped at a
 * given length.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler({DirectInvocationHandlerAccountInfoRequest.class})
public class AccountInfoRequest extends ProtocolMessage {
    // Serialization id checked when an instance is read back; changing it breaks reading data
    // written under the old value.
    private static final long serialVersionUID = 110999999947287879L;
    // Initialised empty so addProp works on a fresh request. Replacing it with null through
    // setProperties or the two-argument constructor makes a later addProp throw
    // NullPointerException.
    private Map<String, String> properties = new HashMap<>();
    private String action;

    // Only the action is set; properties keeps the empty map from its initializer.
    public AccountInfoRequest(String action) {
        this.setAction(action);
    }

    // The map is stored as given, not copied, so later changes by the caller show up in this
    // request.
    public AccountInfoRequest(String action, Map<String, String> properties) {
        this.setAction(action);
        this.setProperties(properties);
    }

    // Leaves action null and properties empty; only subclasses and classes in this package can
    // call it.
    protected AccountInfoRequest() {
    }

    // Base state is copied by super(object) first. Properties go into a fresh HashMap so the
    // copy's map is independent, while the String keys and values, being immutable, are shared. A
    // null source map leaves the new instance with its empty map.
    public AccountInfoRequest(AccountInfoRequest object) {
        super(object);
        if (object.properties != null) {
            this.properties = new HashMap<>();
            this.properties.putAll(object.properties);
        }

        this.action = object.action;
    }

    public Map<String, String> getProperties() {
        return this.properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    // Puts one entry, replacing any earlier value for the same key, and returns the request's own
    // map rather than the request. For example, addProp("a","1").put("b","2") writes both entries
    // into this request.
    public Map<String, String> addProp(String key, String value) {
        this.properties.put(key, value);
        return this.properties;
    }

    // Equal when the base class agrees, the properties match entry by entry, and the action
    // strings match; a null field matches only null. The instanceof test lets subclass instances
    // through.
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountInfoRequest)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AccountInfoRequest that = (AccountInfoRequest) o;
            if (this.properties != null) {
                if (!this.properties.equals(that.properties)) {
                    return false;
                }
            } else if (that.properties != null) {
                return false;
            }

            if (this.action != null) {
                if (!this.action.equals(that.action)) {
                    return false;
                }
            } else if (that.action != null) {
                return false;
            }

            return true;
        }
    }

    // Combines the base hash with properties then action, in the same order as equals; a null
    // field adds 0.
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.properties != null ? this.properties.hashCode() : 0);
        result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
        return result;
    }

    // Properties is printed first with no leading comma. It is skipped only when set to null, in
    // which case the action entry begins with a comma.
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountInfoRequest(");
        if (this.properties != null) {
            sb.append("properties");
            sb.append("=");
            sb.append(this.objectToString(this.properties));
        }

        if (this.action != null) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            sb.append(this.objectToString(this.action));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    // Uses the same budget scheme as the bounded toString of AccountInfoMessage. The header is
    // also 20 characters, so with maxLength 25 the count is 26 - 20 = 6, and "properties=" takes
    // 11 more, so the budget passed for the map is -5.
    public String toString(int maxLength) {
        if (maxLength <= 3) {
            return "";
        } else {
            int curMaxLength = maxLength + 1;
            StringBuilder sb = new StringBuilder();
            String s = "<AccountInfoRequest(";
            sb.append(s);
            curMaxLength -= s.length();
            if (this.properties != null) {
                sb.append("properties");
                sb.append("=");
                curMaxLength -= 11;
                s = this.objectToString(this.properties, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.action != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("action");
                sb.append("=");
                curMaxLength -= 7;
                s = this.objectToString(this.action, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("synchRequestId");
                sb.append("=");
                curMaxLength -= 15;
                s = this.objectToString(this.getSynchRequestId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("userId");
                sb.append("=");
                curMaxLength -= 7;
                s = this.objectToString(this.getUserId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("requestId");
                sb.append("=");
                curMaxLength -= 10;
                s = this.objectToString(this.getRequestId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("accountLoginId");
                sb.append("=");
                curMaxLength -= 15;
                s = this.objectToString(this.getAccountLoginId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("sourceNode");
                sb.append("=");
                curMaxLength -= 11;
                s = this.objectToString(this.getSourceNode(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("sourceServiceType");
                sb.append("=");
                curMaxLength -= 18;
                s = this.objectToString(this.getSourceServiceType(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("timestamp");
                sb.append("=");
                curMaxLength -= 10;
                s = this.objectToString(this.getTimestamp(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("counter");
                sb.append("=");
                curMaxLength -= 8;
                s = this.objectToString(this.getCounter(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            sb.append(")>");
            curMaxLength -= 2;
            // Final cap: output longer than maxLength is cut to maxLength - 3 characters and "..."
            // is appended, giving exactly maxLength characters.
            if (sb.length() > maxLength) {
                sb.setLength(maxLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
