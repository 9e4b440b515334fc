/*
 * Shows the stage list: stage names come from a string array, and the locked and completed arrays
 * go to StageAdapter and are refilled in place from the shared preferences file on each resume.
 * The screen also owns the sound setting, which onSoundGame toggles and savePreferences stores
 * with the player. It keeps two effect players that loadSounds rebuilds. It also runs a banner ad
 * that is loaded on the first resume and then paused, resumed and destroyed with the activity.
 */
package com.ralladex.talletro.activities;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralladex.talletro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.talletro.adapters.StageAdapter;
import app.talletro.listeners.StageAdListener;
import app.talletro.listeners.StageLongClickListener;
import app.talletro.listeners.StageSelectListener;

import models.PlayerData;

import utils.AppUtils;
import utils.AudioConfig;

public class StageActivity extends AppCompatActivity {
    public final String tag = this.getClass().getSimpleName();
    public MediaPlayer clickPlayer = null;
    public MediaPlayer incorrectPlayer = null;
    public PlayerData player;
    public CoordinatorLayout coordinatorLayout = null;
    public ImageView soundImage;

    public StageAdapter stageAdapter;
    public ListView stageList;
    public List<String> stageNames;
    /**
     * The adapter receives these arrays in onCreate, but their elements stay null until the first
     * onResume fills them.
     */
    public final Boolean[] stagesLocked = new Boolean[4];
    public final Boolean[] stagesCompleted = new Boolean[4];
    public boolean soundOn;
    public AdView adView;

    public FirebaseAnalytics firebaseAnalytics;
    public Bundle analyticsBundle;

    public StageActivity() {
        // This list is replaced in onCreate by a fixed-size Arrays.asList view, on which add or
        // remove throws.
        stageNames = new ArrayList<>(4);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_stage);

        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE);
        String playerData = sharedPreferences.getString("SP_PLAYER", "");
        // The same empty-string rule as on the title screen applies: no saved player gives a new
        // PlayerData.
        player = playerData.equals("") ? new PlayerData() : new Gson().fromJson(playerData, PlayerData.class);

        coordinatorLayout = findViewById(R.id.activity_stage);

        TextView titleText = findViewById(R.id.text_title);
        titleText.setTypeface(AppUtils.getTypeface(this, 2));
        soundImage = findViewById(R.id.image_sound);

        stageNames = Arrays.asList(getResources().getStringArray(R.array.array_stages));
        // The adapter gets the very array objects that onResume refills, and StageSelectListener
        // gets this activity.
        stageAdapter = new StageAdapter(this, stageNames, stagesLocked, stagesCompleted, new StageSelectListener(this));
        stageList = findViewById(R.id.list_stages);
        stageList.setAdapter(stageAdapter);
        stageList.setOnItemLongClickListener(new StageLongClickListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE);
        String playerData = sharedPreferences.getString("SP_PLAYER", "");
        player = playerData.equals("") ? new PlayerData() : new Gson().fromJson(playerData, PlayerData.class);
        soundOn = sharedPreferences.getBoolean("SP_SOUND", true);
        for (int i = 0; i < stagesLocked.length; i++) {
            // Missing keys read as locked; the title screen writes every flag when it pauses,
            // before this screen resumes, so this default applies only if nothing was ever saved.
            stagesLocked[i] = sharedPreferences.getBoolean("SP_STAGES_LOCKED" + i, true);
        }
        for (int i = 0; i < stagesCompleted.length; i++) {
            stagesCompleted[i] = sharedPreferences.getBoolean("SP_STAGES_COMPLETED" + i, false);
        }
        // The rows are drawn again from the refilled flags and the reloaded player.
        stageAdapter.notifyDataSetChanged();
        // This runs after soundOn is read, so the effect players and the icon follow the saved
        // setting.
        loadSounds();
        // The first resume finds the view and requests an ad, later resumes only resume it, and
        // onPause pauses it.
        if (adView != null)
            adView.resume();
        else {
            adView = findViewById(R.id.ad_view);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new StageAdListener(this));
        }
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // Only the player and the sound flag are saved; this class does not write the stage flags.
        savePreferences();
        if (adView != null)
            adView.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        if (adView != null)
            adView.destroy();
        // Both effect players are released here because loadSounds may have created them.
        if (clickPlayer != null)
            clickPlayer.release();
        if (incorrectPlayer != null)
            incorrectPlayer.release();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Turning sound on rebuilds the players and plays the click sound, type 0, as feedback.
     * Turning it off only flips the flag, and playSound then stays silent because it checks
     * soundOn. The icon and the saved setting are updated either way.
     */
    public void onSoundGame(View view) {
        if (soundOn) {
            soundOn = false;
        } else {
            soundOn = true;
            loadSounds();
            playSound(0);
        }
        soundImage.setImageResource(soundOn ?
                R.drawable.img_sound_on : R.drawable.img_sound_off);
        savePreferences();
    }

    public final void savePreferences() {
        AppUtils.init(this);
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String playerStr = "";
        if (player != null) {
            playerStr = new Gson().toJson(player);
        }
        editor.putString("SP_PLAYER", playerStr);
        editor.putBoolean("SP_SOUND", soundOn);
        editor.apply();
    }

    /**
     * With sound on, each call releases the old players before creating new ones, so repeated
     * calls from onResume and onSoundGame do not pile up players. With sound off, the existing
     * players are left as they are. The icon is refreshed in both cases.
     */
    public final void loadSounds() {
        if (soundOn) {
            if (clickPlayer != null) {
                clickPlayer.reset();
                clickPlayer.release();
            }
            clickPlayer = MediaPlayer.create(this, R.raw.sfx_click);
            clickPlayer.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);
            if (incorrectPlayer != null) {
                incorrectPlayer.reset();
                incorrectPlayer.release();
            }
            incorrectPlayer = MediaPlayer.create(this, R.raw.sfx_incorrect);
            incorrectPlayer.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);
        }
        soundImage.setImageResource(soundOn ?
                R.drawable.img_sound_on : R.drawable.img_sound_off);
    }

    /**
     * Type 0 plays the click and type 4 plays the incorrect sound; any other value, sound being
     * off, or a missing player plays nothing.
     */
    public final void playSound(int soundType) {
        if (soundOn && soundType == 0 && clickPlayer != null) {
            clickPlayer.start();
        }
        if (soundOn && soundType == 4 && incorrectPlayer != null) {
            incorrectPlayer.start();
        }
    }
}
