// Stand-in for a Firebase message (not available here): g() is its notification, with title a and body b.
package com.google.firebase.messaging;

public class RemoteMessage {
    public static class Notification {
        public final String a, b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    private final Notification notification;

    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    public Notification g() {
        return notification;
    }
}
