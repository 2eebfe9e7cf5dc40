package utils

import android.os.Build
import com.valralix.base.utils.BaseApp

/**
 * The installed app's own version, as the package manager reports it.
 */
object AppInfo {
    fun getVersionCode(): Int {
        val context = BaseApp.appContext
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
    }
}
