/*
 * Runs the title screen: it builds a Google sign-in client for games, restores the player, best
 * score, sound setting and per-stage flags from one shared preferences file, and starts
 * StageActivity when play is pressed. Each resume reloads that state and passes the current
 * Firebase user to handleSignInResult, which updates the player and saves it, and onPause saves
 * again. Sign-in results arrive through signInLauncher and through onActivityResult, whose success
 * path trades the account's server auth code for a Firebase credential whose outcome
 * SignInCallback handles.
 */
package com.ralladex.talletro.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import auth.SignInCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.google.gson.Gson;
import com.ralladex.talletro.R;

import java.math.BigInteger;
import java.util.Random;

import app.talletro.listeners.AdInitListener;
import app.talletro.listeners.MainPlayClickListener;
import app.talletro.listeners.SignInCancelDialogListener;
import app.talletro.listeners.SignInDialogListener;

import models.PlayerData;

import signin.SignInResultCallback;

import utils.AppUtils;
import utils.AudioConfig;

public class MainActivity extends AppCompatActivity {
    public final String tag = this.getClass().getSimpleName();
    public CoordinatorLayout coordinatorLayout = null;

    public MediaPlayer musicPlayer = null;
    public LinearLayout scoreLayout = null;
    public TextView scoreText = null;
    public TextView versionText = null;

    public String bestScore;
    public PlayerData player;
    public GoogleSignInClient signInClient;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAuth firebaseAuth;
    public Bundle analyticsBundle;

    /**
     * Four entries, one per stage, that stay null until onCreate fills them; savePreferences
     * unboxes every element, so it must not run before onCreate.
     */
    public final Boolean[] stagesLocked = new Boolean[4];
    public final Boolean[] stagesCompleted = new Boolean[4];
    public boolean soundOn;
    /**
     * This is a field initializer because registerForActivityResult must be called before the
     * activity is started; results go to SignInResultCallback, which is built with this activity.
     */
    public final ActivityResultLauncher<Intent> signInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SignInResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAuth = FirebaseAuth.getInstance();

        setContentView(R.layout.activity_main);

        String webClientId = getString(R.string.default_web_client_id);
        Log.e(tag, "onConfig: " + webClientId);
        // Asking for a server auth code with the web client id makes a signed-in account carry the
        // code that firebaseAuthWithPlayGames later turns into a Play Games credential; the Drive
        // app-folder scope is requested as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestServerAuthCode(webClientId)
                .requestScopes(Drive.SCOPE_APPFOLDER)
                .build();
        signInClient = GoogleSignIn.getClient(this, gso);

        coordinatorLayout = findViewById(R.id.activity_main);
        scoreLayout = findViewById(R.id.layout_score);
        scoreText = findViewById(R.id.text_score);
        scoreText.setTypeface(AppUtils.getTypeface(this, 2));
        ImageView logoImage = findViewById(R.id.image_logo);
        logoImage.setOnClickListener(new MainPlayClickListener(this));
        Button playbutton = findViewById(R.id.button_play);
        playbutton.setTypeface(AppUtils.getTypeface(this, 3));
        versionText = findViewById(R.id.text_version);
        versionText.setTypeface(AppUtils.getTypeface(this, 3));
        // This default is kept if the package info cannot be read; otherwise version name and code
        // are joined, so name "2.1" and code 7 give "v2.1.7".
        String versionStr = "v1.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionStr = "v" + pInfo.versionName + "." + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText(versionStr);

        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE);

        // A missing key means sound is on, and the stage music player is created only in that
        // case, which is why onPlay checks it for null.
        soundOn = sharedPreferences.getBoolean("SP_SOUND", true);
        if (soundOn) {
            if (musicPlayer != null) {
                musicPlayer.reset();
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, R.raw.sfx_stage);
            musicPlayer.setVolume(AudioConfig.VOLUME, AudioConfig.VOLUME);
        }

        // Missing keys leave stages 0 and 1 unlocked and stages 2 and 3 locked, while every
        // completed flag defaults to false.
        for (int i = 0; i < stagesLocked.length; i++) {
            if (i == 0 || i == 1)
                stagesLocked[i] = sharedPreferences.getBoolean("SP_STAGES_LOCKED" + i, false);
            else
                stagesLocked[i] = sharedPreferences.getBoolean("SP_STAGES_LOCKED" + i, true);
        }
        for (int i = 0; i < stagesCompleted.length; i++) {
            stagesCompleted[i] = sharedPreferences.getBoolean("SP_STAGES_COMPLETED" + i, false);
        }

        AdInitListener adInitListener = new AdInitListener(this);
        MobileAds.initialize(this, adInitListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d(tag, "onStart");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(
                        getString(R.string.preference_file_key), MODE_PRIVATE);
        String playerData = sharedPreferences.getString("SP_PLAYER", "");
        // An empty string, which is also what savePreferences writes for a null player, yields a
        // fresh PlayerData instead of a Gson parse.
        player = playerData.equals("") ? new PlayerData() : new Gson().fromJson(playerData, PlayerData.class);
        soundOn = sharedPreferences.getBoolean("SP_SOUND", true);
        // The best score is read as a string, "0" when absent, and formatted into the top-score
        // text.
        bestScore = sharedPreferences.getString("SP_BEST_SCORE", "0");
        scoreLayout.setVisibility(View.VISIBLE);
        scoreText.setText(getString(R.string.text_top_score, bestScore));
        // The flags are refilled on every resume with the same defaults as onCreate, so the arrays
        // match the file after another screen has run.
        for (int i = 0; i < stagesLocked.length; i++) {
            if (i == 0 || i == 1)
                stagesLocked[i] = sharedPreferences.getBoolean("SP_STAGES_LOCKED" + i, false);
            else
                stagesLocked[i] = sharedPreferences.getBoolean("SP_STAGES_LOCKED" + i, true);
        }
        for (int i = 0; i < stagesCompleted.length; i++) {
            stagesCompleted[i] = sharedPreferences.getBoolean("SP_STAGES_COMPLETED" + i, false);
        }
        // Each resume logs a select-content event that uses the class name as both item id and
        // content type.
        analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, tag);
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tag);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);
        // Sign-in starts once the player and the stage flags are loaded.
        handleSignInResult(firebaseAuth.getCurrentUser());
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(tag, "onPause");
        // Saving here puts the player and stage flags into the shared preferences cache before
        // StageActivity reads the same file, because apply updates the in-memory copy at once and
        // writes to disk later.
        savePreferences();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        if (musicPlayer != null)
            musicPlayer.release();
    }

    public void onPlay(View view) {
        // Music plays only when sound is on and onCreate created the player; the stage screen
        // starts either way.
        if (soundOn && musicPlayer != null) {
            musicPlayer.start();
        }
        Intent stageIntent = new Intent(this, StageActivity.class);
        startActivity(stageIntent);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The player is written as JSON, or as an empty string when null, along with every stage flag;
     * SP_SOUND is not written here, so it keeps whatever StageActivity last saved.
     */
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
        for (int i = 0; i < stagesLocked.length; i++) {
            editor.putBoolean("SP_STAGES_LOCKED" + i, stagesLocked[i]);
        }
        for (int i = 0; i < stagesCompleted.length; i++) {
            editor.putBoolean("SP_STAGES_COMPLETED" + i, stagesCompleted[i]);
        }
        editor.apply();
    }

    public final void signOut() {
        // Passing null afterwards takes the not-signed-in branch, which marks the player signed
        // out, offers the sign-in dialog and saves.
        firebaseAuth.signOut();
        AppUtils.showToast(this, getString(R.string.text_signout_success));
        handleSignInResult(null);
    }

    public final void showSignInDialog() {
        // The dialog appears only for a loaded player who is not signed in; it can be cancelled,
        // and its positive button goes to SignInDialogListener.
        if (player != null && !player.signedIn) {
            AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.img_play_games)
                    .setTitle(getString(R.string.dialog_signin_title))
                    .setMessage(getString(R.string.dialog_signin_message))
                    .setCancelable(true)
                    .setPositiveButton(R.string.text_signin, new SignInDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new SignInCancelDialogListener());
            AlertDialog dialog = menuBuilder.create();

            dialog.show();
        }
    }

    /**
     * A non-null user copies the uid and marks the player signed in. The display name is copied
     * only when present, so an earlier name is kept otherwise. A null user marks the player
     * signed out and offers the dialog. The player is saved in both cases.
     */
    public final void handleSignInResult(FirebaseUser user) {
        // This guards calls such as signOut from onActivityResult, which Android delivers before
        // onResume has loaded a player.
        if (player == null)
            player = new PlayerData();
        if (user != null) {
            player.playerId = user.getUid();
            if (user.getDisplayName() != null)
                player.playerName = user.getDisplayName();
            player.signedIn = true;
        } else {
            player.signedIn = false;
            showSignInDialog();
        }
        Log.e(tag, player.toString());
        savePreferences();
    }

    public final void firebaseAuthWithPlayGames(GoogleSignInAccount acct) {
        Log.e(tag, "onFireBaseAuthWithPlayGames: " + acct.getId());
        // The code is present because the sign-in options asked for it, and it is the only input
        // to the Play Games credential.
        String authCode = acct.getServerAuthCode();
        AuthCredential credential = PlayGamesAuthProvider.getCredential(authCode);

        Task<AuthResult> authResult = firebaseAuth.signInWithCredential(credential);
        // The listener is tied to this activity, so it is removed when the activity stops;
        // SignInCallback handles the result.
        authResult.addOnCompleteListener(this, new SignInCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code an OK result is parsed: success leads to Firebase sign-in, while
        // failure shows the status message or the generic text.
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_OK) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    // Any exception from firebaseAuthWithPlayGames ends in the failure toast; for
                    // example, a null account makes acct.getId() throw.
                    try {
                        firebaseAuthWithPlayGames(result.getSignInAccount());
                    } catch (Exception error) {
                        Log.e(tag, getString(R.string.text_signin_failed) + " | " + error);
                        AppUtils.showToast(this, getString(R.string.text_signin_failed));
                    }
                } else {
                    String message = result.getStatus().getStatusMessage();
                    // The generic failure text replaces a status message that is null or empty.
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.text_signin_failed);
                    }
                    Log.e(tag, message + ".");
                    AppUtils.showToast(this, message);
                }
            } else {
                // Any other result code, a cancel included, gets the generic failure toast.
                Log.e(tag, getString(R.string.text_signin_failed) + "..");
                AppUtils.showToast(this, getString(R.string.text_signin_failed));
            }
        } else if (requestCode == 9004) {
            // A reconnect-required result from this screen, like the same result for 9003 and
            // 9005, ends the Firebase session through signOut.
            if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                signOut();
            }
        } else if (requestCode == 9003) {
            if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                signOut();
            }
        } else if (requestCode == 9005) {
            // result of the saved games screen
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                        SnapshotMetadata snapshotMetadata = data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                        snapshotMetadata.getUniqueName();
                    } else if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                        String unique = new BigInteger(281, new Random()).toString(13);
                    }
                }
            } else if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                signOut();
            }
        }
    }
}
