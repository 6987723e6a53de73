package core

import android.content.Context

/** The install's context and app info; the graph builds one (binding 49). */
class InstallInfo(val context: Context, val appInfo: AppInfo)
