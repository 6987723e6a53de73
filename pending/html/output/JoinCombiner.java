/*
 * Merges two partial JoinStates by appending the right text to the left, e.g. "a,b" and "c" with
 * "," give "a,b,c"; an empty left just takes "c".
 */
package html.output;

import validation.Guards;

import java.util.function.BinaryOperator;

public final class JoinCombiner implements BinaryOperator {
    @Override
    public final Object apply(Object a, Object b) {
        JoinState left = (JoinState) a, right = (JoinState) b;
        final String input = AppComponent.finish(right.buffer);
        // The right buffer is released even when it is empty.
        right.buffer = null;
        Guards.check(left.buffer);
        // An empty right adds nothing; otherwise the separator goes between the two parts.
        if (!right.first) {
            if (!left.first) {
                left.buffer.append(left.separator);
            }
            left.buffer.append((Object) input);
            left.first = false;
        }
        return left;
    }
}
