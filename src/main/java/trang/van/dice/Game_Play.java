/*
 * Runs the dice screen: each tap on the full-screen layout either slides two covers away and rolls
 * three dice through a RulePlay, or slides the covers back. The same handler counts taps to show
 * an interstitial once enough have passed and an ad is loaded, and to warn about the network every
 * fourth tap. It depends on onCreate having set cm and built the interstitial. A banner loads at
 * creation only when a network is up, and the info button swaps this screen for About_Game.
 */
package trang.van.dice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Date;
import java.util.GregorianCalendar;

public class Game_Play extends Activity {
    // Khai bao control
    private ImageView imv1, imv2, imv3, imvMoving1, imvMoving2;
    private Button bntInfo;
    private RelativeLayout touchScreen;
    private InterstitialAd mInterstitialAd;
    /**
     * Gates the interstitial; -1 makes the first tap 0, and closing an ad sets it to 1, so the
     * next ad waits for taps 2 through 14, thirteen taps.
     */
    int countClick = -1;
    /**
     * Network-check counter, cycling through -1, 0, 1, 2, 3.
     */
    private int countClick1 = -1;
    ConnectivityManager cm;
    private Toast mToast;

    // Khai bao variable
    private RulePlay mRuleplay = new RulePlay();
    /**
     * The lifecycle overrides pass resume, pause and back presses on to this ad object.
     */
    private StartAppAd mStartApp = new StartAppAd(Game_Play.this);

    public View.OnClickListener clickToPlay = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mStartApp.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStartApp.onPause();
    }

    @Override
    public void onBackPressed() {
        mStartApp.onBackPressed();
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

        // Begin khai bao
        imv1 = (ImageView) findViewById(R.id.imv1);
        imv2 = (ImageView) findViewById(R.id.imv2);
        imv3 = (ImageView) findViewById(R.id.imv3);

        bntInfo = (Button) findViewById(R.id.bntInfo);

        imvMoving1 = (ImageView) findViewById(R.id.imvMoving1);
        imvMoving2 = (ImageView) findViewById(R.id.imvMoving2);

        touchScreen = (RelativeLayout) findViewById(R.id.touchScreen);
        touchScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first tap (count 0) only opens the covers and does not roll. From the 14th
                // tap on, the first tap that finds an ad loaded shows it instead of the roll.
                countClick++;
                countClick1++;
                // Showing the ad uses up the tap, so covers stay put and no roll happens;
                // countClick is not reset here, so while no ad is loaded each later tap checks
                // again.
                if (countClick >= 14 && mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();

                } else {
                    // isShown needs the cover and its parents visible; if either cover is hidden,
                    // the tap brings both back.
                    if (imvMoving1.isShown() && imvMoving2.isShown()) {
                        movingOut();
                        if (countClick == 0) {

                        } else {
                            // A fixed calendar point picks the rules: after it the CUA-keyed
                            // RandomGetResult1, before it the BAU-keyed RandomGetResult. Any
                            // exception ends the handler, skipping this tap's network check though
                            // countClick1 has already advanced.
                            try {
                            Date date_Now = new Date();
                            GregorianCalendar gce = new GregorianCalendar(2015, 11, 25);
                            Date date_End = gce.getTime();
                                if (date_Now.after(date_End)) {
                                    mRuleplay.RandomGetResult1(imv1, imv2, imv3);
                                } else mRuleplay.RandomGetResult(imv1, imv2, imv3);

                            } catch (Exception e) {
                                return;
                            }
                        }
                    } else {
                        movingIn();
                    }
                }

                // Every fourth tap checks for a network and warns if there is none. The counter
                // restarts at each check.
                if (countClick1 == 3) {
                    // Only a missing active network is warned about here, a looser test than
                    // checkInternetConnection.
                    if (cm.getActiveNetworkInfo() == null) {
                        mToast = Toast
                                .makeText(
                                        getApplicationContext(),
                                        "Không có kết nối internet. Vui lòng bật Wifi/3G.",
                                        Toast.LENGTH_SHORT);
                        mToast.show();
                    }
                    countClick1 = -1;
                }

            }
        });

        // Called after the tap listener is set, yet before any tap can arrive, so cm is ready.
        checkInternetConnection();


        bntInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here means a return from About_Game builds a new Game_Play with reset
                // counters and a new RulePlay.
                Intent it = new Intent(Game_Play.this, About_Game.class);
                startActivity(it);
                overridePendingTransition(R.anim.push_down, R.anim.stay_possion);
                finish();
            }
        });


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Each close loads the next ad and restarts the wait described at countClick.
                requestNewInterstitial();
                countClick = 1;

                super.onAdClosed();
            }
        });

        requestNewInterstitial();


    }

    /**
     * Loads the banner only when an active network is available and connected, else shows a short
     * toast; either way it keeps the manager in cm for the tap handler.
     */
    private boolean checkInternetConnection() {
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest1);


        } else {
            mToast = Toast.makeText(getApplicationContext(),
                    "Không có kết nối internet. Vui lòng bật Wifi/3G.",
                    Toast.LENGTH_SHORT);
            mToast.show();
        }
        return false;

    }

    /**
     * Starts each cover's exit animation, then sets both GONE so the next tap's isShown test fails
     * and brings them back.
     */
    public void movingOut() {
        Animation anim_Out = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.push_left_out);
        imvMoving1.startAnimation(anim_Out);
        imvMoving1.setVisibility(View.GONE);

        Animation anim_Out_Right = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.push_right_out);
        imvMoving2.startAnimation(anim_Out_Right);
        imvMoving2.setVisibility(View.GONE);
    }

    /**
     * Mirror of movingOut; once both are VISIBLE, the next tap reveals and rolls.
     */
    private void movingIn() {
        Animation anim_In = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.push_left_in);
        imvMoving1.startAnimation(anim_In);
        imvMoving1.setVisibility(View.VISIBLE);

        Animation anim_In_Right = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.push_right_in);
        imvMoving2.startAnimation(anim_In_Right);
        imvMoving2.setVisibility(View.VISIBLE);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }


}
