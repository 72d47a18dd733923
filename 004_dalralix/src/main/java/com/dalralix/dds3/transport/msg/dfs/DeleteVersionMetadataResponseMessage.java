/*
 * Pairs a StorageFileVersion with a Long server version on top of AbstractDFSMessage. Copying,
 * comparing, hashing and printing handle the parent first and then these two fields.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerDeleteVersionMetadataResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDeleteVersionMetadataResponseMessage.class)
public class DeleteVersionMetadataResponseMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110000002401685027L;

    /**
     * Held by reference. The copy constructor shares this same object with the source, so whether
     * a copy sees later changes to it depends on StorageFileVersion itself.
     */
    private StorageFileVersion version;
    private Long serverVersion;

    public DeleteVersionMetadataResponseMessage() {
    }

    public DeleteVersionMetadataResponseMessage(DeleteVersionMetadataResponseMessage object) {
        super(object);
        this.version = object.version;
        this.serverVersion = object.serverVersion;
    }

    public StorageFileVersion getVersion() {
        return version;
    }

    public void setVersion(StorageFileVersion version) {
        this.version = version;
    }

    public Long getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(Long serverVersion) {
        this.serverVersion = serverVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteVersionMetadataResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DeleteVersionMetadataResponseMessage that = (DeleteVersionMetadataResponseMessage) o;

        // Relies on StorageFileVersion's equals. Without an override there, two separately built
        // versions match only when they are the same object.
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        if (serverVersion != null ? !serverVersion.equals(that.serverVersion) : that.serverVersion != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses StorageFileVersion's hashCode, which must agree with that type's equals for this
        // message to hash consistently. A null version adds 0.
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (serverVersion != null ? serverVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteVersionMetadataResponseMessage(");
        // Null fields are left out, and ",super=" with the parent's text is always appended.
        if (version != null) {
            sb.append("version"); sb.append("="); sb.append(objectToString(version));
        }
        if (serverVersion != null) {
            sb.append(","); sb.append("serverVersion"); sb.append("="); sb.append(objectToString(serverVersion));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
