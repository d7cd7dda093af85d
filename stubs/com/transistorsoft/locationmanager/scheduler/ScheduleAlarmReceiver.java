// Stand-in for the Transistorsoft schedule alarm receiver: counts the finished schedule events.
package com.transistorsoft.locationmanager.scheduler;

public class ScheduleAlarmReceiver {
    public static int finished;

    /** Marks one schedule event as finished. */
    public static synchronized void c() {
        finished++;
    }
}
