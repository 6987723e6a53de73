/*
 * Source that opens a result for a given request and can be reset.
 */
package app.request;

import c80.f0_2;

import la0.e_2;

public interface RequestSource {

    e_2 open(f0_2 coroutineRequest);

    void reset();

}
