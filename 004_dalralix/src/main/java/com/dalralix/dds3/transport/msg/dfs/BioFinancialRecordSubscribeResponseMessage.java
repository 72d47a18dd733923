/*
 * Adds a map of String keys to Boolean results to the record map carried by
 * BioFinancialRecordsMessage, so one message holds both. Construction, equality and hashing first
 * go through the parent, which covers the record map and the ProtocolMessage fields, then add
 * subscribeResult on top. Both toString methods write subscribeResult, then the inherited data
 * map, then the ProtocolMessage fields. The bounded variant subtracts each appended part from a
 * running budget and cuts the final text to the requested length with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation names
 * DirectInvocationHandlerBioFinancialRecordSubscribeResponseMessage for this type; it must stay in
 * step with that class's name.
 */
@DirectHandler(DirectInvocationHandlerBioFinancialRecordSubscribeResponseMessage.class)
public class BioFinancialRecordSubscribeResponseMessage extends BioFinancialRecordsMessage {

    /**
     * Fixed Java serialization version; changing it breaks reading streams written with the old
     * value.
     */
    private static final long serialVersionUID = 111000001517796625L;

    /**
     * Starts as an empty HashMap, so only an explicit setSubscribeResult(null) leaves it null.
     */
    private Map<String, Boolean> subscribeResult = new HashMap<>();

    public BioFinancialRecordSubscribeResponseMessage(){
    }

    public BioFinancialRecordSubscribeResponseMessage(BioFinancialRecordSubscribeResponseMessage object) {
        // The parent copy constructor copies the data map and the ProtocolMessage fields before
        // the result map is copied here.
        super(object);
        // If the source map is null, this field keeps its initializer's empty map rather than
        // becoming null.
        if (object.subscribeResult != null) {
            this.subscribeResult = new HashMap<>();
            // Only the entries are copied; the keys and Boolean values are shared, but the two
            // maps can then be changed independently.
            this.subscribeResult.putAll(object.subscribeResult);
        }
    }


    public Map<String, Boolean> getSubscribeResult() {
        // Returns the live map, so callers that change it change this message's equality, hash and
        // text.
        return subscribeResult;
    }

    public void setSubscribeResult(Map<String, Boolean> value) {
        // Keeps the caller's reference as is, including null.
        this.subscribeResult = value;
    }

    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BioFinancialRecordSubscribeResponseMessage)) return false;
        // The parent equals compares the data map and the ProtocolMessage fields, so two responses
        // are equal only if those match and subscribeResult matches too.
        if (!super.equals(o)) return false;

        BioFinancialRecordSubscribeResponseMessage that = (BioFinancialRecordSubscribeResponseMessage) o;

        // Null-safe map comparison: two nulls are equal, and null never equals a map, even an
        // empty one.
        return !(subscribeResult != null ? !subscribeResult.equals(that.subscribeResult) : that.subscribeResult != null);

    }

    @Override
	public int hashCode() {
        int result = super.hashCode();
        // Adds the result map on top of the parent hash, which already includes the data map; a
        // null map adds 0.
        result = 31 * result + (subscribeResult != null ? subscribeResult.hashCode() : 0);
        return result;
    }

    @Override
	public String toString() { 
        StringBuilder sb = new StringBuilder();
        sb.append("<BioFinancialRecordSubscribeResponseMessage(");
            if (subscribeResult!= null) {{
                sb.append("subscribeResult");
                sb.append("=");
                sb.append(objectToString(subscribeResult));
            }
        }
            // data comes from the parent through getData and is written after subscribeResult, so
            // the output shows subscribeResult first.
            if (getData()!= null) {{
                sb.append(",");
                sb.append("data");
                sb.append("=");
                sb.append(objectToString(getData()));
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
        // length0 is the hard limit used by the final cut, while length is the budget that shrinks
        // as text is appended.
        int length0 = length;
        // Limits of 3 or less return an empty string, leaving room for at least one character
        // before "..." in the cut below.
        if (length <= 3) {
            return "";
        }
        // Example with a limit of 100: the budget becomes 101, the 44-character prefix leaves 57,
        // and "subscribeResult=" leaves 41 for formatting the map.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioFinancialRecordSubscribeResponseMessage(";
        sb.append(str);
        length -= str.length();
            if (subscribeResult!= null) {{
                sb.append("subscribeResult");
                sb.append("=");
                length -= "subscribeResult".length()+1;
                str = objectToString(subscribeResult, length);
                sb.append(str);
                length -= str.length();
            }
        }
            if (getData()!= null) {{
                sb.append(",");
                length--;
                sb.append("data");
                sb.append("=");
                length -= "data".length()+1;
                // The remaining budget is the limit passed to objectToString for the record map;
                // after long earlier parts it may already be zero or below.
                str = objectToString(getData(), length);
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
        // The decision rests on the builder's real length. For a limit of 50 and an 80-character
        // text, the builder is cut to 47 characters and "..." is appended, giving exactly 50.
        if (sb.length() > length0) {
            // cut to the requested length, ending with "..."
            sb.setLength(length0-3);
            sb.append("...");
        }
        return sb.toString(); 
    }
}
