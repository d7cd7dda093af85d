// Stand-in for the Transistorsoft location manager's activity: only its completion handler.
package com.transistorsoft.locationmanager.activity;

public class TSLocationManagerActivity {
    public interface CompletionHandler {
        void onComplete();
    }
}
