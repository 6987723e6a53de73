package app.survey

import app.navigation7.ActionGlobalToDashboard
import app.navigation7.ActionToProductCategory

/** The result's button: the products of the survey's query link (as the query link navigator opens a link). */
fun SurveyResultViewModel.navigateToQueryLink() =
    postCommand(ActionToProductCategory(true, true, false, survey.queryLink, null, null, survey.title, null, 0))

/** The result's close button: back to the dashboard. */
fun SurveyResultViewModel.navigateToDashboard() = postCommand(ActionGlobalToDashboard())
