@file:JvmName("SurveyQuestionComposables")

package com.renneno.ecommerce.ui.modules.survey.question

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The question's label as compiled callers hold it (app/compose3/QuestionContentLambda): packed colour, TextAlign's value. */
@Composable
fun labelText(color: Long, text: String, textAlign: Int) =
    labelText(Color(color.toULong()), text, TextAlign.values()[textAlign - 1])
