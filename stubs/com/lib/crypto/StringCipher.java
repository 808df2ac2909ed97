/*
 * Stand-in for the app's decoder of its hidden ad-page addresses. It decodes nothing: every call
 * refuses with an exception, which each caller catches, so the web ad pages stay empty.
 */
package com.lib.crypto;

public class StringCipher {
    public static String decrypt(String encoded) {
        throw new UnsupportedOperationException("the ad-page decoder is not part of this build");
    }
}
