/*
 * Carries the step 2 answer of one SRP session as the strings the caller sets, with no parsing or
 * checks; any field left unset stays null.
 */
package com.dalralix.auth.client.response;

/**
 * Step 2 answer of one SRP session: the server evidence M2 in hex.
 */
public class Step2ServerResponse {
    private String serverEvidenceMessageM2;
    private String srpProtocolVersion;

    public String getServerEvidenceMessageM2() {
        return serverEvidenceMessageM2;
    }

    public void setServerEvidenceMessageM2(String serverEvidenceMessageM2) {
        this.serverEvidenceMessageM2 = serverEvidenceMessageM2;
    }

    public String getSrpProtocolVersion() {
        return srpProtocolVersion;
    }

    public void setSrpProtocolVersion(String srpProtocolVersion) {
        this.srpProtocolVersion = srpProtocolVersion;
    }

    @Override
    public String toString() {
        // Shows both fields for logs; an unset field prints as "null".
        return "M2 [" + serverEvidenceMessageM2 + "], version [" + srpProtocolVersion + "]";
    }
}
