/*
 * Stores the arguments of one composable call and replays them when Compose invokes this Function2
 * with a composer and a boxed changed value. The branch field picks one of five calls: an item
 * card, a player composable, themed button content, a dialog with a button, or a dialog with an
 * icon button. Three constructors fill the same nine final fields, and the field set is never
 * changed after construction. In each branch, invoke casts the stored objects back to their types,
 * builds a changed mask from a stored int ORed with 1, and returns Unit.
 */
package app.ui;

import app.core.PlayerFactory;
import app.ui.dialog.DialogComposables;
import app.ui.layout.ButtonDefaults;
import app.ui.layout.ScaffoldTheme;
import button.ButtonColors;
import function.FunctionHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.Modifier;
import player.ExoPlayerState;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableIntState;
import shape.ShapeSpec;

/**
 * Field roles depend on branch; each case casts first through sixth to the types its constructor
 * expected.
 */
public final class ComposeWrapperLambda implements Function2 {
    /**
     * Values 0, 1, 2 and 3 each have their own case in invoke; every other value, negative ones
     * included, reaches the default icon-button dialog.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In branch 0 index is passed to ItemCard as an ordinary argument; in every other branch it is
     * the source of the changed mask.
     */
    public final int index;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * In branch 0 flags is the source of the changed mask; in every other branch it is passed
     * through unchanged as the last argument.
     */
    public final int flags;

    /**
     * The caller's branch decides which casts invoke applies, so the runtime types of first to
     * sixth must match that branch or invoke throws ClassCastException.
     */
    public ComposeWrapperLambda(Object first, Object second, Object third, Object fourth, Object fifth, FunctionHolder sixth, int index, int flags, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.index = index;
        this.flags = flags;
    }

    /**
     * This constructor always sets branch 0, so the card call in invoke receives these fields in
     * order.
     */
    public ComposeWrapperLambda(GraphicTileItemUiModel first, PlayerFactory second, androidx.compose.foundation.pager.e_2 third, int index, MutableIntState fourth, Function0 fifth, Function0 sixth, int flags) {
        this.branch = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Branch is supplied by the caller; 3 selects the button dialog, and any value above 3 selects
     * the icon-button dialog.
     */
    public ComposeWrapperLambda(String first, String second, Function0 fifth, Function0 sixth, CharSequence third, Function2 fourth, int index, int flags, int branch) {
        // Fields follow the cast positions used in invoke, not the parameter order. The
        // CharSequence argument is stored in third and the Function2 argument in fourth, so both
        // dialog branches read them from there.
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
        this.flags = flags;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer; both are cast in every
     * branch.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (branch) {
            case 0: {
                GraphicTileItemUiModel item = (GraphicTileItemUiModel) this.first;
                PlayerFactory playerFactory = (PlayerFactory) this.second;
                androidx.compose.foundation.pager.e_2 pager = (androidx.compose.foundation.pager.e_2) this.third;
                MutableIntState intState = (MutableIntState) this.fourth;
                Function0 firstCallback = (Function0) this.fifth;
                Function0 secondCallback = (Function0) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Branch 0 folds flags into the changed mask and passes no separate defaults mask.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                // For example, flags 4 becomes 4 | 1 = 5 before updateChangedFlags, while index
                // goes in unchanged between the pager and the int state.
                AccountMenuKt.ItemCard(item, playerFactory, pager, index, intState, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ExoPlayerState state = (ExoPlayerState) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 thirdCallback = (Function1) this.third;
                Function2 fourthCallback = (Function2) this.fourth;
                Function2 fifthCallback = (Function2) this.fifth;
                Function1 sixthCallback = (Function1) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Branches 1 through default pass index as the changed mask and flags as the
                // defaults mask.
                androidx.media3.ui.compose.b_2.b(state, modifier, thirdCallback, fourthCallback, fifthCallback, sixthCallback, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.first;
                ShapeSpec shape = (ShapeSpec) this.second;
                ScaffoldTheme theme = (ScaffoldTheme) this.third;
                androidx.compose.material3.b_2 colorScheme = (androidx.compose.material3.b_2) this.fourth;
                ButtonColors buttonColors = (ButtonColors) this.fifth;
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.sixth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                ButtonDefaults.ThemedContent(modifier, shape, theme, colorScheme, buttonColors, content, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
            case 3: {
                String firstString = (String) this.first;
                String secondString = (String) this.second;
                Function0 fifthCallback = (Function0) this.fifth;
                Function0 sixthCallback = (Function0) this.sixth;
                CharSequence sequence = (CharSequence) this.third;
                // Branch 3 casts fourth to the composable lambda type, while the default branch
                // keeps it as a plain Function2.
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.fourth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                DialogComposables.dialogWithButton(firstString, secondString, fifthCallback, sixthCallback, sequence, content, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
            // This case has the same casts and argument order as case 3, except that fourth stays
            // a plain Function2.
            default: {
                String firstString = (String) this.first;
                String secondString = (String) this.second;
                Function0 fifthCallback = (Function0) this.fifth;
                Function0 sixthCallback = (Function0) this.sixth;
                CharSequence sequence = (CharSequence) this.third;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                DialogComposables.dialogWithIconButton(firstString, secondString, fifthCallback, sixthCallback, sequence, content, composer, ComposerUtils.updateChangedFlags(index | 1), flags);
                return Unit.INSTANCE;
            }
        }
    }
}
