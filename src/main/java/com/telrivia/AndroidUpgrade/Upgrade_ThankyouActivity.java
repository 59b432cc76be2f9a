/*
 * Shows the thank-you layout full screen, then after 3000 ms finishes this activity and those
 * below it in the task that share its affinity.
 */
package com.telrivia.AndroidUpgrade;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thank-you screen, opened by the exit screen's "Yes". It closes the app after 3000 ms.
 */
public class Upgrade_ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_thankyou_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-argument Handler uses the calling thread's looper, here the main one; StartTest
        // advances it by 3000 ms to run this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 3000);
    }
}
