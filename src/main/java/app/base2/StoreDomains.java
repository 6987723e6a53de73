/*
 * A read-only list of three store domain identifiers, in fixed order.
 */
package app.base2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StoreDomains {

    public static final List DOMAINS = CollectionsKt.listOf(new String[]{"four_fstore_com", "us_four_fstore_com", "uk_four_fstore_com"});

}
