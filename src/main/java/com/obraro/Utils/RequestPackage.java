package com.obraro.Utils;

/**
 * The address and method of one request for HttpHelper.
 */
public class RequestPackage {
    private String endPoint;
    private String requestMethod = "GET";

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * Query parameters for a GET, as p1=val1&amp;p2=val2. The app puts its values in the address
     * itself, so a request carries none here.
     */
    public String getEncodedParams() {
        return "";
    }
}
