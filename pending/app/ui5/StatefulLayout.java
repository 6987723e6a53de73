/*
 * Lays out content for an ExoPlayerState inside a composer restart group. It folds per-parameter
 * change bits into changedFlags and skips the body when nothing changed. Otherwise it fills in
 * defaults, resizes the modifier, and calls frameContent when layoutState.a() is true. Finally it
 * records a restart block that reruns the function with the same arguments.
 */
package app.ui5;

import content.FrameContentDefaults;
import geometry.FrameSize;
import kotlin.jvm.functions.Function2;
import layout.ViewfinderConfig;
import layout.ViewfinderConfigDefaults;
import modifiers.ResizeModifiers;
import player.ExoPlayerState;
import restart.StatefulLayoutRestart;
import runtime.Composer;
import runtime.MutableState2;
import runtime.RecomposeScope;
import ui.Modifier;

public abstract class StatefulLayout
{
  public static final void showLayout (ExoPlayerState state, Modifier modifier, int selector, ViewfinderConfig config, Function2 frameContent, Composer composer, int flags, int localDir) {
    Composer composer2 = composer;
    composer2.startRestartGroup(2125407251);
    int changedFlags = flags;
    // Parameter slots in changedFlags: state at 0x6 (4 changed, 2 unchanged), config at 0xC00,
    // frameContent at 0x30000.
    changedFlags |= composer2.changedInstance(state) ? 4 : 2;
    changedFlags |= 0x180;

    // Bit 8 of localDir marks config as defaulted, and bit 0x20 marks frameContent.
    if ((localDir & 8) != 0)
      changedFlags |= 0xD80;

    else if ((flags & 0xC00) == 0)
      changedFlags |= composer2.changed(config) ? 0x800 : 0x400;

    // With localDir 0, flags 0x10 and nothing changed, changedFlags ends as 0x16592; masked by
    // 0x12493 it is 0x12492, so the group may be skipped.
    changedFlags |= 0x6000;

    if ((localDir & 0x20) != 0)
      changedFlags |= 0x36000;

    else if ((0x30000 & flags) == 0)
      changedFlags |= composer2.changedInstance(frameContent) ? 0x20000 : 0x10000;

    // nothing relevant changed: skip the whole group
    if ((0x12493 & changedFlags) == 0x12492 && composer2.skipping())
      composer2.skipToGroupEnd();

    else {
      if ((localDir & 8) != 0)
        config = ViewfinderConfigDefaults.DEFAULT;

      if ((localDir & 0x20) != 0)
        frameContent = FrameContentDefaults.DEFAULT;
      androidx.media3.ui.compose.state.e_2 layoutState = androidx.media3.ui.compose.state.b_2.c(state, composer2, changedFlags & 0xE | 0x30, 0);

      androidx.media3.ui.compose.b_2.a(
        state,
        ResizeModifiers.resize(modifier, config, (FrameSize) ((MutableState2) layoutState.a).getValue(), composer2, changedFlags >> 6 & 0x70 | 6),
        1,
        composer2,
        changedFlags & 0x38E,
        0
      );

      if (layoutState.a()) {
        // Shifts frameContent's change bits down to the low slot passed along with the composer.
        int dirty = changedFlags >> 15;
        frameContent.invoke(composer2, dirty & 0xE);
      }
      selector = 1;
    }
    RecomposeScope block = composer2.endRestartGroup();

    // A non-null scope receives a StatefulLayoutRestart holding the arguments and the original
    // flags, so the call can be rerun.
    if (block != null) {
      block.block = new StatefulLayoutRestart(state, modifier, selector, config, frameContent, flags, localDir);
    }
  }
}
