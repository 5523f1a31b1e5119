/*
 * Holds the compose_multiplatform drawable, built once by init_compose_multiplatform on first
 * access through a lazy delegate.
 */
package prerecord.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi

@ExperimentalResourceApi
internal object Drawable0 {
    val compose_multiplatform: DrawableResource by
            lazy { init_compose_multiplatform() }
}
