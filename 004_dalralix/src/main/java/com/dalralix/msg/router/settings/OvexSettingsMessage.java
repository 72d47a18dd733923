/*
 * Router settings message that adds an account id, a market place name, a locked flag, an integer
 * exposure sharing priority and an exposure sharing flag to the fields of RouterSettingsMessage.
 * The DirectHandler annotation names its handler. equals, hashCode and toString fold all five
 * fields into the superclass result. The two strings may be null, while the three primitives start
 * as false, 0 and false on a new instance.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerOvexSettingsMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOvexSettingsMessage.class)
public class OvexSettingsMessage extends RouterSettingsMessage {

    private static final long serialVersionUID = 110000000488524302L;

    private String accountId;
    private String marketPlaceName;
    /**
     * Primitive fields cannot be null, so a freshly built message reads as unlocked, with priority
     * 0 and sharing disabled, until the setters run.
     */
    private boolean locked;
    private int exposureSharingPriority;
    private boolean enabledExposureSharing;

    public OvexSettingsMessage() {
    }

    /**
     * Copy constructor: strings are immutable and primitives are copied by value, so for this
     * class's own fields the copy is independent of the source.
     */
    public OvexSettingsMessage(OvexSettingsMessage object) {
        super(object);
        this.accountId = object.accountId;
        this.marketPlaceName = object.marketPlaceName;
        this.locked = object.locked;
        this.exposureSharingPriority = object.exposureSharingPriority;
        this.enabledExposureSharing = object.enabledExposureSharing;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getMarketPlaceName() {
        return marketPlaceName;
    }

    public void setMarketPlaceName(String marketPlaceName) {
        this.marketPlaceName = marketPlaceName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getExposureSharingPriority() {
        return exposureSharingPriority;
    }

    public void setExposureSharingPriority(int exposureSharingPriority) {
        this.exposureSharingPriority = exposureSharingPriority;
    }

    public boolean isEnabledExposureSharing() {
        return enabledExposureSharing;
    }

    public void setEnabledExposureSharing(boolean enabledExposureSharing) {
        this.enabledExposureSharing = enabledExposureSharing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OvexSettingsMessage)) return false;
        if (!super.equals(o)) return false;

        OvexSettingsMessage that = (OvexSettingsMessage) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (marketPlaceName != null ? !marketPlaceName.equals(that.marketPlaceName) : that.marketPlaceName != null) return false;
        // Primitives are compared with !=, which needs no null check.
        if (locked != that.locked) return false;
        if (exposureSharingPriority != that.exposureSharingPriority) return false;
        if (enabledExposureSharing != that.enabledExposureSharing) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (marketPlaceName != null ? marketPlaceName.hashCode() : 0);
        // Booleans add 1231 for true or 1237 for false, and Integer.hashCode returns the value
        // itself; for example, priority 5 adds 5 at its step after the previous result is
        // multiplied by 31.
        result = 31 * result + Boolean.hashCode(locked);
        result = 31 * result + Integer.hashCode(exposureSharingPriority);
        result = 31 * result + Boolean.hashCode(enabledExposureSharing);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OvexSettingsMessage(");
        if (accountId != null) {
            sb.append("accountId"); sb.append("="); sb.append(objectToString(accountId));
        }
        if (marketPlaceName != null) {
            sb.append(","); sb.append("marketPlaceName"); sb.append("="); sb.append(objectToString(marketPlaceName));
        }
        // The three primitive fields are always printed; only the two strings are skipped when
        // null.
        sb.append(","); sb.append("locked"); sb.append("="); sb.append(objectToString(locked));
        sb.append(","); sb.append("exposureSharingPriority"); sb.append("="); sb.append(objectToString(exposureSharingPriority));
        sb.append(","); sb.append("enabledExposureSharing"); sb.append("="); sb.append(objectToString(enabledExposureSharing));
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
