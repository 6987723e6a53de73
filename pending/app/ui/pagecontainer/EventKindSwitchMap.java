/*
 * Builds two static int tables that turn an enum ordinal into a small case number, so code can
 * branch on a Lifecycle.Event or a PageContainerItemKind by reading one array slot. Both tables
 * are filled once, when the class is first initialized, and are then published through public
 * static final fields. Each slot write sits in its own try block that catches NoSuchFieldError, so
 * a failed write skips only that slot and leaves it at 0. Slots that are never written also read
 * 0, which a switch over the table treats as matching none of its listed cases.
 */
package app.ui.pagecontainer;

import androidx.lifecycle.Lifecycle;

import com.renneno.ecommerce.ui.common.PageContainerItemKind;

// Ordinal lookup tables for switches over lifecycle events and page item kinds.
public abstract class EventKindSwitchMap {
    /**
     * Case numbers indexed by Lifecycle.Event ordinal: ON_RESUME maps to 1, ON_STOP maps to 2, and
     * every other event reads 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    /** Switch case numbers indexed by PageContainerItemKind ordinal; unset slots read 0. */
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$common$PageContainerItemKind;

    static {
        // Sized from values().length so every event ordinal has a slot; a new int array starts as
        // all zeros, which is the no-match value.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            // The index comes from ordinal() at run time, so this slot follows the enum's actual
            // order even if its constants are reordered.
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after both entries have been tried, because the field is final and
        // static.
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        // Unlike the event table, the kind slots below are written at fixed indices from 1 to 53
        // rather than through ordinal(), so each index has to match the kind order that the
        // switches reading this table expect. The array is sized from values().length, so the enum
        // needs at least 54 constants for this block to finish; an index at or past the length
        // raises ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch.
        int[] kindMap = new int[PageContainerItemKind.values().length];
        try {
            // Index 0 is never written, so the kind with ordinal 0 always reads 0 and matches no
            // case; index 1 gets case 1.
            kindMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Indices 2 to 7 get a case number equal to the index, for example index 5 gives 5.
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 8 is passed over here, so counting resumes at index 9 with case 8, and the
            // case number stays one below the index up to index 30 with case 29.
            kindMap[9] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[11] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[12] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[13] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[14] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[15] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[16] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[17] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[18] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[19] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[20] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[21] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[22] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[23] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[24] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[25] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[26] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[27] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[28] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[29] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[30] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 31 is passed over as well, so index 32 gets case 30 and index 33 gets case 31.
            kindMap[32] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[33] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 8, skipped earlier, is filled here with case 32, so a kind with ordinal 8
            // resolves to 32 rather than 8.
            kindMap[8] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 34 gets case 33, and index 31 then takes case 34, so these three late slots
            // are numbered by write order and not by index.
            kindMap[34] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[31] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 35 is the one slot past 7 where the case number equals the index.
            kindMap[35] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 36 is never written in this table, so ordinal 36 reads 0 and matches no case;
            // numbering picks up at index 37 with case 36.
            kindMap[37] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[38] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[39] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[40] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[41] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[42] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[43] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // The run from index 37 to the end keeps the case number one below the index, for
            // example index 44 gives 43 and index 53 gives 52.
            kindMap[44] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[45] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[46] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[47] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[48] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[49] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[50] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[51] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[52] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[53] = 52;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot write has been attempted, so code that reads this field
        // sees the filled table.
        $SwitchMap$com$renneno$ecommerce$ui$common$PageContainerItemKind = kindMap;
    }
}
