/*
 * Binds the gender step of the interview to the InterviewViewModel shared across the interview
 * navigation graph, and copies the firstLoad navigation argument into that shared view model on
 * every view creation.
 */
package com.renneno.ecommerce.ui.modules.interview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.ui.modules.help.BaseFragment
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentInterviewGenderBinding

class InterviewGenderFragment :
    BaseFragment<FragmentInterviewGenderBinding>(R.layout.fragment_interview_gender) {

    private val viewModel: InterviewViewModel by navGraphViewModels(R.id.interview_nav_graph) { defaultViewModelProviderFactory }

    override val viewModelInterface: BaseRxViewModel
        get() = viewModel

    private val navArgs: InterviewGenderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The fragment arguments do not change, so coming back to this screen sets firstLoad again
        // to the value it was opened with.
        viewModel.firstLoad = navArgs.firstLoad
    }
}
