/*
 * Carries a Long version id, an environment key string and a Long client version for
 * version-metadata deletion. It extends AbstractDFSMessage rather than ProtocolMessage directly.
 * Copying, equality, hashing and text output each begin with that parent and then process the
 * three fields in declared order. None of the fields is validated here.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerDeleteVersionMetadataRequestMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDeleteVersionMetadataRequestMessage.class)
public class DeleteVersionMetadataRequestMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110000003469050242L;

    /**
     * All three fields are nullable. A null unboxed from getVersionId or getClientVersion into
     * long throws NullPointerException.
     */
    private Long versionId;
    private String wlEnvironmentKey;
    private Long clientVersion;

    public DeleteVersionMetadataRequestMessage() {
    }

    /**
     * Long and String are immutable, so sharing their references gives a copy that is unaffected
     * by later setter calls on the source.
     */
    public DeleteVersionMetadataRequestMessage(DeleteVersionMetadataRequestMessage object) {
        super(object);
        this.versionId = object.versionId;
        this.wlEnvironmentKey = object.wlEnvironmentKey;
        this.clientVersion = object.clientVersion;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getWlEnvironmentKey() {
        return wlEnvironmentKey;
    }

    public void setWlEnvironmentKey(String wlEnvironmentKey) {
        this.wlEnvironmentKey = wlEnvironmentKey;
    }

    public Long getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(Long clientVersion) {
        this.clientVersion = clientVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteVersionMetadataRequestMessage)) return false;
        // Parent state from AbstractDFSMessage must match before any field here is compared.
        if (!super.equals(o)) return false;

        DeleteVersionMetadataRequestMessage that = (DeleteVersionMetadataRequestMessage) o;

        if (versionId != null ? !versionId.equals(that.versionId) : that.versionId != null) return false;
        // The key comparison is an exact, case-sensitive String match, and a null key matches only
        // another null key.
        if (wlEnvironmentKey != null ? !wlEnvironmentKey.equals(that.wlEnvironmentKey) : that.wlEnvironmentKey != null) return false;
        if (clientVersion != null ? !clientVersion.equals(that.clientVersion) : that.clientVersion != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 2, versionId 4, a null key and clientVersion 1 give 31 * 2 + 4
        // = 66, then 66 * 31 = 2046, then 2046 * 31 + 1 = 63427.
        int result = super.hashCode();
        result = 31 * result + (versionId != null ? versionId.hashCode() : 0);
        result = 31 * result + (wlEnvironmentKey != null ? wlEnvironmentKey.hashCode() : 0);
        result = 31 * result + (clientVersion != null ? clientVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteVersionMetadataRequestMessage(");
        // Null fields are skipped and later fields take a leading comma. The parent's text always
        // follows ",super=".
        if (versionId != null) {
            sb.append("versionId"); sb.append("="); sb.append(objectToString(versionId));
        }
        if (wlEnvironmentKey != null) {
            sb.append(","); sb.append("wlEnvironmentKey"); sb.append("="); sb.append(objectToString(wlEnvironmentKey));
        }
        if (clientVersion != null) {
            sb.append(","); sb.append("clientVersion"); sb.append("="); sb.append(objectToString(clientVersion));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
