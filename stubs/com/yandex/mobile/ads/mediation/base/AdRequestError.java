// Stand-in for the ads SDK (the mediation host, not served): the error an adapter reports for a failed load.
package com.yandex.mobile.ads.mediation.base;

public class AdRequestError {
    public static final int INTERNAL_ERROR = 1;
    public static final int INVALID_REQUEST = 2;
    public static final int NETWORK_ERROR = 3;
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdRequestError(" + code + ", " + description + ")";
    }
}
