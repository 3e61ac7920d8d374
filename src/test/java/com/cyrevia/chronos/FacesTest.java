/*
 * Robolectric tests of the upload and developer screens, run against a StandInWatch and a local
 * dials server started through UploadTest. The picture, verification, extract and download tests
 * press UploadFragment's buttons and dialogs. They then read what reached the watch through the
 * static ForegroundService.uploadPayload and the recorded frames. Those statics and
 * UploadFragment's flags are reset first, because they persist between tests. The developer test
 * checks a username, enables developer mode, lists two dials and deletes one, then polls the
 * server until it agrees. After each test, the server process, if one was started, is destroyed
 * and the service stopped.
 */
package com.cyrevia.chronos;

import static com.cyrevia.chronos.UploadTest.await;
import static com.cyrevia.chronos.UploadTest.connectWatch;
import static com.cyrevia.chronos.UploadTest.openLocalFace;
import static com.cyrevia.chronos.UploadTest.openScreen;
import static com.cyrevia.chronos.UploadTest.row;
import static com.cyrevia.chronos.UploadTest.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.TestRewards;
import ads.UserRewardListener;
import app.content.ApiClient;

import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import nav.NavHelper;
import storage.FaceFile;
import watchstub.StandInWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The upload screen's own buttons (picture, verification), an online face's download, the extract button and a developer's dials. */
@RunWith(RobolectricTestRunner.class)
public class FacesTest {
    /**
     * Set only by the tests that start the dials server, so teardown can destroy it.
     */
    private Process server;

    @After
    public void stopServerAndService() {
        if (server != null) {
            server.destroy();
        }
        UploadTest.stopService();
    }

    @Test
    public void chosenPictureIsResizedToTheWatchScreenAndUploaded() throws Exception {
        StandInWatch watch = connectWatch();
        Context app = RuntimeEnvironment.getApplication();
        // the watch's screen as chosen in the editor's settings in an earlier run: type 13, 360 x 360
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("editor_config", 13).commit();
        UploadFragment.editorConfig = 0;
        // Nulling the static payload lets await recognise the upload this test causes.
        ForegroundService.uploadPayload = null;
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);

        main.findViewById(R.id.pictureButton).performClick();
        // The picture button only opens a chooser. The chosen file is then handed straight to
        // onActivityResult with request code 31.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        File picture = new File(app.getCacheDir(), "holiday.png");
        // A blank 100 x 50 PNG. Because it is not square, a 360 x 360 result shows the picture was
        // resized to the screen.
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", picture);
        upload.onActivityResult(31, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> ForegroundService.uploadPayload != null);

        // Decodes the uploaded bytes as an image, whose sides must match the screen of
        // configuration 13.
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(ForegroundService.uploadPayload));
        assertEquals(360, sent.getWidth());
        assertEquals(360, sent.getHeight());
        // Some frame that starts with 0xCA must have reached the watch.
        assertTrue(watch.written.stream().anyMatch(frame -> (frame[0] & 0xff) == 0xCA));
        // The upload flag is still set after the picture was sent.
        assertTrue(UploadFragment.uploadOngoing);
    }

    @Test
    public void verificationCodeShownOnTheWatchAndTypedBackRegistersIt() throws Exception {
        StandInWatch watch = connectWatch();
        ForegroundService.uploadPayload = null;
        MainActivity main = openScreen(R.id.navigation_upload);

        main.findViewById(R.id.verifyButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing verify sends a face to the watch, so the test waits until its payload is set.
        await(() -> ForegroundService.uploadPayload != null);
        // the verification face sent to the watch carries the code it shows
        String face = new String(ForegroundService.uploadPayload, StandardCharsets.ISO_8859_1);
        int title = face.indexOf("Title\0");
        assertTrue(title > 0);
        // The code is the four chars right after the six-char marker Title\0.
        String code = face.substring(title + 6, title + 10);
        assertTrue(code.matches("[0-9]{4}"));

        ((EditText) dialog.findViewById(R.id.verifyCode)).setText(code);
        dialog.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // A matching code closes the dialog and stores the connected watch's address under
        // binary_support.
        assertEquals(watch.device.getAddress(), PreferenceManager.getDefaultSharedPreferences(main)
                .getString("binary_support", ""));
    }

    @Test
    public void localFaceIsExtractedIntoItsListedParts() throws Exception {
        // a face of two images: 10 x 10 stored directly at 44, 20 x 5 indexed at 300 (palette at 244)
        ByteBuffer face = ByteBuffer.allocate(400).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian layout: an image count of 2 at offset 0, then one entry per image at 12
        // and 32, each holding width and height as shorts followed by two ints.
        face.putInt(2);
        face.position(12);
        face.putShort((short) 10).putShort((short) 10).putInt(44).putInt(44);
        face.position(32);
        face.putShort((short) 20).putShort((short) 5).putInt(244).putInt(300);
        // Written as Parts.bin into FaceFile's folder, where local faces are listed from.
        Files.write(new File(FaceFile.folder(RuntimeEnvironment.getApplication()), "Parts.bin").toPath(), face.array());
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        openLocalFace(main);
        upload.dialog.findViewById(R.id.extractButton).performClick();
        upload.dialog.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();

        main.findViewById(R.id.contentLayout).performClick();
        ShadowLooper.idleMainLooper();

        // The expected text has one line per image: an offset, then the size and a format number.
        assertEquals("44: 10x10 format 0\n300: 20x5 format 2\n",
                ((TextView) main.findViewById(R.id.infoText)).getText().toString());
    }

    @Test
    public void registeredDeveloperListsAndDeletesOwnDialsOnTheDialsServer() throws Exception {
        server = UploadTest.startDialsServer();
        // Clears ApiClient's static instance by reflection, so the next use builds a new client
        // instead of reusing one from an earlier test.
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        MainActivity main = openScreen(R.id.navigation_developer);
        ((EditText) main.findViewById(R.id.usernameText)).setText("sampledev");
        main.findViewById(R.id.verifyUser).performClick();
        String accepted = main.getString(R.string.username_ok);
        // The name is checked against the server. Once the status shows username_ok, the name is
        // stored under dev_username.
        await(() -> accepted.equals(((TextView) main.findViewById(R.id.statusInfo)).getText().toString()));
        assertEquals("sampledev", PreferenceManager.getDefaultSharedPreferences(main).getString("dev_username", ""));
        ((EditText) main.findViewById(R.id.verifyCode)).setText("0000");
        main.findViewById(R.id.verifyButton).performClick();
        // After verification, layout5 is shown. Tapping it and confirming the dialog sets
        // dev_enabled.
        assertTrue(main.findViewById(R.id.layout5).isShown());
        main.findViewById(R.id.layout5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okayAction).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("dev_enabled", false));

        NavHelper.controller(main).navigate(R.id.navigation_developer);
        ShadowLooper.idleMainLooper();
        RecyclerView dials = main.findViewById(R.id.recyclerDials);
        // Reopening the developer screen lists this author's dials, of which the server holds two.
        await(() -> dials.getAdapter().getItemCount() == 2);
        assertEquals(2, dials.getAdapter().getItemCount());
        row(dials, 0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.removeButton).performClick();
        // The test presses removeButton twice, then waits for the list to lose one dial.
        dialog.findViewById(R.id.removeButton).performClick();
        await(() -> dials.getAdapter().getItemCount() == 1);

        assertEquals(1, dials.getAdapter().getItemCount());
        // Reads the server's list for the author directly, to confirm that the delete reached the
        // server.
        URL own = new URL(System.getProperty("chronos.dials.url") + "/api/dials?author=sampledev");
        // The screen drops the dial at once; the server's delete (DeleteDialTask) runs on an IO thread.
        int left = 0;
        // Polls up to 100 times at 100 ms intervals, about ten seconds, until the server reports
        // one dial.
        for (int i = 0; i < 100 && left != 1; i++) {
            Thread.sleep(100);
            try (InputStream in = own.openStream()) {
                // Counts the entries of the data array in the JSON reply.
                left = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("data").size();
            }
        }
        assertEquals(1, left);
    }

    /** Opens the dialog of the first online face (Plain Blue, 240 x 240), as a tap on it does. */
    private static Dialog openOnlineFace(MainActivity main) throws Exception {
        UploadFragment upload = (UploadFragment) shownFragment(main);
        // Waits for the three faces the server lists, so that row 0 exists before it is tapped.
        await(() -> upload.shownFaces.size() == 3);
        RecyclerView online = main.findViewById(R.id.listTwo);
        row(online, 0).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void onlineFaceIsDownloadedThenInstalledOnTheWatch() throws Exception {
        StandInWatch watch = connectWatch();
        server = UploadTest.startDialsServer();
        ForegroundService.uploadPayload = null;
        // Reset because other tests leave these statics set, and the asserts below read them.
        UploadFragment.uploadOngoing = false;
        MainActivity main = openScreen(R.id.navigation_upload);
        Dialog dialog = openOnlineFace(main);
        TextView label = dialog.findViewById(R.id.sizeText);

        // The first press downloads the face. The label then turns to install, and count_bin
        // becomes 1.
        dialog.findViewById(R.id.downloadButton).performClick();
        await(() -> main.getString(R.string.install).equals(label.getText().toString()));
        assertEquals(main.getString(R.string.install), label.getText().toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("count_bin", 0));

        // The second press installs. Frames of command 0x87 are written, and the payload contains
        // the face's name.
        dialog.findViewById(R.id.downloadButton).performClick();
        await(() -> ForegroundService.uploadPayload != null);
        assertFalse(watch.writtenCommands(0x87).isEmpty());
        assertTrue(new String(ForegroundService.uploadPayload, StandardCharsets.ISO_8859_1).contains("Plain Blue"));
        assertTrue(UploadFragment.uploadOngoing);
    }

    @Test
    public void pastTheDailyLimitAFaceIsDownloadedOnlyAfterARewardedAd() throws Exception {
        server = UploadTest.startDialsServer();
        Context app = RuntimeEnvironment.getApplication();
        // Ten downloads already counted for today's DAY_OF_YEAR put the screen past its daily
        // limit before the dialog opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("count_bin", 10)
                .putInt("date_bin", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        Dialog dialog = openOnlineFace(main);
        TextView label = dialog.findViewById(R.id.sizeText);

        dialog.findViewById(R.id.downloadButton).performClick();
        // Past the limit, the first press only changes the label to watch_ad.
        assertEquals(main.getString(R.string.watch_ad), label.getText().toString());
        // no ad fills: nothing is downloaded
        dialog.findViewById(R.id.downloadButton).performClick();
        // With no ad loaded, pressing again shows try_again and downloads nothing.
        assertEquals(main.getString(R.string.try_again), label.getText().toString());

        // the test's own ad, whose viewer earns the reward
        upload.rewardedAd = new r6.c_2() {
            @Override
            public void show(Activity activity, Object rewardListener) {
                TestRewards.grantRewardForTest((UserRewardListener) rewardListener, 1, "download");
            }
        };
        dialog.findViewById(R.id.downloadButton).performClick();
        await(() -> main.getString(R.string.install).equals(label.getText().toString()));
        assertEquals(main.getString(R.string.install), label.getText().toString());
        // The rewarded download still counts, raising count_bin from 10 to 11.
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(app).getInt("count_bin", 0));
    }
}
