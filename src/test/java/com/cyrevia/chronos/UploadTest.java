package com.cyrevia.chronos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import nav.NavHelper;
import storage.FaceFile;
import watchstub.StandInWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** The watch-face upload screen: online faces from the dials server, and a chosen face resized and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Set only by the online-list test and destroyed after every test.
     */
    private Process server;
    /**
     * Static so the static helpers can set it. stopService sets it back to null, so a second call
     * does nothing.
     */
    static ServiceController<ForegroundService> service;

    @After
    public void stopServerAndService() {
        if (server != null) {
            server.destroy();
        }
        stopService();
    }

    static void stopService() {
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    /**
     * Seeds returning-user preferences, builds MainActivity, and idles so its start-up work runs.
     * It then navigates and idles again, so the destination's fragment is in place when the method
     * returns.
     */
    static MainActivity openScreen(int destination) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("intro_version", 2).putBoolean("setup_complete", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHelper.controller(main).navigate(destination);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The shown destination is the primary navigation fragment of the nav host's child fragment
     * manager.
     */
    static Fragment shownFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits (up to 10 s) for work on other threads, running the main looper meanwhile. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms, about 10 seconds. It gives up without failing, so callers
        // assert afterwards. The final idle runs whatever the last round posted.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts stubs/server/dials_server.py on a free port and points the app at it. */
    static Process startDialsServer() throws IOException, InterruptedException {
        int port;
        // Port 0 lets the operating system choose a free port. The socket is closed so the Python
        // server can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("python3", "stubs/server/dials_server.py", String.valueOf(port))
                .redirectErrorStream(true).start();
        // The app finds the dials server through this JVM system property, not through
        // preferences.
        System.setProperty("chronos.dials.url", "http://127.0.0.1:" + port);
        // Up to 50 connect probes, 100 ms apart. The loop ends on the first success, and the
        // process is returned either way.
        for (int i = 0; i < 50; i++) {
            try (java.net.Socket probe = new java.net.Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        return process;
    }

    /** The row at position of a list, laid out on a 1080x1920 screen. */
    static View row(RecyclerView list, int position) {
        // A measure with spec 0 (unspecified) followed by a fixed 1080 by 1920 layout makes the
        // RecyclerView bind and place its rows. Without the layout pass,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the dialog of the first face in the local list, as a tap on it does. */
    static void openLocalFace(MainActivity main) {
        // listOne holds the local faces. Tapping a row opens that face's dialog, and the idle lets
        // the dialog show.
        RecyclerView local = main.findViewById(R.id.listOne);
        row(local, 0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The stand-in watch, paired and linked through the service as ServiceTest does it. */
    static StandInWatch connectWatch() {
        return connectWatch(StandInWatch.install());
    }

    static StandInWatch connectWatch(StandInWatch watch) {
        Context app = RuntimeEnvironment.getApplication();
        // The stored address is the one the service links to when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_remote_mac_address", watch.device.getAddress()).commit();
        service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return watch;
    }

    /** A face file made for the 240x240 watch type (its header names screen type 1). */
    static File saveFace(String name) throws IOException {
        // Worked example: 4 header bytes, 20 zero bytes, the 12-byte text screenConfig and a
        // single byte 1 make 37 bytes. The file is written to FaceFile.folder, where the screen
        // lists it as a local face.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{1, 0, 0, 0});
        out.write(new byte[20]);
        out.write("screenConfig".getBytes(StandardCharsets.US_ASCII));
        out.write(1);
        File file = new File(FaceFile.folder(RuntimeEnvironment.getApplication()), name + ".bin");
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    @Test
    public void onlineFacesAreListedFromTheDialsServer() throws Exception {
        server = startDialsServer();
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        // The list is filled from the server on another thread. await gives up after about ten
        // seconds, and the checks below then fail if the list is not ready.
        await(() -> upload.shownFaces.size() == 3);

        assertEquals(3, upload.shownFaces.size());
        assertEquals("Plain Blue", upload.shownFaces.get(0).name);
        RecyclerView online = main.findViewById(R.id.listTwo);
        assertEquals(3, online.getAdapter().getItemCount());
        // The caption shows the online label followed by the count in brackets.
        assertEquals(main.getString(R.string.upload_online) + " (3)",
                ((TextView) main.findViewById(R.id.captionText)).getText().toString());
    }

    @Test
    public void chosenFaceIsUploadedToTheWatch() throws Exception {
        StandInWatch watch = connectWatch();
        File face = saveFace("Sample");
        // uploadOngoing is static and could still be set from an earlier test, so it is cleared
        // here; the test then checks that the upload sets it.
        UploadFragment.uploadOngoing = false;
        MainActivity main = openScreen(R.id.navigation_upload);
        UploadFragment upload = (UploadFragment) shownFragment(main);
        openLocalFace(main);

        // The dialog's upload button followed by its save button starts the transfer to the watch.
        upload.dialog.findViewById(R.id.uploadButton).performClick();
        upload.dialog.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertFalse(watch.writtenCommands(0x87).isEmpty());
        // The payload must equal the 37 saved bytes unchanged, since a face binary is passed
        // through without resizing.
        assertArrayEquals(Files.readAllBytes(face.toPath()), ForegroundService.uploadPayload);
        assertTrue(UploadFragment.uploadOngoing);
        assertEquals(main.getString(R.string.create_upload),
                ((TextView) main.findViewById(R.id.captionText)).getText().toString());
    }

    @Test
    public void resizeModuleScalesAPictureToTheWatchSize() throws Exception {
        // Worked example: a 100 by 50 picture, red in its left half (x below 50) and blue in its
        // right half.
        BufferedImage picture = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                picture.setRGB(x, y, x < 50 ? 0xFF0000 : 0x0000FF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        // Python may be started only once per process, so it is started only when it is not
        // already running.
        if (!Python.isStarted()) {
            Python.start(new AndroidPlatform(RuntimeEnvironment.getApplication()));
        }
        PyObject resize = Python.getInstance().getModule("resize");

        // as the upload screen calls it: picture, watch width, height (0: keep the aspect), name
        BufferedImage scaled = ImageIO.read(new ByteArrayInputStream(
                resize.callAttr("resize", png.toByteArray(), 240, 0, "face").toJava(byte[].class)));
        // Worked example: 100 by 50 scaled to width 240 keeps its 2 to 1 ratio, so the height is
        // 120.
        assertEquals(240, scaled.getWidth());
        assertEquals(120, scaled.getHeight());
        // getRGB includes the alpha byte, so it is masked off. After scaling, x 10 falls in the
        // red half and x 230 in the blue half.
        assertEquals(0xFF0000, scaled.getRGB(10, 60) & 0xFFFFFF);
        assertEquals(0x0000FF, scaled.getRGB(230, 60) & 0xFFFFFF);
        BufferedImage fixed = ImageIO.read(new ByteArrayInputStream(
                resize.callAttr("resize", png.toByteArray(), 240, 240, "face").toJava(byte[].class)));
        // With both sizes given the aspect is not kept, so the result is 240 by 240.
        assertEquals(240, fixed.getHeight());
        // a watch-face binary is not a picture: it comes back as it was
        byte[] binary = {1, 0, 0, 0, 9, 9};
        assertArrayEquals(binary, resize.callAttr("resize", binary, 240, 240, "face").toJava(byte[].class));
    }
}
