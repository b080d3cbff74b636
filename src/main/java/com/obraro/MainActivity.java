/*
 * Hosts the member's sections in one FrameLayout. onCreate sets up the toolbar and shows
 * HomeFragment, and onCreateOptionsMenu supplies main_menu as the toolbar menu.
 * onOptionsItemSelected maps each item id to one of two actions. Either it builds a new fragment
 * and swaps it into the frame through setFragment, or it starts a separate activity with an
 * explicit Intent. Each pick creates a new fragment instance, so a section keeps no state from an
 * earlier visit. Unknown ids go to the superclass.
 */
package com.obraro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The signed-in member's home: the dashboard first, and the Toolbar's menu to reach every
 * section fragment and the screens that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Only its id is used, as the container that every transaction replaces into.
     */
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        frameLayout = findViewById(R.id.main_frameLayout);
        // This also runs after the activity is recreated, for example after a rotation, so
        // whatever fragment was restored is replaced by a new HomeFragment.
        setFragment(new HomeFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuHome) {
            // Choosing the section already shown still replaces it with a fresh instance and plays
            // the animation again.
            setFragment(new HomeFragment());
        } else if (id == R.id.menuWallet) {
            setFragment(new WalletFragment());
        } else if (id == R.id.menuReports) {
            setFragment(new ReportFragment());
        } else if (id == R.id.menuKYC) {
            setFragment(new KYCMenuFragments());
        } else if (id == R.id.menuDeposit) {
            setFragment(new DepositFragment());
        } else if (id == R.id.menuEPin) {
            setFragment(new EPinManagementFragment());
        } else if (id == R.id.menuPayout) {
            setFragment(new PayOutFragments());
        } else if (id == R.id.menuPoolDetails) {
            setFragment(new PoolDeailtsFragments());
        } else if (id == R.id.menuRepurchase) {
            setFragment(new Repurchase_fragments());
        } else if (id == R.id.menuWithdrawal) {
            setFragment(new WidthrawlFragment());
        } else if (id == R.id.menuViewProfile) {
            // The screens from here down are started as activities on top of this one, so back
            // returns to the current fragment.
            startActivity(new Intent(this, ViewProfileActivity.class));
        } else if (id == R.id.menuEditProfile) {
            startActivity(new Intent(this, EditProfileActivity.class));
        } else if (id == R.id.menuUploadPhoto) {
            startActivity(new Intent(this, UploadPhotoActivity.class));
        } else if (id == R.id.menuDirectTeam) {
            startActivity(new Intent(this, DirectTeamActivity.class));
        } else if (id == R.id.menuDownlineTeam) {
            startActivity(new Intent(this, DownLineTeamActivity.class));
        } else if (id == R.id.menuTreeView) {
            startActivity(new Intent(this, TreeViewActivity.class));
        } else if (id == R.id.menuNewRegistration) {
            startActivity(new Intent(this, NewRegistrationActivity.class));
        } else if (id == R.id.menuActiveMagicalBonus) {
            startActivity(new Intent(this, ActiveMagicalBonusActivity.class));
        } else if (id == R.id.menuProductPromotionalBonus) {
            startActivity(new Intent(this, ProductPremossionActivity.class));
        } else if (id == R.id.menuRecognitionReports) {
            startActivity(new Intent(this, RecognitionReportsActivity.class));
        } else if (id == R.id.menuRewardIncomeReport) {
            startActivity(new Intent(this, RewardIncomeReportActivity.class));
        } else {
            // Ids not listed here go to the superclass, whose return value is passed back
            // unchanged.
            return super.onOptionsItemSelected(item);
        }
        // Reached by every matched id, to mark the selection as handled.
        return true;
    }

    /**
     * Replaces the fragment in the frame, removing the current one, and adds nothing to the back
     * stack, so back leaves the activity instead of returning to the previous section.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This must come before replace, because custom animations apply only to operations added
        // after them: rotate plays on the incoming fragment and out_rotate on the outgoing one.
        transaction.setCustomAnimations(R.anim.rotate, R.anim.out_rotate);
        transaction.replace(frameLayout.getId(), fragment);
        // commit runs the swap asynchronously on the main thread. Like any commit, it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }
}
