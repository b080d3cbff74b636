/*
 * Signed in as OB1001, picks each drawer menu entry of MainActivity and checks the result. Each
 * entry in the first table must put its listed fragment class into main_frameLayout, and each
 * entry in the second must start its listed activity. Both tables pair a menu id with a class in
 * an Object array, and the values are cast back as they are read.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachMenuEntryShowsItsSectionOrStartsItsScreen() {
        Robot.signedIn("OB1001", "Asha Rao");
        MainActivity main = Robot.open(MainActivity.class);
        Object[][] sections = {{R.id.menuWallet, WalletFragment.class}, {R.id.menuReports, ReportFragment.class},
                {R.id.menuKYC, KYCMenuFragments.class}, {R.id.menuDeposit, DepositFragment.class},
                {R.id.menuEPin, EPinManagementFragment.class}, {R.id.menuPayout, PayOutFragments.class},
                {R.id.menuPoolDetails, PoolDeailtsFragments.class}, {R.id.menuRepurchase, Repurchase_fragments.class},
                {R.id.menuWithdrawal, WidthrawlFragment.class}, {R.id.menuHome, HomeFragment.class}};
        for (Object[] section : sections) {
            Robot.menu(main, (int) section[0]);
            // The fragment is checked after every entry, so each entry must swap in its own
            // fragment and cannot rely on an earlier one.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_frameLayout);
            assertEquals(section[1], shown.getClass());
        }
        Object[][] screens = {{R.id.menuViewProfile, ViewProfileActivity.class}, {R.id.menuEditProfile, EditProfileActivity.class},
                {R.id.menuUploadPhoto, UploadPhotoActivity.class}, {R.id.menuDirectTeam, DirectTeamActivity.class},
                {R.id.menuDownlineTeam, DownLineTeamActivity.class}, {R.id.menuTreeView, TreeViewActivity.class},
                {R.id.menuNewRegistration, NewRegistrationActivity.class}, {R.id.menuActiveMagicalBonus, ActiveMagicalBonusActivity.class},
                {R.id.menuProductPromotionalBonus, ProductPremossionActivity.class},
                {R.id.menuRecognitionReports, RecognitionReportsActivity.class},
                {R.id.menuRewardIncomeReport, RewardIncomeReportActivity.class}};
        for (Object[] screen : screens) {
            Robot.menu(main, (int) screen[0]);
            // getNextStartedActivity removes the intent it returns, so each pass only sees the
            // start caused by its own menu entry.
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
