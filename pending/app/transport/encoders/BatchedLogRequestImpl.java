/*
 * Value wrapper around a list of log requests; equals, hashCode and toString all delegate to that
 * list.
 */
package app.transport.encoders;

import java.util.ArrayList;

public final class BatchedLogRequestImpl extends LogRequestBase {
    public final ArrayList logRequests;

    public BatchedLogRequestImpl(ArrayList logRequests) {
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show up in equals and hashCode.
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LogRequestBase) {
            ArrayList logRequests = ((BatchedLogRequestImpl) (LogRequestBase) obj).logRequests;
            return this.logRequests.equals(logRequests);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: an empty ArrayList hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
