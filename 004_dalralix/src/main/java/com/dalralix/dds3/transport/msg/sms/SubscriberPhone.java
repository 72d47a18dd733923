/*
 * Describes one subscriber phone: an id, a number, a territory code, a createdDate held as a Long
 * and an active flag, sent as a protocol message through its handler. All five fields are boxed
 * and nullable. After the ProtocolMessage part, equals, hashCode and toString match or skip nulls
 * field by field. Adding a field therefore means extending the copy constructor and these three
 * methods together.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerSubscriberPhone, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerSubscriberPhone.class)
public class SubscriberPhone extends ProtocolMessage {

    private static final long serialVersionUID = 110000003394171885L;

    private Long phoneId;
    private String phoneNumber;
    private String territoryCode;
    /**
     * The value is stored as a raw Long and nothing here fixes its unit, so sender and receiver
     * must agree on one.
     */
    private Long createdDate;
    private Boolean active;

    public SubscriberPhone() {
    }

    public SubscriberPhone(SubscriberPhone object) {
        // All five fields are immutable wrappers or Strings, so after the superclass copy the new
        // object shares nothing mutable with the source at this level.
        super(object);
        this.phoneId = object.phoneId;
        this.phoneNumber = object.phoneNumber;
        this.territoryCode = object.territoryCode;
        this.createdDate = object.createdDate;
        this.active = object.active;
    }

    public Long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(Long phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTerritoryCode() {
        return territoryCode;
    }

    public void setTerritoryCode(String territoryCode) {
        this.territoryCode = territoryCode;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriberPhone)) return false;
        if (!super.equals(o)) return false;

        SubscriberPhone that = (SubscriberPhone) o;

        // Wrapper equals compares values, so two separately boxed phoneIds of 5 match even though
        // they are different objects.
        if (phoneId != null ? !phoneId.equals(that.phoneId) : that.phoneId != null) return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        if (territoryCode != null ? !territoryCode.equals(that.territoryCode) : that.territoryCode != null) return false;
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) return false;
        if (active != null ? !active.equals(that.active) : that.active != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked case: with only phoneId = 5 set, Long.hashCode gives 5 and each of the four later
        // steps multiplies by 31. The result is 28629151 times the superclass hash plus 4617605,
        // modulo 2^32.
        result = 31 * result + (phoneId != null ? phoneId.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (territoryCode != null ? territoryCode.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        // Boolean hashes to 1231 for true and 1237 for false, so toggling active alone changes the
        // hash.
        result = 31 * result + (active != null ? active.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubscriberPhone(");
        // Null fields are omitted from the text, and the superclass part always closes the list.
        if (phoneId != null) {
            sb.append("phoneId"); sb.append("="); sb.append(objectToString(phoneId));
        }
        if (phoneNumber != null) {
            sb.append(","); sb.append("phoneNumber"); sb.append("="); sb.append(objectToString(phoneNumber));
        }
        if (territoryCode != null) {
            sb.append(","); sb.append("territoryCode"); sb.append("="); sb.append(objectToString(territoryCode));
        }
        if (createdDate != null) {
            sb.append(","); sb.append("createdDate"); sb.append("="); sb.append(objectToString(createdDate));
        }
        if (active != null) {
            sb.append(","); sb.append("active"); sb.append("="); sb.append(objectToString(active));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
