/*
 * Holds the email part of a notification message on top of the fields inherited from
 * BaseNotificationMessage: recipient address and name, sender address, subject and a list of
 * attachments. The copy constructor, equals and hashCode handle the five local fields and pass the
 * inherited ones to the superclass. toString lists every non-null field, local and inherited.
 * toString(int) builds the same text while tracking a remaining character budget, then cuts the
 * result to the requested length with a trailing ellipsis. The DirectHandler annotation names this
 * type's handler class from the binary protocol package.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerEmailNotificationMessage.class)
public class EmailNotificationMessage extends BaseNotificationMessage {

    /**
     * Fixed identifier for Java serialization of this message class.
     */
    private static final long serialVersionUID = 110999998034487721L;
    private String toEmail;
    private String toName;
    private String fromEmail;
    private String emailSubject;
    /**
     * Starts as an empty ArrayList, so a new message returns a non-null list until setAttachments
     * replaces it, possibly with null.
     */
    private List<NSAttachment> attachments = new ArrayList<>();

    /**
     * Leaves every local field null except attachments, which keeps its empty list.
     */
    public EmailNotificationMessage() {
    }

    /**
     * Copies the inherited state through super(object) and the local strings by reference.
     * attachments gets a new ArrayList holding the same NSAttachment objects, so adding to or
     * removing from one list leaves the other alone, but changes inside an attachment show in
     * both. When the source list is null, the copy keeps its own empty list rather than null.
     */
    public EmailNotificationMessage(EmailNotificationMessage object) {
        super(object);
        toEmail = object.toEmail;
        toName = object.toName;
        fromEmail = object.fromEmail;
        emailSubject = object.emailSubject;
        if (object.attachments != null) {
            attachments = new ArrayList<>(object.attachments);
        }
    }

    public String getToEmail() {
        return toEmail;
    }

    public void setToEmail(String toEmail) {
        this.toEmail = toEmail;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change the message's attachments
     * through it.
     */
    public List<NSAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given reference as is. Later changes the caller makes to that list show up in the
     * message, and null is accepted.
     */
    public void setAttachments(List<NSAttachment> attachments) {
        this.attachments = attachments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailNotificationMessage)) return false;
        if (!super.equals(o)) return false;

        EmailNotificationMessage that = (EmailNotificationMessage) o;

        if (toEmail != null ? !toEmail.equals(that.toEmail) : that.toEmail != null) return false;
        if (toName != null ? !toName.equals(that.toName) : that.toName != null) return false;
        if (fromEmail != null ? !fromEmail.equals(that.fromEmail) : that.fromEmail != null) return false;
        if (emailSubject != null ? !emailSubject.equals(that.emailSubject) : that.emailSubject != null) return false;
        return attachments != null ? attachments.equals(that.attachments) : that.attachments == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (toEmail != null ? toEmail.hashCode() : 0);
        result = 31 * result + (toName != null ? toName.hashCode() : 0);
        result = 31 * result + (fromEmail != null ? fromEmail.hashCode() : 0);
        result = 31 * result + (emailSubject != null ? emailSubject.hashCode() : 0);
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<EmailNotificationMessage(");
        if (toEmail != null) {
            sb.append("toEmail");
            sb.append("=");
            sb.append(objectToString(toEmail));
        }
        if (toName != null) {
            sb.append(",");
            sb.append("toName");
            sb.append("=");
            sb.append(objectToString(toName));
        }
        if (fromEmail != null) {
            sb.append(",");
            sb.append("fromEmail");
            sb.append("=");
            sb.append(objectToString(fromEmail));
        }
        if (emailSubject != null) {
            sb.append(",");
            sb.append("emailSubject");
            sb.append("=");
            sb.append(objectToString(emailSubject));
        }
        // Only null is skipped, so the default empty list still prints as attachments=....
        if (attachments != null) {
            sb.append(",");
            sb.append("attachments");
            sb.append("=");
            sb.append(objectToString(attachments));
        }
        // Inherited fields follow, fetched through the base class getters, each omitted when null.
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

    @Override
    public String toString(int length) {
        // Kept apart because length is used up as a running budget below, while the final cut
        // needs the caller's limit.
        int originalLength = length;
        String str;
        // A limit of 3 or less returns "" at once. This also keeps originalLength - 3 from going
        // below 1 in the setLength call at the end.
        if (length <= 3) {
            return "";
        } else {
            length += 1;
        }
        StringBuilder sb = new StringBuilder();
        str = "<EmailNotificationMessage(";
        sb.append(str);
        // The header is 26 characters, so a limit of 100 (101 after the increment) leaves a budget
        // of 75 for the fields.
        length -= str.length();
        if (toEmail != null) {
            sb.append("toEmail");
            sb.append("=");
            // 8 is the length of "toEmail=". Each later block first takes 1 for the comma, then
            // the length of its name plus one for '='.
            length -= 8 ;
            str = objectToString(toEmail, length);
            sb.append(str);
            length -= str.length();
        }
        if (toName != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("toName");
            sb.append("=");
            length -= 7 ;
            str = objectToString(toName, length);
            sb.append(str);
            length -= str.length();
        }
        if (fromEmail != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("fromEmail");
            sb.append("=");
            length -= 10 ;
            str = objectToString(fromEmail, length);
            sb.append(str);
            length -= str.length();
        }
        if (emailSubject != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("emailSubject");
            sb.append("=");
            length -= 13 ;
            str = objectToString(emailSubject, length);
            sb.append(str);
            length -= str.length();
        }
        if (attachments != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("attachments");
            sb.append("=");
            length -= 12 ;
            str = objectToString(attachments, length);
            sb.append(str);
            length -= str.length();
        }
        // From here the inherited fields are read through their getters in the same order as
        // toString(), with the same budget arithmetic, e.g. 12 for "recipientId=".
        if (getRecipientId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("recipientId");
            sb.append("=");
            length -= 12 ;
            str = objectToString(getRecipientId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotificationId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("notificationId");
            sb.append("=");
            length -= 15 ;
            str = objectToString(getNotificationId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getApplicationId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("applicationId");
            sb.append("=");
            length -= 14 ;
            str = objectToString(getApplicationId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotificationName() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("notificationName");
            sb.append("=");
            length -= 17 ;
            str = objectToString(getNotificationName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTemplateParams() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("templateParams");
            sb.append("=");
            length -= 15 ;
            str = objectToString(getTemplateParams(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLanguage() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("language");
            sb.append("=");
            length -= 9 ;
            str = objectToString(getLanguage(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getFromName() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("fromName");
            sb.append("=");
            length -= 9 ;
            str = objectToString(getFromName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getMessageBody() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("messageBody");
            sb.append("=");
            length -= 12 ;
            str = objectToString(getMessageBody(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getReportTopicName() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("reportTopicName");
            sb.append("=");
            length -= 16 ;
            str = objectToString(getReportTopicName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15 ;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("userId");
            sb.append("=");
            length -= 7 ;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("requestId");
            sb.append("=");
            length -= 10 ;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15 ;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11 ;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18 ;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("timestamp");
            sb.append("=");
            length -= 10 ;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1 ;
            sb.append("counter");
            sb.append("=");
            length -= 8 ;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // If the built text is longer than the caller's limit, it is cut to the limit minus 3 and
        // "..." is appended, so the result is exactly originalLength long. Example: a limit of 40
        // and a 90-character build give 37 characters plus "...", 40 in all. A build of 40
        // characters or fewer is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
