/*
 * Response message holding a set of accounts on top of the ProtocolMessage fields. The one raw Set
 * field is shared, not duplicated, by the copy constructor, the setter and the getter. equals,
 * hashCode and toString each take the superclass result first and then add the set.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Set;

/**
 * Message with the fields its handler, DirectInvocationHandlerLpPammAddResponse, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerLpPammAddResponse.class)
public class LpPammAddResponse extends ProtocolMessage {

    private static final long serialVersionUID = 110000003864137474L;

    private Set accounts;

    public LpPammAddResponse() {
    }

    public LpPammAddResponse(LpPammAddResponse object) {
        super(object);
        // Shares the source's Set, so adding to it through either message shows up in both.
        this.accounts = object.accounts;
    }

    public Set getAccounts() {
        return accounts;
    }

    public void setAccounts(Set accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LpPammAddResponse)) return false;
        if (!super.equals(o)) return false;

        LpPammAddResponse that = (LpPammAddResponse) o;

        // Two null sets match, while a null set and an empty set do not.
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Changing the set while this message is an element of a HashSet or a key in a HashMap
        // changes this hash, and lookups then miss the entry.
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammAddResponse(");
        if (accounts != null) {
            sb.append("accounts"); sb.append("="); sb.append(objectToString(accounts));
        }
        // A null set yields "<LpPammAddResponse(,super=...)>", since only the super part is
        // written.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
