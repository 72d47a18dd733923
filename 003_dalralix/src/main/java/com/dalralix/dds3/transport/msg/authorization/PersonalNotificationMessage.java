/*
 * Extends NotificationMessage with a single user name field, so one notification can be tied to a
 * named user. The class adds no logic of its own beyond value handling: equals and hashCode chain
 * to the superclass and then compare or fold in userName. Both toString variants print userName
 * first, then every inherited notification and protocol field that is non-null, read through
 * getters in a fixed order. The length-bounded variant shares one character budget across all
 * fields and cuts its result to the requested size.
 */
package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerPersonalNotificationMessage.class)
public class PersonalNotificationMessage
    extends NotificationMessage
{

    /**
     * Fixed serialization id, so Java serialization accepts instances across recompiles as long as
     * the field layout still matches.
     */
    private static final long serialVersionUID = 110999999136890721L;
    /**
     * The only field this class adds; it is left null unless setUserName or the copy constructor
     * sets it.
     */
    private String userName;

    /**
     * Leaves userName null and the inherited fields to the superclass constructor; callers fill
     * everything through setters.
     */
    public PersonalNotificationMessage() {
    }
    /**
     * The superclass copies its own state first, then the userName reference is shared, which is
     * harmless because String is immutable.
     */
    public PersonalNotificationMessage(PersonalNotificationMessage object) {
        super(object);
        this.userName = object.userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Equal only when the superclass reports equality and userName matches; the instanceof test
     * also lets subclass instances through to the superclass check.
     */
    public boolean equals(Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof PersonalNotificationMessage)) {

            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PersonalNotificationMessage that = ((PersonalNotificationMessage) o);
        // A null userName equals only a null userName; otherwise the two are compared with
        // String.equals.
        if (userName!= null) {
            if (that.userName!= null) {
                if (!userName.equals(that.userName)) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            if (that.userName!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the superclass hash and adds the userName hash after multiplying by 31, with
     * null adding 0. With superclass hash h and userName null, the result is 31h, wrapping on
     * overflow, which matches equals treating two nulls as equal.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31* _result);
        if (userName!= null) {
            _result += (userName.hashCode());
        }
        return _result;
    }

    /**
     * Lists each non-null field as name=value inside "<PersonalNotificationMessage(" and ")>",
     * each value formatted by objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PersonalNotificationMessage(");
        // userName has no leading comma while every later field has one, so when userName is null
        // the list starts with a comma.
        if (userName!= null) {
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(userName));
        }
        // From here on every field comes from the superclass chain through getters, and it appears
        // only when that getter returns non-null.
        if (getLevel()!= null) {
            sb.append(",");
            sb.append("level");
            sb.append("=");
            sb.append(objectToString(getLevel()));
        }
        if (getCode()!= null) {
            sb.append(",");
            sb.append("code");
            sb.append("=");
            sb.append(objectToString(getCode()));
        }
        if (getText()!= null) {
            sb.append(",");
            sb.append("text");
            sb.append("=");
            sb.append(objectToString(getText()));
        }
        if (getOrderId()!= null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(getOrderId()));
        }
        if (getOrderGroupId()!= null) {
            sb.append(",");
            sb.append("orderGroupId");
            sb.append("=");
            sb.append(objectToString(getOrderGroupId()));
        }
        if (getExternalSysId()!= null) {
            sb.append(",");
            sb.append("externalSysId");
            sb.append("=");
            sb.append(objectToString(getExternalSysId()));
        }
        if (getTtl()!= null) {
            sb.append(",");
            sb.append("ttl");
            sb.append("=");
            sb.append(objectToString(getTtl()));
        }
        if (getParameters()!= null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            sb.append(objectToString(getParameters()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        // The trailing fields, synchRequestId through timestamp, appear in the same order as in
        // LoginResponseMessage, so both message types print their shared protocol part alike.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while counting down a character budget that is passed to
     * objectToString as each value's limit. For toString(120) the budget becomes 121, drops to 92
     * after the 29-character prefix, and userName then gets 83 after the 9 characters of
     * "userName=".
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns empty text, so the final cut to originalLength - 3 never
        // gets a negative length.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<PersonalNotificationMessage(";
        sb.append(str);
        length -= str.length();
        if (userName!= null) {
            sb.append("userName");
            sb.append("=");
            // 9 is the length of "userName="; no comma is counted because this is the first field.
            length -= 9;
            str = objectToString(userName, length);
            sb.append(str);
            length -= str.length();
        }
        if (getLevel()!= null) {
            sb.append(",");
            // Each later field takes 1 for its comma and then its name length plus 1 for "=", here
            // 5 + 1 = 6 for "level=".
            length -= 1;
            sb.append("level");
            sb.append("=");
            length -= 6;
            str = objectToString(getLevel(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("code");
            sb.append("=");
            length -= 5;
            str = objectToString(getCode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getText()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("text");
            sb.append("=");
            length -= 5;
            str = objectToString(getText(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getOrderId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            str = objectToString(getOrderId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getOrderGroupId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("orderGroupId");
            sb.append("=");
            // 13 is the 12 characters of orderGroupId plus "=".
            length -= 13;
            str = objectToString(getOrderGroupId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalSysId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("externalSysId");
            sb.append("=");
            // 14 is the 13 characters of externalSysId plus "=".
            length -= 14;
            str = objectToString(getExternalSysId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTtl()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ttl");
            sb.append("=");
            length -= 4;
            str = objectToString(getTtl(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getParameters()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("parameters");
            sb.append("=");
            // 11 is the 10 characters of parameters plus "="; the value's own length is taken off
            // only after it is formatted.
            length -= 11;
            str = objectToString(getParameters(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the 14 characters of synchRequestId plus "=".
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 is the 17 characters of sourceServiceType plus "=".
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The finished text is cut only when it exceeds the requested limit: with limit 50 and a
        // 130-character result, 47 characters are kept and "..." is appended, giving exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
