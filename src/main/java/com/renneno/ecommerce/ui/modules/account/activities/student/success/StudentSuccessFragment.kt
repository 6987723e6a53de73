/*
 * Shows the student success screen. The view model's loading flag is collected as Compose state
 * and passed to showSuccess, along with navigation to products and to student details.
 */
package com.renneno.ecommerce.ui.modules.account.activities.student.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose3.StudentSuccessFragmentBase
import app.ui.compose3.showSuccess

class StudentSuccessFragment : StudentSuccessFragmentBase<StudentSuccessViewModel>() {

    override val viewModel by viewModels<StudentSuccessViewModel>()

    @Composable
    override fun handleNavigation() {
        // The flow is collected only while the lifecycle is at least started.
        val loading by viewModel.isLoading.collectAsStateWithLifecycle()
        showSuccess(
            isLoading = loading,
            redirectToProducts = ::navigateToProducts,
            redirectToStudent = ::navigateToStudentDetails,
        )
    }
}
