// Stand-in for Fast Android Networking (com.androidnetworking): the error a failed request hands to its listener.
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorDetail;

    /**
     * The server could not be reached: no status code.
     */
    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
        errorDetail = "connectionError";
    }

    /**
     * The server answered with a status outside 2xx.
     */
    public ANError(int errorCode) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        errorDetail = "responseFromServerError";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
