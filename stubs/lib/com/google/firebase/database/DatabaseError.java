package com.google.firebase.database;

/** Stand-in for Firebase's error report. The in-memory tree never fails, so none is ever made. */
public class DatabaseError {
    private DatabaseError() {
    }
}
