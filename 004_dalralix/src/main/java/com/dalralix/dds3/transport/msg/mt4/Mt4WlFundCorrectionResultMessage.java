/*
 * Holds the outcome of a correction for one account as a protocol message: a result kind, a
 * free-text message, the account id and type, and three sets for instruments that were corrected,
 * were not corrected, or failed (by integer id). Callers fill it through setters, or clone one
 * with the copy constructor, which gives the copy its own sets. Equality and hashing combine the
 * ProtocolMessage state, reached through super, with every own field. Both string forms list own
 * fields first, then inherited ones read through getters, and skip any null; the length-limited
 * form cuts the text to a caller's limit and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names the handler class tied to this message type; if the type is renamed, that
 * handler class reference must be kept in step.
 */
@DirectHandler(DirectInvocationHandlerMt4WlFundCorrectionResultMessage.class)
public class Mt4WlFundCorrectionResultMessage extends ProtocolMessage {

    //==========================================================================
    //                             Serialization
    //--------------------------------------------------------------------------

    private static final long serialVersionUID = 110999999564660332L;

    //==========================================================================
    //                                 Fields
    //--------------------------------------------------------------------------

    private Mt4WlFundCorrectionResultType resultType;
    private String message;
    private Integer accountId;
    private Mt4WlFundCorrectionAccountType accountType;
    /**
     * The three sets start as empty HashSets rather than null, so a freshly built message can be
     * added to through the getters straight away; setters can still put null back.
     */
    private Set<String> correctedInstruments = new HashSet<>();
    private Set<String> notCorrectedInstruments = new HashSet<>();
    private Set<Integer> errorInstrumentIds = new HashSet<>();

    //==========================================================================
    //                              Constructors
    //--------------------------------------------------------------------------

    public Mt4WlFundCorrectionResultMessage() {
    }

    /**
     * The three scalar fields and the enum fields are shared with the source, while each set is
     * rebuilt as a new HashSet. Adding to or removing from the copy's sets therefore leaves the
     * source's sets untouched, although elements are shared.
     */
    public Mt4WlFundCorrectionResultMessage(Mt4WlFundCorrectionResultMessage object) {
        super(object);
        this.resultType = object.resultType;
        this.message = object.message;
        this.accountId = object.accountId;
        this.accountType = object.accountType;
        // When the source set is null this branch is skipped, and the field keeps the empty
        // HashSet from its initializer, since field initializers run after super(object) and
        // before this body.
        if (object.correctedInstruments != null) {
            this.correctedInstruments = new HashSet<>();
            this.correctedInstruments.addAll(object.correctedInstruments);
        }
        if (object.notCorrectedInstruments != null) {
            this.notCorrectedInstruments = new HashSet<>();
            this.notCorrectedInstruments.addAll(object.notCorrectedInstruments);
        }
        if (object.errorInstrumentIds != null) {
            this.errorInstrumentIds = new HashSet<>();
            this.errorInstrumentIds.addAll(object.errorInstrumentIds);
        }
    }

    //==========================================================================
    //                                Methods
    //--------------------------------------------------------------------------

    public Mt4WlFundCorrectionResultType getResultType() {
        return this.resultType;
    }

    public void setResultType(Mt4WlFundCorrectionResultType resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Mt4WlFundCorrectionAccountType getAccountType() {
        return this.accountType;
    }

    public void setAccountType(Mt4WlFundCorrectionAccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the stored set itself, so a caller's add or remove changes this message and its
     * equals and hashCode results.
     */
    public Set<String> getCorrectedInstruments() {
        return this.correctedInstruments;
    }

    /**
     * Stores the caller's set instance as given and accepts null; later changes the caller makes
     * to that set show through this message.
     */
    public void setCorrectedInstruments(Set<String> correctedInstruments) {
        this.correctedInstruments = correctedInstruments;
    }

    public Set<String> getNotCorrectedInstruments() {
        return this.notCorrectedInstruments;
    }

    public void setNotCorrectedInstruments(Set<String> notCorrectedInstruments) {
        this.notCorrectedInstruments = notCorrectedInstruments;
    }

    public Set<Integer> getErrorInstrumentIds() {
        return this.errorInstrumentIds;
    }

    public void setErrorInstrumentIds(Set<Integer> errorInstrumentIds) {
        this.errorInstrumentIds = errorInstrumentIds;
    }


    /**
     * Uses instanceof rather than a class comparison, so an instance of a subclass can compare
     * equal to this type when all compared fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Mt4WlFundCorrectionResultMessage)) return false;
        // The inherited ProtocolMessage state is compared before the own fields; if it differs,
        // none of the fields below are read.
        if (!super.equals(o)) return false;

        Mt4WlFundCorrectionResultMessage that = (Mt4WlFundCorrectionResultMessage) o;

        if (this.resultType != null ? !this.resultType.equals(that.resultType) : that.resultType != null)
            return false;
        if (this.message != null ? !this.message.equals(that.message) : that.message != null)
            return false;
        if (this.accountId != null ? !this.accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (this.accountType != null ? !this.accountType.equals(that.accountType) : that.accountType != null)
            return false;
        // Set.equals compares contents regardless of order or set implementation, so two messages
        // holding the same instrument names in different Set types still match.
        if (this.correctedInstruments != null ? !this.correctedInstruments.equals(that.correctedInstruments) : that.correctedInstruments != null)
            return false;
        if (this.notCorrectedInstruments != null ? !this.notCorrectedInstruments.equals(that.notCorrectedInstruments) : that.notCorrectedInstruments != null)
            return false;
        if (this.errorInstrumentIds != null ? !this.errorInstrumentIds.equals(that.errorInstrumentIds) : that.errorInstrumentIds != null)
            return false;

        return true;
    }

    /**
     * Starts from the super hash h and folds in each field with 31, counting null as 0. With only
     * resultType set, to hash r, the result is 31^7*h + 31^6*r, wrapping on int overflow. Because
     * resultType is an enum, whose hashCode is identity-based, the value can differ between JVM
     * runs.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + (this.resultType != null ? this.resultType.hashCode() : 0);
        result = (prime * result) + (this.message != null ? this.message.hashCode() : 0);
        result = (prime * result) + (this.accountId != null ? this.accountId.hashCode() : 0);
        result = (prime * result) + (this.accountType != null ? this.accountType.hashCode() : 0);
        result = (prime * result) + (this.correctedInstruments != null ? this.correctedInstruments.hashCode() : 0);
        result = (prime * result) + (this.notCorrectedInstruments != null ? this.notCorrectedInstruments.hashCode() : 0);
        result = (prime * result) + (this.errorInstrumentIds != null ? this.errorInstrumentIds.hashCode() : 0);
        return result;
    }

    /**
     * Only resultType is written without a leading comma; every later field carries its own comma
     * before its name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4WlFundCorrectionResultMessage(");
        if (this.resultType != null) {
            sb.append("resultType");
            sb.append("=");
            sb.append(objectToString(this.resultType));
        }
        if (this.message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(this.message));
        }
        if (this.accountId != null) {
            sb.append(",");
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(this.accountId));
        }
        if (this.accountType != null) {
            sb.append(",");
            sb.append("accountType");
            sb.append("=");
            sb.append(objectToString(this.accountType));
        }
        if (this.correctedInstruments != null) {
            sb.append(",");
            sb.append("correctedInstruments");
            sb.append("=");
            sb.append(objectToString(this.correctedInstruments));
        }
        if (this.notCorrectedInstruments != null) {
            sb.append(",");
            sb.append("notCorrectedInstruments");
            sb.append("=");
            sb.append(objectToString(this.notCorrectedInstruments));
        }
        if (this.errorInstrumentIds != null) {
            sb.append(",");
            sb.append("errorInstrumentIds");
            sb.append("=");
            sb.append(objectToString(this.errorInstrumentIds));
        }
        // Inherited protocol fields follow the own fields and are read through getters, each
        // skipped when null, in the same order as in the length-limited form below.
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
     * Keeps a running budget in maxLength: each field subtracts its comma, its name plus '=', and
     * the length of the value text actually appended. The final check is made against
     * originalLength, not against the budget.
     */
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // Limits of 3 or less give an empty string, which also keeps originalLength - 3 above zero
        // for the cut at the end.
        if (maxLength <= 3) return "";
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String s = "<Mt4WlFundCorrectionResultMessage(";
        sb.append(s);
        // The prefix is 34 characters, so the budget falls by 34 before any field is written.
        maxLength -= s.length();
        if (this.resultType != null) {
            sb.append("resultType");
            sb.append("=");
            // 11 is the length of "resultType=". Later fields subtract 1 for the comma, then their
            // name length plus one for '=', for example 8 for "message=". A renamed field needs
            // both numbers changed.
            maxLength -= 11;
            // The value text is given what is left of the budget; the budget can already be zero
            // or negative at this point.
            s = objectToString(this.resultType, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.message != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("message");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(this.message, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.accountId != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(this.accountId, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.accountType != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountType");
            sb.append("=");
            maxLength -= 12;
            s = objectToString(this.accountType, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.correctedInstruments != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("correctedInstruments");
            sb.append("=");
            // 21 is the length of "correctedInstruments=", 20 letters plus the equals sign.
            maxLength -= 21;
            s = objectToString(this.correctedInstruments, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.notCorrectedInstruments != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("notCorrectedInstruments");
            sb.append("=");
            // 24 is the length of "notCorrectedInstruments=", 23 letters plus '='.
            maxLength -= 24;
            s = objectToString(this.notCorrectedInstruments, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.errorInstrumentIds != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("errorInstrumentIds");
            sb.append("=");
            // 19 is the length of "errorInstrumentIds=", 18 letters plus '='.
            maxLength -= 19;
            s = objectToString(this.errorInstrumentIds, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(this.getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(this.getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(this.getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(this.getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(this.getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(this.getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(this.getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(this.getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Any text longer than the limit is cut to originalLength - 3 characters and "..." is
        // added, giving exactly originalLength characters. Since prefix and suffix alone take 36,
        // a limit of 20 always cuts: the result is "<Mt4WlFundCorrect...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
