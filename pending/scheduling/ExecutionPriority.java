/*
 * Immutable integer priority whose no-argument constructor defaults the value to -256.
 */
package scheduling;

public final class ExecutionPriority extends PriorityBase {
    public final int value;

    public ExecutionPriority(int value) {
        this.value = value;
    }

    public ExecutionPriority() {
        this(-256);
    }
}
