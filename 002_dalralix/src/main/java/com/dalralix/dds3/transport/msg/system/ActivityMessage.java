/*
 * Carries an activity report made of an activity type, a platform given as an ApiType and a
 * free-text details string, alongside the inherited ProtocolMessage fields.
 * DirectInvocationHandlerActivityMessage, named by the annotation, reads and writes these fields
 * by numeric tag. equals and hashCode extend the superclass versions with the three local fields.
 * The two toString forms render all fields, and the int form stays within a character budget.
 */
package com.dalralix.dds3.transport.msg.system;

import com.dalralix.dds3.transport.msg.authorization.ApiType;
import com.dalralix.dds3.transport.msg.types.ActivityType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerActivityMessage.class)
public class ActivityMessage extends ProtocolMessage {

    /**
     * Serialization id; keep it fixed as long as instances written with it must stay readable.
     */
    private static final long serialVersionUID = 111000000442789151L;
    /**
     * All three local fields are object references left null until set. A null field is skipped by
     * both toString forms and matches only null in equals.
     */
    private ActivityType activityType;
    private ApiType platform;
    private String details;

    public ActivityMessage() {
    }

    /**
     * Passes object up to the ProtocolMessage copy constructor, then copies the three references.
     * The copy therefore refers to the same activityType, platform and details objects. A null
     * argument throws.
     */
    public ActivityMessage(ActivityMessage object) {
        super(object);
        activityType = object.activityType;
        platform = object.platform;
        details = object.details;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public ApiType getPlatform() {
        return platform;
    }

    public void setPlatform(ApiType platform) {
        this.platform = platform;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects null and unrelated types but accepts subclasses. The superclass fields must
        // match before the local ones are compared.
        if (!(o instanceof ActivityMessage)) return false;
        if (!super.equals(o))
            return false;

        ActivityMessage that = (ActivityMessage)o;

        // Each field uses the null-safe form: it is equal when both sides are null or when equals
        // says so.
        if (activityType != null? !activityType.equals(that.activityType): that.activityType != null) return false;
        if (platform != null? !platform.equals(that.platform): that.platform != null) return false;
        if (details != null? !details.equals(that.details): that.details != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with the superclass hash, so equal messages, which also match there, hash alike.
        // Example: with all three fields null and a superclass hash h, the result is 31*31*31*h =
        // 29791*h in wrapping int arithmetic.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((activityType != null)? activityType.hashCode(): 0);
        result = prime * result + ((platform != null)? platform.hashCode(): 0);
        result = prime * result + ((details != null)? details.hashCode(): 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces <ActivityMessage(name=value,...)> with null entries left out and the local
        // fields placed before the inherited ones.
        StringBuilder sb = new StringBuilder();
        sb.append("<ActivityMessage(");
        if (activityType != null) {
            sb.append("activityType");
            sb.append("=");
            sb.append(objectToString(activityType));
        }
        if (platform != null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(platform));
        }
        if (details != null) {
            sb.append(",");
            sb.append("details");
            sb.append("=");
            sb.append(objectToString(details));
        }
        // Inherited fields follow in the same order the handler registers them in its init method.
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
        String str;
        int originalLength = length;
        // Budgets of 3 or less give an empty string.
        if (length <= 3) {
            return "";
        }
        int counter = 0;
        length ++;
        StringBuilder sb = new StringBuilder();
        // The 17-character header is charged first. A budget below 17 is already used up here, and
        // the cap at the end does the cutting.
        str = "<ActivityMessage(";
        counter += str.length();
        sb.append(str);
        length -= counter;
        counter = 0;
        // Label cost is counted by hand (12 for activityType, plus 1 for '='), so renaming a field
        // means updating these constants too.
        if (activityType!= null) {
            sb.append("activityType");
            counter += 12;
            sb.append("=");
            counter++;
            // The value gets the budget left after its label, and the full length of the returned
            // string is then deducted.
            str = objectToString(activityType, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (platform!= null) {
            sb.append(",");
            counter++;
            sb.append("platform");
            counter += 8;
            sb.append("=");
            counter++;
            str = objectToString(platform, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (details!= null) {
            sb.append(",");
            counter++;
            sb.append("details");
            counter += 7;
            sb.append("=");
            counter++;
            str = objectToString(details, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        // Each inherited field repeats the same charge-and-reset pattern, so the remaining budget
        // keeps shrinking field by field.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            counter++;
            sb.append("synchRequestId");
            counter += 14;
            sb.append("=");
            counter++;
            str = objectToString(getSynchRequestId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getUserId()!= null) {
            sb.append(",");
            counter++;
            sb.append("userId");
            counter += 6;
            sb.append("=");
            counter++;
            str = objectToString(getUserId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getRequestId()!= null) {
            sb.append(",");
            counter++;
            sb.append("requestId");
            counter += 9;
            sb.append("=");
            counter++;
            str = objectToString(getRequestId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            counter++;
            sb.append("accountLoginId");
            counter += 14;
            sb.append("=");
            counter++;
            str = objectToString(getAccountLoginId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            counter++;
            sb.append("sourceNode");
            counter += 10;
            sb.append("=");
            counter++;
            str = objectToString(getSourceNode(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            counter++;
            sb.append("sourceServiceType");
            counter += 17;
            sb.append("=");
            counter++;
            str = objectToString(getSourceServiceType(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            counter++;
            sb.append("timestamp");
            counter += 9;
            sb.append("=");
            counter++;
            str = objectToString(getTimestamp(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getCounter()!= null) {
            sb.append(",");
            counter++;
            sb.append("counter");
            counter += 7;
            sb.append("=");
            counter++;
            str = objectToString(getCounter(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        sb.append(")>");
        length -= counter;
        // Example with length 10: the header alone is 17 characters, so the text is cut to 7 and
        // becomes <Activi... , exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
