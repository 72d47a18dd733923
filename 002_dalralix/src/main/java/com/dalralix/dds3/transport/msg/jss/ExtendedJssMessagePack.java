package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * A JssMessagePack that also carries the login the body acts for and whether the strategy server
 * waits for an answer to it.
 */
@DirectHandler(DirectInvocationHandlerExtendedJssMessagePack.class)
public class ExtendedJssMessagePack extends JssMessagePack {

    private static final long serialVersionUID = 110000002600759645L;

    private String loginName;
    private boolean responseRequired;

    public ExtendedJssMessagePack() {
    }

    public ExtendedJssMessagePack(ExtendedJssMessagePack object) {
        super(object);
        this.loginName = object.loginName;
        this.responseRequired = object.responseRequired;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isResponseRequired() {
        return responseRequired;
    }

    public void setResponseRequired(boolean responseRequired) {
        this.responseRequired = responseRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtendedJssMessagePack)) return false;
        if (!super.equals(o)) return false;

        ExtendedJssMessagePack that = (ExtendedJssMessagePack) o;

        if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) return false;
        if (responseRequired != that.responseRequired) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (loginName != null ? loginName.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(responseRequired);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtendedJssMessagePack(");
        if (loginName != null) {
            sb.append("loginName"); sb.append("="); sb.append(objectToString(loginName));
        }
        sb.append(","); sb.append("responseRequired"); sb.append("="); sb.append(objectToString(responseRequired));
        sb.append(")>");
        return sb.toString();
    }
}
