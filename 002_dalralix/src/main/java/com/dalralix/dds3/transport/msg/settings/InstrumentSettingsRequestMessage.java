/*
 * Represents a request for instrument settings that names a service by a ServiceType and a string
 * id, on top of the header fields inherited from ProtocolMessage. The public constructor fills
 * both fields through their setters, while the protected no-argument one leaves them null so they
 * can be filled later. Equality and hashing take the inherited state first and then both fields in
 * turn. toString prints the two fields followed by the inherited ones, and toString(int) produces
 * the same layout limited to a maximum length, ending in '...' when cut.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds3.transport.msg.types.ServiceType;

@DirectHandler(DirectInvocationHandlerInstrumentSettingsRequestMessage.class)
public class InstrumentSettingsRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001131030535L;

    /**
     * Both fields may be null, and each method below treats null as a legal value.
     */
    private ServiceType serviceType;
    private String serviceUid;

    /**
     * Creates new InstrumentSettingsRequestMessage
     * 
     * @param serviceType
     * @param serviceUid
     */
    public InstrumentSettingsRequestMessage(ServiceType serviceType, String serviceUid) {
        // Because the fields are set through the setters, a subclass that overrides them sees
        // these calls during construction.
        super();
        setServiceType(serviceType);
        setServiceUid(serviceUid);
    }

    /**
     * Creates new empty InstrumentSettingsRequestMessage
     */
    protected InstrumentSettingsRequestMessage() {
        // Leaves both fields null; since the constructor is protected, only subclasses and classes
        // in this package can create an empty request.
        super();
    }

    public InstrumentSettingsRequestMessage(InstrumentSettingsRequestMessage object) {
        // The parent copies its own state first. The two fields are then copied by reference, so
        // the copy shares the same ServiceType and String objects.
        super(object);
        this.serviceType = object.serviceType;
        this.serviceUid = object.serviceUid;
    }

    /**
     * Returns value of serviceType field
     * 
     * @return value of serviceType field
     */
    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Sets given value as a serviceType
     * 
     * @param serviceType
     */
    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns value of serviceUid field
     * 
     * @return value of serviceUid field
     */
    public String getServiceUid() {
        return serviceUid;
    }

    /**
     * Sets given value as a serviceUid
     * 
     * @param serviceUid
     */
    public void setServiceUid(String serviceUid) {
        this.serviceUid = serviceUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof returns false for null and lets a subclass instance compare equal when its
        // inherited state and both fields match.
        if (!(o instanceof InstrumentSettingsRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstrumentSettingsRequestMessage that = (InstrumentSettingsRequestMessage)o;
        // Null-safe comparison: two nulls match, and a null on only one side makes the messages
        // differ.
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null) {
            return false;
        }
        // The same rule applies to serviceUid, and the string is compared by content, so a
        // separately built string with the same characters still matches.
        if (serviceUid != null ? !serviceUid.equals(that.serviceUid) : that.serviceUid != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each field is folded in with the multiplier 31, in the same order as in equals, with 0
        // for null. With both fields null the result is 31 * (31 * h + 0) + 0 = 961 * h, where h
        // is the inherited hash.
        result = prime * result + (serviceType != null ? serviceType.hashCode() : 0);
        result = prime * result + (serviceUid != null ? serviceUid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append("InstrumentSettingsRequestMessage");
        sb.append('(');
        // serviceType is written without a leading comma because it comes first; each later field
        // adds one before its name.
        if (serviceType != null) {
            sb.append("serviceType");
            sb.append('=');
            sb.append(objectToString(serviceType));
        }
        if (serviceUid != null) {
            sb.append(',');
            sb.append("serviceUid");
            sb.append('=');
            sb.append(objectToString(serviceUid));
        }
        // The inherited header fields follow in a fixed order, each skipped when null.
        if (getSynchRequestId() != null) {
            sb.append(',');
            sb.append("synchRequestId");
            sb.append('=');
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(',');
            sb.append("userId");
            sb.append('=');
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(',');
            sb.append("requestId");
            sb.append('=');
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            sb.append("accountLoginId");
            sb.append('=');
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(',');
            sb.append("sourceNode");
            sb.append('=');
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            sb.append("sourceServiceType");
            sb.append('=');
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(',');
            sb.append("timestamp");
            sb.append('=');
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(',');
            sb.append("counter");
            sb.append('=');
            sb.append(objectToString(getCounter()));
        }
        sb.append(')');
        sb.append('>');
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // The limit is saved because length is reduced as text is appended, while the final cut
        // compares against the original limit.
        int originalLength = length;
        // Limits of 3 or less return an empty string, since a cut text needs room for '...'.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append('<').append("InstrumentSettingsRequestMessage");
        sb.append('(');

        // The header '<InstrumentSettingsRequestMessage(' takes 34 characters, so a limit of 50
        // leaves a budget of 51 - 34 = 17 here.
        length -= sb.length();
        if (serviceType != null) {
            sb.append("serviceType");
            sb.append('=');

            length -= "serviceType".length();

            length -= 1;

            // Each field value is rendered within the budget that remains after the name, the '='
            // and, for later fields, the comma are subtracted.
            str = objectToString(serviceType, length);
            sb.append(str);
            length -= str.length();
        }
        if (serviceUid != null) {
            sb.append(',');
            length -= 1;

            sb.append("serviceUid");
            sb.append('=');

            length -= "serviceUid".length();

            length -= 1;

            str = objectToString(serviceUid, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("synchRequestId");
            sb.append('=');

            length -= "synchRequestId".length();

            length -= 1;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("userId");
            sb.append('=');

            length -= "userId".length();

            length -= 1;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("requestId");
            sb.append('=');

            length -= "requestId".length();

            length -= 1;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(',');
            length -= 1;

            sb.append("accountLoginId");
            sb.append('=');

            length -= "accountLoginId".length();

            length -= 1;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(',');
            length -= 1;

            sb.append("sourceNode");
            sb.append('=');

            length -= "sourceNode".length();

            length -= 1;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(',');
            length -= 1;

            sb.append("sourceServiceType");
            sb.append('=');

            length -= "sourceServiceType".length();

            length -= 1;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(',');
            length -= 1;

            sb.append("timestamp");
            sb.append('=');

            length -= "timestamp".length();

            length -= 1;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(',');
            length -= 1;

            sb.append("counter");
            sb.append('=');

            length -= "counter".length();

            length -= 1;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(')');
        sb.append('>');
        length -= 2; // for '>' and ')'
        // If the full text is longer than the limit, it is cut to limit - 3 characters and '...'
        // is added, so a limit of 10 gives '<Instru...'.
        if (sb.length() > originalLength) {
            int firstPartLength = originalLength - 3;
            sb.setLength(firstPartLength);
            sb.append("...");
        }
        return sb.toString();
    }
}
