/*
 * Shows the logo with the top_rotate animation. After 4000 ms it opens RegisterActivity when the
 * User name is null or empty, or MainActivity otherwise, and finishes itself. The delayed task
 * lives on a Handler that onDestroy clears, so it does not fire after the activity is gone.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraro.Utils.User;

public class Splace2Activity extends AppCompatActivity {
    ImageView imageView;
    User user;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * delayed task runs on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace2);
        imageView=findViewById(R.id.LogoImg);
        //load animation
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_rotate);
        imageView.setAnimation(animation);

user=new User(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null test comes first so that equals is never called on a null name.
                if(user.getName()==null || user.getName().equals("") ){
                    Intent intent= new Intent(Splace2Activity.this,RegisterActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent= new Intent(Splace2Activity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        },4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all of this handler's pending callbacks, so leaving early does not
        // start the next activity.
        handler.removeCallbacksAndMessages(null);
    }


}
