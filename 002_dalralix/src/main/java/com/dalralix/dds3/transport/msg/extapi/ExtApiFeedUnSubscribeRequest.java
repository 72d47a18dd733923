/*
 * Represents a request to stop feed updates for a set of instrument strings, carried as a message
 * with the header fields inherited from ProtocolMessage. The set is created empty but a setter may
 * replace it with null, so the copy constructor, equals, hashCode and both toString forms test for
 * null first. Equality and hashing combine the parent's result with the set, which keeps them
 * consistent. The length-limited toString spends a shrinking budget across the fields in the same
 * order as toString() and adds "..." when the text overshoots the limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Links this message type to the handler class named in the annotation.
 */
@DirectHandler(DirectInvocationHandlerExtApiFeedUnSubscribeRequest.class)
public class ExtApiFeedUnSubscribeRequest extends ProtocolMessage implements ExtApiMessage {

    /**
     * Fixed serialization id, kept constant so that earlier serialized forms still load.
     */
    private static final long serialVersionUID = 111000000358349508L;

    /**
     * Non-null at construction, yet setInstruments may store null, so the other methods test for
     * it.
     */
    private Set<String> instruments = new HashSet<>();

    public ExtApiFeedUnSubscribeRequest() {
    }

    /**
     * After super(object) copies the header, the strings go into a separate HashSet owned by this
     * copy. A null set in the source is not copied, so this copy holds an empty set instead.
     */
    public ExtApiFeedUnSubscribeRequest(ExtApiFeedUnSubscribeRequest object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new HashSet<>();
            this.instruments.addAll(object.instruments);
        }
    }

    /**
     * Hands out the live set rather than a copy; changes made through it affect equals and
     * hashCode.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Keeps the caller's set by reference, including null.
     */
    public void setInstruments(Set<java.lang.String> instruments) {
        this.instruments = instruments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance passes this test, and the parent's equals must also agree.
        if (!(o instanceof ExtApiFeedUnSubscribeRequest)) return false;
        if (!super.equals(o)) return false;

        ExtApiFeedUnSubscribeRequest that = (ExtApiFeedUnSubscribeRequest) o;

        // Null-safe: two nulls match, and null never matches even an empty set.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Parent hash h with a null set gives 31*h; a non-null set adds its hash to 31*h, matching
        // equals.
        int result = super.hashCode();
        result = prime * result + ((instruments == null) ? 0 : instruments.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The instruments come first, then the inherited header fields in fixed order, with nulls
        // left out and commas before all but the first.
        StringBuilder sb = new StringBuilder();
        sb.append( "<ExtApiFeedUnSubscribeRequest(" );
        if(instruments != null) {
            sb.append( "instruments" ).append( "=" ).append( objectToString( instruments ) );
        }
        if(getSynchRequestId() != null) {
            sb.append( "," ).append( "synchRequestId" ).append( "=" ).append( objectToString( getSynchRequestId() ) );
        }
        if(getUserId() != null) {
            sb.append( "," ).append( "userId" ).append( "=" ).append( objectToString( getUserId() ) );
        }
        if(getRequestId() != null) {
            sb.append( "," ).append( "requestId" ).append( "=" ).append( objectToString( getRequestId() ) );
        }
        if(getAccountLoginId() != null) {
            sb.append( "," ).append( "accountLoginId" ).append( "=" ).append( objectToString( getAccountLoginId() ) );
        }
        if(getSourceNode() != null) {
            sb.append( "," ).append( "sourceNode" ).append( "=" ).append( objectToString( getSourceNode() ) );
        }
        if(getSourceServiceType() != null) {
            sb.append( "," ).append( "sourceServiceType" ).append( "=" ).append( objectToString( getSourceServiceType() ) );
        }
        if(getTimestamp() != null) {
            sb.append( "," ).append( "timestamp" ).append( "=" ).append( objectToString( getTimestamp() ) );
        }
        if(getCounter() != null) {
            sb.append( "," ).append( "counter" ).append( "=" ).append( objectToString( getCounter() ) );
        }
        sb.append( ")>" );
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less produce "" because the cut keeps limit minus 3 characters before
        // "...".
        if(length <= 3) return "";
        // The budget begins one above the limit and drops by the prefix, each comma, each "key="
        // and each rendered value; later fields see only the remainder, possibly negative.
        ++length;
        StringBuilder sb = new StringBuilder();
        String tmp = "<ExtApiFeedUnSubscribeRequest(";
        sb.append( tmp );
        length -= tmp.length();
        if(instruments != null) {
            sb.append( "instruments" ).append( "=" );
            // 12 counts "instruments="; the later constants count their own key plus "=", with the
            // comma subtracted separately.
            length -= 12;
            tmp = objectToString( instruments, length );
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSynchRequestId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "synchRequestId" ).append( "=" );
            length -= 15;
            tmp = objectToString( getSynchRequestId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getUserId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "userId" ).append( "=" );
            length -= 7;
            tmp = objectToString( getUserId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getRequestId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "requestId" ).append( "=" );
            length -= 10;
            tmp = objectToString( getRequestId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getAccountLoginId() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "accountLoginId" ).append( "=" );
            length -= 15;
            tmp = objectToString( getAccountLoginId() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSourceNode() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceNode" ).append( "=" );
            length -= 11;
            tmp = objectToString( getSourceNode() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getSourceServiceType() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceServiceType" ).append( "=" );
            length -= 18;
            tmp = objectToString( getSourceServiceType() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getTimestamp() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "timestamp" ).append( "=" );
            length -= 10;
            tmp = objectToString( getTimestamp() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        if(getCounter() != null) {
            sb.append( "," );
            length -= 1;
            sb.append( "counter" ).append( "=" );
            length -= 8;
            tmp = objectToString( getCounter() , length);
            sb.append( tmp );
            length -= tmp.length();
        }
        sb.append( ")>" );
        length -= 2;
        // With a limit of 25 and 40 built characters, the text keeps 22 and gains "...", giving
        // exactly 25.
        if(sb.length() > originalLength) { sb.setLength(originalLength - 3); sb.append("..."); }
        return sb.toString();
    }

}
