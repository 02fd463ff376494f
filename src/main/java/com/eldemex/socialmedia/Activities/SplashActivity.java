/*
 * Sets the splash title in the Raleway font and starts TestAdActivity for a result, with
 * "issplash" set to true. When that result arrives, it opens MainActivity and finishes itself.
 */
package com.eldemex.socialmedia.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldemex.socialmedia.R;

/**
 * The launcher: loads the app's font, shows the splash ad through TestAdActivity, then opens the
 * home screen.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int SPLASH_AD_REQUEST = 100;
    /**
     * This field is public and static, so any code can reuse the font without loading the asset
     * again; it is set in onCreate and stays null until the splash has run.
     */
    public static Typeface ralewayFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ralewayFont = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = findViewById(R.id.splashtext);
        title.setTypeface(ralewayFont);

        Intent intent = new Intent(this, TestAdActivity.class);
        intent.putExtra("issplash", true);
        startActivityForResult(intent, SPLASH_AD_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, including a cancel, so the home screen always follows the ad
        // screen; finish keeps the splash off the back stack.
        if (requestCode == SPLASH_AD_REQUEST) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
