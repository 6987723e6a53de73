/*
 * Reads three lists of work specs through the DAO and stamps two of them with the current clock
 * time between workdb.c() and workdb.q(). Once q() has run, it hands the specs to the given
 * schedulers. Schedulers reporting limited slots receive the capped list followed by the d() list.
 * All other schedulers receive the separate b() list.
 */
package scheduling;

import androidx.work.impl.WorkDatabase;

import app.util2.WorkSpec;
import model.WorkSpecDao;

import work.Clock;
import work.Configuration;
import work.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = Logger2.tagWithPrefix("Schedulers");

    public static void schedule(Configuration configuration, WorkDatabase workdb, List<Scheduler> list) {
        // A null or empty scheduler list returns before any database access.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao dao = workdb.D();
        workdb.c();
        ArrayList<WorkSpec> toSchedule;
        ArrayList<WorkSpec> allEligibleWork;
        try {
            // Specs from d() are stamped first and later appended to the capped list, so
            // limited-slot schedulers receive both sets.
            ArrayList<WorkSpec> eligibleWorkToSchedule = dao.d();
            markScheduled(dao, configuration.clock, eligibleWorkToSchedule);
            // maxSchedulerLimit from the configuration is the only argument to dao.c, and its
            // result is stamped the same way.
            toSchedule = dao.c(configuration.maxSchedulerLimit);
            markScheduled(dao, configuration.clock, toSchedule);
            toSchedule.addAll(eligibleWorkToSchedule);
            allEligibleWork = dao.b();
            workdb.w();
        } finally {
            // q() sits in a finally block, so it runs even when a read or stamp above throws;
            // scheduler dispatch below is then never reached.
            workdb.q();
        }
        // Each array is built once and shared by every matching scheduler; an empty list skips
        // that whole group.
        if (toSchedule.size() > 0) {
            WorkSpec[] toScheduleArray = (WorkSpec[]) toSchedule.toArray(new WorkSpec[toSchedule.size()]);
            for (Scheduler scheduler : list) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(toScheduleArray);
                }
            }
        }
        if (allEligibleWork.size() > 0) {
            WorkSpec[] eligibleWorkArray = (WorkSpec[]) allEligibleWork.toArray(new WorkSpec[allEligibleWork.size()]);
            for (Scheduler scheduler2 : list) {
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(eligibleWorkArray);
                }
            }
        }
    }

    public static void markScheduled(WorkSpecDao dao, Clock clock, ArrayList<WorkSpec> workSpecs) {
        // One timestamp is read per call and passed, with each spec's a field, to dao.j, so every
        // spec in the list gets the same time. An empty list reads no clock.
        if (workSpecs.size() > 0) {
            long now = clock.currentTimeMillis();
            Iterator it = workSpecs.iterator();
            while (it.hasNext()) {
                WorkSpec workSpec = (WorkSpec) it.next();
                dao.j(workSpec.a, now);
            }
        }
    }
}
