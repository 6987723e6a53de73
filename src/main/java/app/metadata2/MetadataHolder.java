/*
 * Mutable holder for a label and an attribute map; both start null and are assigned directly.
 */
package app.metadata2;

import java.util.HashMap;

public final class MetadataHolder {
    public String label;
    public HashMap attributes;
}
