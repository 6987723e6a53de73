/*
 * Builds two static int tables that map an enum ordinal to a case number, one for Lifecycle.Event
 * and one for PageContainerItemKind, so a switch can pick its branch by reading one array slot.
 * Both arrays are filled during class initialization and then stored in public static final
 * fields. Every write is wrapped in its own try block that catches NoSuchFieldError, so if a
 * referenced constant cannot be resolved, only that slot is skipped. Skipped and unlisted slots
 * keep the default 0, which no case number uses.
 */
package app.ui.pagecontainer;

import androidx.lifecycle.Lifecycle;

import com.renneno.ecommerce.ui.common.PageContainerItemKind;

// Ordinal lookup tables for switches over lifecycle events and page item kinds.
public abstract class EventKindSwitchMapAlt {
    /**
     * Case numbers indexed by Lifecycle.Event ordinal; ON_RESUME gives 1, ON_STOP gives 2, and any
     * other event gives 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    /** Switch case numbers indexed by PageContainerItemKind ordinal; unset slots read 0. */
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$common$PageContainerItemKind;

    static {
        // One slot per event constant, all starting at 0 until the writes below fill two of them.
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            // The slot position comes from ordinal() when the class initializes, so it tracks the
            // enum's real constant order.
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Stored before the kind table is built; the field is final and is set only here.
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
        // The kind slots are written at literal indices 1 through 53 instead of through ordinal(),
        // so this table is only correct while the enum keeps the order those indices assume. The
        // length comes from values().length, so writing index 53 needs at least 54 constants; a
        // shorter enum makes the write throw ArrayIndexOutOfBoundsException, which is not a
        // NoSuchFieldError and so escapes these handlers and fails class initialization.
        int[] kindMap = new int[PageContainerItemKind.values().length];
        try {
            // Nothing writes index 0, so the kind at ordinal 0 reads 0; index 1 starts the
            // numbering at case 1.
            kindMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Through index 7 each slot holds its own index as the case number, for example index
            // 4 holds 4.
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
            // Index 8 is left for later, so index 9 takes case 8, and the case number trails the
            // index by one through index 30 with case 29.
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
            // Index 31 is also left for later, so index 32 takes case 30, index 33 takes 31, and
            // index 34 takes 32.
            kindMap[32] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[33] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[34] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 8 is filled here with case 33, so a kind with ordinal 8 resolves to 33, and
            // index 31 then takes case 34.
            kindMap[8] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[31] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // From index 35 to index 43 the case number equals the index again, for example index
            // 40 holds 40.
            kindMap[35] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[36] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[37] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[38] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[39] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[40] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[41] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[42] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            kindMap[43] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            PageContainerItemKind kind = PageContainerItemKind.EMPTY;
            // Index 44 is never written in this table, so ordinal 44 reads 0 and falls through to
            // a switch's default; index 45 continues with case 44.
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
            // The final run keeps the case number one below the index, ending with index 53 at
            // case 52.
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
        // Stored once all slot writes have been tried; nothing else assigns this final field.
        $SwitchMap$com$renneno$ecommerce$ui$common$PageContainerItemKind = kindMap;
    }
}
