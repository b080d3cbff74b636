/*
 * Hosts the registration screen. It plays a rotate animation on the root layout and places a
 * SignInFragment in the frame layout on creation. setFragment swaps the given fragment into that
 * frame with rotate and out_rotate transitions.
 */
package com.obraro;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class RegisterActivity extends AppCompatActivity {
 ConstraintLayout layout;
private FrameLayout frameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
         layout=findViewById(R.id.registration_lyt);
         Animation animation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate);
         layout.setAnimation(animation);
        frameLayout=findViewById(R.id.registert_frameLayout);
        setFragment(new SignInFragment());
    }

    private void setFragment(Fragment fragment) {
        // replace removes any fragment already in the frame; the transaction is not added to the
        // back stack, so Back does not restore the earlier fragment.
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.rotate,R.anim.out_rotate);
       transaction.replace(frameLayout.getId(), fragment);
        transaction.commit();
    }
}
