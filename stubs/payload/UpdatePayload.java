// Stand-in for the update payload of the Bosch wrong-way-driver warning SDK: a position update that the
// app sends on to the wrong-way-driver check.
package payload;

import java.util.List;

public final class UpdatePayload {
    private final RequestInfo requestInfo;
    private final ApiVersion apiVersion;
    private final List<SampleEntry> entries;

    public UpdatePayload(RequestInfo requestInfo, ApiVersion apiVersion, List<SampleEntry> entries) {
        this.requestInfo = requestInfo;
        this.apiVersion = apiVersion;
        this.entries = entries;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public ApiVersion getApiVersion() {
        return apiVersion;
    }

    public List<SampleEntry> getEntries() {
        return entries;
    }
}
