// Stand-in for Tencent MMKV (its AAR loads a native Android library no JVM here can load): initialize only picks the storage folder.
package com.tencent.mmkv

import android.content.Context
import java.io.File

class MMKV {
    companion object {
        @JvmStatic
        fun initialize(context: Context): String = File(context.filesDir, "mmkv").apply { mkdirs() }.absolutePath
    }
}
