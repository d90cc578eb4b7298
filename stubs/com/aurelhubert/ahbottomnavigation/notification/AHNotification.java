// Stand-in for ahbottomnavigation (the served 2.2.0 is built on the pre-AndroidX support library): a tab's badge.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
    private String text;

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
