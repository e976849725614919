// Stand-in for the Tapjoy SDK's TJActionRequest (an ad service not rebuilt here): a request the content
// makes of the app, answered by completing it.
package com.tapjoy;

public interface TJActionRequest {

    void completed();
}
