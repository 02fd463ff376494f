// Stand-in for Firebase's FirebaseInstanceId (push service): getToken gives this device's push
// token, made once and kept for the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /**
     * The token is made locally at once, whereas Firebase's getToken may give null until a token
     * has been fetched from its servers.
     */
    private final String token = "device-" + UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
