package app.talletro.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ralladex.talletro.activities.MainActivity;

public final class SignInDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SignInDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        dialog.cancel();
        // Already signed in: no intent is built, and the flow continues with onSignedIn.
        if (activity.signInState.signedIn) {
            activity.onSignedIn();
        } else {
            r3.a_2 client = activity.signInClient;
            int mode = client.d();
            int modeIndex = mode - 1;
            // Mode 0 has no index; throw null raises a NullPointerException here.
            if (mode == 0) {
                throw null;
            }
            v3.a_2.c_2 apiOptions = client.d_3;
            Context context = client.a;
            Intent intent;
            // Build the sign-in intent that matches the client's implementation mode
            if (modeIndex != 2) {
                if (modeIndex != 3) {
                    GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                    Object[] args = new Object[0];
                    s3.n_2.a.a("getNoImplementationSignInIntent()", args);
                    intent = s3.n_2.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    intent = s3.n_2.a(context, (GoogleSignInOptions) apiOptions);
                }
            } else {
                GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                Object[] args = new Object[0];
                s3.n_2.a.a("getFallbackSignInIntent()", args);
                intent = s3.n_2.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            activity.signInLauncher.f(intent);
        }
    }
}
