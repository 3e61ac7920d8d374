package components

/** Makes a component from its configuration. */
interface ComponentFactoryProvider {
    fun create(config: ComponentContext): Component
}
