package trang.van.dice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    private static final String NO_NETWORK = "Không có kết nối internet. Vui lòng bật Wifi/3G.";

    private static void dropNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the activity that the manifest's launcher intent names. */
    private static Game_Play launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("trang.van.dice");
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (Game_Play) Robolectric.buildActivity(type, launch).setup().get();
    }

    private static boolean coversShown(Activity activity) {
        return activity.findViewById(R.id.imvMoving1).isShown() && activity.findViewById(R.id.imvMoving2).isShown();
    }

    @Test
    public void launcherOpensGamePlayWithCoversAndWarnsWithoutNetwork() throws Exception {
        Game_Play game = launch();
        assertTrue(coversShown(game));
        assertNull(ShadowToast.getTextOfLatestToast());

        dropNetwork();
        launch();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
    }
}
