// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): the result of a sign-in.
package com.google.firebase.auth;

public final class AuthResult {
}
