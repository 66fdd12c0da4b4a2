/*
 * Pairs an optional question with optional text, so either may be null.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

data class MQuestionItem(val question: MQuestion?, val text: String ?)
