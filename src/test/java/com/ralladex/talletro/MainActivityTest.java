/*
 * Robolectric tests for MainActivity. They cover the launch state read from shared preferences,
 * the play button and logo, saving on pause, and Play Games sign-in. Sign-in runs from the prompt
 * dialog through the activity result to Firebase and the player. setUp signs Firebase out so that
 * each test starts without a current user and the prompt appears at launch.
 */
package com.ralladex.talletro;

import static com.ralladex.talletro.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.ralladex.talletro.activities.MainActivity;
import com.ralladex.talletro.activities.StageActivity;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        registerMedia();
        FirebaseAuth.getInstance().signOut();
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so that work posted during setup, such as the prompt dialog and
        // the logging, has run.
        idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Google's sign-in screen answered with an account, as the host's sign-in returns it. */
    private static Intent account(String json) throws JSONException {
        // RESULT_SUCCESS is paired with the account, so the intent reads as a successful sign-in.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(json))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private static void answerSignIn(MainActivity main, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(main);
        // Answers the intent the activity started for a result, then idles so that the Firebase
        // task and its callbacks finish before the assertions.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
        idle();
    }

    @Test
    public void launchShowsBestScoreVersionAndStageFlags() {
        MainActivity main = launch();
        // Fresh preferences give a best of 0, stages 0 and 1 open, stages 2 and 3 locked and none
        // completed.
        assertEquals("Best: 0", text(main, R.id.text_score));
        assertEquals("v1.0.1", text(main, R.id.text_version));
        assertArrayEquals(new Boolean[]{false, false, true, true}, main.stagesLocked);
        assertArrayEquals(new Boolean[]{false, false, false, false}, main.stagesCompleted);
        // Launch logs both the ads initialisation and an analytics event that names the screen.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").toString().contains("AdMob Ad Initialisation Complete"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("item_id=MainActivity"));

        // Saved values override the defaults on the next launch.
        prefs().edit().putString("SP_BEST_SCORE", "42").putBoolean("SP_STAGES_LOCKED2", false)
                .putBoolean("SP_STAGES_COMPLETED0", true).commit();
        main = launch();
        assertEquals("Best: 42", text(main, R.id.text_score));
        assertFalse(main.stagesLocked[2]);
        assertTrue(main.stagesCompleted[0]);
    }

    @Test
    public void playByButtonOrLogoPlaysTheSoundAndOpensTheStages() {
        MainActivity main = launch();
        // Both the play button and the logo open StageActivity; the music is checked on the first
        // click only.
        main.findViewById(R.id.button_play).performClick();
        assertTrue(started(main.musicPlayer));
        assertEquals(StageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.image_logo).performClick();
        assertEquals(StageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseSavesThePlayerAndTheEightStageFlags() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The values are changed only in memory, so pause must write them: the player JSON and one
        // locked flag and one completed flag per index.
        main.player.highScore = "7";
        main.stagesLocked[3] = false;
        main.stagesCompleted[1] = true;
        controller.pause();
        assertTrue(prefs().getString("SP_PLAYER", "").contains("\"highScore\":\"7\""));
        assertFalse(prefs().getBoolean("SP_STAGES_LOCKED3", true));
        assertTrue(prefs().getBoolean("SP_STAGES_COMPLETED1", false));
    }

    @Test
    public void signInThroughTheDialogStoresTheUserOnThePlayer() throws JSONException {
        MainActivity main = launch();
        AlertDialog dialog = latestDialog();
        // With no signed-in user, launch shows the Play Games prompt; OK starts the sign-in screen
        // for a result.
        assertTrue(dialog.isShowing());
        assertEquals("Play Games", title(dialog));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The account carries a server auth code; playerId ends up holding that code, and signedIn
        // is saved in SP_PLAYER.
        answerSignIn(main, Activity.RESULT_OK, account("{\"id\":\"42\",\"displayName\":\"Ann\",\"serverAuthCode\":\"code-1\","
                + "\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
        assertTrue(main.player.signedIn);
        assertEquals("code-1", main.player.playerId);
        assertTrue(prefs().getString("SP_PLAYER", "").contains("\"signedIn\":true"));
    }

    @Test
    public void failedSignInShowsTheStatusMessageOrTheGenericText() throws JSONException {
        MainActivity main = launch();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // A failed status that has a message shows that message as the toast.
        answerSignIn(main, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.NETWORK_ERROR, "No network")));
        assertEquals("No network", ShadowToast.getTextOfLatestToast());

        // A status without a message, or a canceled result with no data, falls back to the generic
        // failure text.
        main.onActivityResult(9001, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.NETWORK_ERROR)));
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        main.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());

        // An account without a server auth code cannot be exchanged for a credential.
        ShadowToast.reset();
        main.onActivityResult(9001, Activity.RESULT_OK, account("{\"id\":\"42\",\"expirationTime\":9999999999,"
                + "\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
        // Idles before checking, so that any pending work has run: the toast is still generic, the
        // player stays signed out and Firebase has no user.
        idle();
        assertEquals("Sign-in failed", ShadowToast.getTextOfLatestToast());
        assertFalse(main.player.signedIn);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void cancelJustClosesTheSignInDialog() {
        MainActivity main = launch();
        AlertDialog dialog = latestDialog();
        // Cancel only dismisses the prompt; no sign-in activity is started.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.player.signedIn);
    }

    @Test
    public void reconnectRequiredSignsOutAndOffersTheDialogAgain() {
        MainActivity main = launch();
        latestDialog().dismiss();
        // Result 10001 on request codes 9003, 9004 and 9005 each signs out of Firebase, clears
        // signedIn, shows Signed out and reopens the prompt.
        for (int requestCode : new int[]{9003, 9004, 9005}) {
            // Each round first signs in and reports the user to the activity, so the sign-out has
            // someone to remove.
            FirebaseAuth.getInstance().signInWithCredential(PlayGamesAuthProvider.getCredential("code-" + requestCode));
            main.handleSignInResult(FirebaseAuth.getInstance().getCurrentUser());
            main.onActivityResult(requestCode, 10001, null);
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertFalse(main.player.signedIn);
            assertEquals("Signed out", ShadowToast.getTextOfLatestToast());
            assertTrue(latestDialog().isShowing());
            latestDialog().dismiss();
        }
        // Any other result code leaves the user signed in.
        FirebaseAuth.getInstance().signInWithCredential(PlayGamesAuthProvider.getCredential("code-2"));
        main.onActivityResult(9004, Activity.RESULT_OK, null);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
