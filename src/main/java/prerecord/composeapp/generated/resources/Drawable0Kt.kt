/*
 * Exposes the compose_multiplatform drawable as an extension on Res.drawable, which forwards to
 * the lazy value held in Drawable0.
 */
@file:JvmName("Drawable0Kt")

package prerecord.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi

@ExperimentalResourceApi
internal val Res.drawable.compose_multiplatform: DrawableResource
    get() = Drawable0.compose_multiplatform

/**
 * Builds a resource with the id drawable:compose_multiplatform and a single item with no
 * qualifiers, pointing at drawable/compose-multiplatform.xml.
 */
@ExperimentalResourceApi
internal fun init_compose_multiplatform(): DrawableResource =
        org.jetbrains.compose.resources.DrawableResource(
                "drawable:compose_multiplatform",
                setOf(
                        org.jetbrains.compose.resources.ResourceItem(
                                setOf(),
                                "drawable/compose-multiplatform.xml",
                        ),
                ),
        )
