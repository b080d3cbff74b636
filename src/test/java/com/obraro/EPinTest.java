/*
 * Exercises the e-pin flows against the backend: registering members free or with a pin,
 * activating a member with a pin, transferring pins and the pin and transfer reports. Most tests
 * first seed a signed-in member who holds pins passed on by OB1001 through the TransferEPin call.
 * They then drive the screens through Robot and check both the toasts and the records the backend
 * returns afterwards. Several tests also reopen a screen inside Robot.offline to check what it
 * shows, and that no dialog is left showing, when its requests fail.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EPinTest {

    /** A new member holding e-pins of the plan, handed on by the seed member, signed in. */
    private static String memberWithPins(String name, String plan, int count) throws Exception {
        String member = Robot.newMember("OB1001", "2", name);
        // Sends the same TransferEPin JSON body the transfer screen works with. The tests pair
        // plan "1" with Silver, "2" with Gold and "3" with the 5000 pin.
        Robot.backend("TransferEPin", "{\"transferuserid\":\"" + member + "\",\"noofepin\":\"" + count
                + "\",\"userid\":\"OB1001\",\"planid\":\"" + plan + "\"}");
        Robot.signedIn(member, name);
        return member;
    }

    private static void fillNewMember(NewRegistrationActivity screen, String name) {
        Robot.type(screen, R.id.etSignUpUsername, name);
        // Gives each call a different mobile number. For a non-negative nanoTime the value lies
        // between 6000000000 and 6999999998, which is always ten digits.
        Robot.type(screen, R.id.etSignUpMobile, String.valueOf(6000000000L + System.nanoTime() % 999999999L));
        Robot.type(screen, R.id.etSignUpAddress, "9 Hill Road");
        Robot.type(screen, R.id.etSignUpCreatePassword, "hill99");
        Robot.type(screen, R.id.etSignUpConfirmPassword, "hill99");
    }

    /**
     * Taps Register, waits for a queued activity start and asserts that it is
     * CongratulationActivity. The returned intent carries the new member's id as the "userid"
     * extra.
     */
    private static Intent registered(NewRegistrationActivity screen) {
        Robot.tap(screen.getWindow().getDecorView(), R.id.btnSignUpRegisterNow);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // that follows still returns it.
        Robot.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void newRegistrationFreeAndByEPinMakeMembersOnTheChosenLeg() throws Exception {
        // The sponsor holds one plan "1" (Silver) pin. The registration screen is expected to
        // pre-fill the sponsor id with the signed-in member.
        String sponsor = memberWithPins("Nisha Verma", "1", 1);
        NewRegistrationActivity free = Robot.open(NewRegistrationActivity.class);
        assertEquals(sponsor, Robot.text(free, R.id.etSingUpSponsorId));
        fillNewMember(free, "Free Member");
        // A nine-digit mobile number must be refused with a toast on tapping Register.
        Robot.type(free, R.id.etSignUpMobile, "987654321");
        Robot.tap(free.getWindow().getDecorView(), R.id.btnSignUpRegisterNow);
        assertTrue(ShadowToast.showedToast("Enter 10 digit mobile number!"));
        // All fields are refilled with valid values, and then only the confirmation is broken
        // (hill9 against hill99) to reach the password check.
        fillNewMember(free, "Free Member");
        Robot.type(free, R.id.etSignUpConfirmPassword, "hill9");
        Robot.tap(free.getWindow().getDecorView(), R.id.btnSignUpRegisterNow);
        assertEquals("Password not match!", Robot.toast());
        // Once the confirmation matches again, the third tap goes through.
        Robot.type(free, R.id.etSignUpConfirmPassword, "hill99");
        String freeId = registered(free).getStringExtra("userid");
        // The backend's congratulation record must hold the password that was just chosen.
        assertTrue(Robot.backend("getcongratulation/" + freeId, null).contains("\"Password\":\"hill99\""));
        String detail = Robot.backend("getuserdetail/" + freeId, null);
        // A free registration with no leg tapped is expected to land on the Left and to stay
        // Inactive.
        assertTrue(detail, detail.contains("\"UserName\":\"Free Member\"") && detail.contains("\"StandingPosition\":\"Left\"")
                && detail.contains("\"status\":\"Inactive\""));

        // The second registration uses the free member as sponsor. Check must fill in the sponsor
        // name before e-pin mode and the right leg are picked.
        NewRegistrationActivity byPin = Robot.open(NewRegistrationActivity.class);
        View root = byPin.getWindow().getDecorView();
        Robot.type(byPin, R.id.etSingUpSponsorId, freeId);
        Robot.tap(root, R.id.btnCheck);
        Robot.waitUntil(() -> Robot.text(byPin, R.id.etSignUpSponsorName).equals("Free Member"));
        Robot.tap(root, R.id.rbEPin);
        Robot.tap(root, R.id.rbSignUpRight);
        fillNewMember(byPin, "Pin Member");
        Spinner plans = byPin.findViewById(R.id.planSpinner);
        // The plan list loads asynchronously. Tapping Register before any plan is picked must give
        // the plan toast.
        Robot.waitUntil(() -> plans.getCount() > 1);
        Robot.tap(root, R.id.btnSignUpRegisterNow);
        assertEquals("Select plan...!", Robot.toast());
        Robot.choose(plans, "Silver");
        Spinner pins = byPin.findViewById(R.id.epinSpinner);
        // The sponsor holds one Silver pin, so two rows means the leading row plus that pin.
        // Tapping Register before picking it gives the e-pin toast.
        Robot.waitUntil(() -> pins.getCount() == 2);
        Robot.tap(root, R.id.btnSignUpRegisterNow);
        assertEquals("Select epin no...!", Robot.toast());
        Robot.choose(pins, "EP");
        Intent congratulate = registered(byPin);
        String pinId = congratulate.getStringExtra("userid");
        detail = Robot.backend("getuserdetail/" + pinId, null);
        // A member registered with a pin is expected to be active at once and to sit on the chosen
        // Right leg under the free member.
        assertTrue(detail, detail.contains("\"SponserId\":\"" + freeId + "\"") && detail.contains("\"StandingPosition\":\"Right\"")
                && detail.contains("\"status\":\"Active\""));

        // The congratulation screen is built from the same intent the registration screen sent. It
        // is expected to hide the login button and to send the dashboard button to MainActivity.
        CongratulationActivity congratulation = Robolectric.buildActivity(CongratulationActivity.class, congratulate).setup().get();
        assertEquals(View.GONE, congratulation.findViewById(R.id.btnclogin).getVisibility());
        Robot.tap(congratulation.getWindow().getDecorView(), R.id.btngotoDashboard);
        assertEquals(MainActivity.class.getName(), shadowOf(congratulation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activatingWithAnEPinAnswersForEachCase() throws Exception {
        // The member holds two Silver pins, so the pin spinner is expected to show three rows: the
        // leading row and both pins.
        String member = memberWithPins("Ravi Kumar", "1", 2);
        String first = Robot.newMember(member, "1", "First");
        String second = Robot.newMember(member, "2", "Second");
        ActivateUserWithEpinActivity screen = Robot.open(ActivateUserWithEpinActivity.class);
        Robot.choose(screen.findViewById(R.id.Sp_Plan), "Silver");
        Spinner pins = screen.findViewById(R.id.Sp_Epin);
        Robot.waitUntil(() -> pins.getCount() == 3);
        // Building a drop-down row must not count as a selection, so the amount field stays empty
        // until a pin is actually chosen.
        pins.getAdapter().getDropDownView(1, null, new ListView(screen));
        assertEquals("", Robot.text(screen, R.id.tvActiveAmount));
        Robot.choose(pins, "EP");
        // Reads the chosen pin number from the selected row, so the report entry can be matched on
        // it.
        String pin = ((TextView) pins.getSelectedView().findViewById(R.id.tv_name)).getText().toString();
        // Selecting a Silver pin fills in its amount, 1000.
        assertEquals("1000", Robot.text(screen, R.id.tvActiveAmount));

        Robot.type(screen, R.id.tvActiveUserId, first);
        Robot.press(screen, "Activate Now");
        assertEquals("Activation successfull..!", Robot.toast());
        assertTrue(Robot.backend("getuserdetail/" + first, null).contains("\"status\":\"Active\""));
        // The report must link the pin to OB1001 as generator and to the first member as user,
        // with amount 1000 and status Used.
        String report = Robot.backend("GetEPinReport/0/0/0/" + member + "/0", null);
        assertTrue(report, report.contains("\"EPinNo\":\"" + pin + "\",\"GenerateUserId\":\"OB1001\",\"UsedUserId\":\"" + first
                + "\",\"Amount\":\"1000\",\"EPinStatus\":\"Used\""));

        // Activating the same member again is refused as already active. The second member is then
        // refused with the now-used pin still selected, which the app reports as not active.
        Robot.press(screen, "Activate Now");
        assertEquals("User Id already active..!", Robot.toast());
        Robot.type(screen, R.id.tvActiveUserId, second);
        Robot.press(screen, "Activate Now");
        assertEquals("EPin No not active..!", Robot.toast());

        // The screen's requests are let settle twice after it opens. The plan spinner must then
        // hold only its single leading row. Pressing Activate starts another request, and its
        // failure must give the connection toast with no dialog left showing.
        Robot.offline(() -> {
            ActivateUserWithEpinActivity off = Robot.open(ActivateUserWithEpinActivity.class);
            Robot.requestsDone();
            Robot.requestsDone();
            assertEquals(1, ((Spinner) off.findViewById(R.id.Sp_Plan)).getCount());
            Robot.press(off, "Activate Now");
            Robot.requestsDone();
            assertEquals("Please Check Your Connection \n Connection To Slow", Robot.toast());
            Robot.noDialogShowing();
            return null;
        });
    }

    @Test
    public void transferFillsThePlanAndReceiverAndMovesOnlyAvailablePins() throws Exception {
        // The member holds three Gold pins. Choosing Gold is expected to fill in the amount 2500
        // and the available count 3, and Check fills in the receiver's name.
        String member = memberWithPins("Sara Khan", "2", 3);
        String receiver = Robot.newMember("OB1001", "1", "Receiver");
        EPinTransferActivity screen = Robot.open(EPinTransferActivity.class);
        Robot.choose(screen.findViewById(R.id.epinSelectAmount), "Gold");
        Robot.waitForText(screen.findViewById(R.id.epinAvilableEpin));
        assertEquals("2500", Robot.text(screen, R.id.epinAmount));
        assertEquals("3", Robot.text(screen, R.id.epinAvilableEpin));
        Robot.type(screen, R.id.epinTransferUserId, receiver);
        Robot.tap(screen.getWindow().getDecorView(), R.id.epincheck);
        Robot.waitForText(screen.findViewById(R.id.epinTransferUserName));
        assertEquals("Receiver", Robot.text(screen, R.id.epinTransferUserName));

        // A request for 4 pins out of 3 is refused. A request for 2 succeeds and leaves the sender
        // with 3 - 2 = 1 and the receiver with 2, as GetAvailableEPin shows for plan 2.
        Robot.type(screen, R.id.epinNomberOfPin, "4");
        Robot.tap(screen.getWindow().getDecorView(), R.id.button_epin_transfer);
        assertEquals("Avilable epin insufficient..!", Robot.toast());
        Robot.type(screen, R.id.epinNomberOfPin, "2");
        Robot.tap(screen.getWindow().getDecorView(), R.id.button_epin_transfer);
        assertEquals("E-Pin transfer successfull..!", Robot.toast());
        assertTrue(Robot.backend("GetAvailableEPin/" + receiver + "/2", null).contains("\"AvailableEPin\":\"2\""));
        assertTrue(Robot.backend("GetAvailableEPin/" + member + "/2", null).contains("\"AvailableEPin\":\"1\""));
        // Check is tapped twice for an unknown id before the requests settle. The name must end up
        // empty with no dialog left showing, and the transfer then refuses the id.
        Robot.type(screen, R.id.epinTransferUserId, "NOBODY");
        Robot.tap(screen.getWindow().getDecorView(), R.id.epincheck);
        Robot.tap(screen.getWindow().getDecorView(), R.id.epincheck);
        Robot.requestsDone();
        assertEquals("", Robot.text(screen, R.id.epinTransferUserName));
        Robot.noDialogShowing();
        Robot.tap(screen.getWindow().getDecorView(), R.id.button_epin_transfer);
        assertEquals("Invalid transfer user id.!", Robot.toast());
    }

    @Test
    public void reportsListTheMembersPinsAndTransfersNumberedFromOne() throws Exception {
        // The member has two plan 3 pins and passes one to the receiver. The pin report is
        // therefore expected to show one Active 5000 pin, and the transfer report one row for the
        // receiver with 1 pin.
        String member = memberWithPins("Omar Ali", "3", 2);
        String receiver = Robot.newMember("OB1001", "1", "Taker");
        Robot.backend("TransferEPin", "{\"transferuserid\":\"" + receiver + "\",\"noofepin\":\"1\",\"userid\":\"" + member + "\",\"planid\":\"3\"}");

        EPinReportActivity pins = Robot.open(EPinReportActivity.class);
        RecyclerView pinList = pins.findViewById(R.id.epinrecyclerView);
        View row = Robot.row(pinList, 0);
        assertEquals(1, pinList.getAdapter().getItemCount());
        // Serial numbers in the report start at 1 for adapter position 0.
        assertEquals("1", Robot.text(row, R.id.epinreport_sNo));
        assertEquals("5000", Robot.text(row, R.id.epinreport_Amount));
        assertEquals("Active", Robot.text(row, R.id.epinreport_Status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnCopyEPinNo).getVisibility());
        // The copy button must put that row's pin number on the system clipboard as the first item
        // of the primary clip.
        row.findViewById(R.id.btnCopyEPinNo).performClick();
        ClipboardManager clipboard = (ClipboardManager) pins.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Robot.text(row, R.id.tvEPinNo), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // When offline, the report is expected to open with an empty list and no dialog left
        // showing.
        Robot.offline(() -> {
            RecyclerView offList = Robot.open(EPinReportActivity.class).findViewById(R.id.epinrecyclerView);
            Robot.requestsDone();
            assertEquals(0, offList.getAdapter().getItemCount());
            Robot.noDialogShowing();
            return null;
        });

        EPinTransferReportActivity transfers = Robot.open(EPinTransferReportActivity.class);
        RecyclerView transferList = transfers.findViewById(R.id.epinTranfer_Report_recyclerview);
        row = Robot.row(transferList, 0);
        assertEquals(1, transferList.getAdapter().getItemCount());
        // Transfer rows are numbered from 1 as well, and they show the receiving member and the
        // number of pins moved.
        assertEquals("1", Robot.text(row, R.id.epin_Transfer_Report_Sno));
        assertEquals(receiver, Robot.text(row, R.id.epin_Transfer_Report_User_id));
        assertEquals("1", Robot.text(row, R.id.epin_Transfer_Report_No_of_pin));
    }
}
