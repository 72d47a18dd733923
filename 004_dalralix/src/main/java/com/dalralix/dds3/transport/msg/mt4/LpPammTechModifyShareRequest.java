/*
 * Request message carrying an Integer id and two BigDecimal share values, named old and new, on
 * top of ProtocolMessage. The values pass unchanged through the setters, the getters and the copy
 * constructor. equals and hashCode use the superclass result and then each field in declaration
 * order. The two share fields are compared with BigDecimal's own equals, so their scale matters as
 * well as their numeric value.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerLpPammTechModifyShareRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerLpPammTechModifyShareRequest.class)
public class LpPammTechModifyShareRequest extends ProtocolMessage {

    private static final long serialVersionUID = 110000003728885405L;

    /**
     * Integer here, while the related result and response messages use a Long id. An id of the
     * same number in the two types is not equal under equals.
     */
    private Integer id;
    private BigDecimal oldShare;
    private BigDecimal newShare;

    public LpPammTechModifyShareRequest() {
    }

    public LpPammTechModifyShareRequest(LpPammTechModifyShareRequest object) {
        // BigDecimal and Integer are immutable, so sharing them between the source and the copy
        // cannot carry later changes across.
        super(object);
        this.id = object.id;
        this.oldShare = object.oldShare;
        this.newShare = object.newShare;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getOldShare() {
        return oldShare;
    }

    public void setOldShare(BigDecimal oldShare) {
        this.oldShare = oldShare;
    }

    public BigDecimal getNewShare() {
        return newShare;
    }

    public void setNewShare(BigDecimal newShare) {
        this.newShare = newShare;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LpPammTechModifyShareRequest)) return false;
        if (!super.equals(o)) return false;

        LpPammTechModifyShareRequest that = (LpPammTechModifyShareRequest) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // BigDecimal.equals compares scale as well as value, so 0.5 and 0.50 are unequal here even
        // though compareTo reports them as equal.
        if (oldShare != null ? !oldShare.equals(that.oldShare) : that.oldShare != null) return false;
        if (newShare != null ? !newShare.equals(that.newShare) : that.newShare != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // An Integer's hash is its own value, so id 3 adds exactly 3 after the superclass term has
        // been multiplied by 31.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        // BigDecimal.hashCode also depends on scale, which keeps it consistent with the equals
        // check above.
        result = 31 * result + (oldShare != null ? oldShare.hashCode() : 0);
        result = 31 * result + (newShare != null ? newShare.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammTechModifyShareRequest(");
        if (id != null) {
            sb.append("id"); sb.append("="); sb.append(objectToString(id));
        }
        if (oldShare != null) {
            // oldShare and newShare are each written with a leading comma. If id is null, the text
            // therefore begins "(,oldShare=".
            sb.append(","); sb.append("oldShare"); sb.append("="); sb.append(objectToString(oldShare));
        }
        if (newShare != null) {
            sb.append(","); sb.append("newShare"); sb.append("="); sb.append(objectToString(newShare));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
