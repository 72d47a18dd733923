/*
 * JMSResponse is a ProtocolMessage that carries a correlation id, a string parameter map, a
 * response text, and an optional numeric code and error text. Its fields are read and written by
 * id through DirectInvocationHandlerJMSResponse, which the DirectHandler annotation names. equals
 * and hashCode combine this class's five fields with the superclass result. The two toString forms
 * list only non-null fields, including those read through inherited getters. The length-limited
 * form trims its output to the requested size.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerJMSResponse.class)
public class JMSResponse extends ProtocolMessage {

    /**
     * Serialization version id of the message; changing it makes earlier serialized messages
     * unreadable.
     */
    private static final long serialVersionUID = 111000001717069323L;

    private String correlationId;
    /**
     * Starts as an empty map rather than null, so a message built by the protected constructor or
     * the handler has a usable map until setParameters replaces it.
     */
    private Map<String, String> parameters = new HashMap();
    private String response;
    private Long responseCode;
    private String responseError;

    /**
     * Goes through the setters. The given map is stored as the same reference, so later changes by
     * the caller show up in this message. A null map replaces the default empty one.
     */
    public JMSResponse(String correlationId, Map<String, String> parameters, String response) {
        setCorrelationId(correlationId);
        setParameters(parameters);
        setResponse(response);
    }

    /**
     * Used by DirectInvocationHandlerJMSResponse.createNewInstance, which is in the same package,
     * to build an empty message before fields are set.
     */
    protected JMSResponse() {
    }

    /**
     * Copies superclass state first, then this class's fields. String and Long values are
     * immutable, so sharing them is enough. The parameters map gets its own HashMap, so changes to
     * either message's map do not affect the other.
     */
    public JMSResponse(JMSResponse object) {
        super(object);
        this.correlationId = object.correlationId;
        // If the source map is null, the copy keeps the empty HashMap from the field initializer
        // rather than null.
        if (object.parameters != null) {
            this.parameters = new HashMap();
            this.parameters.putAll(object.parameters);
        }
        this.response = object.response;
        this.responseCode = object.responseCode;
        this.responseError = object.responseError;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * Returns the live map, not a copy, so callers can change this message's parameters through
     * it.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Long responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseError() {
        return responseError;
    }

    public void setResponseError(String responseError) {
        this.responseError = responseError;
    }

    /**
     * Requires the other object to be a JMSResponse and super.equals to agree, then compares each
     * of the five fields. Two nulls count as equal; a null and a non-null do not. Maps are
     * compared by entries.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof JMSResponse))
            return false;
        if (!super.equals(other))
            return false;
        JMSResponse that = (JMSResponse)other;
        if (this.correlationId != null ? !this.correlationId.equals(that.correlationId) : that.correlationId != null)
            return false;
        if (this.parameters != null ? !this.parameters.equals(that.parameters) : that.parameters != null)
            return false;
        if (this.response != null ? !this.response.equals(that.response) : that.response != null)
            return false;
        if (this.responseCode != null ? !this.responseCode.equals(that.responseCode) : that.responseCode != null)
            return false;
        if (this.responseError != null ? !this.responseError.equals(that.responseError) : that.responseError != null)
            return false;
        return true;
    }

    /**
     * Starts from the superclass hash and folds in the five fields in declaration order with
     * multiplier 31, using 0 for a null field. If all five are null, the result is the superclass
     * hash times 31^5 = 28629151, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        final int prime = 31;
        hash = prime * hash + (this.correlationId != null ? this.correlationId.hashCode() : 0);
        hash = prime * hash + (this.parameters != null ? this.parameters.hashCode() : 0);
        hash = prime * hash + (this.response != null ? this.response.hashCode() : 0);
        hash = prime * hash + (this.responseCode != null ? this.responseCode.hashCode() : 0);
        hash = prime * hash + (this.responseError != null ? this.responseError.hashCode() : 0);
        return hash;
    }

    /**
     * Writes only non-null fields as name=value inside "<JMSResponse(" and ")>", with values
     * rendered by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JMSResponse(");
        // Only correlationId is written without a leading comma. Every later field that is present
        // adds a comma before its name.
        if (correlationId != null) {
            sb.append("correlationId");
            sb.append("=");
            sb.append(objectToString(correlationId));
        }
        if (parameters != null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(parameters));
        }
        if (response != null) {
            sb.append(",");
            sb.append("response");
            sb.append("=");
            sb.append(objectToString(response));
        }
        if (responseCode != null) {
            sb.append(",");
            sb.append("responseCode");
            sb.append("=");
            sb.append(objectToString(responseCode));
        }
        if (responseError != null) {
            sb.append(",");
            sb.append("responseError");
            sb.append("=");
            sb.append(objectToString(responseError));
        }
        // The remaining eight fields are not declared in this class and are read through the
        // getters inherited from ProtocolMessage.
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
     * Builds the same text as toString() while tracking a remaining budget in length. The budget
     * is reduced by each literal appended and by each rendered value, and is passed to
     * objectToString so values can be shortened to what is left. The final result is never longer
     * than the requested maximum.
     */
    public String toString(int length) {
        // Budgets of 3 or less give an empty string. This also keeps maxLength - 3 below
        // non-negative, which setLength requires.
        if (length <= 3) {
            return "";
        }
        int maxLength = length;
        length += 1;
        StringBuilder sb = new StringBuilder();
        String revert = "<JMSResponse(";
        sb.append(revert);
        // Example with length 20: maxLength is 20 and the budget becomes 21. The 13-character
        // header leaves 8. A present correlationId then subtracts 13 + 1 for its name and "=",
        // passing -6 to objectToString.
        length -= revert.length();
        if (correlationId != null) {
            sb.append("correlationId");
            sb.append("=");
            length -= "correlationId".length() + 1;
            revert = objectToString(correlationId, length);
            sb.append(revert);
            length -= revert.length();
        }
        if (parameters != null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            length -= "parameters".length() + 1;
            revert = objectToString(parameters, length);
            sb.append(revert);
            length -= revert.length();
        }
        if (response != null) {
            sb.append(",");
            length -= 1;
            sb.append("response");
            sb.append("=");
            length -= "response".length() + 1;
            revert = objectToString(response, length);
            sb.append(revert);
            length -= revert.length();
        }
        if (responseCode != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseCode");
            sb.append("=");
            length -= "responseCode".length() + 1;
            revert = objectToString(responseCode, length);
            sb.append(revert);
            length -= revert.length();
        }
        if (responseError != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseError");
            sb.append("=");
            length -= "responseError".length() + 1;
            revert = objectToString(responseError, length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            revert = objectToString(getSynchRequestId(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            revert = objectToString(getUserId(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            revert = objectToString(getRequestId(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            revert = objectToString(getAccountLoginId(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            revert = objectToString(getSourceNode(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            revert = objectToString(getSourceServiceType(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            revert = objectToString(getTimestamp(), length);
            sb.append(revert);
            length -= revert.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;
            revert = objectToString(getCounter(), length);
            sb.append(revert);
            length -= revert.length();
        }
        sb.append(")>");
        length -= 2;
        // Output longer than maxLength is cut to maxLength - 3 characters and "..." is appended,
        // so the result is exactly maxLength long. With maxLength 20, the output is 17 characters
        // plus "...".
        if (sb.length() > maxLength) {
            sb.setLength(maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
