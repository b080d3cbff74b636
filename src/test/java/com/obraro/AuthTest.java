/*
 * Runs the sign-in, sign-up and congratulation screens end to end under Robolectric, against a
 * backend that the Robot helper reaches. The tests rely on a seeded member OB1001, with password
 * seed123, whose display name is checked after sign-in and as a sponsor. Each flow types into real
 * views, taps buttons and then waits for the asynchronous answer. Results are checked as started
 * intents, toasts, dialog state and values stored in User's preferences.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obraro.Utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric records each started activity instead of launching it, so
 * shadowOf(...).peekNextStartedActivity shows what a screen tried to open.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * Types both fields and taps login, then returns at once, before any answer arrives; callers
     * wait or read toasts themselves.
     */
    private static Activity signIn(RegisterActivity screen, String id, String password) {
        Robot.type(screen, R.id.et_SingInUserId, id);
        Robot.type(screen, R.id.etSignInPassword, password);
        Robot.tap(screen.getWindow().getDecorView(), R.id.btnSignInLogin);
        return screen;
    }

    @Test
    public void signInWithTheRightPasswordStoresTheMemberAndOpensMainActivity() {
        RegisterActivity screen = Robot.open(RegisterActivity.class);
        signIn(screen, "OB1001", "seed123");
        // The answer comes back asynchronously, so the test waits for a started intent first. peek
        // leaves it in place for getNextStartedActivity to take.
        Robot.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A new User reads the same "user" preferences, so it sees what sign-in saved: the member
        // id under name and the display name under username.
        User user = new User(RuntimeEnvironment.getApplication());
        assertEquals("OB1001", user.getName());
        assertEquals("Asha Rao", user.getUsername());
    }

    @Test
    public void signInSaysWhatIsWrongAndStaysUsable() throws Exception {
        RegisterActivity screen = Robot.open(RegisterActivity.class);
        // Each of the first two attempts leaves one field empty and must be refused with its own
        // toast.
        signIn(screen, "", "seed123");
        assertEquals("Enter user id..!", Robot.toast());
        signIn(screen, "OB1001", "");
        assertEquals("Enter password..!", Robot.toast());
        signIn(screen, "OB1001", "wrong");
        assertEquals("Credential Incorrect..!", Robot.toast());
        // A wrong password must not leave a progress dialog on screen.
        Robot.noDialogShowing();
        // Inside offline the request cannot reach the backend. requestsDone waits until that
        // request has finished, so the failure toast exists before it is read.
        Robot.offline(() -> {
            signIn(screen, "OB1001", "seed123");
            Robot.requestsDone();
            return null;
        });
        assertEquals("Please Check Your Connection \n Connection To Slow", Robot.toast());
        Robot.noDialogShowing();
        // None of the failed attempts may have opened MainActivity.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void signUpChecksTheSponsorAndRegistersAMemberOnTheChosenLeg() throws Exception {
        RegisterActivity screen = Robot.open(RegisterActivity.class);
        View root = screen.getWindow().getDecorView();
        // Switches the screen from the sign-in form to the sign-up form.
        Robot.tap(root, R.id.tvSignInRegisterNow);
        Robot.type(screen, R.id.etSingUpSponsorId, "NOBODY");
        // An unknown sponsor is refused with a toast. A valid one fills the sponsor name later,
        // hence the waitForText.
        Robot.tap(root, R.id.btnCheck);
        assertEquals("Sponsor Id Invalid!", Robot.toast());
        Robot.type(screen, R.id.etSingUpSponsorId, "OB1001");
        Robot.tap(root, R.id.btnCheck);
        Robot.waitForText(screen.findViewById(R.id.etSignUpSponsorName));
        assertEquals("Asha Rao", Robot.text(screen, R.id.etSignUpSponsorName));

        // The mobile is made unique on each run because the backend refuses a repeated mobile, as
        // the last step checks. If nanoTime % 999999999 is 123456789, the number is 8123456789.
        String mobile = String.valueOf(8000000000L + System.nanoTime() % 999999999L);
        Robot.type(screen, R.id.etSignUpUsername, "Kiran Shah");
        Robot.type(screen, R.id.etSignUpMobile, mobile);
        Robot.type(screen, R.id.etSignUpAddress, "4 Lake Road");
        Robot.tap(root, R.id.rbSignUpRight);
        // With no password entered, registering stops at "Enter Password!". The next try stops on
        // the mismatch, and only matching passwords go through.
        Robot.tap(root, R.id.btnSignUpRegisterNow);
        assertEquals("Enter Password!", Robot.toast());
        // The space, # and / check that such characters survive registration and the later sign-in
        // unchanged.
        Robot.type(screen, R.id.etSignUpCreatePassword, "Lake #4/sun");
        Robot.type(screen, R.id.etSignUpConfirmPassword, "Lake #4");
        Robot.tap(root, R.id.btnSignUpRegisterNow);
        assertEquals("Password not match!", Robot.toast());
        Robot.type(screen, R.id.etSignUpConfirmPassword, "Lake #4/sun");
        Robot.tap(root, R.id.btnSignUpRegisterNow);
        Robot.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent congratulation = shadowOf(screen).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), congratulation.getComponent().getClassName());
        // The congratulation screen receives the new member id in the "userid" extra.
        // getuserdetail then confirms that the Right leg chosen above was stored.
        String newId = congratulation.getStringExtra("userid");
        assertTrue(Robot.backend("getuserdetail/" + newId, null).contains("\"StandingPosition\":\"Right\""));
        // Signing in as the new member proves the password was stored as typed.
        RegisterActivity signIn = Robot.open(RegisterActivity.class);
        signIn(signIn, newId, "Lake #4/sun");
        Robot.waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());

        // A second registration with the same mobile, even under another name and leg, must be
        // refused.
        RegisterActivity again = Robot.open(RegisterActivity.class);
        Robot.tap(again.getWindow().getDecorView(), R.id.tvSignInRegisterNow);
        Robot.type(again, R.id.etSingUpSponsorId, "OB1001");
        Robot.type(again, R.id.etSignUpUsername, "Someone Else");
        Robot.type(again, R.id.etSignUpMobile, mobile);
        Robot.type(again, R.id.etSignUpAddress, "5 Lake Road");
        Robot.type(again, R.id.etSignUpCreatePassword, "river55");
        Robot.type(again, R.id.etSignUpConfirmPassword, "river55");
        Robot.tap(again.getWindow().getDecorView(), R.id.rbSignUpLeft);
        Robot.tap(again.getWindow().getDecorView(), R.id.btnSignUpRegisterNow);
        assertEquals("Mobile number already exist!..", Robot.toast());
    }

    @Test
    public void signUpAnswerAfterTheScreenIsGoneChangesNothing() throws Exception {
        // A controller is built directly so the test can destroy the screen while its request is
        // still running.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        Robot.tap(root, R.id.tvSignInRegisterNow);
        Robot.type(screen, R.id.etSingUpSponsorId, "OB1001");
        Robot.type(screen, R.id.etSignUpUsername, "Gone Early");
        Robot.type(screen, R.id.etSignUpMobile, String.valueOf(8000000000L + System.nanoTime() % 999999999L));
        Robot.type(screen, R.id.etSignUpAddress, "6 Lake Road");
        Robot.type(screen, R.id.etSignUpCreatePassword, "gone123");
        Robot.type(screen, R.id.etSignUpConfirmPassword, "gone123");
        Robot.tap(root, R.id.rbSignUpLeft);
        root.findViewById(R.id.btnSignUpRegisterNow).performClick();
        // The screen is torn down before the answer arrives. requestsDone then lets the answer
        // land, and it must start no activity.
        controller.pause().stop().destroy();
        Robot.requestsDone();
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void congratulationShowsTheNewMemberWhoseIdAndPasswordThenSignIn() throws Exception {
        // Creates a member under OB1001 through the backend and returns the new id.
        String newId = Robot.newMember("OB1001", "1", "Meera Iyer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratulationActivity.class)
                .putExtra("userid", newId).putExtra("type", "outside");
        CongratulationActivity screen = Robolectric.buildActivity(CongratulationActivity.class, intent).setup().get();
        // The details load asynchronously, so the test waits until the password is shown.
        Robot.waitForText(screen.findViewById(R.id.tvpassword));
        assertEquals("OB1001", Robot.text(screen, R.id.tvsponsorid));
        assertEquals("Asha Rao", Robot.text(screen, R.id.sponsorname));
        assertEquals(newId, Robot.text(screen, R.id.tvuserid));
        assertEquals("Meera Iyer", Robot.text(screen, R.id.tvUsername));
        assertEquals(View.GONE, screen.findViewById(R.id.btngotoDashboard).getVisibility());
        // The password shown on screen is used to sign in next, which proves it is the member's
        // real password.
        String password = Robot.text(screen, R.id.tvpassword);

        Robot.tap(screen.getWindow().getDecorView(), R.id.btnclogin);
        // Robot.next gives the activity that the login button started, a RegisterActivity.
        RegisterActivity signIn = (RegisterActivity) Robot.next(screen);
        signIn(signIn, newId, password);
        Robot.waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());

        // An id with no member behind it must give "Data Not Found" and leave no dialog up.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), CongratulationActivity.class).putExtra("userid", "OB0").putExtra("type", "outside");
        Robolectric.buildActivity(CongratulationActivity.class, unknown).setup();
        assertEquals("Data Not Found", Robot.toast());
        Robot.noDialogShowing();
    }
}
