/*
 * Drives the profile screens and the KYC uploads for a freshly registered, signed-in member, and
 * checks both the toasts and the fields the backend then returns for that member. Edit profile
 * must preselect the saved country, state and city, and save changes that view profile later
 * shows. A member with no saved place must still be able to save. The photo, PAN, passbook and
 * Aadhaar screens are checked for their validation order and for the image names they store, which
 * start with the member id and an underscore.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obraro.Utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Registers the member under OB1001 on leg "2" and signs them in, so the opened screens act
     * for that member.
     */
    private static String member(String name) throws Exception {
        String member = Robot.newMember("OB1001", "2", name);
        Robot.signedIn(member, name);
        return member;
    }

    /**
     * Reads the text shown in the tv_name view of a spinner's selected row.
     */
    private static String selected(Activity screen, int spinnerId) {
        return ((TextView) ((Spinner) screen.findViewById(spinnerId)).getSelectedView().findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void editProfilePreselectsTheSavedPlaceAndSavesWhatViewProfileThenShows() throws Exception {
        String member = member("Rohan Mehta");
        // Seeds a saved profile, including a city, which the edit screen must preselect along with
        // its state and country.
        Robot.backend("UpdateProfile", "{\"userid\":\"" + member + "\",\"username\":\"Rohan Mehta\",\"mobile\":\"9811122233\","
                + "\"email\":\"rohan@example.com\",\"cityid\":\"3\",\"bankname\":\"Canara Bank\"}");
        Activity edit = Robot.fromMenu(R.id.menuEditProfile);
        // The place spinners fill asynchronously. Waiting until the city has rows and shows the
        // saved one comes before the country and state are checked.
        Robot.waitUntil(() -> ((Spinner) edit.findViewById(R.id.SpCity)).getCount() > 1 && selected(edit, R.id.SpCity).equals("Bengaluru"));
        assertEquals("India", selected(edit, R.id.SpCountryName));
        assertEquals("Karnataka", selected(edit, R.id.SpState));
        assertEquals("Rohan Mehta", Robot.text(edit, R.id.etName));
        assertEquals("rohan@example.com", Robot.text(edit, R.id.etEmailId));
        assertEquals("Canara Bank", Robot.text(edit, R.id.etBankName));

        Robot.type(edit, R.id.etEmailId, "rohan.m@example.com");
        Robot.type(edit, R.id.etNomineeName, "Sita Mehta");
        Robot.type(edit, R.id.etPayTMNo, "9811100000");
        // The month is zero-based as in DatePicker, so 1990, 2, 5 is 5 March, which view profile
        // later shows as 5/3/1990.
        Robot.pickDate(edit, R.id.etDateOfBirth, 1990, 2, 5);
        // Changes the city to another one in the same state, so view profile must then show Mysuru
        // with Karnataka and India.
        Robot.choose(edit.findViewById(R.id.SpCity), "Mysuru");
        Robot.tap(edit.getWindow().getDecorView(), R.id.Edit_btn);
        assertEquals("Profile updated successfull...!", Robot.toast());

        Activity view = Robot.fromMenu(R.id.menuViewProfile);
        Robot.waitForText(view.findViewById(R.id.tvEmailId));
        assertEquals(member, Robot.text(view, R.id.tvUserId));
        assertEquals("Rohan Mehta", Robot.text(view, R.id.tvName));
        // The mobile number was not retyped, so the seeded value must survive the edit.
        assertEquals("9811122233", Robot.text(view, R.id.tvMobileNumber));
        assertEquals("rohan.m@example.com", Robot.text(view, R.id.tvEmailId));
        assertEquals("Sita Mehta", Robot.text(view, R.id.tvNomineeName));
        assertEquals("9811100000", Robot.text(view, R.id.tvPayTMNo));
        assertEquals("5/3/1990", Robot.text(view, R.id.tvDateOfBirth));
        assertEquals("Mysuru", Robot.text(view, R.id.tvCity));
        assertEquals("Karnataka", Robot.text(view, R.id.tvState));
        assertEquals("India", Robot.text(view, R.id.tvCountryName));

        // A member with no saved place must still be able to save once the country list has
        // loaded, with only the email typed in.
        String fresh = member("No Place Yet");
        Activity first = Robot.fromMenu(R.id.menuEditProfile);
        Robot.waitUntil(() -> ((Spinner) first.findViewById(R.id.SpCountryName)).getCount() > 1);
        Robot.type(first, R.id.etEmailId, "first@example.com");
        Robot.tap(first.getWindow().getDecorView(), R.id.Edit_btn);
        assertEquals("Profile updated successfull...!", Robot.toast());
        assertTrue(Robot.backend("getuserdetail/" + fresh, null).contains("\"Email\":\"first@example.com\""));
        // When the profile cannot be loaded, the view screen is expected to toast Data Not Found.
        assertEquals("Data Not Found", Robot.offlineToast(ViewProfileActivity.class));
    }

    @Test
    public void uploadPhotoShowsTheCurrentImageAndStoresAPickedOne() throws Exception {
        String member = member("Tara Bose");
        // Stores a photo for the member first, so the upload screen has an image to show when it
        // opens.
        Robot.backend("UpdateProfileImage", "{\"userid\":\"" + member + "\",\"image\":\"" + Robot.upload(member) + "\"}");
        Activity upload = Robot.fromMenu(R.id.menuUploadPhoto);
        ImageView image = upload.findViewById(R.id.chooseImage);
        Robot.waitForImage(image);

        // Picking an image is expected to upload it straight away. The name kept in User must
        // match the backend's PhotoImage, and both this screen and a fresh dashboard must load the
        // image.
        Robot.pickImage(upload, R.id.tvChoose);
        assertEquals("Profile image updated successfull..!", Robot.toast());
        String stored = new User(RuntimeEnvironment.getApplication()).getProfileImage();
        assertTrue(Robot.backend("getuserdetail/" + member, null).contains("\"PhotoImage\":\"" + stored + "\""));
        Robot.waitForImage(image);
        MainActivity dashboard = Robot.open(MainActivity.class);
        Robot.waitForImage(dashboard.findViewById(R.id.profile_image));
    }

    @Test
    public void panCardUploadsItsImageAtOnceAndSubmitsTheNumber() throws Exception {
        String member = member("Iqbal Hussain");
        Activity pan = Robot.fromSection(R.id.menuKYC, R.id.tvKYCPan_Card);
        // Checks run in this order. An empty number sets an error on the field, and a missing
        // image gives a toast. Right after picking, the same toast repeats until waitForImage sees
        // the image shown, and only then does Submit succeed.
        Robot.press(pan, "Submit");
        assertEquals("Empty", ((EditText) pan.findViewById(R.id.PinCard_Card_number)).getError().toString());
        Robot.type(pan, R.id.PinCard_Card_number, "ABCDE1234F");
        Robot.press(pan, "Submit");
        assertEquals("please select image", Robot.toast());
        Robot.pickImage(pan, R.id.img_PinCard);
        Robot.press(pan, "Submit");
        assertEquals("please select image", Robot.toast());
        Robot.waitForImage(pan.findViewById(R.id.img_PinCard));
        Robot.press(pan, "Submit");
        assertEquals("Pan Card upload successfull..!", Robot.toast());
        String detail = Robot.backend("getuserdetail/" + member, null);
        // The stored PAN image name must start with the member id followed by an underscore.
        assertTrue(detail, detail.contains("\"PanNumber\":\"ABCDE1234F\"") && detail.contains("\"PanImage\":\"" + member + "_"));
    }

    @Test
    public void passbookUploadsThePickedImageOnTheButton() throws Exception {
        String member = member("Neha Gupta");
        Activity passbook = Robot.fromSection(R.id.menuKYC, R.id.tvKYCPassbook_check);
        // Upload with nothing picked gives a toast. After picking, Upload stores the image as
        // CancelCheck, and the success toast starts with two spaces that are matched exactly.
        Robot.press(passbook, "Upload");
        assertEquals("Please check Image", Robot.toast());
        Robot.pickImage(passbook, R.id.check_img);
        Robot.press(passbook, "Upload");
        assertEquals("  updated successfull..!", Robot.toast());
        assertTrue(Robot.backend("getuserdetail/" + member, null).contains("\"CancelCheck\":\"" + member + "_"));
    }

    @Test
    public void aadhaarUploadsFrontAndBackAndSubmitsThemWithTheNumber() throws Exception {
        String member = member("Kavya Reddy");
        Activity aadhaar = Robot.fromSection(R.id.menuKYC, R.id.tvKYCAddress_proof);
        // Each side uploads as soon as it is picked and gives its own toast. Submit then needs
        // only the number, and it flags the field with Check while the number is empty.
        Robot.pickImage(aadhaar, R.id.img_Addra_front_side);
        assertEquals("Front Image Uploaded Successfullly", Robot.toast());
        Robot.pickImage(aadhaar, R.id.img_Addra_back_side);
        assertEquals("Back Image Upload Successfully ", Robot.toast());
        Robot.press(aadhaar, "Submit");
        assertEquals("Check", ((EditText) aadhaar.findViewById(R.id.Addar_Card_Number)).getError().toString());
        Robot.type(aadhaar, R.id.Addar_Card_Number, "123412341234");
        Robot.press(aadhaar, "Submit");
        assertEquals("Aadhar card uploaded successfull..!", Robot.toast());
        String detail = Robot.backend("getuserdetail/" + member, null);
        assertTrue(detail, detail.contains("\"AadharNo\":\"123412341234\"") && detail.contains("\"AadharFront\":\"" + member + "_")
                && detail.contains("\"AadharBack\":\"" + member + "_"));
    }
}
