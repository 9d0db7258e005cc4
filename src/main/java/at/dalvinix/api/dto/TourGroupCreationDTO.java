/*
 * Carries only a tour group name, under the JSON key "name", for a create body. equals, hashCode
 * and toString depend on name alone, compared null-safely through Objects.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TourGroupCreationDTO
 */
public class TourGroupCreationDTO {
  @SerializedName("name")
  private String name = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TourGroupCreationDTO tourGroupCreationDTO = (TourGroupCreationDTO) o;
    return Objects.equals(this.name, tourGroupCreationDTO.name);
  }

  @Override
  public int hashCode() {
    // 527 is 17 * 31, the same result the seed-and-multiply pattern gives for one field, so a null
    // name hashes to 527.
    return 527 + Objects.hashCode(name);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TourGroupCreationDTO {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
