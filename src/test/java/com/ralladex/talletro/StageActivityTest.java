/*
 * Drives the stage list screen under Robolectric and checks what its rows show and what taps on
 * them do. setUp writes the saved progress that every test starts from. Most tests reach the
 * screen through TestHost.openStages, as the home screen's Play button opens it. Sounds, snackbars
 * and dialogs are read through Robolectric's shadows after the main looper is idled.
 */
package com.ralladex.talletro;

import static com.ralladex.talletro.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralladex.talletro.activities.GameActivity;
import com.ralladex.talletro.activities.StageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StageActivityTest {
    @Before
    public void setUp() {
        // Must run before any activity is built, or the activity's MediaPlayer.create calls answer
        // null.
        registerMedia();
        // Stage 1 (Beginner) completed at its second level, as the game leaves it.
        prefs().edit().putBoolean("SP_STAGES_COMPLETED0", true)
                .putString("SP_PLAYER", "{\"highScore\":\"0\",\"packIndices\":[1,0,0,0]}").commit();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheFourStagesWithTheirStateAndLevel() {
        StageActivity stages = openStages();
        // Counts laid-out children, so it equals the stage count only while all four rows fit on
        // screen.
        assertEquals(4, ((ListView) stages.findViewById(R.id.list_stages)).getChildCount());
        View first = row(stages, 0);
        assertEquals("Beginner", text(first, R.id.text_stage_name));
        // packIndices[0] is 1 in setUp and shows as Level 2; an index of 0 shows as Level 1, as
        // for Medium below.
        assertEquals("Level 2", text(first, R.id.text_stage_level));
        // A completed stage shows no lock, but shows the done mark and its reset button.
        assertEquals(View.GONE, first.findViewById(R.id.text_locked).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_complete).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_reset).getVisibility());
        View third = row(stages, 2);
        assertEquals("Medium", text(third, R.id.text_stage_name));
        assertEquals("Level 1", text(third, R.id.text_stage_level));
        assertEquals(View.VISIBLE, third.findViewById(R.id.text_locked).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.button_reset).getVisibility());
        // The banner shows once its ad has loaded.
        assertEquals(View.VISIBLE, stages.adView.getVisibility());
    }

    @Test
    public void rowsShowWhatTheGameSavedOnReturn() {
        // Built directly rather than through openStages, so the test holds the controller and can
        // pause and resume this same activity.
        ActivityController<StageActivity> controller = Robolectric.buildActivity(StageActivity.class).setup();
        // Paused before the write, so the new values can reach the rows only through what the
        // screen does on resume.
        controller.pause();
        // The game moved Beginner on a level and unlocked Easy.
        prefs().edit().putBoolean("SP_STAGES_LOCKED1", false)
                .putString("SP_PLAYER", "{\"highScore\":\"0\",\"packIndices\":[2,0,0,0]}").commit();
        controller.resume();
        idle();
        StageActivity stages = controller.get();
        assertEquals("Level 3", text(row(stages, 0), R.id.text_stage_level));
        assertEquals(View.GONE, row(stages, 1).findViewById(R.id.text_locked).getVisibility());
    }

    @Test
    public void unlockedStageOpensTheGameAndLockedStageSaysSo() {
        StageActivity stages = openStages();
        // Easy, at position 1, opens GameActivity, and the intent carries the stage's name and its
        // list position.
        row(stages, 1).performClick();
        Intent intent = shadowOf(stages).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Easy", intent.getStringExtra("EXTRA_STAGE"));
        assertEquals(1, intent.getIntExtra("EXTRA_POSITION", -1));

        // The last row is locked: it starts no activity, plays the error sound and shows a
        // snackbar, which needs the looper idled first.
        row(stages, 3).performClick();
        idle();
        assertNull(shadowOf(stages).getNextStartedActivity());
        assertTrue(started(stages.incorrectPlayer));
        assertEquals("This stage is locked", snackbar(stages.coordinatorLayout));

        ListView list = (ListView) stages.findViewById(R.id.list_stages);
        // A long press on an open stage returns true, so it counts as handled, yet it starts
        // nothing.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(stages, 1), 1, 1));
        assertNull(shadowOf(stages).getNextStartedActivity());
    }

    @Test
    public void soundToggleFlipsTheIconAndSavesTheSetting() {
        StageActivity stages = openStages();
        // Each tap flips both the drawable and the saved SP_SOUND flag, and plays the click sound.
        stages.soundImage.performClick();
        assertEquals(R.drawable.img_sound_off, shadowOf(stages.soundImage.getDrawable()).getCreatedFromResId());
        // The default passed is the opposite of the expected value, so the assertion holds only if
        // the setting was really written.
        assertFalse(prefs().getBoolean("SP_SOUND", true));
        stages.soundImage.performClick();
        assertEquals(R.drawable.img_sound_on, shadowOf(stages.soundImage.getDrawable()).getCreatedFromResId());
        assertTrue(prefs().getBoolean("SP_SOUND", false));
        assertTrue(started(stages.clickPlayer));
    }

    @Test
    public void resetOfACompletedStageAsksThenSetsItsLevelBackToZero() {
        StageActivity stages = openStages();
        row(stages, 0).findViewById(R.id.button_reset).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("Reset stage", title(dialog));
        // Cancelling leaves the saved level index at 1 and keeps the screen open.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, stages.player.packIndices[0]);
        assertFalse(stages.isFinishing());

        row(stages, 0).findViewById(R.id.button_reset).performClick();
        // Confirming zeroes Beginner's index in the saved player JSON, shows a snackbar, and
        // restarts the screen by finishing it and starting StageActivity again.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        idle();
        assertTrue(prefs().getString("SP_PLAYER", "").contains("\"packIndices\":[0,0,0,0]"));
        assertEquals("Beginner reset", snackbar(stages.coordinatorLayout));
        assertTrue(stages.isFinishing());
        assertEquals(StageActivity.class.getName(), shadowOf(stages).getNextStartedActivity().getComponent().getClassName());
    }
}
