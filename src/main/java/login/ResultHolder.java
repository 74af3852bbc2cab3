/*
 * Mutable holder for one ProcessingResult, the event type LoginUseCase posts.
 */
package login;

import app.processing.ProcessingResult;

public class ResultHolder {

  public ProcessingResult result;

  public ProcessingResult getResult() {
    return result;
  }

  public void setResult(ProcessingResult result) {
    this.result = result;
  }
}
