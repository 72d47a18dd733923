/*
 * Carries one market's update: its short name, its state, the last and next session open and close
 * times, and an active flag, on top of the fields inherited from ProtocolMessage. The copy
 * constructor, equals and hashCode each handle the inherited part through super and then the seven
 * local fields. Two messages are therefore equal only when super.equals agrees and all local
 * fields match. Both toString forms list the local fields first and then the inherited ones read
 * through getters, skipping nulls. toString(int) also charges each appended piece against a length
 * budget and cuts the result to the given length, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds3.transport.msg.types.MarketState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Names the handler class bound to this message type. The class itself never refers to it.
 */
@DirectHandler(DirectInvocationHandlerMarketChangedMessage.class)
public class MarketChangedMessage extends ProtocolMessage implements BiopMessage {
    private static final long serialVersionUID = 111000000859326028L;

    private String marketShortName;
    private MarketState marketState;
    /**
     * The four session times are nullable boxed Longs. A null is skipped by both toString forms
     * and equals only another null.
     */
    private Long lastSessionOpenTime;
    private Long lastSessionCloseTime;
    private Long nextSessionOpenTime;
    private Long nextSessionCloseTime;
    /**
     * Primitive, so it defaults to false, can never be null, and is always printed by toString.
     */
    private boolean active;

    public MarketChangedMessage() {
    }

    /**
     * Copies each field reference directly. Strings and Longs are immutable, while the MarketState
     * reference is shared with the source, not cloned.
     */
    public MarketChangedMessage(MarketChangedMessage object) {
        super(object);
        this.marketShortName = object.marketShortName;
        this.marketState = object.marketState;
        this.lastSessionOpenTime = object.lastSessionOpenTime;
        this.lastSessionCloseTime = object.lastSessionCloseTime;
        this.nextSessionOpenTime = object.nextSessionOpenTime;
        this.nextSessionCloseTime = object.nextSessionCloseTime;
        this.active = object.active;
    }

    public String getMarketShortName() {
        return marketShortName;
    }

    public void setMarketShortName(String marketShortName) {
        this.marketShortName = marketShortName;
    }

    public MarketState getMarketState() {
        return marketState;
    }

    public void setMarketState(MarketState marketState) {
        this.marketState = marketState;
    }

    public Long getLastSessionOpenTime() {
        return lastSessionOpenTime;
    }

    public void setLastSessionOpenTime(Long lastSessionOpenTime) {
        this.lastSessionOpenTime = lastSessionOpenTime;
    }

    public Long getLastSessionCloseTime() {
        return lastSessionCloseTime;
    }

    public void setLastSessionCloseTime(Long lastSessionCloseTime) {
        this.lastSessionCloseTime = lastSessionCloseTime;
    }

    public Long getNextSessionOpenTime() {
        return nextSessionOpenTime;
    }

    public void setNextSessionOpenTime(Long nextSessionOpenTime) {
        this.nextSessionOpenTime = nextSessionOpenTime;
    }

    public Long getNextSessionCloseTime() {
        return nextSessionCloseTime;
    }

    public void setNextSessionCloseTime(Long nextSessionCloseTime) {
        this.nextSessionCloseTime = nextSessionCloseTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An instanceof check, rather than a class comparison, lets a subclass instance compare
        // equal when all compared fields match. A null argument fails here and returns false.
        if (!(o instanceof MarketChangedMessage))
            return false;
        // The superclass compares the inherited fields first; the local fields are checked only if
        // those match.
        if (!super.equals(o))
            return false;

        MarketChangedMessage that = (MarketChangedMessage) o;

        // Each nullable field uses the same pattern: two nulls are equal, a null and a non-null
        // are not, and otherwise equals decides.
        if (marketShortName != null ? !marketShortName.equals(that.marketShortName) : that.marketShortName != null)
            return false;
        if (marketState != null ? !marketState.equals(that.marketState) : that.marketState != null) return false;
        if (lastSessionOpenTime != null ? !lastSessionOpenTime.equals(that.lastSessionOpenTime) : that.lastSessionOpenTime != null)
            return false;
        if (lastSessionCloseTime != null ? !lastSessionCloseTime.equals(that.lastSessionCloseTime) : that.lastSessionCloseTime != null)
            return false;
        if (nextSessionOpenTime != null ? !nextSessionOpenTime.equals(that.nextSessionOpenTime) : that.nextSessionOpenTime != null)
            return false;
        if (nextSessionCloseTime != null ? !nextSessionCloseTime.equals(that.nextSessionCloseTime) : that.nextSessionCloseTime != null)
            return false;
        // Compared with != because it is a primitive.
        if (active != that.active)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeds the result with the superclass hash so inherited fields count. Each local field is
        // then folded in as result = 31 * result + h, with 0 for null and 1 or 0 for active. The
        // order of these lines fixes the hash value. Every field compared in equals is hashed
        // here, so equal messages get equal hashes.
        int result = super.hashCode();

        result = prime * result + (marketShortName != null ? marketShortName.hashCode() : 0);
        result = prime * result + (marketState != null ? marketState.hashCode() : 0);
        result = prime * result + (lastSessionOpenTime != null ? lastSessionOpenTime.hashCode() : 0);
        result = prime * result + (lastSessionCloseTime != null ? lastSessionCloseTime.hashCode() : 0);
        result = prime * result + (nextSessionOpenTime != null ? nextSessionOpenTime.hashCode() : 0);
        result = prime * result + (nextSessionCloseTime != null ? nextSessionCloseTime.hashCode() : 0);
        result = prime * result + (active ? 1 : 0);

        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The first field is written without a leading comma; each later field adds its own comma
        // before its name.
        sb.append("<MarketChangedMessage(");
        if (marketShortName != null) {
            sb.append("marketShortName");
            sb.append("=");
            sb.append(objectToString(marketShortName));
        }
        if (marketState != null) {
            sb.append(",");
            sb.append("marketState");
            sb.append("=");
            sb.append(objectToString(marketState));
        }
        if (lastSessionOpenTime != null) {
            sb.append(",");
            sb.append("lastSessionOpenTime");
            sb.append("=");
            sb.append(objectToString(lastSessionOpenTime));
        }
        if (lastSessionCloseTime != null) {
            sb.append(",");
            sb.append("lastSessionCloseTime");
            sb.append("=");
            sb.append(objectToString(lastSessionCloseTime));
        }
        if (nextSessionOpenTime != null) {
            sb.append(",");
            sb.append("nextSessionOpenTime");
            sb.append("=");
            sb.append(objectToString(nextSessionOpenTime));
        }
        if (nextSessionCloseTime != null) {
            sb.append(",");
            sb.append("nextSessionCloseTime");
            sb.append("=");
            sb.append(objectToString(nextSessionCloseTime));
        }

        // Written unconditionally because a primitive boolean cannot be null.
        sb.append(",");
        sb.append("active");
        sb.append("=");
        sb.append(objectToString(active));

        // Inherited fields come last. They are read through their getters and omitted when null.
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
     * Builds the same text as toString() while tracking a character budget. The result is never
     * longer than maxLength.
     */
    @Override
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // A limit of 3 or less leaves no room beyond the three-dot ellipsis, so the result is
        // empty.
        if (maxLength <= 3) {
            return "";
        }
        // The budget starts one above the limit. This affects only the values passed to
        // objectToString; the final cut uses originalLength.
        maxLength++;

        StringBuilder sb = new StringBuilder();
        String text = "<MarketChangedMessage(";
        sb.append(text);
        // From here the budget shrinks by every appended piece, so each objectToString call gets
        // only the room that is left. The 22-character header alone means that with maxLength 20
        // the budget is already negative before any field is added.
        maxLength -= text.length();

        if (marketShortName != null) {
            sb.append("marketShortName");
            sb.append("=");
            // 16 is the label length plus one for the '=' (15 + 1). Each later block deducts 1 for
            // the comma and then the label length plus one, for example 12 for marketState and 21
            // for lastSessionCloseTime. These constants must change if a label is renamed.
            maxLength -= 16;
            text = objectToString(marketShortName, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (marketState != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("marketState");
            sb.append("=");
            maxLength -= 12;
            text = objectToString(marketState, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (lastSessionOpenTime != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("lastSessionOpenTime");
            sb.append("=");
            maxLength -= 20;
            text = objectToString(lastSessionOpenTime, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (lastSessionCloseTime != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("lastSessionCloseTime");
            sb.append("=");
            maxLength -= 21;
            text = objectToString(lastSessionCloseTime, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (nextSessionOpenTime != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("nextSessionOpenTime");
            sb.append("=");
            maxLength -= 20;
            text = objectToString(nextSessionOpenTime, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (nextSessionCloseTime != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("nextSessionCloseTime");
            sb.append("=");
            maxLength -= 21;
            text = objectToString(nextSessionCloseTime, maxLength);
            sb.append(text);
            maxLength -= text.length();
        }

        sb.append(",");
        maxLength -= 1;
        sb.append("active");
        sb.append("=");
        maxLength -= 7;
        // active always consumes budget: 1 + 7 for ",active=", then the text of the boolean.
        text = objectToString(active, maxLength);
        sb.append(text);
        maxLength -= text.length();

        // Inherited fields follow the same pattern, with constants such as 15 for
        // "synchRequestId=" and 18 for "sourceServiceType=".
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            text = objectToString(getSynchRequestId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            text = objectToString(getUserId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            text = objectToString(getRequestId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            text = objectToString(getAccountLoginId(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            text = objectToString(getSourceNode(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            text = objectToString(getSourceServiceType(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            text = objectToString(getTimestamp(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            text = objectToString(getCounter(), maxLength);
            sb.append(text);
            maxLength -= text.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The cut is decided from the builder's real length, not from the budget, so the result
        // never exceeds originalLength. For example, with maxLength 20 the text is longer than 20,
        // so it is cut to 17 characters and '...' is appended, giving "<MarketChangedMes..." of
        // exactly 20 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
