/*
 * Checks that the manifest resolves the messaging event action to MyFirebaseMessagingService. It
 * then feeds the service a data message, a notification message and a new token, and compares the
 * lines logged under tag "Constraints", in order, with the expected list.
 */
package com.cyroria.guideffwall;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void theServiceRegisteredForMessagingEventsLogsDataAndNotificationMessagesAndANewToken() {
        // Boot registers the Firebase init provider, so FirebaseApp is set up before the service
        // is created.
        Device.boot();
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("from", "/topics/news");
        data.putString("oferta", "diamantes");
        service.onMessageReceived(new RemoteMessage(data));
        Bundle notification = new Bundle();
        notification.putString("from", "123456789012");
        // With "gcm.n.e" set, the bundle counts as a notification message, so its body is logged.
        // The first bundle is data only.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.notification.body", "Nueva arma");
        service.onMessageReceived(new RemoteMessage(notification));
        service.onNewToken("t");

        List<String> logged = ShadowLog.getLogsForTag("Constraints").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // Each message logs its sender first. The token line does not include the token "t".
        assertEquals(List.of("From: /topics/news", "Message data payload: {oferta=diamantes}",
                "From: 123456789012", "Message Notification Body: Nueva arma", "Refreshed token"), logged);
    }
}
