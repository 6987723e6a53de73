package app.di4;

/** A factory for binding scoped types. */
public interface ScopedFactory extends t60.a_2 {}
