/*
 * Single-method callback that receives an id, status, error, response bytes and header map.
 */
package app.measurement2;

import java.util.Map;

public interface HttpCallback  {
    public void onResult(String id, int status, Throwable error, byte[] response, Map headers);
}
