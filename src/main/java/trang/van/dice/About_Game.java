/*
 * Shows the about screen and returns to the game: a tap on the root layout or the back key starts
 * Game_Play with the same animations and finishes this activity, so the two screens replace each
 * other instead of stacking. Creation also starts the StartApp SDK and warns by toast when no
 * network is connected.
 */
package trang.van.dice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

public class About_Game extends Activity {
    RelativeLayout touchAbout;

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; Game_Play then starts as a new
        // instance with fresh counters and rules.
        super.onBackPressed();
        Intent it = new Intent(About_Game.this, Game_Play.class);
        startActivity(it);
        overridePendingTransition(R.anim.exit_enter, R.anim.push_up);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

        touchAbout = (RelativeLayout) findViewById(R.id.touchAbout);
        touchAbout.setOnClickListener(click);

        checkInternetConnection();

    }

    private View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            Intent it = new Intent(About_Game.this, Game_Play.class);
            startActivity(it);
            overridePendingTransition(R.anim.exit_enter, R.anim.push_up);
            finish();

        }

    };

    /**
     * Only an active network that reports both available and connected passes; otherwise a long
     * no-connection toast appears.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {


        } else {
            Toast.makeText(getApplicationContext(),
                    "Không có kết nối internet. Vui lòng bật Wifi/3G.",
                    Toast.LENGTH_LONG).show();
        }
        return false;

    }


}
