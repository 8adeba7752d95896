/*
 * Stand-in for the AMap search SDK's AMapException: holds the result code that search callbacks
 * report on success (1000).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int CODE_AMAP_SUCCESS = 1000;
}
