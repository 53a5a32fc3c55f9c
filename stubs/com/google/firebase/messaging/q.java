// Stand-in for Firebase Messaging's RemoteMessage: a() sender, b() data, c() notification (null when none).
package com.google.firebase.messaging;

import java.util.Map;

public class q {
    private final String mFrom;
    private final Map<String, String> mData;
    private final Notification mNotification;

    public q(String from, Map<String, String> data, String notificationBody) {
        mFrom = from;
        mData = data;
        mNotification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String a() {
        return mFrom;
    }

    /**
     * Returns the map as it was given, even null, whereas Firebase's getData never returns null.
     */
    public Map<String, String> b() {
        return mData;
    }

    public Notification c() {
        return mNotification;
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String a() {
            return mBody;
        }
    }
}
