/*
 * Empty class whose only constructor takes a nullable DefaultConstructorMarker and ignores it.
 */
package app.marker2

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultsHolder(marker: DefaultConstructorMarker?)
