/*
 * Shows the splash layout, then after 3000 ms opens RegisterActivity when the User has no name
 * (null or empty), or MainActivity otherwise. It finishes itself either way. onDestroy cancels the
 * delayed task, so leaving during the wait starts nothing.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obraro.Utils.User;

public class SplashActivity extends AppCompatActivity {
    private ConstraintLayout constraintLayout;
    private User user;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        constraintLayout= findViewById(R.id.splace);

        user=new User(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checking for null before calling equals avoids a NullPointerException when no
                // name has been stored.
                if (user.getName()==null || user.getName().equals("")) {
                    Intent intent = new Intent(SplashActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending message and callback on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
    }



}
