// Stand-in for the request info of the Bosch wrong-way-driver warning SDK: which area stay (trip),
// fleet and credentials a position update belongs to.
package payload;

public final class RequestInfo {
    private final String areaId;
    private final String fleetId;
    private final String authId;
    private final String authKey;

    public RequestInfo(String areaId, String fleetId, String authId, String authKey) {
        this.areaId = areaId;
        this.fleetId = fleetId;
        this.authId = authId;
        this.authKey = authKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAuthKey() {
        return authKey;
    }
}
