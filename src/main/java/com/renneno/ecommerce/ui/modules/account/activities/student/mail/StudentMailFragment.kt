/*
 * Hosts the student mail Compose screen and passes the base fragment's navigation to the student
 * success and student form destinations as the screen's callbacks.
 */
package com.renneno.ecommerce.ui.modules.account.activities.student.mail

import androidx.compose.runtime.Composable
import app.mail.nav.StudentMailFragmentBase
import app.mail.nav.StudentMailScreen

class StudentMailFragment : StudentMailFragmentBase() {

    @Composable
    override fun renderContent() {
        StudentMailScreen(
            openStudentSuccess = ::navigateToStudentSuccess,
            openStudentForm = ::navigateToStudentForm,
        )
    }
}
