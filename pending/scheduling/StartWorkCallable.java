/*
 * Callable whose type field picks one of two checks on the held work. Type 0 inspects the
 * in-memory WorkSpec and returns TRUE when execution should not go ahead now, FALSE otherwise. Any
 * other type reads the stored state through the DAO and, only if it is ENQUEUED, sets it to
 * RUNNING, runs a pooled statement bound to the id and calls o. It then returns whether that
 * happened.
 */
package scheduling;

import androidx.work.WorkInfo$State;

import room.SharedSQLiteStatementPool;

import sqlite.SqlStatement;

import app.util2.WorkSpec;
import model.WorkSpecDao;

import work.Logger2;

import java.util.concurrent.Callable;

public final class StartWorkCallable implements Callable {
    public final int type;
    public final androidx.work.impl.d_2 work;

    public StartWorkCallable(androidx.work.impl.d_2 work, int type) {
        this.type = type;
        this.work = work;
    }

    @Override
    public final Object call() {
        boolean stateChanged = false;
        switch (this.type) {
            case 0: {
                androidx.work.impl.d_2 work = this.work;
                WorkSpec workSpec = work.a;
                WorkInfo$State state = workSpec.b;
                String workerClassName = workSpec.c;
                WorkInfo$State enqueued = WorkInfo$State.ENQUEUED;
                Boolean result;
                // Work in any state but ENQUEUED yields TRUE with only a debug log.
                if (state != enqueued) {
                    String tag = androidx.work.impl.e_2.a;
                    Logger2.get().debug(tag, workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    result = Boolean.TRUE;
                } else {
                    // The time check runs only when workSpec.c() is true or k is above zero. The
                    // state half of the second test always passes here, since this branch is
                    // reached only when the state is ENQUEUED.
                    if (workSpec.c() || workSpec.b == enqueued && workSpec.k > 0) {
                        // Compares wall-clock now to workSpec.a(). For example, now 1000 and a()
                        // 1500 returns TRUE early, while now 1500 and a() 1000 falls through to
                        // FALSE.
                        if (System.currentTimeMillis() < workSpec.a()) {
                            Logger2.get()
                                    .debug(androidx.work.impl.e_2.a,
                                    "Delaying execution for " + workerClassName + " because it is being executed before schedule.");
                            return Boolean.TRUE;
                        }
                    }
                    result = Boolean.FALSE;
                }
                return result;
            }
            default:
                androidx.work.impl.d_2 work = this.work;
                WorkSpecDao found = work.i;
                String workSpecId = work.c;
                // State is read from the DAO, not from the held WorkSpec, so this branch acts on
                // what is stored at call time.
                if(found.g(workSpecId) == WorkInfo$State.ENQUEUED) {
                    // The RUNNING update comes before the pooled statement; when the stored state
                    // is anything else, nothing is written and FALSE is returned.
                    found.n(WorkInfo$State.RUNNING, workSpecId);
                    androidx.room.c_2 db = found.a;
                    db.b();
                    SharedSQLiteStatementPool pool = found.i;
                    // The statement is acquired from the shared pool and released in the outer
                    // finally, so it goes back to the pool even when execute or the db calls
                    // throw.
                    SqlStatement vals = pool.acquire();
                    vals.bindString(1, workSpecId);
                    try {
                        db.c();
                        try {
                            vals.execute();
                            db.w();
                        }
                        finally {
                            // q() sits in its own finally, so it runs after execute whether or not
                            // execute or w() throws.
                            db.q();
                        }
                    }
                    finally {
                        pool.release(vals);
                    }
                    // o receives the constant -256 and the id, only after the statement has
                    // executed without throwing.
                    found.o(-256, workSpecId);
                    stateChanged = true;
                }
                return Boolean.valueOf(stateChanged);
        }
    }
}
