package io.github.quameza.notifications;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int enb_reply_remote_input_id = 2131951832;
        public static final int enb_silent_channel_id = 2131951833;

        private string() {
        }
    }
}
