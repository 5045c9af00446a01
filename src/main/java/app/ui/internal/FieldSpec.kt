package app.ui.internal

/** A field of kotlinx-datetime's format parser (not a dependency here), named in its conflict message. */
interface FieldSpec {
    val name: String
}
