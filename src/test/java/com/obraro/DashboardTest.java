/*
 * Builds a small sponsor tree on the backend, signs in as its root member and checks that the
 * dashboard shows the totals the server returns for that tree, the profile image whose name was
 * stored in User, and the toast that Robot.offlineToast reports when the dashboard data cannot be
 * loaded.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.obraro.Utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void dashboardShowsTheTotalsTheServerComputedAndTheProfileImage() throws Exception {
        // The tree under the root has two directs, on legs "1" and "2", plus one member under the
        // left direct. That makes three downline members and two directs, and only the left direct
        // is activated.
        String member = Robot.newMember("OB1001", "1", "Dev Patel");
        String left = Robot.newMember(member, "1", "Left One");
        Robot.newMember(member, "2", "Right One");
        Robot.newMember(left, "1", "Below Left");
        Robot.activate(left);
        String photo = Robot.upload(member);

        Robot.signedIn(member, "Dev Patel");
        // Stores the uploaded photo name in User before MainActivity opens, so the dashboard has
        // an image name to load.
        new User(RuntimeEnvironment.getApplication()).setProfileImage(photo);
        MainActivity main = Robot.open(MainActivity.class);
        // The totals arrive asynchronously, so the checks run only after Balance has text.
        Robot.waitForText(main.findViewById(R.id.Balance));
        assertEquals("Dev Patel", Robot.text(main, R.id.tvUsername));
        // Expected numbers: the single activation of a direct gives DirectIncome 100, so Credit is
        // 100, Debit is 0 and Balance is 100 - 0 = 100. Of the three downline members one is
        // active, which leaves 2 inactive.
        assertEquals("100", Robot.text(main, R.id.Credit));
        assertEquals("0", Robot.text(main, R.id.Debit));
        assertEquals("100", Robot.text(main, R.id.Balance));
        assertEquals("100", Robot.text(main, R.id.DirectIncome));
        assertEquals("1", Robot.text(main, R.id.Active));
        assertEquals("2", Robot.text(main, R.id.Deactive));
        assertEquals("3", Robot.text(main, R.id.TotalDownline));
        assertEquals("2", Robot.text(main, R.id.TotalDirects));
        ImageView image = main.findViewById(R.id.profile_image);
        Robot.waitForImage(image);

        assertEquals("Data Not Found", Robot.offlineToast(MainActivity.class));
    }
}
