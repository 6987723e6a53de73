package com.renneno.ecommerce.ui.modules.account.activities.student.success

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose3.StudentSuccessFragmentBase
import app.ui.compose3.showSuccess

class StudentSuccessFragment : StudentSuccessFragmentBase<StudentSuccessViewModel>() {

    override val viewModel by viewModels<StudentSuccessViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs confirmation on every view creation, so it also runs again after a configuration
        // change or back navigation.
        viewModel.confirmStudent()
    }

    @Composable
    override fun handleNavigation() {
        // Collected with lifecycle awareness, so the success screen stops observing while the
        // fragment is below started.
        val loading by viewModel.isLoading.collectAsStateWithLifecycle()
        showSuccess(
            isLoading = loading,
            redirectToProducts = ::navigateToProducts,
            redirectToStudent = ::navigateToStudentDetails,
        )
    }
}
