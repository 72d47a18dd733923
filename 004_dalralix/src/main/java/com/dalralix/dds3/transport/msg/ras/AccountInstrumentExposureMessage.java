/*
 * Carries an update identifier, a list of account instrument exposure entries and a ucn value as a
 * ProtocolMessage, with the DirectHandler annotation naming a per-class invocation handler.
 * Besides accessors, it has a copy constructor and value equality and hashing that fold in the
 * inherited state through super. It also has two text renderings: an unbounded one, and a
 * length-capped one that keeps a running character budget and trims the result to the requested
 * limit with a trailing ellipsis. Both renderings list this class's own fields first, then the
 * inherited header fields read through getters, each only when non-null.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerAccountInstrumentExposureMessage.class)
public class AccountInstrumentExposureMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998685721500L;

    private String updateId;

    /**
     * Starts as an empty mutable list, so a freshly built message has no exposures rather than
     * null. setExposures can still replace it with null, which equals, hashCode and both toString
     * methods handle.
     */
    private List<AccountInstrumentExposureInfo> exposures = new ArrayList<AccountInstrumentExposureInfo>();

    private String ucn;

    public AccountInstrumentExposureMessage() {
    }

    /**
     * Copies the inherited state through super, then this class's fields. The exposures list is
     * copied into a new ArrayList, so adding or removing entries on the copy leaves the source
     * list alone, while the entries themselves are shared. When the source list is null the copy
     * keeps its own empty list instead of null.
     */
    public AccountInstrumentExposureMessage(AccountInstrumentExposureMessage object) {
        super(object);

        updateId = object.updateId;
        if (object.exposures != null) {
            exposures = new ArrayList<AccountInstrumentExposureInfo>(object.exposures);
        }
        ucn = object.ucn;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    /**
     * Returns the live list, not a copy, so callers that add entries change this message and its
     * equals and hashCode results.
     */
    public List<AccountInstrumentExposureInfo> getExposures() {
        return exposures;
    }

    public void setExposures(List<AccountInstrumentExposureInfo> exposures) {
        this.exposures = exposures;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * Two messages are equal when super.equals agrees and updateId, exposures and ucn each match,
     * with null matching only null. Because exposures is compared with List.equals, the same
     * entries in a different order make the messages unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AccountInstrumentExposureMessage))
            return false;
        if (!super.equals(o))
            return false;

        final AccountInstrumentExposureMessage that = (AccountInstrumentExposureMessage) o;

        if (updateId != null ? !updateId.equals(that.updateId) : that.updateId != null)
            return false;
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null)
            return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null)
            return false;

        return true;
    }

    /**
     * Combines the inherited hash with each field using the multiply-by-31 scheme, with null
     * fields contributing 0, so messages equal under equals hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (updateId != null ? updateId.hashCode() : 0);
        result = prime * result + (exposures != null ? exposures.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);

        return result;
    }

    /**
     * Writes "<AccountInstrumentExposureMessage(", then name=value pairs separated by commas with
     * values formatted by the inherited objectToString, and closes with ")>". A null field is left
     * out together with its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("AccountInstrumentExposureMessage(");

        if (updateId != null) {
            sb.append("updateId");
            sb.append("=");
            sb.append(objectToString(updateId));
        }
        if (exposures != null) {
            sb.append(",");
            sb.append("exposures");
            sb.append("=");
            sb.append(objectToString(exposures));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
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
     * Uses the same layout as toString() but is never longer than length characters, and a limit
     * of 3 or less returns an empty string. Each section subtracts the characters it appends from
     * a running budget and passes what remains to objectToString for the value. At the end, text
     * longer than the limit is cut to length minus 3 and "..." is appended, so a trimmed result
     * has exactly length characters.
     */
    public String toString(int length) {
        int originalLength = length;

        if (length <= 3) {
            return "";
        }

        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<AccountInstrumentExposureMessage(";

        sb.append(str);

        // Example: with length 20 the budget starts at 21, and subtracting the 34-character prefix
        // leaves -13. The final check then cuts the output to 17 characters plus "...".
        length = length - str.length();

        if (updateId != null) {
            sb.append("updateId");
            sb.append("=");

            // 9 is the size of "updateId=". Every field section below subtracts a constant equal
            // to its field name plus one for "=", plus 1 more for its leading comma.
            length = length - 9;

            str = objectToString(updateId, length);
            sb.append(str);

            length = length - str.length();
        }

        if (exposures != null) {
            sb.append(",");
            length = length - 1;

            sb.append("exposures");
            sb.append("=");

            length = length - 10;

            str = objectToString(exposures, length);
            sb.append(str);

            length = length - str.length();
        }

        if (ucn != null) {
            sb.append(",");
            length = length - 1;

            sb.append("ucn");
            sb.append("=");

            length = length - 4;

            str = objectToString(ucn, length);
            sb.append(str);

            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("synchRequestId");
            sb.append("=");

            length = length - 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("userId");
            sb.append("=");

            length = length - 7;

            str = objectToString(getUserId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("requestId");
            sb.append("=");

            length = length - 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("accountLoginId");
            sb.append("=");

            length = length - 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceNode");
            sb.append("=");

            length = length - 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("sourceServiceType");
            sb.append("=");

            length = length - 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("timestamp");
            sb.append("=");

            length = length - 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);

            length = length - str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;

            sb.append("counter");
            sb.append("=");

            length = length - 8;

            str = objectToString(getCounter(), length);
            sb.append(str);

            length = length - str.length();
        }

        sb.append(")>");

        length = length - 2;

        // Tests the actual builder length rather than the running budget, so the cap holds
        // whatever each objectToString call returned.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
