/*
 * Robolectric tests for GameActivity. Each test seeds shared preferences, opens a stage with
 * TestHost.openGame and drives the letter, send and dialog buttons. It then checks the views,
 * sounds, ads and saved preferences. Expected strings such as HEART, STOP or MASTERPIECE are the
 * app's own packs. Guesses go through TestHost.guess, and dialogs are read back with latestDialog,
 * title and press.
 */
package com.ralladex.talletro;

import static com.ralladex.talletro.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.ralladex.talletro.activities.GameActivity;
import com.ralladex.talletro.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The eleven letter button ids in on-screen numbering, so letters() reads the shown letters in
     * button order and the loop below clicks each button exactly once.
     */
    private static final int[] LETTERS = {R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
            R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10, R.id.button_11};

    @Before
    public void setUp() {
        // Runs before every test, because each test builds activities that own MediaPlayers such
        // as correctSound.
        registerMedia();
    }

    private static void savePlayer(String highScore, String packIndices) {
        // Writes only highScore and packIndices as JSON; commit is synchronous, so the activity
        // built next reads it. For example ("0", "0,1,0,0") stores
        // {"highScore":"0","packIndices":[0,1,0,0]}, which puts stage 1 at its second pack.
        prefs().edit().putString("SP_PLAYER", "{\"highScore\":\"" + highScore + "\",\"packIndices\":[" + packIndices + "]}").commit();
    }

    private static String letters(GameActivity game) {
        // Joins only the visible buttons, so a pack with fewer than eleven letters yields just its
        // own letters; HEART uses five buttons.
        StringBuilder shown = new StringBuilder();
        for (int id : LETTERS) {
            Button button = (Button) game.findViewById(id);
            if (button.getVisibility() == View.VISIBLE)
                shown.append(button.getText());
        }
        return shown.toString();
    }

    @Test
    public void openingAStageShowsTheSavedLevelsPack() {
        // Stage 1 at saved index 1 must show level 2, a fresh count against its two words and a
        // single banner that is the activity's own adView.
        savePlayer("0", "0,1,0,0");
        GameActivity game = openGame(1).get();
        assertEquals("Easy", game.titleText.getText().toString());
        assertEquals("0", game.pointsText.getText().toString());
        assertEquals("Level 2", game.levelText.getText().toString());
        assertEquals("0 / 2", game.countText.getText().toString());
        assertEquals("HEART", letters(game));
        assertNotNull(game.backgroundImage.getDrawable());
        FrameLayout container = (FrameLayout) game.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertSame(game.adView, container.getChildAt(0));
        assertEquals(View.VISIBLE, game.adView.getVisibility());
        assertNotNull(game.interstitialAd);
    }

    @Test
    public void eachLetterButtonAppendsItsLetter() {
        // Stage 3 is locked by default, as MainActivityTest shows, so its flag is cleared before
        // the stage is opened; index 1 selects the eleven-letter pack.
        prefs().edit().putBoolean("SP_STAGES_LOCKED3", false).commit();
        savePlayer("0", "0,0,0,1");
        GameActivity game = openGame(3).get();
        assertEquals("MASTERPIECE", letters(game));
        // Clicking every id in order exercises each LetterButtonNListener once, so the word button
        // shows the pack's letters in button order and becomes visible.
        for (int id : LETTERS)
            game.findViewById(id).performClick();
        assertEquals("MASTERPIECE", game.wordButton.getText().toString());
        assertEquals(View.VISIBLE, game.wordButton.getVisibility());
    }

    @Test
    public void submitScoresBankWordsAndRejectsTheRest() {
        GameActivity game = openGame(0).get();
        // Buttons 2, 3 and 1 spell EAT, the word the duplicate check below reports as found;
        // sending it scores one point and clears and hides the word button.
        game.findViewById(R.id.button_2).performClick();
        game.findViewById(R.id.button_3).performClick();
        game.findViewById(R.id.button_1).performClick();
        game.findViewById(R.id.button_send).performClick();
        assertEquals("1", game.pointsText.getText().toString());
        assertEquals("1 / 2", game.countText.getText().toString());
        assertTrue(started(game.correctSound));
        assertEquals("", game.wordButton.getText().toString());
        assertEquals(View.INVISIBLE, game.wordButton.getVisibility());

        // Repeating a found word opens a dialog that names it and lists the found words, and it
        // plays incorrectSound.
        guess(game, "EAT");
        AlertDialog duplicate = latestDialog();
        assertEquals("EAT is already found", title(duplicate));
        assertEquals("Found: EAT", ((TextView) duplicate.findViewById(android.R.id.message)).getText().toString());
        assertTrue(started(game.incorrectSound));
        press(duplicate, DialogInterface.BUTTON_POSITIVE);

        // Pausing first means the next started check can only be true because of the new guess.
        game.incorrectSound.pause();
        // TAE uses the pack's letters but is not one of its words, so the count stays at 1 and the
        // word is still cleared.
        guess(game, "TAE");
        assertTrue(started(game.incorrectSound));
        assertEquals(1, game.count);
        assertEquals("", game.wordButton.getText().toString());

        // An empty guess shows the interstitial that has loaded.
        game.incorrectSound.pause();
        guess(game, "");
        assertTrue(started(game.incorrectSound));
        assertTrue(interstitialShown());
        // The empty guess costs nothing: the points stay at 1.
        assertEquals(1, game.points);
    }

    @Test
    public void finishingALevelSavesItAndNextShowsTheNextPack() {
        GameActivity game = openGame(0).get();
        // Two words finish stage 0's first pack, which opens Level complete and plays levelSound.
        guess(game, "tea");
        guess(game, "ate");
        AlertDialog dialog = latestDialog();
        assertEquals("Level complete", title(dialog));
        assertTrue(started(game.levelSound));
        // Confirming loads the next pack: index 0 becomes 1, shown as level 2 with STOP's letters
        // and a fresh count. The player is saved at once with packIndices [1,0,0,0].
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("STOP", letters(game));
        assertEquals("Level 2", game.levelText.getText().toString());
        assertEquals("0 / 2", game.countText.getText().toString());
        assertTrue(prefs().getString("SP_PLAYER", "").contains("\"packIndices\":[1,0,0,0]"));
        // The next pack's words now score.
        guess(game, "stop");
        assertEquals(1, game.count);
    }

    @Test
    public void finishingTheLastLevelCompletesTheStageAndUnlocksTheNext() {
        // Stage 0 starts at its second and final pack, with stage 1 explicitly locked so that the
        // unlock can be observed.
        savePlayer("0", "1,0,0,0");
        prefs().edit().putBoolean("SP_STAGES_LOCKED1", true).commit();
        GameActivity game = openGame(0).get();
        guess(game, "stop");
        guess(game, "spot");
        AlertDialog dialog = latestDialog();
        assertEquals("Stage complete", title(dialog));
        assertTrue(started(game.stageSound));
        // Confirming Stage complete finishes the activity, sets SP_STAGES_COMPLETED0 and clears
        // SP_STAGES_LOCKED1, the same key GameUtils.handleStageCompleted writes.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        assertTrue(prefs().getBoolean("SP_STAGES_COMPLETED0", false));
        assertFalse(prefs().getBoolean("SP_STAGES_LOCKED1", true));

        // The last stage has no next one to unlock.
        prefs().edit().putBoolean("SP_STAGES_LOCKED3", false).commit();
        savePlayer("0", "1,0,0,1");
        game = openGame(3).get();
        // Stage 3's second pack needs three words before its dialog opens.
        guess(game, "master");
        guess(game, "piece");
        guess(game, "crime");
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("SP_STAGES_COMPLETED3", false));
        // For stage 3 next would be 4, which is not below the stage count, so no lock key is
        // written.
        assertFalse(prefs().contains("SP_STAGES_LOCKED4"));
    }

    @Test
    public void pointsAboveTheHighScoreRaiseTheBestScoreShownAtHome() {
        GameActivity game = openGame(0).get();
        // Two points beat the default best of 0, so highScore and SP_BEST_SCORE are both "2"
        // straight away without a pause, and a new MainActivity shows the new best.
        guess(game, "tea");
        guess(game, "eat");
        assertEquals("2", game.player.highScore);
        assertEquals("2", prefs().getString("SP_BEST_SCORE", "0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Best: 2", main.scoreText.getText().toString());

        // A lower score leaves both as they are.
        savePlayer("5", "0,0,0,0");
        prefs().edit().putString("SP_BEST_SCORE", "5").commit();
        // Starting from 5, two points leave both values at 5.
        game = openGame(0).get();
        guess(game, "tea");
        guess(game, "eat");
        assertEquals("5", game.player.highScore);
        assertEquals("5", prefs().getString("SP_BEST_SCORE", "0"));
    }

    @Test
    public void theRoundSurvivesASavedInstanceState() {
        savePlayer("0", "0,1,0,0");
        ActivityController<GameActivity> controller = openGame(1);
        // Points and the found count belong only to the round, so after recreate they must come
        // back from the saved instance state together with stage 1 and its pack.
        guess(controller.get(), "heart");
        controller.recreate();
        GameActivity game = controller.get();
        assertEquals(1, game.stageIndex);
        assertEquals("Easy", game.titleText.getText().toString());
        assertEquals("1", game.pointsText.getText().toString());
        assertEquals("Level 2", game.levelText.getText().toString());
        assertEquals("1 / 2", game.countText.getText().toString());
        assertEquals("HEART", letters(game));
    }

    @Test
    public void theInterstitialShowsOnEverySeventhVisit() {
        // From 5, the first open raises the counter to 6 and its pause saves it; the second open
        // reaches 7 and shows the loaded interstitial.
        prefs().edit().putInt("SP_INTERSTITIAL", 5).commit();
        openGame(0).pause();
        assertFalse(interstitialShown());
        GameActivity game = openGame(0).get();
        assertEquals(7, game.interstitialCounter);
        assertTrue(interstitialShown());
    }

    @Test
    public void pauseResumeAndDestroyKeepOneBannerAndSaveTheGame() {
        ActivityController<GameActivity> controller = openGame(0);
        GameActivity game = controller.get();
        AdView banner = game.adView;
        // Points are set directly and updateBestScore is called, which raises the best score
        // without any play.
        game.points = 9;
        game.updateBestScore();
        // A pause and resume must keep the same AdView and leave one child in the container, not
        // build a second banner.
        controller.pause().resume();
        idle();
        assertSame(banner, game.adView);
        assertEquals(1, ((FrameLayout) game.findViewById(R.id.ad_view_container)).getChildCount());
        // Pausing saves the best score, the player, the sound flag and the counter, which went
        // from 0 to 1 on this single open.
        controller.pause();
        assertEquals("9", prefs().getString("SP_BEST_SCORE", "0"));
        assertTrue(prefs().getString("SP_PLAYER", "").contains("\"highScore\":\"9\""));
        assertTrue(prefs().getBoolean("SP_SOUND", false));
        assertEquals(1, prefs().getInt("SP_INTERSTITIAL", 0));
        // Destroy must release every sound; Robolectric reports a released player as END.
        controller.stop().destroy();
        for (MediaPlayer sound : new MediaPlayer[]{game.levelSound, game.stageSound, game.correctSound, game.incorrectSound})
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }
}
