package com.cyrevia.chronos.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;

import app.watchface.EventType;
import app.watchface.WatchEvent;
import events.EventBus;

/**
 * Receives push messages. Each message's text (its notification body, or else its data) is kept
 * in receivedMessages, which MainActivity goes through on resume, and posted as an info alert
 * (EVENT_ALERT, value 2) that MainActivity shows in a dialog.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final ArrayList<String> receivedMessages = new ArrayList<>();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String text = null;
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            text = notification.getBody();
        }
        if (text == null) {
            Map<String, String> data = message.getData();
            if (!data.isEmpty()) {
                text = data.containsKey("message") ? data.get("message") : data.toString();
            }
        }
        if (text != null) {
            synchronized (receivedMessages) {
                receivedMessages.add(text);
            }
            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 2, text, null));
        }
    }

    @Override
    public void onNewToken(String token) {
    }
}
