/*
 * Shows the interview disciplines in a flexbox-laid-out list, driven by the InterviewViewModel
 * shared with the other screens of the interview navigation graph. Item clicks go to
 * onHobbySelected. Each new visibleDisciplines list is pushed into the adapter together with the
 * gender kind from the preferences repository, and then the whole adapter is redrawn.
 */
package com.renneno.ecommerce.ui.modules.interview

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.ui.modules.help.BaseFragment
import com.google.android.flexbox.FlexboxLayoutManager
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentInterviewDisciplineBinding

class InterviewDisciplineFragment :
    BaseFragment<FragmentInterviewDisciplineBinding>(R.layout.fragment_interview_discipline) {

    private val viewModel: InterviewViewModel by navGraphViewModels(R.id.interview_nav_graph) { defaultViewModelProviderFactory }

    override val viewModelInterface: InterviewViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = InterviewDisciplineAdapter()
        adapter.onItemClickListener = viewModel::onHobbySelected

        val context = binding.recyclerView.context
        val layoutManager = FlexboxLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        viewModel.visibleDisciplines.observe(viewLifecycleOwner) {
            adapter.disciplines = it
            // Gender is read again on each emission, so a changed preference shows up only when
            // the discipline list next changes.
            adapter.gender = viewModel.preferencesRepository.getGenderKind()
            // The adapter receives a whole new list with no diff, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
