package com.obraro;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.obraro.Utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheTotalsTheServerComputedAndTheProfileImage() throws Exception {
        String member = Robot.newMember("OB1001", "1", "Dev Patel");
        String left = Robot.newMember(member, "1", "Left One");
        Robot.newMember(member, "2", "Right One");
        Robot.newMember(left, "1", "Below Left");
        Robot.activate(left);
        String photo = new OkHttpClient().newCall(new okhttp3.Request.Builder().url("https://api.example/UploadPhoto/" + member)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "me.png",
                        RequestBody.create(Files.readAllBytes(Paths.get("src/main/res/drawable/green.png")), MediaType.parse("image/png"))).build())
                .build()).execute().body().string().replaceAll(".*\"photoname\":\"([^\"]+)\".*", "$1");

        Robot.signedIn(member, "Dev Patel");
        new User(RuntimeEnvironment.getApplication()).setProfileImage(photo);
        MainActivity main = Robot.open(MainActivity.class);
        Robot.waitForText(main.findViewById(R.id.Balance));
        assertEquals("Dev Patel", text(main, R.id.tvUsername));
        assertEquals("100", text(main, R.id.Credit));
        assertEquals("0", text(main, R.id.Debit));
        assertEquals("100", text(main, R.id.Balance));
        assertEquals("100", text(main, R.id.DirectIncome));
        assertEquals("1", text(main, R.id.Active));
        assertEquals("2", text(main, R.id.Deactive));
        assertEquals("3", text(main, R.id.TotalDownline));
        assertEquals("2", text(main, R.id.TotalDirects));
        ImageView image = main.findViewById(R.id.profile_image);
        Robot.waitUntil(() -> ((Request) image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }
}
