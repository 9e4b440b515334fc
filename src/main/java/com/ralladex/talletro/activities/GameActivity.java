/*
 * Runs one word-building stage of the game. onCreate loads saved player progress and the chosen
 * stage's parallel word arrays from resources, then setupRound turns the current level string into
 * up to eleven letter buttons whose listeners feed the guess through appendLetter and the submit
 * listener. onResume (re)creates the sound players, the banner and an interstitial ad, and onPause
 * writes player data, sound setting and the visit counter back to shared preferences. Progress
 * within a level (points, count, indices) also survives recreation through the instance-state
 * bundle.
 */
package com.ralladex.talletro.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.talletro.listeners.LetterButton1Listener;
import app.talletro.listeners.LetterButton2Listener;
import app.talletro.listeners.LetterButton3Listener;
import app.talletro.listeners.LetterButton4Listener;
import app.talletro.listeners.LetterButton5Listener;
import app.talletro.listeners.LetterButton6Listener;
import app.talletro.listeners.LetterButton7Listener;
import app.talletro.listeners.LetterButton8Listener;
import app.talletro.listeners.LetterButton10Listener;
import app.talletro.listeners.LetterButton11Listener;
import app.talletro.listeners.SubmitGuessListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralladex.talletro.R;

import models.PlayerData;

import utils.AppUtils;
import utils.AudioConfig;

import handlers.LetterButton9Listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import tasks.AdContainerTask;

public class GameActivity extends AppCompatActivity {

    /**
     * Value the guess count starts from whenever setupRound begins a new level rather than
     * restoring an old one.
     */
    public static final int INITIAL_COUNT = 0;
    /**
     * Log tag and also the analytics item id sent on every resume, taken from the runtime class
     * name.
     */
    public final String tag = this.getClass().getSimpleName();

    public PlayerData player;
    public String bestScore;
    /**
     * Visits to this screen, persisted across launches; an interstitial is shown when a loaded ad
     * arrives while this is a positive multiple of 7.
     */
    public int interstitialCounter;
    public FrameLayout adContainer;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public FullScreenContentCallback interstitialCallback;
    public Bundle eventParams;
    public FirebaseAnalytics analytics;

    /**
     * The three lists are filled together from one stage's resource arrays; packList and countList
     * are read at the same wordIndex, so their entries must line up position by position.
     */
    public List<String> packList;
    public List<String> countList;
    public List<String> bankList;

    public ImageView backgroundImage;
    public TextView titleText, pointsText, levelText, countText;
    public Button wordButton, letterButton1, letterButton2, letterButton3, letterButton4, letterButton5, letterButton6, letterButton7, letterButton8, letterButton9, letterButton10, letterButton11;

    public String stage, level, answer;
    /**
     * count is progress within the current level, shown against the target from countList; points
     * is the running score compared against the stored high score.
     */
    public int wordIndex, levelIndex, count, stageIndex, points = 0;

    public MediaPlayer levelSound, stageSound, correctSound, incorrectSound;
    public boolean soundEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate");

        setContentView(R.layout.activity_game);

        analytics = FirebaseAnalytics.getInstance(this);

        // Restore preferences
        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // An empty string, which is also the default when the key is absent, means no saved player
        // yet, so a fresh PlayerData is used instead of parsing.
        String serialized = sharedPref.getString("SP_PLAYER", "");
        if (!serialized.equals(""))
            player = new Gson().fromJson(serialized, PlayerData.class);
        else
            player = new PlayerData();

        bestScore = sharedPref.getString("SP_BEST_SCORE", "0");
        soundEnabled = sharedPref.getBoolean("SP_SOUND", true);
        // The stored counter is read and bumped here, but it only reaches storage again when
        // savePreferences runs, for example from onPause.
        interstitialCounter = sharedPref.getInt("SP_INTERSTITIAL", 0);
        // Each creation of the game screen counts as one visit.
        interstitialCounter++;

        // Get extras from intent
        try {
            Intent receivedIntent = getIntent();
            // With no extras, stage stays null and getIntExtra falls back to stage 0.
            stage = receivedIntent.getStringExtra("EXTRA_STAGE");
            stageIndex = receivedIntent.getIntExtra("EXTRA_POSITION", 0);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the screen is left via back navigation, but the rest of onCreate still
            // runs afterwards.
            onBackPressed();
        }

        // Find views
        backgroundImage = findViewById(R.id.image_bg);
        titleText = findViewById(R.id.text_title);
        pointsText = findViewById(R.id.text_points);
        levelText = findViewById(R.id.text_level);
        countText = findViewById(R.id.text_count);
        wordButton = findViewById(R.id.button_word);
        letterButton1 = findViewById(R.id.button_1);
        letterButton2 = findViewById(R.id.button_2);
        letterButton3 = findViewById(R.id.button_3);
        letterButton4 = findViewById(R.id.button_4);
        letterButton5 = findViewById(R.id.button_5);
        letterButton6 = findViewById(R.id.button_6);
        letterButton7 = findViewById(R.id.button_7);
        letterButton8 = findViewById(R.id.button_8);
        letterButton9 = findViewById(R.id.button_9);
        letterButton10 = findViewById(R.id.button_10);
        letterButton11 = findViewById(R.id.button_11);
        // Kept local because only its listener needs it; the letter buttons stay fields since
        // setupRound rewires them each round.
        ImageButton submitButton = findViewById(R.id.button_send);

        // Set typeface
        titleText.setTypeface(AppUtils.getTypeface(this, 2));
        pointsText.setTypeface(AppUtils.getTypeface(this, 2));
        levelText.setTypeface(AppUtils.getTypeface(this, 2));
        countText.setTypeface(AppUtils.getTypeface(this, 2));

        // Set listener
        submitButton.setOnClickListener(new SubmitGuessListener(this));

        packList = new ArrayList<>();
        countList = new ArrayList<>();
        bankList = new ArrayList<>();

        // Picks the resource arrays for stages 0 to 3; any other index skips every case and leaves
        // all three lists empty.
        switch (stageIndex) {
            case 0:
                packList = Arrays.asList(getResources().getStringArray(R.array.array_pack_1));
                countList = Arrays.asList(getResources().getStringArray(R.array.array_count_1));
                bankList = Arrays.asList(getResources().getStringArray(R.array.array_bank_1));
                break;
            case 1:
                packList = Arrays.asList(getResources().getStringArray(R.array.array_pack_2));
                countList = Arrays.asList(getResources().getStringArray(R.array.array_count_2));
                bankList = Arrays.asList(getResources().getStringArray(R.array.array_bank_2));
                break;
            case 2:
                packList = Arrays.asList(getResources().getStringArray(R.array.array_pack_3));
                countList = Arrays.asList(getResources().getStringArray(R.array.array_count_3));
                bankList = Arrays.asList(getResources().getStringArray(R.array.array_bank_3));
                break;
            case 3:
                packList = Arrays.asList(getResources().getStringArray(R.array.array_pack_4));
                countList = Arrays.asList(getResources().getStringArray(R.array.array_count_4));
                bankList = Arrays.asList(getResources().getStringArray(R.array.array_bank_4));
                break;
            default:
                break;
        }

        // Saved progress per stage: the player's stored index for this stage selects both the
        // level string and its target count. For example, a stored index of 4 shows level 5,
        // because the label adds one.
        wordIndex = player.packIndices[stageIndex];
        levelIndex = wordIndex;
        level = packList.get(wordIndex);

        // false resets the in-level count to its starting value, since this is a fresh entry into
        // the level.
        setupRound(level, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(tag, "onSaveInstanceState");

        outState.putInt("iStage", stageIndex);
        outState.putInt("iPoints", points);
        outState.putInt("iLevel", levelIndex);
        outState.putInt("iWord", wordIndex);
        outState.putInt("iCount", count);
        outState.putString("sLevel", level);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate has already drawn a round from saved player progress, so the
        // values here override it and the round is drawn again.
        super.onRestoreInstanceState(savedInstanceState);
        Log.d(tag, "onRestoreInstanceState");

        stageIndex = savedInstanceState.getInt("iStage");
        points = savedInstanceState.getInt("iPoints");
        levelIndex = savedInstanceState.getInt("iLevel");
        wordIndex = savedInstanceState.getInt("iWord");
        count = savedInstanceState.getInt("iCount");
        level = savedInstanceState.getString("sLevel");

        // true keeps the restored count instead of resetting it to the starting value.
        setupRound(level, true);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(tag, "onResume");

        // Sound players are created only when sound is enabled, so with sound off they stay null
        // and playSound does nothing.
        if (soundEnabled) {
            if (levelSound != null) {
                // Any player from an earlier resume is reset and released before being replaced,
                // so repeated pause/resume cycles do not leave native players behind.
                levelSound.reset();
                levelSound.release();
            }
            levelSound = MediaPlayer.create(this, R.raw.sfx_level);
            levelSound.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);

            if (stageSound != null) {
                stageSound.reset();
                stageSound.release();
            }
            stageSound = MediaPlayer.create(this, R.raw.sfx_stage);
            stageSound.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);

            if (correctSound != null) {
                correctSound.reset();
                correctSound.release();
            }
            correctSound = MediaPlayer.create(this, R.raw.sfx_correct);
            correctSound.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);

            if (incorrectSound != null) {
                incorrectSound.reset();
                incorrectSound.release();
            }
            incorrectSound = MediaPlayer.create(this, R.raw.sfx_incorrect);
            incorrectSound.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);
        }

        // Ad View
        if (adView != null)
            adView.resume();
        else {
            // While no banner exists, the setup task is posted to the container so it runs after
            // the view has been laid out; once adView is set, later resumes only resume it.
            adContainer = findViewById(R.id.ad_view_container);
            adContainer.post(new AdContainerTask(this));
        }

        // A new interstitial request is made on every resume, independent of whether one is
        // already held.
        loadInterstitial();

        eventParams = new Bundle();
        eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(tag, "onPause");

        // Ad View
        if (adView != null)
            adView.pause();

        // Saving on every pause persists the visit counter incremented in onCreate along with the
        // player data.
        savePreferences();
    }

    @Override
    public final void onDestroy() {
        // Released here without reset, unlike onResume; every field is null-checked because sound
        // may have been off or the banner never created.
        super.onDestroy();
        Log.d(tag, "onDestroy");

        if (adView != null)
            adView.destroy();
        if (levelSound != null)
            levelSound.release();
        if (stageSound != null)
            stageSound.release();
        if (correctSound != null)
            correctSound.release();
        if (incorrectSound != null)
            incorrectSound.release();
    }

    @SuppressLint("VisibleForTests")
    public final void loadInterstitial() {
        String adUnitId = getString(R.string.admob_app_interstitial);
        // The callback object is built before the load starts so onAdLoaded can attach it to the
        // ad before any show call.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Each ad gets these callbacks as it loads, in onAdLoaded, before it can be shown.
        interstitialCallback = new FullScreenContentCallback() {
            // Ad dismissed: load the next one
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(tag, "AdMob Interstitial Ad Dismissed");
                // The reference is cleared and a fresh load started, so a later qualifying visit
                // has an ad ready.
                interstitialAd = null;
                loadInterstitial();
            }

            // Ad failed to show
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(tag, "AdMob Interstitial Ad Failed To Show: " + adError.getMessage());
            }

            // Ad shown
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(tag, "AdMob Interstitial Ad Shown");
                // A shown ad cannot be shown again, so the reference is dropped and the display is
                // recorded as an analytics content event.
                interstitialAd = null;
                eventParams = new Bundle();
                eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Interstitial Ad Shown");
                eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Interstitial Ad Shown");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventParams);
            }
        };

        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d(tag, "AdMob Interstitial Ad Loaded");
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(interstitialCallback);

                // Show on every seventh counted visit
                if (interstitialCounter > 0 && interstitialCounter % 7 == 0)
                    interstitialAd.show(GameActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(tag, "Interstitial Ad Failed To Load: " + loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    public final void appendLetter(Button b) {
        // setupRound hides the word button, so it becomes visible once the first letter is tapped;
        // each tap appends that button's single character to whatever text it already shows.
        wordButton.setVisibility(View.VISIBLE);
        String guess = wordButton.getText().toString() + b.getText().toString();
        wordButton.setText(guess);
    }

    public final void savePreferences() {
        // Called before the preferences are written; what it prepares is defined in AppUtils.
        AppUtils.init(this);

        // Save SharedPreferences
        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Save player class
        String serialized = "";
        // An empty string is written when there is no player, which onCreate reads back as no
        // saved data.
        if (player != null)
            serialized = new Gson().toJson(player);
        editor.putString("SP_PLAYER", serialized);

        // Save best score if surpassed
        if (Integer.parseInt(bestScore) < Integer.parseInt(player.highScore))
            editor.putString("SP_BEST_SCORE", player.highScore);

        editor.putBoolean("SP_SOUND", soundEnabled);
        editor.putInt("SP_INTERSTITIAL", interstitialCounter);
        // apply writes asynchronously, so this is cheap enough to call from onPause and on each
        // new high score.
        editor.apply();
    }

    public final void updateBestScore() {
        // The high score is kept as a string and compared numerically. Example: with points 20 and
        // a stored "15" it becomes "20" and is saved right away rather than waiting for onPause.
        if (points > Integer.parseInt(player.highScore)) {
            player.highScore = String.valueOf(points);
            savePreferences();

            Log.d(tag, player.toString());
        }
    }

    /**
     * Draws the board for one level: the string's characters become button labels in order, and
     * isOldLevel tells whether the current count is kept (restore) or reset (new level).
     */
    public final void setupRound(String string, boolean isOldLevel) {

        // Set Randomized Background
        int bg = new Random().nextInt(4);
        switch (bg) {
            case 0:
                backgroundImage.setImageResource(R.drawable.img_bg_00);
                break;
            case 1:
                backgroundImage.setImageResource(R.drawable.img_bg_01);
                break;
            case 2:
                backgroundImage.setImageResource(R.drawable.img_bg_02);
                break;
            case 3:
                backgroundImage.setImageResource(R.drawable.img_bg_03);
                break;
            default:
                break;
        }

        // The submitted answer is cleared for every round, including a restored one.
        answer = "";
        titleText.setText(stage);
        pointsText.setText(String.valueOf(points));
        levelText.setText(getString(R.string.text_game_level, String.valueOf(levelIndex + 1)));

        // Reset count only for a new level
        if (!isOldLevel)
            count = INITIAL_COUNT;

        // Shows progress as the current count against this level's target from countList at
        // wordIndex.
        countText.setText(getString(R.string.text_game_count, String.valueOf(count), String.valueOf(countList.get(wordIndex))));

        // The guess display stays hidden until appendLetter shows it on the first tap.
        wordButton.setVisibility(View.INVISIBLE);

        // Every button is first set to GONE so that buttons left over from a longer previous level
        // disappear and take no layout space.
        letterButton1.setVisibility(View.GONE);
        letterButton2.setVisibility(View.GONE);
        letterButton3.setVisibility(View.GONE);
        letterButton4.setVisibility(View.GONE);
        letterButton5.setVisibility(View.GONE);
        letterButton6.setVisibility(View.GONE);
        letterButton7.setVisibility(View.GONE);
        letterButton8.setVisibility(View.GONE);
        letterButton9.setVisibility(View.GONE);
        letterButton10.setVisibility(View.GONE);
        letterButton11.setVisibility(View.GONE);

        // Only the first eleven characters get buttons; any further characters have no button.
        int length = string.length();

        // Draw buttons accordingly
        if (length > 0) {
            letterButton1.setVisibility(View.VISIBLE);
            letterButton1.setText(String.valueOf(string.charAt(0)));
            letterButton1.setOnClickListener(new LetterButton1Listener(this));
        }
        if (length > 1) {
            letterButton2.setVisibility(View.VISIBLE);
            letterButton2.setText(String.valueOf(string.charAt(1)));
            letterButton2.setOnClickListener(new LetterButton2Listener(this));
        }
        if (length > 2) {
            letterButton3.setVisibility(View.VISIBLE);
            letterButton3.setText(String.valueOf(string.charAt(2)));
            letterButton3.setOnClickListener(new LetterButton3Listener(this));
        }
        if (length > 3) {
            letterButton4.setVisibility(View.VISIBLE);
            letterButton4.setText(String.valueOf(string.charAt(3)));
            letterButton4.setOnClickListener(new LetterButton4Listener(this));
        }
        if (length > 4) {
            letterButton5.setVisibility(View.VISIBLE);
            letterButton5.setText(String.valueOf(string.charAt(4)));
            letterButton5.setOnClickListener(new LetterButton5Listener(this));
        }
        if (length > 5) {
            letterButton6.setVisibility(View.VISIBLE);
            letterButton6.setText(String.valueOf(string.charAt(5)));
            letterButton6.setOnClickListener(new LetterButton6Listener(this));
        }
        if (length > 6) {
            letterButton7.setVisibility(View.VISIBLE);
            letterButton7.setText(String.valueOf(string.charAt(6)));
            letterButton7.setOnClickListener(new LetterButton7Listener(this));
        }
        if (length > 7) {
            letterButton8.setVisibility(View.VISIBLE);
            letterButton8.setText(String.valueOf(string.charAt(7)));
            letterButton8.setOnClickListener(new LetterButton8Listener(this));
        }
        if (length > 8) {
            letterButton9.setVisibility(View.VISIBLE);
            letterButton9.setText(String.valueOf(string.charAt(8)));
            letterButton9.setOnClickListener(new LetterButton9Listener(this));
        }
        if (length > 9) {
            letterButton10.setVisibility(View.VISIBLE);
            letterButton10.setText(String.valueOf(string.charAt(9)));
            letterButton10.setOnClickListener(new LetterButton10Listener(this));
        }
        if (length > 10) {
            letterButton11.setVisibility(View.VISIBLE);
            letterButton11.setText(String.valueOf(string.charAt(10)));
            letterButton11.setOnClickListener(new LetterButton11Listener(this));
        }
    }

    /**
     * Codes 1 to 4 select the level, stage, correct and incorrect sounds; any other code plays
     * nothing.
     */
    public final void playSound(int i) {
        if (soundEnabled) {
            if (i == 1) {
                // The player is null before onResume has created it, or when sound was off at that
                // time, so each start is guarded.
                if (levelSound != null) levelSound.start();
            } else if (i == 2) {
                if (stageSound != null) stageSound.start();
            } else if (i == 3) {
                if (correctSound != null) correctSound.start();
            } else if (i == 4) {
                if (incorrectSound != null) incorrectSound.start();
            }
        }
    }
}
