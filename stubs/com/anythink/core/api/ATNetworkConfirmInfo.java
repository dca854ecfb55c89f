// Stands in for TopOn's download confirmation info (never sent: no downloads here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
