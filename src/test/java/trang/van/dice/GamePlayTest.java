/*
 * Drives the launcher activity under Robolectric by clicking its full-screen touch view, then
 * checks the cover images, the no-network toast, the click counter that routes taps to the
 * interstitial, and the round trip to the about screen. Each test starts its own activity through
 * launch() and clicks through tap(). Network loss is made by clearing the shadow
 * ConnectivityManager's active network. RulePlay and the interstitial are reached by reflection on
 * private fields, so renaming mRuleplay, mInterstitialAd or the ad's loaded flag breaks these
 * tests.
 */
package trang.van.dice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    /**
     * Toast text expected whenever the app finds no active network; it must match the app's
     * message exactly.
     */
    private static final String NO_NETWORK = "Không có kết nối internet. Vui lòng bật Wifi/3G.";

    private static void dropNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active NetworkInfo, every later connectivity check in this test sees no
        // connection, including checks made by activities launched afterwards.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the activity that the manifest's launcher intent names. */
    private static Game_Play launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("trang.van.dice");
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so isShown works and
        // any toast from creation has already appeared; the cast fails if the launcher names
        // another activity.
        return (Game_Play) Robolectric.buildActivity(type, launch).setup().get();
    }

    private static void tap(Activity activity) {
        activity.findViewById(R.id.touchScreen).performClick();
    }

    private static boolean coversShown(Activity activity) {
        // isShown needs the view and all its ancestors VISIBLE and attached, so GONE on either
        // cover makes this false.
        return activity.findViewById(R.id.imvMoving1).isShown() && activity.findViewById(R.id.imvMoving2).isShown();
    }

    @Test
    public void launcherOpensGamePlayWithCoversAndWarnsWithoutNetwork() throws Exception {
        Game_Play game = launch();
        assertTrue(coversShown(game));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The warning comes from the second launch's setup, not from a tap.
        dropNetwork();
        launch();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapsOpenAndCloseCoversAndRollThroughRulesTwoAfterCua() throws Exception {
        Game_Play game = launch();
        ImageView third = game.findViewById(R.id.imv3);
        Drawable before = third.getDrawable();

        // The first tap hides both covers and keeps the very same drawable object on imv3, so
        // opening does not roll.
        tap(game);
        assertEquals(View.GONE, game.findViewById(R.id.imvMoving1).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.imvMoving2).getVisibility());
        assertSame("the first tap only opens", before, third.getDrawable());

        tap(game);
        assertTrue(coversShown(game));

        // Forcing the previous items to three CUA values (3 in RulePlayTest's numbering) makes the
        // next roll take rules2's first unused slot.
        Field field = Game_Play.class.getDeclaredField("mRuleplay");
        field.setAccessible(true);
        RulePlay rules = (RulePlay) field.get(game);
        rules.currentItems = new int[] { 3, 3, 3 };
        tap(game);
        // Slot 0 of rules2 holds GA, so imv3 is rebuilt from the ga drawable and rules2[1], that
        // slot's marker, becomes 1.
        assertNotSame(before, third.getDrawable());
        assertEquals(R.drawable.ga, shadowOf(third.getDrawable()).getCreatedFromResId());
        assertEquals(1, rules.rules2[1]);
    }

    @Test
    public void fifteenthTapShowsInterstitialInsteadOfTogglingThenPlayGoesOn() throws Exception {
        Game_Play game = launch();
        // Looping on countClick instead of a fixed number of taps stops exactly at 13 whatever
        // value launch leaves it at.
        while (game.countClick < 13) {
            tap(game);
        }
        boolean shown = coversShown(game);
        // This tap shows the interstitial instead of toggling, and countClick restarts at 1;
        // show() calls onAdClosed at once, so the next tap toggles again.
        tap(game);
        assertEquals(shown, coversShown(game));
        assertEquals(1, game.countClick);

        tap(game);
        assertEquals(!shown, coversShown(game));
    }

    @Test
    public void interstitialLoadedAfterTheFifteenthTapShowsOnTheNextTap() throws Exception {
        Game_Play game = launch();
        Field field = Game_Play.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(game);
        Field loaded = InterstitialAd.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clearing loaded keeps any tap inside the loop from showing the ad, so countClick can
        // climb to 14.
        loaded.set(ad, false);
        while (game.countClick < 14) {
            tap(game);
        }
        // loadAd sets loaded to true again, so the next tap, though past the usual count, still
        // shows the ad and resets countClick to 1.
        ad.loadAd(new AdRequest.Builder().build());
        boolean shown = coversShown(game);
        tap(game);
        assertEquals(shown, coversShown(game));
        assertEquals(1, game.countClick);
    }

    @Test
    public void fourthTapWarnsOnlyWithoutNetwork() throws Exception {
        Game_Play game = launch();
        for (int i = 0; i < 4; i++) {
            tap(game);
        }
        // Four taps while connected raise no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The network is dropped only after this launch, so setup raises no toast; the first three
        // taps stay silent and only the fourth warns.
        game = launch();
        dropNetwork();
        for (int i = 0; i < 3; i++) {
            tap(game);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(game);
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoOpensAboutAndTapOrBackReturns() throws Exception {
        Game_Play game = launch();
        // The info button starts About_Game, finishes Game_Play and sets push_down as the enter
        // animation.
        game.findViewById(R.id.bntInfo).performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(About_Game.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        assertEquals(R.anim.push_down, shadowOf(game).getPendingTransitionEnterAnimationResourceId());

        dropNetwork();
        // Built without network, About_Game shows the warning during setup; a tap on touchAbout
        // then returns to Game_Play, finishes, and sets push_up as the exit animation.
        About_Game about = Robolectric.buildActivity(About_Game.class, next).setup().get();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.touchAbout).performClick();
        assertEquals(Game_Play.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
        assertEquals(R.anim.push_up, shadowOf(about).getPendingTransitionExitAnimationResourceId());

        // A second about screen from the same intent checks the back button on an activity that
        // has not yet finished.
        about = Robolectric.buildActivity(About_Game.class, next).setup().get();
        about.onBackPressed();
        assertEquals(Game_Play.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }
}
