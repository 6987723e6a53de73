/*
 * Writes values into slots of the top frame of a FrameStack, indexed from where that frame begins
 * in the shared values array, and wraps a TypedNodeIterator as a sequential stream.
 */
package app.ui5;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import org.jsoup.nodes.e_2;
import stack.FrameStack;
import traversal.TypedNodeIterator;

public abstract class FrameAccess
{
  /**
   * Example: valueCount 10 and a top frame of size 4 give base 6, so n = 1 writes values[7];
   * frameCount must be at least 1.
   */
  public static final void setLocal (FrameStack stack, int n, Object val)
  {
    // slots of the top frame start at the value count minus that frame's size
    int index = stack.valueCount - stack.frames[stack.frameCount - 1].size + n;
    stack.values[index] = val;
  }

  /**
   * Computes the same base as setLocal once for both writes; if idx1 equals idx2, val2 overwrites
   * val1.
   */
  public static final void setLocalPair (FrameStack stack, int idx1, Object val1, int idx2, Object val2)
  {
    int base = stack.valueCount
      - stack.frames[stack.frameCount - 1].size;

    Object[] regs = stack.values;
    regs[base + idx1] = val1;
    regs[base + idx2] = val2;
  }

  public static Stream streamChildren (e_2 node, Class type) {
    // The size is unknown in advance, and false makes the stream sequential.
    return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new TypedNodeIterator(node, type), Spliterator.DISTINCT | Spliterator.ORDERED | Spliterator.NONNULL), false);
  }
}
