package app.resources;

import app.resources.model.Result;

/**
 * Receives a Result, optionally with the code of the request that produced it.
 */
public interface ResultHandler {

  /**
   * @param result the result to handle
   */
  void handleResult(Result result);

  /**
   * @param result the result to handle
   * @param requestCode the code that identifies the request
   */
  void handleResult(Result result, int requestCode);

}
