/*
 * Carries a map from String keys to Boolean flags as a protocol message, alongside the fields
 * inherited from ProtocolMessage. The copy constructor copies the map into a new HashMap. equals
 * and hashCode add the map to the inherited comparison. Both toString methods write the map first,
 * then the inherited fields in a fixed order. The bounded toString tracks a shrinking character
 * budget while it appends, then cuts the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation names
 * DirectInvocationHandlerBioFinancialRecordSubscribeRequestMessage for this message type, so
 * renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerBioFinancialRecordSubscribeRequestMessage.class)
public class BioFinancialRecordSubscribeRequestMessage extends ProtocolMessage {

    /**
     * Fixed Java serialization version, so streams written with a different value will not
     * deserialize into this class.
     */
    private static final long serialVersionUID = 111000001176036493L;

    /**
     * Starts as an empty HashMap, so the map is null only when the setter is given null.
     */
    private Map<String, Boolean> subscribeRequest = new HashMap<>();

    public BioFinancialRecordSubscribeRequestMessage(){
    }

    public BioFinancialRecordSubscribeRequestMessage(BioFinancialRecordSubscribeRequestMessage object) {
        super(object);
        // If the source map is null, the field keeps its initializer's empty map, so the copy
        // holds an empty map rather than null.
        if (object.subscribeRequest != null) {
            this.subscribeRequest = new HashMap<>();
            // Copies entries only: keys and values are shared references, but later puts or
            // removes on one message's map do not reach the other.
            this.subscribeRequest.putAll(object.subscribeRequest);
        }
    }

    /**
     * Gets the value of the subscribeRequest property.
     * 
     * @return
     *     possible object is
     *     {@link Map <java.lang.String,java.lang.Boolean>}
     *     
     */
    public Map<String, Boolean> getSubscribeRequest() {
        // Returns the stored map itself, so changes made through it change this message's equals,
        // hashCode and toString results.
        return subscribeRequest;
    }

    /**
     * Sets the value of the subscribeRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Map <java.lang.String,java.lang.Boolean>}
     *     
     */
    public void setSubscribeRequest(Map<String, Boolean> value) {
        // Stores the reference without copying; null is accepted, and every method below checks
        // for it.
        this.subscribeRequest = value;
    }


    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclass instances; ProtocolMessage.equals compares the
        // inherited fields before the map is checked.
        if (!(o instanceof BioFinancialRecordSubscribeRequestMessage)) return false;
        if (!super.equals(o)) return false;

        BioFinancialRecordSubscribeRequestMessage that = (BioFinancialRecordSubscribeRequestMessage) o;

        // Two null maps are equal and a null map never equals a non-null one; otherwise Map.equals
        // compares the entries.
        return !(subscribeRequest != null ? !subscribeRequest.equals(that.subscribeRequest) : that.subscribeRequest != null);

    }

    @Override
	public int hashCode() {
        int result = super.hashCode();
        // Uses 0 for a null map, matching the null handling in equals, so equal messages get equal
        // hashes.
        result = 31 * result + (subscribeRequest != null ? subscribeRequest.hashCode() : 0);
        return result;
    }

    @Override
	public String toString() { 
        // Each non-null field is written as name=value, with the value formatted by the inherited
        // objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<BioFinancialRecordSubscribeRequestMessage(");
            // Only the fields after the map write a leading comma, so with a null map and a later
            // field set, the text after the parenthesis begins with a comma.
            if (subscribeRequest!= null) {{
                sb.append("subscribeRequest");
                sb.append("=");
                sb.append(objectToString(subscribeRequest));
            }
        }
            if (getSynchRequestId()!= null) {{
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString(getSynchRequestId()));
            }
        }
            if (getUserId()!= null) {{
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString(getUserId()));
            }
        }
            if (getRequestId()!= null) {{
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString(getRequestId()));
            }
        }
            if (getAccountLoginId()!= null) {{
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString(getAccountLoginId()));
            }
        }
            if (getSourceNode()!= null) {{
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString(getSourceNode()));
            }
        }
            if (getSourceServiceType()!= null) {{
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString(getSourceServiceType()));
            }
        }
            if (getTimestamp()!= null) {{
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString(getTimestamp()));
            }
        }
            if (getCounter()!= null) {{
                sb.append(",");
                sb.append("counter");
                sb.append("=");
                sb.append(objectToString(getCounter()));
            }
        }
        sb.append(")>");
        return sb.toString(); 
    }

    @Override
	public String toString(int length) { 
        // length0 keeps the requested maximum for the final cut, while length becomes the running
        // budget.
        int length0 = length;
        // A limit of 3 or less gives an empty string, which also keeps length0-3 below at 1 or
        // more.
        if (length <= 3) {
            return "";
        }
        // Example with a limit of 100: the budget starts at 101, the 43-character prefix leaves
        // 58, and "subscribeRequest=" leaves 41 for the map's text.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioFinancialRecordSubscribeRequestMessage(";
        sb.append(str);
        length -= str.length();
            if (subscribeRequest!= null) {{
                sb.append("subscribeRequest");
                sb.append("=");
                length -= "subscribeRequest".length()+1;
                // The budget passed here can be zero or negative once earlier parts use it up; the
                // cut at the end still bounds the result.
                str = objectToString(subscribeRequest, length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getSynchRequestId()!= null) {{
                sb.append(",");
                length--;
                sb.append("synchRequestId");
                sb.append("=");
                length -= "synchRequestId".length()+1;
                str = objectToString(getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getUserId()!= null) {{
                sb.append(",");
                length--;
                sb.append("userId");
                sb.append("=");
                length -= "userId".length()+1;
                str = objectToString(getUserId(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getRequestId()!= null) {{
                sb.append(",");
                length--;
                sb.append("requestId");
                sb.append("=");
                length -= "requestId".length()+1;
                str = objectToString(getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getAccountLoginId()!= null) {{
                sb.append(",");
                length--;
                sb.append("accountLoginId");
                sb.append("=");
                length -= "accountLoginId".length()+1;
                str = objectToString(getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getSourceNode()!= null) {{
                sb.append(",");
                length--;
                sb.append("sourceNode");
                sb.append("=");
                length -= "sourceNode".length()+1;
                str = objectToString(getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getSourceServiceType()!= null) {{
                sb.append(",");
                length--;
                sb.append("sourceServiceType");
                sb.append("=");
                length -= "sourceServiceType".length()+1;
                str = objectToString(getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getTimestamp()!= null) {{
                sb.append(",");
                length--;
                sb.append("timestamp");
                sb.append("=");
                length -= "timestamp".length()+1;
                str = objectToString(getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getCounter()!= null) {{
                sb.append(",");
                length--;
                sb.append("counter");
                sb.append("=");
                length -= "counter".length()+1;
                str = objectToString(getCounter(), length);
                sb.append(str);
                length -= str.length();
            }
        }
        sb.append(")>");
        length -= 2;
        // The check uses the actual built length, not the budget. With a limit of 30 and a
        // 120-character rendering, the builder is cut to 27 characters and "..." brings it to
        // exactly 30.
        if (sb.length() > length0) {
            // cut to the requested length, ending with "..."
            sb.setLength(length0-3);
            sb.append("...");
        }
        return sb.toString(); 
    }

}
