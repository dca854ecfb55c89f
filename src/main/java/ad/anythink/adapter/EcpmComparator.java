/*
 * Comparator for sorting NativeAd lists; the adapter passed to the constructor is not stored.
 */
package ad.anythink.adapter;

import com.anythink.nativead.api.NativeAd;

import java.util.Comparator;

// Orders native ads by eCPM, highest first
public class EcpmComparator implements Comparator<NativeAd> {

    public EcpmComparator(TopOnNativeAdapter adapter) {
    }

    @Override
    public int compare(NativeAd nativeAd1, NativeAd nativeAd2) {
        // If either ad has no info, the pair compares as equal.
        if (nativeAd1.getAdInfo() == null || nativeAd2.getAdInfo() == null) {
            return 0;
        }
        double difference = nativeAd1.getAdInfo().getEcpm() - nativeAd2.getAdInfo().getEcpm();
        // Signs are compared instead of casting the difference, so a gap below one still orders:
        // 2.5 against 1.0 gives 1.5 > 0 and -1 puts the 2.5 ad first, and a 0.3 gap orders the
        // same way.
        if (difference > 0.0)
            return -1;
        if (difference < 0.0)
            return 1;
        return 0;
    }
}
