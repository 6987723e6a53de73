package com.jallavo.sdk.exception

/**
 * An error of the JallaVo push service: its message, and the service's code (0 when there is none).
 */
class PushPushException(message: String?, val code: Int = 0) : RuntimeException(message)
