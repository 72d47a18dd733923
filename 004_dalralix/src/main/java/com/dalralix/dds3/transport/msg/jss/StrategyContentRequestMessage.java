/*
 * Request message holding an account id, a strategy id and a uuid string on top of the fields
 * inherited from AbstractJSSMessage. Values come in through the setters or the copy constructor
 * and go out through the getters unchanged. equals, hashCode and toString first defer to the
 * superclass and then fold in the three fields in a fixed order. That order changes the result
 * only for hashCode, where swapping the two id values gives a different number.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerStrategyContentRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerStrategyContentRequestMessage.class)
public class StrategyContentRequestMessage extends AbstractJSSMessage {

    private static final long serialVersionUID = 110000000551580402L;

    /**
     * Boxed Long, so an unset id is null rather than 0, and equals tells the two apart.
     */
    private Long accountId;
    private Long strategyId;
    private String uuid;

    public StrategyContentRequestMessage() {
    }

    public StrategyContentRequestMessage(StrategyContentRequestMessage object) {
        super(object);
        // Only references are copied. Calling a setter on either message afterwards replaces that
        // message's field and does not reach the other.
        this.accountId = object.accountId;
        this.strategyId = object.strategyId;
        this.uuid = object.uuid;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(Long strategyId) {
        this.strategyId = strategyId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StrategyContentRequestMessage)) return false;
        if (!super.equals(o)) return false;

        StrategyContentRequestMessage that = (StrategyContentRequestMessage) o;

        // Long.equals compares values, so ids boxed separately but holding the same number still
        // match.
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (strategyId != null ? !strategyId.equals(that.strategyId) : that.strategyId != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Runs a 31-multiplier fold in declaration order, where a small Long hashes to its own
        // value. With super hash h, accountId 5 and the other two fields null, the result is
        // 31*(31*(31h+5)+0)+0 = 29791h+4805, and int overflow wraps silently.
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (strategyId != null ? strategyId.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<StrategyContentRequestMessage(");
        if (accountId != null) {
            sb.append("accountId"); sb.append("="); sb.append(objectToString(accountId));
        }
        if (strategyId != null) {
            sb.append(","); sb.append("strategyId"); sb.append("="); sb.append(objectToString(strategyId));
        }
        if (uuid != null) {
            // Every field after the first is written with a leading comma. If accountId and
            // strategyId are null, the text opens "(,uuid=".
            sb.append(","); sb.append("uuid"); sb.append("="); sb.append(objectToString(uuid));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
