/*
 * Holds one shared Json built with style 2, which ignores unknown keys and omits defaults.
 */
package app.serialization

import kotlinx.serialization.json.Json

object JsonDefaults {

    @JvmField
    val DEFAULT_JSON = Json(builderAction = JsonConfigurator(2))
}
