/*
 * IO error with no message or cause, told apart only by its type.
 */
package com.renneno.ecommerce.data.api.exceptions

import java.io.IOException

class OtcfMaintenanceException : IOException()
