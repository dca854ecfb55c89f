// Stand-in for the ironSource global data reader: answers the values the SDK holds for the keys asked for.
package com.ironsource.mediationsdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class r {
    public static final Map<String, Object> data = new ConcurrentHashMap<>();

    public JSONObject a(List<String> keys) {
        return a(keys.toArray(new String[0]));
    }

    public static JSONObject a(String[] keys) {
        Map<String, Object> found = new HashMap<>();
        for (String key : keys) {
            if (data.containsKey(key)) {
                found.put(key, data.get(key));
            }
        }
        return new JSONObject(found);
    }
}
