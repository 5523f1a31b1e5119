/*
 * Acts as the root of the generated resource accessors. The empty drawable, font and string
 * objects serve as receivers for extensions such as Res.drawable.compose_multiplatform, and
 * readBytes suspends while it loads a resource's raw bytes by path.
 */
package prerecord.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
internal object Res {
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray = readResourceBytes(path)

    object drawable

    object font

    object string
}
