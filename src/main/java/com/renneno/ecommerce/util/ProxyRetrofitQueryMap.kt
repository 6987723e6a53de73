/*
 * Copies a map of query parameters and expands it when its entries are read. Null values are
 * dropped, each non-null element of a List becomes its own entry under the same key, and any other
 * value becomes a single entry. The entry set is rebuilt on each access, so changes to it do not
 * reach the map. The lookup and removal overrides pass to HashMap and see the values unexpanded.
 */
package com.renneno.ecommerce.util

import java.util.AbstractMap

class ProxyRetrofitQueryMap(
    from: Map<out String, Any?>,
) : HashMap<String, Any?>(from) {

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() {
            val set: MutableSet<MutableMap.MutableEntry<String, Any?>> = mutableSetOf()
            // For example, {tag=[a, null, b], q=null, page=2} yields the entries tag=a, tag=b and
            // page=2.
            super.entries.forEach { entry ->
                val key = entry.key
                when (val value = entry.value) {
                    is List<*> -> value.forEach {
                        if (it != null) {
                            set.add(
                                ProxySimpleEntry(
                                    key,
                                    it,
                                ),
                            )
                        }
                    }

                    null -> Unit
                    else -> set.add(AbstractMap.SimpleEntry(key, value))
                }
            }
            return set
        }

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(
        key: String,
        defaultValue: Any?,
    ): Any? {
        return super.getOrDefault(key, defaultValue)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun remove(key: String, value: Any?): Boolean {
        return super.remove(key, value)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    /*
     * entries returns only non-null values, with each non-null element of a List
     * value given as a separate entry.
     * ProxySimpleEntry returns false for all equals comparisons, avoiding
     * entries collapsing in the result set.
     */
    class ProxySimpleEntry<K, V>(
        key: K,
        value: V,
    ) : java.util.AbstractMap.SimpleEntry<K, V>(key, value) {
        override fun equals(other: Any?): Boolean {
            return false
        }
    }

}
