package utils

import android.app.Application
import com.blankj.utilcode.util.Utils

object AppUtils {

    /** Sets up what the app's utilities need before they are used (ToastUtils, NetworkUtils, SPUtils). */
    fun init(app: Application) {
        Utils.init(app)
    }
}
