/*
 * Holds the outcome of connecting to a Cast receiver application in final fields and returns them
 * through the Cast.ApplicationConnectionResult getters. The one-argument constructor builds a
 * result that carries only a status, while the five-argument one also fills in metadata, session
 * id, application status text and the launch flag.
 */
package cast.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.VisibleForTesting;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;

@VisibleForTesting
public final class CastResult implements Cast.ApplicationConnectionResult {
    public final boolean wasLaunched;
    public final String sessionId;
    public final Status status;
    public final ApplicationMetadata device;
    /**
     * Returned by getApplicationStatus.
     */
    public final String statusMessage;

    @Override
    public final boolean getWasLaunched() {
        return this.wasLaunched;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final String getApplicationStatus() {
        return this.statusMessage;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return this.device;
    }

    /**
     * For a status-only result, metadata, session id and status text are null and wasLaunched is
     * false, so callers should check getStatus before reading them.
     */
    public CastResult(Status status) {
        this.status = status;
        device = null;
        sessionId = null;
        this.statusMessage = null;
        this.wasLaunched = false;

    }

    public CastResult(Status status, ApplicationMetadata device, String sessionId, String statusMessage, boolean wasLaunched) {
        this.status = status;
        this.device = device;
        this.sessionId = sessionId;
        this.statusMessage = statusMessage;
        this.wasLaunched = wasLaunched;
    }
}
