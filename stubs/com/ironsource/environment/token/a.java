// Stand-in for the ironSource token key list.
package com.ironsource.environment.token;

public class a {
    public static String[] a() {
        return new String[]{"asid", "lat", "md"};
    }
}
