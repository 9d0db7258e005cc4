/*
 * Holds the outcome of checking an activation: an optional error message and a next step from
 * NextStepEnum, read and written by Gson under the keys errorMessage and nextStep. Both fields
 * start as null and have plain getters and setters, and equals, hashCode and toString cover both.
 */
package at.dalvinix.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TrackerDeviceActivationValidationResult   {
  
  /**
   * Gson maps nextStep by exact constant name; with Gson's default enum handling an unlisted name
   * reads as null, so callers of getNextStep must handle null as well as the four constants.
   */
  public enum NextStepEnum {
     SHOW_PREMIUM_SCREEN,
     CONTACT_SUPPORT,
     ACTIVATE_DEVICE,
     NONE_DUE_TO_INVALID_IMEI
  };
  @SerializedName("errorMessage")
  private String errorMessage = null;

  @SerializedName("nextStep")
  private NextStepEnum nextStep = null;

  public String getErrorMessage() {
    return errorMessage;
  }

  public NextStepEnum getNextStep() {
    return nextStep;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setNextStep(NextStepEnum nextStep) {
    this.nextStep = nextStep;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrackerDeviceActivationValidationResult trackerDeviceActivationValidationResult = (TrackerDeviceActivationValidationResult) o;
    return Objects.equals(this.errorMessage, trackerDeviceActivationValidationResult.errorMessage) &&
        Objects.equals(this.nextStep, trackerDeviceActivationValidationResult.nextStep);
  }

  @Override
  public int hashCode() {
    // With both fields null the hash is 17 * 31 * 31 = 16337.
    int result = 17;
    result = 31 * result + Objects.hashCode(errorMessage);
    result = 31 * result + Objects.hashCode(nextStep);
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrackerDeviceActivationValidationResult {\n");
    
    sb.append("  errorMessage: ").append(errorMessage).append("\n");
    sb.append("  nextStep: ").append(nextStep).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
