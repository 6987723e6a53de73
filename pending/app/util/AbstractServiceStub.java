/*
 * Abstract RemoteService base built on BinderStub; its constructor passes 0 to the superclass and
 * VERSION is 0.
 */
package app.util;

import binder.BinderStub;

public abstract class AbstractServiceStub extends BinderStub implements RemoteService {
    public static final int VERSION;
    static {
        VERSION = 0;
    }
    protected AbstractServiceStub()
    {
      super(0);
    }
}
