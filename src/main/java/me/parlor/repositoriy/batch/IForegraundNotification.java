/*
 * A callback that receives each notification once it has been sent.
 */
package me.parlor.repositoriy.batch;

public interface IForegraundNotification<Notification> {
    void onNotificationSent(Notification n);
}
