// Stand-in for Firebase's FirebaseInstanceId.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives this process one random registration token.
 */
public class FirebaseInstanceId {

    /**
     * Fresh random token each process, never null, unlike Firebase's kept token.
     */
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
