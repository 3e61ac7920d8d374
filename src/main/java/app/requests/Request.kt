package app.requests

/** A request to change the value at serviceDefinition (a path) inside the tree held by bindingResult. */
class Request(
    @JvmField val serviceDefinition: Any?,
    @JvmField val bindingResult: BindingResult
) {
    /** The tree the request works on; replaced as the request changes it. */
    class BindingResult(@JvmField var binding: Any?)
}
