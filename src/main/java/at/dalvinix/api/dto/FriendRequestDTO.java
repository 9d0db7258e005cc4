/*
 * Holds one friend request from JSON: the other party as a PublicUserDTO, plus two enums that Gson
 * maps from their constant names.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A friend request between the user and another user; userType tells which side the user is on.
 */
public class FriendRequestDTO {

    /**
     * Gson matches these constants by exact name, for example "ACCEPTOR". An unknown string
     * deserializes to null rather than failing.
     */
    public enum UserTypeEnum {
        REQUESTER,
        ACCEPTOR
    }

    public enum StatusEnum {
        SENT,
        DENIED,
        ACCEPTED,
        DELETED
    }

    @SerializedName("user")
    private PublicUserDTO user = null;

    @SerializedName("userType")
    private UserTypeEnum userType = null;

    @SerializedName("status")
    private StatusEnum status = null;

    public PublicUserDTO getUser() {
        return user;
    }

    public void setUser(PublicUserDTO user) {
        this.user = user;
    }

    public UserTypeEnum getUserType() {
        return userType;
    }

    public void setUserType(UserTypeEnum userType) {
        this.userType = userType;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Enum values print by name, and user prints through its own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("class FriendRequestDTO {\n");
        sb.append("  user: ").append(user).append("\n");
        sb.append("  userType: ").append(userType).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
