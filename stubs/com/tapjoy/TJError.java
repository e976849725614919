// Stand-in for the Tapjoy SDK's TJError (an ad service not rebuilt here): a request failure's code and text.
package com.tapjoy;

public class TJError {

    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
