// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): every credential signs in,
// as a user whose uid comes from the credential and who has no display name.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.token, null);
        // Already complete when returned; the SDK's task completes after a server round trip.
        return Tasks.forResult(new AuthResult());
    }
}
