package com.telrivia.AndroidUpgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen, opened by the splash and by the exit screen's "No". Its button shows the
 * interstitial that the splash preloaded and opens the home screen; Back opens the exit screen.
 */
public class Upgrade_StartActivity extends AppCompatActivity {
    Button start;
    Animation animbounce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_start_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        animbounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start.startAnimation(animbounce);
                // Facebook's ad first, Google's when Facebook's did not load.
                if (Upgrade_SplashScreen.showfirstAd != null && Upgrade_SplashScreen.showfirstAd.isAdLoaded()) {
                    Upgrade_SplashScreen.showfirstAd.show();
                } else if (Upgrade_SplashScreen.mInterstitialAd != null && Upgrade_SplashScreen.mInterstitialAd.isLoaded()) {
                    Upgrade_SplashScreen.mInterstitialAd.show();
                }
                startActivity(new Intent(Upgrade_StartActivity.this, Upgrade_MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The exit screen's "No" opens a new start screen, so this one finishes.
        startActivity(new Intent(this, Upgrade_ExitActivity.class));
        finish();
    }
}
