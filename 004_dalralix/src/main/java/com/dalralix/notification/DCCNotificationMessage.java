/*
 * Adds the recipient's phone number to the notification fields of BaseNotificationMessage, reusing
 * its copying, equality and hashing by calling super and then handling phoneNumber. The two text
 * forms do not delegate. They list phoneNumber first, then the base fields through their getters,
 * then the ProtocolMessage values, under the header DCCNotificationMessage. A field added to
 * either superclass therefore reaches equals and hashCode here through super, but appears in these
 * text forms only once they list it too.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Names this subtype's own handler class for the transport, in the same way the base class names
 * its handler.
 */
@DirectHandler(DirectInvocationHandlerDCCNotificationMessage.class)
public class DCCNotificationMessage extends BaseNotificationMessage {

    /**
     * Java serialization checks this id on read, so it must stay the same for objects already
     * written under it to load.
     */
    private static final long serialVersionUID = 110999998220989121L;


    //  The recipient’s phone number
        private String phoneNumber;

    /**
     * phoneNumber starts null; the inherited template map starts as an empty HashMap.
     */
    public DCCNotificationMessage() {
    }

    /**
     * The base constructor copies all the notification fields and gives the copy its own template
     * map. Only phoneNumber is left, and as an immutable String its reference can be shared.
     */
    public DCCNotificationMessage(DCCNotificationMessage object) {
        super(object);
        this.phoneNumber = object.phoneNumber;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns false for any object that is not a DCCNotificationMessage, including a plain
     * BaseNotificationMessage with identical base fields. The super call then checks the
     * ProtocolMessage state and the nine notification fields before the phone number is compared
     * null-safely.
     */
    @Override()
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DCCNotificationMessage)) return false;
        else if (!super.equals(o)) return false;
        DCCNotificationMessage that = (DCCNotificationMessage) o;
        if (this.phoneNumber != null ? !this.phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        return true;
    }

    /**
     * Continues the base hash with one more step: result = 31 * super.hashCode() + phone hash. A
     * null phone adds 0, so the result is then exactly 31 times the base hash.
     */
    @Override()
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        return result;
    }

    /**
     * Unbounded form. phoneNumber is written without a separator, and every later value that is
     * present is preceded by a comma. The base fields are read through getters because they are
     * private to BaseNotificationMessage.
     */
    @Override()
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("DCCNotificationMessage");
        sb.append("(");
        if (phoneNumber != null) {
            sb.append("phoneNumber");
            sb.append("=");
            sb.append(objectToString(phoneNumber));
        }
        if (getRecipientId() != null) {
            sb.append(",");
            sb.append("recipientId");
            sb.append("=");
            sb.append(objectToString(getRecipientId()));
        }
        if (getNotificationId() != null) {
            sb.append(",");
            sb.append("notificationId");
            sb.append("=");
            sb.append(objectToString(getNotificationId()));
        }
        if (getApplicationId() != null) {
            sb.append(",");
            sb.append("applicationId");
            sb.append("=");
            sb.append(objectToString(getApplicationId()));
        }
        if (getNotificationName() != null) {
            sb.append(",");
            sb.append("notificationName");
            sb.append("=");
            sb.append(objectToString(getNotificationName()));
        }
        // The template map is written whenever it is non-null, even when empty; its text comes
        // from the inherited objectToString.
        if (getTemplateParams() != null) {
            sb.append(",");
            sb.append("templateParams");
            sb.append("=");
            sb.append(objectToString(getTemplateParams()));
        }
        if (getLanguage() != null) {
            sb.append(",");
            sb.append("language");
            sb.append("=");
            sb.append(objectToString(getLanguage()));
        }
        if (getFromName() != null) {
            sb.append(",");
            sb.append("fromName");
            sb.append("=");
            sb.append(objectToString(getFromName()));
        }
        if (getMessageBody() != null) {
            sb.append(",");
            sb.append("messageBody");
            sb.append("=");
            sb.append(objectToString(getMessageBody()));
        }
        if (getReportTopicName() != null) {
            sb.append(",");
            sb.append("reportTopicName");
            sb.append("=");
            sb.append(objectToString(getReportTopicName()));
        }
        // These eight values belong to ProtocolMessage and are written in the same order as in the
        // base class's text forms.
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
        sb.append(")");
        sb.append(">");
        return sb.toString();
    }

    /**
     * Overrides the base bounded form so that the header and field order match toString() here.
     * The same budget rules apply: every name, '=', comma and formatted value is subtracted from
     * the budget as it is appended, and each value is formatted with whatever budget is left at
     * that point.
     */
    @Override()
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // Limits of three or less return an empty string, so the final cut always keeps at least
        // one character before the ellipsis.
        if (maxLength <= 3) {
            return "";
        }
        // Worked example: maxLength 30 gives a budget of 31, then 31 - 24 = 7 after the
        // 24-character header. A present phoneNumber then charges 11 for its name and 1 for '=',
        // leaving -5 for formatting its value.
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String newLine = "<DCCNotificationMessage(";
        sb.append(newLine);
        maxLength -= newLine.length();
        if (phoneNumber != null) {
            String appendString = "phoneNumber";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(phoneNumber, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getRecipientId() != null) {
            String appendString = ",";
            sb.append(appendString);
            // Unlike phoneNumber, each later field charges one extra for the comma it writes.
            maxLength--;
            appendString = "recipientId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getRecipientId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getNotificationId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "notificationId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getNotificationId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getApplicationId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "applicationId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getApplicationId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getNotificationName() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "notificationName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getNotificationName(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getTemplateParams() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "templateParams";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getTemplateParams(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getLanguage() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "language";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getLanguage(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getFromName() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "fromName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getFromName(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getMessageBody() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "messageBody";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getMessageBody(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getReportTopicName() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "reportTopicName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getReportTopicName(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        // The ProtocolMessage values draw on the same running budget left over by the notification
        // fields.
        if (getSynchRequestId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "synchRequestId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getSynchRequestId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getUserId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "userId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getUserId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getRequestId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "requestId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getRequestId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getAccountLoginId() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "accountLoginId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getAccountLoginId(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getSourceNode() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "sourceNode";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getSourceNode(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getSourceServiceType() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "sourceServiceType";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getSourceServiceType(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getTimestamp() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "timestamp";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getTimestamp(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (getCounter() != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "counter";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(getCounter(), maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        String appendString = ")";
        sb.append(appendString);
        maxLength -= appendString.length();
        appendString = ">";
        sb.append(appendString);
        maxLength -= appendString.length();
        // The cut uses the builder's real length: a 60-character result with maxLength 30 is cut
        // to 27 characters and "..." is appended, giving exactly 30. A result already within the
        // limit is returned as built.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
