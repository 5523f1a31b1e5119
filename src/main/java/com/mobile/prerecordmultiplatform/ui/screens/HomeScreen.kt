/*
 * Shows the home view and passes the movie-selection and create-record callbacks through to it.
 */
package com.mobile.prerecordmultiplatform.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.mobile.prerecordmultiplatform.ui.views.HomeView

@Composable
fun HomeScreen(
    onMovieSelected: (String) -> Unit,
    onCreateRecord: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order must match HomeView's parameter order.
    HomeView(
        onMovieSelected,
        onCreateRecord,
        modifier
    )
}
