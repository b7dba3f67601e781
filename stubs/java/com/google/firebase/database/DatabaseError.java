// Stand-in for Firebase's DatabaseError (the in-process store refuses no read, so none is raised).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
