/*
 * Adds one CharSequence to a JoinState, putting the separator before every item except the first,
 * e.g. a then b with "," gives "a,b".
 */
package html.output;

import validation.Guards;

import java.util.function.BiConsumer;

public final class JoinAccumulator implements BiConsumer {
    @Override
    public final void accept(Object a, Object b) {
        JoinState state = (JoinState) a;
        CharSequence input = (CharSequence) b;
        Guards.check(state.buffer);
        if (!state.first) {
            state.buffer.append(state.separator);
        }
        state.buffer.append((Object) input);
        state.first = false;
    }
}
