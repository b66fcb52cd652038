package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's user: the one local anonymous user. */
public class FirebaseUser {
    FirebaseUser() {
    }
}
