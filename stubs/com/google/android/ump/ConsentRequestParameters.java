// Stand-in for Google's consent SDK (User Messaging Platform): request parameters, none kept.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
