// Stand-in for the Transistorsoft scheduler's ScheduleEvent: only its callback.
package com.transistorsoft.locationmanager.scheduler;

public class ScheduleEvent {
    public interface Callback {
        void onFinish();
    }
}
