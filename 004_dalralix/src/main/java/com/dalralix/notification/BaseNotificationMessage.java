/*
 * Carries one notification request through the transport as a ProtocolMessage: recipient,
 * notification and application identifiers, a template name with key–value substitution
 * parameters, language, sender, body text and the topic for reports. The copy constructor, equals,
 * hashCode and both toString forms walk the same nine own fields in one fixed order. The two text
 * forms then add the inherited header values, read through the ProtocolMessage getters.
 * DCCNotificationMessage chains to the copy constructor, equals and hashCode through super but
 * writes out its own field walk in both text forms, so a field added here has to be added to every
 * method below and to the subclass's text forms as well.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The transport's DirectHandler annotation pairs this message type with
 * DirectInvocationHandlerBaseNotificationMessage; the subclass names its own handler class the
 * same way.
 */
@DirectHandler(DirectInvocationHandlerBaseNotificationMessage.class)
public class BaseNotificationMessage extends ProtocolMessage {

    /**
     * Java serialization compares this id when reading an object, so changing it makes objects
     * written under the old value unreadable.
     */
    private static final long serialVersionUID = 111000001710698146L;


    //   The recipient’s id
        private String recipientId;
    //   The notification's id
        private Long notificationId;
    //   Application ID
        private String applicationId;
    //   The notification’s alias to be sent through.
        private String notificationName;
    //   The template parameters that will be substituted into a template. (key – value params)
        private Map<String,String> templateParams = new HashMap<String,String>();
    //   The language of the message text.
        private String language;
    //   The message sender.
        private String fromName;
    //   The message text.
        private String messageBody;
    //   The topic name to receive reports
        private String reportTopicName;

    /**
     * Leaves every own field null except templateParams, which starts as an empty HashMap from its
     * initializer, so callers can put parameters into it without first calling the setter.
     */
    public BaseNotificationMessage() {
    }

    /**
     * Copies the ProtocolMessage state through super first, then this class's fields. Strings and
     * the Long are immutable, so sharing those references is enough, but the parameter map gets
     * its own HashMap so later puts on either message do not show up in the other.
     */
    public BaseNotificationMessage(BaseNotificationMessage object) {
        super(object);
        this.recipientId = object.recipientId;
        this.notificationId = object.notificationId;
        this.applicationId = object.applicationId;
        this.notificationName = object.notificationName;
        // When the source map is null, this branch is skipped and the copy keeps the empty map
        // from the field initializer rather than null.
        if(object.templateParams != null) {
            this.templateParams = new HashMap<String,String>();
            this.templateParams.putAll(object.templateParams);
        }
        this.language = object.language;
        this.fromName = object.fromName;
        this.messageBody = object.messageBody;
        this.reportTopicName = object.reportTopicName;
    }

    public String getRecipientId() {
        return this.recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public Long getNotificationId() {
        return this.notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getNotificationName() {
        return this.notificationName;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    /**
     * Returns the live map, not a copy: entries changed through it alter this message and its
     * equals and hashCode results.
     */
    public Map<String,String> getTemplateParams() {
        return this.templateParams;
    }

    /**
     * Stores the caller's map reference as given, including null; later changes the caller makes
     * to that map show through this message.
     */
    public void setTemplateParams(Map<String,String> templateParams) {
        this.templateParams = templateParams;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFromName() {
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getMessageBody() {
        return this.messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getReportTopicName() {
        return this.reportTopicName;
    }

    public void setReportTopicName(String reportTopicName) {
        this.reportTopicName = reportTopicName;
    }

    /**
     * Returns true only when o is a BaseNotificationMessage or subclass instance,
     * ProtocolMessage.equals accepts it, and all nine own fields match. The cast below is reached
     * only after the instanceof test has passed, so it cannot throw.
     */
    @Override()
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseNotificationMessage)) return false;
        else if (!super.equals(o)) return false;
        BaseNotificationMessage that = (BaseNotificationMessage) o;
        // Each line uses the same null-safe test: a non-null field is compared with equals, and a
        // null field matches only a null field.
        if (this.recipientId != null ? !this.recipientId.equals(that.recipientId) : that.recipientId != null) return false;
        if (this.notificationId != null ? !this.notificationId.equals(that.notificationId) : that.notificationId != null) return false;
        if (this.applicationId != null ? !this.applicationId.equals(that.applicationId) : that.applicationId != null) return false;
        if (this.notificationName != null ? !this.notificationName.equals(that.notificationName) : that.notificationName != null) return false;
        // Map equality goes by entries, so two different HashMap instances holding the same keys
        // and values compare equal.
        if (this.templateParams != null ? !this.templateParams.equals(that.templateParams) : that.templateParams != null) return false;
        if (this.language != null ? !this.language.equals(that.language) : that.language != null) return false;
        if (this.fromName != null ? !this.fromName.equals(that.fromName) : that.fromName != null) return false;
        if (this.messageBody != null ? !this.messageBody.equals(that.messageBody) : that.messageBody != null) return false;
        if (this.reportTopicName != null ? !this.reportTopicName.equals(that.reportTopicName) : that.reportTopicName != null) return false;
        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal messages get equal codes. Starting
     * from the ProtocolMessage hash, each field is folded in as result = 31 * result + fieldHash,
     * with a null field adding 0. When all nine fields are null, the result is the inherited hash
     * times 31 to the ninth power, wrapping in int arithmetic.
     */
    @Override()
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.recipientId != null ? this.recipientId.hashCode() : 0);
        result = 31 * result + (this.notificationId != null ? this.notificationId.hashCode() : 0);
        result = 31 * result + (this.applicationId != null ? this.applicationId.hashCode() : 0);
        result = 31 * result + (this.notificationName != null ? this.notificationName.hashCode() : 0);
        result = 31 * result + (this.templateParams != null ? this.templateParams.hashCode() : 0);
        result = 31 * result + (this.language != null ? this.language.hashCode() : 0);
        result = 31 * result + (this.fromName != null ? this.fromName.hashCode() : 0);
        result = 31 * result + (this.messageBody != null ? this.messageBody.hashCode() : 0);
        result = 31 * result + (this.reportTopicName != null ? this.reportTopicName.hashCode() : 0);
        return result;
    }

    /**
     * Builds <BaseNotificationMessage(name=value,...)> with no length limit. Only non-null values
     * are written: own fields first in declaration order, then the inherited ProtocolMessage
     * values. Each value's text comes from the inherited objectToString.
     */
    @Override()
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("BaseNotificationMessage");
        sb.append("(");
        // recipientId is written without a leading separator; every later field that is present
        // writes a comma before its name.
        if (recipientId != null) {
            sb.append("recipientId");
            sb.append("=");
            sb.append(objectToString(recipientId));
        }
        if (notificationId != null) {
            sb.append(",");
            sb.append("notificationId");
            sb.append("=");
            sb.append(objectToString(notificationId));
        }
        if (applicationId != null) {
            sb.append(",");
            sb.append("applicationId");
            sb.append("=");
            sb.append(objectToString(applicationId));
        }
        if (notificationName != null) {
            sb.append(",");
            sb.append("notificationName");
            sb.append("=");
            sb.append(objectToString(notificationName));
        }
        // A non-null but empty map is still written, because only null is tested.
        if (templateParams != null) {
            sb.append(",");
            sb.append("templateParams");
            sb.append("=");
            sb.append(objectToString(templateParams));
        }
        if (language != null) {
            sb.append(",");
            sb.append("language");
            sb.append("=");
            sb.append(objectToString(language));
        }
        if (fromName != null) {
            sb.append(",");
            sb.append("fromName");
            sb.append("=");
            sb.append(objectToString(fromName));
        }
        if (messageBody != null) {
            sb.append(",");
            sb.append("messageBody");
            sb.append("=");
            sb.append(objectToString(messageBody));
        }
        if (reportTopicName != null) {
            sb.append(",");
            sb.append("reportTopicName");
            sb.append("=");
            sb.append(objectToString(reportTopicName));
        }
        // From here on the values belong to ProtocolMessage and are read through its getters in a
        // fixed order of eight.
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
     * Follows the layout of toString() but tries to keep the result within maxLength characters.
     * It tracks a remaining budget, passes that budget to objectToString(value, budget) for each
     * value, and cuts the result hard at the end.
     */
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // Limits of three or less return an empty string. Above that, the final cut always keeps
        // at least one character before the three-character ellipsis.
        if (maxLength <= 3) {
            return "";
        }
        // Worked example: with maxLength 20 the budget becomes 21 here, then 21 - 25 = -4 after
        // the 25-character header. Values can therefore be handed a zero or negative budget when
        // the limit is shorter than the names being written.
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String newLine = "<BaseNotificationMessage(";
        sb.append(newLine);
        maxLength -= newLine.length();
        if (recipientId != null) {
            String appendString = "recipientId";
            sb.append(appendString);
            sb.append("=");
            // The field name and its '=' are charged to the budget before the value is formatted,
            // so the value receives only what remains.
            maxLength -= appendString.length() + 1;
            appendString = objectToString(recipientId, maxLength);
            sb.append(appendString);
            // The value is charged at the length actually returned, which may differ from the
            // budget it was offered.
            maxLength -= appendString.length();
        }
        // From the second field on, each present field also charges one for the comma it writes.
        if (notificationId != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "notificationId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(notificationId, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (applicationId != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "applicationId";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(applicationId, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (notificationName != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "notificationName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(notificationName, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (templateParams != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "templateParams";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            // The whole map is formatted as one value within the remaining budget.
            appendString = objectToString(templateParams, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (language != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "language";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(language, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (fromName != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "fromName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(fromName, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (messageBody != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "messageBody";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(messageBody, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        if (reportTopicName != null) {
            String appendString = ",";
            sb.append(appendString);
            maxLength--;
            appendString = "reportTopicName";
            sb.append(appendString);
            sb.append("=");
            maxLength -= appendString.length() + 1;
            appendString = objectToString(reportTopicName, maxLength);
            sb.append(appendString);
            maxLength -= appendString.length();
        }
        // The inherited values share the same running budget as the own fields, in the same order
        // as in toString().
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
        // The cut is decided by the builder's real length. Example: with maxLength 20 and a
        // 60-character result, the builder is cut to 17 characters and "..." is appended, giving
        // exactly 20. A result already within the limit is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
