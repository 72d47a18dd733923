/*
 * Holds the server's reply to the halo request: a challenge string on top of the session id and
 * header fields inherited from SessionProtocolMessage. The class only stores the value, compares
 * it and formats it for logs; the handler named in the DirectHandler annotation deals with it in
 * the binary protocol. equals and hashCode consult the parent chain first, so header and session
 * fields are checked before challenge.
 */
package com.dalralix.dds4.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.direct.DirectInvocationHandlerHaloResponseMessage;

/**
 * Server answer to HaloRequestMessage: the session id and the challenge the login ticket is
 * digested with.
 */
@DirectHandler(DirectInvocationHandlerHaloResponseMessage.class)
public class HaloResponseMessage extends SessionProtocolMessage {

    /**
     * Java serialization compares this value when it reads an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 110000000990344203L;

    private String challenge;

    public HaloResponseMessage() {
    }

    /**
     * Parent fields come through the parent copy constructor, then the challenge reference is
     * assigned; String is immutable, so neither copy can change the other through it.
     */
    public HaloResponseMessage(HaloResponseMessage object) {
        super(object);
        this.challenge = object.challenge;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HaloResponseMessage)) return false;
        // SessionProtocolMessage and ProtocolMessage compare the session and header fields before
        // challenge is looked at.
        if (!super.equals(o)) return false;

        HaloResponseMessage that = (HaloResponseMessage) o;

        // Two null challenges count as equal; a null and a non-null one do not.
        if (challenge != null ? !challenge.equals(that.challenge) : that.challenge != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds challenge in with the factor 31; a null challenge adds 0, so a parent hash of 2
        // gives 62.
        result = 31 * result + (challenge != null ? challenge.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<HaloResponseMessage(");
        if (challenge != null) {
            // challenge is written first with no separator, and every later field brings its own
            // leading comma; fields that are null are left out entirely.
            sb.append("challenge"); sb.append("="); sb.append(objectToString(challenge));
        }
        if (getSessionId() != null) {
            sb.append(","); sb.append("sessionId"); sb.append("="); sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
}
