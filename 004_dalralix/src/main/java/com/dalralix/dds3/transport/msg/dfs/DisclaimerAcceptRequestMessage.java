/*
 * Request message that carries a set of Long ids and a map from Long keys to Disclaimer objects,
 * in addition to the fields inherited from ProtocolMessage. Binary encoding goes through the
 * handler class named in @DirectHandler. The class supplies a copy constructor that duplicates
 * both collections, and value equality and hashing over both collections plus the inherited state.
 * It also has two text forms, one unbounded and one cut to a maximum length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerAcceptRequestMessage.class)
public class DisclaimerAcceptRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998156962142L;

    /**
     * Starts as an empty set, not null, so a new message can be filled through getIds without
     * calling the setter. setIds can still make it null.
     */
    private Set<Long> ids = new HashSet<>();
    /**
     * Follows the same empty-by-default rule as ids.
     */
    private Map<Long, Disclaimer> acceptedDisclaimers = new HashMap<>();

    public DisclaimerAcceptRequestMessage() {

    }

    /**
     * Copies both collections into new containers, so adding or removing entries on the copy
     * leaves the source untouched. The Long elements and Disclaimer values are the same objects in
     * both messages. Inherited fields are copied by the ProtocolMessage copy constructor.
     */
    public DisclaimerAcceptRequestMessage(DisclaimerAcceptRequestMessage object) {
        super(object);

        // When the source set is null, this branch is skipped and the copy keeps the empty set
        // from the field initializer. A null in the source therefore becomes empty in the copy.
        if (object.ids != null) {
            this.ids = new HashSet<>();
            this.ids.addAll(object.ids);
        }

        if (object.acceptedDisclaimers != null) {
            this.acceptedDisclaimers = new HashMap<>();
            this.acceptedDisclaimers.putAll(object.acceptedDisclaimers);
        }
    }

    /**
     * Returns the live set, not a copy. Changes made through it alter this message and its equals
     * and hashCode results.
     */
    public Set<Long> getIds() {
        return ids;
    }

    /**
     * Stores the given reference as is, null included, so later changes by the caller show
     * through.
     */
    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }

    public Map<Long, Disclaimer> getAcceptedDisclaimers() {
        return acceptedDisclaimers;
    }

    public void setAcceptedDisclaimers(Map<Long, Disclaimer> acceptedDisclaimers) {
        this.acceptedDisclaimers = acceptedDisclaimers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisclaimerAcceptRequestMessage)) return false;
        // ProtocolMessage.equals compares the inherited fields first. The null-aware checks then
        // treat two null collections as equal, and a null collection against an empty one as
        // different.
        if (!super.equals(o)) return false;

        DisclaimerAcceptRequestMessage that = (DisclaimerAcceptRequestMessage) o;

        if (ids != null ? !ids.equals(that.ids) : that.ids != null) return false;
        if (acceptedDisclaimers != null ? !acceptedDisclaimers.equals(that.acceptedDisclaimers) : that.acceptedDisclaimers != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Multiplies by 31 at each step to fold the inherited hash and each collection's hash
        // together, counting a null collection as 0, so messages that are equal under equals hash
        // alike.
        int result = super.hashCode();
        result = prime * result + ((ids != null) ? ids.hashCode() : 0);
        result = prime * result + ((acceptedDisclaimers != null) ? acceptedDisclaimers.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<DisclaimerAcceptRequestMessage(");
        // Only non-null fields are written, in a fixed order. ids comes first with no leading
        // comma, and every later field is prefixed with one.
        if (this.ids != null) {
            sb.append("ids");
            sb.append("=");
            sb.append(objectToString(this.ids));
        }
        if (this.acceptedDisclaimers != null) {
            sb.append(",");
            sb.append("acceptedDisclaimers");
            sb.append("=");
            sb.append(objectToString(this.acceptedDisclaimers));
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
     * Builds the same text as toString() while keeping a running count i of characters left. That
     * count is passed to objectToString so each value can be sized to what remains. A maxLength of
     * 3 or less yields the empty string, since not even the three-dot marker would fit.
     */
    public String toString(int maxLength) {
        int i = maxLength;
        if (i <= 3) {
            return "";
        }
        ++i;
        StringBuilder sb = new StringBuilder();
        String str = "<DisclaimerAcceptRequestMessage(";
        sb.append(str);
        i -= str.length();
        if (this.ids != null) {
            sb.append("ids");
            sb.append("=");
            // 4 is the length of "ids=". Each later field subtracts its name length plus one for
            // '=' in the same way, and --i accounts for its comma.
            i -= 4;
            str = objectToString(this.ids, i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.acceptedDisclaimers != null) {
            sb.append(",");
            --i;
            sb.append("acceptedDisclaimers");
            sb.append("=");
            // 20 is the length of "acceptedDisclaimers=", which is 19 letters plus the equals
            // sign.
            i -= 20;
            str = objectToString(this.acceptedDisclaimers, i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --i;
            sb.append("synchRequestId");
            sb.append("=");
            i -= 15;
            str = objectToString(this.getSynchRequestId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getUserId() != null) {
            sb.append(",");
            --i;
            sb.append("userId");
            sb.append("=");
            i -= 7;
            str = objectToString(this.getUserId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            --i;
            sb.append("requestId");
            sb.append("=");
            i -= 10;
            str = objectToString(this.getRequestId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --i;
            sb.append("accountLoginId");
            sb.append("=");
            i -= 15;
            str = objectToString(this.getAccountLoginId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            --i;
            sb.append("sourceNode");
            sb.append("=");
            i -= 11;
            str = objectToString(this.getSourceNode(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --i;
            sb.append("sourceServiceType");
            sb.append("=");
            i -= 18;
            str = objectToString(this.getSourceServiceType(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            --i;
            sb.append("timestamp");
            sb.append("=");
            i -= 10;
            str = objectToString(this.getTimestamp(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getCounter() != null) {
            sb.append(",");
            --i;
            sb.append("counter");
            sb.append("=");
            i -= 8;
            str = objectToString(this.getCounter(), i);
            sb.append(str);
            i -= str.length();             
        } 
        sb.append(")>");        
        i -= 2;
        // The built text can still exceed maxLength, so the total is checked here. For maxLength
        // 40 and a 55-character build, the text is cut to 37 characters and "..." is appended,
        // giving exactly 40.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
    
}
