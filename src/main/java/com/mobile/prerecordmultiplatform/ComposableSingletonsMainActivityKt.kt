package com.mobile.prerecordmultiplatform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The root App content is created once and reused on every recomposition.
 */
internal object `ComposableSingletons$MainActivityKt` {
  internal val lambda_1: @Composable () -> Unit =
      composableLambdaInstance(992003425, false, @Composable { -> App() }) as @Composable () -> Unit
}
