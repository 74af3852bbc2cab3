/*
 * Receives the ArticleResponse that GetContractInfoCooperationTask delivers on post-execute.
 */
package app.cardinfo.cooperation;

import response.ArticleResponse;

public interface GetContractInfoCallback {
    void onResult(ArticleResponse result);
}
