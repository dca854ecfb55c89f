/*
 * Robolectric tests of SignalCollector over a fresh SignalStore. A shared listener records each
 * outcome into one string as ok: followed by the signals, or fail: followed by the message. Each
 * test then checks whether that outcome arrives at once or only after the main looper is idled,
 * and what it contains.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signalapi.SignalsListener;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {
    private final StringBuilder log = new StringBuilder();
    private final SignalsListener listener = new SignalsListener() {
        @Override
        public void onSignalsCollected(String signals) {
            log.append("ok:").append(signals);
        }

        @Override
        public void onSignalsCollectionFailed(String errorMessage) {
            log.append("fail:").append(errorMessage);
        }
    };

    private void collect(Context context, String[] interstitial, String[] rewarded) {
        // Each call builds a new collector and store, so nothing carries over from earlier
        // collections.
        new SignalCollector(new SignalStore()).collectSignals(context, interstitial, rewarded, listener);
    }

    @Test
    public void reportsEveryUnitsQueryOnceAllAnswered() throws Exception {
        // Nothing is reported synchronously. Once the main looper drains, the result is a JSON
        // object with exactly one non-empty entry per unit id, here two.
        collect(RuntimeEnvironment.getApplication(), new String[]{"int-1"}, new String[]{"rew-1"});
        assertEquals("", log.toString());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject signals = new JSONObject(log.substring("ok:".length()));
        assertEquals(2, signals.length());
        assertFalse(signals.getString("int-1").isEmpty());
        assertFalse(signals.getString("rew-1").isEmpty());
    }

    @Test
    public void noUnitsReportsEmptyString() {
        // With no units there is nothing to wait for, so success with an empty string is reported
        // before any idle.
        collect(RuntimeEnvironment.getApplication(), new String[0], new String[0]);
        assertEquals("ok:", log.toString());
    }

    @Test
    public void failedUnitsOnlyReportTheFailure() {
        // A null context makes the unit fail. The listener then gets only the failure message,
        // with no ok entry.
        collect(null, new String[]{"int-1"}, new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail:Context is null", log.toString());
    }
}
