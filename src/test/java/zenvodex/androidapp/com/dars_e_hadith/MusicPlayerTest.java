/*
 * Tests MusicPlayer against a real myPlayService built by Robolectric: setUp creates the service
 * and registers its binder for bindService, and host() passes each started-service intent to
 * onStartCommand by hand. ShadowMediaPlayer is given a 60-second length for each source, so
 * playback moves only as the test idles the main looper. Downloads go to a loopback HttpServer
 * that serves 5000 bytes for "/Dars 3.mp3" and 404 otherwise, and can stall after 100 bytes until
 * the release latch opens. Files created in getFilesDir count as downloaded dars.
 */
package zenvodex.androidapp.com.dars_e_hadith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.listeners.PrefsManager;

/** Robolectric plays the host: the test starts the service that the player asks for. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    /**
     * Length in ms given to every media source; 60000 makes the total time read 00:01:00.
     */
    private static final int LENGTH = 60000;
    /**
     * Body of the served download; only its length is checked after a download.
     */
    private static final byte[] AUDIO = new byte[5000];

    private Application app;
    private ServiceController<myPlayService> service;
    private ActivityController<MusicPlayer> controller;
    private MusicPlayer player;
    private HttpServer server;
    /**
     * Holds a stalling server handler until tearDown or the cancel test counts it down, so no
     * handler thread waits forever.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() {
        // A fresh PrefsManager per test keeps saved positions and indexes from carrying over
        // between tests.
        PrefsManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(myPlayService.class).create();
        // bindService from the player then receives this binder, so the player drives the same
        // service instance that the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, myPlayService.class), service.get().onBind(null));
        // Registers each local file path with ShadowMediaPlayer, with a preparation time of 0 ms.
        for (int i = 1; i <= 3; i++) {
            media(new File(app.getFilesDir(), "Dars " + i + ".mp3").getPath(), 0);
        }
    }

    @After
    public void tearDown() {
        release.countDown();
        if (server != null) {
            server.stop(0);
        }
    }

    private static void media(String source, int preparationMs) {
        // Keyed by DataSource, so the string must equal exactly what the service passes to
        // setDataSource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source),
                new ShadowMediaPlayer.MediaInfo(LENGTH, preparationMs));
    }

    private void downloaded(int number) throws IOException {
        new FileOutputStream(new File(app.getFilesDir(), "Dars " + number + ".mp3")).close();
    }

    private void open(String key, int value) {
        Intent intent = new Intent(app, MusicPlayer.class).putExtra(key, value);
        // setup runs onCreate through onResume, and host then delivers any service start the
        // player requested.
        controller = Robolectric.buildActivity(MusicPlayer.class, intent).setup();
        player = controller.get();
        host();
    }

    private void open(int index) {
        // The index is zero-based: open(1) shows "Dars 2".
        open(app.getPackageName() + ".message_key", index);
    }

    private void openDownloaded(int index) throws IOException {
        // The file is created first, so the player finds it and plays at once instead of showing
        // the popup.
        downloaded(index + 1);
        open(index);
    }

    /** Runs the main looper and starts each service that the player asked for. */
    private void host() {
        // idle(0) first, so posted work has run and any start it requested is queued.
        idle(0);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Robolectric lists bindService's intent here too; a bind starts nothing.
            if (started.getExtras() == null) {
                continue;
            }
            // The loop keeps reading because the idle after each start can queue further starts.
            service.get().onStartCommand(started, 0, 1);
            idle(0);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int icon(int id) {
        // getCreatedFromResId gives the drawable resource last set, so the play and pause icons
        // compare as resource ids.
        return shadowOf(((ImageButton) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        host();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
    }

    private String serve(boolean stall) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets a stalled response keep its thread while other requests are still
        // served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/Dars 3.mp3");
            // For 404, -1 means no body; for 200 the declared length is 5000 even when the handler
            // stalls after 100 bytes, so a cut-off download counts as short.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? AUDIO.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    // Stalling writes and flushes 100 bytes first, so the client receives data and
                    // creates the file before the handler blocks.
                    body.write(AUDIO, 0, stall ? 100 : AUDIO.length);
                    body.flush();
                    if (stall) {
                        release.await();
                    }
                }
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        // Callers append the path; "Dars 3.mp3" reaches the 200 branch even when sent as %20,
        // because getPath returns the decoded path.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Waits for the download thread, then runs what it posted. */
    private void finishDownload() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, idling each time so the runnable the
        // download thread posts can run and clear downloading.
        for (int i = 0; i < 100 && player.downloading; i++) {
            Thread.sleep(50);
            idle(0);
        }
        // host then starts the playback service if the finished download asked for one.
        host();
        assertFalse(player.downloading);
    }

    @Test
    public void aDownloadedDarsPlaysWithItsProgressOnScreen() throws IOException {
        openDownloaded(1);
        assertEquals("Dars 2", text(R.id.mmusictext));
        assertTrue(service.get().mediaPlayer.isPlaying());
        // Two seconds of idling lets the progress loop deliver at least one update, which sets the
        // bar's max and progress.
        idle(2000);
        assertEquals(LENGTH, player.musicSeekBar.getMax());
        assertTrue(player.musicSeekBar.getProgress() >= 1000);
        assertEquals("00:01:00", text(R.id.totalD));
        // The current-time text comes from the same progress, e.g. 2000 ms shows 00:00:02.
        assertEquals(String.format("00:00:%02d", player.musicSeekBar.getProgress() / 1000), text(R.id.currD));
        assertEquals(1, player.preferences.prefs.getInt("previous_played_dars", -1));
        // onResume after onCreate's play leaves one registration, so each update is handled once.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == player.progressReceiver).count());
    }

    @Test
    public void pauseAndResume() throws IOException {
        openDownloaded(0);
        click(R.id.mpause);
        assertFalse(service.get().mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, icon(R.id.mpause));
        click(R.id.mpause);
        assertTrue(service.get().mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, icon(R.id.mpause));
    }

    @Test
    public void stopEndsPlaybackAndKeepsTheDars() throws IOException {
        openDownloaded(0);
        // Three seconds play before stop, so a saved last_duration_pos of at least 2000 shows that
        // stop stored the position.
        idle(3000);
        click(R.id.mstop);
        assertFalse(player.playing);
        assertFalse(service.get().mediaPlayer.isPlaying());
        assertEquals(0, player.musicSeekBar.getProgress());
        assertEquals(R.drawable.play, icon(R.id.mpause));
        assertTrue(player.preferences.prefs.getInt("last_duration_pos", 0) >= 2000);
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() throws IOException {
        downloaded(2);
        downloaded(3);
        open(1);
        // Stop twice leaves no service connected; Next still plays the next dars.
        click(R.id.mstop);
        click(R.id.mstop);
        click(R.id.mnext);
        assertEquals("Dars 3", text(R.id.mmusictext));
        assertTrue(service.get().mediaPlayer.isPlaying());
        click(R.id.mnext);
        // Next on the last index shows a toast and leaves currentIndex at 2.
        assertEquals("Last Dars", ShadowToast.getTextOfLatestToast());
        assertEquals(2, player.currentIndex);
        click(R.id.mprevious);
        assertEquals("Dars 2", text(R.id.mmusictext));

        // Dars 1 is made downloaded so that going back to index 0 plays it without the popup.
        downloaded(1);
        click(R.id.mprevious);
        click(R.id.mprevious);
        assertEquals("First Dars", ShadowToast.getTextOfLatestToast());
        assertEquals(0, player.currentIndex);
    }

    @Test
    public void forwardAndBackMoveFifteenSecondsAndTheBarSeeks() throws IOException {
        openDownloaded(0);
        idle(5000);
        // Read after 5 seconds to show later that playback had moved.
        int position = service.get().mediaPlayer.getCurrentPosition();
        click(R.id.mfastf);
        // The bar has not updated since the seek, so the service position equals the old progress
        // plus 15000.
        assertEquals(player.musicSeekBar.getProgress() + 15000, service.get().mediaPlayer.getCurrentPosition());
        idle(1000);
        click(R.id.mfastr);
        assertEquals(player.musicSeekBar.getProgress() - 15000, service.get().mediaPlayer.getCurrentPosition());
        idle(1000);
        click(R.id.mfastr);
        // About 7000 ms in, progress minus 15000 is negative, so the rewind sends 0.
        assertEquals(0, service.get().mediaPlayer.getCurrentPosition());

        player.musicSeekBar.setProgress(30000);
        // Calls the listener directly with fromUser true, as a drag would, and host runs what it
        // sent.
        shadowOf(player.musicSeekBar).getOnSeekBarChangeListener()
                .onProgressChanged(player.musicSeekBar, 30000, true);
        host();
        assertEquals(30000, service.get().mediaPlayer.getCurrentPosition());
        assertTrue(position > 0);
    }

    @Test
    public void theEndOfTheDarsStopsPlayback() throws IOException {
        openDownloaded(0);
        // Idling one second past the 60-second length lets completion fire and the player react to
        // song_ended 1.
        idle(LENGTH + 1000);
        assertFalse(player.playing);
        assertFalse(player.serviceBound);
        assertEquals(0, player.musicSeekBar.getProgress());
        assertEquals(R.drawable.play, icon(R.id.mpause));
    }

    @Test
    public void resumesTheLastDarsWhereItStopped() throws IOException {
        downloaded(3);
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.saveInt(2, "previous_played_dars");
        // Index 2 is saved with position 20000, and the resume extra 1 makes the service seek
        // there once prepared.
        prefs.saveInt(20000, "last_duration_pos");
        open(prefs.fabMessageKey, 1);
        assertEquals("Dars 3", text(R.id.mmusictext));
        // Checked with >= because the position keeps moving while the looper runs.
        assertTrue(service.get().mediaPlayer.getCurrentPosition() >= 20000);
    }

    @Test
    public void volumeBarSetsTheStreamAndMuteRestoresIt() throws IOException {
        openDownloaded(0);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // setProgress alone sets the stream volume, so the bar's change listener applies it.
        player.volumeSeekBar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(R.id.musicicon);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.ic_action_mute, icon(R.id.musicicon));
        click(R.id.musicicon);
        // Unmuting restores the last volume, 5, to both the stream and the bar.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(5, player.volumeSeekBar.getProgress());
        assertEquals(R.drawable.ic_action_volume, icon(R.id.musicicon));
    }

    @Test
    public void streamingShowsBufferingUntilTheServiceIsPrepared() {
        // This string must equal the source the player streams, unescaped space included, or the
        // shadow has no media info for it; 500 ms keeps preparation pending.
        media("http://localhost:8765/Dars 1.mp3", 500);
        open(0);
        // first_option in the popup streams the dars instead of downloading it.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        host();
        AlertDialog buffering = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buffering Dars", shadowOf(buffering).getTitle().toString());
        assertTrue(buffering.isShowing());
        // 600 ms passes the 500 ms preparation, after which state 0 closes the dialog and playback
        // starts.
        idle(600);
        assertFalse(buffering.isShowing());
        assertTrue(service.get().mediaPlayer.isPlaying());
    }

    @Test
    public void downloadWritesTheFileAndPlaysIt() throws Exception {
        open(2);
        // Replaced after open but before the click, since the URL is read only when the download
        // is chosen.
        player.darsUrls[2] = serve(false) + "Dars 3.mp3";
        // The popup header shows the size for index 2 from the string array, here 5.1 MB.
        assertEquals("5.1 MB", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popheader)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        finishDownload();
        assertEquals(AUDIO.length, Files.size(new File(app.getFilesDir(), "Dars 3.mp3").toPath()));
        assertFalse(player.downloadDialog.isShowing());
        assertTrue(service.get().mediaPlayer.isPlaying());
    }

    @Test
    public void aFailedDownloadOffersRetryOfTheCurrentDarsAndCancel() throws Exception {
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.saveInt(2, "previous_played_dars");
        // fabMessageKey 1 resumes previous_played_dars, index 2, whose file is missing, so the
        // popup appears.
        open(prefs.fabMessageKey, 1);
        String address = serve(false);
        // Every URL gets a 404, so whichever index is downloaded, the result is a short download.
        player.darsUrls = new String[] {address + "none", address + "none", address + "none"};
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        finishDownload();
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download Failed", shadowOf(failed).getTitle().toString());
        // The failure path deleted the short file.
        assertFalse(new File(app.getFilesDir(), "Dars 3.mp3").exists());

        player.darsUrls[2] = address + "Dars 3.mp3";
        // Retry downloads the current index again, now pointing at a served file, and then plays
        // it.
        press(failed, DialogInterface.BUTTON_POSITIVE);
        finishDownload();
        assertTrue(new File(app.getFilesDir(), "Dars 3.mp3").exists());
        assertTrue(service.get().mediaPlayer.isPlaying());

        // Called directly to cause a second failure, this time answered with Cancel, which
        // finishes the player.
        player.downloadDars(address + "none");
        finishDownload();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void retryWhileOfflineClosesThePlayer() throws Exception {
        open(2);
        player.darsUrls[2] = serve(false) + "none";
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        finishDownload();
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Retry shows the offline dialog instead of downloading.
        shadowOf(net).setActiveNetworkInfo(null);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mobile Network Not Available", shadowOf(offline).getTitle().toString());
        press(offline, DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void cancellingADownloadDeletesThePartAndCloses() throws Exception {
        open(2);
        // With the stalling server, the download receives 100 bytes and then waits on the latch.
        player.darsUrls[2] = serve(true) + "Dars 3.mp3";
        ShadowDialog.getLatestDialog().findViewById(R.id.second_option).performClick();
        File part = new File(app.getFilesDir(), "Dars 3.mp3");
        // Waits up to about 5 seconds for the part file to appear before cancelling.
        for (int i = 0; i < 100 && !part.exists(); i++) {
            Thread.sleep(50);
        }
        // Finds the download thread by a stack frame in DownloadTask, so it can be joined after
        // the cancel.
        Thread download = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> Arrays.stream(thread.getStackTrace())
                        .anyMatch(frame -> frame.getClassName().equals("app.listeners.DownloadTask")))
                .findFirst().get();
        // The download dialog's positive button cancels: it deletes the part file, clears
        // downloading and finishes the player.
        press(player.downloadDialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(part.exists());
        assertFalse(player.downloading);
        assertTrue(player.isFinishing());
        // The download ends while the server still stalls, and the closed player shows nothing.
        download.join(10000);
        assertFalse(download.isAlive());
        idle(0);
        // The latch opens only after the thread is gone; the idles around it show that nothing
        // posted afterwards recreates the file or shows a dialog.
        release.countDown();
        Thread.sleep(200);
        idle(0);
        assertFalse(part.exists());
        // The latest dialog is still the download dialog, so no failure dialog followed the
        // cancelled download.
        assertEquals(player.downloadDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineWithoutTheFileClosesThePlayer() {
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network and no file, opening shows the offline dialog directly.
        shadowOf(net).setActiveNetworkInfo(null);
        open(0);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mobile Network Not Available", shadowOf(offline).getTitle().toString());
        press(offline, DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void cancelInThePopupClosesThePlayer() {
        open(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.third_option).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void backWhilePlayingAsksFirstThenStops() throws IOException {
        openDownloaded(0);
        player.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Dars in Progress..", shadowOf(ask).getTitle().toString());
        assertFalse(player.isFinishing());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
        assertFalse(service.get().mediaPlayer.isPlaying());
    }

    @Test
    public void backWhilePausedAsksAndWhenIdleLeavesAtOnce() throws IOException {
        openDownloaded(0);
        click(R.id.mpause);
        player.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Dars is Paused !", shadowOf(ask).getTitle().toString());
        // No keeps the player open; Yes on the same dialog then finishes it.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(player.isFinishing());
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());

        open(2);
        // Dismissing the popup leaves the player idle, so back leaves without asking while still
        // saving index 2 as previous_played_dars.
        ShadowDialog.getLatestDialog().dismiss();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(2, player.preferences.prefs.getInt("previous_played_dars", -1));
    }

    @Test
    public void rotationRewiresTheViewsAndTheBanner() throws IOException {
        downloaded(2);
        openDownloaded(0);
        click(R.id.mnext);
        click(R.id.mpause);
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The same player instance is checked after the change, so its rebuilt views must again
        // show the paused icon and the current dars.
        controller.configurationChange(landscape);
        assertEquals(R.drawable.play, icon(R.id.mpause));
        assertEquals("Dars 2", text(R.id.mmusictext));
        assertEquals(1, player.currentIndex);
        click(R.id.mpause);
        assertTrue(service.get().mediaPlayer.isPlaying());
        // The ads start-up in initViews ran on this thread and the new banner took its request.
        assertTrue(h2.t2_2.b().a());
        assertNotNull(((com.google.android.gms.ads.AdView) player.findViewById(R.id.adView)).request);
    }
}
