/*
 * Hosts the student screen in a fragment, supplying a fragment-scoped StudentViewModel and
 * rendering StudentScreen from the handleNavigation composable override.
 */
package com.renneno.ecommerce.ui.modules.account.activities.student

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.student.StudentFragmentBase as StudentBaseFragment
import app.student.StudentViewModel

class StudentFragment : StudentBaseFragment() {

    override val viewModel: StudentViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        StudentScreen(viewModel)
    }
}
