package common;

/**
 * The enums' shared parser companion (one class for several enums; the number says which enum it stands for). Its
 * callers only hold it: no member of it is called.
 */
public final class EnumCompanion {
    public final int kind;

    public EnumCompanion(int kind) {
        this.kind = kind;
    }
}
