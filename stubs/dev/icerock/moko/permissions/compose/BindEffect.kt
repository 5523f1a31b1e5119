// Stand-in for moko-permissions' permissions-compose module, which Maven Central does not serve.
package dev.icerock.moko.permissions.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController

/**
 * Binds the controller to the activity that hosts this composition, so that it can ask for
 * permissions there.
 */
@Composable
fun BindEffect(permissionsController: PermissionsController) {
    val activity = LocalContext.current as ComponentActivity
    LaunchedEffect(permissionsController, activity) {
        permissionsController.bind(activity)
    }
}
