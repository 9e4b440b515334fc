// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): a credential.
package com.google.firebase.auth;

public final class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
