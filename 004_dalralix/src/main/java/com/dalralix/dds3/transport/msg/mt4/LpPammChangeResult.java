/*
 * Result message with a Long id, an Integer code and a String message, layered on ProtocolMessage.
 * Callers fill it through the setters or clone it with the copy constructor. equals, hashCode and
 * toString compare, fold and print the three fields in the order id, code, message after the
 * superclass part. All three are boxed or reference types, so any of them may be null; toString
 * then omits that field, and equals matches it only against another null.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerLpPammChangeResult, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerLpPammChangeResult.class)
public class LpPammChangeResult extends ProtocolMessage {

    private static final long serialVersionUID = 110000002454505469L;

    private Long id;
    /**
     * Boxed Integer, so a missing code is null, which equals treats as different from 0.
     */
    private Integer code;
    private String message;

    public LpPammChangeResult() {
    }

    public LpPammChangeResult(LpPammChangeResult object) {
        // The superclass copy runs first, then the three references are copied. Later setter calls
        // on the source leave this copy unchanged.
        super(object);
        this.id = object.id;
        this.code = object.code;
        this.message = object.message;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LpPammChangeResult)) return false;
        if (!super.equals(o)) return false;

        LpPammChangeResult that = (LpPammChangeResult) o;

        // Each check returns false at the first mismatching field. Equality needs all three to
        // match, with null matching only null.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example with super hash h, id 7, code 1 and a null message: 31h+7, then
        // 31*(31h+7)+1 = 961h+218, then 31*(961h+218)+0 = 29791h+6758.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammChangeResult(");
        if (id != null) {
            sb.append("id"); sb.append("="); sb.append(objectToString(id));
        }
        if (code != null) {
            // Only id is written without a leading comma. With id null and code 2, the text starts
            // "<LpPammChangeResult(,code=2".
            sb.append(","); sb.append("code"); sb.append("="); sb.append(objectToString(code));
        }
        if (message != null) {
            sb.append(","); sb.append("message"); sb.append("="); sb.append(objectToString(message));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
