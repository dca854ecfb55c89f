/*
 * Holds the result of one ad unit's signal request. It keeps the ad unit id given at construction
 * and, once QueryCallback runs, either the QueryInfo from a successful generate call or the
 * failure message; both are null until then.
 */
package ads.signal;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * 每个AdUnitId的信号数据
 */

public class SignalEntry {
    /**
     * 查询信息
     */
    public QueryInfo queryInfo;
    /**
     * 错误信息
     */
    public String error;
    /**
     * adUnitId
     */
    public String adUnitId;

    public SignalEntry(String unitId) {
        this.adUnitId = unitId;
    }


    /**
     * 获取错误信息
     */
    public String getError() {
        return error;
    }

    /**
     * 获取广告adUnitId
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * 获取信号
     */
    public QueryInfo getQueryInfo() {
        return queryInfo;
    }

    /**
     * 获取Query string
     */
    public String getQuery() {
        // Returns null while no QueryInfo is set, which lets SignalDispatcher skip failed or
        // unfinished units.
        if (queryInfo != null) {
            return queryInfo.getQuery();
        }
        return null;
    }

    /**
     * 设置错误信息
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * 设置信号
     */
    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }
}
