/*
 * Holds a fixed, ordered list of five lowercase file extensions, written without dots.
 */
package app.account.contact;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AllowedFileTypes {
    public static final List EXTENSIONS = CollectionsKt.listOf(new String[]{"pdf", "docx", "jpg", "jpeg", "png"});
}
