/*
 * Holds a map from String keys to BioFinancialRecord objects inside a ProtocolMessage, and is the
 * parent of BioFinancialRecordSubscribeResponseMessage. The copy constructor copies the map's
 * entries but shares the record objects themselves. equals and hashCode combine the map with the
 * ProtocolMessage comparison, and the subclass builds on both. Both toString methods write the map
 * and then the inherited fields. The bounded one keeps a running character budget and cuts its
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation names DirectInvocationHandlerBioFinancialRecordsMessage for this
 * type; renames must keep the two in step.
 */
@DirectHandler(DirectInvocationHandlerBioFinancialRecordsMessage.class)
public class BioFinancialRecordsMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; streams written under another value will not deserialize into
     * this class.
     */
    private static final long serialVersionUID = 110999999109586217L;

    /**
     * Empty HashMap by default; the map is null only after setData(null).
     */
    private Map<String, BioFinancialRecord> data = new HashMap<>();

    public BioFinancialRecordsMessage(){
    }

    public BioFinancialRecordsMessage(BioFinancialRecordsMessage object) {
        super(object);
        // A null source map leaves this copy with the empty map from the initializer, not null.
        if (object.data != null) {
            this.data = new HashMap<>();
            // putAll copies the key-to-record entries, but each BioFinancialRecord object is
            // shared, so changing a record's state through one message shows in the other.
            this.data.putAll(object.data);
        }
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link Map <java.lang.String,BioFinancialRecord>}
     *     
     */
    public Map<String, BioFinancialRecord> getData() {
        // The live map is returned; edits through it change this message directly.
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link Map <java.lang.String,BioFinancialRecord>}
     *     
     */
    public void setData(Map<String, BioFinancialRecord> value) {
        // No copy is made and null is allowed; the other methods check for null before using the
        // map.
        this.data = value;
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances, such as the subscribe response, pass this check; the
        // ProtocolMessage fields are compared before the map.
        if (!(o instanceof BioFinancialRecordsMessage)) return false;
        if (!super.equals(o)) return false;

        BioFinancialRecordsMessage that = (BioFinancialRecordsMessage) o;

        // Both null counts as equal and one null as unequal; otherwise Map.equals compares keys
        // and relies on BioFinancialRecord.equals for the values.
        return !(data != null ? !data.equals(that.data) : that.data != null);
    }

    @Override
	public int hashCode() {
        int result = super.hashCode();
        // A null map contributes 0; otherwise the map's hash depends on each record's hashCode, so
        // it changes if a record changes while the message sits in a hash-based collection.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
	public String toString() { 
        StringBuilder sb = new StringBuilder();
        // Writes each non-null field as name=value between "<BioFinancialRecordsMessage(" and
        // ")>".
        sb.append("<BioFinancialRecordsMessage(");
            if (data!= null) {{
                sb.append("data");
                sb.append("=");
                sb.append(objectToString(data));
            }
        }
            // These inherited fields each write a leading comma, but data does not, so a null map
            // with later fields set gives text that starts with a comma after the parenthesis.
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
        // length0 holds the caller's limit for the final cut, while length tracks the remaining
        // budget.
        int length0 = length;
        // Any limit up to 3 gives an empty string, so length0-3 below is at least 1.
        if (length <= 3) {
            return "";
        }
        // Example with a limit of 100: the budget becomes 101, the 28-character prefix leaves 73,
        // and "data=" leaves 68 as the limit for the record map's text.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioFinancialRecordsMessage(";
        sb.append(str);
        length -= str.length();
            if (data!= null) {{
                sb.append("data");
                sb.append("=");
                length -= "data".length()+1;
                // The record map is formatted within the remaining budget, and whatever it returns
                // is subtracted before the next field.
                str = objectToString(data, length);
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
        // The final length, not the budget, decides the cut. For a limit of 40 and a 90-character
        // text, the builder is cut to 37 characters and "..." is added, giving 40.
        if (sb.length() > length0) {
            // cut to the requested length, ending with "..."
            sb.setLength(length0-3);
            sb.append("...");
        }
        return sb.toString(); 
    }

}
