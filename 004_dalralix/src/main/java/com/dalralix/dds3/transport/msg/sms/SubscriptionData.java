/*
 * Holds one notification subscription entry on top of the fields it inherits from ProtocolMessage:
 * an instrument string, a parameter string, a subscription type, and three nullable Boolean flags
 * for email, SMS and push. It is a plain mutable bean whose setters store references as given and
 * whose getters return them unchanged. equals and hashCode each consult the parent first and then
 * the six own fields with the same null-safe rules, so equal objects always hash alike. toString
 * lists every non-null field, own fields first and inherited ones after. toString(int) builds the
 * same text but cuts it to a caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerSubscriptionData.class)
public class SubscriptionData extends com.dalralix.dds4.transport.msg.system.ProtocolMessage {

    /**
     * Fixed serialization id; Java serialization rejects a stream whose stored id differs from
     * this value.
     */
    private static final long serialVersionUID = 111000001035326722L;

    private java.lang.String instrument;
    private java.lang.String parameter;
    /**
     * The three channel flags are boxed, so each has three states: true, false and null for not
     * set. A null flag is left out of both toString forms and equals only another null.
     */
    private java.lang.Boolean emailSubscribed;
    private java.lang.Boolean smsSubscribed;
    private java.lang.Boolean pushSubscribed;
    /**
     * Compared with equals in equals(), which for an enum constant means identity.
     */
    private SubscriptionType subscriptionType;

    /**
     * Leaves every own field null; callers fill them through the setters.
     */
    public SubscriptionData() {
    }

    /**
     * super(object) copies the inherited state first, then the six own fields are copied by
     * reference. Strings, Booleans and enum constants cannot change in place, so a later setter
     * call on either object never shows up in the other.
     */
    public SubscriptionData(SubscriptionData object) {
        super(object);
        this.instrument = object.instrument;
        this.parameter = object.parameter;
        this.emailSubscribed = object.emailSubscribed;
        this.smsSubscribed = object.smsSubscribed;
        this.pushSubscribed = object.pushSubscribed;
        this.subscriptionType = object.subscriptionType;
    }

    public java.lang.String getInstrument() {
        return this.instrument;
    }

    public void setInstrument(java.lang.String instrument) {
        this.instrument = instrument;
    }

    public java.lang.String getParameter() {
        return this.parameter;
    }

    public void setParameter(java.lang.String parameter) {
        this.parameter = parameter;
    }

    public java.lang.Boolean getEmailSubscribed() {
        return this.emailSubscribed;
    }

    public void setEmailSubscribed(java.lang.Boolean emailSubscribed) {
        this.emailSubscribed = emailSubscribed;
    }

    public java.lang.Boolean getSmsSubscribed() {
        return this.smsSubscribed;
    }

    public void setSmsSubscribed(java.lang.Boolean smsSubscribed) {
        this.smsSubscribed = smsSubscribed;
    }

    public java.lang.Boolean getPushSubscribed() {
        return this.pushSubscribed;
    }

    public void setPushSubscribed(java.lang.Boolean pushSubscribed) {
        this.pushSubscribed = pushSubscribed;
    }

    public SubscriptionType getSubscriptionType() {
        return this.subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @Override
    public boolean equals(Object o) {
        // Using instanceof instead of a class check lets a subclass instance pass this test. A
        // null argument fails it and returns false.
        if (this == o)
            return true;
        if (!(o instanceof SubscriptionData))
            return false;
        // Inherited fields are compared before the own ones, so two entries with identical own
        // fields but different parent state are unequal.
        if (!super.equals(o))
            return false;

        SubscriptionData that = (SubscriptionData)o;

        // Every own field uses the same null-safe test: if this side is null, the other must be
        // null too; otherwise the field's own equals decides. For example, instrument null on both
        // sides passes, while null against "X" fails.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        if (parameter != null ? !parameter.equals(that.parameter) : that.parameter != null)
            return false;
        if (emailSubscribed != null ? !emailSubscribed.equals(that.emailSubscribed) : that.emailSubscribed != null)
            return false;
        if (smsSubscribed != null ? !smsSubscribed.equals(that.smsSubscribed) : that.smsSubscribed != null)
            return false;
        if (pushSubscribed != null ? !pushSubscribed.equals(that.pushSubscribed) : that.pushSubscribed != null)
            return false;
        if (subscriptionType != null ? !subscriptionType.equals(that.subscriptionType) : that.subscriptionType != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash h and folds in each own field with multiplier 31, in
        // declaration order, using 0 for null; the int arithmetic wraps on overflow. Example: with
        // only emailSubscribed set to true (Boolean.TRUE hashes to 1231), the result is 31^6·h +
        // 1231·31^3.
        int result = super.hashCode();
        result = prime * result + ((this.instrument != null) ?
                this.instrument.hashCode() : 0);
        result = prime * result + ((this.parameter != null) ?
                this.parameter.hashCode() : 0);
        result = prime * result + ((this.emailSubscribed != null) ?
                this.emailSubscribed.hashCode() : 0);
        result = prime * result + ((this.smsSubscribed != null) ?
                this.smsSubscribed.hashCode() : 0);
        result = prime * result + ((this.pushSubscribed != null) ?
                this.pushSubscribed.hashCode() : 0);
        result = prime * result + ((this.subscriptionType != null) ?
                this.subscriptionType.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The output has the form <SubscriptionData(name=value,...)>, with each value rendered by
        // the inherited objectToString. A null field is skipped entirely rather than printed as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("SubscriptionData").append("(");

        {
            Object fieldValue = this.instrument;
            if (fieldValue != null) {
                // instrument is written without a leading comma, while each later field adds one.
                // So when instrument is null the list starts with a comma, as in
                // <SubscriptionData(,parameter=abc)>.
                sb.append("instrument").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.parameter;
            if (fieldValue != null) {
                sb.append(",").append("parameter").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.emailSubscribed;
            if (fieldValue != null) {
                sb.append(",").append("emailSubscribed").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.smsSubscribed;
            if (fieldValue != null) {
                sb.append(",").append("smsSubscribed").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.pushSubscribed;
            if (fieldValue != null) {
                sb.append(",").append("pushSubscribed").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.subscriptionType;
            if (fieldValue != null) {
                sb.append(",").append("subscriptionType").append("=").append(objectToString(fieldValue));
            }
        }
        {
            // Fields from the parent are read through its getters and follow the own fields, under
            // the same skip-if-null rule.
            Object fieldValue = this.getSynchRequestId();
            if (fieldValue != null) {
                sb.append(",").append("synchRequestId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getUserId();
            if (fieldValue != null) {
                sb.append(",").append("userId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getRequestId();
            if (fieldValue != null) {
                sb.append(",").append("requestId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getAccountLoginId();
            if (fieldValue != null) {
                sb.append(",").append("accountLoginId").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSourceNode();
            if (fieldValue != null) {
                sb.append(",").append("sourceNode").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getSourceServiceType();
            if (fieldValue != null) {
                sb.append(",").append("sourceServiceType").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getTimestamp();
            if (fieldValue != null) {
                sb.append(",").append("timestamp").append("=").append(objectToString(fieldValue));
            }
        }
        {
            Object fieldValue = this.getCounter();
            if (fieldValue != null) {
                sb.append(",").append("counter").append("=").append(objectToString(fieldValue));
            }
        }
        sb.append(")").append(">");

        return sb.toString();
    }

    /**
     * Builds the same text as toString() but returns at most length characters. A running budget,
     * reduced by each piece appended, is passed to objectToString(value, budget) so that each
     * value can be shortened to the room left. The budget is never checked and may drop below
     * zero; only the final length check enforces the limit.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string. For limits under 3 this also keeps
        // originalLength - 3 in the final cut from going negative, which setLength would reject.
        if (length <= 3) {
            return "";
        }

        // The working budget starts one above the limit. It only sizes the room offered to each
        // value, since the final cut is measured against originalLength.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<SubscriptionData(";
        sb.append(str);
        // The 18-character header is charged up front, so a limit of 20 leaves 20 + 1 - 18 = 3 for
        // the fields.
        length -= str.length();

        {
            Object fieldValue = this.instrument;
            if (fieldValue != null) {
                String fieldName = "instrument";
                sb.append(fieldName).append("=");
                // The first field has no comma, so only its name and the equals sign are charged.
                // Each later field is also charged one character for its comma.
                length -= fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                // The budget drops by the length actually returned, not the room offered, so a
                // short value leaves more room for later fields.
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.parameter;
            if (fieldValue != null) {
                String fieldName = "parameter";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.emailSubscribed;
            if (fieldValue != null) {
                String fieldName = "emailSubscribed";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.smsSubscribed;
            if (fieldValue != null) {
                String fieldName = "smsSubscribed";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.pushSubscribed;
            if (fieldValue != null) {
                String fieldName = "pushSubscribed";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.subscriptionType;
            if (fieldValue != null) {
                String fieldName = "subscriptionType";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSynchRequestId();
            if (fieldValue != null) {
                String fieldName = "synchRequestId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getUserId();
            if (fieldValue != null) {
                String fieldName = "userId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getRequestId();
            if (fieldValue != null) {
                String fieldName = "requestId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getAccountLoginId();
            if (fieldValue != null) {
                String fieldName = "accountLoginId";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSourceNode();
            if (fieldValue != null) {
                String fieldName = "sourceNode";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getSourceServiceType();
            if (fieldValue != null) {
                String fieldName = "sourceServiceType";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getTimestamp();
            if (fieldValue != null) {
                String fieldName = "timestamp";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        {
            Object fieldValue = this.getCounter();
            if (fieldValue != null) {
                String fieldName = "counter";
                sb.append(",").append(fieldName).append("=");
                length -= 1 + fieldName.length() + 1;
                str = objectToString(fieldValue, length);

                sb.append(str);
                length -= str.length();
            }
        }
        sb.append(")").append(">");

        length -= 2;

        // Text longer than the limit is trimmed to limit minus 3 and "..." is appended, so the
        // result is exactly the limit long. Example: limit 10 with no fields set builds
        // <SubscriptionData()> (20 characters), which becomes <Subscr... (10 characters).
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
