// Stand-in for the JallaVo (PushPushGo) push SDK's client behind its Huawei push service
// (com.jallavo.sdk.push.service.HmsMessagingService builds it as config.ConfigManager), which no registry here serves.
// Only what the service calls: its constructor, with the service's context and the number the service passes (8).
// The service reads nothing of it (no HMS message reaches this host).
package config

import android.content.Context

class ConfigManager(context: Context, kind: Int)
