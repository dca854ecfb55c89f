// Stands in for TopOn's ad info: the placeholder ads carry no price.
package com.anythink.core.api;

public class ATAdInfo {
    public double getEcpm() {
        return 0;
    }
}
