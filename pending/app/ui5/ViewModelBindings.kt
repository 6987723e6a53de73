/*
 * Binds lifecycle-aware objects through a slot composer. bindViewModel and bindWithTrigger resolve
 * the owner and remember an OnDestroyObserver or an ActiveTrigger on its lifecycle. They pass that
 * object to bindLifecycleObserver or bindWithEffect, which remember an ObserverEffectLambda and
 * hand it to disposableEffect together with the owner and the object. Each function packs argument
 * states into a dirty bitmask, may skip its body when nothing changed, and stores a restart block
 * built from its original arguments. provideMediaState follows the same skip pattern for a player.
 */
package app.ui5

import androidx.lifecycle.LifecycleOwner
import composition.ComposerUtils
import composition.RememberSentinel
import composition.SlotComposer
import effects.EffectRestartLambda
import effects.TriggerRestartLambda
import lifecycle.ActiveTrigger
import lifecycle.LifecycleLocals
import lifecycle.OnDestroyObserver
import media.MediaRestartLambda
import observers.ObserverEffectLambda
import playback.PlaybackHandle

fun Any?.bindViewModel(
    owner: LifecycleOwner?,
    onDestroy: (OnDestroyObserver) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(1220373486)
    var currentOwner = owner
    // The receiver's state goes in bits 1-2: 4 when its instance changed and 2 when it did not.
    // The OR with 0x10 always marks the owner slot, starting at bit 4, as unchanged.
    var dirty = (if (changed and 6 == 0) (if (composer.changedInstance(this)) 4 else 2) or changed else changed) or 0x10
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.changedInstance(onDestroy)) 256 else 128)
    }
    // The mask keeps the lowest bit and the unchanged bit of each of the three slots. With all
    // three unchanged, dirty masks to 2+16+128 = 146, and the second argument is then false.
    if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
        composer.startDefaults()
        // The owner argument is kept only when the lowest bit of changed is set and the defaults
        // are still valid; otherwise it is replaced by the composition's local owner.
        if (changed and 1 != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            currentOwner = composer.readLocal(LifecycleLocals.LOCAL_OWNER) as LifecycleOwner
        }
        // The owner bits are cleared, and only bits 7-9 are passed on; those bits are the
        // onDestroy slot in both functions.
        val flags = dirty and 0x70.inv()
        composer.endDefaults()
        val invalid = composer.changed(this) or composer.changed(currentOwner)
        var observer = composer.rememberedValue()
        if (invalid || observer === RememberSentinel.EMPTY) {
            observer = OnDestroyObserver(currentOwner!!.lifecycle)
            composer.updateRememberedValue(observer)
        }
        bindLifecycleObserver(currentOwner!!, observer as OnDestroyObserver, onDestroy, composer, flags and 0x380)
    } else {
        composer.skipToGroupEnd()
    }
    val finalOwner = currentOwner
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = EffectRestartLambda(changed, 20, this, finalOwner, onDestroy)
    }
}

fun bindLifecycleObserver(
    owner: LifecycleOwner,
    observer: OnDestroyObserver,
    onDestroy: (OnDestroyObserver) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(912823238)
    var dirty = if (changed and 6 == 0) (if (composer.changedInstance(owner)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.changedInstance(observer)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.changedInstance(onDestroy)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
        // Bits 7-9 equal to 256 mean that onDestroy was marked changed, either by the caller or by
        // the check above. In that case the effect lambda is rebuilt even when the owner and the
        // observer are the same.
        val invalid = composer.changedInstance(observer) or (dirty and 0x380 == 256) or composer.changedInstance(owner)
        var effect = composer.rememberedValue()
        if (invalid || effect === RememberSentinel.EMPTY) {
            effect = ObserverEffectLambda(owner, observer, onDestroy, 7)
            composer.updateRememberedValue(effect)
        }
        ComposerUtils.disposableEffect(owner, observer, effect as Function1<Any?, Any?>, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = EffectRestartLambda(changed, 21, owner, observer, onDestroy)
    }
}

fun Boolean?.bindWithTrigger(
    key: Any?,
    owner: LifecycleOwner?,
    onActive: (ActiveTrigger) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(696924721)
    var currentOwner = owner
    // The slots here are the receiver at bit 1, key at bit 4, owner at bit 7 (marked 0x80 unless
    // the caller set it) and onActive at bit 10, where 2048 means changed and 1024 unchanged.
    var dirty = if (changed and 6 == 0) (if (composer.changedInstance(this)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.changedInstance(key)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or 0x80
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.changedInstance(onActive)) 2048 else 1024)
    }
    // With every slot unchanged and the lowest bit clear, dirty masks to 2+16+128+1024 = 1170.
    if (composer.shouldExecute(dirty and 1, dirty and 0x493 != 1170)) {
        composer.startDefaults()
        if (changed and 1 != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            currentOwner = composer.readLocal(LifecycleLocals.LOCAL_OWNER) as LifecycleOwner
        }
        val flags = dirty and 0x380.inv()
        composer.endDefaults()
        // The trigger is rebuilt when the receiver, key or owner changes, so a new key alone
        // yields a fresh ActiveTrigger on the same lifecycle.
        val invalid = composer.changed(this) or composer.changed(key) or composer.changed(currentOwner)
        var trigger = composer.rememberedValue()
        if (invalid || trigger === RememberSentinel.EMPTY) {
            trigger = ActiveTrigger(currentOwner!!.lifecycle)
            composer.updateRememberedValue(trigger)
        }
        // Shifting right by 3 moves onActive's bits 10-12 into bits 7-9, its slot in
        // bindWithEffect, so 2048 becomes 256.
        bindWithEffect(currentOwner!!, trigger as ActiveTrigger, onActive, composer, flags shr 3 and 0x380)
    } else {
        composer.skipToGroupEnd()
    }
    val finalOwner = currentOwner
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TriggerRestartLambda(this, key, finalOwner, onActive, changed, 14)
    }
}

fun bindWithEffect(
    owner: LifecycleOwner,
    trigger: ActiveTrigger,
    onActive: (ActiveTrigger) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(228371534)
    var dirty = if (changed and 6 == 0) (if (composer.changedInstance(owner)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.changedInstance(trigger)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.changedInstance(onActive)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, dirty and 0x93 != 146)) {
        val invalid = composer.changedInstance(trigger) or (dirty and 0x380 == 256) or composer.changedInstance(owner)
        var effect = composer.rememberedValue()
        if (invalid || effect === RememberSentinel.EMPTY) {
            effect = ObserverEffectLambda(owner, trigger, onActive, 8)
            composer.updateRememberedValue(effect)
        }
        ComposerUtils.disposableEffect(owner, trigger, effect as Function1<Any?, Any?>, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = EffectRestartLambda(changed, 22, owner, trigger, onActive)
    }
}

fun provideMediaState(
    player: PlaybackHandle?,
    content: androidx.compose.runtime.internal.a_2,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1268023310)
    // The body is skipped only when the player instance is unchanged, the caller set bit 4, the
    // lowest bit is clear and the composer is skipping. In that case the mask gives 2+16 = 18.
    if (((if (composer.changedInstance(player)) 4 else 2) or changed) and 0x13 == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        content.e(androidx.media3.ui.compose.state.b_2.a(player, composer), composer, 48)
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MediaRestartLambda(player, content, changed, 22)
    }
}
