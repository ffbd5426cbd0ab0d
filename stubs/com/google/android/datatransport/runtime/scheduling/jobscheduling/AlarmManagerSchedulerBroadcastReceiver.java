// Stand-in for the transport runtime's alarm scheduler receiver: only its static field is read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
