package sequence

/**
 * The two functions of the standard library's GeneratorSequence (private there): initial gives the first value,
 * next the one after a given value; a null ends the sequence.
 */
class GeneratorSource(val initial: () -> Any?, val next: (Any) -> Any?)
