/*
 * Base address that api prefixes, with a slash, to each endpoint path it builds.
 */
package com.obraro.Utils;

public class BASE_URL {
    public static final String BASE_URL="https://api.service-one.example";
}
