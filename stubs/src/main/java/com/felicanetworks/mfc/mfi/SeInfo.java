// Stand-in for the FeliCa client library (a phone's secure element, not available here): what the client tells about the
// secure element (its IDm, IC code and container issue information).
package com.felicanetworks.mfc.mfi;

public class SeInfo {

    private final byte[] idm;
    private final byte[] icCode;
    private final byte[] containerIssueInformation;

    SeInfo(byte[] idm, byte[] icCode, byte[] containerIssueInformation) {
        this.idm = idm;
        this.icCode = icCode;
        this.containerIssueInformation = containerIssueInformation;
    }

    @Override
    public String toString() {
        return "SeInfo{idm=" + hex(idm) + ", icCode=" + hex(icCode) + ", container=" + hex(containerIssueInformation) + "}";
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
