/*
 * Collects query signals for interstitial and rewarded ad units and reports them as one string.
 * collectSignals enters a TaskGroup once per ad unit id and calls requestSignal, which files a
 * SignalEntry in the static SignalStore and starts QueryInfo.generate with a QueryCallback that
 * fills the entry and leaves the group. SignalDispatcher, given to whenDone, turns the store's
 * entries into a JSON map from ad unit id to query string, an empty string, or a failure message.
 * The store and signals map are static, so all instances share them.
 */
package ads.signal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import signalapi.SignalSource;
import signalapi.SignalsListener;
import sync.TaskGroup;

/**
 * 信号收集器
 */

public class SignalCollector implements SignalSource {
    /**
     * Replaced by every constructor call; requestSignal and SignalDispatcher both use whichever
     * store was set last.
     */
    public static SignalStore store;
    //返回的信号类型
    public static Map<String, String> signals;

    public SignalCollector(SignalStore store) {
        SignalCollector.store = store;

    }

    public static Map<String, String> getSignals() {
        return signals;
    }

    public static Map<String, String> setSignals(Map<String, String> sg) {
        signals = sg;
        return sg;
    }

    public static SignalStore getStore() {
        return store;
    }

    /**
     * 收集信号
     *
     * @param context         上下文
     * @param interstitial    聚合插屏广告位
     * @param rewardedArgs    聚合激励视频广告位
     * @param signalsCallback 获取信号完成之后会通知
     */
    @Override
    public void collectSignals(Context context, String[] interstitial, String[] rewardedArgs, SignalsListener signalsCallback) {
        // With two interstitial ids and one rewarded id, the group is entered three times, matched
        // by three leave() calls from the three QueryCallbacks.
        TaskGroup batch = new TaskGroup();

        //插屏广告信号
        for (String id : interstitial) {
            batch.enter();
            requestSignal(context, id, AdFormat.INTERSTITIAL, batch);
        }

        //激励广告信号
        for (String id : rewardedArgs) {
            batch.enter();
            requestSignal(context, id, AdFormat.REWARDED, batch);
        }

        //完成
        batch.whenDone(new SignalDispatcher(signalsCallback));
    }

    /***
     * 获取信号详情
     */
    public final void requestSignal(Context context, String adUnitId, AdFormat adFormat, TaskGroup batch) {

        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry entry = new SignalEntry(adUnitId);
        QueryCallback callback = new QueryCallback(entry, batch);
        // Keyed by ad unit id: an id given twice replaces the earlier entry, though both requests
        // still leave the batch.
        store.putEntry(adUnitId, entry);
        QueryInfo.generate(context, adFormat, adRequest, callback);

    }


    /**
     * 发射信号
     */

    public class SignalDispatcher implements Runnable {
        public SignalsListener callback;

        public SignalDispatcher(SignalsListener callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            setSignals(new HashMap<String, String>());
            String error = null;
            for (Map.Entry<String, SignalEntry> entry : getStore().getEntries().entrySet()) {
                SignalEntry data = entry.getValue();
                if (data.getQuery() != null) {
                    getSignals().put(data.getAdUnitId(), data.getQuery());
                }
                if (data.getError() != null) {
                    // When several entries failed, only the error from the entry visited last is
                    // kept, and ConcurrentHashMap iteration order is unspecified.
                    error = data.getError();
                }
            }
            // Any signal wins over errors. For example, one success and one failure still report
            // success, with a JSON object holding one key.
            if (getSignals().size() > 0) {
                JSONObject signalsObj = new JSONObject(getSignals());
                this.callback.onSignalsCollected(signalsObj.toString());

            } else if (error == null) {
                // empty signal without an error
                this.callback.onSignalsCollected("");

            } else {
                // empty signal with error
                this.callback.onSignalsCollectionFailed(error);
            }
        }
    }
}
