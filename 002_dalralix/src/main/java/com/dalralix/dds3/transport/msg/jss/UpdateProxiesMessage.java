/*
 * Carries one String array of proxies as a ProtocolMessage. The copy constructor gives the copy
 * its own array, equals and hashCode work on the array's content through Arrays, and both toString
 * forms print the array only when it is non-null.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerUpdateProxiesMessage.class)
public class UpdateProxiesMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000001372108494L;
    private String[] proxies;

    public UpdateProxiesMessage() {

    }

    /**
     * A null array in the source stays null; otherwise a same-length array is filled by
     * System.arraycopy, so replacing elements in one message's array leaves the other untouched.
     */
    public UpdateProxiesMessage(UpdateProxiesMessage object) {
        super(object);
        if(object.proxies!=null) {
            proxies = new String[object.proxies.length];
            System.arraycopy(object.proxies, 0, proxies, 0, proxies.length);
        }
    }

    public String[] getProxies() {
        return proxies;
    }

    /**
     * Stores the caller's array without copying, so later edits to it change this message's equals
     * and hashCode results.
     */
    public void setProxies(String[] proxies) {
        this.proxies = proxies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateProxiesMessage)) return false;
        if(!super.equals(o)) return false;

        UpdateProxiesMessage that = (UpdateProxiesMessage) o;

        if (!Arrays.equals(proxies, that.proxies)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (proxies != null?Arrays.hashCode(proxies):0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UpdateProxiesMessage(");
        if(proxies != null) {
            sb.append("proxies").append("=").append(objectToString(proxies));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        if(length <= 3) { return ""; }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<UpdateProxiesMessage(";
        sb.append(str);
        length -= str.length();
        if(proxies != null) {
            sb.append("proxies").append("=");
            length -= 8;
            str = objectToString(proxies, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
