/*
 * Callback through which the request tasks hand their finished resultData back to the caller.
 */
package com.obraro.Utils;

public interface BackgroundResult {
    public void  result(resultData rd);
}
