/*
 * Event posted by the issuer info listener. The ProcessingResult is fixed at construction, and the
 * issuer list is attached afterwards and stays null until setIssuerInfos runs. Only package code
 * can construct it.
 */
package app.cardselect;

import app.processing.ProcessingResult;

import java.util.List;

public class IssuerInfoListResult {
    private List issuerInfos;
    private final ProcessingResult result;

    IssuerInfoListResult(ProcessingResult processingResult) {
        this.result = processingResult;
    }

    public List getIssuerInfos() {
        return this.issuerInfos;
    }

    public ProcessingResult getResult() {
        return this.result;
    }

    public void setIssuerInfos(List list) {
        this.issuerInfos = list;
    }
}
