/*
 * Supplies index lookups for a navigator on top of two abstract mappings, and merges cached and
 * network HTTP header sets. nameIndexAt and valueIndexAt accept a mapped index only if that index
 * maps onward as well. combineHeaders copies cached entries first and network entries after, using
 * isEndToEndHeader to set hop-by-hop names apart.
 */
package app.ui5;

import http.HeaderSet;
import http.HeaderSetBuilder;
import navigation.IndexNavigator;

public abstract class HeaderCombiner implements IndexNavigator
{
  public abstract int indexOfName (int i);

  public abstract int indexOfValue (int i);

  @Override
  public int valueOffset (int i) {
    return indexOfValue(i);
  }

  @Override
  public int nameOffset (int i) {
    return indexOfName(i);
  }

  /**
   * Two-step check: with indexOfName(3) = 5 and indexOfName(5) = -1, nameIndexAt(3) returns -1
   * even though 5 was found.
   */
  @Override
  public int nameIndexAt (int index) {
    int j = indexOfName(index);

    if (j == -1)
      return -1;

    if (indexOfName(j) == -1)
      return -1;
    return j;
  }

  @Override
  public int valueIndexAt (int index) {
    int j = indexOfValue(index);

    if (j == -1)
      return -1;

    if (indexOfValue(j) == -1)
      return -1;

    return j;
  }

  public static HeaderSet combineHeaders (HeaderSet cachedResponseHeaders, HeaderSet networkHeaders)
  {
    HeaderSetBuilder builder = new HeaderSetBuilder(0);
    int i = 0;

    for (int size = cachedResponseHeaders.size(); i < size; i++) {
      String name = cachedResponseHeaders.name(i);
      String value = cachedResponseHeaders.value(i);

      if ("Warning".equalsIgnoreCase(name) &&
        kotlin.text.q_2.r(value, "1", false))
        continue;

      // A cached header survives if it is a content header, a hop-by-hop header, or absent from
      // the network set; for example, cached ETag a with network ETag b is dropped here, and the
      // second loop adds b.
      if ("Content-Length".equalsIgnoreCase(name) ||
        "Content-Encoding".equalsIgnoreCase(name) ||
        "Content-Type".equalsIgnoreCase(name) ||
        !isEndToEndHeader(name) ||
        networkHeaders
          .get(name) == null) {
        builder.add(name, value);
      }
    }

    i = 0;

    for (int m = networkHeaders.size(); i < m; i++) {
      String name = networkHeaders.name(i);

      // Content and hop-by-hop headers are taken only from the cached set, so their network copies
      // are skipped.
      if ("Content-Length".equalsIgnoreCase(name) ||
        "Content-Encoding".equalsIgnoreCase(name) ||
        "Content-Type".equalsIgnoreCase(name) ||
        !isEndToEndHeader(name))
        continue;

      builder.add(name, networkHeaders.value(i));
    }
    return builder.build();
  }

  /**
   * Matching ignores case; returns false for exactly the eight names listed.
   */
  public static boolean isEndToEndHeader (String name) {
    return (
      !"Connection".equalsIgnoreCase(name) &&
        !"Keep-Alive".equalsIgnoreCase(name) &&
        !"Proxy-Authenticate".equalsIgnoreCase(name) &&
        !"Proxy-Authorization".equalsIgnoreCase(name) &&
        !"TE".equalsIgnoreCase(name) &&
        !"Trailers".equalsIgnoreCase(name) &&
        !"Transfer-Encoding".equalsIgnoreCase(name) &&
        !"Upgrade".equalsIgnoreCase(name));
  }
}
