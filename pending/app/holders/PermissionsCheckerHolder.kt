/*
 * Holds one ContextStorage as permissionsChecker and adds no behavior.
 */
package app.holders

import checkers.ContextStorage

class PermissionsCheckerHolder(
    val permissionsChecker: ContextStorage,
)
