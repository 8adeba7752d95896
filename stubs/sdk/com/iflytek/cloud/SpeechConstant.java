/*
 * Stand-in for the iFlytek speech SDK's SpeechConstant: the parameter name of the app id.
 */
package com.iflytek.cloud;

public final class SpeechConstant {
    public static final String APPID = "appid";

    private SpeechConstant() {
    }
}
