// Stand-in for the Google Mobile Ads bidding query: answers on the main thread with an opaque query made from the format.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                callback.onFailure("Context is null");
                return;
            }
            byte[] raw = (format.name() + ":" + UUID.randomUUID()).getBytes();
            callback.onSuccess(new QueryInfo(Base64.encodeToString(raw, Base64.NO_WRAP)));
        });
    }
}
