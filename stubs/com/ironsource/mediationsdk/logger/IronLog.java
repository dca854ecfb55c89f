// Stand-in for the ironSource logger: writes to logcat under the log's name.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API;

    public void error(String message) {
        Log.e("IronLog " + name(), message);
    }
}
