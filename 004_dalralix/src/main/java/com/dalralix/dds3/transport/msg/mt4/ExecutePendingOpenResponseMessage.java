/*
 * Holds the result reported for executing a pending open order: the ticket, executed price and
 * amount, a status and a text message, on top of the request and routing data inherited from
 * TradingActionMessage. Every field is a nullable reference set through plain accessors. equals
 * and hashCode cover these fields after delegating to the parent. The two toString forms print the
 * own fields and then the inherited getter values, skipping nulls. The second form also keeps the
 * text within a caller-given length.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation ties this message class to the named direct invocation handler class.
 */
@DirectHandler(DirectInvocationHandlerExecutePendingOpenResponseMessage.class)
public class ExecutePendingOpenResponseMessage extends TradingActionMessage {

    /**
     * A fixed serialization version; changing it makes Java serialization reject streams written
     * with the old value.
     */
    private static final long serialVersionUID = 110999998656776435L;

    /**
     * Boxed types let null mean "not set". equals treats null as equal only to null, hashCode
     * counts it as 0, and both toString forms leave it out.
     */
    private Long ticket;
    private Double priceExecuted;
    private Double amountExecuted;
    private Status status;
    private String message;

    /**
     * Leaves every field declared here null.
     */
    public ExecutePendingOpenResponseMessage() {
    }

    /**
     * The parent's copy runs first, then field references are copied one by one. The copy
     * therefore shares the same Long, Double, Status and String instances with the source.
     */
    public ExecutePendingOpenResponseMessage(ExecutePendingOpenResponseMessage object) {
        super(object);
        this.ticket = object.ticket;
        this.priceExecuted = object.priceExecuted;
        this.amountExecuted = object.amountExecuted;
        this.status = object.status;
        this.message = object.message;
    }

    public Long getTicket() {
        return ticket;
    }

    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    public Double getPriceExecuted() {
        return priceExecuted;
    }

    public void setPriceExecuted(Double priceExecuted) {
        this.priceExecuted = priceExecuted;
    }

    public Double getAmountExecuted() {
        return amountExecuted;
    }

    public void setAmountExecuted(Double amountExecuted) {
        this.amountExecuted = amountExecuted;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof, rather than a class check, lets a subclass instance pass this test. The
        // parent's equals still runs next.
        if (!(o instanceof ExecutePendingOpenResponseMessage))
            return false;
        // Inherited fields are compared by the parent before the fields declared here.
        if (!super.equals(o))
            return false;

        ExecutePendingOpenResponseMessage that = (ExecutePendingOpenResponseMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)
            return false;
        // Double.equals compares bit patterns, so two NaN prices are equal here while 0.0 and -0.0
        // are not; hashCode follows the same rule.
        if (priceExecuted != null ? !priceExecuted.equals(that.priceExecuted) : that.priceExecuted != null)
            return false;
        if (amountExecuted != null ? !amountExecuted.equals(that.amountExecuted) : that.amountExecuted != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the parent's hash and folds in each field with multiplier 31, in the same
        // order equals checks them. For example, a parent hash of 1 with all five fields null
        // gives 31^5 = 28629151.
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
        result = prime * result + (priceExecuted != null ? priceExecuted.hashCode() : 0);
        result = prime * result + (amountExecuted != null ? amountExecuted.hashCode() : 0);
        result = prime * result + (status != null ? status.hashCode() : 0);
        result = prime * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form <ExecutePendingOpenResponseMessage(ticket=5,status=...)>, with each
        // value rendered by objectToString.
        sb.append("<ExecutePendingOpenResponseMessage" + "(");
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(ticket));
        }
        if (priceExecuted != null) {
            sb.append(",");
            sb.append("priceExecuted");
            sb.append("=");
            sb.append(objectToString(priceExecuted));
        }
        if (amountExecuted != null) {
            sb.append(",");
            sb.append("amountExecuted");
            sb.append("=");
            sb.append(objectToString(amountExecuted));
        }
        if (status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (message != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(message));
        }
        // Inherited values are read through getters after the fields declared here, in a fixed
        // order that the length-limited form repeats.
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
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
        int originalLength = length;
        // A limit of 3 or less returns an empty string, so the trimming below always has at least
        // one character of text to keep before "...".
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit given. originalLength keeps the untouched
        // limit for the final cut.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutePendingOpenResponseMessage" + "(";
        sb.append(str);
        // Every piece appended is charged against the budget: the header here, then for each field
        // its comma, its name and "=".
        length -= str.length();
        if (ticket != null) {
            sb.append("ticket");
            sb.append("=");
            length -= "ticket".length();
            length -= "=".length();
            // Whatever budget remains is passed as the limit for this value's text, and the text
            // actually returned is charged afterwards.
            str = objectToString(ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (priceExecuted != null) {
            sb.append(",");
            // Only fields after ticket carry a leading comma, so only they pay one extra
            // character.
            length--;
            sb.append("priceExecuted");
            sb.append("=");
            length -= "priceExecuted".length();
            length -= "=".length();
            str = objectToString(priceExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if (amountExecuted != null) {
            sb.append(",");
            length--;
            sb.append("amountExecuted");
            sb.append("=");
            length -= "amountExecuted".length();
            length -= "=".length();
            str = objectToString(amountExecuted, length);
            sb.append(str);
            length -= str.length();
        }
        if (status != null) {
            sb.append(",");
            length--;
            sb.append("status");
            sb.append("=");
            length -= "status".length();
            length -= "=".length();
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (message != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= "message".length();
            length -= "=".length();
            str = objectToString(message, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited values are charged in exactly the same way as the fields declared here.
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= "notes".length();
            length -= "=".length();
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length();
            length -= "=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length();
            length -= "=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length();
            length -= "=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length();
            length -= "=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length();
            length -= "=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length();
            length -= "=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length();
            length -= "=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length();
            length -= "=".length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides each value's limit; this check on the real text length is what
        // bounds the result. For example, with a limit of 20 and 45 characters built, the first 17
        // characters are kept and "..." is appended, giving exactly 20.
        if (sb.length() > originalLength) {
            // Three characters are reserved so that the ellipsis brings the length back to
            // originalLength.
            sb.setLength(originalLength - "...".length());
            sb.append("...");
        }
        return sb.toString();
    }
}
