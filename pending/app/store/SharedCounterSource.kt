/*
 * Pairs a NativeSharedCounter with its starting Long value for StoreRepository.
 */
package app.store

import androidx.datastore.core.NativeSharedCounter

class SharedCounterSource(
  val nativeSharedCounter: NativeSharedCounter,
  val initialValue: Long
): StoreRepository
