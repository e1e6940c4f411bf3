/*
 * Supplies the board's DepartureBoardAdapter in the feature scope. One component instance hands
 * the same adapter to every injection it performs, built from the app context and the feedback
 * prompt preferences.
 */
package com.fensanix.features.departureboard.di

import android.content.Context
import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter
import com.fensanix.framework.di.AppContext
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences
import dagger.Module
import dagger.Provides

@Module
class DeparturesModule {

    @Provides
    @FeatureScope
    fun providesDepartureBoardAdapter(@AppContext context: Context, feedbackPromptPreferences: FeedbackPromptPreferences) =
        DepartureBoardAdapter(context, feedbackPromptPreferences)
}
