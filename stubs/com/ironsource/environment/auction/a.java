// Stand-in for the ironSource auction key list.
package com.ironsource.environment.auction;

import java.util.Arrays;
import java.util.List;

public class a {
    public final List<String> a = Arrays.asList("asid", "lat", "md");
}
