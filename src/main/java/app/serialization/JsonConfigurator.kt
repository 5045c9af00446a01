/*
 * One configuration callback whose style number chooses both the receiver type and the settings
 * applied to it. Styles 0, 2 and 5 set JSON builder options, and style 4 adds an error string
 * element to a class descriptor. Any other style installs the shared default JSON into content
 * negotiation.
 */
package app.serialization

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator(val style: Int) : (Any?) -> Unit {

    override fun invoke(args: Any?) {
        when (style) {
            0 -> {
                args as JsonBuilder
                args.ignoreUnknownKeys = true
            }
            1 -> {
                // nothing to configure for this variant
            }
            2 -> {
                args as JsonBuilder
                args.ignoreUnknownKeys = true
                // Style 2 is the one the shared default instance uses, so that instance omits
                // default values from its output.
                args.encodeDefaults = false
            }
            3 -> {
                // the receiver is always null here, so this check always throws
                Intrinsics.checkNotNullParameter(null, "<this>")
            }
            4 -> {
                args as ClassSerialDescriptorBuilder
                args.element("error", String.serializer().descriptor)
            }
            5 -> {
                args as JsonBuilder
                args.encodeDefaults = true
            }
            else -> {
                // Any style outside 0 to 5 lands here, so args must be a content negotiation
                // config or the cast throws.
                args as ContentNegotiationConfig
                args.json(JsonDefaults.DEFAULT_JSON)
            }
        }
    }
}
