/*
 * Stand-in for the one-key sign-in SDK's log reporter: only its logging switch, which does nothing.
 */
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
