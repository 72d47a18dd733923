package com.dalralix.auth.client.response;

/**
 * Step 1 answer of one SRP session: N, g, the hash algorithm H, the salt s and the server value B,
 * all as the server sent them (N, g, s and B in hex).
 */
public class Step1ServerResponse {
    private String safePrimeN;
    private String correspondingGeneratorG;
    private String hashAlgorithmH;
    private String saltS;
    private String serverPublicValueB;
    private String srpProtocolVersion;

    public String getSafePrimeN() {
        return safePrimeN;
    }

    public void setSafePrimeN(String safePrimeN) {
        this.safePrimeN = safePrimeN;
    }

    public String getCorrespondingGeneratorG() {
        return correspondingGeneratorG;
    }

    public void setCorrespondingGeneratorG(String correspondingGeneratorG) {
        this.correspondingGeneratorG = correspondingGeneratorG;
    }

    public String getHashAlgorithmH() {
        return hashAlgorithmH;
    }

    public void setHashAlgorithmH(String hashAlgorithmH) {
        this.hashAlgorithmH = hashAlgorithmH;
    }

    public String getSaltS() {
        return saltS;
    }

    public void setSaltS(String saltS) {
        this.saltS = saltS;
    }

    public String getServerPublicValueB() {
        return serverPublicValueB;
    }

    public void setServerPublicValueB(String serverPublicValueB) {
        this.serverPublicValueB = serverPublicValueB;
    }

    public String getSrpProtocolVersion() {
        return srpProtocolVersion;
    }

    public void setSrpProtocolVersion(String srpProtocolVersion) {
        this.srpProtocolVersion = srpProtocolVersion;
    }

    @Override
    public String toString() {
        return "H [" + hashAlgorithmH + "], s [" + saltS + "], B [" + serverPublicValueB + "], version [" + srpProtocolVersion + "]";
    }
}
