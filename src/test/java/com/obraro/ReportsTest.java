/*
 * Checks the team, tree, income and bonus report screens. The data comes either from trees built
 * with Robot.newMember and Robot.activate, or from rows already held for OB1001 with fixed dates
 * and amounts. The signed-in member opens each report from its menu entry or section. Each list is
 * read one column at a time once its adapter holds the expected number of rows, and tree slots are
 * compared by id text and by the drawable that colours them. The last test checks which activity
 * each layout section link opens.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Waits until the adapter exists and holds exactly count rows, then reads the text of view id
     * from each row in order. With count 0 it only waits for the list to become empty.
     */
    private static List<String> column(RecyclerView list, int count, int id) {
        Robot.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) values.add(Robot.text(Robot.row(list, i), id));
        return values;
    }

    /**
     * Identifies a slot's colour by the drawable resource the image was created from, for example
     * R.drawable.red or R.drawable.green.
     */
    private static int colour(Activity tree, int imageId) {
        return shadowOf(((ImageView) tree.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void directAndDownlineTeamsListTheMembersSponsoredAndBelow() throws Exception {
        String member = Robot.newMember("OB1001", "1", "Team Lead");
        String left = Robot.newMember(member, "1", "Left Direct");
        String right = Robot.newMember(member, "2", "Right Direct");
        String below = Robot.newMember(left, "1", "Below Left");
        Robot.signedIn(member, "Team Lead");
        // The direct team is expected to list only the two members sponsored by the root. The
        // downline lists all three in the order left, below, right, and the row for the member
        // below names Left Direct as its parent.
        assertEquals(List.of(left, right), column(Robot.fromMenu(R.id.menuDirectTeam).findViewById(R.id.directRecyclerView), 2, R.id.userId));
        Activity downline = Robot.fromMenu(R.id.menuDownlineTeam);
        RecyclerView list = downline.findViewById(R.id.dwonlinerecyclerView);
        assertEquals(List.of(left, below, right), column(list, 3, R.id.USERID));
        assertEquals("Left Direct", Robot.text(Robot.row(list, 1), R.id.ParentName));
        // Choosing Right and fetching again narrows the downline to the right leg, which holds
        // only one member.
        Robot.choose(downline.findViewById(R.id.downlineSpinner), "Right");
        Robot.tap(downline.getWindow().getDecorView(), R.id.downlineGetTeam);
        assertEquals(List.of(right), column(list, 1, R.id.USERID));
    }

    @Test
    public void treeViewColoursTheSlotsAndReRootsOnATap() throws Exception {
        // Builds three levels: the left child has a left grandchild and the right child has a
        // right grandchild. Only the left child is activated.
        String member = Robot.newMember("OB1001", "2", "Tree Root");
        String left = Robot.newMember(member, "1", "Left Child");
        String right = Robot.newMember(member, "2", "Right Child");
        String leftLeft = Robot.newMember(left, "1", "Grandchild");
        String rightRight = Robot.newMember(right, "2", "Far Right");
        Robot.activate(left);
        Robot.signedIn(member, "Tree Root");
        Activity tree = Robot.fromMenu(R.id.menuTreeView);
        Robot.waitForText(tree.findViewById(R.id.tv_userid1_level_2));
        assertEquals(member, Robot.text(tree, R.id.tv_userid1_level_0));
        assertEquals(left, Robot.text(tree, R.id.tv_userid1_level_1));
        assertEquals(right, Robot.text(tree, R.id.tv_userid2_level_1));
        assertEquals(leftLeft, Robot.text(tree, R.id.tv_userid1_level_2));
        assertEquals("Grandchild", Robot.text(tree, R.id.tv_username1_level_2));
        // Level 2 has four slots, two under each level-1 node: slots 1 and 2 under left, and 3 and
        // 4 under right. The far-right grandchild therefore shows in slot 4, and the empty slot 2
        // shows "".
        assertEquals("", Robot.text(tree, R.id.tv_userid2_level_2));
        assertEquals(rightRight, Robot.text(tree, R.id.tv_userid4_level_2));
        // Red marks the root and the right child, which were never activated, and green marks the
        // activated left child.
        assertEquals(R.drawable.red, colour(tree, R.id.user_image1_level_0));
        assertEquals(R.drawable.green, colour(tree, R.id.user_image1_level_1));
        assertEquals(R.drawable.red, colour(tree, R.id.user_image2_level_1));

        // Tapping the left child's card re-roots the tree there. Left becomes level 0 in green,
        // its only child moves up to level 1, and slots with no member clear to empty.
        Robot.tap(tree.getWindow().getDecorView(), R.id.cardView1_level_1);
        Robot.waitUntil(() -> Robot.text(tree, R.id.tv_userid1_level_0).equals(left));
        assertEquals(R.drawable.green, colour(tree, R.id.user_image1_level_0));
        assertEquals(leftLeft, Robot.text(tree, R.id.tv_userid1_level_1));
        assertEquals("", Robot.text(tree, R.id.tv_userid2_level_1));
        assertEquals("", Robot.text(tree, R.id.tv_userid4_level_2));
    }

    @Test
    public void directIncomeReportNumbersTheIncomeRowsFromOne() throws Exception {
        String member = Robot.newMember("OB1001", "1", "Earner");
        Robot.signedIn(member, "Earner");
        // Activates one member elsewhere under OB1001 and one of the earner's own directs.
        Robot.activate(Robot.newMember("OB1001", "2", "Seed Direct"));
        Robot.activate(Robot.newMember(member, "1", "Paying Direct"));
        Activity report = Robot.fromSection(R.id.menuReports, R.id.LYTDirectIncome);
        RecyclerView list = report.findViewById(R.id.DirectIncomeRecylerView);
        Robot.waitUntil(() -> list.getAdapter() != null);
        // Only the first and last rows are checked. Numbering starts at 1, so the last row is
        // numbered item count, and it must be the earner's income of 100.
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("1", Robot.text(Robot.row(list, 0), R.id.DirectSno));
        View row = Robot.row(list, last);
        assertEquals(String.valueOf(last + 1), Robot.text(row, R.id.DirectSno));
        assertEquals(member, Robot.text(row, R.id.DirectIncomeUserId));
        assertEquals("100", Robot.text(row, R.id.DirectIncomeAmount));

        Calendar today = Calendar.getInstance();
        // Filtering from today to today is expected to keep only the earner's single row. A start
        // date of 1 January next year (month 0) must then leave no rows.
        Robot.pickDate(report, R.id.DirectFromDate, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        Robot.pickDate(report, R.id.DirectToDate, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        Robot.tap(report.getWindow().getDecorView(), R.id.DirectIncomeSubmitBtn);
        assertEquals(List.of(member), column(list, 1, R.id.DirectIncomeUserId));
        Robot.pickDate(report, R.id.DirectFromDate, today.get(Calendar.YEAR) + 1, 0, 1);
        Robot.tap(report.getWindow().getDecorView(), R.id.DirectIncomeSubmitBtn);
        column(list, 0, R.id.DirectIncomeUserId);
    }

    @Test
    public void bonusReportsListTheMembersRowsOfTheirKind() throws Exception {
        // These reports read rows already held for OB1001, and the expected dates and amounts are
        // the values of those rows.
        Robot.signedIn("OB1001", "Asha Rao");
        RecyclerView magical = Robot.fromMenu(R.id.menuActiveMagicalBonus).findViewById(R.id.ActiveMagicalBonusRecylerView);
        assertEquals(List.of("2"), column(magical, 1, R.id.Pair));
        assertEquals("400", Robot.text(Robot.row(magical, 0), R.id.MatchingIncome));
        RecyclerView promotional = Robot.fromMenu(R.id.menuProductPromotionalBonus).findViewById(R.id.ProductPromossionBonusRecyclerView);
        assertEquals(List.of("05/02/2026"), column(promotional, 1, R.id.Date));
        assertEquals("285", Robot.text(Robot.row(promotional, 0), R.id.PaybleAmount));
        RecyclerView recognition = Robot.fromMenu(R.id.menuRecognitionReports).findViewById(R.id.RecorgnitionReportRecylerView);
        assertEquals(List.of("20/01/2026"), column(recognition, 1, R.id._ReDate));
        assertEquals("1000", Robot.text(Robot.row(recognition, 0), R.id.Amount));
        assertEquals("900", Robot.text(Robot.row(recognition, 0), R.id.NetIncome));
        // When its data cannot be loaded, the magical bonus screen is expected to toast Empty.
        assertEquals("Empty", Robot.offlineToast(ActiveMagicalBonusActivity.class));
    }

    @Test
    public void rewardIncomeListsTheRowsBetweenThePickedDates() {
        Robot.signedIn("OB1001", "Asha Rao");
        Activity reward = Robot.fromMenu(R.id.menuRewardIncomeReport);
        // Months are zero-based, so 2026, 2, 1 to 2026, 2, 31 covers 1 to 31 March, which holds
        // the single 15/03/2026 row.
        Robot.pickDate(reward, R.id.etFrom, 2026, 2, 1);
        Robot.pickDate(reward, R.id.etTo, 2026, 2, 31);
        Robot.tap(reward.getWindow().getDecorView(), R.id.btnSearch);
        RecyclerView list = reward.findViewById(R.id.recyclerView);
        assertEquals(List.of("15/03/2026"), column(list, 1, R.id.tvdate));
        assertEquals("1900", Robot.text(Robot.row(list, 0), R.id.tvpayableamount));
    }

    @Test
    public void purchaseReportListsThePurchasesOrSaysThereAreNone() throws Exception {
        Robot.signedIn("OB1001", "Asha Rao");
        RecyclerView list = Robot.fromSection(R.id.menuRepurchase, R.id.PurchaseReport).findViewById(R.id.PurchaseReportRcyclerView);
        // OB1001's two purchases are expected to be listed by bill number, with the first having a
        // net amount of 1180. A member with no purchases gets a Data Not Found toast instead.
        assertEquals(List.of("BL-0001", "BL-0002"), column(list, 2, R.id.tvBillNo));
        assertEquals("1180", Robot.text(Robot.row(list, 0), R.id.tvNetAmount));
        Robot.signedIn(Robot.newMember("OB1001", "2", "No Purchases"), "No Purchases");
        Robot.fromSection(R.id.menuRepurchase, R.id.PurchaseReport);
        assertEquals("Data Not Found", Robot.toast());
    }

    @Test
    public void layoutOnlyScreensOpenFromTheirSections() {
        Robot.signedIn("OB1001", "Asha Rao");
        // Three different section links must each open PoolLevelMemberActivity, and in each case
        // its level spinner must hold 3 rows.
        int[][] poolLinks = {{R.id.menuReports, R.id.PoolIncomeReport}, {R.id.menuPayout, R.id.tvPoolIncomeReport},
                {R.id.menuPoolDetails, R.id.tvPoolincomeREport}};
        for (int[] link : poolLinks) {
            Activity pool = Robot.fromSection(link[0], link[1]);
            assertEquals(PoolLevelMemberActivity.class, pool.getClass());
            assertEquals(3, ((Spinner) pool.findViewById(R.id.SpLevelPoolLevelMemeber)).getCount());
        }
        assertEquals(NonWorkingIncomeActivity.class, Robot.fromSection(R.id.menuReports, R.id.NonWorkingIncome).getClass());
        assertEquals(PurchaseProdectActivity.class, Robot.fromSection(R.id.menuRepurchase, R.id.PurchaseProduct).getClass());
        // Reopens the dashboard, picks Wallet and checks that the view of the fragment now shown
        // is visible.
        MainActivity main = Robot.open(MainActivity.class);
        Robot.menu(main, R.id.menuWallet);
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().findFragmentById(R.id.main_frameLayout).getView().getVisibility());
    }
}
