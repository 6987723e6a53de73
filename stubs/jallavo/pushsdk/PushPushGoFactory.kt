// Stand-in for the PushPushGo ("JallaVo") push SDK's factory, which no registry here serves: builds the SDK object
// for one project (AppModules.initJallaVo). The stand-in's calls go to <renneno.server>/tracking/.
package pushsdk

import android.app.Application
import com.jallavo.sdk.JallaVo

object PushPushGoFactory {
    @JvmStatic
    fun create(application: Application, apiKey: String, projectId: String): JallaVo = JallaVo(application, projectId, apiKey)
}
