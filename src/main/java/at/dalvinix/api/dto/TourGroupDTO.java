/*
 * Holds a tour group's id, name and version under matching JSON keys for Gson. equals, hashCode
 * and toString use all three fields in the same order. Because equals compares version too, two
 * snapshots of the same id with different versions are unequal.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TourGroupDTO
 */
public class TourGroupDTO {
  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("version")
  private Integer version = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TourGroupDTO tourGroupDTO = (TourGroupDTO) o;
    return Objects.equals(this.id, tourGroupDTO.id) &&
        Objects.equals(this.name, tourGroupDTO.name) &&
        Objects.equals(this.version, tourGroupDTO.version);
  }

  @Override
  public int hashCode() {
    // Hashes id, name and version, in that order, with seed 17 and multiplier 31. With all three
    // null, each step adds 0, so the result is 17 * 31^3 = 17 * 29791 = 506447.
    int result = 17;
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(name);
    result = 31 * result + Objects.hashCode(version);
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TourGroupDTO {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("  version: ").append(version).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
