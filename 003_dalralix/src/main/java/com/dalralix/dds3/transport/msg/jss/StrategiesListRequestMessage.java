/*
 * Requests the list of strategies using only the fields inherited from ExtendedJssMessage, as it
 * declares no state of its own. Its equals and hashCode therefore reduce to the superclass
 * versions after a type check. Its two text renderings print only the inherited fields, and the
 * second one is trimmed to a requested length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerStrategiesListRequestMessage.class)
public class StrategiesListRequestMessage
    extends ExtendedJssMessage
{

    /**
     * Fixed stream version for Java serialization; changing it breaks reading instances written
     * under the old value.
     */
    private static final long serialVersionUID = 111000000084223153L;

    public StrategiesListRequestMessage() {
    }

    /**
     * Copies only through the superclass copy constructor, since this type adds no fields.
     */
    public StrategiesListRequestMessage(StrategiesListRequestMessage object) {
        super(object);
    }

    /**
     * An object that is not this type or a subclass is rejected before the superclass comparison
     * runs, and no further fields are compared after it.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategiesListRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StrategiesListRequestMessage that = ((StrategiesListRequestMessage) o);
        return true;
    }

    /**
     * Equal to the superclass hash, which stays consistent with equals because equality here adds
     * only a type check.
     */
    public int hashCode() {
        int _result = super.hashCode();
        return _result;
    }

    /**
     * Prints '<StrategiesListRequestMessage(' then name=value for each non-null inherited field in
     * a fixed order, then ')>'. With every field null, the result is
     * '<StrategiesListRequestMessage()>'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategiesListRequestMessage(");
        if (getLoginName()!= null) {
            sb.append("loginName");
            sb.append("=");
            sb.append(objectToString(getLoginName()));
        }
        if (getAccountName()!= null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            sb.append(objectToString(getAccountName()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the same fields within a size limit. A budget of length + 1 is reduced by the
     * 30-character prefix, by each name plus one for '=', and by each rendered value, and the
     * remainder caps the next value passed to objectToString.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return an empty string, so originalLength - 3 below is never
        // negative.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<StrategiesListRequestMessage(";
        sb.append(str);
        // Example: a limit of 50 leaves 50 + 1 - 30 = 21 for the entries; loginName then takes 10
        // more, leaving 11 as the cap for its value.
        length -= str.length();
        if (getLoginName()!= null) {
            sb.append("loginName");
            sb.append("=");
            length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountName()!= null) {
            sb.append("accountName");
            sb.append("=");
            length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Overlong output is cut to limit - 3 characters plus '...', so it is exactly
        // originalLength long. A limit of 10 gives '<Strate...'.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
