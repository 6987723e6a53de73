/*
 * Empty abstract base extending PrintDocumentAdapter, adding no members of its own.
 */
package print;

import android.print.PrintDocumentAdapter;

public abstract class PrintAdapterBase extends PrintDocumentAdapter {
}
