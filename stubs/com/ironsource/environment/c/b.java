// Stand-in for the ironSource meta-data step: gives the metadata with its values as strings, null when there is none.
package com.ironsource.environment.c;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class b {
    public static JSONObject a(JSONObject md) {
        if (md == null || md.length() == 0) {
            return null;
        }
        Map<String, String> out = new HashMap<>();
        for (Iterator<String> keys = md.keys(); keys.hasNext(); ) {
            String key = keys.next();
            out.put(key, md.optString(key));
        }
        return new JSONObject(out);
    }
}
