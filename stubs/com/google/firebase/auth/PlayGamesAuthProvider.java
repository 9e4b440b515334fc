// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): Play Games credentials.
package com.google.firebase.auth;

public final class PlayGamesAuthProvider {
    public static AuthCredential getCredential(String serverAuthCode) {
        if (serverAuthCode == null || serverAuthCode.isEmpty())
            throw new IllegalArgumentException("serverAuthCode is empty");
        return new AuthCredential(serverAuthCode);
    }
}
