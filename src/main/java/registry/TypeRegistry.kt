package registry

/**
 * A numbered registry of the class maps (declared nowhere; written from `ContainerUtils.newMapWrapper`, which builds
 * one from its [index]).
 */
class TypeRegistry(val index: Int)
