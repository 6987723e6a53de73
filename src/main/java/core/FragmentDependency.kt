package core

/** A dependency the returns InPost step asks to be injected (declared nowhere; the step uses none of it). */
class FragmentDependency
