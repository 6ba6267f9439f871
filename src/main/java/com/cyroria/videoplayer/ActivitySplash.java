/*
 * Shows the splash layout, starts AdManager setup and an interstitial load, then after three
 * seconds opens ActivityStart with an "isaddshow" extra and finishes itself.
 */
package com.cyroria.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.AdManager;
import unnamed.HostActivity;

public class ActivitySplash extends HostActivity
{
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        AdManager.initAudienceNetwork(this);
        AdManager.loadInterstitialAd(this);
        // The 3000 ms delay runs on this thread's looper, and finishing removes the splash so Back
        // from ActivityStart doesn't return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent intent = new Intent(ActivitySplash.this, ActivityStart.class);
                intent.putExtra("isaddshow", "isaddshow");
                ActivitySplash.this.startActivity(intent);
                ActivitySplash.this.finish();
            }
        }, 3000L);
    }
}
