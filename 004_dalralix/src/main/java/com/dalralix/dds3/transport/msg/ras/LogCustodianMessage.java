/*
 * Carries eight string fields on top of the ProtocolMessage header, with copying, equality,
 * hashing and text rendering for them. All values are kept as plain strings, so numeric-sounding
 * ones such as equity and margin are neither parsed nor checked here. The copy constructor, equals
 * and hashCode each call the ProtocolMessage version first, so the inherited fields count toward
 * identity; both toString variants read the inherited fields only through getters. toString(int)
 * produces the toString layout under a character budget and trims overflow with an ellipsis. Every
 * field is an immutable String, so copies share no changeable state through them.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerLogCustodianMessage.class)
public class LogCustodianMessage
    extends ProtocolMessage
{


    /**
     * Fixed Java serialization version; changing it makes instances serialized under the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999998448438381L;
    /**
     * Every field starts null, and equals, hashCode and both toString methods treat null as absent
     * rather than failing on it.
     */
    private String clientId;
    private String accountId;
    private String messageType;
    private String equity;
    private String margin;
    private String ration;
    private String trigLossLimit;
    private String ucn;

    public LogCustodianMessage() {
        super();
    }


    /**
     * Copies the eight strings by reference after the superclass copy. Because String is
     * immutable, neither the copy nor the source can change the other through these fields.
     */
    public LogCustodianMessage(LogCustodianMessage object) {
        super(object);
        this.clientId = object.clientId;
        this.accountId = object.accountId;
        this.messageType = object.messageType;
        this.equity = object.equity;
        this.margin = object.margin;
        this.ration = object.ration;
        this.trigLossLimit = object.trigLossLimit;
        this.ucn = object.ucn;
    }

        /**
         * The getters and setters below return and store the strings exactly as given, with no
         * trimming, validation or null check.
         */
        public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getEquity() {
        return this.equity;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public String getMargin() {
        return this.margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getRation() {
        return this.ration;
    }

    public void setRation(String ration) {
        this.ration = ration;
    }

    public String getTrigLossLimit() {
        return this.trigLossLimit;
    }

    public void setTrigLossLimit(String trigLossLimit) {
        this.trigLossLimit = trigLossLimit;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * True only when the other object is a LogCustodianMessage or subclass, ProtocolMessage.equals
     * agrees, and all eight strings match by String.equals, with two nulls counting as a match. It
     * returns at the first mismatch in declaration order. The comparison is case-sensitive and
     * textual, so "1.0" and "1.00" differ.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogCustodianMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LogCustodianMessage that = ((LogCustodianMessage) o);
        if (this.clientId!= null) {
            if (!this.clientId.equals(that.clientId)) {
                return false;
            }
        } else {
            if (that.clientId!= null) {
                return false;
            }
        }
        if (this.accountId!= null) {
            if (!this.accountId.equals(that.accountId)) {
                return false;
            }
        } else {
            if (that.accountId!= null) {
                return false;
            }
        }
        if (this.messageType!= null) {
            if (!this.messageType.equals(that.messageType)) {
                return false;
            }
        } else {
            if (that.messageType!= null) {
                return false;
            }
        }
        if (this.equity!= null) {
            if (!this.equity.equals(that.equity)) {
                return false;
            }
        } else {
            if (that.equity!= null) {
                return false;
            }
        }
        if (this.margin!= null) {
            if (!this.margin.equals(that.margin)) {
                return false;
            }
        } else {
            if (that.margin!= null) {
                return false;
            }
        }
        if (this.ration!= null) {
            if (!this.ration.equals(that.ration)) {
                return false;
            }
        } else {
            if (that.ration!= null) {
                return false;
            }
        }
        if (this.trigLossLimit!= null) {
            if (!this.trigLossLimit.equals(that.trigLossLimit)) {
                return false;
            }
        } else {
            if (that.trigLossLimit!= null) {
                return false;
            }
        }
        if (this.ucn!= null) {
            if (!this.ucn.equals(that.ucn)) {
                return false;
            }
        } else {
            if (that.ucn!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the superclass hash, then each field in declaration order, with multiplier 31 and 0
     * for null. With every field null, the result is the superclass hash times 31 to the eighth
     * power, wrapped to int. Reordering these lines changes the hash values but not which messages
     * are equal.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((this.clientId!= null)?this.clientId.hashCode(): 0));
        result = ((prime*result)+((this.accountId!= null)?this.accountId.hashCode(): 0));
        result = ((prime*result)+((this.messageType!= null)?this.messageType.hashCode(): 0));
        result = ((prime*result)+((this.equity!= null)?this.equity.hashCode(): 0));
        result = ((prime*result)+((this.margin!= null)?this.margin.hashCode(): 0));
        result = ((prime*result)+((this.ration!= null)?this.ration.hashCode(): 0));
        result = ((prime*result)+((this.trigLossLimit!= null)?this.trigLossLimit.hashCode(): 0));
        result = ((prime*result)+((this.ucn!= null)?this.ucn.hashCode(): 0));
        return result;
    }

    /**
     * Emits own fields, then the inherited header values, as name=value and skips nulls. clientId
     * is the only field written without a leading comma. So when clientId is null, the text after
     * the opening parenthesis starts with a comma, as in "<LogCustodianMessage(,accountId=".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LogCustodianMessage(");
        if (this.clientId!= null) {
            sb.append("clientId");
            sb.append("=");
            sb.append(objectToString(this.clientId));
        }
        if (this.accountId!= null) {
            sb.append(",");
            sb.append("accountId");
            sb.append("=");
            sb.append(objectToString(this.accountId));
        }
        if (this.messageType!= null) {
            sb.append(",");
            sb.append("messageType");
            sb.append("=");
            sb.append(objectToString(this.messageType));
        }
        if (this.equity!= null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(this.equity));
        }
        if (this.margin!= null) {
            sb.append(",");
            sb.append("margin");
            sb.append("=");
            sb.append(objectToString(this.margin));
        }
        if (this.ration!= null) {
            sb.append(",");
            sb.append("ration");
            sb.append("=");
            sb.append(objectToString(this.ration));
        }
        if (this.trigLossLimit!= null) {
            sb.append(",");
            sb.append("trigLossLimit");
            sb.append("=");
            sb.append(objectToString(this.trigLossLimit));
        }
        if (this.ucn!= null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(this.ucn));
        }
        if (this.getSynchRequestId()!= null) {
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
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Follows the toString() layout while decrementing a budget by every appended character, so
     * each objectToString call receives what is left of the limit. The budget can reach zero or
     * below once earlier values use it up; only the closing check keeps the result within
     * originalLength.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields the empty string. This also keeps originalLength - 3 in the
        // final cut from going negative, where setLength would throw.
        if (length <= 3) {
            return "";
        }
        // The budget starts at the limit plus one. The subtractions below match the appended text
        // exactly, so this extra character is room objectToString sees beyond the true remainder.
        length = (length+ 1);
        StringBuilder sb = new StringBuilder();
        String str = "<LogCustodianMessage(";
        sb.append(str);
        length -= str.length();
        if (this.clientId!= null) {
            sb.append("clientId");
            sb.append("=");
            // 9 is the length of "clientId="; this first block subtracts nothing for a comma
            // because none is appended.
            length -= 9;
            str = objectToString(this.clientId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.accountId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.accountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.messageType!= null) {
            sb.append(",");
            length -= 1;
            sb.append("messageType");
            sb.append("=");
            // 12 covers "messageType=": the name length plus 1 for '=', after the 1 already taken
            // for the comma.
            length -= 12;
            str = objectToString(this.messageType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.equity!= null) {
            sb.append(",");
            length -= 1;
            sb.append("equity");
            sb.append("=");
            length -= 7;
            str = objectToString(this.equity, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.margin!= null) {
            sb.append(",");
            length -= 1;
            sb.append("margin");
            sb.append("=");
            length -= 7;
            str = objectToString(this.margin, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.ration!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ration");
            sb.append("=");
            length -= 7;
            str = objectToString(this.ration, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.trigLossLimit!= null) {
            sb.append(",");
            length -= 1;
            sb.append("trigLossLimit");
            sb.append("=");
            // 14 covers "trigLossLimit=", which is 13 letters plus '='.
            length -= 14;
            str = objectToString(this.trigLossLimit, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.ucn!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ucn");
            sb.append("=");
            length -= 4;
            str = objectToString(this.ucn, length);
            sb.append(str);
            length -= str.length();
        }
        // From here the inherited header values are written through ProtocolMessage getters, in
        // the same order as toString().
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 covers "sourceServiceType=", which is 17 letters plus '='.
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than originalLength is cut to originalLength - 3 characters plus "...", so
        // it ends exactly originalLength long. toString(10) gives "<LogCus...", and toString(4),
        // the smallest limit past the guard, gives "<...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }

}
