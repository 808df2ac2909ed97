/*
 * Stand-in for the mobile ads service's AdListener (not available here): the ad stand-ins never
 * load an ad, so no callback is ever made.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
