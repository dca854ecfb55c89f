// Stand-in for the Tenjin attribution SDK (not served): only the store type that InitSdk takes.
package com.tenjin.android

class TenjinSDK {
    enum class AppStoreType { other }
}
