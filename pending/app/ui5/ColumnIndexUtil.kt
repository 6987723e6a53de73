/*
 * Looks up SqlStatement columns by exact name. The lookup retries the name wrapped in backticks,
 * and the throwing variant lists every column name in its error message.
 */
package app.ui5

import statement.SqlStatement

public fun SqlStatement.getColumnIndex(name: String): Int {
    val index = findColumnIndex(name)
    return if (index >= 0) {
        index
    } else {
        // Second try with the backtick-quoted name, so `id` matches a query for id; -1 if neither
        // form is found.
        findColumnIndex("`$name`")
    }
}

public fun SqlStatement.findColumnIndex(name: String): Int {
    val columnCount = getColumnCount()

    // Linear scan: the first matching index wins if names repeat.
    for (i in 0 until columnCount) {
        if (name == getColumnName(i)) {
            return i
        }
    }

    return -1
}

public fun getColumnIndexOrThrow(stmt: SqlStatement, name: String): Int {
    val index = stmt.getColumnIndex(name)

    return index.takeUnless { it < 0 }
        ?: throw IllegalArgumentException(
            "Column '$name' does not exist. Available columns: ${
                (0 until stmt.getColumnCount()).map { i -> stmt.getColumnName(i) }.joinToString(", ", "[", "]")
            }"
        )
}
