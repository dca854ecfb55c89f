/*
 * Declares how signals are collected for lists of interstitial and rewarded unit ids, with the
 * result sent to a SignalsListener.
 */
package signalapi;

import android.content.Context;

public interface SignalSource {
    void collectSignals(Context context, String[] interstitial, String[] rewarded, SignalsListener listener);
}
