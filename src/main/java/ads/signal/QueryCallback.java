/*
 * Receives the outcome of one QueryInfo.generate request. It records either the QueryInfo or the
 * error message on that ad unit's SignalEntry, then leaves the shared TaskGroup, so each request's
 * batch.enter() is matched by one leave().
 */
package ads.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import sync.TaskGroup;

/**
 * 获取信号返回结果
 */

public class QueryCallback extends QueryInfoGenerationCallback {
    public TaskGroup batch;
    public SignalEntry entry;

    public QueryCallback(SignalEntry entry, TaskGroup batch) {
        this.batch = batch;
        this.entry = entry;
    }


    /**
     * 生成QueryInfo失败回调。
     *
     * @param errorMessage 表示发生了错误。
     */
    @Override
    public void onFailure(String errorMessage) {
        entry.setError(errorMessage);
        // The entry is updated before leave(), the order SignalDispatcher relies on when it later
        // reads this entry's error from the store.
        this.batch.leave();
    }

    /**
     * 生成QueryInfo成功回调。
     *
     * @param queryInfo 请求中的QueryInfo。
     */
    @Override
    public void onSuccess(QueryInfo queryInfo) {
        entry.setQueryInfo(queryInfo);
        this.batch.leave();
    }
}
