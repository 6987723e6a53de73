package registry

/**
 * A numbered registry of the class maps (declared nowhere; written from `ContainerUtils.newMapWrapper`, which builds
 * one from a copy of its class [map] and its [index]).
 */
class TypeRegistry(val map: Map<Class<*>, TypeRegistry>, val index: Int)
