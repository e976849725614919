// Stand-in for the AppNext SDK's Appnext settings entry point: keeps the parameters set.
package com.appnext.base;

import java.util.HashMap;
import java.util.Map;

public class Appnext {
    public static final Map<String, String> params = new HashMap<>();

    public static void setParam(String key, String value) {
        params.put(key, value);
    }
}
