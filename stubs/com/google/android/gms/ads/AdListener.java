// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ads are shown.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
