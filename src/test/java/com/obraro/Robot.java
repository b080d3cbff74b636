package com.obraro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.obraro.Utils.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** What a member does with the app in the tests: start screens, tap, wait for the server's answer. */
final class Robot {
    static {
        // Retrofit tells a device by the VM's name and there answers on the main thread, which the
        // app's Retrofit screens expect; under Robolectric the JVM's name hides the device. So
        // Retrofit chooses its platform here, once, under the device's VM name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Robot.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private Robot() {
    }

    /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForText(TextView view) {
        waitUntil(() -> view.getText().length() > 0);
    }

    /** Waits until Glide has shown the image it was asked to load into the view. */
    static void waitForImage(ImageView view) {
        waitUntil(() -> view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && ((Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    /** Waits until the app's requests, which run one after another, have answered, and runs their answers. */
    static void requestsDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("timed out waiting for the app", done.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps with the network down: every connection goes to a closed port. */
    static <T> T offline(Callable<T> steps) throws Exception {
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1)));
        try {
            return steps.call();
        } finally {
            ProxySelector.setDefault(network);
        }
    }

    /** Opens the screen with the network down and returns what it says once its requests have failed. */
    static String offlineToast(Class<? extends Activity> screen) throws Exception {
        return offline(() -> {
            open(screen);
            requestsDone();
            noDialogShowing();
            return toast();
        });
    }

    /** Fails while a loading dialog still blocks the screen. */
    static void noDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog still blocks the screen", dialog.isShowing());
        }
    }

    /** Waits for a toast and returns its text. */
    static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Stores the member as sign-in does. */
    static void signedIn(String userId, String name) {
        User user = new User(RuntimeEnvironment.getApplication());
        user.setName(userId);
        user.setUsername(name);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the activity started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the screen that the entry of MainActivity's menu starts. */
    static Activity fromMenu(int id) {
        MainActivity main = open(MainActivity.class);
        menu(main, id);
        return next(main);
    }

    /** Opens the section from MainActivity's menu, taps its entry, and opens the screen it starts. */
    static Activity fromSection(int menuId, int entryId) {
        MainActivity main = open(MainActivity.class);
        menu(main, menuId);
        tap(main.getWindow().getDecorView(), entryId);
        return next(main);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, once the list has it, bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views on the screen whose text holds the given text. */
    static ArrayList<View> showing(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Presses the button showing the label, as the layouts wire the screens' onClick handlers to buttons. */
    static void press(Activity screen, String label) {
        ArrayList<View> found = showing(screen, label);
        assertTrue("no button " + label, found.size() == 1);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner row whose label starts with the text, once the rows have loaded. */
    static void choose(Spinner spinner, String label) {
        waitUntil(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith(label)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Taps the date field and picks the date in the picker it opens (month from 0). */
    static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
        tap(screen.getWindow().getDecorView(), fieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a menu entry of MainActivity. */
    static void menu(MainActivity main, int id) {
        main.onOptionsItemSelected(new RoboMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens the image picker, and answers as a picker does, with a content URI. */
    static void pickImage(Activity screen, int id) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.getWindow().getDecorView(), id);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + System.nanoTime());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(picture()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Activates the member with one of the seed member's Silver e-pins, which credits its sponsor 100. */
    static void activate(String member) throws Exception {
        String pin = backend("getepinnodetail/OB1001/1", null).replaceAll("^\\[\\{\"EPinNo\":\"([^\"]+)\".*", "$1");
        backend("ActivateUserWithEPin/{\"activateuserid\":\"" + member + "\",\"userid\":\"OB1001\",\"epinno\":\"" + pin + "\"}", null);
    }

    /** Sends a request to the backend stand-in straight, to set up what a test starts from. */
    static String backend(String path, String json) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url("https://api.example/" + path);
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.parse("application/json")));
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** The image the tests pick and upload: one of the app's placeholders. */
    private static byte[] picture() throws IOException {
        return Files.readAllBytes(Paths.get("src/main/res/drawable/green.png"));
    }

    /** Uploads the placeholder image for the member, as the app's uploads do, and returns its stored name. */
    static String upload(String member) throws Exception {
        RequestBody image = RequestBody.create(picture(), MediaType.parse("image/png"));
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.example/UploadPhoto/" + member)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "me.png", image).build()).build();
        return new OkHttpClient().newCall(request).execute().body().string().replaceAll(".*\"photoname\":\"([^\"]+)\".*", "$1");
    }

    /** Registers a new free member under the sponsor's leg ("1" left, "2" right) and returns its id. */
    static String newMember(String sponsor, String leg, String name) throws Exception {
        String mobile = String.valueOf(7000000000L + (long) (Math.random() * 999999999L));
        String answer = backend("InsertUser", "{\"sponsorid\":\"" + sponsor + "\",\"username\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"address\":\"Test Street\",\"standingposition\":\"" + leg + "\",\"regtype\":\"free\",\"epinno\":\"\"}");
        return answer.replaceAll(".*\"Column1\":\"([^\"]+)\".*", "$1");
    }
}
