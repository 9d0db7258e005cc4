/*
 * Carries only a new tour group name, under JSON key "name", as an update body. Equality and
 * hashing depend on name alone.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TourGroupUpdateDTO
 */
public class TourGroupUpdateDTO {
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
    TourGroupUpdateDTO tourGroupUpdateDTO = (TourGroupUpdateDTO) o;
    return Objects.equals(this.name, tourGroupUpdateDTO.name);
  }

  @Override
  public int hashCode() {
    // 527 equals 31 * 17, matching the one-field case of the seed-and-multiply hash. A null name
    // gives 527, and otherwise 527 is added to name.hashCode().
    return 527 + Objects.hashCode(name);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TourGroupUpdateDTO {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
