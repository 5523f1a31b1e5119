package com.mobile.prerecordmultiplatform

import androidx.compose.runtime.Composable

/**
 * The root App content is created once and reused on every recomposition.
 */
internal object MainActivityComposables {
  internal val appContent: @Composable () -> Unit = { App() }
}
