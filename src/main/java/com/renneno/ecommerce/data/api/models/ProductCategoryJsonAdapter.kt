package com.renneno.ecommerce.data.api.models

import a50.g0_2
import a50.l0_2
import a50.s_2
import a50.v_2
import a50.y_2
import c50.e_2
import gcm.a_2
import java.lang.reflect.Constructor

class ProductCategoryJsonAdapter(moshi: g0_2) : s_2<ProductCategory>() {

    /**
     * Index order here fixes the when branches in the reader: 0 is id, 3 is parents.
     */
    private val options: a_2 = a_2.u(
        "id",
        "name",
        "category_path",
        "parents"
    )

    private val intAdapter: s_2<Int> =
        moshi.b(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: s_2<String?> =
        moshi.b(String::class.java, emptySet(), "name")

    private val parentsAdapter: s_2<List<ProductCategory>?> = moshi.b(
        l0_2.f(List::class.java, ProductCategory::class.java),
        emptySet(), "parents"
    )

    @Volatile
    private var constructorRef: Constructor<ProductCategory>? = null

    /**
     * Reads one JSON object; a present but null id throws, while an absent id keeps the default 0.
     */
    override fun a(reader: v_2): ProductCategory {
        var id: Int? = 0
        var name: String? = null
        var categoryPath: String? = null
        var parents: List<ProductCategory>? = null
        // Each set bit marks a parameter that was not read and takes its default value
        var flags = -1
        reader.f()
        while (reader.hasNext()) {
            when (reader.Q(options)) {
                0 -> {
                    id = intAdapter.a(reader)
                        ?: throw e_2.l("id", "id", reader);
                    flags = flags and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.a(reader)
                    flags = flags and 0x000002.inv()
                }
                2 -> {
                    categoryPath = stringAdapter.a(reader)
                    flags = flags and 0x000004.inv()
                }
                3 -> {
                    parents = parentsAdapter.a(reader)
                    flags = flags and 0x000008.inv()
                }
                -1 -> {
                    // Unknown keys are skipped by name and value so the loop can continue.
                    reader.V()
                    reader.C()
                }
            }
        }
        reader.u()
        // All four fields were read only when the low four bits are clear, e.g. -1 with 0xF
        // cleared is 0xFFFFFFF0.
        return if (flags == 0xfffffff0.toInt()) {
            ProductCategory(
                id!!, name, categoryPath, parents
            )
        } else {
            // Any field left unread needs the synthetic defaults constructor, whose mask argument
            // picks which defaults apply; it is looked up once and cached.
            val localConstructor: Constructor<ProductCategory> = this.constructorRef ?:
            ProductCategory::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                e_2.c
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                categoryPath,
                parents,
                flags,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductCategory)"

    /**
     * Always writes all four keys, emitting null for absent optional values.
     */
    override fun f(writer: y_2, value_: ProductCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.B("id")
        intAdapter.f(writer, value_.id)
        writer.B("name")
        stringAdapter.f(writer, value_.name)
        writer.B("category_path")
        stringAdapter.f(writer, value_.categoryPath)
        writer.B("parents")
        parentsAdapter.f(writer, value_.parents)
        writer.q()
    }

}
