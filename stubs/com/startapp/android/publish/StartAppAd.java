// Stand-in for the StartApp SDK, which no registry here serves: no ads are shown. It is made before
// the activity has a context, so the constructor leaves the context alone.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
