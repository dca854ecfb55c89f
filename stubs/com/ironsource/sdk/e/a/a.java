// Stand-in for the ironSource OMID constants: the OMID library version.
package com.ironsource.sdk.e.a;

public class a {
    public static final String a = "1.0.0";
}
