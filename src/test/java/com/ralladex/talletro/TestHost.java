/*
 * Shared helpers for the Robolectric tests: they open screens the way the app does, reach the
 * preferences, run posted main-looper work, and read dialogs, snackbars and sound state. The
 * screen openers chain clicks and captured intents from the home screen to the stage list to the
 * game, idling after each step so posted work such as ad loads has run.
 */
package com.ralladex.talletro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ralladex.talletro.activities.GameActivity;
import com.ralladex.talletro.activities.MainActivity;
import com.ralladex.talletro.activities.StageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests share: the host's media players, the preferences and the screens as the app opens them. */
public final class TestHost {
    /** MediaPlayer.create answers null under Robolectric until the host knows the media. */
    public static void registerMedia() {
        // Every data source reports a 100 ms duration and no preparation delay, so any sound can
        // be created and started.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
    }

    /**
     * Opens the preference file named by the app's preference_file_key string, the same file the
     * tests write progress and settings to.
     */
    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public static void idle() {
        // Runs every task queued on the main looper now, including callbacks that views and ad
        // loads post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Playing, or played to its end. */
    public static boolean started(MediaPlayer player) {
        ShadowMediaPlayer.State state = shadowOf(player).getState();
        return state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
    }

    /** The stage list as the home screen's Play opens it. */
    public static StageActivity openStages() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.button_play).performClick();
        home.pause();
        // The intent that Play started is reused, so the stage list gets whatever extras the home
        // screen put in it.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        StageActivity stages = Robolectric.buildActivity(StageActivity.class, intent).setup().get();
        idle();
        return stages;
    }

    public static View row(StageActivity stages, int position) {
        ListView list = (ListView) stages.findViewById(R.id.list_stages);
        // getChildAt counts visible children, so position matches the adapter position only while
        // the list is scrolled to its top.
        return list.getChildAt(position);
    }

    /** Opens the game as a tap on the stage's row does. */
    public static ActivityController<GameActivity> openGame(int position) {
        StageActivity stages = openStages();
        row(stages, position).performClick();
        Intent intent = shadowOf(stages).getNextStartedActivity();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle();
        return game;
    }

    public static void guess(GameActivity game, String word) {
        // Sets the word straight onto wordButton's text rather than typing it, then sends and
        // idles so the answer's effects have run.
        game.wordButton.setText(word);
        game.findViewById(R.id.button_send).performClick();
        idle();
    }

    public static AlertDialog latestDialog() {
        // Throws ClassCastException if the latest dialog is a plain Dialog, such as a shown
        // interstitial.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The ads stand-in shows an interstitial as a plain full-screen dialog. */
    public static boolean interstitialShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an AlertDialog shown after the ad makes this
        // false; the dialog is null when none was shown.
        return dialog != null && !(dialog instanceof AlertDialog) && dialog.isShowing();
    }

    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    public static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static String snackbar(View anyView) {
        // Searches the window that holds any given view for the Material snackbar's text; a
        // NullPointerException results when no snackbar is showing.
        return ((TextView) anyView.getRootView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
